/*
 * Samples colours from the centre of a live camera preview for two screens, chosen by kind. Both
 * branches share a LongRef holding the time of the last analysed frame, and they skip frames that
 * arrive within 300 ms of it. The frame object is closed on every path, whether it is analysed or
 * skipped. Kind 0 reads one centre pixel for the calibration screen and posts the value back on
 * the UI thread. Other kinds read eight points around the centre for the camera-input screen,
 * store them on that activity, and post a UI task for each unfilled flag of the face named by its
 * state.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.camera.view.PreviewView;

import runnable.CenterRunnable;
import cytanex.cubex.ui.Calibrator;
import cytanex.cubex.ui.CameraInput;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FrameAnalyzer implements w.c0_2 {

    public final int kind;

    /**
     * Holds uptime milliseconds, with -1 meaning nothing has been analysed yet, so the first frame
     * is always processed.
     */
    public final Ref.LongRef lastAnalysis;

    /**
     * The owner is cast to Calibrator for kind 0 and to CameraInput for any other kind, so it must
     * match the kind.
     */
    public final e.n_2 owner;

    public FrameAnalyzer(Ref.LongRef lastAnalysis, e.n_2 owner, int kind) {
        this.kind = kind;

        this.lastAnalysis = lastAnalysis;
        this.owner = owner;
    }

    @Override
    public final void d(w.g1_2 imageProxy) {

        // Sampling happens only when this format value is 10 or more; frames below that are still
        // counted and closed.
        int format = imageProxy.d0;

        int i9 = this.kind;
        Ref.LongRef lastAnalysisTime = this.lastAnalysis;
        e.n_2 baseActivity = this.owner;

        switch (i9) {
            case 0:
                Calibrator controller = (Calibrator) baseActivity;
                boolean var3 = Calibrator.calibrationActive;

                long now = SystemClock.uptimeMillis();
                // Пропускаем кадр, если прошло менее 300 мс с прошлого анализа
                if (lastAnalysisTime.element == -1L || now - lastAnalysisTime.element >= 300) {
                    // The time is recorded before the work, so a frame that throws still starts a
                    // new 300 ms window; with the last time at 1000, a frame at 1250 is skipped
                    // and one at 1300 is analysed and becomes the new reference.
                    lastAnalysisTime.element = now;
                    try {
                        if (format >= 10) {
                            if (controller.colorState != "SILVER") {
                                PreviewView previewView = controller.camPreview;
                                // Pixels come from the preview view's rendered bitmap rather than
                                // from the frame, and a missing view or bitmap skips sampling.
                                if (previewView != null && previewView.getBitmap() != null) {
                                    PreviewView previewView2 = controller.camPreview;
                                    Bitmap bitmap = previewView2.getBitmap();

                                    // Integer halving picks the centre pixel, so a 1080 by 1920
                                    // bitmap is sampled at (540, 960).
                                    int xLocation = bitmap.getWidth() / 2;
                                    int yLocation = bitmap.getHeight() / 2;
                                    int color = com.google.gson.internal.e_2.f(bitmap, xLocation, yLocation);

                                    // The int returned for the centre point is handed to
                                    // CenterRunnable with kind 1 on the UI thread.
                                    controller.runOnUiThread(new CenterRunnable(
                                            controller, color, 1
                                    ));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Ignore
                    }
                    // The close comes after the try, so a caught exception never leaves the frame
                    // open.
                    imageProxy.close();
                } else {
                    // Skipped frames are closed immediately without being sampled.
                    imageProxy.close();
                }
                break;
            default:
                CameraInput controller2 = (CameraInput) baseActivity;

                long now2 = SystemClock.uptimeMillis();
                // This uses the same throttle as kind 0, and it shares the state only when both
                // owners are given the same LongRef.
                if (lastAnalysisTime.element == -1L || now2 - lastAnalysisTime.element >= 300) {
                    lastAnalysisTime.element = now2;

                    try {
                        // A UI task with kind 4 is posted for every frame that passes the
                        // throttle, before the format check and even when no sampling follows.
                        controller2.runOnUiThread(new CameraInputRunnable(controller2, 4));
                        if (format >= 10) {
                            PreviewView previewView22 = controller2.previewView;
                            if (previewView22 != null && previewView22.getBitmap() != null) {
                                PreviewView previewView3 = controller2.previewView;
                                // The bitmap is fetched again after the null check, and the centre
                                // is found by integer halving as in kind 0.
                                Bitmap bitmap2 = previewView3.getBitmap();

                                int xLocation2 = bitmap2.getWidth() / 2;
                                int yLocation2 = bitmap2.getHeight() / 2;
                                // Distance from the centre to the neighbouring sample points
                                int offset = controller2.cubeSize / 3;
                                // Only the left x is checked against zero; with a cubeSize of 300
                                // the offset is 100, so a 1080-wide bitmap centred at x 540 is
                                // sampled at x 440, 540 and 640.
                                if (xLocation2 - offset >= 0) {
                                    // The eight fields take the ring of points in reading order:
                                    // the top row left, middle and right, then the middle left and
                                    // right, then the bottom row left, middle and right; the
                                    // centre itself is not stored.
                                    controller2.primaryRedValue = com.google.gson.internal.e_2.f(bitmap2, xLocation2 - offset, yLocation2 - offset);
                                    controller2.secondaryRedValue = com.google.gson.internal.e_2.f(bitmap2, xLocation2, yLocation2 - offset);
                                    controller2.tertiaryRedValue = com.google.gson.internal.e_2.f(bitmap2, xLocation2 + offset, yLocation2 - offset);
                                    controller2.yellowValue = com.google.gson.internal.e_2.f(bitmap2, xLocation2 - offset, yLocation2);
                                    controller2.blueValue = com.google.gson.internal.e_2.f(bitmap2, xLocation2 + offset, yLocation2);
                                    controller2.whiteValue = com.google.gson.internal.e_2.f(bitmap2, xLocation2 - offset, yLocation2 + offset);
                                    controller2.orangeValue = com.google.gson.internal.e_2.f(bitmap2, xLocation2, yLocation2 + offset);
                                    controller2.redValue = com.google.gson.internal.e_2.f(bitmap2, xLocation2 + offset, yLocation2 + offset);

                                    // stateName picks the face, and each face checks eight flags
                                    // and posts one UI task per flag still false, so later frames
                                    // keep posting until those flags change.
                                    if (Intrinsics.areEqual(controller2.stateName, "GREEN")) {
                                        // Flags are numbered in blocks of nine per face, and the
                                        // fifth of each block has no check here: GREEN skips 5,
                                        // ORANGE 14, BLUE 23, RED 32, YELLOW 41 and WHITE 50.
                                        if (!controller2.filled1) {
                                            // GREEN uses CameraInputRunnable kinds 15 and 26 and
                                            // CameraInputTask kind 7, which are exactly the kinds
                                            // left out of the BLUE, RED and YELLOW sequences.
                                            controller2.runOnUiThread(new CameraInputRunnable(controller2, 15));
                                        }
                                        if (!controller2.filled2) {
                                            controller2.runOnUiThread(new CameraInputRunnable(controller2, 26));
                                        }
                                        if (!controller2.filled3) {
                                            controller2.runOnUiThread(new CameraInputTask(controller2, 7));
                                        }
                                        if (!controller2.filled4) {
                                            controller2.runOnUiThread(new CameraInputTask(controller2, 17));
                                        }
                                        if (!controller2.filled6) {
                                            controller2.runOnUiThread(new CameraInputTask(controller2, 18));
                                        }
                                        if (!controller2.filled7) {
                                            controller2.runOnUiThread(new CameraInputTask(controller2, 19));
                                        }
                                        if (!controller2.filled8) {
                                            controller2.runOnUiThread(new CameraInputTask(controller2, 20));
                                        }
                                        if (!controller2.filled9) {
                                            controller2.runOnUiThread(new CameraInputTask(controller2, 21));
                                        }
                                    } else {
                                        // ORANGE maps its first flag to CameraInputTask kind 22
                                        // and the remaining seven to CameraInputRunnable kinds 5
                                        // to 11.
                                        if (Intrinsics.areEqual(controller2.stateName, "ORANGE")) {
                                            if (!controller2.filled10) {
                                                controller2.runOnUiThread(new CameraInputTask(controller2, 22));
                                            }
                                            if (!controller2.filled11) {
                                                controller2.runOnUiThread(new CameraInputRunnable(controller2, 5));
                                            }
                                            if (!controller2.filled12) {
                                                controller2.runOnUiThread(new CameraInputRunnable(controller2, 6));
                                            }
                                            if (!controller2.filled13) {
                                                controller2.runOnUiThread(new CameraInputRunnable(controller2, 7));
                                            }
                                            if (!controller2.filled15) {
                                                controller2.runOnUiThread(new CameraInputRunnable(controller2, 8));
                                            }
                                            if (!controller2.filled16) {
                                                controller2.runOnUiThread(new CameraInputRunnable(controller2, 9));
                                            }
                                            if (!controller2.filled17) {
                                                controller2.runOnUiThread(new CameraInputRunnable(controller2, 10));
                                            }
                                            if (!controller2.filled18) {
                                                controller2.runOnUiThread(new CameraInputRunnable(controller2, 11));
                                            }
                                        } else {
                                            // BLUE posts CameraInputRunnable kinds 12 to 20 with
                                            // 15 left out.
                                            if (Intrinsics.areEqual(controller2.stateName, "BLUE")) {
                                                if (!controller2.filled19) {
                                                    controller2.runOnUiThread(new CameraInputRunnable(controller2, 12));
                                                }
                                                if (!controller2.filled20) {
                                                    controller2.runOnUiThread(new CameraInputRunnable(controller2, 13));
                                                }
                                                if (!controller2.filled21) {
                                                    controller2.runOnUiThread(new CameraInputRunnable(controller2, 14));
                                                }
                                                if (!controller2.filled22) {
                                                    controller2.runOnUiThread(new CameraInputRunnable(controller2, 16));
                                                }
                                                if (!controller2.filled24) {
                                                    controller2.runOnUiThread(new CameraInputRunnable(controller2, 17));
                                                }
                                                if (!controller2.filled25) {
                                                    controller2.runOnUiThread(new CameraInputRunnable(controller2, 18));
                                                }
                                                if (!controller2.filled26) {
                                                    controller2.runOnUiThread(new CameraInputRunnable(controller2, 19));
                                                }
                                                if (!controller2.filled27) {
                                                    controller2.runOnUiThread(new CameraInputRunnable(controller2, 20));
                                                }
                                            } else {
                                                // RED posts CameraInputRunnable kinds 21 to 29 with
                                                // 26 left out.
                                                if (Intrinsics.areEqual(controller2.stateName, "RED")) {
                                                    if (!controller2.filled28) {
                                                        controller2.runOnUiThread(new CameraInputRunnable(controller2, 21));
                                                    }
                                                    if (!controller2.filled29) {
                                                        controller2.runOnUiThread(new CameraInputRunnable(controller2, 22));
                                                    }
                                                    if (!controller2.filled30) {
                                                        controller2.runOnUiThread(new CameraInputRunnable(controller2, 23));
                                                    }
                                                    if (!controller2.filled31) {
                                                        controller2.runOnUiThread(new CameraInputRunnable(controller2, 24));
                                                    }
                                                    if (!controller2.filled33) {
                                                        controller2.runOnUiThread(new CameraInputRunnable(controller2, 25));
                                                    }
                                                    if (!controller2.filled34) {
                                                        controller2.runOnUiThread(new CameraInputRunnable(controller2, 27));
                                                    }
                                                    if (!controller2.filled35) {
                                                        controller2.runOnUiThread(new CameraInputRunnable(controller2, 28));
                                                    }
                                                    if (!controller2.filled36) {
                                                        controller2.runOnUiThread(new CameraInputRunnable(controller2, 29));
                                                    }
                                                } else {
                                                    // YELLOW posts CameraInputTask kinds 0 to 8 with 7
                                                    // left out.
                                                    if (Intrinsics.areEqual(controller2.stateName, "YELLOW")) {
                                                        if (!controller2.filled37) {
                                                            controller2.runOnUiThread(new CameraInputTask(controller2, 0));
                                                        }
                                                        if (!controller2.filled38) {
                                                            controller2.runOnUiThread(new CameraInputTask(controller2, 1));
                                                        }
                                                        if (!controller2.filled39) {
                                                            controller2.runOnUiThread(new CameraInputTask(controller2, 2));
                                                        }
                                                        if (!controller2.filled40) {
                                                            controller2.runOnUiThread(new CameraInputTask(controller2, 3));
                                                        }
                                                        if (!controller2.filled42) {
                                                            controller2.runOnUiThread(new CameraInputTask(controller2, 4));
                                                        }
                                                        if (!controller2.filled43) {
                                                            controller2.runOnUiThread(new CameraInputTask(controller2, 5));
                                                        }
                                                        if (!controller2.filled44) {
                                                            controller2.runOnUiThread(new CameraInputTask(controller2, 6));
                                                        }
                                                        if (!controller2.filled45) {
                                                            controller2.runOnUiThread(new CameraInputTask(controller2, 8));
                                                        }
                                                    } else {
                                                        // WHITE posts CameraInputTask kinds 9 to 16; a state
                                                        // name matching none of the six faces posts nothing
                                                        // beyond the kind 4 task.
                                                        if (Intrinsics.areEqual(controller2.stateName, "WHITE")) {
                                                            if (!controller2.filled46) {
                                                                controller2.runOnUiThread(new CameraInputTask(controller2, 9));
                                                            }
                                                            if (!controller2.filled47) {
                                                                controller2.runOnUiThread(new CameraInputTask(controller2, 10));
                                                            }
                                                            if (!controller2.filled48) {
                                                                controller2.runOnUiThread(new CameraInputTask(controller2, 11));
                                                            }
                                                            if (!controller2.filled49) {
                                                                controller2.runOnUiThread(new CameraInputTask(controller2, 12));
                                                            }
                                                            if (!controller2.filled51) {
                                                                controller2.runOnUiThread(new CameraInputTask(controller2, 13));
                                                            }
                                                            if (!controller2.filled52) {
                                                                controller2.runOnUiThread(new CameraInputTask(controller2, 14));
                                                            }
                                                            if (!controller2.filled53) {
                                                                controller2.runOnUiThread(new CameraInputTask(controller2, 15));
                                                            }
                                                            if (!controller2.filled54x) {
                                                                controller2.runOnUiThread(new CameraInputTask(controller2, 16));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e2) {
                        // Ignore
                    }
                    // As in kind 0, the close comes after the catch, so a failure while sampling
                    // or posting still releases the frame.
                    imageProxy.close();
                } else {
                    imageProxy.close();
                }
                break;
        }

    }

    /**
     * The second callback has an empty body, so nothing runs when it is called.
     */
    @Override
    public final void e() {
    }

}
