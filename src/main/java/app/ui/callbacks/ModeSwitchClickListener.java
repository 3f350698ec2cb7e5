/*
 * A click listener that serves three screens, with the mode fixed by whichever constructor is
 * used. The seven fields are shared slots whose type and meaning depend on that mode, and onClick
 * casts them back. Modes 0 and 1 walk a three-page tip panel: each click slides the panel left by
 * a page width read from the activity, sets an "n/3" counter and increments a page index that also
 * lives on the activity, and the third click closes the tips. Mode 2 moves a tab holder back to
 * its start position and restyles both tabs.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.base.SolveController;
import app.colorutil.ColorUtils;
import app.cube.AnimationFlagListener;
import storage.SettingsStore;
import kotlin.jvm.internal.Intrinsics;
import cytanex.cubex.ui.ManualInput;
import cytanex.cubex.ui.SolveUI;
import cytanex.cubex.ui.VCube;

/**
 * A click handler with three modes.
 *
 * <p>{@link #mode} = 0 advances the tip dialog in {@link ManualInput};
 * {@code 1} advances the tip dialog in {@link SolveUI} and, on the last
 * step, stores the "seen" flag and closes it; {@code 2} switches
 * {@link VCube} to the preset page and highlights the preset tab.</p>
 */
public final class ModeSwitchClickListener implements View.OnClickListener {

    /**
     * Each slot is filled differently by each constructor, so reading it under another mode's cast
     * fails with ClassCastException.
     */
    public final Object intro;
    public final TextView ayNext;
    public final View root;
    public final LinearLayout panel;
    public final TextView secondAyNext;
    public final KeyEvent.Callback owner;
    /**
     * Holds the AlertDialog in mode 0, the SolveController in mode 1 and the second holder layout
     * in mode 2.
     */
    public final KeyEvent.Callback dialogOrController;
    public final int mode;

    /** Constructor for {@link ManualInput}. */
    public ModeSwitchClickListener(ManualInput owner, AnimationFlagListener intro, View root,
                                   TextView ayNext, LinearLayout panel,
                                   TextView secondAyNext, AlertDialog dialog) {
        // In this mode root is the dialog content that onClick searches for the TipCounter text.
        this.mode = 0;
        this.owner = owner;
        this.intro = intro;
        this.root = root;
        this.ayNext = ayNext;
        this.panel = panel;
        this.secondAyNext = secondAyNext;
        this.dialogOrController = dialog;
    }

    /** Constructor for {@link SolveUI}. */
    public ModeSwitchClickListener(SolveUI owner, AnimationFlagListener intro, TextView ayNext,
                                   LinearLayout panel, TextView secondAyNext,
                                   TextView backButton, SolveController controller) {
        // Here root carries the back button and secondAyNext is the "n/3" counter text itself.
        this.mode = 1;
        this.owner = owner;
        this.intro = intro;
        this.ayNext = ayNext;
        this.panel = panel;
        this.secondAyNext = secondAyNext;
        this.root = backButton;
        this.dialogOrController = controller;
    }

