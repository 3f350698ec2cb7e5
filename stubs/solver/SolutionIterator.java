/*
 * Searches in two phases with iterative deepening: search raises the phase-1 depth from 0 up to
 * the limit. Each phase-1 path that brings twist, flip and slice to zero is replayed onto the
 * parsed start cube, and phase 2 then tries depths up to 12 within the same total limit. A move is
 * pruned when the larger of two breadth-first distance tables is not below the moves left: slice
 * with twist or flip in phase 1, and corner or edge permutation with slice permutation in phase 2.
 * The static tables are built once, under a lock, by the first solve, while path, bestLength,
 * result and probes belong to each instance. Each phase-2 start counts one probe, the clock is
 * checked every 64 probes against a fixed four-second deadline, and either limit throws
 * LimitReached.
 */
package solver;

import java.util.Arrays;

/**
 * Stand-in for the two-phase cube search library the app calls (no such library on Maven
 * Central). Own implementation of the two-phase method: phase 1 brings the cube into the group
 * <U, D, R2, F2, L2, B2>, phase 2 solves it there. Tables are built once and shared; each instance
 * keeps its own search state.
 *
 * Input: 54 facelets in U R F D L B order, each named by its face letter. solve() returns the
 * first solution of at most maxDepth moves; nextSolution() returns a strictly shorter one. Errors
 * come back as "Error n": 1 colour counts, 2 pieces that don't exist, 6 twist, flip or parity,
 * 7 no solution within the depth, 8 probe or time limit reached. The cube model (pieces, moves,
 * checks) is CubeState's.
 */
public class SolutionIterator {
    private static final int[] PHASE2_MOVES = {0, 1, 2, 4, 7, 9, 10, 11, 13, 16};
    private static final long TIME_LIMIT_MS = 4000;

    private static final int[][] moveCube = CubeState.MOVES;
    private static int[][] twistMove, flipMove, sliceMove, cornerPermMove, edgePermMove, slicePermMove;
    private static byte[] sliceTwistPrune, sliceFlipPrune, cornerSlicePrune, edgeSlicePrune;

    private int[] start;
    private final int[] path = new int[40];
    private int maxLength;
    private int bestLength;
    private String result;
    private long probes, probeLimit, deadline;

    public String solve(String facelets, int maxDepth, long budget) {
        init();
        start = null;
        bestLength = maxDepth + 1;
        probeLimit = budget;
        String error = parse(facelets);
        if (error != null) {
            return error;
        }
        return search(maxDepth);
    }

    public String nextSolution() {
        if (start == null) {
            return "Error 7";
        }
        return search(bestLength - 1);
    }

    private String search(int limit) {
        probes = 0;
        deadline = System.currentTimeMillis() + TIME_LIMIT_MS;
        result = null;
        int[] c = start;
        int twist = twist(c), flip = flip(c), slice = slice(c);
        try {
            for (int depth = 0; depth <= limit && result == null; depth++) {
                maxLength = limit;
                phase1(twist, flip, slice, 0, depth);
            }
        } catch (LimitReached e) {
            return "Error 8";
        }
        return result == null ? "Error 7" : result;
    }

    private static class LimitReached extends RuntimeException {
    }

    private boolean phase1(int twist, int flip, int slice, int depth, int togo) {
        if (togo == 0) {
            if (twist != 0 || flip != 0 || slice != 0) {
                return false;
            }
            if (depth > 0) {
                int last = path[depth - 1];
                // a phase-1 solution ending in a phase-2 move was already tried one level up
                if (last / 3 == 0 || last / 3 == 3 || last % 3 == 1) {
                    return false;
                }
            }
            return phase2Start(depth);
        }
        for (int m = 0; m < 18; m++) {
            if (depth > 0 && skip(path[depth - 1], m)) {
                continue;
            }
            int t = twistMove[twist][m], f = flipMove[flip][m], s = sliceMove[slice][m];
            if (Math.max(sliceTwistPrune[s * 2187 + t], sliceFlipPrune[s * 2048 + f]) >= togo) {
                continue;
            }
            path[depth] = m;
            if (phase1(t, f, s, depth + 1, togo - 1)) {
                return true;
            }
        }
        return false;
    }

