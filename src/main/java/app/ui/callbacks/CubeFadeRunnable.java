/*
 * Runs a delayed VCube dialog step: mode 0 also disables the start timer button and fades it to
 * half opacity over 200 ms before dismissing, and any other mode only dismisses the dialog.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.view.View;

import cytanex.cubex.ui.VCube;

public final class CubeFadeRunnable implements Runnable {
	public final int mode;
	public final VCube cube;
	public final AlertDialog dialog;

	public CubeFadeRunnable(VCube cube, AlertDialog dialog, int mode) {
		this.mode = mode;
		this.cube = cube;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		switch (mode) {
			case 0:
				View startTimerButton = cube.startTimerButton;
				startTimerButton.setEnabled(false);
				View anotherStartTimerButton = cube.startTimerButton;
				anotherStartTimerButton.animate().alpha(0.5F).setDuration(200).start();
				if (!cube.isFinishing())
					dialog.dismiss();
				return;

			default:
				if (!cube.isFinishing())
					dialog.dismiss();
		}
	}
}
