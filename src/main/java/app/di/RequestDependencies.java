/*
 * Holds, as final fields, the five objects given at construction: an executor, a backend, a store,
 * a key table and an event sink. It does no work of its own. The shared logger is named after
 * TransportRuntime, not after this class.
 */
package app.di;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import transport.TransportRuntime;

import backends.TransportBackend;

import scheduling.CameraInputDelayedAction;

import storage.KeyTable;

import sync.EventSink;

public final class RequestDependencies implements Scheduler {
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;
    public final TransportBackend backend;
    public final CameraInputDelayedAction store;
    public final KeyTable clock;
    public final EventSink eventStore;

    public RequestDependencies(
            Executor executor,
            TransportBackend backend,
            CameraInputDelayedAction store,
            KeyTable clock,
            EventSink eventStore) {
        this.executor = executor;
        this.backend = backend;
        this.store = store;
        this.clock = clock;
        this.eventStore = eventStore;
    }
}
