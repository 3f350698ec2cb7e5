package solver;

/**
 * Turns a move sequence in the app's notation into the facelet string (U R F D L B order, nine
 * each, named by face) of a solved cube after those moves, for the two-phase search.
 */
public class Encoder {
    public static String encode(String moves) {
        int[] parsed = CubeState.parseMoves(moves);
        if (parsed == null) {
            parsed = new int[0];
        }
        return CubeState.toFacelets(CubeState.apply(CubeState.solved(), parsed, null));
    }
}
