/*
 * Solves a cube layer by layer on CubeState's int-array piece model and appends move indices to a
 * caller's list. A breadth-first table over the four bottom edges gives the shortest cross moves
 * (crossInsert, descend). solve then seats the bottom corners with a fixed trigger. It finds the
 * middle edges, top flips, top edge order and top corner order by iterative-deepening search over
 * short macro lists (macroSearch, search), then twists the top corners with a repeated trigger.
 * The cross table is built lazily, once, and shared; the static block fills the other tables from
 * CubeState.MOVES.
 */
package solver;

import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;

/** The layer steps of CubeState.solve(), on the piece model of CubeState. */
class LayerMethod {
    // Cross pruning: 4 bottom edges, each as position * 2 + flip.
    private static byte[] crossDepth;
    /**
     * For each of the 18 moves, maps an edge state position * 2 + flip (0..23) to the state after
     * the move; it is filled from the move's edge permutation at offset 16 and its edge flips at
     * offset 28.
     */
    private static final int[][] EDGE_MOVE = new int[18][24];
    /**
     * Single-move macros for move indices 0, 1 and 2, put in front of each macro list so a search
     * can turn the top between algorithms.
     */
    private static final int[][] U_TURNS = {{0}, {1}, {2}};
    /**
     * Eight slot inserts: even indices hold the right-hand version and odd indices the left-hand
     * one, for each of four sides.
     */
    private static final int[][] SLOT_INSERTS = new int[8][];
    private static final int[][] CORNER_CYCLES = new int[4][];
    /**
     * In the last step of solve, this is repeated on the corner at position 0 until its twist at
     * index 8 is zero.
     */
    private static final int[] TRIGGER = CubeState.parseMoves("R' D' R D R' D' R D");
    private static final int[][] EDGE_FLIPS = {CubeState.parseMoves("F R U R' U' F'")};
    private static final int[][] EDGE_CYCLES = {CubeState.parseMoves("R U R' U R U2 R'")};

    static {
        for (int m = 0; m < 18; m++) {
            int[] mv = CubeState.MOVES[m];
            for (int q = 0; q < 12; q++) {
                int p = mv[16 + q];
                for (int o = 0; o < 2; o++) {
                    // An edge at position p with flip o lands at position q, and its flip toggles
                    // when the move flips slot q; e.g. p = 3, o = 1 under a move with mv[16 + q] =
                    // 3 and mv[28 + q] = 1 gives q * 2 + 0.
                    EDGE_MOVE[m][p * 2 + o] = q * 2 + (o ^ mv[28 + q]);
                }
            }
        }
        // the same algorithms seen from each side: y turns map F to R to B to L
        String[] right = {"U R U' R' U' F' U F", "U B U' B' U' R' U R", "U L U' L' U' B' U B", "U F U' F' U' L' U L"};
        String[] left = {"U' L' U L U F U' F'", "U' F' U F U R U' R'", "U' R' U R U B U' B'", "U' B' U B U L U' L'"};
        String[] cycle = {"U R U' L' U R' U' L", "U B U' F' U B' U' F", "U L U' R' U L' U' R", "U F U' B' U F' U' B"};
        for (int i = 0; i < 4; i++) {
            SLOT_INSERTS[2 * i] = CubeState.parseMoves(right[i]);
            SLOT_INSERTS[2 * i + 1] = CubeState.parseMoves(left[i]);
            CORNER_CYCLES[i] = CubeState.parseMoves(cycle[i]);
        }
    }

    private static synchronized byte[] crossTable() {
        if (crossDepth == null) {
            // One entry per combination of four edge states, 24^4 = 331776. The value -1 marks
            // states not yet reached, which includes impossible ones where two edges share a
            // position.
            byte[] t = new byte[24 * 24 * 24 * 24];
            Arrays.fill(t, (byte) -1);
            // The solved cross has the bottom edges at positions 4..7 with flip 0, that is states
            // 8, 10, 12 and 14.
            int start = crossIndex(new int[]{8, 10, 12, 14});
            t[start] = 0;
            int[] queue = new int[t.length];
            int head = 0, tail = 0;
            queue[tail++] = start;
            while (head < tail) {
                int idx = queue[head++];
                // Unpacks the base-24 index; 13824 = 24^3 and 576 = 24^2.
                int[] e = {idx / 13824, idx / 576 % 24, idx / 24 % 24, idx % 24};
                for (int m = 0; m < 18; m++) {
                    int n = crossIndex(new int[]{EDGE_MOVE[m][e[0]], EDGE_MOVE[m][e[1]], EDGE_MOVE[m][e[2]], EDGE_MOVE[m][e[3]]});
                    // In breadth-first order the first visit fixes the fewest moves from the
                    // solved cross.
                    if (t[n] < 0) {
                        t[n] = (byte) (t[idx] + 1);
                        queue[tail++] = n;
                    }
                }
            }
            crossDepth = t;
        }
        return crossDepth;
    }

