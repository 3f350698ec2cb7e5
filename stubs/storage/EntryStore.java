// Signature-only stand-in for the event store that the merged PuzzleStateLoader reads.
package storage;

import codec.Codec;

public final class EntryStore {
    public static final Codec DEFAULT_CODEC = new Codec("proto");
}
