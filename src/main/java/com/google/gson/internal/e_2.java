package com.google.gson.internal;

/**
 * The app's move helper filed under a library name. a() turns moves in face notation into the
 * cube page's twist letters: "R" stays "R", "R'" becomes "r" and "R2" becomes "RR".
 */
public final class e_2 {
    public final int first;
    public final int second;

    public e_2(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public static String a(String[] moves) {
        StringBuilder twists = new StringBuilder();
        for (String move : moves) {
            if (move == null || move.length() == 0) {
                continue;
            }
            String letter = move.substring(0, 1);
            if (move.length() > 1 && move.charAt(1) == '\'') {
                twists.append(letter.toLowerCase());
            } else if (move.length() > 1 && move.charAt(1) == '2') {
                twists.append(letter).append(letter);
            } else {
                twists.append(letter);
            }
        }
        return twists.toString();
    }

    // Colour of one pixel of a camera frame.
    public static int f(android.graphics.Bitmap bitmap, int x, int y) {
        return bitmap.getPixel(x, y);
    }
}
