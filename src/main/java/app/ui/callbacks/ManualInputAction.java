/*
 * Runs one of many small actions of the manual colour-input screen, chosen by TYPE, always against
 * the same ManualInput activity. Types 0 and 10 page backwards and forwards through the faces
 * using touchCountB; they disable the previous button at 0 and the next button at 5 and slide the
 * cup marker and the cube holder to match. Type 1 sizes the views from measured sizes. Types 3 to
 * 8 pick the paint colour, and types 13 to 15 animate the view switch. Types 2, 11, 12, 16 and the
 * default handle the tutorial, the interstitial and leaving the screen. Type 2 posts a type 11
 * instance and type 12 passes type 16 and type 17 instances on, so some actions create further
 * instances of this class.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.mediation.d_2;
import com.msydapps.mofang.R;

import app.assets.TaskRunnable;
import app.cube.AnimationFlagListener;
import app.cube.SharedState;
import storage.SettingsStore;
import settings.AppSettings;
import app.colorutil.ColorUtils;
import cytanex.cubex.ui.ManualInput;
import cytanex.cubex.ui.SplashActivity;

/**
 * All state lives on the ManualInput; an instance carries only the branch number and the target,
 * so it can be posted or run more than once.
 */
public final class ManualInputAction implements Runnable
{
    /**
     * Branch selector. Values 17 and above, or any other unlisted value, run the default branch.
     */
    public final int TYPE;
    public final ManualInput mInpoo;

    public ManualInputAction(ManualInput po, int x) {
        this.TYPE = x;
        this.mInpoo = po;
    }