    /** Constructor for {@link VCube} preset mode. */
    public ModeSwitchClickListener(LinearLayout panel, TextView firstBtn, TextView secondBtn,
                                   ImageView firstIcon, ImageView secondIcon,
                                   LinearLayout firstHolder,
                                   LinearLayout secondHolder) {
        // Icons go into owner and intro, and the holders go into root and dialogOrController, so
        // onClick casts those four fields to views.
        this.mode = 2;
        this.panel = panel;
        this.ayNext = firstBtn;
        this.secondAyNext = secondBtn;
        this.owner = firstIcon;
        this.intro = secondIcon;
        this.root = firstHolder;
        this.dialogOrController = secondHolder;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                ManualInput input = (ManualInput) owner;
                AnimationFlagListener introFlag = (AnimationFlagListener) intro;
                AlertDialog dialog = (AlertDialog) dialogOrController;
                // Clicks during a slide are dropped so that each page index change matches exactly
                // one finished slide of the panel.
                if (introFlag.animating) return;
                TextView tip = (TextView) root.findViewById(R.id.TipCounter);
                switch (input.touchCountC) {
                    case 0:
                        // show the back button and slide to the second page
                        ayNext.setVisibility(View.VISIBLE);
                        // xBy is relative, so with touchCountD = 1000 the first click moves the
                        // panel to -1000 and the second to -2000 from where it started.
                        panel.animate().xBy(-input.touchCountD).setDuration(350).start();
                        tip.setText("2/3");
                        break;
                    case 1:
                        // slide to the last page and turn the button into "dismiss"
                        panel.animate().xBy(-input.touchCountD).setDuration(350).start();
                        secondAyNext.setText(input.getResources().getString(R.string.dismiss));
                        tip.setText("3/3");
                        break;
                    // The last page closes the dialog without incrementing, so touchCountC stays
                    // at 2 and further clicks land here again.
                    case 2:
                        if (!input.isFinishing()) {
                            dialog.dismiss();
                        }
                        return;
                    default:
                        return;
                }
                // TipStepClickListener decrements this same counter when going back, so both
                // directions read one shared page index.
                input.touchCountC++;
                break;
            }
            case 1: {
                SolveUI ui = (SolveUI) owner;
                AnimationFlagListener introFlag = (AnimationFlagListener) intro;
                TextView backButton = (TextView) root;
                if (introFlag.animating) return;
                // reservedCounter plays the page index and cubeStateHolderIndex the page width, as
                // touchCountC and touchCountD do for ManualInput.
                switch (ui.reservedCounter) {
                    case 0:
                        ayNext.setVisibility(View.VISIBLE);
                        panel.animate().xBy(-ui.cubeStateHolderIndex).setDuration(350).start();
                        secondAyNext.setText("2/3");
                        break;
                    case 1:
                        panel.animate().xBy(-ui.cubeStateHolderIndex).setDuration(350).start();
                        backButton.setText(ui.getResources().getString(R.string.dismiss));
                        secondAyNext.setText("3/3");
                        break;
                    case 2:
                        // The flag is set before saving so the stored settings include it; a
                        // failed save is only printed, and the tutorial still finishes.
                        ColorUtils.flagE = true;
                        try {
                            SettingsStore.save(ui);
                        } catch (Exception e) { e.printStackTrace(); }
                        SolveController controller = (SolveController) dialogOrController;
                        // Nothing else is done once the activity is finishing.
                        if (ui.isFinishing()) return;
                        controller.finishTutorial();
                        return;
                    default:
                        return;
                }
                // This counter has the same role as touchCountC in mode 0 and is advanced only
                // after a slide has started.
                ui.reservedCounter++;
                break;
            }
            case 2:
                Intrinsics.checkParameterIsNotNull(panel, "$ayHolderToAnimate");
                Intrinsics.checkParameterIsNotNull(root, "$preDefFragment");
                Intrinsics.checkParameterIsNotNull(dialogOrController, "$custFragment");
                // x(0) is absolute rather than relative, so repeated taps leave the holder at the
                // first page; PageSwitchClickListener moves it to minus the scroll view width for
                // the other tab.
                panel.animate().x(0.0f).setDuration(200).start();
                // The selected tab text turns green and the other grey, the icons swap, and the
                // two holders scale to 0.96 and 0.9.
                ayNext.setTextColor(Color.parseColor("#26ff58"));
                secondAyNext.setTextColor(Color.parseColor("#BABABA"));
                ((ImageView) owner).setImageResource(R.drawable.pred);
                ((ImageView) intro).setImageResource(R.drawable.custom_d);
                root.animate().scaleX(0.96f).scaleY(0.96f).setDuration(200).start();
                ((View) dialogOrController).animate().scaleX(0.9f).scaleY(0.9f).setDuration(200).start();
                break;
        }
    }
}
