/*
 * Handles taps on the rows of the settings screen. One class serves every row, and the integer
 * fixed at construction picks which branch of onClick runs. Most branches inflate a dialog layout
 * and style its texts through CubeHelper.applyFont. They preset the dialog's controls from static
 * AppSettings or SharedState fields, then wire the controls to small listener classes that share
 * the same views and differ only by an index. The other branches start an activity, send an intent
 * or flip a switch owned by the SettingsActivity. AppSettings is read here but never assigned.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.p1_2;
import com.msydapps.mofang.R;

import settings.AppSettings;
import app.cube.AnimatedTouchListener;
import app.cube.CubeHelper;
import app.cube.SharedState;
import cytanex.cubex.ui.AboutActivity;
import cytanex.cubex.ui.BillingActivity;
import cytanex.cubex.ui.Help;
import cytanex.cubex.ui.PaletteSettings;
import cytanex.cubex.ui.PreDefinedPatterns;
import cytanex.cubex.ui.SettingsActivity;
import storage.SettingsStore;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Bound to one settings row through its index and to the activity whose views and fields the
 * branches read and change.
 */
public final class SettingsOptionClickListener implements View.OnClickListener {
    /**
     * Branch selector fixed for the listener's lifetime: values 0 to 14 each pick a specific row,
     * and any other value falls to the default branch, which handles the follow switch.
     */
    public final int caseIndex;
    public final SettingsActivity activity;

