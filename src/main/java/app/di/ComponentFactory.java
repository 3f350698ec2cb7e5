/*
 * Builds one of two components from four providers, chosen by switchCase. A value of 0 gives an
 * EventStoreFactory built from a context, a key table and metadata. Any other value gives a
 * TransportScheduler built from an executor, a key table, a delayed action and an event sink. Each
 * get call resolves the providers again and builds a new object.
 */
package app.di;

import android.content.Context;

import java.util.concurrent.Executor;

import factories.CacheEntry;

import scheduling.CameraInputDelayedAction;
import scheduling.EventMetadata;
import scheduling.EventStoreFactory;
import scheduling.TransportScheduler;

import storage.KeyTable;

import sync.EventSink;

import javax.inject.Provider;

public final class ComponentFactory implements CacheEntry {
    /**
     * Only 0 is special; 1, 2 or -1 all produce a TransportScheduler.
     */
    public final int switchCase;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * The providers must match the case. For 0, the first must supply a Context and the third an
     * EventMetadata; otherwise they must supply an Executor and a CameraInputDelayedAction, or the
     * casts in get throw ClassCastException.
     */
    public ComponentFactory(final Provider firstProvider, final Provider secondProvider, final CacheEntry thirdProvider, final Provider fourthProvider, final int switchCase) {
        this.switchCase = switchCase;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override // CacheEntry
    public final Object get() {
        switch (this.switchCase) {
            case 0: {
                final Context context = (Context) this.firstProvider.get();
                final KeyTable keyTable = (KeyTable) this.secondProvider.get();
                final EventMetadata metadata = (EventMetadata) this.thirdProvider.get();
                // The fourth dependency is resolved but not passed on.
                this.fourthProvider.get();
                return new EventStoreFactory(context, keyTable, metadata);
            }
            default:
                return new TransportScheduler(
                        (Executor) this.firstProvider.get(),
                        (KeyTable) this.secondProvider.get(),
                        (CameraInputDelayedAction) this.thirdProvider.get(),
                        (EventSink) this.fourthProvider.get()
                );
        }
    }
}
