package solver;

public class CubeConstants {
    public static final char[] SOLVED = "gggggggggooooooooobbbbbbbbbrrrrrrrrryyyyyyyyywwwwwwwww".toCharArray();

    // The bottom cross table of ColorUtils.appendTableEntry: groups 12, 2, 1 and 4, in this order,
    // each place one bottom edge, whose bottom sticker belongs at facelet 52, 50, 48 or 46. Each
    // group has 23 entries, one for every other edge facelet (the key) in KEYS order; an entry
    // brings that sticker from the key to its place and keeps the edges placed before.
    static final int[] GROUPS = {12, 2, 1, 4};
    static final int[] TARGETS = {52, 50, 48, 46};
    // edge facelets, two by two for each edge
    static final int[] KEYS = {1, 41, 10, 37, 19, 39, 28, 43, 5, 12, 14, 21, 23, 30, 32, 3, 7, 50, 16, 52, 25, 48, 34, 46};

    public static final String[] moveNames = new String[92];

    static {
        int i = 0;
        for (int b = 0; b < 4; b++) {
            for (int key : KEYS) {
                if (key != TARGETS[b]) {
                    moveNames[i++] = LayerMethod.crossInsert(key, TARGETS, b);
                }
            }
        }
    }
}
