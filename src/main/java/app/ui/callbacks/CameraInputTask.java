/*
 * Runs one of several CameraInput jobs, chosen by the action code given at construction. Every
 * branch reads or writes the CameraInput's own fields, so the task holds nothing beyond that code
 * and the activity. Codes 0 to 22 tint one sticker cell with the color matched for it. Code 23
 * loads an interstitial ad whose two callbacks are new tasks with codes 26 and 27, code 24 binds
 * the camera preview and frame analysis, and code 25 builds and shows the calibration dialog. Code
 * 28 waits and then posts code 29 to the UI thread, which falls into the default branch and calls
 * actualColor(true).
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import com.google.ads.mediation.d_2;
import com.msydapps.mofang.R;

import analysis.AnalysisSetup;
import cache.CacheEntry;
import capture.AnalysisUseCase;
import capture.LensSelector;
import capture.PreviewSetup;
import capture.PreviewUseCase;
import captureconfig.AnalysisSettings;
import captureconfig.ConfigOption;
import captureconfig.ConfigValidator;
import captureconfig.MutableOptions;
import captureconfig.OptionsSnapshot;
import captureconfig.PreviewSettings;
import common.ResultFuture;
import compat.ContextTools;
import cytanex.cubex.ui.CameraInput;
import cytanex.cubex.ui.SplashActivity;
import app.cube.AdManager;
import app.cube.CubeHelper;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

/**
 * A Runnable whose behavior is fixed by its action code; the same class also serves as the ad
 * callbacks and the delayed UI-thread step, so a new code must not reuse one already handled.
 */
