/*
 * Checks that CubeState.solve sets hasSolution to false for facelet strings no real cube can show:
 * a wrong colour count, a flipped edge and two swapped edges. Each case changes a copy of a
 * scrambled string.
 */
package solver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CubeStateTest {
    // The solved cube after R U F' L2 D B' (app order F R B L U D).
    static final String SCRAMBLED = "bwwbgggggbbwwoyrgyooorborywbrrbrrrbogyogyoywwgwyowybry";

    static boolean solvable(char[] s) {
        CubeState cube = new CubeState(new String(s));
        cube.solve();
        return cube.hasSolution;
    }

    static void swap(char[] s, int a, int b) {
        char t = s[a];
        s[a] = s[b];
        s[b] = t;
    }

    @Test
    public void wrongColourCountIsRejected() {
        char[] s = SCRAMBLED.toCharArray();
        // Gives the first facelet a different colour, so one colour's count drops and another's
        // rises.
        s[0] = s[0] == 'g' ? 'o' : 'g';
        assertFalse(solvable(s));
    }

    @Test
    public void flippedEdgeIsRejected() {
        char[] s = SCRAMBLED.toCharArray();
        swap(s, 5, 12);
        assertFalse(solvable(s));
    }

    @Test
    public void swappedEdgesAreRejected() {
        char[] s = SCRAMBLED.toCharArray();
        // Confirms the unchanged string is solvable, so the failure afterwards comes only from the
        // two swaps.
        assertTrue(solvable(s));
        swap(s, 41, 37);
        swap(s, 1, 10);
        assertFalse(solvable(s));
    }
}
