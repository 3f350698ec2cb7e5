// Stand-in for a ListenableFuture (CameraX's provider future): get() and addListener.
package cache;

import java.util.concurrent.Executor;

public interface CacheEntry {
    Object get();

    void addListener(Runnable listener, Executor executor);
}