public final class CameraInputTask implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 28 takes the default branch.
     */
    public final int action;
    /**
     * Activity whose cell views, color values and camera fields the branches read and write.
     */
    public final CameraInput input;

    public CameraInputTask(CameraInput input, int action) {
        this.action = action;
        this.input = input;
    }

    @Override
    public final void run() {
        int i = this.action;
        CameraInput cameraInput = this.input;
        switch (i) {
            case 0: {
                // In each tint case the position passed to matchColor is one less than the cell's
                // number, so cell37 uses 36, and the second argument is the color value that case
                // pairs with the cell.
                ImageView imageView = cameraInput.cell37;
                // Throws NullPointerException before any tint if the cell view field has not been
                // set yet.
                Objects.requireNonNull(imageView);
                int colorA1 = cameraInput.matchColor(36, cameraInput.primaryRedValue);
                CameraInput.applyTint(imageView, colorA1);
                return;
            }
            case 1: {
                ImageView imageView2 = cameraInput.cell38;
                Objects.requireNonNull(imageView2);
                int colorB1 = cameraInput.matchColor(37, cameraInput.secondaryRedValue);
                CameraInput.applyTint(imageView2, colorB1);
                return;
            }
            case 2: {
                ImageView imageView3 = cameraInput.cell39;
                Objects.requireNonNull(imageView3);
                int colorC1 = cameraInput.matchColor(38, cameraInput.tertiaryRedValue);
                CameraInput.applyTint(imageView3, colorC1);
                return;
            }
            case 3: {
                ImageView imageView4 = cameraInput.cell40;
                Objects.requireNonNull(imageView4);
                int colorD1 = cameraInput.matchColor(39, cameraInput.yellowValue);
                CameraInput.applyTint(imageView4, colorD1);
                return;
            }
            case 4: {
                ImageView imageView5 = cameraInput.cell42;
                Objects.requireNonNull(imageView5);
                int colorE1 = cameraInput.matchColor(41, cameraInput.blueValue);
                CameraInput.applyTint(imageView5, colorE1);
                return;
            }
            case 5: {
                ImageView imageView6 = cameraInput.cell43;
                Objects.requireNonNull(imageView6);
                int colorF1 = cameraInput.matchColor(42, cameraInput.whiteValue);
                CameraInput.applyTint(imageView6, colorF1);
                return;
            }
            case 6: {
                ImageView imageView7 = cameraInput.cell44;
                Objects.requireNonNull(imageView7);
                int colorG1 = cameraInput.matchColor(43, cameraInput.orangeValue);
                CameraInput.applyTint(imageView7, colorG1);
                return;
            }
            case 7: {
                // Uses the same numbering: cell3 maps to position 2, paired here with
                // tertiaryRedValue.
                ImageView imageView8 = cameraInput.cell3;
                Objects.requireNonNull(imageView8);
                int colorW0 = cameraInput.matchColor(2, cameraInput.tertiaryRedValue);
                CameraInput.applyTint(imageView8, colorW0);
                return;
            }
            case 8: {
                ImageView imageView9 = cameraInput.cell45;
                Objects.requireNonNull(imageView9);
                int colorH1 = cameraInput.matchColor(44, cameraInput.redValue);
                CameraInput.applyTint(imageView9, colorH1);
                return;
            }
            case 9: {
                ImageView imageView10 = cameraInput.cell46;
                Objects.requireNonNull(imageView10);
                int colorI1 = cameraInput.matchColor(45, cameraInput.primaryRedValue);
                CameraInput.applyTint(imageView10, colorI1);
                return;
            }
            case 10: {
                ImageView imageView11 = cameraInput.cell47;
                Objects.requireNonNull(imageView11);
                int colorJ1 = cameraInput.matchColor(46, cameraInput.secondaryRedValue);
                CameraInput.applyTint(imageView11, colorJ1);
                return;
            }
            case 11: {
                ImageView imageView12 = cameraInput.cell48;
                Objects.requireNonNull(imageView12);
                int colorK1 = cameraInput.matchColor(47, cameraInput.tertiaryRedValue);
                CameraInput.applyTint(imageView12, colorK1);
                return;
            }
            case 12: {
                ImageView imageView13 = cameraInput.cell49;
                Objects.requireNonNull(imageView13);
                int colorL1 = cameraInput.matchColor(48, cameraInput.yellowValue);
                CameraInput.applyTint(imageView13, colorL1);
                return;
            }
            case 13: {
                ImageView imageView14 = cameraInput.cell51;
                Objects.requireNonNull(imageView14);
                int colorM1 = cameraInput.matchColor(50, cameraInput.blueValue);
                CameraInput.applyTint(imageView14, colorM1);
                return;
            }
            case 14: {
                ImageView imageView15 = cameraInput.cell52;
                Objects.requireNonNull(imageView15);
                int colorN1 = cameraInput.matchColor(51, cameraInput.whiteValue);
                CameraInput.applyTint(imageView15, colorN1);
                return;
            }
            case 15: {
                ImageView imageView16 = cameraInput.cell53;
                Objects.requireNonNull(imageView16);
                int colorO1 = cameraInput.matchColor(52, cameraInput.orangeValue);
                CameraInput.applyTint(imageView16, colorO1);
                return;
            }
            case 16: {
                ImageView imageView17 = cameraInput.cell54;
                Objects.requireNonNull(imageView17);
                int colorP1 = cameraInput.matchColor(53, cameraInput.redValue);
                CameraInput.applyTint(imageView17, colorP1);
                return;
            }
            case 17: {
                ImageView imageView18 = cameraInput.cell4;
                Objects.requireNonNull(imageView18);
                int colorX0 = cameraInput.matchColor(3, cameraInput.yellowValue);
                CameraInput.applyTint(imageView18, colorX0);
                return;
            }
            case 18: {
                ImageView imageView19 = cameraInput.cell6;
                Objects.requireNonNull(imageView19);
                int colorY0 = cameraInput.matchColor(5, cameraInput.blueValue);
                CameraInput.applyTint(imageView19, colorY0);
                return;
            }
            case 19: {
                ImageView imageView20 = cameraInput.cell7;
                Objects.requireNonNull(imageView20);
                int colorZ0 = cameraInput.matchColor(6, cameraInput.whiteValue);
                CameraInput.applyTint(imageView20, colorZ0);
                return;
            }
            case 20: {
                ImageView imageView21 = cameraInput.cell8;
                Objects.requireNonNull(imageView21);
                int colorLowerA1 = cameraInput.matchColor(7, cameraInput.orangeValue);
                CameraInput.applyTint(imageView21, colorLowerA1);
                return;
            }
            case 21: {
                ImageView imageView22 = cameraInput.cell9;
                Objects.requireNonNull(imageView22);
                int colorLowerB1 = cameraInput.matchColor(8, cameraInput.redValue);
                CameraInput.applyTint(imageView22, colorLowerB1);
                return;
            }
            case 22: {
                ImageView imageView23 = cameraInput.cell10;
                Objects.requireNonNull(imageView23);
                int colorLowerC1 = cameraInput.matchColor(9, cameraInput.primaryRedValue);
                CameraInput.applyTint(imageView23, colorLowerC1);
                return;
            }
            case 23: {
                // Code 23 hands the ad manager a d_2 built from two more tasks of this class, so
                // the work done after the ad is the work of codes 26 and 27 below.
                AdManager adManager = cameraInput.adPreloader;
                Objects.requireNonNull(adManager);
                adManager.loadInterstitial(new d_2(new CameraInputTask(cameraInput, 26), new CameraInputTask(cameraInput, 27)));
                return;
            }
            case 24: {
                // Sets up the live camera: takes the provider from the future, builds a preview
                // and an analysis use case, picks a lens and binds everything to the activity in
                // one call.
                CacheEntry future = cameraInput.cameraProviderFuture;
                Objects.requireNonNull(future);
                // Stores the provider on the activity, so the lens checks and the final bind below
                // all read this same instance.
                cameraInput.cameraProvider = (androidx.camera.lifecycle.c_2) future.get();
                PreviewSetup previewSetup = new PreviewSetup(1);
                PreviewSettings previewSettings = new PreviewSettings(OptionsSnapshot.of(previewSetup.options));
                // The preview settings are built from the setup's options and passed to the
                // validator before the preview use case is created from them.
                ConfigValidator.validate(previewSettings);
                PreviewUseCase preview = new PreviewUseCase(previewSettings);
                preview.executor = PreviewUseCase.DEFAULT_EXECUTOR;
                androidx.camera.lifecycle.c_2 provider = cameraInput.cameraProvider;
                Objects.requireNonNull(provider);
                // Prefer the primary camera, fall back to the secondary one, give up if neither exists
                ResultFuture cameraSelectorBuilder;
                if (provider.c(LensSelector.PRIMARY_CAMERA)) {
                    cameraSelectorBuilder = new ResultFuture(6);
                    // The primary lens is selected with facing value 1; the fallback below uses 0.
                    cameraSelectorBuilder.selectFacing(1);
                } else {
                    androidx.camera.lifecycle.c_2 fallbackProvider = cameraInput.cameraProvider;
                    Objects.requireNonNull(fallbackProvider);
                    if (!fallbackProvider.c(LensSelector.SECONDARY_CAMERA)) {
                        // With neither lens available the user sees a toast and the activity
                        // closes before any use case is bound, so camera is not assigned.
                        Toast.makeText(cameraInput, cameraInput.getString(R.string.no_camera), Toast.LENGTH_SHORT).show();
                        cameraInput.finish();
                        return;
                    }
                    cameraSelectorBuilder = new ResultFuture(6);
                    cameraSelectorBuilder.selectFacing(0);
                }
                LensSelector cameraSelector = cameraSelectorBuilder.build();
                Ref.LongRef lastAnalyzedTimestamp = new Ref.LongRef();
                // The holder starts at -1 and is handed to the FrameAnalyzer below, so whatever
                // the analyzer stores there outlives a single analyzer call.
                lastAnalyzedTimestamp.element = -1L;
                AnalysisSetup analysis = new AnalysisSetup(1);
                ConfigOption modeOption = AnalysisSettings.MODE_OPTION;
                Integer modeValue = 0;
                MutableOptions options = analysis.options;
                // The mode option is written into the options before they are wrapped into
                // AnalysisSettings, which is built from them in the next step.
                options.put(modeOption, modeValue);
                AnalysisSettings analysisSettings = new AnalysisSettings(OptionsSnapshot.of(options));
                ConfigValidator.validate(analysisSettings);
                AnalysisUseCase analysisUseCase = new AnalysisUseCase(analysisSettings);
                // The analyzer receives the timestamp holder created above together with the
                // activity and mode 1.
                analysisUseCase.attachAnalyzer(ContextTools.mainExecutor(cameraInput), new FrameAnalyzer(lastAnalyzedTimestamp, cameraInput, 1));
                PreviewView previewView = cameraInput.previewView;
                // If previewView is null, null is passed as the surface provider and binding still
                // goes ahead.
                preview.attachSurfaceProvider(previewView != null ? previewView.getSurfaceProvider() : null);
                androidx.camera.lifecycle.c_2 bindingProvider = cameraInput.cameraProvider;
                Objects.requireNonNull(bindingProvider);
                // Binds the chosen lens, the preview and the analysis use case with the activity
                // as the first argument; the returned object is kept in camera.
                cameraInput.camera = bindingProvider.a(cameraInput, cameraSelector, preview, analysisUseCase);
                return;
            }
            case 25: {
                Ref.BooleanRef isFirstTime = new Ref.BooleanRef();
                // The flag starts true and the same holder goes to both the calibrate click
                // handler and the dismiss handler, so a change made by one is seen by the other.
                isFirstTime.element = true;
                View viewInflated = cameraInput.getLayoutInflater().inflate(R.layout.calib_alert, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(cameraInput);
                builder.setView(viewInflated);
                AlertDialog alertDialog = builder.create();
                Window window = alertDialog.getWindow();
                if (window != null) {
                    // A ColorDrawable of color 0 is fully transparent, so only the inflated
                    // layout's own background shows around the dialog.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                View calibrationTitleTextView = viewInflated.findViewById(R.id.calibTit);
                TextView textView = (TextView) calibrationTitleTextView;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                textView.setTypeface(cameraInput.typeface);
                // This second call replaces the first, leaving the title in the activity's
                // typeface with bold style.
                textView.setTypeface(cameraInput.typeface, Typeface.BOLD);
                TextView messageTextView = (TextView) viewInflated.findViewById(R.id.MessTextView);
                messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                messageTextView.setTypeface(cameraInput.typeface, Typeface.BOLD);
                TextView skipTextView = (TextView) viewInflated.findViewById(R.id.Skip);
                skipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                skipTextView.setTypeface(cameraInput.typeface, Typeface.BOLD);
                skipTextView.setOnClickListener(new CameraDialogClickListener(cameraInput, alertDialog, 1));
                TextView calibrateTextView = (TextView) viewInflated.findViewById(R.id.DoCalib);
                calibrateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                calibrateTextView.setTypeface(cameraInput.typeface, Typeface.BOLD);
                calibrateTextView.setOnClickListener(new DialogClickHandler(isFirstTime, cameraInput, alertDialog, 0));
                CheckBox checkBox = (CheckBox) viewInflated.findViewById(R.id.checkBox);
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                checkBox.setTypeface(cameraInput.typeface, Typeface.BOLD);
                // Mode 2 of SettingsCheckListener2 falls into its default branch, which stores the
                // box state in AppSettings.calibrationBoxChecked and saves it with this activity.
                checkBox.setOnCheckedChangeListener(new SettingsCheckListener2(cameraInput, 2));
                alertDialog.setOnDismissListener(new DismissHandler(isFirstTime, cameraInput, 0));
                // All listeners are attached even when the activity is finishing; only show is
                // skipped, since showing a dialog on a finishing activity's window can fail.
                if (cameraInput.isFinishing()) {
                    return;
                }
                alertDialog.show();
                return;
            }
            case 26:
                // Calls finish only if the activity is not already finishing.
                if (cameraInput.isFinishing()) {
                    return;
                }
                cameraInput.finish();
                return;
            case 27:
                // Only when the launching intent carried FromShortcut true does this open
                // SplashActivity with FromShortcutBack set; otherwise it does nothing.
                if (cameraInput.getIntent().getBooleanExtra("FromShortcut", false)) {
                    Intent logIntent = new Intent(cameraInput.getApplicationContext(), SplashActivity.class).putExtra("FromShortcutBack", true);
                    cameraInput.startActivity(logIntent);
                    return;
                }
                return;
            case 28:
                // Waits, then continues on the UI thread
                CubeHelper.sleep(1000);
                // Posts code 29, which no case matches, so after the wait the default branch calls
                // actualColor(true) on the UI thread.
                cameraInput.runOnUiThread(new CameraInputTask(cameraInput, 29));
                return;
            default:
                // Reached by code 29 from case 28 and by any other unmatched code; each of them
                // calls actualColor with true.
                cameraInput.actualColor(true);
                return;
        }
    }
}
