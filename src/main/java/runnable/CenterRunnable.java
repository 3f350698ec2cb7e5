package runnable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;

import com.google.android.gms.internal.ads.nt;

import cytanex.cubex.ui.Calibrator;

/**
 * Hands one colour to a screen on the UI thread. Kind 1: the calibrator's Fix button shows the
 * colour under the centre of the camera picture. Kind 2: the colour picker starts at the colour.
 */
public final class CenterRunnable implements Runnable {
    public final Object owner;
    public final int color;
    public final int kind;

    public CenterRunnable(Object owner, int color, int kind) {
        this.owner = owner;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((Calibrator) owner).fixButton.setBackground(new ColorDrawable(color));
        } else {
            nt panel = (nt) owner;
            ((SeekBar) panel.X).setProgress(Color.red(color));
            ((SeekBar) panel.Y).setProgress(Color.green(color));
            ((SeekBar) panel.Z).setProgress(Color.blue(color));
            panel.b();
        }
    }
}
