package com.google.gson.internal;

import cytanex.cubex.ui.SolveUI;
import android.graphics.Bitmap;

/**
 * The app's move helper filed under a library name. a() turns moves in face notation into the
 * cube page's twist letters, as SolveUI.toQueueMove does for one move.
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
            if (move != null) {
                twists.append(SolveUI.toQueueMove(move));
            }
        }
        return twists.toString();
    }

    // Colour of one pixel of a camera frame.
    public static int f(Bitmap bitmap, int x, int y) {
        return bitmap.getPixel(x, y);
    }
}
