/*
 * Handles clicks on popup-menu items for four screens, chosen by the kind code fixed at
 * construction: 0 is the camera input screen, 1 the pattern solver, 2 the solve screen, and any
 * other value the virtual cube screen. Each branch casts the stored target to that screen's
 * activity class and then switches on the clicked item's id. A handled item changes state on the
 * target, builds and shows a dialog from an inflated layout, or starts another activity with
 * extras and sometimes finishes the current one. Kind and target must match, or the first click
 * throws a ClassCastException at the cast.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.msydapps.mofang.R;
import com.msydapps.mofang.SplashActivity;

import cytanex.cubex.ui.CameraInput;
import cytanex.cubex.ui.Help;
import cytanex.cubex.ui.ManualInput;
import cytanex.cubex.ui.PaletteSettings;
import cytanex.cubex.ui.PatternSolver;
import cytanex.cubex.ui.PreDefinedPatterns;
import cytanex.cubex.ui.SettingsActivity;
import cytanex.cubex.ui.SolveHistory;
import cytanex.cubex.ui.SolveUI;
import cytanex.cubex.ui.VCube;

import app.cube.CubeWebClient;
import app.cube.Defaults;
import app.cube.SharedState;
import app.ui.async.PatternLayoutTask;

import storage.SettingsStore;
import text.TextWatcherAction;

import java.util.Objects;
import java.util.Random;
import compat.ContextExecutors;

/**
 * One instance serves a single popup menu. All branching happens inside onMenuItemClick, and the
 * two final fields are its only state.
 */
