/*
 * Updates one colour channel per listener. On every progress change it shows the moved bar's value
 * as text and rebuilds an RGB colour from this bar plus the two other SeekBars cast from the
 * panel's fields. It then sets that colour as the background of the view cast from panel.g0.
 */
package app.cube;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.nt;

public final class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int channel;
    public final nt panel;

    public ColorSeekListener(nt panel, int channel) {
        this.channel = channel;
        this.panel = panel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int rgb;
        // Channel 0 fills the red argument of Color.rgb, 1 fills green and any other value fills
        // blue; for example, channel 1 at 128 with X at 255 and Z at 0 gives rgb(255, 128, 0).
        switch (channel) {
            case 0:
                ((TextView) panel.b0).setText(String.valueOf(seekBar.getProgress()));
                rgb = Color.rgb(seekBar.getProgress(), ((SeekBar) panel.Y).getProgress(), ((SeekBar) panel.Z).getProgress());
                ((View) panel.g0).setBackgroundColor(rgb);
                break;

            case 1:
                ((TextView) panel.c0).setText(String.valueOf(seekBar.getProgress()));
                rgb = Color.rgb(((SeekBar) panel.X).getProgress(), seekBar.getProgress(), ((SeekBar) panel.Z).getProgress());
                ((View) panel.g0).setBackgroundColor(rgb);
                break;

            default:
                ((TextView) panel.d0).setText(String.valueOf(seekBar.getProgress()));
                rgb = Color.rgb(((SeekBar) panel.X).getProgress(), ((SeekBar) panel.Y).getProgress(), seekBar.getProgress());
                ((View) panel.g0).setBackgroundColor(rgb);
                break;
        }

        // panel.b() is called after every change, whichever channel moved.
        panel.b();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
