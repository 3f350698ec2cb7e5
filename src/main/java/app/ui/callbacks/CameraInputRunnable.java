/*
 * Runs one of many actions on a CameraInput screen, chosen by the caseId fixed at construction, so
 * one class can back many posted or scheduled jobs. Case 1 drives the face-scanning sequence. It
 * steps stateName from GREEN through ORANGE, BLUE, RED and YELLOW to WHITE, sliding a strip of
 * face pages and a tray marker. On WHITE it either shows a one-time solved notice or starts a
 * background solve. Case 2 sizes the camera grid, face panels and tray from measured views, and
 * cases 5 and up tint single sticker cells; every case reads and writes state held on the
 * CameraInput instance.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.colorutil.ColorUtils;
import app.cube.AnimationFlagListener;
import app.cube.CubeHelper;
import app.cube.Defaults;
import cache.CacheEntry;
import compat.ContextExecutors;
import cytanex.cubex.ui.CameraInput;
import solver.CubeConstants;
import solver.CubeState;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import settings.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;

public final class CameraInputRunnable implements Runnable {
    /**
     * Selects the branch taken by run(). Any value not listed, including negative ones, falls to
     * the default branch, which tints cell36.
     */
    public final int caseId;
    /**
     * The screen every branch acts on. Each branch first passes it to
     * Intrinsics.checkParameterIsNotNull, which throws if it is null.
     */
    public final CameraInput cameraInput;

    /**
     * Both values are stored as given. Nothing checks i5 here, so a wrong id only shows when run()
     * reaches the default branch.
     */
    public CameraInputRunnable(CameraInput cameraInput, int i5) {
        this.caseId = i5;
        this.cameraInput = cameraInput;
    }

    @Override
    public final void run() {
        int i5 = this.caseId;
        CameraInput cameraInput = this.cameraInput;
        switch (i5) {
            case 0: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                // Hands control to the activity's own back handling, as a press of the back key
                // would.
                cameraInput.onBackPressed();
                return;
            }
            case 1: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                // A tap while the colour popup is open only closes the popup; the scan sequence
                // does not advance on that run.
                PopupWindow popupWindow = cameraInput.colorPopup;
                if (popupWindow != null && popupWindow.isShowing()) {
                    PopupWindow popupWindow2 = cameraInput.colorPopup;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                    return;
                }
                // While arListen reports an animation in progress, the whole step is skipped and
                // stateName stays as it was. Nothing is queued, so a tap in that window is simply
                // lost.
                AnimationFlagListener animationFlagListener = cameraInput.arListen;
                if (animationFlagListener == null || !animationFlagListener.animating) {
                    String str2 = cameraInput.stateName;
                    // face to scan next
                    String str = "YELLOW";
                    // Each face branch slides layout to the absolute x = -k * screen width, where
                    // k is the page of the next face, and moves scanFaceCup right by its own
                    // width. Example on a 1080 px wide screen: from BLUE, layout goes to x = -3240
                    // and stateName becomes RED. ViewPropertyAnimator starts these 500 ms
                    // animations by itself. stateName must not be null, since a switch on a null
                    // String throws NullPointerException.
                    switch (str2) {
                        case "ORANGE": {
                            View layout = cameraInput.layout;
                            Intrinsics.checkNotNull(layout);
                            // ORANGE moves the strip to page 2 and hands over to BLUE.
                            layout.animate().x(-2 * cameraInput.getResources().getDisplayMetrics().widthPixels)
                                    .setDuration(500);
                            View cup = cameraInput.scanFaceCup;
                            Intrinsics.checkNotNull(cup);
                            ViewPropertyAnimator animate2 = cup.animate();
                            View cup2 = cameraInput.scanFaceCup;
                            Intrinsics.checkNotNull(cup2);
                            animate2.xBy(cup2.getWidth()).setDuration(500);
                            str = "BLUE";
                            break;
                        }
                        // YELLOW moves the strip to page 5, the last one. The next run then takes
                        // the WHITE branch.
                        case "YELLOW": {
                            View layout = cameraInput.layout;
                            Intrinsics.checkNotNull(layout);
                            layout.animate().x(-5 * cameraInput.getResources().getDisplayMetrics().widthPixels)
                                    .setDuration(500);
                            View cup = cameraInput.scanFaceCup;
                            Intrinsics.checkNotNull(cup);
                            ViewPropertyAnimator animate4 = cup.animate();
                            View cup2 = cameraInput.scanFaceCup;
                            Intrinsics.checkNotNull(cup2);
                            animate4.xBy(cup2.getWidth()).setDuration(500);
                            str = "WHITE";
                            break;
                        }
                        // There is no assignment here, so str keeps its initial YELLOW: RED
                        // advances to YELLOW while the layout moves to page 4.
                        case "RED": {
                            View layout = cameraInput.layout;
                            Intrinsics.checkNotNull(layout);
                            layout.animate().x(-4 * cameraInput.getResources().getDisplayMetrics().widthPixels)
                                    .setDuration(500);
                            View cup = cameraInput.scanFaceCup;
                            Intrinsics.checkNotNull(cup);
                            ViewPropertyAnimator animate6 = cup.animate();
                            View cup2 = cameraInput.scanFaceCup;
                            Intrinsics.checkNotNull(cup2);
                            animate6.xBy(cup2.getWidth()).setDuration(500);
                            break;
                        }
                        case "BLUE": {
                            View layout = cameraInput.layout;
                            Intrinsics.checkNotNull(layout);
                            layout.animate().x(-3 * cameraInput.getResources().getDisplayMetrics().widthPixels)
                                    .setDuration(500);
                            View cup = cameraInput.scanFaceCup;
                            Intrinsics.checkNotNull(cup);
                            ViewPropertyAnimator animate10 = cup.animate();
                            View cup2 = cameraInput.scanFaceCup;
                            Intrinsics.checkNotNull(cup2);
                            animate10.xBy(cup2.getWidth()).setDuration(500);
                            str = "RED";
                            break;
                        }
                        // This is the first slide, to page 1. The layout x is absolute, but the
                        // cup moves relatively with xBy, so the cup's place depends on how many
                        // steps have run.
                        case "GREEN": {
                            View layout = cameraInput.layout;
                            Intrinsics.checkNotNull(layout);
                            layout.animate().x(-cameraInput.getResources().getDisplayMetrics().widthPixels)
                                    .setDuration(500);
                            View cup = cameraInput.scanFaceCup;
                            Intrinsics.checkNotNull(cup);
                            ViewPropertyAnimator animate8 = cup.animate();
                            View cup2 = cameraInput.scanFaceCup;
                            Intrinsics.checkNotNull(cup2);
                            animate8.xBy(cup2.getWidth()).setDuration(500);
                            str = "ORANGE";
                            break;
                        }
                        case "WHITE": {
                            // A From or To pattern scan takes a solved cube without the dialog, and
                            // the mode is also passed on to the solve task.
                            boolean isBusy = cameraInput.isFrom || cameraInput.isTo;
                            // A scan that already equals CubeConstants.SOLVED, in a session that
                            // is neither From/To nor isNew, gets the solved notice instead of a
                            // solve task.
                            if (Arrays.equals(cameraInput.cellStates, CubeConstants.SOLVED) && !isBusy
                                    && !cameraInput.isNew) {
                                // solvedDialogShown keeps the notice to one showing until the flag
                                // is cleared elsewhere. A repeat run returns before stateName is
                                // written, which leaves it at WHITE anyway.
                                if (cameraInput.solvedDialogShown) {
                                    return;
                                }
                                cameraInput.solvedDialogShown = true;
                                // The view is inflated with a null parent, so the root's layout
                                // parameters from solved_alert are not applied by the inflater.
                                View inflate = cameraInput.getLayoutInflater().inflate(R.layout.solved_alert, null);
                                AlertDialog.Builder builder = new AlertDialog.Builder(cameraInput);
                                builder.setCancelable(false);
                                builder.setView(inflate);
                                final AlertDialog create = builder.create();
                                Window window = create.getWindow();
                                if (window != null) {
                                    // Colour 0 is fully transparent, so only the inflated view's
                                    // own background shows instead of the default dialog frame.
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                TextView textView = (TextView) inflate.findViewById(R.id.Tit);
                                // The second setTypeface call decides the final style.
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                                textView.setTypeface(cameraInput.typeface);
                                textView.setTypeface(cameraInput.typeface, Typeface.BOLD);
                                TextView textView2 = (TextView) inflate.findViewById(R.id.Message);
                                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                                textView2.setTypeface(cameraInput.typeface);
                                textView2.setTypeface(cameraInput.typeface, Typeface.BOLD);
                                TextView textView3 = (TextView) inflate.findViewById(R.id.Butt2);
                                textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                                textView3.setTypeface(cameraInput.typeface);
                                textView3.setTypeface(cameraInput.typeface, Typeface.BOLD);
                                // The button's CameraDialogClickListener receives this dialog
                                // instance with case 0.
                                textView3.setOnClickListener(new CameraDialogClickListener(cameraInput, create, 0));
                                // Showing a dialog for an activity that is already closing would
                                // fail on its departing window, so the show is skipped then.
                                if (!cameraInput.isFinishing()) {
                                    create.show();
                                }
                                str = "WHITE";
                                break;
                            }
                            // The spinner is built on a ContextThemeWrapper, so it takes the
                            // BrandedCheckBox style rather than the activity theme.
                            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(cameraInput,
                                    R.style.BrandedCheckBox);
                            final ProgressDialog progressDialog = new ProgressDialog(contextThemeWrapper);
                            progressDialog.setMessage(cameraInput.getResources().getString(R.string.wait_moment));
                            // Style 0 is the spinner style. The dialog cannot be cancelled by the
                            // user, and nothing in this branch dismisses it; the reference goes to
                            // SolveResultTask.
                            progressDialog.setProgressStyle(0);
                            progressDialog.setCancelable(false);
                            progressDialog.setIndeterminate(true);
                            if (!cameraInput.isFinishing()) {
                                progressDialog.show();
                            }
                            // Ref.ObjectRef is a mutable holder whose element field carries the
                            // CubeState into the task.
                            final Ref.ObjectRef flag = new Ref.ObjectRef();
                            char[] cArr = cameraInput.cellStates;
                            // new String(...).toCharArray() yields a fresh array, so the solve
                            // works on a snapshot. Later writes to cellStates do not reach
                            // cubeState.facelets.
                            String cellString = new String(cArr);
                            CubeState cubeState = new CubeState();
                            cubeState.facelets = cellString.toCharArray();
                            flag.element = cubeState;
                            // The solve is handed to Defaults.executor rather than run inside this
                            // method.
                            Defaults.executor.execute(new SolveResultTask(flag, cameraInput, progressDialog, isBusy));
                            str = "WHITE";
                            break;
                        }
                        // Any other non-null stateName resets the sequence to GREEN without moving
                        // any view.
                        default:
                            str = "GREEN";
                            break;
                    }
                    // stateName is written only after a branch completes. The solved-notice early
                    // return skips this line.
                    cameraInput.stateName = str;
                }
                return;
            }
            // Lays out the scan overlay from measured sizes, so it only gives sensible values
            // after the views have had a layout pass. With a CamHolder height of 0, cubeSize would
            // be -150.
            case 2: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                View view2 = cameraInput.previewView;
                Intrinsics.checkNotNull(view2);
                view2.getWidth();
                View view3 = cameraInput.previewView;
                Intrinsics.checkNotNull(view3);
                view3.getHeight();
                // Adds CameraInputTask 24 as a listener on cameraProviderFuture, run through the
                // main-thread executor from ContextExecutors.
                CacheEntry taskScheduler = cameraInput.cameraProviderFuture;
                Intrinsics.checkNotNull(taskScheduler);
                taskScheduler.addListener(new CameraInputTask(cameraInput, 24), ContextExecutors.mainThread(cameraInput));
                // The grid spans the CamHolder height less 150 px, and every bar starts at y = 75,
                // half that margin, so the grid sits centred vertically. With a height of 900,
                // cubeSize is 750 and the grid runs from 75 to 825.
                cameraInput.cubeSize = cameraInput.findViewById(R.id.CamHolder).getHeight() - 150;
                PopupWindow popupWindow3 = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow3);
                // The popup is one sixth of the grid tall and as wide as the grid: 125 by 750 in
                // that example.
                popupWindow3.setHeight(cameraInput.cubeSize / 6);
                PopupWindow popupWindow4 = cameraInput.colorPopup;
                Intrinsics.checkNotNull(popupWindow4);
                popupWindow4.setWidth(cameraInput.cubeSize);
                // vBars holds eight lines. Entries 0 to 3 are vertical lines as tall as the grid,
                // and entries 4 to 7 are horizontal lines as wide as it; four lines bound three
                // rows or columns.
                ArrayList<View> arrayList = cameraInput.vBars;
                for (int i10 = 0; i10 < 4; i10++) {
                    arrayList.get(i10).getLayoutParams().height = cameraInput.cubeSize;
                }
                for (int i11 = 4; i11 < 8; i11++) {
                    arrayList.get(i11).getLayoutParams().width = cameraInput.cubeSize;
                }
                View view4 = arrayList.get(0);
                DisplayMetrics displayMetrics6 = cameraInput.getResources().getDisplayMetrics();
                view4.setX((displayMetrics6.widthPixels / 2) - (cameraInput.cubeSize / 2.0f));
                arrayList.get(0).setY(75.0f);
                View view5 = arrayList.get(1);
                DisplayMetrics displayMetrics7 = cameraInput.getResources().getDisplayMetrics();
                view5.setX((cameraInput.cubeSize / 3)
                        + ((displayMetrics7.widthPixels / 2) - (cameraInput.cubeSize / 2)));
                arrayList.get(1).setY(75.0f);
                View view6 = arrayList.get(2);
                DisplayMetrics displayMetrics8 = cameraInput.getResources().getDisplayMetrics();
                view6.setX(((cameraInput.cubeSize / 3) * 2)
                        + ((displayMetrics8.widthPixels / 2) - (cameraInput.cubeSize / 2)));
                arrayList.get(2).setY(75.0f);
                View view7 = arrayList.get(3);
                DisplayMetrics displayMetrics9 = cameraInput.getResources().getDisplayMetrics();
                view7.setX(((cameraInput.cubeSize / 3) * 3)
                        + ((displayMetrics9.widthPixels / 2) - (cameraInput.cubeSize / 2)));
                arrayList.get(3).setY(75.0f);
                // Both reads return the same params object, so the last horizontal line grows by
                // its own height. For example, width 750 and height 4 become width 754.
                ViewGroup.LayoutParams layoutParams = arrayList.get(7).getLayoutParams();
                ViewGroup.LayoutParams layoutParams2 = arrayList.get(7).getLayoutParams();
                layoutParams.width += layoutParams2.height;
                View view8 = arrayList.get(4);
                DisplayMetrics displayMetrics10 = cameraInput.getResources().getDisplayMetrics();
                // Horizontal lines share the grid's left edge and step down by cubeSize / 3 from y
                // = 75: 75, 325, 575 and 825 for cubeSize 750.
                view8.setX((displayMetrics10.widthPixels / 2) - (cameraInput.cubeSize / 2.0f));
                arrayList.get(4).setY(75.0f);
                View view9 = arrayList.get(5);
                DisplayMetrics displayMetrics11 = cameraInput.getResources().getDisplayMetrics();
                view9.setX((displayMetrics11.widthPixels / 2) - (cameraInput.cubeSize / 2.0f));
                arrayList.get(5).setY((cameraInput.cubeSize / 3) + 75);
                View view10 = arrayList.get(6);
                DisplayMetrics displayMetrics12 = cameraInput.getResources().getDisplayMetrics();
                view10.setX((displayMetrics12.widthPixels / 2) - (cameraInput.cubeSize / 2.0f));
                arrayList.get(6).setY(((cameraInput.cubeSize / 3) * 2) + 75);
                View view11 = arrayList.get(7);
                DisplayMetrics displayMetrics13 = cameraInput.getResources().getDisplayMetrics();
                view11.setX((displayMetrics13.widthPixels / 2) - (cameraInput.cubeSize / 2.0f));
                arrayList.get(7).setY(((cameraInput.cubeSize / 3) * 3) + 75);
                // Changed layout params only take effect after a new layout pass, which this
                // request on the holder triggers.
                cameraInput.findViewById(R.id.CamHolder).requestLayout();
                LinearLayout linearLayout = (LinearLayout) cameraInput
                        .findViewById(R.id.CamGreenFace);
                // CamGreenFace's measured size sets the square side for all six face panels, 5 px
                // under its shorter side. A single LayoutParams instance is shared by all six.
                int min = Math.min(linearLayout.getWidth(), linearLayout.getHeight()) - 5;
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(min, min);
                linearLayout.setLayoutParams(layoutParams3);
                ((LinearLayout) cameraInput.findViewById(R.id.CamGreenFace))
                        .setLayoutParams(layoutParams3);
                ((LinearLayout) cameraInput.findViewById(R.id.CamOrangeFace)).setLayoutParams(layoutParams3);
                ((LinearLayout) cameraInput.findViewById(R.id.CamBlueFace)).setLayoutParams(layoutParams3);
                ((LinearLayout) cameraInput.findViewById(R.id.CamRedFace)).setLayoutParams(layoutParams3);
                ((LinearLayout) cameraInput.findViewById(R.id.CamYellowFace))
                        .setLayoutParams(layoutParams3);
                ((LinearLayout) cameraInput
                        .findViewById(R.id.CamWhiteFace))
                        .setLayoutParams(layoutParams3);
                View scanFaceCup = cameraInput.scanFaceCup;
                Intrinsics.checkNotNull(scanFaceCup);
                ViewGroup.LayoutParams layoutParams4 = scanFaceCup.getLayoutParams();
                DisplayMetrics displayMetrics14 = cameraInput.getResources().getDisplayMetrics();
                // The tray marker is one sixth of the screen width. Case 1 moves it right by
                // exactly this width on each step.
                layoutParams4.width = displayMetrics14.widthPixels / 6;
                cameraInput.findViewById(R.id.ScanFaceTray).requestLayout();
                // imageView1 and amma are optional. Each one that is present is pushed against the
                // right screen edge, at x = screenWidth - its own width.
                View view12 = cameraInput.imageView1;
                if (view12 != null) {
                    DisplayMetrics displayMetrics15 = cameraInput.getResources().getDisplayMetrics();
                    int i12 = displayMetrics15.widthPixels;
                    View view13 = cameraInput.imageView1;
                    Intrinsics.checkNotNull(view13);
                    view12.setX(i12 - view13.getWidth());
                }
                View view14 = cameraInput.amma;
                if (view14 != null) {
                    DisplayMetrics displayMetrics16 = cameraInput.getResources().getDisplayMetrics();
                    int i13 = displayMetrics16.widthPixels;
                    View view15 = cameraInput.amma;
                    Intrinsics.checkNotNull(view15);
                    view14.setX(i13 - view15.getWidth());
                }
                View view16 = cameraInput.amma;
                if (view16 != null) {
                    DisplayMetrics displayMetrics17 = cameraInput.getResources().getDisplayMetrics();
                    // Unit 1 is COMPLEX_UNIT_DIP, so amma sits 2 dp from the top, which is 6 px on
                    // a 3x density screen.
                    view16.setY(TypedValue.applyDimension(1, 2.0f, displayMetrics17));
                }
                View view17 = cameraInput.layout;
                Intrinsics.checkNotNull(view17);
                view17.requestLayout();
                View view18 = cameraInput.layout;
                Intrinsics.checkNotNull(view18);
                // The fade-in to full opacity over 250 ms runs last, after every size above is
                // set.
                view18.animate().alpha(1.0f).setDuration(250).start();
                return;
            }
            case 3: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                // CubeHelper.sleep(1000) comes before the check. The follow-up, CameraInputTask
                // 25, is posted with runOnUiThread, so this case can be run from a worker thread.
                CubeHelper.sleep(1000);
                // No prompt is shown while AppSettings.calibrationBoxChecked or ColorUtils.flagD is
                // set.
                if (!AppSettings.calibrationBoxChecked && !ColorUtils.flagD) {
                    cameraInput.runOnUiThread(new CameraInputTask(cameraInput, 25));
                }
                return;
            }
            case 4: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                // Turns scanButton back on; this throws if the view is null.
                View view19 = cameraInput.scanButton;
                Intrinsics.checkNotNull(view19);
                view19.setEnabled(true);
                return;
            }
            case 5: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                // Cases 5 to 28 and the default each tint one sticker view cellN with matchColor(N
                // - 1, value), and they touch views, so they need the UI thread. The value follows
                // the index mod 9: 0 primaryRedValue, 1 secondaryRedValue, 2 tertiaryRedValue, 3
                // yellowValue, 5 blueValue, 6 whiteValue, 7 orangeValue and 8 redValue. Example:
                // cell29 uses index 28, 28 mod 9 = 1, so it gets secondaryRedValue.
                ImageView imageView = cameraInput.cell11;
                Intrinsics.checkNotNull(imageView);
                CameraInput.applyTint(imageView, cameraInput.matchColor(10, cameraInput.secondaryRedValue));
                return;
            }
            case 6: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView2 = cameraInput.cell12;
                Intrinsics.checkNotNull(imageView2);
                CameraInput.applyTint(imageView2, cameraInput.matchColor(11, cameraInput.tertiaryRedValue));
                return;
            }
            case 7: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView3 = cameraInput.cell13;
                Intrinsics.checkNotNull(imageView3);
                CameraInput.applyTint(imageView3, cameraInput.matchColor(12, cameraInput.yellowValue));
                return;
            }
            case 8: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView4 = cameraInput.cell15;
                Intrinsics.checkNotNull(imageView4);
                CameraInput.applyTint(imageView4, cameraInput.matchColor(14, cameraInput.blueValue));
                return;
            }
            case 9: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView5 = cameraInput.cell16;
                Intrinsics.checkNotNull(imageView5);
                CameraInput.applyTint(imageView5, cameraInput.matchColor(15, cameraInput.whiteValue));
                return;
            }
            case 10: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView6 = cameraInput.cell17;
                Intrinsics.checkNotNull(imageView6);
                CameraInput.applyTint(imageView6, cameraInput.matchColor(16, cameraInput.orangeValue));
                return;
            }
            case 11: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView7 = cameraInput.cell18;
                Intrinsics.checkNotNull(imageView7);
                CameraInput.applyTint(imageView7, cameraInput.matchColor(17, cameraInput.redValue));
                return;
            }
            case 12: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView8 = cameraInput.cell19;
                Intrinsics.checkNotNull(imageView8);
                CameraInput.applyTint(imageView8, cameraInput.matchColor(18, cameraInput.primaryRedValue));
                return;
            }
            case 13: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView9 = cameraInput.cell20;
                Intrinsics.checkNotNull(imageView9);
                CameraInput.applyTint(imageView9, cameraInput.matchColor(19, cameraInput.secondaryRedValue));
                return;
            }
            case 14: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView10 = cameraInput.cell21;
                Intrinsics.checkNotNull(imageView10);
                CameraInput.applyTint(imageView10, cameraInput.matchColor(20, cameraInput.tertiaryRedValue));
                return;
            }
            case 15: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                // cell1 is handled here, out of numeric order, so case ids cannot be derived from
                // cell numbers.
                ImageView imageView11 = cameraInput.cell1;
                Intrinsics.checkNotNull(imageView11);
                CameraInput.applyTint(imageView11, cameraInput.matchColor(0, cameraInput.primaryRedValue));
                return;
            }
            case 16: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView12 = cameraInput.cell22;
                Intrinsics.checkNotNull(imageView12);
                CameraInput.applyTint(imageView12, cameraInput.matchColor(21, cameraInput.yellowValue));
                return;
            }
            case 17: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView13 = cameraInput.cell24;
                Intrinsics.checkNotNull(imageView13);
                CameraInput.applyTint(imageView13, cameraInput.matchColor(23, cameraInput.blueValue));
                return;
            }
            case 18: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView14 = cameraInput.cell25;
                Intrinsics.checkNotNull(imageView14);
                CameraInput.applyTint(imageView14, cameraInput.matchColor(24, cameraInput.whiteValue));
                return;
            }
            case 19: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView15 = cameraInput.cell26;
                Intrinsics.checkNotNull(imageView15);
                CameraInput.applyTint(imageView15, cameraInput.matchColor(25, cameraInput.orangeValue));
                return;
            }
            case 20: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView16 = cameraInput.cell27;
                Intrinsics.checkNotNull(imageView16);
                CameraInput.applyTint(imageView16, cameraInput.matchColor(26, cameraInput.redValue));
                return;
            }
            case 21: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView17 = cameraInput.cell28;
                Intrinsics.checkNotNull(imageView17);
                CameraInput.applyTint(imageView17, cameraInput.matchColor(27, cameraInput.primaryRedValue));
                return;
            }
            case 22: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView18 = cameraInput.cell29;
                Intrinsics.checkNotNull(imageView18);
                CameraInput.applyTint(imageView18, cameraInput.matchColor(28, cameraInput.secondaryRedValue));
                return;
            }
            case 23: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView19 = cameraInput.cell30;
                Intrinsics.checkNotNull(imageView19);
                CameraInput.applyTint(imageView19, cameraInput.matchColor(29, cameraInput.tertiaryRedValue));
                return;
            }
            case 24: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView20 = cameraInput.cell31;
                Intrinsics.checkNotNull(imageView20);
                CameraInput.applyTint(imageView20, cameraInput.matchColor(30, cameraInput.yellowValue));
                return;
            }
            case 25: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView21 = cameraInput.cell33;
                Intrinsics.checkNotNull(imageView21);
                CameraInput.applyTint(imageView21, cameraInput.matchColor(32, cameraInput.blueValue));
                return;
            }
            case 26: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                // cell2 likewise sits between cell33 and cell34 in case order.
                ImageView imageView22 = cameraInput.cell2;
                Intrinsics.checkNotNull(imageView22);
                CameraInput.applyTint(imageView22, cameraInput.matchColor(1, cameraInput.secondaryRedValue));
                return;
            }
            case 27: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView23 = cameraInput.cell34;
                Intrinsics.checkNotNull(imageView23);
                CameraInput.applyTint(imageView23, cameraInput.matchColor(33, cameraInput.whiteValue));
                return;
            }
            case 28: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                ImageView imageView24 = cameraInput.cell35;
                Intrinsics.checkNotNull(imageView24);
                CameraInput.applyTint(imageView24, cameraInput.matchColor(34, cameraInput.orangeValue));
                return;
            }
            default: {
                Intrinsics.checkParameterIsNotNull(cameraInput, "this$0");
                // This branch catches every id not listed, including negatives, so a wrong caseId
                // tints cell36 rather than failing.
                ImageView imageView25 = cameraInput.cell36;
                Intrinsics.checkNotNull(imageView25);
                CameraInput.applyTint(imageView25, cameraInput.matchColor(35, cameraInput.redValue));
                return;
            }
        }
    }
}
