package app.ui.callbacks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.cube.AnimationFlagListener;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import cytanex.cubex.ui.CameraInput;

/**
 * Advances the camera-input intro dialog by one step, or dismisses it on
 * the final step.
 *
 * <p>Steps are tracked by {@link #step}. Step 0 shows the hint view and
 * slides the tutorial panel; step 1 switches the action button to "dismiss"
 * and slides again; step 2 dismisses the dialog.</p>
 */
public final class TutorialNextClickListener implements View.OnClickListener {

    public final AnimationFlagListener intro;
    public final Ref.IntRef step;
    public final TextView hintView;
    public final LinearLayout panel;
    public final Ref.IntRef offset;
    public final Ref.ObjectRef counterView;
    public final TextView actionLabel;
    public final CameraInput owner;
    public final AlertDialog dialog;

    public TutorialNextClickListener(AnimationFlagListener intro, Ref.IntRef step,
                                     TextView hintView, LinearLayout panel,
                                     Ref.IntRef offset, Ref.ObjectRef counterView,
                                     TextView actionLabel, CameraInput owner,
                                     AlertDialog dialog) {
        this.intro = intro;
        this.step = step;
        this.hintView = hintView;
        this.panel = panel;
        this.offset = offset;
        this.counterView = counterView;
        this.actionLabel = actionLabel;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(intro, "$intro");
        Intrinsics.checkParameterIsNotNull(step, "$i");
        Intrinsics.checkParameterIsNotNull(offset, "$w");
        Intrinsics.checkParameterIsNotNull(counterView, "$tip");
        Intrinsics.checkParameterIsNotNull(owner, "this$0");
        // Taps while a slide is still running are ignored, so one tap moves the panel one page and
        // the step count keeps matching the panel position.
        if (intro.animating) return;
        switch (step.element) {
            case 0:
                // show the hint view and slide the panel to reveal step 1
                hintView.setVisibility(View.VISIBLE);
                // Slides left by one page width taken from offset; with a width of 720 the panel x
                // goes from 0 to -720 after step 0 and to -1440 after step 1.
                panel.animate().xBy(-offset.element).setDuration(350);
                ((TextView) counterView.element).setText("2/3");
                break;
            case 1:
                // slide the panel again and turn the button into "dismiss"
                panel.animate().xBy(-offset.element).setDuration(350);
                actionLabel.setText(owner.getString(R.string.dismiss));
                ((TextView) counterView.element).setText("3/3");
                break;
            case 2:
                // final step: dismiss the dialog
                if (owner.isFinishing()) return;
                dialog.dismiss();
                return;
            default:
                return;
        }
        // Only steps 0 and 1 reach here, so step never goes past 2.
        step.element++;
    }
}
