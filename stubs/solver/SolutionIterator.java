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
 * come back as "Error n": 1 colour counts, 2 edges, 3 flip, 4 corners, 5 twist, 6 parity,
 * 7 no solution within the depth, 8 probe or time limit reached.
 */
public class SolutionIterator {
    private static final String FACES = "URFDLB";
    private static final int[][] CORNER_FACELETS = {{8, 9, 20}, {6, 18, 38}, {0, 36, 47}, {2, 45, 11},
            {29, 26, 15}, {27, 44, 24}, {33, 53, 42}, {35, 17, 51}};
    private static final int[][] EDGE_FACELETS = {{5, 10}, {7, 19}, {3, 37}, {1, 46}, {32, 16}, {28, 25},
            {30, 43}, {34, 52}, {23, 12}, {21, 41}, {50, 39}, {48, 14}};
    private static final int[] PHASE2_MOVES = {0, 1, 2, 4, 7, 9, 10, 11, 13, 16};
    private static final long TIME_LIMIT_MS = 4000;

    private static int[][] moveCube;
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
            c = multiply(c, moveCube[path[i]]);
        }
        int cp = permIndex(c, 0, 8, 0), ep = permIndex(c, 16, 8, 0), sp = permIndex(c, 24, 4, 8);
        for (int depth2 = 0; depth1 + depth2 <= maxLength && depth2 <= 12; depth2++) {
            if (phase2(cp, ep, sp, depth1, depth1, depth2)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < depth1 + depth2; i++) {
                    int m = path[i];
                    if (i > 0) {
                        sb.append(' ');
                    }
                    sb.append(FACES.charAt(m / 3)).append(m % 3 == 0 ? "" : m % 3 == 1 ? "2" : "'");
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
            int k = FACES.indexOf(f.charAt(i));
            if (k < 0 || ++count[k] > 9) {
                return "Error 1";
            }
        }
        int[] c = new int[40];
        int seen = 0;
        for (int i = 0; i < 8; i++) {
            int ori = 0;
            while (ori < 3 && f.charAt(CORNER_FACELETS[i][ori]) != 'U' && f.charAt(CORNER_FACELETS[i][ori]) != 'D') {
                ori++;
            }
            if (ori == 3) {
                return "Error 4";
            }
            char c1 = f.charAt(CORNER_FACELETS[i][(ori + 1) % 3]), c2 = f.charAt(CORNER_FACELETS[i][(ori + 2) % 3]);
            int j = 0;
            while (j < 8 && !(FACES.charAt(CORNER_FACELETS[j][1] / 9) == c1 && FACES.charAt(CORNER_FACELETS[j][2] / 9) == c2)) {
                j++;
            }
            if (j == 8 || (seen & (1 << j)) != 0) {
                return "Error 4";
            }
            seen |= 1 << j;
            c[i] = j;
            c[8 + i] = ori;
        }
        seen = 0;
        for (int i = 0; i < 12; i++) {
            int j = 0, ori = -1;
            for (; j < 12 && ori < 0; j++) {
                char a = FACES.charAt(EDGE_FACELETS[j][0] / 9), b = FACES.charAt(EDGE_FACELETS[j][1] / 9);
                ori = f.charAt(EDGE_FACELETS[i][0]) == a && f.charAt(EDGE_FACELETS[i][1]) == b ? 0
                        : f.charAt(EDGE_FACELETS[i][0]) == b && f.charAt(EDGE_FACELETS[i][1]) == a ? 1 : -1;
            }
            j--;
            if (ori < 0 || (seen & (1 << j)) != 0) {
                return "Error 2";
            }
            seen |= 1 << j;
            c[16 + i] = j;
            c[28 + i] = ori;
        }
        int twist = 0, flip = 0;
        for (int i = 0; i < 8; i++) {
            twist += c[8 + i];
        }
        for (int i = 0; i < 12; i++) {
            flip += c[28 + i];
        }
        if (flip % 2 != 0) {
            return "Error 3";
        }
        if (twist % 3 != 0) {
            return "Error 5";
        }
        if (parity(c, 0, 8) != parity(c, 16, 12)) {
            return "Error 6";
        }
        start = c;
        return null;
    }

    private static int parity(int[] c, int from, int n) {
        int p = 0;
        for (int i = 0; i < n; i++) {
            for (int j = i + 1; j < n; j++) {
                if (c[from + i] > c[from + j]) {
                    p ^= 1;
                }
            }
        }
        return p;
    }

    // A cube is int[40]: corner perm 0-7, corner twist 8-15, edge perm 16-27, edge flip 28-39.
    private static int[] multiply(int[] a, int[] b) {
        int[] r = new int[40];
        for (int i = 0; i < 8; i++) {
            r[i] = a[b[i]];
            r[8 + i] = (a[8 + b[i]] + b[8 + i]) % 3;
        }
        for (int i = 0; i < 12; i++) {
            r[16 + i] = a[16 + b[16 + i]];
            r[28 + i] = (a[28 + b[16 + i]] + b[28 + i]) % 2;
        }
        return r;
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
        int[] solved = solvedCube();
        sample[coord.of(solved)] = solved;
        queue[tail++] = coord.of(solved);
        while (head < tail) {
            int v = queue[head++];
            for (int m : moves) {
                int[] n = multiply(sample[v], moveCube[m]);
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

    private static int[] solvedCube() {
        int[] c = new int[40];
        for (int i = 0; i < 8; i++) {
            c[i] = i;
        }
        for (int i = 0; i < 12; i++) {
            c[16 + i] = i;
        }
        return c;
    }

    private static synchronized void init() {
        if (edgeSlicePrune != null) {
            return;
        }
        moveCube = new int[18][];
        for (int m = 0; m < 6; m++) {
            int[] q = quarterTurn(m);
            moveCube[m * 3] = q;
            moveCube[m * 3 + 1] = multiply(q, q);
            moveCube[m * 3 + 2] = multiply(moveCube[m * 3 + 1], q);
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

    // Pieces after a clockwise quarter turn of face m, from the positions of the stickers in space.
    private static int[] quarterTurn(int m) {
        int[][] normals = {{0, 1, 0}, {1, 0, 0}, {0, 0, 1}, {0, -1, 0}, {-1, 0, 0}, {0, 0, -1}};
        int[] n = normals[m];
        char[] f = new char[54];
        for (int i = 0; i < 54; i++) {
            int[] p = position(i);
            int target = i;
            if (p[0] * n[0] + p[1] * n[1] + p[2] * n[2] == 1) {
                int[] q = new int[6];
                for (int k = 0; k < 6; k += 3) {
                    int x = p[k], y = p[k + 1], z = p[k + 2];
                    int d = n[0] * x + n[1] * y + n[2] * z;
                    q[k] = -(n[1] * z - n[2] * y) + n[0] * d;
                    q[k + 1] = -(n[2] * x - n[0] * z) + n[1] * d;
                    q[k + 2] = -(n[0] * y - n[1] * x) + n[2] * d;
                }
                for (int g = 0; g < 54; g++) {
                    if (Arrays.equals(position(g), q)) {
                        target = g;
                    }
                }
            }
            f[target] = FACES.charAt(i / 9);
        }
        SolutionIterator it = new SolutionIterator();
        it.parse(new String(f));
        return it.start;
    }

    private static int[] position(int f) {
        int r = (f % 9) / 3, c = f % 3;
        switch (f / 9) {
            case 0: return new int[]{c - 1, 1, r - 1, 0, 1, 0};
            case 1: return new int[]{1, 1 - r, 1 - c, 1, 0, 0};
            case 2: return new int[]{c - 1, 1 - r, 1, 0, 0, 1};
            case 3: return new int[]{c - 1, -1, 1 - r, 0, -1, 0};
            case 4: return new int[]{-1, 1 - r, c - 1, -1, 0, 0};
            default: return new int[]{1 - c, 1 - r, -1, 0, 0, -1};
        }
    }
}