    /**
     * Packs four edge states as base-24 digits, with the first edge most significant.
     */
    private static int crossIndex(int[] e) {
        return ((e[0] * 24 + e[1]) * 24 + e[2]) * 24 + e[3];
    }

    /**
     * Moves that bring the bottom sticker at app facelet key to targets[b], keeping the bottom
     * edges of targets[0..b-1] in place; the edges of the later targets may be anywhere.
     */
    static String crossInsert(int key, int[] targets, int b) {
        // piece[t] is the edge piece carrying target facelet t; pos and ori are where the key
        // sticker now sits, as an edge position and a sticker side.
        int[] piece = new int[4];
        int pos = 0, ori = 0;
        for (int q = 0; q < 12; q++) {
            for (int n = 0; n < 2; n++) {
                for (int t = 0; t < 4; t++) {
                    if (CubeState.EDGE_FACELETS[q][n] == CubeState.APP_TO_K[targets[t]]) {
                        piece[t] = q;
                    }
                }
                if (CubeState.EDGE_FACELETS[q][n] == CubeState.APP_TO_K[key]) {
                    pos = q;
                    ori = n;
                }
            }
        }
        byte[] table = crossTable();
        int[] e = {8, 10, 12, 14};
        // Pieces 4..7 map to slots 0..3 of the tracked state, so the targets must be bottom-edge
        // stickers. Target b's piece takes the key's position, and the earlier targets stay
        // solved.
        e[piece[b] - 4] = pos * 2 + ori;
        int[] best = null;
        // The later targets are free, so each of the 24^free combinations is tried; e.g. b = 1
        // gives 576 and b = 3 gives only one. Impossible combinations read -1 and are skipped.
        int free = 3 - b, combos = (int) Math.pow(24, free);
        for (int c = 0; c < combos; c++) {
            int[] f = e.clone();
            for (int t = b + 1, v = c; t < 4; t++, v /= 24) {
                f[piece[t] - 4] = v % 24;
            }
            int d = table[crossIndex(f)];
            // Keeps the first state of least depth; a tie does not replace it.
            if (d >= 0 && (best == null || d < table[crossIndex(best)])) {
                best = f;
            }
        }
        List<Integer> moves = new ArrayList<>();
        // best is null when no combination is reachable, and descend adds nothing at depth 0, so
        // the result can be empty.
        if (best != null) {
            descend(best, moves);
        }
        StringBuilder sb = new StringBuilder();
        for (int m : moves) {
            sb.append(sb.length() > 0 ? " " : "").append(CubeState.moveName(m));
        }
        return sb.toString();
    }

