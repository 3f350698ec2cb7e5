/*
 * Handles the buttons of a CameraInput dialog, picked by mode. Modes 0 and default dismiss the
 * dialog and return the scan to the GREEN state; mode 1 only dismisses; mode 2 leaves for
 * GDTADManagerActivity with the scanned cellStates as a preset.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.msydapps.mofang.GDTADManagerActivity;

import cytanex.cubex.ui.CameraInput;

import w.CameraSession;

public final class CameraDialogClickListener implements View.OnClickListener {
	public final int mode;
	public final CameraInput input;
	public final AlertDialog dialog;

	public CameraDialogClickListener(CameraInput input, AlertDialog dialog, int mode) {
		this.mode = mode;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		switch (mode) {
			// Slides layout and scanFaceCup back to x = 0 over 500 ms and clears flags; unlike the
			// default mode, this one also clears solvedDialogShown.
			case 0:
				if (!input.isFinishing())
					dialog.dismiss();
				input.stateName = "GREEN";
				View layout = input.layout;
				layout.animate().x(0.0F).setDuration(500L);
				View scanFaceCup = input.scanFaceCup;
				scanFaceCup.animate().x(0.0F).setDuration(500L);
				input.resetFlags();
				input.solvedDialogShown = false;
				return;

			case 1:
				if (!input.isFinishing())
					dialog.dismiss();
				return;

			case 2:
				if (!input.isFinishing())
					dialog.dismiss();

				// The torch is switched off only while a session is active and the camera reports
				// a flash.
				if (input.sessionActive) {
					CameraSession cameraSession = input.camera;
					if (cameraSession.info().hasFlash()) {
						CameraSession cameraSession2 = input.camera;
						cameraSession2.control().enableTorch(false);
					}
				}

				Intent intent = new Intent(input, GDTADManagerActivity.class);
				intent.putExtra("PreSet", true);
				intent.putExtra("PreSetState", input.cellStates);

				input.startActivity(intent);
				input.finish();
				return;

			default:

				if (!input.isFinishing())
					dialog.dismiss();
				input.stateName = "GREEN";
				View layout1 = input.layout;
				layout1.animate().x(0.0F).setDuration(500L).start();
				View scanFaceCup1 = input.scanFaceCup;
				scanFaceCup1.animate().x(0.0F).setDuration(500L).start();
				input.resetFlags();
		}
	}
}
