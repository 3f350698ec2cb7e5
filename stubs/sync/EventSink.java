// Stand-in for datatransport's EventStore; signature only.
package sync;

public interface EventSink {
}
