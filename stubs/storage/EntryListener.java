// Signature-only stand-in for the event store's cursor function.
package storage;

public interface EntryListener {
    Object apply(Object cursor);
}