    public SettingsOptionClickListener(SettingsActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are copied to locals and then dispatched on; every branch ends in a return,
        // so no branch runs into the next.
        int i = this.caseIndex;
        SettingsActivity activity = this.activity;
        switch (i) {
            case 0:
                // The label fades out over 150 ms and ToggleSolutionsTask is posted with the same
                // 150 ms delay, so the task runs once the fade has ended; a Handler built with no
                // arguments posts to the looper of the calling thread, here the UI thread that
                // delivered the click.
                activity.advSolverActionOptLabel.animate().alpha(0.0f).setDuration(150L).start();
                new Handler().postDelayed(new ToggleSolutionsTask(activity, 1), 150L);
                return;
            case 1:
                // Inflated with no parent; setView makes the dialog the view's container.
                View selectorView = LayoutInflater.from(activity).inflate(R.layout.manual_view_selector, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(selectorView);
                AlertDialog dialog = builder.create();
                // A transparent ColorDrawable replaces the window's default frame so only the
                // layout's own backgrounds show; getWindow can return null, hence the check, which
                // each dialog below repeats.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                CubeHelper.applyFont(activity, (TextView) selectorView.findViewById(R.id.Tit), 16, true);
                TextView textView2 = (TextView) selectorView.findViewById(R.id.Butt2);
                CubeHelper.applyFont(activity, textView2, 13, true);
                // The close text gets a FeedbackClickListener holding this dialog and index 2; the
                // other dialogs use the same class with their own index.
                textView2.setOnClickListener(new FeedbackClickListener(activity, dialog, 2));
                ImageView imageView = (ImageView) selectorView.findViewById(R.id.FaceletView);
                ImageView imageView2 = (ImageView) selectorView.findViewById(R.id.OpCubeView);
                RadioButton radioButton = (RadioButton) selectorView.findViewById(R.id.FaceletRadioButton);
                RadioButton radioButton2 = (RadioButton) selectorView.findViewById(R.id.OpCubeRadioButton);
                CubeHelper.applyFont(activity, radioButton, 12, true);
                CubeHelper.applyFont(activity, radioButton2, 12, true);
                SettingsActivity settingsActivity = activity;
                RadioButton radioButton3 = radioButton2;
                ImageView imageView3 = imageView2;
                // The two listeners share the same two radio buttons and two images and differ
                // only in index: 0 for the facelet choice and 1 for the other view. Each listener
                // goes on both the radio button and the image of its choice, so tapping either one
                // selects the same option.
                SettingsHelpClickListener settingsHelpClickListener = new SettingsHelpClickListener(settingsActivity, radioButton, radioButton3, imageView, imageView3, 0);
                SettingsHelpClickListener settingsHelpClickListener2 = new SettingsHelpClickListener(settingsActivity, radioButton, radioButton3, imageView, imageView3, 1);
                radioButton.setOnClickListener(settingsHelpClickListener);
                radioButton3.setOnClickListener(settingsHelpClickListener2);
                imageView.setOnClickListener(settingsHelpClickListener);
                imageView3.setOnClickListener(settingsHelpClickListener2);
                // The initial state mirrors AppSettings.faceletView. Exactly one pair is
                // checked and carries the selected background.
                if (AppSettings.faceletView) {
                    radioButton.setChecked(true);
                    radioButton3.setChecked(false);
                    imageView.setBackgroundResource(R.drawable.view_bg_selected);
                    imageView3.setBackgroundResource(R.drawable.view_bg);
                } else {
                    radioButton.setChecked(false);
                    radioButton3.setChecked(true);
                    imageView.setBackgroundResource(R.drawable.view_bg);
                    imageView3.setBackgroundResource(R.drawable.view_bg_selected);
                }
                // Showing a dialog on an activity that is finishing can fail with a window token
                // error, so the dialog is always built but shown only while the activity is alive;
                // every dialog branch ends with this same guard.
                if (!activity.isFinishing()) {
                    dialog.show();
                    return;
                }
                return;
            case 2:
                // Speed selector: four radio buttons, each inside a holder view, and it is the
                // holder that receives the click.
                View speedView = LayoutInflater.from(activity).inflate(R.layout.v_cube_speed_selector, null);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                builder2.setView(speedView);
                AlertDialog speedDialog = builder2.create();
                if (speedDialog.getWindow() != null) {
                    speedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                CubeHelper.applyFont(activity, (TextView) speedView.findViewById(R.id.Tit), 17, true);
                TextView textView4 = (TextView) speedView.findViewById(R.id.CloseButton);
                CubeHelper.applyFont(activity, textView4, 13, true);
                textView4.setOnClickListener(new FeedbackClickListener(activity, speedDialog, 0));
                RadioButton radioButton4 = (RadioButton) speedView.findViewById(R.id.SlowRadioButton);
                RadioButton radioButton5 = (RadioButton) speedView.findViewById(R.id.NormalRadioButton);
                RadioButton radioButton6 = (RadioButton) speedView.findViewById(R.id.FastRadioButton);
                RadioButton radioButton7 = (RadioButton) speedView.findViewById(R.id.QuickRadioButton);
                CubeHelper.applyFont(activity, radioButton4, 13, true);
                CubeHelper.applyFont(activity, radioButton5, 13, true);
                CubeHelper.applyFont(activity, radioButton6, 13, true);
                CubeHelper.applyFont(activity, radioButton7, 13, true);
                SettingsActivity settingsActivity2 = activity;
                RadioButton radioButton8 = radioButton7;
                RadioButton radioButton9 = radioButton6;
                RadioButton radioButton10 = radioButton5;
                RadioButton radioButton11 = radioButton4;
                // Each of the four listeners gets all four buttons in the order slow, normal,
                // fast, quick, and an index from 0 to 3 in that same order.
                SpeedRadioListener speedRadioListener = new SpeedRadioListener(settingsActivity2, radioButton11, radioButton10, radioButton9, radioButton8, 0);
                SpeedRadioListener speedRadioListener2 = new SpeedRadioListener(settingsActivity2, radioButton11, radioButton10, radioButton9, radioButton8, 1);
                SpeedRadioListener speedRadioListener3 = new SpeedRadioListener(settingsActivity2, radioButton11, radioButton10, radioButton9, radioButton8, 2);
                SpeedRadioListener speedRadioListener4 = new SpeedRadioListener(settingsActivity2, radioButton11, radioButton10, radioButton9, radioButton8, 3);
                speedView.findViewById(R.id.SlowRadioButtonHolder).setOnClickListener(speedRadioListener);
                speedView.findViewById(R.id.NormalRadioButtonHolder).setOnClickListener(speedRadioListener2);
                speedView.findViewById(R.id.FastRadioButtonHolder).setOnClickListener(speedRadioListener3);
                speedView.findViewById(R.id.QuickRadioButtonHolder).setOnClickListener(speedRadioListener4);
                // Only four stored speeds are recognised: 800 checks slow, 500 normal, 200 fast
                // and 85 quick. For example, a stored 500 fails the first two tests and checks the
                // normal button, while any other value leaves all four buttons unchecked.
                int speed = AppSettings.vCubeSpeed;
                if (speed != 85) {
                    if (speed != 200) {
                        if (speed != 500) {
                            if (speed == 800) {
                                radioButton11.setChecked(true);
                            }
                        } else {
                            radioButton10.setChecked(true);
                        }
                    } else {
                        radioButton9.setChecked(true);
                    }
                } else {
                    radioButton8.setChecked(true);
                }
                if (!activity.isFinishing()) {
                    speedDialog.show();
                    return;
                }
                return;
            case 3:
                // Colour scheme dialog: a switch for the custom scheme, a reset text, a message
                // text and six colour plates.
                View schemeView = LayoutInflater.from(activity).inflate(R.layout.scheme_setter, null);
                AlertDialog.Builder builder3 = new AlertDialog.Builder(activity);
                builder3.setView(schemeView);
                AlertDialog schemeDialog = builder3.create();
                if (schemeDialog.getWindow() != null) {
                    schemeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                Switch schemeSwitch = (Switch) schemeView.findViewById(R.id.UseSchemeSwitch);
                TextView textView6 = (TextView) schemeView.findViewById(R.id.ResetDefaultButton);
                TextView textView7 = (TextView) schemeView.findViewById(R.id.MessTextView);
                CubeHelper.applyFont(activity, textView7, 13, true);
                // The switch is preset from AppSettings.customColorScheme before its change
                // listener is attached further down, so this preset does not fire that listener.
                schemeSwitch.setChecked(AppSettings.customColorScheme);
                // Visibility 0 is VISIBLE and 8 is GONE, so the message shows only while the
                // custom scheme is on. The reset text is enabled only then too, and is drawn at
                // half opacity while disabled.
                textView7.setVisibility(schemeSwitch.isChecked() ? 0 : 8);
                textView6.setEnabled(schemeSwitch.isChecked());
                textView6.setAlpha(schemeSwitch.isChecked() ? 1.0f : 0.5f);
                // A tap anywhere on the toggle bar goes through SwitchToggleClickListener with
                // index 0; the reset text uses the same class with index 1.
                schemeView.findViewById(R.id.ToggleBar).setOnClickListener(new SwitchToggleClickListener(schemeSwitch, 0));
                View greenPlate = schemeView.findViewById(R.id.GreenPlate);
                // Each plate's content description holds its position as text, from 0 to 5. That
                // position matches the index given to its SettingsClickTask and the list slot
                // whose colour the plate shows.
                greenPlate.setContentDescription("0");
                // Plates react to touch events rather than clicks; AnimatedTouchListener wraps the
                // SettingsClickTask and is given the value 1.
                greenPlate.setOnTouchListener(new AnimatedTouchListener(activity, new SettingsClickTask(activity, greenPlate, 0), 1));
                View orangePlate = schemeView.findViewById(R.id.OrangePlate);
                orangePlate.setContentDescription("1");
                orangePlate.setOnTouchListener(new AnimatedTouchListener(activity, new SettingsClickTask(activity, orangePlate, 1), 1));
                View bluePlate = schemeView.findViewById(R.id.BluePlate);
                bluePlate.setContentDescription("2");
                bluePlate.setOnTouchListener(new AnimatedTouchListener(activity, new SettingsClickTask(activity, bluePlate, 2), 1));
                View redPlate = schemeView.findViewById(R.id.RedPlate);
                redPlate.setContentDescription("3");
                redPlate.setOnTouchListener(new AnimatedTouchListener(activity, new SettingsClickTask(activity, redPlate, 3), 1));
                View yellowPlate = schemeView.findViewById(R.id.YellowPlate);
                yellowPlate.setContentDescription("4");
                yellowPlate.setOnTouchListener(new AnimatedTouchListener(activity, new SettingsClickTask(activity, yellowPlate, 4), 1));
                View whitePlate = schemeView.findViewById(R.id.WhitePlate);
                whitePlate.setContentDescription("5");
                whitePlate.setOnTouchListener(new AnimatedTouchListener(activity, new SettingsClickTask(activity, whitePlate, 5), 1));
                // The plates accept input only while the custom scheme is on, the same rule as for
                // the reset text.
                greenPlate.setEnabled(schemeSwitch.isChecked());
                orangePlate.setEnabled(schemeSwitch.isChecked());
                bluePlate.setEnabled(schemeSwitch.isChecked());
                redPlate.setEnabled(schemeSwitch.isChecked());
                yellowPlate.setEnabled(schemeSwitch.isChecked());
                whitePlate.setEnabled(schemeSwitch.isChecked());
                if (schemeSwitch.isChecked()) {
                    // With the custom scheme on, the get calls below need at least six entries, or
                    // ArrayList throws. A shorter list is therefore replaced by six default hex
                    // colours, one per plate in order, and saved; a failed save is only logged,
                    // and the defaults still apply in memory.
                    if (SharedState.recentList.size() < 6) {
                        SharedState.recentList = new ArrayList<>(Arrays.asList("#00AA00", "#FF6600", "#0061FF", "#FF0000", "#EEDD00", "#EEEEEE"));
                        try {
                            SettingsStore.save(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Plates take the colours at list positions 0 to 5 in plate order; extra
                    // entries beyond six are ignored.
                    greenPlate.setBackgroundColor(Color.parseColor(SharedState.recentList.get(0)));
                    orangePlate.setBackgroundColor(Color.parseColor(SharedState.recentList.get(1)));
                    bluePlate.setBackgroundColor(Color.parseColor(SharedState.recentList.get(2)));
                    redPlate.setBackgroundColor(Color.parseColor(SharedState.recentList.get(3)));
                    yellowPlate.setBackgroundColor(Color.parseColor(SharedState.recentList.get(4)));
                    whitePlate.setBackgroundColor(Color.parseColor(SharedState.recentList.get(5)));
                } else {
                    // With the custom scheme off, the plates show the first six entries of
                    // SharedState.moveHistory. This branch does no size check, so that list must
                    // already hold at least six strings that Color.parseColor accepts.
                    greenPlate.setBackgroundColor(Color.parseColor(SharedState.moveHistory.get(0)));
                    orangePlate.setBackgroundColor(Color.parseColor(SharedState.moveHistory.get(1)));
                    bluePlate.setBackgroundColor(Color.parseColor(SharedState.moveHistory.get(2)));
                    redPlate.setBackgroundColor(Color.parseColor(SharedState.moveHistory.get(3)));
                    yellowPlate.setBackgroundColor(Color.parseColor(SharedState.moveHistory.get(4)));
                    whitePlate.setBackgroundColor(Color.parseColor(SharedState.moveHistory.get(5)));
                }
                CubeHelper.applyFont(activity, (TextView) schemeView.findViewById(R.id.calibTit), 16, true);
                TextView textView8 = (TextView) schemeView.findViewById(R.id.CancelButton);
                CubeHelper.applyFont(activity, textView8, 13, true);
                textView8.setOnClickListener(new FeedbackClickListener(activity, schemeDialog, 4));
                // Attached only after all presets are applied, this listener receives the six
                // plates plus the reset and message texts, the same views whose enabled state and
                // visibility were preset above.
                schemeSwitch.setOnCheckedChangeListener(new SettingsCheckListener(activity, greenPlate, orangePlate, bluePlate, redPlate, yellowPlate, whitePlate, textView6, textView7));
                CubeHelper.applyFont(activity, textView6, 13, true);
                textView6.setOnClickListener(new SwitchToggleClickListener(schemeSwitch, 1));
                if (!activity.isFinishing()) {
                    schemeDialog.show();
                    return;
                }
                return;
            case 4:
                // ACTION_SENDTO with a mailto URI limits the choice to apps that handle mail, and
                // the subject is a fixed string; createChooser shows the picker even when only one
                // app qualifies.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:feedback@mail.example"));
                intent.putExtra("android.intent.extra.SUBJECT", "CubeX v3.5.1.3");
                activity.startActivity(Intent.createChooser(intent, "Send Feedback - CubeX"));
                return;
            case 5:
                // Animation speed dialog: the seek bar works on an offset scale where progress
                // equals animationSpeed minus 250 ms.
                View animSpeedView = LayoutInflater.from(activity).inflate(R.layout.speed_selector, null);
                AlertDialog.Builder builder4 = new AlertDialog.Builder(activity);
                builder4.setView(animSpeedView);
                AlertDialog animSpeedDialog = builder4.create();
                if (animSpeedDialog.getWindow() != null) {
                    animSpeedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                CubeHelper.applyFont(activity, (TextView) animSpeedView.findViewById(R.id.head), 20, true);
                CubeHelper.applyFont(activity, (TextView) animSpeedView.findViewById(R.id.text), 13, true);
                TextView textView11 = (TextView) animSpeedView.findViewById(R.id.Butt2);
                CubeHelper.applyFont(activity, textView11, 13, true);
                textView11.setOnClickListener(new FeedbackClickListener(activity, animSpeedDialog, 1));
                TextView textView12 = (TextView) animSpeedView.findViewById(R.id.SpeedInMsLabel);
                CubeHelper.applyFont(activity, textView12, 13, true);
                // The label shows the stored speed in milliseconds, for example "750 ms".
                textView12.setText(AppSettings.animationSpeed + " ms");
                TextView textView13 = (TextView) animSpeedView.findViewById(R.id.SpeedMentionLable);
                CubeHelper.applyFont(activity, textView13, 13, true);
                int speedMs = AppSettings.animationSpeed;
                // The speed word is fast up to 500 ms, medium up to 1250 ms and slow above that;
                // for example, 900 ms fails the first test and passes the second, giving medium.
                // p1_2.v receives the chosen string resource and the label.
                p1_2.v(activity, speedMs <= 500 ? R.string.fast : speedMs <= 1250 ? R.string.medium : R.string.slow, textView13);
                SeekBar seekBar = (SeekBar) animSpeedView.findViewById(R.id.speedSeek);
                // Progress 0 stands for 250 ms, so a stored 1000 ms becomes progress 750; a value
                // below 250 gives a negative progress, which SeekBar clamps to its minimum of 0.
                seekBar.setProgress(AppSettings.animationSpeed - 250);
                // The starting progress is stored on the activity before the change listener is
                // attached, so pendingValue holds the initial position even if the user never
                // moves the bar.
                activity.pendingValue = seekBar.getProgress();
                seekBar.setOnSeekBarChangeListener(new ProgressLabelListener(activity, textView12, textView13, 0));
                // A dismiss listener fires however the dialog closes, by the button or by a tap
                // outside, so DismissHandler with index 1 sees the seek bar's final position in
                // every case.
                animSpeedDialog.setOnDismissListener(new DismissHandler(activity, seekBar, 1));
                // Asks for a fresh layout pass on the container after its texts and fonts were
                // changed above.
                animSpeedView.findViewById(R.id.loveyuay).requestLayout();
                if (!activity.isFinishing()) {
                    animSpeedDialog.show();
                    return;
                }
                return;
            case 6:
                // Solver choice dialog: two selectable containers, each holding a radio button and
                // texts styled at their own sizes.
                View solverView = LayoutInflater.from(activity).inflate(R.layout.solver_selector, null);
                AlertDialog.Builder builder5 = new AlertDialog.Builder(activity);
                builder5.setView(solverView);
                AlertDialog solverDialog = builder5.create();
                if (solverDialog.getWindow() != null) {
                    solverDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                CubeHelper.applyFont(activity, (TextView) solverView.findViewById(R.id.head), 20, true);
                CubeHelper.applyFont(activity, (TextView) solverView.findViewById(R.id.AdvancedHead), 18, true);
                CubeHelper.applyFont(activity, (TextView) solverView.findViewById(R.id.AdvancedDescLabel), 14, false);
                CubeHelper.applyFont(activity, (TextView) solverView.findViewById(R.id.FridrichHead), 18, true);
                CubeHelper.applyFont(activity, (TextView) solverView.findViewById(R.id.FridrichDescLabel), 14, false);
                LinearLayout linearLayout = (LinearLayout) solverView.findViewById(R.id.AdvancedSolverButton);
                LinearLayout linearLayout2 = (LinearLayout) solverView.findViewById(R.id.FridrichSolverButton);
                RadioButton radioButton12 = (RadioButton) solverView.findViewById(R.id.AdvancedRadio);
                RadioButton radioButton13 = (RadioButton) solverView.findViewById(R.id.FridrichRadio);
                // The preset mirrors AppSettings.advancedSolver: the chosen option's radio is
                // checked and its container uses the selected background, while the other option
                // gets the plain one.
                if (AppSettings.advancedSolver) {
                    ((RadioButton) solverView.findViewById(R.id.AdvancedRadio)).setChecked(true);
                    radioButton12.setChecked(true);
                    radioButton13.setChecked(false);
                    linearLayout.setBackgroundResource(R.drawable.container_selected_bg);
                    linearLayout2.setBackgroundResource(R.drawable.container_bg);
                } else {
                    ((RadioButton) solverView.findViewById(R.id.FridrichRadio)).setChecked(false);
                    radioButton12.setChecked(false);
                    radioButton13.setChecked(true);
                    linearLayout.setBackgroundResource(R.drawable.container_bg);
                    linearLayout2.setBackgroundResource(R.drawable.container_selected_bg);
                }
                SettingsActivity settingsActivity3 = activity;
                RadioButton radioButton14 = radioButton13;
                LinearLayout linearLayout3 = linearLayout2;
                RadioButton radioButton15 = radioButton12;
                LinearLayout linearLayout4 = linearLayout;
                // Index 0 belongs to the advanced option and index 1 to the Fridrich option. Each
                // listener is set on both the radio button and its container, and both listeners
                // receive all four views.
                SolverChoiceClickListener solverChoiceClickListener = new SolverChoiceClickListener(settingsActivity3, radioButton15, radioButton14, linearLayout4, linearLayout3, 0);
                SolverChoiceClickListener solverChoiceClickListener2 = new SolverChoiceClickListener(settingsActivity3, radioButton15, radioButton14, linearLayout4, linearLayout3, 1);
                radioButton15.setOnClickListener(solverChoiceClickListener);
                linearLayout4.setOnClickListener(solverChoiceClickListener);
                radioButton14.setOnClickListener(solverChoiceClickListener2);
                linearLayout3.setOnClickListener(solverChoiceClickListener2);
                TextView textView15 = (TextView) solverView.findViewById(R.id.CloseButton);
                CubeHelper.applyFont(activity, textView15, 13, true);
                textView15.setOnClickListener(new FeedbackClickListener(activity, solverDialog, 3));
                if (!activity.isFinishing()) {
                    solverDialog.show();
                    return;
                }
                return;
            case 7:
                activity.startActivity(new Intent(activity, PaletteSettings.class));
                return;
            case 8:
                // Translation help alert with two buttons, each a FeedbackClickListener on this
                // dialog with its own index, 5 and 6.
                View translationView = LayoutInflater.from(activity).inflate(R.layout.translation_help_alert, null);
                AlertDialog.Builder builder6 = new AlertDialog.Builder(activity);
                builder6.setView(translationView);
                AlertDialog translationDialog = builder6.create();
                translationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                CubeHelper.applyFont(activity, (TextView) translationView.findViewById(R.id.Tit), 20, true);
                CubeHelper.applyFont(activity, (TextView) translationView.findViewById(R.id.Message), 14, true);
                TextView textView18 = (TextView) translationView.findViewById(R.id.Butt1);
                CubeHelper.applyFont(activity, textView18, 13, true);
                textView18.setOnClickListener(new FeedbackClickListener(activity, translationDialog, 5));
                TextView textView19 = (TextView) translationView.findViewById(R.id.Butt2);
                CubeHelper.applyFont(activity, textView19, 13, true);
                textView19.setOnClickListener(new FeedbackClickListener(activity, translationDialog, 6));
                if (!activity.isFinishing()) {
                    translationDialog.show();
                    return;
                }
                return;
            case 9:
                // While the speed is 85, the value that checks the quick option, the strip switch
                // is left alone and a toast is shown instead. Otherwise the tap inverts the
                // switch, which fires any change listener the activity has attached to it.
                if (AppSettings.vCubeSpeed == 85) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_quick), Toast.LENGTH_LONG).show();
                    return;
                }
                Switch stripSwitch = activity.stripSwitch;
                stripSwitch.setChecked(!stripSwitch.isChecked());
                return;
            case 10:
                activity.startActivity(new Intent(activity, BillingActivity.class));
                return;
            case 11:
                try {
                    // Opens the store page through the market scheme. If no activity handles it,
                    // ActivityNotFoundException sends control to a second store page, and a
                    // failure there is only logged; both paths return.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=app.example.cubex")));
                    return;
                } catch (ActivityNotFoundException e2) {
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.bdapps.magiccube")));
                    } catch (ActivityNotFoundException e3) {
                        e3.printStackTrace();
                    }
                    return;
                }
            case 12:
                // Opens the pattern screen with the same fixed cube string as both target and
                // start state, plus true flags under the keys To, GotoCust and FromSettings.
                Intent intent2 = new Intent(activity, PreDefinedPatterns.class);
                intent2.putExtra("ToState", "ssssgssssssssossssssssbssssssssrssssssssysssssssswssss");
                intent2.putExtra("FromState", "ssssgssssssssossssssssbssssssssrssssssssysssssssswssss");
                intent2.putExtra("To", true);
                intent2.putExtra("GotoCust", true);
                intent2.putExtra("FromSettings", true);
                activity.startActivity(intent2);
                return;
            case 13:
                // Help is opened with the extra Line set to start; the palette, billing and about
                // rows open their activities with no extras.
                activity.startActivity(new Intent(activity, Help.class).putExtra("Line", "start"));
                return;
            case 14:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                return;
            default:
                // The default branch covers every index outside 0 to 14. The follow switch is
                // inverted only while the custom colour scheme is on; otherwise a toast with the
                // cust_first string is shown and the switch is left unchanged.
                if (!AppSettings.customColorScheme) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.cust_first), Toast.LENGTH_LONG).show();
                    return;
                }
                Switch followSwitch = activity.followSwitch;
                followSwitch.setChecked(!followSwitch.isChecked());
                return;
        }
    }
}
