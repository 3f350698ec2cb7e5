/*
 * Drives the calibration screen's camera start-up and back navigation through one Runnable whose
 * caseId picks the branch. Case 0 places the pickup icon over the camera holder, requests the
 * process camera provider and schedules a second instance with caseId 2 on the main thread for
 * when the provider future completes. That instance picks a lens, builds a preview and an analysis
 * use case and binds both to the activity's lifecycle. The provider future is kept in the
 * activity's calibrationHelper field, which is the only link between the two steps, so case 0 has
 * to run before the bind branch. Case 1 just triggers back navigation.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import analysis.AnalysisSetup;

import capture.AnalysisUseCase;
import capture.LensSelector;
import capture.PreviewSetup;
import capture.PreviewUseCase;

import captureconfig.AnalysisSettings;
import captureconfig.OptionsSnapshot;
import captureconfig.ConfigValidator;
import captureconfig.PreviewSettings;

import com.msydapps.mofang.R;

import compat.ContextExecutors;

import cytanex.cubex.ui.Calibrator;

import cache.CacheEntry;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref.LongRef;

import common.ResultFuture;

import java.util.concurrent.Executor;

// Runnable shared by the Calibrator screen; caseId selects the action.
public final class CalibratorRunnable implements Runnable {
    public final int caseId;
    public final Calibrator calibrator;

    /**
     * Only stores the activity and the branch number; no work happens until run is called, so the
     * same class can be posted to a view or handed to a future as a listener.
     */
    public CalibratorRunnable(Calibrator calibrator, int caseId) {

        this.caseId = caseId;
        this.calibrator = calibrator;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        Calibrator Calibrator = this.calibrator;
        // caseId 0 starts the setup and 1 goes back; every other value, including the 2 that case
        // 0 schedules, runs the camera binding.
        switch (i) {
            case 0:
                boolean initializedOnLayout = Calibrator.calibrationActive;
                Intrinsics.checkNotNullParameter(Calibrator, "this$0");
                View view = Calibrator.pickupIcon;
                Intrinsics.checkNotNull(view);
                View view2 = Calibrator.camHolder;
                Intrinsics.checkNotNull(view2);
                // Integer halves of the holder size put the icon's left edge on the holder's
                // horizontal center, which needs the views to be laid out already, since
                // unlaid-out views report a width of 0.
                view.setX(view2.getWidth() / 2);
                View view3 = Calibrator.pickupIcon;
                Intrinsics.checkNotNull(view3);
                View view4 = Calibrator.camHolder;
                Intrinsics.checkNotNull(view4);
                int height = view4.getHeight() / 2;
                View view5 = Calibrator.pickupIcon;
                Intrinsics.checkNotNull(view5);
                // Subtracting the icon height puts its bottom edge on the vertical center: a
                // holder 1920 pixels tall and an icon 100 pixels tall give y = 960 - 100 = 860.
                view3.setY(height - view5.getHeight());
                // The future is stored on the activity before the listener is added, because the
                // bind branch reads it back from this field rather than receiving it as an
                // argument.
                Calibrator.calibrationHelper = ProcessCameraProvider.getInstance(Calibrator);
                CacheEntry providerFuture = Calibrator.calibrationHelper;
                // Bind the camera once the provider is ready
                providerFuture.addListener(new CalibratorRunnable(Calibrator, 2), ContextExecutors.getMainExecutor(Calibrator));
                return;
            case 1:
                boolean initializedOnBack = Calibrator.calibrationActive;
                Intrinsics.checkNotNullParameter(Calibrator, "this$0");
                Calibrator.onBackPressed();
                return;
            default:
                boolean initializedOnBind = Calibrator.calibrationActive;
                Intrinsics.checkNotNullParameter(Calibrator, "this$0");
                CacheEntry pendingProvider = Calibrator.calibrationHelper;
                Intrinsics.checkNotNull(pendingProvider);
                // Reads the provider out of the future stored by case 0; a null field or a null
                // result fails the check and nothing is bound.
                Object obj = pendingProvider.get();
                Intrinsics.checkNotNull(obj);
                ProcessCameraProvider cameraProvider = (ProcessCameraProvider) obj;
                PreviewSetup previewBuilder = new PreviewSetup(1);
                PreviewSettings previewConfig = new PreviewSettings(OptionsSnapshot.of(previewBuilder.options));
                // Options are frozen into a snapshot and validated before the use case is built
                // from them; the analysis settings below follow the same order.
                ConfigValidator.validate(previewConfig);
                PreviewUseCase preview = new PreviewUseCase(previewConfig);
                preview.executor = PreviewUseCase.DEFAULT_EXECUTOR;
                ResultFuture selectorBuilder;
                // Prefer the back camera, fall back to the front one
                if (cameraProvider.hasCamera(LensSelector.PRIMARY_CAMERA)) {
                    selectorBuilder = new ResultFuture(6);
                    selectorBuilder.selectFacing(1);
                } else {
                    // With neither lens present the screen cannot work, so it shows a message and
                    // finishes without binding anything.
                    if (!cameraProvider.hasCamera(LensSelector.SECONDARY_CAMERA)) {
                        Toast.makeText(Calibrator, Calibrator.getString(R.string.no_camera), Toast.LENGTH_SHORT).show();
                        Calibrator.finish();
                        return;
                    }
                    selectorBuilder = new ResultFuture(6);
                    selectorBuilder.selectFacing(0);
                }
                LensSelector cameraSelector = selectorBuilder.build();
                // Starts at -1; the same holder object is passed to the analyzer below, which can
                // read and change it from one frame to the next.
                LongRef longRef = new LongRef();
                longRef.element = -1L;
                AnalysisSetup analysisBuilder = new AnalysisSetup(1);
                analysisBuilder.options.put(AnalysisSettings.MODE_OPTION, 0);
                AnalysisSettings analysisConfig = new AnalysisSettings(OptionsSnapshot.of(analysisBuilder.options));
                ConfigValidator.validate(analysisConfig);
                AnalysisUseCase analysis = new AnalysisUseCase(analysisConfig);
                Executor mainExecutor = ContextExecutors.getMainExecutor(Calibrator);
                FrameAnalyzer frameAnalyzer = new FrameAnalyzer(longRef, Calibrator, 0);
                // Frames are analyzed on the main executor, so the analyzer runs on the UI thread
                // and any slow work in it delays the screen.
                analysis.attachAnalyzer(mainExecutor, frameAnalyzer);
                PreviewView previewView = Calibrator.camPreview;
                // A missing camPreview passes null instead of failing here.
                preview.attachSurfaceProvider(previewView != null ? previewView.getSurfaceProvider() : null);
                // Binding to the activity lets the provider start and stop both use cases together
                // with the activity's lifecycle.
                cameraProvider.bindToLifecycle(Calibrator, cameraSelector, preview, analysis);
                return;

        }
    }
}
