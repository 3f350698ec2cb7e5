// Stand-in for a library map-entry consumer (AsyncTaskRunner kind 6); signature only.
package entries;

import java.util.Map;

import app.puzzle.KeyHolder;

public interface EntryConsumer {
    void accept(KeyHolder key, Map.Entry entry);
}
