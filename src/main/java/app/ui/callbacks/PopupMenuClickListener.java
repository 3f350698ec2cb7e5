/*
 * Handles the PatternSolver popup menu. The camera, manual and preset choices open another
 * activity that receives both cube states and then finish this one, while the solved choice resets
 * the start state in place.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.msydapps.mofang.R;
import com.msydapps.mofang.SplashActivity;
import cytanex.cubex.ui.CameraInput;
import cytanex.cubex.ui.ManualInput;
import cytanex.cubex.ui.PatternSolver;
import cytanex.cubex.ui.PreDefinedPatterns;
import compat.ContextExecutors;

// PatternSolver popup menu click listener: cube input methods and presets
public final class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PatternSolver activity;

    public PopupMenuClickListener(PatternSolver targetActivity) {
        this.activity = targetActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        PatternSolver pa = this.activity;
        Intent intent;
        if (id == R.id.fCamIP) {
            // Camera input — request permission if needed
            if (ContextExecutors.checkPermission(pa, "android.permission.CAMERA") != 0) {
                pa.requestCameraPermission(1);
                SplashActivity.OpenPermissionActivity();
                return true;
            }
            intent = new Intent(pa, CameraInput.class);
        } else if (id == R.id.fManIP) {
            // Manual input
            intent = new Intent(pa, ManualInput.class);
        } else if (id == R.id.fSetSolved) {
            // Set solved cube state
            pa.FromState = "gggggggggooooooooobbbbbbbbbrrrrrrrrryyyyyyyyywwwwwwwww";
            pa.loadStickers(1);
            return true;
        } else {
            // Unrecognised items are reported as handled without doing anything.
            if (id != R.id.PreDefined) {
                return true;
            }
            // Pre-defined patterns
            intent = new Intent(pa, PreDefinedPatterns.class);
        }
        // The extras carry both current states and From set to true, and this activity finishes
        // right after.
        pa.startActivity(intent.putExtra("ToState", pa.ToState).putExtra("FromState", pa.FromState).putExtra("From", true));
        pa.finish();
        return true;
    }
}
