/*
 * Bundles many unrelated small jobs into one Runnable: the integer kind picks a branch in run(),
 * which casts target and argument to the types that branch expects and then acts on them. Most
 * branches work on Android views or activities, such as adding a banner ad to a layout, widening a
 * layout to three times its width, coloring a grid of timer stickers, or choosing which activity a
 * launcher shortcut opens. Other branches finish a scheduled job, run a Callable into a result
 * holder, apply a thread priority and StrictMode policy before a command, or hand a holder to a
 * one-time provider. A kind with no case falls to the default TimerStats branch, so callers must
 * pair each kind with matching object types or a ClassCastException follows.
 */
package app.assets;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.msydapps.mofang.GDTADManagerActivity;
import com.msydapps.mofang.R;

import cytanex.cubex.ui.CameraInput;
import cytanex.cubex.ui.CubeTimer;
import cytanex.cubex.ui.Help;
import cytanex.cubex.ui.KociembaSolver;
import cytanex.cubex.ui.MainActivity;
import cytanex.cubex.ui.ManualInput;
import cytanex.cubex.ui.PaletteSettings;
import cytanex.cubex.ui.PreDefinedPatterns;
import cytanex.cubex.ui.SettingsActivity;
import cytanex.cubex.ui.SolveHistory;
import cytanex.cubex.ui.SolveUI;
import cytanex.cubex.ui.SplashActivity;
import cytanex.cubex.ui.TimerStats;
import cytanex.cubex.ui.VCube;
import cytanex.cubex.utils.gifimageview.GifImageView;

import app.base.DelayedLaunch;
import kotlin.jvm.internal.Ref;
import app.ui.callbacks.KociembaSolverClickHandler;
import app.ui.callbacks.SolveClickListener;
import app.cube.AdManager;
import app.cube.CubeHelper;
import app.colorutil.ThreadConfig;
import app.colorutil.TaskResult;
import compat.ContextExecutors;
import app.providers.ProviderListener;
import app.providers.ResultHolder;
import app.lazy.LazyProvider;
import app.lazy.MultiSet;
import app.holders.SolveUiHolder;
import app.holders.ResultFuture;
import app.jobs.ForcedSendJob;

import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import k3.t_2;

import o3.r_2;

/**
 * Runnable that performs one of several small tasks, chosen by its kind.
 */
public final class TaskRunnable implements Runnable {

    /** The type of the task to be run. */
    public final int kind;
    /** The target object that the task will be performed on. */
    public final Object target;
    /** The argument used to perform the task. */
    public final Object argument;

