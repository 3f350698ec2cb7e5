// Stand-in for Dagger's Factory (a javax.inject.Provider); signature only.
package factories;

import javax.inject.Provider;

public interface CacheEntry extends Provider {
}
