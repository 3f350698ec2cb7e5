/*
 * Fills and reads one map that the constructor stores as given. apply drains a cursor and groups
 * its rows by a long id into sets of CubeEntry. onTransformUpdate reads the same map as
 * OrientationKey-to-KeyHolder entries and gives each holder a rotation relative to its key. It
 * therefore needs keys and values of those types, or the casts fail.
 */
package app.puzzle;

import android.database.Cursor;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import codec.Codec;
import geometry.RectConstants;
import storage.CubeEntry;
import storage.EntryListener;
import storage.EntryStore;
import surface.TransformInfo;
import surface.ViewSelectListener;

public final class PuzzleStateLoader implements ViewSelectListener, EntryListener {

    public final Map bindings;

    public PuzzleStateLoader(HashMap bindings) {
        this.bindings = bindings;
    }

    // Groups the cursor rows (id, first value, second value) into one set of entries per id.
    @Override
    public Object apply(Object o) {

        Cursor c = (Cursor) o;
        Codec el;
        // The loop reads from the cursor's current position until moveToNext returns false.
        for (el = EntryStore.DEFAULT_CODEC; c.moveToNext(); ) {

            // getLong autoboxes to a Long, so lookups into this map need Long keys, not Integer.
            Object key = c.getLong(0);
            Set<CubeEntry> entrySet = (Set<CubeEntry>) bindings.get(key);

            if(entrySet == null) {

                entrySet = new HashSet<>();
                bindings.put(key, entrySet);
            }

            entrySet.add(new CubeEntry(c.getString(1),
                                       c.getString(2)));
        }

        return null;
    }

    @Override
    public void onTransformUpdate(TransformInfo info) {

        Set<Map.Entry<OrientationKey, KeyHolder>> entries = (Set<Map.Entry<OrientationKey, KeyHolder>>)bindings.entrySet();
        for(Map.Entry<OrientationKey, KeyHolder> e : entries) {

            // With info at 30 and a key at 120, the difference is -90, which normalizes to 270. A
            // mirrored key flips the value to 90 first, which stays 90.
            int rot = info.rotationDegrees - e.getKey().rotationDegrees;
            if (e.getKey().mirrored) {
                rot = -rot;
            }
            // read only for its class initialization
            RectF bounds = RectConstants.DEFAULT_RECT;
            // normalize into [0, 360)
            rot = ((rot % 360) + 360) % 360;

            e.getValue().updateRotation(rot, -1);
        }
    }
}