    @Override
    public final void run()
    {
        LinearLayout.LayoutParams faceParams;
        int splitDimen;
        LinearLayout pagerContainer;
        LinearLayout holderAnimatorLayout;
        TextView mess2;
        TextView text;
        TextView text2;
        int min;

        switch (this.TYPE) {
            case 0:
                ManualInput po = this.mInpoo;
                // Paging is ignored while the animation listener reports a running animation, so a
                // tap during a slide does not step twice.
                if (!po.cubeAnimListener.animating) {
                    // touchCountB is the current face index. Going from 3 to 2 moves the cup
                    // marker to x = 2 times its width and the cube holder to x = -2 times the
                    // screen width, which is one screen width per face.
                    po.touchCountB--;
                    po.scanFaceCupView.animate().x(po.scanFaceCupView.getWidth() * po.touchCountB).setDuration(500L).start();
                    po.nextButtonLayout.setEnabled(true);
                    po.nextButtonLayout.setAlpha(1.0f);
                    // Only reaching face 0 disables the previous button. The next button is
                    // re-enabled on every step back.
                    if (po.touchCountB == 0) {
                        po.previousButtonLayout.setEnabled(false);
                        po.previousButtonLayout.setAlpha(0.5f);
                    }
                    po.cubeHolder.animate().x((-po.touchCountB) * po.getResources().getDisplayMetrics().widthPixels).setDuration(500L).start();
                    // Full turns leave the tiles at their starting angle, so the spin is only
                    // visual; type 10 spins them the other way.
                    po.opTile1.animate().setDuration(500L).rotationBy(360.0f).start();
                    po.opTile2.animate().setDuration(500L).rotationBy(360.0f).start();
                    po.opTile3.animate().setDuration(500L).rotationBy(360.0f).start();
                    po.opTile4.animate().setDuration(500L).rotationBy(360.0f).start();
                    po.faceTile2.animate().setDuration(500L).rotationBy(360.0f).start();
                    po.faceTile3.animate().setDuration(500L).rotationBy(360.0f).start();
                    return;
                }
                return;
            case 1:
                ManualInput po2 = this.mInpoo;
                // This branch reads measured sizes, so its numbers are only meaningful after
                // layout. The animated holder is made twice the height of TheHolder.
                int windowHeight = po2.findViewById(R.id.TheHolder).getHeight();
                po2.animateHolder.getLayoutParams().height = windowHeight * 2;
                po2.greenSelectionView.getLayoutParams().width = po2.selectWhiteButton.getWidth();
                // The cup marker is one sixth of the screen width, which matches the width-based
                // offsets used when paging.
                po2.scanFaceCupView.getLayoutParams().width = po2.getResources().getDisplayMetrics().widthPixels / 6;
                // The highlight is parked just left of its position by its current width, because
                // the new width set above is not measured until the next layout pass.
                po2.greenSelectionView.setX(-po2.greenSelectionView.getWidth());
                po2.greenSelectionView.requestLayout();
                po2.findViewById(R.id.mScanFaceTray).requestLayout();
                // Each face square is the smaller of the tile width and twice the tile height,
                // minus 5 px, and all six face views share one params object.
                min = Math.min(po2.opTile1.getWidth(), po2.opTile1.getHeight() * 2) - 5;
                faceParams = new LinearLayout.LayoutParams(min, min);
                po2.findViewById(R.id.GreenFace).setLayoutParams(faceParams);
                po2.findViewById(R.id.OrangeFace).setLayoutParams(faceParams);
                po2.findViewById(R.id.BlueFace).setLayoutParams(faceParams);
                po2.findViewById(R.id.RedFace).setLayoutParams(faceParams);
                po2.findViewById(R.id.YellowFace).setLayoutParams(faceParams);
                po2.findViewById(R.id.WhiteFace).setLayoutParams(faceParams);
                po2.cubeHolder.requestLayout();
                pagerContainer = (LinearLayout) po2.findViewById(R.id.VerticalOpenCubeStateHolder);
                // Starting square size is width / 9 for a tile wider than twice its height, and
                // height * 6 otherwise; the loop below only ever shrinks it.
                if (po2.opTile1.getWidth() > po2.opTile1.getHeight() * 2) {
                    splitDimen = po2.opTile1.getWidth() / 9;
                } else {
                    splitDimen = po2.opTile1.getHeight() * 6;
                }
                int squareSize = splitDimen;
                // shrink the square size until the open-cube pages fit into their holder
                while (true) {
                    // A size fits when 12 squares plus 2 px fit in twice the container height and
                    // 9 squares plus 2 px fit in its width. For example, a 900 by 200 container
                    // starting at 50 drops to 33, because 33*12+2 = 398 <= 400 and 33*9+2 = 299 <=
                    // 900.
                    if (squareSize * 12 + 2 <= pagerContainer.getHeight() * 2) {
                        int rowWidth = squareSize * 9;
                        if (rowWidth + 2 <= pagerContainer.getWidth()) {
                            int pageSize = squareSize * 3;
                            LinearLayout.LayoutParams pageParams = new LinearLayout.LayoutParams(pageSize, pageSize);
                            // Pages 1, 3 and 4 are 3 by 3 squares, and page 2 is 9 squares wide by
                            // 3 high.
                            po2.findViewById(R.id.PTtPage1).setLayoutParams(pageParams);
                            po2.findViewById(R.id.PTtPage2).setLayoutParams(new LinearLayout.LayoutParams(rowWidth, pageSize));
                            po2.findViewById(R.id.PTtPage3).setLayoutParams(pageParams);
                            po2.findViewById(R.id.PTtPage4).setLayoutParams(pageParams);
                            pagerContainer.requestLayout();
                            // When faceletView is off, the screen starts in the other view.
                            // viewChanged is set, both paging buttons are disabled, and the holder
                            // and the cup marker are moved by their full heights without
                            // animation.
                            if (!AppSettings.faceletView) {
                                po2.viewChanged = true;
                                po2.nextButtonLayout.setEnabled(false);
                                po2.nextButtonLayout.setAlpha(0.5f);
                                po2.previousButtonLayout.setEnabled(false);
                                po2.previousButtonLayout.setAlpha(0.5f);
                                po2.changeViewButton.setImageResource(R.drawable.mancube);
                                po2.animateHolder.setY(po2.animateHolder.getY() - po2.animateHolder.getHeight());
                                po2.scanFaceCupView.setY(po2.scanFaceCupView.getY() + po2.scanFaceCupView.getHeight());
                            }
                            // The holder fades in only after sizing and any shift are done.
                            po2.animateHolder.animate().alpha(1.0f).setDuration(200L).start();
                            return;
                        }
                    }
                    squareSize--;
                }
            case 2:
                // short delay before the tutorial dialog is shown on the main thread
                try {
                    // This blocks whichever thread runs it for 850 ms. An interrupt is only
                    // logged, and the dialog is still posted.
                    Thread.sleep(850L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Posting to the main looper means the dialog is built on the UI thread even when
                // this branch runs on another thread.
                new Handler(Looper.getMainLooper()).post(new ManualInputAction(this.mInpoo, 11));
                return;
            case 3:
                ManualInput po3 = this.mInpoo;
                // Colour picks 3 to 8 share one pattern. The highlight slides under the chosen
                // button. The ripple comes from SharedState.recentList when customColorScheme is
                // on (index 0 to 5 for green, orange, blue, red, yellow, white) and from a fixed
                // colour otherwise. Then selectedColor and tileTintList are set.
                po3.greenSelectionView.animate().x(po3.selectGreenButton.getLeft()).setDuration(250L).start();
                po3.setRippleColor(AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(0)) : -16711936);
                // selectedColor stays fixed for each button even under a custom scheme; only the
                // ripple follows recentList.
                po3.selectedColor = Color.rgb(0, 170, 0);
                // Without a custom scheme, the tint list maps one state set and the empty default
                // state to selectedColor, so tiles show the same colour in either state.
                po3.tileTintList = AppSettings.customColorScheme ? ManualInput.colorToStateList(po3.selectedColor) : new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{po3.selectedColor, po3.selectedColor});
                return;
            case 4:
                ManualInput po4 = this.mInpoo;
                po4.greenSelectionView.animate().x(po4.selectOrangeButton.getLeft()).setDuration(250L).start();
                po4.setRippleColor(AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(1)) : Color.rgb(255, 165, 0));
                po4.selectedColor = Color.rgb(255, 102, 0);
                po4.tileTintList = AppSettings.customColorScheme ? ManualInput.colorToStateList(po4.selectedColor) : new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{po4.selectedColor, po4.selectedColor});
                return;
            case 5:
                ManualInput po5 = this.mInpoo;
                po5.greenSelectionView.animate().x(po5.selectBlueButton.getLeft()).setDuration(250L).start();
                po5.setRippleColor(AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(2)) : -16776961);
                po5.selectedColor = Color.rgb(0, 97, 255);
                po5.tileTintList = AppSettings.customColorScheme ? ManualInput.colorToStateList(po5.selectedColor) : new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{po5.selectedColor, po5.selectedColor});
                return;
            case 6:
                ManualInput po6 = this.mInpoo;
                po6.greenSelectionView.animate().x(po6.selectRedButton.getLeft()).setDuration(250L).start();
                // Unlike the other colour branches, red always parses a string: either the
                // recentList entry or "#DC143C".
                po6.setRippleColor(Color.parseColor(AppSettings.customColorScheme ? (String) SharedState.recentList.get(3) : "#DC143C"));
                po6.selectedColor = -65536;
                po6.tileTintList = AppSettings.customColorScheme ? ManualInput.colorToStateList(-65536) : new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{po6.selectedColor, po6.selectedColor});
                return;
            case 7:
                ManualInput po7 = this.mInpoo;
                po7.greenSelectionView.animate().x(po7.selectYellowButton.getLeft()).setDuration(250L).start();
                po7.setRippleColor(AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(4)) : Color.rgb(255, 255, 0));
                po7.selectedColor = Color.rgb(238, 221, 0);
                po7.tileTintList = AppSettings.customColorScheme ? ManualInput.colorToStateList(po7.selectedColor) : new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{po7.selectedColor, po7.selectedColor});
                return;
            case 8:
                ManualInput po8 = this.mInpoo;
                po8.greenSelectionView.animate().x(po8.selectWhiteButton.getLeft()).setDuration(250L).start();
                po8.setRippleColor(AppSettings.customColorScheme ? Color.parseColor((String) SharedState.recentList.get(5)) : -1);
                po8.selectedColor = -1;
                po8.tileTintList = AppSettings.customColorScheme ? ManualInput.colorToStateList(-1) : new ColorStateList(new int[][]{new int[]{16842919}, new int[0]}, new int[]{po8.selectedColor, po8.selectedColor});
                return;
            case 9:
                this.mInpoo.onBackPressed();
                return;
            case 10:
                ManualInput po9 = this.mInpoo;
                // Mirror of type 0: it steps forward, re-enables previous, disables next at face 5
                // and spins the tiles the opposite way.
                if (!po9.cubeAnimListener.animating) {
                    po9.touchCountB++;
                    po9.scanFaceCupView.animate().x(po9.scanFaceCupView.getWidth() * po9.touchCountB).setDuration(500L).start();
                    po9.previousButtonLayout.setEnabled(true);
                    po9.previousButtonLayout.setAlpha(1.0f);
                    if (po9.touchCountB == 5) {
                        po9.nextButtonLayout.setEnabled(false);
                        po9.nextButtonLayout.setAlpha(0.5f);
                    }
                    po9.cubeHolder.animate().x((-po9.touchCountB) * po9.getResources().getDisplayMetrics().widthPixels).setDuration(500L).start();
                    po9.opTile1.animate().setDuration(500L).rotationBy(-360.0f).start();
                    po9.opTile2.animate().setDuration(500L).rotationBy(-360.0f).start();
                    po9.opTile3.animate().setDuration(500L).rotationBy(-360.0f).start();
                    po9.opTile4.animate().setDuration(500L).rotationBy(-360.0f).start();
                    po9.faceTile2.animate().setDuration(500L).rotationBy(-360.0f).start();
                    po9.faceTile3.animate().setDuration(500L).rotationBy(-360.0f).start();
                    // Also asks CubeHolder to redraw, using the variant that can be called from
                    // any thread.
                    po9.findViewById(R.id.CubeHolder).postInvalidate();
                    return;
                }
                return;
            case 11:
                final ManualInput po11 = this.mInpoo;
                // The font is loaded from assets again each time the tutorial is built.
                Typeface customTypeFace = Typeface.createFromAsset(po11.getAssets(), "fonts/Sansation-Regular.ttf");
                View dialogueView = po11.getLayoutInflater().inflate(R.layout.man_ip_tutor, null);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(po11);
                alertDialogBuilder.setView(dialogueView);
                // A non-cancelable dialog ignores back presses and taps outside the window.
                alertDialogBuilder.setCancelable(false);
                final AlertDialog alerto = alertDialogBuilder.create();
                // A zero-colour drawable makes the window background transparent, so only the
                // inflated layout shows.
                alerto.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                TextView myTip = (TextView) dialogueView.findViewById(R.id.Tip);
                myTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                myTip.setTypeface(customTypeFace, Typeface.BOLD);
                TextView tipCounter = (TextView) dialogueView.findViewById(R.id.TipCounter);
                tipCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                tipCounter.setTypeface(customTypeFace, Typeface.BOLD);
                TextView mess1 = (TextView) dialogueView.findViewById(R.id.Mess1);
                mess1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                mess1.setTypeface(customTypeFace, Typeface.BOLD);
                mess2 = (TextView) dialogueView.findViewById(R.id.Mess2);
                mess2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                mess2.setTypeface(customTypeFace, Typeface.BOLD);
                TextView mess3 = (TextView) dialogueView.findViewById(R.id.Mess3);
                mess3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                mess3.setTypeface(customTypeFace, Typeface.BOLD);
                text = (TextView) dialogueView.findViewById(R.id.Butt1);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                text.setTypeface(customTypeFace, Typeface.BOLD);
                text2 = (TextView) dialogueView.findViewById(R.id.Butt2);
                text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                text2.setTypeface(customTypeFace, Typeface.BOLD);
                holderAnimatorLayout = (LinearLayout) dialogueView.findViewById(R.id.HolderToAnimate);
                // The listener is attached to the holder's animator and also handed to both button
                // listeners, so they can tell whether a slide is still running.
                AnimationFlagListener listener = new AnimationFlagListener();
                holderAnimatorLayout.animate().setListener(listener);
                // Posting to the holder runs TaskRunnable type 19 after the view has been laid
                // out.
                dialogueView.findViewById(R.id.HolderToAnimate).post(new TaskRunnable(po11, 19, holderAnimatorLayout));
                // Butt2's listener receives the dialog along with both buttons; Butt1's listener
                // does not get the dialog.
                text2.setOnClickListener(new ModeSwitchClickListener(po11, listener, dialogueView, text, holderAnimatorLayout, text2, alerto));
                text.setOnClickListener(new TipStepClickListener(po11, listener, dialogueView, text2, holderAnimatorLayout, text));
                // The dialog is shown only while the activity is not finishing, but flagF is set
                // and saved in either case.
                if (!po11.isFinishing()) {
                    alerto.show();
                }
                ColorUtils.flagF = true;
                try {
                    SettingsStore.save(po11);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 12:
                ManualInput mlManager = this.mInpoo;
                // Passes two follow-up actions to loadInterstitial: type 16, which finishes the
                // screen, and type 17, which runs the default branch.
                mlManager.ratingHelper.loadInterstitial(new d_2(new ManualInputAction(mlManager, 16), new ManualInputAction(mlManager, 17)));
                return;
            case 13:
                ManualInput po14 = this.mInpoo;
                po14.changeViewButton.setImageResource(R.drawable.mancube);
                po14.changeViewButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                // Types 13 and 14 are inverses. Type 13 moves the holder up by half its height and
                // the cup marker down by its height, type 14 undoes both, and each returns the
                // button scale to 1 over 150 ms.
                po14.animateHolder.animate().y(po14.animateHolder.getY() - (po14.animateHolder.getHeight() / 2)).setDuration(300L).start();
                po14.scanFaceCupView.animate().y(po14.scanFaceCupView.getY() + po14.scanFaceCupView.getHeight()).setDuration(300L).start();
                return;
            case 14:
                ManualInput po15 = this.mInpoo;
                po15.changeViewButton.setImageResource(R.drawable.op);
                po15.changeViewButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                po15.animateHolder.animate().y(po15.animateHolder.getY() + (po15.animateHolder.getHeight() / 2)).setDuration(300L).start();
                po15.scanFaceCupView.animate().y(po15.scanFaceCupView.getY() - po15.scanFaceCupView.getHeight()).setDuration(300L).start();
                return;
            case 15:
                this.mInpoo.changeViewButton.setEnabled(true);
                return;
            case 16:
                ManualInput po16 = this.mInpoo;
                // finish() is skipped if the activity is already finishing.
                if (!po16.isFinishing()) {
                    po16.finish();
                    return;
                }
                return;
            default:
                ManualInput po18 = this.mInpoo;
                // Only a screen opened with the FromShortcut extra starts SplashActivity, flagged
                // FromShortcutBack. This branch never finishes the activity itself.
                if (po18.getIntent().getBooleanExtra("FromShortcut", false)) {
                    po18.startActivity(new Intent(po18, SplashActivity.class).putExtra("FromShortcutBack", true));
                    return;
                }
                return;
        }
    }
}
