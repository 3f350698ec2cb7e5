/*
 * Runs one of two CaptureController actions later: kind 0 applies the listener held by its
 * listenerSource, and any other kind calls update().
 */
package app.ui.async;

public final class DispatchRunnable
	implements Runnable
{
	public final int kind;
	public final CaptureController owner;

	public DispatchRunnable( CaptureController owner, int kind )
	{
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		switch ( this.kind )
		{
			case 0:
				CaptureController captureController = this.owner;
				captureController.applyResultListener((CaptureResultListener) captureController.listenerSource.listener);
				return;
			default:
				this.owner.update();
		}
	}
}
