// Stand-in for datatransport's WorkInitializer; signature only.
package scheduling;

import java.util.concurrent.Executor;

import storage.KeyTable;
import sync.EventSink;

public class TransportScheduler {
    /**
     * Discards arguments; WorkInitializer stores them.
     */
    public TransportScheduler(Executor executor, KeyTable clock, CameraInputDelayedAction scheduler, EventSink store) {
    }
}
