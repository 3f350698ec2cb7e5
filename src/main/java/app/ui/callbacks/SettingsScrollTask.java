/*
 * Scrolls SettingsActivity to a given layout when the activity was opened with the "Line" extra
 * set to "vsettings". Mode 0 checks that extra and, on a match, posts a mode-1 copy of itself on
 * the scroll view with a 500 ms delay. Mode 1 smooth-scrolls so the layout sits 50 dp below the
 * top, then runs BackgroundFlashTask on the layout.
 */
package app.ui.callbacks;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.msydapps.mofang.R;

import cytanex.cubex.ui.SettingsActivity;

public final class SettingsScrollTask implements Runnable {
    /**
     * 0 runs the intent check. Any other value scrolls and flashes.
     */
    public final int mode;
    public final SettingsActivity activity;
    public final LinearLayout layout;

    public SettingsScrollTask(SettingsActivity activity, LinearLayout layout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // mode 0 waits for the scroll view, mode 1 scrolls to the layout and highlights it
                final SettingsActivity settingsActivity = this.activity;
                TextView statusText = SettingsActivity.paletteLabel;
                // The null test comes first, so a missing extra returns instead of throwing in
                // equals. Any other value also does nothing.
                if (settingsActivity.getIntent().getStringExtra("Line") != null && settingsActivity.getIntent().getStringExtra("Line").equals("vsettings")) {
                    // The mode-1 task reads layout.getY() when it runs, 500 ms after this post,
                    // not at this moment.
                    settingsActivity.findViewById(R.id.scrollView).postDelayed(new SettingsScrollTask(settingsActivity, this.layout, 1), 500L);
                    return;
                }
                return;
            default:
                SettingsActivity scrollActivity = this.activity;
                TextView currentStatus = SettingsActivity.paletteLabel;
                LinearLayout layout = this.layout;
                View scrollView = scrollActivity.findViewById(R.id.scrollView);
                ((ScrollView) scrollView).smoothScrollTo(0, (int) (layout.getY() - TypedValue.applyDimension(1, 50, scrollActivity.getResources().getDisplayMetrics())));
                // The task receives the layout through its constructor, so execute is given an
                // empty Void array.
                new BackgroundFlashTask(layout).execute(new Void[0]);
                return;
        }
    }
}
