/*
 * Matches capture results against an expected autofocus mode. When a result reports that mode and
 * passes the controller's timestamp check, the session's pending autofocus-mode callback is
 * completed with null and cleared, and true is returned.
 */
package app.ui.async;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import completion.ActionCallback;

public final class AfModeResultCheck
	implements CaptureResultListener
{
	public final CameraSession owner;
	public final int afMode;
	public final long timestamp;

	public AfModeResultCheck( CameraSession owner, int value, long timestamp )
	{
		this.owner = owner;
		this.afMode = value;
		this.timestamp = timestamp;
	}

	@Override
	public final boolean checkResult( TotalCaptureResult result )
	{
		CameraSession captureSession = this.owner;
		if ( result.get(CaptureResult.CONTROL_AF_MODE).intValue() == this.afMode && CaptureController.checkTimestamp(result, this.timestamp) )
		{
			final ActionCallback callback = captureSession.afModeCallback;
			if (callback != null)
			{
				callback.set(null);
				// Clearing the field means a later matching result still returns true but
				// completes nothing.
				captureSession.afModeCallback = null;
			}
			return true;
		}
		return false;
	}
}
