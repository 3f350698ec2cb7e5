package app.ui.callbacks;

import android.view.View;
import android.widget.Switch;

/**
 * Changes the state of a {@link Switch} when the listened view is tapped.
 *
 * <p>{@link #mode} = 0 toggles the switch; any other value forces the
 * switch off.</p>
 */
public final class SwitchToggleClickListener implements View.OnClickListener {

    public final int mode;
    public final Switch toggle;

    public SwitchToggleClickListener(Switch toggle, int mode) {
        this.mode = mode;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 flips the current state.
        if (mode == 0) {
            toggle.toggle();
        } else {
            // Any other mode only turns the switch off, so repeated taps never turn it on.
            toggle.setChecked(false);
        }
    }
}
