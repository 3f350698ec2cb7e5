package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

// The settings screen's colour picker: RGB seek bars X/Y/Z, their value labels b0/c0/d0, the
// Select button e0, the hex field f0, the preview g0 and the plate being edited h0.
public final class nt {
    public Object X, Y, Z;
    public Object b0, c0, d0;
    public Object e0, f0, g0, h0;

    // A preset swatch was tapped: take its colour.
    public static void a(nt panel, View swatch) {
        Drawable background = swatch.getBackground();
        if (!(background instanceof ColorDrawable)) return;
        int color = ((ColorDrawable) background).getColor();
        ((SeekBar) panel.X).setProgress(Color.red(color));
        ((SeekBar) panel.Y).setProgress(Color.green(color));
        ((SeekBar) panel.Z).setProgress(Color.blue(color));
        ((View) panel.g0).setBackgroundColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
        panel.b();
    }

    // After a seek bar moved: show the colour as #RRGGBB in the hex field.
    public void b() {
        int rgb = Color.rgb(((SeekBar) X).getProgress(), ((SeekBar) Y).getProgress(), ((SeekBar) Z).getProgress());
        String hex = String.format("#%06X", 0xFFFFFF & rgb);
        EditText hexText = (EditText) f0;
        if (hexText == null || hex.contentEquals(hexText.getText())) return;
        // The tag tells the hex watcher that this change comes from the seek bars.
        hexText.setTag(Boolean.TRUE);
        hexText.setText(hex);
        hexText.setSelection(hex.length());
        hexText.setTag(Boolean.FALSE);
    }

    public static void o(Context context, TextView view, int sp) {
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Sansation-Regular.ttf"), Typeface.BOLD);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
