// Stand-in for datatransport's event store (SQLiteEventStore role); signature only.
package scheduling;

import android.content.Context;

import storage.KeyTable;

public class EventStoreFactory {
    public EventStoreFactory(Context context, KeyTable clock, EventMetadata metadata) {
    }
}
