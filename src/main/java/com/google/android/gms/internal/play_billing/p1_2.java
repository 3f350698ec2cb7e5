package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cytanex.cubex.ui.ManualInput;
import cytanex.cubex.ui.PatternSolver;
import cytanex.cubex.ui.PreDefinedPatterns;
import cytanex.cubex.ui.CameraInput;
import app.ui.callbacks.CameraInputClickListener;
import app.ui.callbacks.CameraClickListener;
import app.ui.async.ViewAnimator;

// The app's small view helpers, merged under this name.
public final class p1_2 {

    private p1_2() {
    }

    // Colours a pattern-solver sticker from the state's letter at index i.
    public static void x(String state, int i, ImageView sticker) {
        sticker.setBackgroundColor(PatternSolver.stickerColor(state.charAt(i)));
    }

    public static void q(View view, float alpha, long ms) {
        ViewAnimator.animateAlpha(view, alpha, ms);
    }

    // Colours cur with the state's letter at index i and returns the next view of the chain.
    public static View e(String state, int i, View cur, View root, int nextId) {
        cur.setBackgroundColor(PreDefinedPatterns.pieceColor(state.charAt(i)));
        return root.findViewById(nextId);
    }

    public static void v(Context context, int resId, TextView view) {
        view.setText(context.getString(resId));
    }

    // Popup placement: half the anchor's width, and offsets that centre the popup on it.
    public static int c(View anchor, int div) {
        return anchor.getWidth() / div;
    }

    public static int A(PopupWindow popup, int div, int offset) {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return offset - content.getMeasuredWidth() / div;
    }

    public static int d(PopupWindow popup, int y, int div) {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return y / div - content.getMeasuredHeight() / div;
    }

    // Colours cur with a "#RRGGBB" colour and returns the next view of the chain.
    public static View f(String hex, View cur, Activity activity, int nextId) {
        cur.setBackgroundColor(Color.parseColor(hex));
        return activity.findViewById(nextId);
    }

    public static View g(String hex, View cur, Activity activity, int nextId) {
        return f(hex, cur, activity, nextId);
    }

    public static void p(char c, View tile) {
        tile.setBackgroundTintList(ColorStateList.valueOf(ManualInput.charToColor(c)));
    }

    public static void u(Context res, int resId, Context context, int length) {
        Toast.makeText(context, res.getString(resId), length).show();
    }

    public static String k(String a, String b) {
        return a.concat(b);
    }

    public static String m(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    // Camera input: cell and menu clicks (CameraInputClickListener), cells 28..53 (CameraClickListener).
    public static void s(View view, CameraInput activity, int code) {
        view.setOnClickListener(new CameraInputClickListener(activity, code));
    }

    public static void B(View view, CameraInput activity, int code) {
        view.setOnClickListener(new CameraClickListener(activity, code));
    }

    public static void r(ImageView view, int r, int g, int b, ImageView same) {
        CameraInput.applyTint(view, Color.rgb(r, g, b));
    }

    public static void w(Object o) {
    }
}