    // From a cube whose bottom cross is solved.
    static boolean solve(int[] cube, List<Integer> out) {
        // Corner pieces 4..7 go into the bottom one after another; a corner that is not seated
        // after its triggers makes the solve return false.
        for (int c = 4; c < 8; c++) {
            cube = bottomCorner(cube, c, out);
            if (cube == null) {
                return false;
            }
        }
        for (int e = 8; e < 12 && cube != null; e++) {
            final int edge = e;
            // For each middle edge 8..11, up to three macros of top turns and slot inserts,
            // keeping the bottom layer and the earlier middle edges solved.
            cube = macroSearch(cube, join(U_TURNS, SLOT_INSERTS), 3, out, c -> bottomDone(c) && middleDone(c, edge));
        }
        if (cube == null) {
            return false;
        }
        // Top edges 0..3 must all reach flip 0, using up to five macros of top turns and the flip
        // algorithm.
        cube = macroSearch(cube, join(U_TURNS, EDGE_FLIPS), 5, out, c -> {
            for (int i = 0; i < 4; i++) {
                if (c[28 + i] != 0) {
                    return false;
                }
            }
            return true;
        });
        // Then the top edges are put in order 0..3 with up to seven macros, and the top corners
        // are placed with up to two cycles.
        cube = cube == null ? null : macroSearch(cube, join(U_TURNS, EDGE_CYCLES), 7, out, c -> {
            for (int i = 0; i < 4; i++) {
                if (c[16 + i] != i) {
                    return false;
                }
            }
            return true;
        });
        cube = cube == null ? null : macroSearch(cube, CORNER_CYCLES, 2, out, c -> {
            for (int i = 0; i < 4; i++) {
                if (c[i] != i) {
                    return false;
                }
            }
            return true;
        });
        if (cube == null) {
            return false;
        }
        // Each of the four top corners is brought to position 0 in turn and gets up to three
        // triggers while its twist is not zero. The solve succeeds only if the whole cube then
        // equals the solved state.
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 3 && cube[8] != 0; k++) {
                cube = CubeState.apply(cube, TRIGGER, out);
            }
            cube = CubeState.apply(cube, U_TURNS[0], out);
        }
        return Arrays.equals(cube, CubeState.solved());
    }

    // Shortest way to the solved cross for the bottom edges e, from the cross table.
    private static void descend(int[] e, List<Integer> out) {
        byte[] table = crossTable();
        int idx = crossIndex(e);
        // Greedy walk down the table: each pass adds the first move whose resulting state has a
        // depth one lower.
        while (table[idx] > 0) {
            for (int m = 0; m < 18; m++) {
                int[] n = {EDGE_MOVE[m][e[0]], EDGE_MOVE[m][e[1]], EDGE_MOVE[m][e[2]], EDGE_MOVE[m][e[3]]};
                if (table[crossIndex(n)] == table[idx] - 1) {
                    e = n;
                    idx = crossIndex(n);
                    out.add(m);
                    break;
                }
            }
        }
    }

    // Corner c (4..7) goes to the top position above its slot, then "X U X' U'" until it sits.
    private static int[] bottomCorner(int[] cube, int c, List<Integer> out) {
        String[] sexy = {"R U R' U'", "F U F' U'", "L U L' U'", "B U B' U'"};
        int[] trigger = CubeState.parseMoves(sexy[c - 4]);
        // Position 0..7 of corner piece c, or -1 if it is not found.
        int pos = indexOf(cube, 0, 8, c);
        // A corner in the bottom layer that is not solved there is first lifted out with the
        // trigger of the slot it sits in.
        if (pos >= 4 && !(pos == c && cube[8 + c] == 0)) {
            cube = CubeState.apply(cube, CubeState.parseMoves(sexy[pos - 4]), out);
        }
        // Up to four top turns, until the corner is above its slot (top position c - 4) or already
        // in slot c.
        for (int k = 0; k < 4 && cube[c - 4] != c && cube[c] != c; k++) {
            cube = CubeState.apply(cube, U_TURNS[0], out);
        }
        // At most six triggers to seat the corner with twist 0; null if that fails.
        for (int k = 0; k < 6 && !(cube[c] == c && cube[8 + c] == 0); k++) {
            cube = CubeState.apply(cube, trigger, out);
        }
        return cube[c] == c && cube[8 + c] == 0 ? cube : null;
    }

    private static boolean bottomDone(int[] c) {
        for (int i = 4; i < 8; i++) {
            // Checks that the bottom corners and bottom edges 4..7 are placed with twist and flip
            // 0.
            if (c[i] != i || c[8 + i] != 0 || c[16 + i] != i || c[28 + i] != 0) {
                return false;
            }
        }
        return true;
    }

    private static boolean middleDone(int[] c, int last) {
        // Checks middle edges from 8 up to last inclusive, placed and unflipped.
        for (int i = 8; i <= last; i++) {
            if (c[16 + i] != i || c[28 + i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the offset from the start index, not the absolute index.
     */
    private static int indexOf(int[] c, int from, int n, int v) {
        for (int i = 0; i < n; i++) {
            if (c[from + i] == v) {
                return i;
            }
        }
        return -1;
    }

    private static int[][] join(int[][] a, int[][] b) {
        // The rows are shared, not copied.
        int[][] r = new int[a.length + b.length][];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    interface Goal {
        boolean reached(int[] cube);
    }

    // Shortest sequence of macros (up to maxDepth) that reaches the goal.
    private static int[] macroSearch(int[] cube, int[][] macros, int maxDepth, List<Integer> out, Goal goal) {
        // Iterative deepening tries depth 0 first, so a goal already met adds no moves; the first
        // hit is a shortest macro sequence.
        for (int depth = 0; depth <= maxDepth; depth++) {
            List<Integer> path = new ArrayList<>();
            int[] r = search(cube, macros, depth, path, goal);
            if (r != null) {
                for (int i : path) {
                    // Replays the found macros onto out; the cube that search returned is the
                    // result.
                    CubeState.apply(cube, macros[i], out);
                }
                return r;
            }
        }
        return null;
    }

    private static int[] search(int[] cube, int[][] macros, int depth, List<Integer> path, Goal goal) {
        if (depth == 0) {
            return goal.reached(cube) ? cube : null;
        }
        for (int i = 0; i < macros.length; i++) {
            // Skips the same single move twice in a row; longer macros may repeat.
            if (!path.isEmpty() && path.get(path.size() - 1) == i && macros[i].length == 1) {
                continue;
            }
            path.add(i);
            // path holds macro indices and is undone on backtrack, so on success it holds the full
            // sequence.
            int[] r = search(CubeState.apply(cube, macros[i], null), macros, depth - 1, path, goal);
            if (r != null) {
                return r;
            }
            path.remove(path.size() - 1);
        }
        return null;
    }
}
