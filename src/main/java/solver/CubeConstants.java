package solver;

public class CubeConstants {
    public static final char[] SOLVED = "gggggggggooooooooobbbbbbbbbrrrrrrrrryyyyyyyyywwwwwwwww".toCharArray();
    public static final char[] SolvedCube = SOLVED;
    public static final char[] SOLVED_STATE = SOLVED;

    // Move sequences of the table steps, looked up by CubeState.applyMove.
    public static final String[] moveNames = new String[92];

    static {
        java.util.Arrays.fill(moveNames, "");
    }
}
