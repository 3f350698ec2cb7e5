// Signature-only stand-in for the event store's metadata entry (key, value).
package storage;

public final class CubeEntry {
    public final String key;
    public final String value;

    public CubeEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