public final class MenuClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Selects the branch of onMenuItemClick. Only 0, 1 and 2 have their own branches, and every
     * other value goes to the virtual cube branch.
     */
    public final int kind;
    /**
     * The activity the listener acts on. Each branch casts it to the class that kind implies, and
     * nothing here checks that the two agree.
     */
    public final e.n_2 target;

    /**
     * Stores both arguments unchecked. A wrong pairing shows up only when an item is clicked.
     */
    public MenuClickListener(e.n_2 baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem _ayItem) {
        // Set by the branches that navigate. It is read after their if-chains, where the activity
        // is started, and in some branches finished.
        Intent viewHelpIntent;
        // Reused for different jobs: the new cube state string in kind 1, the toast text for
        // blocked actions, and the "Line" extra for settings and help.
        String valueToPut;
        switch (kind) {
            case 0 -> {
                CameraInput cameraInput = (CameraInput) target;

                int itemId = _ayItem.getItemId();
                // Only ToggleFlash changes the torch without leaving the screen. Every other
                // navigating item turns the torch off first.
                if (itemId == R.id.ToggleFlash) {
                    w.CameraSession cameraSession = cameraInput.camera;

                    // The flash is flipped only when cameraSession.info().hasFlash() is true. Otherwise
                    // flashOn is left alone and a toast is shown.
                    if (cameraSession.info().hasFlash()) {
                        // The field is flipped before enableTorch reads it, so the torch is told
                        // the new value. For example, if sessionActive was false, the torch is
                        // switched on.
                        cameraInput.sessionActive = !cameraInput.sessionActive;
                        w.CameraSession cameraSession2 = cameraInput.camera;

                        cameraSession2.control().enableTorch(cameraInput.sessionActive);

                        return true;
                    }
                    // Reached only when the camera reports no flash. The click is still consumed.
                    Toast.makeText(cameraInput, cameraInput.getString(R.string.flash_support), Toast.LENGTH_SHORT).show();
                    return true;
                } else if (itemId == R.id.CalibrateLaunch) {
                    // If flashOn is set, it is flipped back and pushed to the session before this
                    // activity finishes. That happens only when the same hasFlash() check passes.
                    if (cameraInput.sessionActive) {
                        w.CameraSession cameraSession3 = cameraInput.camera;

                        if (cameraSession3.info().hasFlash()) {
                            cameraInput.sessionActive = !cameraInput.sessionActive;
                            w.CameraSession cameraSession4 = cameraInput.camera;

                            cameraSession4.control().enableTorch(cameraInput.sessionActive);
                        }
                    }
                    // Opens palette settings with "Pop" and "ThrowBack" set. Starting it and
                    // finishing this screen happen after the if-chain.
                    viewHelpIntent = new Intent(cameraInput, PaletteSettings.class);
                    viewHelpIntent.putExtra("Pop", true);
                    viewHelpIntent.putExtra("ThrowBack", true);
                } else if (itemId != R.id.CalibrateSettingsLaunch) {
                    if (itemId == R.id.RestartCameraInput) {
                        // A restart sets stateName back to "GREEN", slides both views back to x =
                        // 0 over 500 ms, then clears flags through resetFlags.
                        cameraInput.stateName = "GREEN";

                        View view1 = cameraInput.layout;
                        // A ViewPropertyAnimator starts by itself on the next frame, so no start
                        // call is needed.
                        view1.animate().x(0.0F).setDuration(500L);
                        View view2 = cameraInput.scanFaceCup;
                        view2.animate().x(0.0F).setDuration(500L);

                        cameraInput.resetFlags();
                        return true;
                    }
                    // CamIPHelp only calls actualColor(false). Any other id falls through and
                    // still returns true.
                    if (itemId == R.id.CamIPHelp) {
                        cameraInput.actualColor(false);
                    }
                    return true;
                } else {
                    // The same check-and-toggle as in CalibrateLaunch turns the torch off before
                    // this screen finishes.
                    if (cameraInput.sessionActive) {
                        w.CameraSession cameraSession5 = cameraInput.camera;

                        if (cameraSession5.info().hasFlash()) {
                            cameraInput.sessionActive = !cameraInput.sessionActive;
                            w.CameraSession cameraSession6 = cameraInput.camera;

                            cameraSession6.control().enableTorch(cameraInput.sessionActive);
                        }
                    }
                    viewHelpIntent = new Intent(cameraInput, PaletteSettings.class);
                    // isFrom is tested before isTo, so when both are set only "From" is added. In
                    // either case ToState and FromState are copied from the intent that opened
                    // this screen and passed on.
                    if (cameraInput.isFrom) {
                        viewHelpIntent.putExtra("ToState", cameraInput.getIntent().getStringExtra("ToState")).putExtra("FromState", cameraInput.getIntent().getStringExtra("FromState")).putExtra("From", true);
                    } else if (cameraInput.isTo) {
                        viewHelpIntent.putExtra("ToState", cameraInput.getIntent().getStringExtra("ToState")).putExtra("FromState", cameraInput.getIntent().getStringExtra("FromState")).putExtra("To", true);
                    } else {
                        // With neither flag set, the settings screen gets only "ThrowBack".
                        viewHelpIntent.putExtra("ThrowBack", true);
                    }
                }
                // Starting the next activity and then finishing this one removes the camera screen
                // from the back stack.
                cameraInput.startActivity(viewHelpIntent);
                cameraInput.finish();
                return true;
            }
            case 1 -> {
                PatternSolver patternSolver = (PatternSolver) target;

                int itemId2 = _ayItem.getItemId();
                // PreDefined, tManIP and a granted tCamIP all only pick a target class. The shared
                // startActivity call after the chain adds the extras and finishes this screen.
                if (itemId2 == R.id.PreDefined) {
                    viewHelpIntent = new Intent(patternSolver, PreDefinedPatterns.class);
                } else if (itemId2 == R.id.tManIP) {
                    viewHelpIntent = new Intent(patternSolver, ManualInput.class);
                } else if (itemId2 == R.id.tCamIP) {
                    // Android's PERMISSION_GRANTED is 0, so any other result means the camera is
                    // not yet allowed. The code then requests it with request code 2, calls the
                    // splash helper and stays on this screen.
                    if (ContextExecutors.checkPermission(patternSolver, "android.permission.CAMERA") != 0) {
                        patternSolver.requestCameraPermission(2);
                        SplashActivity.OpenPermissionActivity();
                        return true;
                    } else {
                        viewHelpIntent = new Intent(patternSolver, CameraInput.class);
                    }
                } else if (itemId2 == R.id.tSetSolved) {
                    // A 54-character string of nine copies each of six letters. It becomes ToState
                    // and is redrawn through loadStickers(2), with no navigation.
                    valueToPut = "gggggggggooooooooobbbbbbbbbrrrrrrrrryyyyyyyyywwwwwwwww";
                    patternSolver.ToState = valueToPut;
                    patternSolver.loadStickers(2);
                    return true;
                } else if (itemId2 != R.id.tRandom) {
                    // Unknown ids are consumed without any action.
                    return true;
                } else {
                    // Twelve move tokens. random.nextInt(12) picks each with equal chance, so
                    // index 0 gives "R2" and index 11 gives "D".
                    String[] faceArray = {"R2", "U", "F", "L2", "B", "D", "R", "U'", "F", "L", "B'", "D"};
                    // Working state that applyMove changes in place. The finished array becomes
                    // the new ToState.
                    char[] cubeState = "gygrgogwgoyogobowobybobrbwbryrbrgrwryoybygyrywrwbwgwow".toCharArray();

                    // Apply 30 to 80 random moves to the start state
                    Random random = new Random(System.currentTimeMillis());
                    // The generator is seeded from the clock in milliseconds, so two presses in
                    // the same millisecond would give the same scramble. nextInt(51) ranges over
                    // 0..50, so a draw of 7 means 37 moves.
                    int moveCount = random.nextInt(51) + 30;
                    for (int i = 0; i < moveCount; i++) {
                        int randomIndex = random.nextInt(12);
                        PatternSolver.applyMove(faceArray[randomIndex], cubeState);
                    }
                    // Copies the scrambled array into a new String, then redraws it the same way
                    // as tSetSolved.
                    valueToPut = new String(cubeState);
                    patternSolver.ToState = valueToPut;
                    patternSolver.loadStickers(2);
                    return true;
                }
                // All three navigating items send the current ToState and FromState with To set to
                // true, then this screen finishes.
                patternSolver.startActivity(viewHelpIntent.putExtra("ToState", patternSolver.ToState).putExtra("FromState", patternSolver.FromState).putExtra("To", true));
                patternSolver.finish();
                return true;
            }
            case 2 -> {
                SolveUI solveUI = (SolveUI) target;

                int itemId3 = _ayItem.getItemId();
                // Each of the three known items calls into SolveUI or the clipboard and then
                // shares the return true below.
                if (itemId3 == R.id.SetSpeed) {
                    solveUI.showSpeedDialog();
                } else if (itemId3 == R.id.CopyClipSolution) {
                    ((ClipboardManager) solveUI.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Solution", TextUtils.join(" ", solveUI.solutionMoves)));
                    // The clip set just above joins solutionMoves with single spaces under the
                    // label "Solution". For example, moves R, U' and F2 become "R U' F2". This
                    // toast confirms the copy.
                    Toast.makeText(solveUI, solveUI.getResources().getString(R.string.clipboard), Toast.LENGTH_SHORT).show();
                } else if (itemId3 == R.id.SolveHelp) {
                    // Opens the tutor dialog with false as its argument.
                    solveUI.showTutorDialog(false);
                } else {
                    // Unknown ids are not consumed here.
                    return false;
                }
                return true;
            }
            default -> {
                VCube vCube = (VCube) target;

                int itemId4 = _ayItem.getItemId();
                // Zoom acts only while menuOpen is false. Otherwise the click is consumed with no
                // effect.
                if (itemId4 == R.id.Zoom) {
                    if (!vCube.menuOpen) {
                        vCube.toggleSlide();
                    }
                    return true;
                } else if (itemId4 == R.id.ApplyAlgorithm) {
                    // ApplyAlgorithm and ApplyPattern are both blocked while the timer runs or
                    // while a non-null cube controller reports solving. A null controller counts
                    // as idle. The chosen message is shown as a long toast after the inner block.
                    if (vCube.timerRunning) {
                        valueToPut = vCube.getResources().getString(R.string.stop_timer_alg);
                    } else {
                        CubeWebClient cubeWebClient = vCube.cubeController;
                        if (cubeWebClient != null && cubeWebClient.solving) {
                            valueToPut = vCube.getResources().getString(R.string.cube_is_moving);
                        } else {
                            // Inflated with a null root, so the dialog supplies the layout's
                            // parent.
                            View inflate = LayoutInflater.from(vCube).inflate(R.layout.enter_alg_alert, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(vCube);
                            builder.setView(inflate);
                            AlertDialog create = builder.create();
                            // Touching outside the dialog does not dismiss it.
                            create.setCanceledOnTouchOutside(false);
                            Window window = create.getWindow();
                            // ColorDrawable(0) is fully transparent, so only the inflated layout's
                            // own background shows around its content.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            create.show();
                            View findViewById = inflate.findViewById(R.id.ghelp);
                            // The help view uses two separate handlers: a long press goes to
                            // CubeLongPressListener code 0 and a tap to VCubeClickHandler code 4.
                            findViewById.setOnLongClickListener(new CubeLongPressListener(vCube, 0));
                            findViewById.setOnClickListener(new VCubeClickHandler(vCube, 4));

                            View findViewById3 = inflate.findViewById(R.id.CloseButton);
                            // The close button gets the dialog itself so its handler, code 3, can
                            // act on it.
                            findViewById3.setOnClickListener(new VCubeDialogClickListener(vCube, create, 3));
                            // Kept on vCube rather than in a local. The ToggleTimer warning dialog
                            // further down also styles its text with this field.
                            vCube.fontTypeface = Typeface.createFromAsset(vCube.getAssets(), "fonts/Sansation-Regular.ttf");
                            TextView textView = inflate.findViewById(R.id.Tit);
                            // The title is made half the screen width. For example, 1080 px wide
                            // gives 540 px.
                            textView.getLayoutParams().width = (int) (vCube.getResources().getDisplayMetrics().widthPixels * 0.5f);
                            // Every size here is in sp, so it scales with the user's font setting.
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                            textView.setTypeface(vCube.fontTypeface, Typeface.BOLD);

                            TextView textView2 = inflate.findViewById(R.id.BadAlgText);
                            // The BadAlgText label is also handed to the text watcher on the
                            // algorithm field below.
                            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                            textView2.setTypeface(vCube.fontTypeface, Typeface.NORMAL);

                            View findViewById4 = inflate.findViewById(R.id.NameText);
                            EditText editText = (EditText) findViewById4;
                            // Filters run in array order. Input is cut to 120 characters, and
                            // letters are upper-cased as they are typed or pasted.
                            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120), new InputFilter.AllCaps()});
                            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                            editText.setTypeface(vCube.fontTypeface, Typeface.BOLD);
                            // Each edit of the algorithm text goes to TextWatcherAction with mode
                            // 2 and the BadAlgText label.
                            editText.addTextChangedListener(new TextWatcherAction(2, textView2));

                            TextView findViewById6 = inflate.findViewById(R.id.Butt1);
                            findViewById6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                            findViewById6.setTypeface(vCube.fontTypeface, Typeface.BOLD);
                            // Butt1 gets the dialog with handler code 4.
                            findViewById6.setOnClickListener(new VCubeDialogClickListener(vCube, create, 4));

                            View findViewById7 = inflate.findViewById(R.id.TimesText);
                            EditText editText2 = (EditText) findViewById7;
                            editText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                            editText2.setTypeface(vCube.fontTypeface, Typeface.BOLD);

                            TextView findViewById2 = inflate.findViewById(R.id.timeslabel);
                            findViewById2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                            findViewById2.setTypeface(vCube.fontTypeface, Typeface.BOLD);

                            View findViewById8 = inflate.findViewById(R.id.TimesCheck);
                            CheckBox checkBox = (CheckBox) findViewById8;
                            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                            checkBox.setTypeface(vCube.fontTypeface, Typeface.BOLD);

                            // The repeat-count field and its label are tied to the checkbox
                            // through this listener.
                            checkBox.setOnCheckedChangeListener(new VisibilityToggleListener(editText2, findViewById2));

                            TextView findViewById9 = inflate.findViewById(R.id.Butt2);
                            findViewById9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                            findViewById9.setTypeface(vCube.fontTypeface, Typeface.BOLD);
                            // Butt2 gets every input the dialog collects: the algorithm text, the
                            // checkbox, the repeat count, the error label and the dialog itself.
                            findViewById9.setOnClickListener(new DialogClickListener(editText, vCube, checkBox, editText2, textView2, create));
                            // Returns here so the blocked-action toast below is never shown after
                            // the dialog opens.
                            return true;
                        }
                    }
                    // Reached only when the timer is running or the cube is moving.
                    Toast.makeText(vCube, valueToPut, Toast.LENGTH_LONG).show();
                } else if (itemId4 == R.id.ApplyPattern) {
                    if (vCube.timerRunning) {
                        valueToPut = vCube.getResources().getString(R.string.stop_timer_pat);
                    } else {
                        CubeWebClient cubeWebClient2 = vCube.cubeController;
                        if (cubeWebClient2 != null && cubeWebClient2.solving) {
                            valueToPut = vCube.getResources().getString(R.string.cube_is_moving);
                        } else {
                            // Loaded once for the fixed entries and tab labels. Each saved row
                            // below loads the same asset again.
                            Typeface boldTypeface = Typeface.createFromAsset(vCube.getAssets(), "fonts/Sansation-Bold.ttf");
                            View inflate2 = vCube.getLayoutInflater().inflate(R.layout.pattern_selector, null);
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(vCube);
                            builder2.setView(inflate2);
                            // Stored on vCube instead of a local, so code outside this method can
                            // reach the same dialog.
                            vCube.customPatternDialog = builder2.create();
                            Dialog alertDialog = vCube.customPatternDialog;
                            if (alertDialog != null) {
                                alertDialog.setCanceledOnTouchOutside(false);
                            }
                            Window window2 = vCube.customPatternDialog != null ? vCube.customPatternDialog.getWindow() : null;
                            // Dialog windows animate with the DialogAnimation style.
                            window2.setWindowAnimations(R.style.DialogAnimation);
                            Window window3 = vCube.customPatternDialog != null ? vCube.customPatternDialog.getWindow() : null;
                            window3.setBackgroundDrawable(new ColorDrawable(0));
                            TextView findViewById10 = inflate2.findViewById(R.id.Tit);
                            findViewById10.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                            findViewById10.setTypeface(Typeface.DEFAULT_BOLD);
                            View findViewById11 = inflate2.findViewById(R.id.CloseButton);
                            findViewById11.setOnClickListener(new VCubeClickHandler(vCube, 5));
                            View findViewById12 = inflate2.findViewById(R.id.AyHolderToAnimate);
                            LinearLayout linearLayout = (LinearLayout) findViewById12;
                            // post queues the task on the UI thread, so it runs only after this
                            // click handler returns.
                            linearLayout.post(new ViewAnimationTask(linearLayout, 1));
                            ImageView imageView = inflate2.findViewById(R.id.PreDefImg);
                            ImageView imageView2 = inflate2.findViewById(R.id.CustImg);
                            View findViewById13 = inflate2.findViewById(R.id.dynamicContent);
                            LinearLayout linearLayout2 = (LinearLayout) findViewById13;
                            // Posted like the animation above. The task therefore runs after the
                            // loop below has filled linearLayout2 with the saved rows.
                            View findViewById14 = inflate2.findViewById(R.id.scrollView2);
                            ((ScrollView) findViewById14).post(new PatternLayoutTask(vCube, boldTypeface, (ScrollView) findViewById14, linearLayout2, 7));
                            TextView textView3 = inflate2.findViewById(R.id.PreDefTxt);
                            textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
                            textView3.setTypeface(boldTypeface, Typeface.BOLD);

                            TextView textView4 = inflate2.findViewById(R.id.CustTxt);
                            textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
                            textView4.setTypeface(boldTypeface, Typeface.BOLD);

                            View findViewById15 = inflate2.findViewById(R.id.SelectPreDefinedFragment);
                            LinearLayout linearLayout3 = (LinearLayout) findViewById15;
                            View findViewById16 = inflate2.findViewById(R.id.SelectCustFragment);
                            LinearLayout linearLayout4 = (LinearLayout) findViewById16;
                            // Two tab listeners, one per tab. The last two arguments swap order
                            // between them, so each gets its own tab first and the other tab
                            // second.
                            linearLayout3.setOnClickListener(new ModeSwitchClickListener((LinearLayout) findViewById12, textView4, textView3, imageView, imageView2, linearLayout3, linearLayout4));
                            linearLayout4.setOnClickListener(new PageSwitchClickListener((LinearLayout) findViewById12, (ScrollView) findViewById14, textView4, textView3, imageView, imageView2, linearLayout4, linearLayout3));
                            View findViewById17 = inflate2.findViewById(R.id.AyshuKushumbi);
                            ViewGroup viewGroup = (ViewGroup) findViewById17;
                            // Every second child is a pattern entry
                            for (int i2 = 0; i2 < viewGroup.getChildCount(); i2 += 2) {
                                // The tag is the child's index in the group, not a running count.
                                // For example, the third entry gets tag 4.
                                View childAt = viewGroup.getChildAt(i2);
                                childAt.setTag(Integer.valueOf(i2));
                                childAt.setOnClickListener(new VCubeClickHandler(vCube, 6));
                                childAt.setOnLongClickListener(new CubeLongPressListener(vCube, 4));
                                if (childAt instanceof LinearLayout) {
                                    // At most three children are checked. getChildAt returns null
                                    // past the end, and null fails the instanceof test, so shorter
                                    // rows are fine.
                                    for (int i3 = 0; i3 < 3; i3++) {
                                        View childAt2 = ((LinearLayout) childAt).getChildAt(i3);
                                        if (childAt2 instanceof TextView) {
                                            TextView textView5 = (TextView) childAt2;
                                            // The hints "cnt" and "nme" mark which text to style,
                                            // at 13 sp and 14 sp. Any other TextView skips the
                                            // font change through continue.
                                            if (Objects.equals(textView5.getHint(), "cnt")) {
                                                textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                                            } else if (Objects.equals(textView5.getHint(), "nme")) {
                                                textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                                            } else {
                                                continue;
                                            }
                                            textView5.setTypeface(boldTypeface, Typeface.BOLD);
                                        }
                                    }
                                }
                            }
                            // Builds one row per saved entry. undoList, solutionList and redoList
                            // are all read at the same index, so each must hold at least
                            // solveCount entries. redoList is the only one patched when an entry
                            // is bad.
                            int countToDisplay = SharedState.solveCount;
                            for (int idx2 = 0; idx2 < countToDisplay; idx2++) {
                                View patternItemView = LayoutInflater.from(vCube).inflate(R.layout.saved_pattern_item, null);

                                View patternRow = patternItemView.findViewById(R.id.Thakkudu);
                                LinearLayout linearLayout5 = (LinearLayout) patternRow;
                                // Drops the seventh child of the inflated row.
                                linearLayout5.removeViewAt(6);

                                TextView findViewById2 = patternItemView.findViewById(R.id.Count);
                                TextView findViewById111 = patternItemView.findViewById(R.id.Title);
                                // These tags count up 0, 1, 2, unlike the even-numbered tags on
                                // the fixed entries above.
                                linearLayout5.setTag(idx2);
                                // The row's content description is its undoList string with "Nova"
                                // appended.
                                linearLayout5.setContentDescription(SharedState.undoList.get(idx2) + "Nova");

                                linearLayout5.setOnClickListener(new VCubeClickHandler(vCube, 7));
                                linearLayout5.setOnLongClickListener(new CubeLongPressListener(vCube, 5));
                                TextView el2 = findViewById2;
                                el2.setTypeface(Typeface.createFromAsset(vCube.getAssets(), "fonts/Sansation-Bold.ttf"), Typeface.BOLD);
                                el2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                                // Numbering starts at one, so idx2 0 is shown as "1. ".
                                el2.setText(String.valueOf(idx2 + 1) + ". ");
                                TextView el = findViewById111;
                                el.setTypeface(Typeface.createFromAsset(vCube.getAssets(), "fonts/Sansation-Bold.ttf"), Typeface.BOLD);
                                el.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                                el.setText(SharedState.solutionList.get(idx2));
                                // If the redoList entry is missing or not a number,
                                // timesSolvedSaved stays 0, "0" becomes the entry at idx2 and the
                                // store is saved.
                                int timesSolvedSaved = 0;
                                try {
                                    String str = SharedState.redoList.get(idx2);
                                    // Any failure, whether from a short list or from text that is
                                    // not a number, lands in the catch with timesSolvedSaved still
                                    // 0.
                                    timesSolvedSaved = Integer.parseInt(str);
                                } catch (Exception unused) {
                                    // A bad entry is replaced in place. When the list has no entry
                                    // at that index, a new one is appended.
                                    if (SharedState.redoList.size() > idx2) SharedState.redoList.set(idx2, "0"); else SharedState.redoList.add("0");
                                    try {
                                        // Store errors are only printed, so the row is still
                                        // drawn.
                                        SettingsStore.resetStore(vCube);
                                    } catch (Exception exc) {
                                        exc.printStackTrace();
                                    }
                                }
                                // Preview the nine stickers of the saved face
                                View findViewById19 = patternItemView.findViewById(R.id.Piece1);
                                ImageView p1 = (ImageView) findViewById19;
                                // Each of the nine squares reads undoList at 9 × timesSolvedSaved
                                // plus its position. For example, 2 reads characters 18 to 26, and
                                // 0 reads characters 0 to 8.
                                p1.setBackgroundColor(VCube.colorForFace(SharedState.undoList.get(idx2).charAt((9 * timesSolvedSaved) + 0)));
                                View findViewById201 = patternItemView.findViewById(R.id.Piece2);
                                ((ImageView) findViewById201).setBackgroundColor(VCube.colorForFace(SharedState.undoList.get(idx2).charAt((9 * timesSolvedSaved) + 1)));
                                View findViewById21 = patternItemView.findViewById(R.id.Piece3);
                                ((ImageView) findViewById21).setBackgroundColor(VCube.colorForFace(SharedState.undoList.get(idx2).charAt((9 * timesSolvedSaved) + 2)));
                                View findViewById22 = patternItemView.findViewById(R.id.Piece4);
                                ((ImageView) findViewById22).setBackgroundColor(VCube.colorForFace(SharedState.undoList.get(idx2).charAt((9 * timesSolvedSaved) + 3)));
                                View findViewById23 = patternItemView.findViewById(R.id.Piece5);
                                ((ImageView) findViewById23).setBackgroundColor(VCube.colorForFace(SharedState.undoList.get(idx2).charAt((9 * timesSolvedSaved) + 4)));
                                View findViewById24 = patternItemView.findViewById(R.id.Piece6);
                                ((ImageView) findViewById24).setBackgroundColor(VCube.colorForFace(SharedState.undoList.get(idx2).charAt((9 * timesSolvedSaved) + 5)));
                                View findViewById25 = patternItemView.findViewById(R.id.Piece7);
                                ((ImageView) findViewById25).setBackgroundColor(VCube.colorForFace(SharedState.undoList.get(idx2).charAt((9 * timesSolvedSaved) + 6)));
                                View findViewById26 = patternItemView.findViewById(R.id.Piece8);
                                ((ImageView) findViewById26).setBackgroundColor(VCube.colorForFace(SharedState.undoList.get(idx2).charAt((9 * timesSolvedSaved) + 7)));
                                View findViewById27 = patternItemView.findViewById(R.id.Piece9);
                                ((ImageView) findViewById27).setBackgroundColor(VCube.colorForFace(SharedState.undoList.get(idx2).charAt((9 * timesSolvedSaved) + 8)));
                                // Each finished row goes into the dynamicContent container.
                                linearLayout2.addView(patternItemView);
                            }
                            // Showing a dialog for an activity that is finishing can fail, so the
                            // dialog is shown only while vCube is alive.
                            if (!vCube.isFinishing() && vCube.customPatternDialog != null) {
                                vCube.customPatternDialog.show();
                            }
                            return true;
                        }
                    }
                    Toast.makeText(vCube, valueToPut, Toast.LENGTH_LONG).show();
                } else if (itemId4 == R.id.SaveToPatterns) {
                    // Saving is handed to the shared executor as CubeActionRunnable code 26, so
                    // this handler does not wait for it.
                    Defaults.executor.execute(new CubeActionRunnable(vCube, 26));
                } else if (itemId4 == R.id.ToggleTimer) {
                    // While the timer runs, a confirmation dialog is shown first: Butt1 closes it
                    // (code 0) and Butt2 disables the timer (code 1). Without a running timer,
                    // animateZoom is called directly.
                    if (vCube.timerRunning) {
                        View inflate3 = vCube.getLayoutInflater().inflate(R.layout.invalid_cam_input_alert, null);
                        AlertDialog.Builder builder3 = new AlertDialog.Builder(vCube);
                        builder3.setView(inflate3);
                        AlertDialog create4 = builder3.create();
                        Window window4 = create4.getWindow();
                        window4.setBackgroundDrawable(new ColorDrawable(0));

                        TextView textView6 = inflate3.findViewById(R.id.Tit);
                        textView6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                        textView6.setTypeface(vCube.fontTypeface, Typeface.BOLD);

                        textView6.setText(vCube.getResources().getString(R.string.warning));
                        TextView textView7 = inflate3.findViewById(R.id.Message);
                        textView7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                        textView7.setTypeface(vCube.fontTypeface, Typeface.BOLD);

                        textView7.setText(vCube.getResources().getString(R.string.will_stop));
                        TextView textView8 = inflate3.findViewById(R.id.Butt1);
                        textView8.setText(vCube.getResources().getString(R.string.close));
                        textView8.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                        textView8.setTypeface(vCube.fontTypeface, Typeface.BOLD);
                        textView8.setOnClickListener(new VCubeDialogClickListener(vCube, create4, 0));
                        TextView textView9 = inflate3.findViewById(R.id.Butt2);
                        textView9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                        textView9.setTypeface(vCube.fontTypeface, Typeface.BOLD);

                        textView9.setText(vCube.getResources().getString(R.string.disable_timer));
                        textView9.setOnClickListener(new VCubeDialogClickListener(vCube, create4, 1));
                        // Skips showing the warning when vCube is finishing.
                        if (!vCube.isFinishing()) {
                            create4.show();
                        }
                    } else {
                        vCube.animateZoom();
                    }
                } else if (itemId4 == R.id.SolveHistory) {
                    // Opens the solve history without finishing vCube, unlike the camera and
                    // pattern screens.
                    viewHelpIntent = new Intent(vCube, SolveHistory.class);
                    vCube.startActivity(viewHelpIntent);
                } else {
                    // Settings and help share one startActivity call and differ only in the class
                    // and the "Line" extra, "vsettings" or "vcube".
                    if (itemId4 == R.id.VSettings) {
                        viewHelpIntent = new Intent(vCube, SettingsActivity.class);
                        valueToPut = "vsettings";
                    } else if (itemId4 == R.id.VCubeHelp) {
                        viewHelpIntent = new Intent(vCube, Help.class);
                        valueToPut = "vcube";
                    } else {
                        // Unknown ids are not consumed.
                        return false;
                    }
                    vCube.startActivity(viewHelpIntent.putExtra("Line", valueToPut));
                }
                return true;
            }
        }
    }
}