    /**
     * Constructor for the TaskRunnable class.
     * @param target The target object that the task will be performed on.
     * @param kind The type of the task to be run.
     * @param argument The argument used to perform the task.
     */
    public TaskRunnable(Object target, int kind, Object argument) {
        // These fields are only stored here and are final, so each run() of one instance repeats
        // the same job on the same two objects.
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Hands the holder to the pending listener. Throws an IllegalStateException if a holder was already provided.
     */
    private void provideOnce() {
        // Target must be a LazyProvider and argument a ResultHolder; wrong types throw
        // ClassCastException before the state check runs.
        LazyProvider provider = (LazyProvider) target;
        ResultHolder holder = (ResultHolder) argument;
        // UNSET marks a provider with no holder yet; afterwards its state is the holder itself, so
        // a second call stops at this check.
        if (provider.state != LazyProvider.UNSET) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        final ProviderListener listener;
        // Taking the listener, clearing it and storing the holder happen under the provider's
        // monitor, so other code locking the same provider sees either the old listener with UNSET
        // or no listener with the holder.
        synchronized (provider) {
            listener = provider.listener;
            provider.listener = null;
            provider.state = holder;
        }
        // The listener is called after the lock is released, so its callback can lock the provider
        // itself; if no listener was stored, listener is null here and this throws
        // NullPointerException.
        listener.onProvided(holder);
    }

    /**
     * Adds the holder to the raw set, or its value to the value set once that exists.
     */
    private void addToSet() {
        MultiSet set = (MultiSet) target;
        Object value = argument;
        // The cast runs before the lock and on both paths, so a non-ResultHolder argument throws
        // ClassCastException even when the raw set would have taken it.
        ResultHolder holder = (ResultHolder) value;
        // Checking valueSet and adding happen under the set's monitor, so code locking the same
        // MultiSet cannot create valueSet between the choice and the add.
        synchronized (set) {
            Set destination;
            if (set.valueSet == null) {
                destination = set.rawSet;
            } else {
                destination = set.valueSet;
                // get() is called while the set's lock is held, so whatever it does delays any
                // other code locking this set.
                value = holder.get();
            }
            destination.add(value);
        }
    }

    @Override
    public final void run() {
        // Kinds are not contiguous: each listed case casts target and argument to its own types,
        // and an unlisted kind such as 4 reaches default.
        switch (kind) {
            case 0 :
                final ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                final Context context = (Context) argument;
                // From API 28 the main-looper handler comes from HandlerFactory.createAsync; older
                // releases use a plain Handler on the main looper.
                Handler handler = Build.VERSION.SDK_INT>= 28 ? HandlerFactory.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and DelayedLaunch fires
                // between 5000 and 5999 ms after posting; for example a draw of 420 gives 5420 ms.
                handler.postDelayed(new DelayedLaunch(context, 1), 5000 + new Random().nextInt(Math.max(1000, 1)));
                break;
            case 1 :
                JobInfoSchedulerService obj = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) argument;
                // The false argument tells JobScheduler that this job does not need rescheduling.
                obj.jobFinished(parameters, false);
                break;
            case 3 :
                addToSet();
                break;
            case 5 :
                ThreadConfig threadConfig = (ThreadConfig) target;
                Runnable command = (Runnable) argument;
                // Priority and policy are set before the command so it runs under both; nothing
                // restores them afterwards, so they remain on this thread, and a null policy
                // leaves the current one in place.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) { StrictMode.setThreadPolicy(threadPolicy); }
                command.run();
                break;
            case 6 :
                final Callable<?> callable = (Callable<?>) target;
                ResultFuture future = (ResultFuture) argument;
                try {
                    // The value from call() goes to the future's TaskResult through setResult, and
                    // any Exception goes through setException; if setResult itself throws an
                    // Exception, the catch also runs, while Errors propagate out of run().
                    Object callResult = callable.call();
                    TaskResult taskResult = (TaskResult) future.result;
                    taskResult.setResult(callResult);
                } catch (final Exception e) {
                    TaskResult taskResult = (TaskResult) future.result;
                    taskResult.setException(e);
                }
                break;
            case 7 :
                ForcedSendJob forcedSendJob = (ForcedSendJob) target;
                CountDownLatch countDownLatch = (CountDownLatch) argument;
                forcedSendJob.getClass();
                try {
                    o3.p_2 transportImpl = forcedSendJob.transport;
                    l3.c_2 priority = l3.c_2.HIGHEST;
                    if (transportImpl instanceof o3.p_2) {
                        // Only when transport matches the expected implementation is an event
                        // built at HIGHEST priority and handed on with argument 1; otherwise a
                        // warning is logged if the tag allows level 5, which is WARN.
                        o3.i_2 event = transportImpl.a.c(priority);
                        r_2.a().d.a(event, 1);
                    } else {
                        String tag = t_2.k("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transportImpl));
                        }

                    }
                } catch (final SQLException ignored) { }

                // The latch is counted down on every path except an unchecked non-SQL exception,
                // which lets a thread waiting on it continue.
                countDownLatch.countDown();
                break;
            case 16 :
                KociembaSolver kociembaSolver = (KociembaSolver) target;
                String string = (String) argument;
                kociembaSolver.getClass();
                try {
                    // A failure while setting the done image is only printed, so the rest of the
                    // result UI is still updated.
                    kociembaSolver.gifView.setImageResource(R.drawable.done);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Moves are counted as space-separated tokens: "R U F'" gives 3 and the label
                // reads " 3 " plus the plural string; one token, including an empty string, which
                // splits into one token, uses the singular string.
                int moveCount = string.split(" ").length;
                TextView textView = (TextView) kociembaSolver.contentView.findViewById(R.id.MovesLabel);
                textView.setText(" " + moveCount + " " + (moveCount == 1 ? kociembaSolver.getResources().getString(R.string.move) : kociembaSolver.getResources().getString(R.string.moves)));
                // The status line shows the solver's own moveCount field, not the token count
                // computed above.
                kociembaSolver.statusView.setText(" " + kociembaSolver.getResources().getString(R.string.solution) + " " + kociembaSolver.moveCount);
                // The formatted solution becomes the first holder's description and the second
                // holder's tag, and both click handlers are bound to this solver.
                String string2 = CubeHelper.formatMoves(string, string.split(" ").length);
                kociembaSolver.firstHolder.setContentDescription(string2);
                kociembaSolver.firstHolder.setOnClickListener(new KociembaSolverClickHandler(kociembaSolver, 0));
                // The second to fourth holders get moveCount minus one as their description; for
                // example moveCount 5 gives "4".
                kociembaSolver.secondHolder.setContentDescription(String.valueOf(kociembaSolver.moveCount - 1));
                kociembaSolver.secondHolder.setTag(string2);
                kociembaSolver.secondHolder.setOnClickListener(new KociembaSolverClickHandler(kociembaSolver, 1));
                kociembaSolver.thirdHolder.setContentDescription(String.valueOf(kociembaSolver.moveCount - 1));
                kociembaSolver.thirdHolder.setOnClickListener(new SolveClickListener(kociembaSolver, string, 0));
                kociembaSolver.fourthHolder.setContentDescription(String.valueOf(kociembaSolver.moveCount - 1));
                kociembaSolver.fourthHolder.setOnClickListener(new SolveClickListener(kociembaSolver, string, 1));
                kociembaSolver.fourthHolder.setClickable(true);
                // Only the first three holders and the moves label are made visible here; the
                // fourth holder is only made clickable.
                kociembaSolver.thirdHolder.setVisibility(View.VISIBLE);
                kociembaSolver.secondHolder.setVisibility(View.VISIBLE);
                kociembaSolver.firstHolder.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                break;
            case 17  :
                MainActivity mainActivity = (MainActivity) target;
                AdManager adManager = (AdManager) argument;
                // Cases 17, 20, 22, 24, 21, 13 and 15 differ only in which layout receives the
                // banner ad and in whether target or argument is the AdManager.
                adManager.addBannerAd(mainActivity.rootLayout);
                break;
            case 18  :
                ManualInput manualInput = (ManualInput) target;
                ProgressDialog progressDialog = (ProgressDialog) argument;
                // Case 9 does the same with target and argument swapped, reading the string from
                // CameraInput resources.
                progressDialog.setMessage(manualInput.getResources().getString(R.string.invalid_state));
                break;
            case 20  :
                AdManager paletteAdManager = (AdManager) target;
                PaletteSettings paletteSettings = (PaletteSettings) argument;
                paletteAdManager.addBannerAd((LinearLayout) paletteSettings.findViewById(R.id.PalleteParent));
                break;
            case 22  :
                SettingsActivity settingsActivity = (SettingsActivity) target;
                AdManager settingsAdManager = (AdManager) argument;
                TextView textView2 = SettingsActivity.paletteLabel;
                settingsAdManager.addBannerAd((LinearLayout) settingsActivity.findViewById(R.id.SettingParent));
                break;
            case 8:
                final Ref.IntRef tipStepState = (Ref.IntRef) target;
                LinearLayout linearLayout = (LinearLayout) argument;
                // The measured width is kept in the IntRef before the layout is set to three times
                // it: 360 px becomes 1080 px while the ref still holds 360. If the layout has not
                // been measured yet, the width is 0 and the layout becomes 0 wide.
                tipStepState.element = linearLayout.getWidth();
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.width = tipStepState.element * 3;
                // Editing LayoutParams in place needs requestLayout() for the new width to be
                // applied; cases 26, 14 and 19 repeat these steps but store the width in a field
                // of their activity.
                linearLayout.requestLayout();
                break;
            case 24:
                SolveHistory solveHistory = (SolveHistory) target;
                AdManager historyAdManager = (AdManager) argument;
                historyAdManager.addBannerAd((LinearLayout) solveHistory.findViewById(R.id.historyParent));
                break;
            case 28 :
                final SplashActivity splashActivity = (SplashActivity) target;
                final Context launchContext = (Context) argument;
                final int startupFlag = SplashActivity.STARTUP_FLAG;
                Intent intent;
            // With no intent, no extras or no "shortcut" key, the ad manager activity is launched;
            // otherwise the extra's value selects the target.
            if (splashActivity.getIntent() != null && splashActivity.getIntent().getExtras() != null && splashActivity.getIntent().getExtras().containsKey("shortcut")) {
                final String extra = splashActivity.getIntent().getExtras().getString("shortcut");
                // A "shortcut" key whose value is null throws NullPointerException here, so
                // nothing is launched.
                Objects.requireNonNull(extra);
                // An unrecognized shortcut value keeps index -1 and ends in the final else,
                // launching the same ad manager activity as a missing extra.
                byte shortcutIndex = (byte) -1;
                switch (extra) {
                    case "man_shortcut":
                        shortcutIndex = 0; break;
                    case "vcube_shortcut":
                        shortcutIndex = 3; break;
                    case "camera_input":
                        shortcutIndex = 1; break;
                    case "timer_shortcut":
                        shortcutIndex = 2; break;
                }
                if (shortcutIndex==0) {
                    intent = new Intent(splashActivity.getApplicationContext(), ManualInput.class);
                    // FromShortcut is set to true on shortcut launches only; neither fallback
                    // launch adds it.
                    intent.putExtra("FromShortcut", true);
                    splashActivity.startActivity(intent);
                }
                else if (shortcutIndex==1) {
                    // Without the CAMERA permission a runnable is posted to the UI thread instead
                    // of starting CameraInput.
                    if (ContextExecutors.checkPermission(launchContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        splashActivity.runOnUiThread(new androidx.activity.d_2(27, splashActivity));
                    } else {
                        intent = new Intent(splashActivity.getApplicationContext(), CameraInput.class);
                        intent.putExtra("FromShortcut", true);
                        splashActivity.startActivity(intent);
                    }
                }
                else if (shortcutIndex==2) {
                    // The timer intent is built from launchContext, while the manual, camera and
                    // virtual cube intents use the application context.
                    intent = new Intent(launchContext, CubeTimer.class);
                    intent.putExtra("FromShortcut", true);
                    splashActivity.startActivity(intent);
                }
                else if (shortcutIndex==3) {
                    intent = new Intent(splashActivity.getApplicationContext(), VCube.class);
                    intent.putExtra("FromShortcut", true);
                    splashActivity.startActivity(intent);
                } else {
                    intent = new Intent(launchContext, GDTADManagerActivity.class);
                    splashActivity.startActivity(intent);
                }
            } else {
                intent = new Intent(launchContext, GDTADManagerActivity.class);
                splashActivity.startActivity(intent);
            }
            break;
            case 26  :
                SolveUI solveUi = (SolveUI) target;
                LinearLayout linearLayout2 = (LinearLayout) argument;
                solveUi.getClass();
                solveUi.cubeStateHolderIndex = linearLayout2.getWidth();
                ViewGroup.LayoutParams layoutParams2 = linearLayout2.getLayoutParams();
                layoutParams2.width = solveUi.cubeStateHolderIndex * 3;
                linearLayout2.requestLayout();
                break;
            case 27  :
                // The holder's target field must be a SolveUI; its autoplay status text plays the
                // animation passed as argument.
                SolveUiHolder solveUiHolder = (SolveUiHolder) target;
                Animation animation = (Animation) argument;
                ((SolveUI) solveUiHolder.target).autoplayStatusText.startAnimation(animation);
                break;
            case 11  :
                CubeTimer cubeTimer = (CubeTimer) target;
                List<?> list = (List<?>) argument;
                // List items are joined with two spaces, so [R, U2] shows "R  U2", and the hint
                // then fades to full opacity over 100 ms.
                cubeTimer.hintText.setText(TextUtils.join("  ", list));
                cubeTimer.hintText.animate().alpha(1.0f).setDuration(100);
                break;
            case 21  :
                PreDefinedPatterns preDefinedPatterns = (PreDefinedPatterns) target;
                AdManager patternsAdManager = (AdManager) argument;
                patternsAdManager.addBannerAd((LinearLayout) preDefinedPatterns.findViewById(R.id.ActionBarHolder));
                break;
            case 2 :
                provideOnce();
                break;
            case 9 :
                ProgressDialog progressDialog2 = (ProgressDialog) target;
                CameraInput cameraInput = (CameraInput) argument;
                progressDialog2.setMessage(cameraInput.getResources().getString(R.string.invalid_state));
                break;
            case 10 :
                View rootView = (View) target;
                View contentView = (View) argument;
                View findViewById = rootView.findViewById(R.id.syLayer1);
                // The first layer's current height is the first sticker size tried.
                int height = findViewById.getHeight();
                // Shrink the sticker size until the unfolded cube fits into the content view.
                while (true) {
                    // Size h fits when 9h + 2 is at most the content height and 12h + 2 is at most
                    // its width; content 700 by 1000 px fails down to 78 and stops at 77, since
                    // 695 fits and 704 does not. If even size 0 fails, h reaches -1, where both
                    // checks pass, and sizes -3 and -9 are written.
                    int pageHeight = height * 9;
                    if (pageHeight + 2 <= contentView.getHeight() && height * 12 + 2 <= contentView.getWidth()) {
                        ViewGroup.LayoutParams layoutParams4 = rootView.findViewById(R.id.sPage1).getLayoutParams();
                        ViewGroup.LayoutParams layoutParams5 = rootView.findViewById(R.id.sPage2).getLayoutParams();
                        ViewGroup.LayoutParams layoutParams6 = rootView.findViewById(R.id.sPage3).getLayoutParams();
                        ViewGroup.LayoutParams layoutParams7 = rootView.findViewById(R.id.sPage4).getLayoutParams();
                        int sideLength = height * 3;
                        // Pages 1, 3 and 4 become squares of side 3h, while page 2 is 3h wide and
                        // 9h tall, three sides stacked.
                        layoutParams4.height = sideLength;
                        layoutParams5.height = pageHeight;
                        layoutParams6.height = sideLength;
                        layoutParams7.height = sideLength;
                        layoutParams4.width = sideLength;
                        layoutParams5.width = sideLength;
                        layoutParams6.width = sideLength;
                        layoutParams7.width = sideLength;
                        // Only the first-layer view gets requestLayout(); the page parameters are
                        // edited in place without their own request.
                        findViewById.requestLayout();
                        break;
                    }
                    height--;
                }
            break;
            case 12 :
                CubeTimer cubeTimer3 = (CubeTimer) target;
                char [] charArray = (char[]) argument;
                // The array needs at least 54 chars, with index i coloring sticker i + 1 through
                // faceColor; a shorter array throws ArrayIndexOutOfBoundsException partway, after
                // the earlier stickers are already colored.
                cubeTimer3.sticker1.setBackgroundColor(CubeTimer.faceColor(charArray[0]));
                cubeTimer3.sticker2.setBackgroundColor(CubeTimer.faceColor(charArray[1]));
                cubeTimer3.sticker3.setBackgroundColor(CubeTimer.faceColor(charArray[2]));
                cubeTimer3.sticker4.setBackgroundColor(CubeTimer.faceColor(charArray[3]));
                cubeTimer3.sticker5.setBackgroundColor(CubeTimer.faceColor(charArray[4]));
                cubeTimer3.sticker6.setBackgroundColor(CubeTimer.faceColor(charArray[5]));
                cubeTimer3.sticker7.setBackgroundColor(CubeTimer.faceColor(charArray[6]));
                cubeTimer3.sticker8.setBackgroundColor(CubeTimer.faceColor(charArray[7]));
                cubeTimer3.sticker9.setBackgroundColor(CubeTimer.faceColor(charArray[8]));
                cubeTimer3.sticker10.setBackgroundColor(CubeTimer.faceColor(charArray[9]));
                cubeTimer3.sticker11.setBackgroundColor(CubeTimer.faceColor(charArray[10]));
                cubeTimer3.sticker12.setBackgroundColor(CubeTimer.faceColor(charArray[11]));
                cubeTimer3.sticker13.setBackgroundColor(CubeTimer.faceColor(charArray[12]));
                cubeTimer3.sticker14.setBackgroundColor(CubeTimer.faceColor(charArray[13]));
                cubeTimer3.sticker15.setBackgroundColor(CubeTimer.faceColor(charArray[14]));
                cubeTimer3.sticker16.setBackgroundColor(CubeTimer.faceColor(charArray[15]));
                cubeTimer3.sticker17.setBackgroundColor(CubeTimer.faceColor(charArray[16]));
                cubeTimer3.sticker18.setBackgroundColor(CubeTimer.faceColor(charArray[17]));
                cubeTimer3.sticker19.setBackgroundColor(CubeTimer.faceColor(charArray[18]));
                cubeTimer3.sticker20.setBackgroundColor(CubeTimer.faceColor(charArray[19]));
                cubeTimer3.sticker21.setBackgroundColor(CubeTimer.faceColor(charArray[20]));
                cubeTimer3.sticker22.setBackgroundColor(CubeTimer.faceColor(charArray[21]));
                cubeTimer3.sticker23.setBackgroundColor(CubeTimer.faceColor(charArray[22]));
                cubeTimer3.sticker24.setBackgroundColor(CubeTimer.faceColor(charArray[23]));
                cubeTimer3.sticker25.setBackgroundColor(CubeTimer.faceColor(charArray[24]));
                cubeTimer3.sticker26.setBackgroundColor(CubeTimer.faceColor(charArray[25]));
                cubeTimer3.sticker27.setBackgroundColor(CubeTimer.faceColor(charArray[26]));
                cubeTimer3.sticker28.setBackgroundColor(CubeTimer.faceColor(charArray[27]));
                cubeTimer3.sticker29.setBackgroundColor(CubeTimer.faceColor(charArray[28]));
                cubeTimer3.sticker30.setBackgroundColor(CubeTimer.faceColor(charArray[29]));
                cubeTimer3.sticker31.setBackgroundColor(CubeTimer.faceColor(charArray[30]));
                cubeTimer3.sticker32.setBackgroundColor(CubeTimer.faceColor(charArray[31]));
                cubeTimer3.sticker33.setBackgroundColor(CubeTimer.faceColor(charArray[32]));
                cubeTimer3.sticker34.setBackgroundColor(CubeTimer.faceColor(charArray[33]));
                cubeTimer3.sticker35.setBackgroundColor(CubeTimer.faceColor(charArray[34]));
                cubeTimer3.sticker36.setBackgroundColor(CubeTimer.faceColor(charArray[35]));
                cubeTimer3.sticker37.setBackgroundColor(CubeTimer.faceColor(charArray[36]));
                cubeTimer3.sticker38.setBackgroundColor(CubeTimer.faceColor(charArray[37]));
                cubeTimer3.sticker39.setBackgroundColor(CubeTimer.faceColor(charArray[38]));
                cubeTimer3.sticker40.setBackgroundColor(CubeTimer.faceColor(charArray[39]));
                cubeTimer3.sticker41.setBackgroundColor(CubeTimer.faceColor(charArray[40]));
                cubeTimer3.sticker42.setBackgroundColor(CubeTimer.faceColor(charArray[41]));
                cubeTimer3.sticker43.setBackgroundColor(CubeTimer.faceColor(charArray[42]));
                cubeTimer3.sticker44.setBackgroundColor(CubeTimer.faceColor(charArray[43]));
                cubeTimer3.sticker45.setBackgroundColor(CubeTimer.faceColor(charArray[44]));
                cubeTimer3.sticker46.setBackgroundColor(CubeTimer.faceColor(charArray[45]));
                cubeTimer3.sticker47.setBackgroundColor(CubeTimer.faceColor(charArray[46]));
                cubeTimer3.sticker48.setBackgroundColor(CubeTimer.faceColor(charArray[47]));
                cubeTimer3.sticker49.setBackgroundColor(CubeTimer.faceColor(charArray[48]));
                cubeTimer3.sticker50.setBackgroundColor(CubeTimer.faceColor(charArray[49]));
                cubeTimer3.sticker51.setBackgroundColor(CubeTimer.faceColor(charArray[50]));
                cubeTimer3.sticker52.setBackgroundColor(CubeTimer.faceColor(charArray[51]));
                cubeTimer3.sticker53.setBackgroundColor(CubeTimer.faceColor(charArray[52]));
                cubeTimer3.sticker54.setBackgroundColor(CubeTimer.faceColor(charArray[53]));
                break;
            case 13 :
                Help help = (Help) target;
                AdManager adManager3 = (AdManager) argument;
                adManager3.addBannerAd((LinearLayout) help.findViewById(R.id.HelpParent));
                break;
            case 14 :
                Help help2 = (Help) target;
                LinearLayout linearLayout4 = (LinearLayout) argument;
                help2.getClass();
                // Help keeps the single width in helpTextFlag2, and the layout becomes three times
                // that width.
                help2.helpTextFlag2 = linearLayout4.getWidth();
                ViewGroup.LayoutParams layoutParams8 = linearLayout4.getLayoutParams();
                layoutParams8.width = help2.helpTextFlag2 * 3;
                linearLayout4.requestLayout();
                break;
            case 15 :
                KociembaSolver kociembaSolver2 = (KociembaSolver) target;
                AdManager adManager4 = (AdManager) argument;
                boolean solverStopped = KociembaSolver.solverStopped;
                adManager4.addBannerAd((LinearLayout) kociembaSolver2.findViewById(R.id.ParentKS));
                break;
            case 19 :
                ManualInput manualInput2 = (ManualInput) target;
                LinearLayout linearLayout5 = (LinearLayout) argument;
                int serialVersionConstant = ManualInput.serialVersionConstant ;
                    manualInput2.getClass();
                    // ManualInput keeps the single width in touchCountD before tripling the layout
                    // width.
                    manualInput2.touchCountD = linearLayout5.getWidth();
                    ViewGroup.LayoutParams params = linearLayout5.getLayoutParams();
                    params.width = manualInput2.touchCountD * 3;
                    linearLayout5.requestLayout();
                break;
            case 23 :
                SolveHistory solveHistory2 = (SolveHistory) target;
                ScrollView scrollView = (ScrollView) argument;
                solveHistory2.getClass();
                TextView textView3 = new TextView(solveHistory2);
                // Both dimensions start at MATCH_PARENT (-1), then the height is replaced with the
                // scroll view's current height so the placeholder fills the visible area.
                textView3.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                textView3.setTypeface(solveHistory2.sansTypeface, Typeface.BOLD);
                textView3.setGravity(Gravity.CENTER);
                ViewGroup.LayoutParams layoutParams9 = textView3.getLayoutParams();
                layoutParams9.height = scrollView.getHeight();
                textView3.setLayoutParams(layoutParams9);
                textView3.setText(solveHistory2.getResources().getString(R.string.lonely));
                textView3.setTextColor(-7829368);
                // The placeholder goes into historyParent; the scroll view passed as argument only
                // supplies the height.
                solveHistory2.historyParent.addView(textView3);
                break;
            case 25 :
                GifImageView gifImageView = (GifImageView) target;
                GifImageView gifImageView1 = (GifImageView) argument;
                    // Each view gets playing set to true before start(), and the target starts
                    // before the argument.
                    gifImageView.playing = true;
                    gifImageView.start();
                    gifImageView1.playing = true;
                    gifImageView1.start();
                break;
            default :
                // Reached by every kind without its own case; it builds the same placeholder as
                // case 23 for TimerStats, but sets the height through setHeight and adds the view
                // to container.
                TimerStats timerStats = (TimerStats) target;
                ScrollView scrollView2 = (ScrollView) argument;
                int defaultSort3 = TimerStats.DEFAULT_SORT ;
                timerStats.getClass();
                TextView textView5 = new TextView(timerStats);
                textView5.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                textView5.setTypeface(timerStats.sansTypeface, Typeface.BOLD);
                textView5.setGravity(Gravity.CENTER);
                textView5.setHeight(scrollView2.getHeight());
                textView5.setText(timerStats.getResources().getString(R.string.lonely));
                textView5.setTextColor(-7829368);
                timerStats.container.addView(textView5);
                break;
        }
    }
}
