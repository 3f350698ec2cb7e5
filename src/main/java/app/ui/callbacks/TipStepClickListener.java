package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.cube.AnimationFlagListener;
import cytanex.cubex.ui.ManualInput;

/**
 * Steps the manual-input tip dialog back one page when the back button is
 * tapped.
 *
 * <p>From the last page the action label changes back to "next"; from the
 * second page the back button is hidden. The panel then slides right and
 * the step counter is decremented.</p>
 */
public final class TipStepClickListener implements View.OnClickListener {

    public final ManualInput activity;
    public final AnimationFlagListener intro;
    public final View root;
    public final TextView titleView;
    public final LinearLayout panel;
    public final TextView hintLabel;

    public TipStepClickListener(ManualInput activity, AnimationFlagListener intro, View root,
                                TextView titleView, LinearLayout panel,
                                TextView hintLabel) {
        this.activity = activity;
        this.intro = intro;
        this.root = root;
        this.titleView = titleView;
        this.panel = panel;
        this.hintLabel = hintLabel;
    }

    @Override
    public void onClick(View v) {
        if (intro.animating) return;
        TextView counter = root.findViewById(R.id.TipCounter);
        // touchCountC is shared with ModeSwitchClickListener mode 0, which advances it. At 0 there
        // is no earlier page, so nothing happens.
        switch (activity.touchCountC) {
            case 2:
                String nextLabel = activity.getResources().getString(R.string.next);
                // Leaving the last page puts the "next" text back on this label.
                titleView.setText(nextLabel);
                counter.setText("2/3");
                break;
            case 1:
                counter.setText("1/3");
                hintLabel.setVisibility(View.GONE);
                break;
            default:
                return;
        }
        // Slides right by touchCountD, undoing one forward slide; with a width of 720 the x goes
        // from -1440 to -720.
        panel.animate().xBy(activity.touchCountD).setDuration(350).start();
        // Only pages 1 and 2 reach here, so the index never drops below 0.
        activity.touchCountC--;
    }
}
