package solver;

public class CubeConstants {
    public static final char[] SOLVED = "gggggggggooooooooobbbbbbbbbrrrrrrrrryyyyyyyyywwwwwwwww".toCharArray();

    // Move sequences of the table steps, looked up by CubeState.applyMove.
    public static final String[] moveNames = new String[92];

    static {
        java.util.Arrays.fill(moveNames, "");
    }
}
