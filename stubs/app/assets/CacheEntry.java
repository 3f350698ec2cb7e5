// Stand-in for profileinstaller DexProfileData; signature only.
package app.assets;

public class CacheEntry {
}
