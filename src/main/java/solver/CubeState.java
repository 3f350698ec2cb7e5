package solver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.colorutil.ColorUtils;

/**
 * The app's own layer solver. Input: 54 facelets in the app's order (F R B L U D, nine each,
 * centres at 9k+4). solve() checks the state (colour counts, pieces, corner twist, edge flip,
 * parity) and then solves it layer by layer: bottom cross (the table of
 * ColorUtils.appendTableEntry), bottom corners, middle edges, then the last layer. Moves use
 * the app's notation (R U F L B D with ' or 2).
 */
public class CubeState {
    public char[] facelets;
    public boolean hasSolution;
    public String solution = "";
    public int moveCount;
    public String sequence = "";

    // Internally the cube is held as corner and edge pieces in the order U R F D L B.
    static final int[] APP_TO_K = {18, 19, 20, 21, 22, 23, 24, 25, 26, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            45, 46, 47, 48, 49, 50, 51, 52, 53, 36, 37, 38, 39, 40, 41, 42, 43, 44,
            2, 5, 8, 1, 4, 7, 0, 3, 6, 33, 30, 27, 34, 31, 28, 35, 32, 29};
    static final int[][] CORNER_FACELETS = {{8, 9, 20}, {6, 18, 38}, {0, 36, 47}, {2, 45, 11},
            {29, 26, 15}, {27, 44, 24}, {33, 53, 42}, {35, 17, 51}};
    static final int[][] EDGE_FACELETS = {{5, 10}, {7, 19}, {3, 37}, {1, 46}, {32, 16}, {28, 25},
            {30, 43}, {34, 52}, {23, 12}, {21, 41}, {50, 39}, {48, 14}};
    static final String FACES = "URFDLB";
    // MOVES[face * 3 + power]: power 0 = quarter turn, 1 = half turn, 2 = inverse quarter turn
    static final int[][] MOVES = new int[18][];

    static {
        for (int m = 0; m < 6; m++) {
            int[] perm = facePerm(m);
            char[] f = new char[54];
            for (int i = 0; i < 54; i++) {
                f[perm[i]] = FACES.charAt(i / 9);
            }
            int[] c = toCubies(f);
            MOVES[m * 3] = c;
            MOVES[m * 3 + 1] = multiply(c, c);
            MOVES[m * 3 + 2] = multiply(MOVES[m * 3 + 1], c);
        }
    }

    public CubeState() {
    }

    public CubeState(String state) {
        if (state != null) {
            facelets = state.toCharArray();
        }
    }

