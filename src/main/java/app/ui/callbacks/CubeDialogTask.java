/*
 * Runs one of several cube-screen jobs, chosen by kind, and shares a mutable holder with the code
 * that builds it. Kinds 0 and 5 build a non-cancelable indeterminate progress dialog and store it
 * in the holder. Kinds 1, 3, 4, 6 and 7 dismiss whatever dialog that same holder contains, so a
 * create task must run before its matching dismiss task. Kind 2 reuses the holder for the cube
 * state fetched from the controller and checks whether the cube is solved. Every other kind treats
 * the holder as a list of move labels and moves a highlight one step along it.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.msydapps.mofang.R;

import settings.AppSettings;
import cytanex.cubex.ui.VCube;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class CubeDialogTask implements Runnable {

    /**
     * Values 0 to 7 each have their own case in run, and any other value falls through to the
     * move-highlight branch.
     */
    public final int kind;

    public final VCube cube;

    /**
     * Holds a ProgressDialog for the dialog kinds, the fetched cube state after kind 2 runs, and a
     * list of TextViews for the default kind; a task whose kind does not match what the holder
     * contains fails on the cast.
     */
    public final Ref.ObjectRef holder;

    /**
     * Both constructors store the same three fields and differ only in the order of their
     * parameters.
     */
    public CubeDialogTask(VCube cube, Ref.ObjectRef holder, int kind) {
        this.kind = kind;

        this.cube = cube;
        this.holder = holder;
    }

    public CubeDialogTask(Ref.ObjectRef holder, VCube cube, int kind) {
        this.kind = kind;

        this.holder = holder;
        this.cube = cube;
    }

    @Override
    public final void run() {

        int i9 = this.kind;
        Ref.ObjectRef ayshu = this.holder;
        VCube vCube = this.cube;

        switch (i9) {
            case 0:
                // Wraps the activity in a themed context so the dialog takes this style rather
                // than the activity's own theme.
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(vCube, R.style.BrandedCheckBox);
                ProgressDialog progressDialog = new ProgressDialog(contextThemeWrapper);
                progressDialog.setMessage(vCube.getResources().getString(R.string.wait_moment));
                progressDialog.setProgressStyle(0);
                progressDialog.setIndeterminate(true);
                // Showing is skipped while the activity is finishing, but the dialog is still
                // stored in the holder on the next step either way.
                if (!vCube.isFinishing()) {
                    progressDialog.show();
                }
                // Storing the dialog here lets dismiss tasks built with the same holder reach it
                // later.
                ayshu.element = progressDialog;
                progressDialog.setCancelable(false);
                if (!vCube.isFinishing()) {
                    ProgressDialog progressDialog2 = (ProgressDialog) ayshu.element;
                    if (progressDialog2 != null) {
                        progressDialog2.show();
                    }
                }
                break;
            case 1:
                // This dismiss kind casts and dismisses with no null check, so a create task must
                // already have filled the holder.
                if (!vCube.isFinishing()) {
                    ProgressDialog progressDialog3 = (ProgressDialog) ayshu.element;
                    progressDialog3.dismiss();
                }
                break;
            case 2:
                // With no controller the holder gets null, and String.valueOf turns that into
                // "null"; its length of 4 fails the 54 check below, so the cube counts as
                // unsolved.
                ayshu.element = vCube.cubeController != null ? vCube.cubeController.fetchCubeState() : null;
                // Starts false, so any state whose length is not 54 goes to the unsolved branch.
                boolean z3 = false;
                String stringBuilder = String.valueOf(ayshu.element);
                // Solved when every block of nine facelets has a single colour
                if (stringBuilder.length() == 54) {
                    int i13 = 0;

                    // i13 jumps to the next block start before the inner loop runs, so the inner
                    // loop compares positions i13Dup+1 up to i13Dup+8 with the first character of
                    // the block; for the block starting at 9, i13 becomes 18 and positions 10 to
                    // 17 are compared with position 9.
                    while (i13 < 54) {
                        char first_char = stringBuilder.charAt(i13);

                        int i13Dup = i13;
                        i13 += 9;

                        int i14 = i13Dup + 1;
                        while (i14 < i13) {
                            z3 = first_char == stringBuilder.charAt(i14);
                            if (!z3) {
                                break;
                            }
                            i14++;
                        }
                        // One mismatch leaves z3 false and ends all checking, so z3 is true only
                        // when all six blocks are uniform.
                        if (!z3) break;
                    }
                }
                if (z3) {
                    String str = vCube.getString(R.string.already_solved);
                    // The solved message is posted to the UI thread through DeferredUiTask with
                    // kind 1.
                    vCube.runOnUiThread(new DeferredUiTask(vCube, 1, str));
                    View view = vCube.startTimerButton;
                    View view2 = vCube.optionsButton;
                    // The two views are captured now, but the animating and paused flags are read
                    // only when the posted lambda runs on the UI thread.
                    vCube.runOnUiThread(() -> {
                        view.setEnabled(vCube.isAnimating);
                        view2.setEnabled(vCube.isPaused);
                    });
                } else {
                    // An unsolved cube hands off to CubeActionRunnable with kind 22 on the UI
                    // thread.
                    vCube.runOnUiThread(new CubeActionRunnable(vCube, 22));
                }
                break;
            case 3:
                if (!vCube.isFinishing()) {
                    ProgressDialog progressDialog6 = (ProgressDialog) ayshu.element;
                    if (progressDialog6 != null) {
                        progressDialog6.dismiss();
                    }
                }
                break;
            case 4:
                if (!vCube.isFinishing()) {
                    ProgressDialog progressDialog7 = (ProgressDialog) ayshu.element;
                    if (progressDialog7 != null) {
                        progressDialog7.dismiss();
                    }
                }
                break;
            case 5:
                // Unlike kind 0, this dialog uses the activity's own theme, and each later step
                // reads the holder again behind a null check.
                ayshu.element = new ProgressDialog(vCube);
                ProgressDialog progressDialog8 = (ProgressDialog) ayshu.element;
                if (progressDialog8 != null) {
                    progressDialog8.setMessage(vCube.getResources().getString(R.string.wait_moment));
                }
                ProgressDialog progressDialog9 = (ProgressDialog) ayshu.element;
                if (progressDialog9 != null) {
                    progressDialog9.setProgressStyle(0);
                }
                ProgressDialog progressDialog10 = (ProgressDialog) ayshu.element;
                if (progressDialog10 != null) {
                    progressDialog10.setIndeterminate(true);
                }
                ProgressDialog progressDialog11 = (ProgressDialog) ayshu.element;
                if (progressDialog11 != null) {
                    progressDialog11.setCancelable(false);
                }
                ProgressDialog progressDialog12 = (ProgressDialog) ayshu.element;
                if (progressDialog12 != null) {
                    // Any dismissal of this dialog runs DismissAction with kind 7 against this
                    // activity.
                    progressDialog12.setOnDismissListener(new DismissAction(7, vCube));
                }
                if (!vCube.isFinishing()) {
                    ProgressDialog progressDialog13 = (ProgressDialog) ayshu.element;
                    if (progressDialog13 != null) {
                        progressDialog13.show();
                    }
                }
                break;
            case 6:
                if (!vCube.isFinishing()) {
                    ProgressDialog progressDialog14 = (ProgressDialog) ayshu.element;
                    if (progressDialog14 != null) {
                        progressDialog14.dismiss();
                    }
                }
                break;
            case 7:
                if (!vCube.isFinishing()) {
                    ProgressDialog progressDialog15 = (ProgressDialog) ayshu.element;
                    if (progressDialog15 != null) {
                        progressDialog15.dismiss();
                    }
                }
                break;
            default:
                // pendingCount is the index of the next label to highlight; once it reaches the
                // list size, further runs do nothing.
                if (vCube.cubeController != null && vCube.cubeController.trackHistory) {
                    int i20 = vCube.pendingCount;
                    if (i20 < ((List<TextView>) ayshu.element).size()) {
                        ((TextView) ((List<TextView>) ayshu.element).get(vCube.pendingCount)).animate().scaleX(2.0f).scaleY(2.0f).alpha(1.0f).setDuration(AppSettings.vCubeSpeed).start();
                        View view3 = vCube.moveTextHolder;
                        if (view3 != null) {
                            ViewPropertyAnimator animate = view3.animate();
                            if (animate != null) {
                                // Shifts the strip left by the label's width plus 80, so a
                                // 120-wide label moves it by -200.
                                ViewPropertyAnimator xBy = animate.xBy(-(((TextView) ((List<TextView>) ayshu.element).get(vCube.pendingCount)).getWidth() + 80));
                                if (xBy != null) {
                                    // The duration is the speed minus 15, floored at zero: a speed
                                    // of 300 gives 285, and a speed of 10 gives 0.
                                    ViewPropertyAnimator duration = xBy.setDuration(AppSettings.vCubeSpeed - 15 >= 0 ? AppSettings.vCubeSpeed - 15 : 0);
                                    if (duration != null) {
                                        duration.start();
                                    }
                                }
                            }
                        }
                        // After the first label, the previous label shrinks back and fades to half
                        // opacity, and the strip shifts again by that label's width plus 80, so
                        // one step moves the strip by both widths.
                        if (vCube.pendingCount > 0) {
                            int i21 = vCube.pendingCount - 1;
                            ((TextView) ((List<TextView>) ayshu.element).get(i21)).animate().scaleX(1.0f).scaleY(1.0f).alpha(0.5f).setDuration(AppSettings.vCubeSpeed).start();
                            View view4 = vCube.moveTextHolder;
                            if (view4 != null) {
                                ViewPropertyAnimator animate2 = view4.animate();
                                if (animate2 != null) {
                                    ViewPropertyAnimator xBy2 = animate2.xBy(-(((TextView) ((List<TextView>) ayshu.element).get(vCube.pendingCount - 1)).getWidth() + 80));
                                    if (xBy2 != null) {
                                        ViewPropertyAnimator duration2 = xBy2.setDuration(AppSettings.vCubeSpeed - 15 >= 0 ? AppSettings.vCubeSpeed - 15 : 0);
                                        if (duration2 != null) {
                                            duration2.start();
                                        }
                                    }
                                }
                            }
                        }
                        // Moves the index on so the next run highlights the following label.
                        vCube.pendingCount++;
                    }
                }
                break;
        }

    }
}
