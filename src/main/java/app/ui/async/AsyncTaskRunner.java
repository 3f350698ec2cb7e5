/*
 * Packs a kind code with up to three untyped arguments so that one Runnable class can carry many
 * unrelated deferred jobs. run() casts the arguments to the types the kind expects and then does
 * that job. The jobs include registering a capture listener, forwarding a prepared surface,
 * swapping lifecycle observers, choosing between two runnables, binding a surface request to a
 * surface view, starting emoji font loading and chaining tasks. Several cube-app UI steps are also
 * handled, such as dialogs, messages and saving a colour. Callers must pass arguments in the order
 * and types the kind expects, or the casts fail at run time.
 */
package app.ui.async;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.emoji2.text.i_2;
import androidx.emoji2.text.n_2;
import androidx.emoji2.text.s_2;
import androidx.lifecycle.a0_2;

import app.puzzle.CompleterHolder;
import app.puzzle.KeyHolder;
import app.puzzle.PendingRunnableHolder;
import app.ui.callbacks.CubeActionRunnable;
import app.ui.callbacks.CubeFadeRunnable;
import app.ui.callbacks.DialogClickListener2;
import app.cube.CubeHelper;
import app.cube.CubeWebClient;
import app.cube.SharedState;
import storage.SettingsStore;
import handler.SettingsHolder;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.play_billing.m0_2;
import com.msydapps.mofang.R;

import fontcompat.EmojiFontProvider;
import base.BaseActivity;
import base.ExceptionHolder;
import entries.EntryConsumer;
import taskutils.TaskCompletionCallback;
import taskutils.TaskExecutors;
import emoji.EmojiFontHolder;
import preview.SurfaceHolderOwner;
import preview.SurfaceViewController;
import tasks.Task;
import tasks.TaskCompleterHolder;
import session.SessionHelper;
import session.SessionHolder;
import helpers.Logger2;
import surface.SurfaceRequest;
import capture.Callback;
import capture.LifecycleObserver;