    private boolean phase2Start(int depth1) {
        if (++probes > probeLimit || (probes & 63) == 0 && System.currentTimeMillis() > deadline) {
            throw new LimitReached();
        }
        int[] c = start;
        for (int i = 0; i < depth1; i++) {
            c = CubeState.multiply(c, moveCube[path[i]]);
        }
        int cp = permIndex(c, 0, 8, 0), ep = permIndex(c, 16, 8, 0), sp = permIndex(c, 24, 4, 8);
        for (int depth2 = 0; depth1 + depth2 <= maxLength && depth2 <= 12; depth2++) {
            if (phase2(cp, ep, sp, depth1, depth1, depth2)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < depth1 + depth2; i++) {
                    if (i > 0) {
                        sb.append(' ');
                    }
                    sb.append(CubeState.moveName(path[i]));
                }
                bestLength = depth1 + depth2;
                result = sb.toString();
                return true;
            }
        }
        return false;
    }

    private boolean phase2(int cp, int ep, int sp, int depth1, int depth, int togo) {
        if (togo == 0) {
            return cp == 0 && ep == 0 && sp == 0;
        }
        for (int m : PHASE2_MOVES) {
            if (depth > 0 && skip(path[depth - 1], m)) {
                continue;
            }
            int c = cornerPermMove[cp][m], e = edgePermMove[ep][m], s = slicePermMove[sp][m];
            if (Math.max(cornerSlicePrune[c * 24 + s], edgeSlicePrune[e * 24 + s]) >= togo) {
                continue;
            }
            path[depth] = m;
            if (phase2(c, e, s, depth1, depth + 1, togo - 1)) {
                return true;
            }
        }
        return false;
    }

    // same face twice, or opposite faces in the second order
    private static boolean skip(int last, int m) {
        return last / 3 == m / 3 || last / 3 == m / 3 + 3;
    }

    private String parse(String f) {
        if (f == null || f.length() != 54) {
            return "Error 1";
        }
        int[] count = new int[6];
        for (int i = 0; i < 54; i++) {
            int k = CubeState.FACES.indexOf(f.charAt(i));
            if (k < 0 || ++count[k] > 9) {
                return "Error 1";
            }
        }
        int[] c = CubeState.toCubies(f.toCharArray());
        if (c == null) {
            return "Error 2";
        }
        if (!CubeState.isSolvable(c)) {
            return "Error 6";
        }
        start = c;
        return null;
    }

    private static int twist(int[] c) {
        int t = 0;
        for (int i = 0; i < 7; i++) {
            t = t * 3 + c[8 + i];
        }
        return t;
    }

    private static int flip(int[] c) {
        int f = 0;
        for (int i = 0; i < 11; i++) {
            f = f * 2 + c[28 + i];
        }
        return f;
    }

    // which 4 of the 12 edge positions hold the middle-layer edges, 0 when solved
    private static int slice(int[] c) {
        int s = 0, x = 0;
        for (int j = 11; j >= 0; j--) {
            if (c[16 + j] >= 8) {
                s += binomial(11 - j, x + 1);
                x++;
            }
        }
        return s;
    }

    private static int binomial(int n, int k) {
        if (k > n) {
            return 0;
        }
        int r = 1;
        for (int i = 0; i < k; i++) {
            r = r * (n - i) / (i + 1);
        }
        return r;
    }

    private static int permIndex(int[] c, int from, int n, int offset) {
        int idx = 0;
        for (int i = 0; i < n; i++) {
            int smaller = 0;
            for (int j = i + 1; j < n; j++) {
                if (c[from + j] < c[from + i]) {
                    smaller++;
                }
            }
            idx = idx * (n - i) + smaller;
        }
        return idx;
    }

    private interface Coord {
        int of(int[] cube);
    }

    // Move table by walking the coordinate's values from the solved cube, one sample cube each.
    private static int[][] moveTable(int size, Coord coord, int[] moves) {
        int[][] table = new int[size][18];
        int[][] sample = new int[size][];
        int[] queue = new int[size];
        int head = 0, tail = 0;
        int[] solved = CubeState.solved();
        sample[coord.of(solved)] = solved;
        queue[tail++] = coord.of(solved);
        while (head < tail) {
            int v = queue[head++];
            for (int m : moves) {
                int[] n = CubeState.multiply(sample[v], moveCube[m]);
                int w = coord.of(n);
                table[v][m] = w;
                if (sample[w] == null) {
                    sample[w] = n;
                    queue[tail++] = w;
                }
            }
        }
        return table;
    }

    private static byte[] pruneTable(int[][] a, int[][] b, int bSize, int[] moves) {
        byte[] table = new byte[a.length * bSize];
        Arrays.fill(table, (byte) -1);
        table[0] = 0;
        int[] queue = new int[table.length];
        int head = 0, tail = 0;
        queue[tail++] = 0;
        while (head < tail) {
            int v = queue[head++];
            int x = v / bSize, y = v % bSize;
            for (int m : moves) {
                int w = a[x][m] * bSize + b[y][m];
                if (table[w] < 0) {
                    table[w] = (byte) (table[v] + 1);
                    queue[tail++] = w;
                }
            }
        }
        return table;
    }

    private static synchronized void init() {
        if (edgeSlicePrune != null) {
            return;
        }
        int[] all = new int[18];
        for (int m = 0; m < 18; m++) {
            all[m] = m;
        }
        twistMove = moveTable(2187, SolutionIterator::twist, all);
        flipMove = moveTable(2048, SolutionIterator::flip, all);
        sliceMove = moveTable(495, SolutionIterator::slice, all);
        cornerPermMove = moveTable(40320, c -> permIndex(c, 0, 8, 0), PHASE2_MOVES);
        edgePermMove = moveTable(40320, c -> permIndex(c, 16, 8, 0), PHASE2_MOVES);
        slicePermMove = moveTable(24, c -> permIndex(c, 24, 4, 8), PHASE2_MOVES);
        sliceTwistPrune = pruneTable(sliceMove, twistMove, 2187, all);
        sliceFlipPrune = pruneTable(sliceMove, flipMove, 2048, all);
        cornerSlicePrune = pruneTable(cornerPermMove, slicePermMove, 24, PHASE2_MOVES);
        edgeSlicePrune = pruneTable(edgePermMove, slicePermMove, 24, PHASE2_MOVES);
    }
}
