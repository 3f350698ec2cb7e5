/*
 * Starts the app by loading stored settings on creation and running a background task on every
 * resume, and opens camera input once camera permission is granted.
 */
package cytanex.cubex.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.msydapps.mofang.R;

import base.BaseActivity;

import app.colorutil.ColorUtils;

import hm.mod.update.up;

import storage.SettingsStore;

import app.assets.TaskRunnable;

public class SplashActivity extends BaseActivity {

	public static final int STARTUP_FLAG = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		up.process(SplashActivity.this);

		super.onCreate(savedInstanceState);

		// If SettingsStore.initialize throws, counterA is not raised and refresh is skipped; the
		// error is only printed and creation continues.
		try {

			SettingsStore.initialize(this);
			ColorUtils.counterA++;
			SettingsStore.refresh(this);

		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	//Handle result of camera permission
	@Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result, as when the request is interrupted, changes nothing.
        if (grantResults.length == 0) {
            return;
        }
        
        // CameraInput starts only for request code 123 with its first result granted; every other
        // case shows the cam_perm message and finishes this activity.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 123) {
        	startActivity(new Intent(this,CameraInput.class));
        } else {
            Toast.makeText(this, getResources().getString(R.string.cam_perm), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
	
	@Override
    public final void onResume() {
    	super.onResume();
    	// A new thread is started on each resume, so this task runs off the main thread every time
    	// the activity returns.
    	new Thread(new TaskRunnable(this, 28, this)).start();
    }    
	
}