    public void solve() {
        hasSolution = false;
        solution = "";
        moveCount = 0;
        int[] cube = fromApp(facelets);
        if (cube == null || !isSolvable(cube)) {
            return;
        }
        // the bottom cross comes from the app's table, worked on a copy of the facelets
        char[] input = facelets;
        facelets = input.clone();
        sequence = "";
        for (int b = 0; b < 4; b++) {
            int key = crossKey(b);
            if (key != CubeConstants.TARGETS[b]) {
                ColorUtils.appendTableEntry(this, CubeConstants.GROUPS[b], key);
            }
        }
        cube = fromApp(facelets);
        facelets = input;
        List<Integer> moves = new ArrayList<>();
        for (int m : parseMoves(sequence)) {
            moves.add(m);
        }
        if (!LayerMethod.solve(cube, moves)) {
            return;
        }
        moves = simplify(moves);
        StringBuilder sb = new StringBuilder();
        for (int m : moves) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(moveName(m));
        }
        solution = sb.toString();
        moveCount = moves.size();
        hasSolution = true;
    }

    // The edge facelet now holding the bottom sticker of cross edge b.
    private int crossKey(int b) {
        int[] keys = CubeConstants.KEYS;
        int t = 0;
        while (keys[t] != CubeConstants.TARGETS[b]) {
            t++;
        }
        char bottom = facelets[49], side = facelets[keys[t ^ 1] / 9 * 9 + 4];
        for (int i = 0; i < 24; i += 2) {
            if (facelets[keys[i]] == bottom && facelets[keys[i + 1]] == side) {
                return keys[i];
            }
            if (facelets[keys[i + 1]] == bottom && facelets[keys[i]] == side) {
                return keys[i + 1];
            }
        }
        return -1;
    }

    /** Applies the moves of CubeConstants.moveNames[index] to the facelets. */
    public void applyMove(int index) {
        int[] moves = parseMoves(CubeConstants.moveNames[index]);
        if (moves == null || moves.length == 0) {
            return;
        }
        char[] f = new char[54];
        for (int i = 0; i < 54; i++) {
            f[APP_TO_K[i]] = facelets[i];
        }
        int[] perm = new int[54];
        for (int i = 0; i < 54; i++) {
            perm[i] = i;
        }
        for (int m : moves) {
            int[] p = facePerm(m / 3);
            for (int k = 0; k <= m % 3; k++) {
                for (int i = 0; i < 54; i++) {
                    perm[i] = p[perm[i]];
                }
            }
        }
        char[] g = new char[54];
        for (int i = 0; i < 54; i++) {
            g[perm[i]] = f[i];
        }
        for (int i = 0; i < 54; i++) {
            facelets[i] = g[APP_TO_K[i]];
        }
    }

    static String moveName(int m) {
        return FACES.charAt(m / 3) + (m % 3 == 0 ? "" : m % 3 == 1 ? "2" : "'");
    }

    /** Parses moves like "R U2 F'"; blanks are skipped. Returns null on an unknown token. */
    static int[] parseMoves(String moves) {
        List<Integer> list = new ArrayList<>();
        if (moves != null) {
            for (String t : moves.trim().split("\\s+")) {
                if (t.isEmpty()) {
                    continue;
                }
                int face = FACES.indexOf(t.charAt(0));
                if (face < 0) {
                    return null;
                }
                int power = t.length() == 1 ? 0 : t.charAt(1) == '2' ? 1 : t.charAt(1) == '\'' ? 2 : -1;
                if (power < 0) {
                    return null;
                }
                list.add(face * 3 + power);
            }
        }
        int[] res = new int[list.size()];
        for (int i = 0; i < res.length; i++) {
            res[i] = list.get(i);
        }
        return res;
    }

    /** Facelet string in U R F D L B order of the solved cube after the given moves. */
    static String toFacelets(int[] cube) {
        char[] f = new char[54];
        for (int i = 0; i < 54; i++) {
            f[i] = FACES.charAt(i / 9);
        }
        for (int i = 0; i < 8; i++) {
            for (int n = 0; n < 3; n++) {
                f[CORNER_FACELETS[i][(n + cube[8 + i]) % 3]] = FACES.charAt(CORNER_FACELETS[cube[i]][n] / 9);
            }
        }
        for (int i = 0; i < 12; i++) {
            for (int n = 0; n < 2; n++) {
                f[EDGE_FACELETS[i][(n + cube[28 + i]) % 2]] = FACES.charAt(EDGE_FACELETS[cube[16 + i]][n] / 9);
            }
        }
        return new String(f);
    }

    static int[] solved() {
        int[] c = new int[40];
        for (int i = 0; i < 8; i++) {
            c[i] = i;
        }
        for (int i = 0; i < 12; i++) {
            c[16 + i] = i;
        }
        return c;
    }

    // A cube is int[40]: corner perm 0-7, corner twist 8-15, edge perm 16-27, edge flip 28-39.
    static int[] multiply(int[] a, int[] b) {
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

    static int[] apply(int[] cube, int[] moves, List<Integer> out) {
        for (int m : moves) {
            cube = multiply(cube, MOVES[m]);
            if (out != null) {
                out.add(m);
            }
        }
        return cube;
    }

    /** Reads the app's facelets; null when the colours or pieces don't make a cube. */
    static int[] fromApp(char[] app) {
        if (app == null || app.length != 54) {
            return null;
        }
        String centres = "";
        for (int k = 0; k < 6; k++) {
            char c = app[9 * k + 4];
            if (centres.indexOf(c) >= 0) {
                return null;
            }
            centres += c;
        }
        int[] count = new int[6];
        char[] f = new char[54];
        for (int i = 0; i < 54; i++) {
            int face = centres.indexOf(app[i]);
            if (face < 0 || ++count[face] > 9) {
                return null;
            }
            // app blocks F R B L U D hold the centres of K faces F R B L U D
            f[APP_TO_K[i]] = FACES.charAt(APP_TO_K[9 * face + 4] / 9);
        }
        return toCubies(f);
    }

    static int[] toCubies(char[] f) {
        int[] c = new int[40];
        int cornersSeen = 0, edgesSeen = 0;
        for (int i = 0; i < 8; i++) {
            int ori = 0;
            while (ori < 3 && f[CORNER_FACELETS[i][ori]] != 'U' && f[CORNER_FACELETS[i][ori]] != 'D') {
                ori++;
            }
            if (ori == 3) {
                return null;
            }
            char c1 = f[CORNER_FACELETS[i][(ori + 1) % 3]], c2 = f[CORNER_FACELETS[i][(ori + 2) % 3]];
            int j = 0;
            while (j < 8 && !(FACES.charAt(CORNER_FACELETS[j][1] / 9) == c1 && FACES.charAt(CORNER_FACELETS[j][2] / 9) == c2)) {
                j++;
            }
            if (j == 8 || (cornersSeen & (1 << j)) != 0) {
                return null;
            }
            cornersSeen |= 1 << j;
            c[i] = j;
            c[8 + i] = ori;
        }
        for (int i = 0; i < 12; i++) {
            int j = 0, ori = -1;
            for (; j < 12; j++) {
                char a = FACES.charAt(EDGE_FACELETS[j][0] / 9), b = FACES.charAt(EDGE_FACELETS[j][1] / 9);
                if (f[EDGE_FACELETS[i][0]] == a && f[EDGE_FACELETS[i][1]] == b) {
                    ori = 0;
                    break;
                }
                if (f[EDGE_FACELETS[i][0]] == b && f[EDGE_FACELETS[i][1]] == a) {
                    ori = 1;
                    break;
                }
            }
            if (ori < 0 || (edgesSeen & (1 << j)) != 0) {
                return null;
            }
            edgesSeen |= 1 << j;
            c[16 + i] = j;
            c[28 + i] = ori;
        }
        return c;
    }

    /** Corner twist, edge flip and permutation parity. */
    static boolean isSolvable(int[] c) {
        int twist = 0, flip = 0;
        for (int i = 0; i < 8; i++) {
            twist += c[8 + i];
        }
        for (int i = 0; i < 12; i++) {
            flip += c[28 + i];
        }
        return twist % 3 == 0 && flip % 2 == 0 && parity(c, 0, 8) == parity(c, 16, 12);
    }

    static int parity(int[] c, int from, int n) {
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

    static List<Integer> simplify(List<Integer> moves) {
        List<Integer> out = new ArrayList<>();
        for (int m : moves) {
            if (!out.isEmpty() && out.get(out.size() - 1) / 3 == m / 3) {
                int last = out.remove(out.size() - 1);
                int turns = (last % 3 + 1 + m % 3 + 1) % 4;
                if (turns != 0) {
                    out.add(m / 3 * 3 + turns - 1);
                }
            } else {
                out.add(m);
            }
        }
        return out;
    }

    // Where each facelet goes under a clockwise turn of face m, from the cube's geometry.
    static int[] facePerm(int m) {
        int[][] normals = {{0, 1, 0}, {1, 0, 0}, {0, 0, 1}, {0, -1, 0}, {-1, 0, 0}, {0, 0, -1}};
        int[] n = normals[m];
        int[] res = new int[54];
        for (int f = 0; f < 54; f++) {
            int[] p = position(f);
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
                        res[f] = g;
                    }
                }
            } else {
                res[f] = f;
            }
        }
        return res;
    }

    // Position and normal of a facelet (x right, y up, z front).
    static int[] position(int f) {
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
