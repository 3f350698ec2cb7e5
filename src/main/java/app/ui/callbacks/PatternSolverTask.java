package app.ui.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.d_2;
import com.msydapps.mofang.R;

import cytanex.cubex.ui.PatternSolver;

// PatternSolver UI tasks: sticker page sizing, finishing and state holder refresh
public final class PatternSolverTask implements Runnable {
    public final int kind;
    public final PatternSolver activity;

    public PatternSolverTask(PatternSolver targetActivity, int taskKind) {
        this.kind = taskKind;
        this.activity = targetActivity;
    }

    @Override
    public final void run() {
        int k = this.kind;
        PatternSolver pa = this.activity;
        switch (k) {
            case 0: {
                // Shrink the "from" cube net pages until they fit the holder
                View ptfyLayer = pa.findViewById(R.id.PTfyLayer1);
                int x = ptfyLayer.getHeight();
                // Steps x down by one until 9 rows and 12 columns of x-pixel cells plus 2 pixels
                // fit the holder. For a 300x400 holder, x ends at 33 (9*33+2=299, 12*33+2=398) if
                // it starts at 33 or more.
                while (true) {
                    if (((x * 9) + 2) <= pa.FromCubeStateHolder.getHeight() && ((x * 12) + 2) <= pa.FromCubeStateHolder.getWidth()) {
                        break;
                    }
                    x--;
                }
                ViewGroup.LayoutParams p1 = pa.findViewById(R.id.PTfPage1).getLayoutParams();
                ViewGroup.LayoutParams p2 = pa.findViewById(R.id.PTfPage2).getLayoutParams();
                ViewGroup.LayoutParams p3 = pa.findViewById(R.id.PTfPage3).getLayoutParams();
                ViewGroup.LayoutParams p4 = pa.findViewById(R.id.PTfPage4).getLayoutParams();
                // Page 2 is 3 cells wide and 9 tall; pages 1, 3 and 4 are 3x3, so the four pages
                // span 12 by 9 cells, matching the bound above.
                p1.height = x * 3;
                p2.height = x * 9;
                p3.height = x * 3;
                p4.height = x * 3;
                p1.width = x * 3;
                p2.width = x * 3;
                p3.width = x * 3;
                p4.width = x * 3;
                // The new layout params take effect only after this layout request.
                ptfyLayer.requestLayout();
                return;
            }
            case 1: {
                // Shrink the "to" cube net pages until they fit the holder
                View ptlLayer = pa.findViewById(R.id.PTtyLayer1);
                int y = ptlLayer.getHeight();
                // Measured against fromCubeStateHolder, as in case 0, so both nets get the same
                // bound.
                while (true) {
                    if (((y * 9) + 2) <= pa.FromCubeStateHolder.getHeight() && ((y * 12) + 2) <= pa.FromCubeStateHolder.getWidth()) {
                        break;
                    }
                    y--;
                }
                ViewGroup.LayoutParams p12 = pa.findViewById(R.id.PTtPage1).getLayoutParams();
                ViewGroup.LayoutParams p22 = pa.findViewById(R.id.PTtPage2).getLayoutParams();
                ViewGroup.LayoutParams p32 = pa.findViewById(R.id.PTtPage3).getLayoutParams();
                ViewGroup.LayoutParams p42 = pa.findViewById(R.id.PTtPage4).getLayoutParams();
                p12.height = y * 3;
                p22.height = y * 9;
                p32.height = y * 3;
                p42.height = y * 3;
                p12.width = y * 3;
                p22.width = y * 3;
                p32.width = y * 3;
                p42.width = y * 3;
                ptlLayer.requestLayout();
                return;
            }
            case 2: {
                // Hand the finish task to the back-press helper
                pa.BackPressHelper.loadInterstitial(new d_2(new PatternSolverTask(pa, 4), null));
                return;
            }
            case 3: {
                // Refresh the state holders on the UI thread
                // Kind 3 only posts kind 5 to the UI thread, so kind 3 itself may run off the UI
                // thread.
                pa.runOnUiThread(new PatternSolverTask(pa, 5));
                return;
            }
            case 4: {
                // Finish the activity unless it is already finishing
                // This check keeps finish from being called on an activity that is already
                // finishing.
                if (!pa.isFinishing()) {
                    pa.finish();
                }
                return;
            }
            default: {
                // Reload both sticker sets and fade the state holders in
                // Set 1 follows fromState, which is the set reloaded after fromState changes.
                pa.loadStickers(1);
                pa.loadStickers(2);
                pa.FromCubeStateHolder.animate().alpha(1f).setDuration(150).start();
                pa.ToCubeStateHolder.animate().alpha(1f).setDuration(150).start();
                return;
            }
        }
    }
}