import cytanex.cubex.ui.ManualInput;
import cytanex.cubex.ui.PreDefinedPatterns;
import cytanex.cubex.ui.SettingsActivity;
import cytanex.cubex.ui.VCube;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public final class AsyncTaskRunner
	implements Runnable
{
	/**
	 * Selects the branch in run(), and arg1 to arg3 mean different things for each kind.
	 */
	public final int kind;
	public final Object arg1, arg2, arg3;

	public AsyncTaskRunner( Object p1, Object p2, Object p3, int kind )
	{
		this.kind = kind;
		this.arg1 = p1;
		this.arg2 = p2;
		this.arg3 = p3;
	}

	@Override
	public final void run()
	{
		switch ( this.kind )
		{
			case 0:
			{
				CaptureController captureController = (CaptureController) this.arg1;
				Executor executor = (Executor) this.arg2;
				Callback listener = (Callback) this.arg3;
				// The listener goes into the callbacks set and is keyed to its executor in the
				// map. Adding the same listener again leaves the set unchanged and replaces its
				// executor.
				CaptureCallbacks repeatingCaptureCallback = captureController.captureCallbacks;
				((Set<Callback>) repeatingCaptureCallback.callbacks).add(listener);
				((Map<Callback, Executor>) repeatingCaptureCallback.executors).put(listener, executor);
			} return;
			case 1:
				// Hands the session and the prepared surface to the holder's callback.
				SessionHelper.onSurfacePrepared(((SessionHolder) this.arg1).callback, (CameraCaptureSession) this.arg2, (Surface) this.arg3);
				return;
			case 3: {
				p4_2 observable = (p4_2) this.arg1;
				LifecycleObserver lifecycleObserver = (LifecycleObserver) this.arg2;
				LifecycleObserver lifecycleObserver2 = (LifecycleObserver) this.arg3;
				// The first observer is optional. When present it is given to h on the
				// observable's Y, and then the second is given to e.
				if ( lifecycleObserver != null )
				{
					((a0_2) observable.Y).h(lifecycleObserver);
				}

				((a0_2) observable.Y).e(lifecycleObserver2);
			} return;
			case 4: {
				PendingRunnableHolder pendingRunnableHolder = (PendingRunnableHolder) this.arg1;
				Runnable runnable = (Runnable) this.arg2;
				Runnable runnable2 = (Runnable) this.arg3;
				// Exactly one of the two runnables runs: the first when the holder is ready, the
				// second otherwise.
				if ( pendingRunnableHolder.ready )
				{
					runnable.run();
				}
				else
				{
					runnable2.run();
				}
			} return;
			case 5: {
				ExceptionHolder exceptionHolder = (ExceptionHolder) this.arg1;
				com.google.android.gms.internal.play_billing.p1_2.w(exceptionHolder.error);
				throw null;
			}
			case 6:
				((EntryConsumer) this.arg1).accept((KeyHolder) this.arg2, (Map.Entry) this.arg3);
				return;
			case 7:
			{
				SurfaceHolderOwner surfaceHolderOwner = (SurfaceHolderOwner) this.arg1;
				SurfaceRequest surfaceRequest = (SurfaceRequest) this.arg2;
				CompleterHolder completerHolder = (CompleterHolder) this.arg3;
				SurfaceViewController surfaceViewController = surfaceHolderOwner.controller;
				surfaceViewController.reset();
				// An invalidated controller consumes its flag and refuses this request: the
				// request is cancelled and its result completer is set to null instead of being
				// attached.
				if ( surfaceViewController.invalidated )
				{
					surfaceViewController.invalidated = false;
					surfaceRequest.cancel();
					surfaceRequest.resultCompleter.set(null);
				}
				else
				{
					// The request, its completer and its resolution are stored, and provided is
					// cleared so that tryToComplete can try to hand over a surface.
					surfaceViewController.surfaceRequest = surfaceRequest;
					surfaceViewController.completer = completerHolder;
					Size size = surfaceRequest.resolution;
					surfaceViewController.targetSize = size;
					surfaceViewController.provided = false;
					// When no surface can be given yet, the holder is fixed to the requested
					// resolution so that a later surface matches the request.
					if ( !surfaceViewController.tryToComplete() )
					{
						Logger2.debug("SurfaceViewImpl", "Wait for new Surface creation.");
						surfaceViewController.implementation.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
					}
				}
			} return;
			case 8:
			{
				final EmojiFontHolder emojiFontHolder = (EmojiFontHolder) this.arg1;
				final m0_2 initCallback = (m0_2) this.arg2;
				final ThreadPoolExecutor shutdownableThreadPoolExecutor = (ThreadPoolExecutor) this.arg3;
				// Any failure, including a missing font provider, goes to the init callback, and
				// the executor is shut down so a failed load does not leave the pool running.
				try
				{
					final i_2 config = EmojiFontProvider.create(emojiFontHolder.context);
					if ( config == null )
					{
						throw new RuntimeException("EmojiCompat font provider not available on this device.");
					}
					final s_2 loader = (s_2) config.a;
					// The loader's executor is set while holding its lock d. Loading then starts
					// with a callback that wraps the init callback and the same executor.
					synchronized ( loader.d )
					{
						loader.f = shutdownableThreadPoolExecutor;
					}
					config.a.a(new n_2(initCallback, shutdownableThreadPoolExecutor));
				}
				catch ( Throwable th )
				{
					initCallback.q(th);
					shutdownableThreadPoolExecutor.shutdown();
				}
			} return;
			case 9:
			{
				final Callable taskCallable = (Callable) this.arg1;
				final Executor executor2 = (Executor) this.arg2;
				final TaskCompleterHolder taskCompleter = (TaskCompleterHolder) this.arg3;
				final ExecutorService executorService = TaskExecutors.EXECUTOR_SERVICE;
				// The callable builds the first task, and its outcome reaches the completer
				// through a continuation on the given executor. If the callable itself throws, the
				// completer's task fails with that exception at once.
				try
				{
					((Task) taskCallable.call()).continueWith(executor2, new TaskCompletionCallback(1, taskCompleter));
				}
				catch (Exception ex5)
				{
					taskCompleter.task.setException(ex5);
				}
			} return;
			case 10:
			{
				final ManualInput manualInput = (ManualInput) this.arg1;
				final Context dialogContext = (Context) this.arg2;
				final Typeface boldTypeface = (Typeface) this.arg3;
				// The layout is inflated with the activity as context, while the dialog is built
				// with the separate context passed as the second argument.
				final View inflate = LayoutInflater.from((Context) manualInput).inflate(R.layout.invalid_man_input_alert, (ViewGroup) null);
				final AlertDialog.Builder setView = new AlertDialog.Builder(dialogContext).setView(inflate);
				setView.setCancelable(false);
				final AlertDialog create = setView.create();
				create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				final TextView textView = (TextView) inflate.findViewById(R.id.Tit);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
				textView.setTypeface(boldTypeface, Typeface.BOLD);
				final TextView textView2 = (TextView) inflate.findViewById(R.id.Message);
				textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				textView2.setTypeface(boldTypeface, Typeface.BOLD);
				// Hints are added according to touchCountA: 2 or 3 appends center_fix, 4 or more
				// appends no_luck, and 0 or 1 leaves the message unchanged.
				if ( manualInput.touchCountA > 1 && manualInput.touchCountA < 4 )
				{
					textView2.setText((CharSequence)(textView2.getText() + "\n\n" + manualInput.getResources().getString(R.string.center_fix)));
				}
				if ( manualInput.touchCountA > 3 )
				{
					textView2.setText((CharSequence)(textView2.getText() + "\n\n" + manualInput.getResources().getString(R.string.no_luck)));
				}
				final TextView textView3 = (TextView) inflate.findViewById(R.id.Butt2);
				textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
				textView3.setTypeface(boldTypeface, Typeface.BOLD);
				textView3.setOnClickListener(new DialogClickListener2(manualInput, create, 1));
				// The dialog is never shown on an activity that is finishing.
				if (!manualInput.isFinishing())
				{
					create.show();
				}} return;
				
			case 11: {
				final PreDefinedPatterns activity = (PreDefinedPatterns) this.arg1;
				final Typeface detailFontLocal = (Typeface) this.arg2;
				final ScrollView scrollView = (ScrollView) this.arg3;
				// With no solves recorded, a centred placeholder is added whose height matches the
				// scroll view's height. Otherwise nothing is added.
				if ( SharedState.solveCount == 0 )
				{
					final TextView patternName = new TextView((Context) activity);
					patternName.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
					patternName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
					patternName.setTypeface(detailFontLocal, Typeface.BOLD);
					patternName.setGravity(Gravity.CENTER);
					patternName.setHeight(scrollView.getHeight());
					patternName.setText((CharSequence)activity.getString(R.string.lonely));
					patternName.setTextColor(-7829368);
					activity.dynamicContent.addView((View)patternName);
				}
			} return;
			case 12 : {
				final View infoView = (View) this.arg1;
				final VCube vCube = (VCube) this.arg2;
				final AlertDialog proDialog = (AlertDialog) this.arg3;
				((TextView)infoView.findViewById(R.id.AdvButton)).setEnabled(false);
				((TextView)infoView.findViewById(R.id.FridButton)).setEnabled(false);
				// Both option buttons are disabled before solve task 2 starts. The animating and
				// paused flags are then cleared and the dialog is closed if the activity is still
				// alive.
				vCube.startSolveTask(2);
				vCube.isAnimating = false;
				vCube.isPaused = false;
				if (!vCube.isFinishing())
				{
					proDialog.dismiss();
				}}return;
			case 13: {
				final VCube vCubeActivity = (VCube) this.arg1;
				final String[] solutionMoves = (String[]) this.arg2;
				final AlertDialog proDialog2 = (AlertDialog) this.arg3;
				// Sleeps 50 ms on whichever thread runs this. The dialog fade is then posted to
				// the UI thread before the moves go to the cube controller.
				CubeHelper.sleep(50);
				vCubeActivity.runOnUiThread((Runnable)new CubeFadeRunnable(vCubeActivity, proDialog2, 0));
				final CubeWebClient cubeController = vCubeActivity.cubeController;
				if (cubeController != null)
				{
					cubeController.runAlgorithm(solutionMoves, false, true);
				}
				// Action 27 is posted even when there is no controller and no moves were run.
				vCubeActivity.runOnUiThread((Runnable)new CubeActionRunnable(vCubeActivity, 27));
			}return;
			case 14: {
				final VCube vCubeActivity2 = (VCube) this.arg1;
				final Typeface detailFontLocal2 = (Typeface) this.arg2;
				final String s2 = (String) this.arg3;
				// The number stored under the pattern key is turned into a pattern name, which the
				// already-exists dialog shows.
				final Object value = CubeHelper.STYLE_TWO.get(s2);
				final int intValue = ((Number)value).intValue();
				final String patternName2 = CubeHelper.getPatternName((BaseActivity)vCubeActivity2, intValue);
				CubeHelper.showPatternExistsDialog((BaseActivity)vCubeActivity2, detailFontLocal2, patternName2);
			}return;
			case 15: {
				final TextView algStatusText = (TextView) this.arg1;
				final BaseActivity activity2 = (VCube) this.arg2;
				final ProgressBar progressBar = (ProgressBar) this.arg3;
				algStatusText.setText((CharSequence)activity2.getResources().getString(R.string.optimal_found));
				progressBar.setVisibility(View.GONE);
			}return;
			// Any kind without its own case, including 2 and any value above 15, lands here.
			default: {
				final nt colorPanel = (nt) this.arg1;
				final Activity context = (Activity) this.arg2;
				final AlertDialog proDialog2 = (AlertDialog) this.arg3;
				// The three seek bars give red, green and blue in that order. For example,
				// progress 255, 128 and 0 is stored as #FF8000 once the alpha is masked off.
				final int rgb = Color.rgb(((SeekBar)colorPanel.X).getProgress(), ((SeekBar)colorPanel.Y).getProgress(), ((SeekBar)colorPanel.Z).getProgress());
				final SettingsHolder holder = (SettingsHolder) colorPanel.h0;
				// Without a holder, only the dialog is dismissed: the chosen colour is neither
				// stored nor applied.
				if (holder != null)
				{
					final SettingsActivity settingsActivity = (SettingsActivity) holder.activity;
					final View colorView = (View) holder.colorView;
					final TextView colorPalette = SettingsActivity.paletteLabel;
					// the view's content description holds the index of the colour being edited
					SharedState.recentList.set(Integer.parseInt(colorView.getContentDescription().toString()), String.format("#%06X", 0xFFFFFF & rgb));
					// A failed save is only printed. The list in memory keeps the new colour and
					// the view still shows it.
					try
					{
						SettingsStore.save(settingsActivity);
					}
					catch (Exception ex17)
					{
						ex17.printStackTrace();
					}
					colorView.setBackgroundColor(rgb);
				}
				if (!context.isFinishing())
				{
					proDialog2.dismiss();
				}} 
		}
	}
}
