/*
 * Runs one of many CubeTimer actions, chosen by the integer given at construction, so a single
 * Runnable type can serve as a touch callback, a delayed Handler task or the body of a worker
 * thread. Some codes do archive work on a new thread: codes 5, 6, 7 and 20 start codes 13, 12, 15
 * and 28. Those workers post their follow-ups (19, 18, 16 and the display and hint tasks) back
 * with runOnUiThread. The timing archive lives as a serialized string in ColorUtils.labelH. The
 * worker cases load it, change its last entry, write the string back and persist it with
 * SettingsStore.save. Views and flags are shared through fields on the owning CubeTimer.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.msydapps.mofang.R;

import app.assets.TaskRunnable;
import app.colorutil.ColorUtils;
import compat.ContextExecutors;
import app.cube.AnimatedTouchListener;
import storage.SettingsStore;
import com.google.ads.mediation.d_2;

import cytanex.cubex.ui.CubeTimer;
import cytanex.cubex.ui.Help;
import cytanex.cubex.ui.SplashActivity;
import cytanex.cubex.ui.TimerStats;
import cytanex.cubex.utils.TimesAndStatsArchive;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class CubeTimerAction implements Runnable {
    /**
     * Selects the branch of run(). Any value with no matching case, including negatives and values
     * above 28, falls to default and shows the timeout dialog.
     */
    public final int caseId;
    /**
     * Every branch reads or writes this activity's fields and views. Branches that touch views
     * assume they run on its UI thread.
     */
    public final CubeTimer owner;

    public CubeTimerAction(CubeTimer timer, int i) {
        caseId = i;
        owner = timer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                // Delegates to the activity's own back handling, so whatever CubeTimer does on
                // back also happens here.
                owner.onBackPressed();
                return;
            case 1:
                CubeTimer it = owner;
                // The dialog's views are stored in owner fields so later code can reach them
                // through the owner. Those fields are replaced each time this branch opens a new
                // dialog.
                View inflate = LayoutInflater.from((Context) it).inflate(R.layout.scramble_generator, null);
                AlertDialog.Builder builder = new AlertDialog.Builder((Context) it);
                builder.setView(inflate);
                // Not cancelable, so back presses and outside touches leave it open; it is closed
                // through the close button's listener.
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                try {
                    // Runs only on API 24 and above, before show(). Any exception from the window
                    // access is printed and ignored, so the dialog still opens.
                    if (Build.VERSION.SDK_INT > 23) {
                        // Immersive full-screen flags for the dialog window
                        create.getWindow().getDecorView().setSystemUiVisibility(5894);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // NewButton is kept as timerArea; touching it later runs code 10.
                it.timerArea = (LinearLayout) inflate.findViewById(R.id.NewButton);
                it.loadingBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
                TextView textView = (TextView) inflate.findViewById(R.id.AlgorithmLabel);
                // The scramble text view is shared through hintText, and code 9 reads its text
                // when copying.
                it.hintText = textView;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                it.hintText.setTypeface(it.sansationFont, Typeface.BOLD);
                // Lets a scramble longer than the view scroll inside it.
                it.hintText.setMovementMethod(new ScrollingMovementMethod());
                TextView textView2 = (TextView) inflate.findViewById(R.id.Tit);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                textView2.setTypeface(it.sansationFont, Typeface.BOLD);
                TextView textView3 = (TextView) inflate.findViewById(R.id.copytext);
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                textView3.setTypeface(it.sansationFont, Typeface.BOLD);
                TextView textView4 = (TextView) inflate.findViewById(R.id.newtext);
                textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                textView4.setTypeface(it.sansationFont, Typeface.BOLD);
                // Fifty-four sticker views, s_1 through s_54, are stored one field each. They
                // match the 54-character state built in code 28.
                it.sticker1 = (ImageView) inflate.findViewById(R.id.s_1);
                it.sticker2 = (ImageView) inflate.findViewById(R.id.s_2);
                it.sticker3 = (ImageView) inflate.findViewById(R.id.s_3);
                it.sticker4 = (ImageView) inflate.findViewById(R.id.s_4);
                it.sticker5 = (ImageView) inflate.findViewById(R.id.s_5);
                it.sticker6 = (ImageView) inflate.findViewById(R.id.s_6);
                it.sticker7 = (ImageView) inflate.findViewById(R.id.s_7);
                it.sticker8 = (ImageView) inflate.findViewById(R.id.s_8);
                it.sticker9 = (ImageView) inflate.findViewById(R.id.s_9);
                it.sticker10 = (ImageView) inflate.findViewById(R.id.s_10);
                it.sticker11 = (ImageView) inflate.findViewById(R.id.s_11);
                it.sticker12 = (ImageView) inflate.findViewById(R.id.s_12);
                it.sticker13 = (ImageView) inflate.findViewById(R.id.s_13);
                it.sticker14 = (ImageView) inflate.findViewById(R.id.s_14);
                it.sticker15 = (ImageView) inflate.findViewById(R.id.s_15);
                it.sticker16 = (ImageView) inflate.findViewById(R.id.s_16);
                it.sticker17 = (ImageView) inflate.findViewById(R.id.s_17);
                it.sticker18 = (ImageView) inflate.findViewById(R.id.s_18);
                it.sticker19 = (ImageView) inflate.findViewById(R.id.s_19);
                it.sticker20 = (ImageView) inflate.findViewById(R.id.s_20);
                it.sticker21 = (ImageView) inflate.findViewById(R.id.s_21);
                it.sticker22 = (ImageView) inflate.findViewById(R.id.s_22);
                it.sticker23 = (ImageView) inflate.findViewById(R.id.s_23);
                it.sticker24 = (ImageView) inflate.findViewById(R.id.s_24);
                it.sticker25 = (ImageView) inflate.findViewById(R.id.s_25);
                it.sticker26 = (ImageView) inflate.findViewById(R.id.s_26);
                it.sticker27 = (ImageView) inflate.findViewById(R.id.s_27);
                it.sticker28 = (ImageView) inflate.findViewById(R.id.s_28);
                it.sticker29 = (ImageView) inflate.findViewById(R.id.s_29);
                it.sticker30 = (ImageView) inflate.findViewById(R.id.s_30);
                it.sticker31 = (ImageView) inflate.findViewById(R.id.s_31);
                it.sticker32 = (ImageView) inflate.findViewById(R.id.s_32);
                it.sticker33 = (ImageView) inflate.findViewById(R.id.s_33);
                it.sticker34 = (ImageView) inflate.findViewById(R.id.s_34);
                it.sticker35 = (ImageView) inflate.findViewById(R.id.s_35);
                it.sticker36 = (ImageView) inflate.findViewById(R.id.s_36);
                it.sticker37 = (ImageView) inflate.findViewById(R.id.s_37);
                it.sticker38 = (ImageView) inflate.findViewById(R.id.s_38);
                it.sticker39 = (ImageView) inflate.findViewById(R.id.s_39);
                it.sticker40 = (ImageView) inflate.findViewById(R.id.s_40);
                it.sticker41 = (ImageView) inflate.findViewById(R.id.s_41);
                it.sticker42 = (ImageView) inflate.findViewById(R.id.s_42);
                it.sticker43 = (ImageView) inflate.findViewById(R.id.s_43);
                it.sticker44 = (ImageView) inflate.findViewById(R.id.s_44);
                it.sticker45 = (ImageView) inflate.findViewById(R.id.s_45);
                it.sticker46 = (ImageView) inflate.findViewById(R.id.s_46);
                it.sticker47 = (ImageView) inflate.findViewById(R.id.s_47);
                it.sticker48 = (ImageView) inflate.findViewById(R.id.s_48);
                it.sticker49 = (ImageView) inflate.findViewById(R.id.s_49);
                it.sticker50 = (ImageView) inflate.findViewById(R.id.s_50);
                it.sticker51 = (ImageView) inflate.findViewById(R.id.s_51);
                it.sticker52 = (ImageView) inflate.findViewById(R.id.s_52);
                it.sticker53 = (ImageView) inflate.findViewById(R.id.s_53);
                it.sticker54 = (ImageView) inflate.findViewById(R.id.s_54);
                View findViewById = inflate.findViewById(R.id.CubeStateHolder);
                it.timerOverlay = inflate.findViewById(R.id.InnerCubeHolder);
                // Posting on the holder view queues task 10 on the UI thread to run after this
                // method returns, with the dialog root and the holder passed in.
                findViewById.post(new TaskRunnable(inflate, 10, findViewById));
                // Close button dismisses this dialog through listener case 0.
                inflate.findViewById(R.id.CloseButton).setOnClickListener(new TimerDialogClickListener(it, create, 0));
                // The copy and new-scramble presses go through AnimatedTouchListener, which is
                // given codes 9 and 10 as the actions to run.
                inflate.findViewById(R.id.CopyButton).setOnTouchListener(new AnimatedTouchListener(it, new CubeTimerAction(it, 9), 1));
                it.timerArea.setOnTouchListener(new AnimatedTouchListener(it, new CubeTimerAction(it, 10), 1));
                // Showing a dialog for a finishing activity can fail with a bad window token, so
                // it is skipped then.
                if (!it.isFinishing()) {
                    create.show();
                }
                // new Handler() binds to the calling thread's looper, so this assumes code 1 runs
                // on a looper thread. The hint task fires about 200 ms later.
                new Handler().postDelayed(new TimerHintTask(it, 1), 200);
                return;
            case 2:
                Context context = (Context) owner;
                context.startActivity(new Intent(context, TimerStats.class));
                return;
            case 3:
                Context context2 = (Context) owner;
                // Help receives Line=timer; the dialog listener uses timer-finger for a different
                // entry.
                context2.startActivity(new Intent(context2, Help.class).putExtra("Line", "timer"));
                return;
            case 4:
                CubeTimer it2 = owner;
                // timerReady works as a one-shot latch. The first trigger sets it and does the
                // work, and further triggers return until other code clears it. Code 4 records the
                // solve at once with false.
                if (!it2.timerReady) {
                    it2.timerReady = true;
                    it2.resetTimerView();
                    it2.recordSolve(false);
                    return;
                }
                return;
            case 5:
                CubeTimer it3 = owner;
                // Same latch as code 4, but the DNF change is handed to a worker thread running
                // code 13.
                if (!it3.timerReady) {
                    it3.timerReady = true;
                    it3.resetTimerView();
                    new Thread(new CubeTimerAction(it3, 13)).start();
                    return;
                }
                return;
            case 6:
                CubeTimer it4 = owner;
                if (!it4.timerReady) {
                    it4.timerReady = true;
                    it4.resetTimerView();
                    // Worker runs code 12, which adds the +2 penalty to the last solve.
                    new Thread(new CubeTimerAction(it4, 12)).start();
                    return;
                }
                return;
            case 7:
                CubeTimer it5 = owner;
                if (!it5.timerReady) {
                    it5.timerReady = true;
                    it5.resetTimerView();
                    // Worker runs code 15, which discards the last solve.
                    new Thread(new CubeTimerAction(it5, 15)).start();
                    return;
                }
                return;
            case 8:
                CubeTimer it6 = owner;
                // Pins each view to its current measured size so later content changes cannot
                // resize it. This must run after layout, because getWidth and getHeight return 0
                // before that and the views would be fixed at zero size.
                it6.minsText.setLayoutParams(new LinearLayout.LayoutParams(it6.minsText.getWidth(), it6.minsText.getHeight()));
                it6.secsText.setLayoutParams(new LinearLayout.LayoutParams(it6.secsText.getWidth(), it6.secsText.getHeight()));
                it6.millisText.setLayoutParams(new LinearLayout.LayoutParams(it6.millisText.getWidth(), it6.millisText.getHeight()));
                // Pads become squares on their larger side; for example, a 120 by 90 pad becomes
                // 120 by 120.
                int max = Math.max(it6.leftPad.getHeight(), it6.leftPad.getWidth());
                it6.leftPad.setLayoutParams(new LinearLayout.LayoutParams(max, max));
                it6.rightPad.setLayoutParams(new LinearLayout.LayoutParams(max, max));
                // Start X positions are recorded on the owner as they are at this moment of
                // layout.
                it6.leftPadStartX = it6.leftPadHolder.getX();
                it6.rightPadStartX = it6.rightPadHolder.getX();
                LinearLayout linearLayout = (LinearLayout) it6.findViewById(R.id.TimerHolder);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(linearLayout.getWidth(), linearLayout.getHeight()));
                return;
            case 9:
                // Copies the scramble in hintText, replacing each pair of spaces with one in a
                // single left-to-right pass. "R  U" becomes "R U", but three spaces become two.
                CubeTimer it7 = owner;
                ((ClipboardManager) it7.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Scramble", it7.hintText.getText().toString().replace("  ", " ")));
                Toast.makeText((Context) it7, it7.getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
                return;
            case 10:
                // Runs the owner's ready-state handling, reached from the scramble dialog's
                // NewButton.
                owner.showReadyState();
                return;
            case 11:
                CubeTimer it8 = owner;
                // The average label always fades over 150 ms. The ao5 and ao12 labels also fade
                // only when solveCount is exactly 5 or 12, so a count of 6 fades the average
                // alone.
                it8.avgText.animate().alpha(0.0f).setDuration(150).start();
                int i = it8.solveCount;
                if (i == 5) {
                    it8.ao5Text.animate().alpha(0.0f).setDuration(150).start();
                    return;
                } else if (i == 12) {
                    it8.ao12Text.animate().alpha(0.0f).setDuration(150).start();
                    return;
                } else {
                    return;
                }
            case 12:
                CubeTimer it9 = owner;
                // Runs on the worker started by code 6. Penalities, TimeInMillis and TimeStrings
                // are all indexed at their last position, so they must have the same length.
                TimesAndStatsArchive from = TimesAndStatsArchive.getTimesAndStats(ColorUtils.labelH, (Context) it9);
                // With an empty archive nothing is marked and no follow-up toast is posted.
                if (from.Penalities.size() > 0) {
                    List<Boolean> list = from.Penalities;
                    list.set(list.size() - 1, true);
                    List<Double> list2 = from.TimeInMillis;
                    double doubleValue = list2.get(list2.size() - 1).doubleValue();
                    // The penalty adds 2000 ms, so a last time of 12345.0 becomes 14345.0. Its
                    // display string is then regenerated from the new value.
                    double d2 = doubleValue + 2000.0d;
                    List<Double> list3 = from.TimeInMillis;
                    list3.set(list3.size() - 1, Double.valueOf(d2));
                    List<Double> list4 = from.TimeInMillis;
                    String millisToString = TimesAndStatsArchive.millisToString(list4.get(list4.size() - 1).doubleValue());
                    List<String> list5 = from.TimeStrings;
                    list5.set(list5.size() - 1, millisToString);
                    // Statistics are recomputed before the archive is serialized back into labelH
                    // and saved.
                    from.updateStatistics();
                    ColorUtils.labelH = from.getSerializedString();
                    try {
                        // Save failures are printed and swallowed. labelH keeps the new value in
                        // memory either way, and the UI follow-up still runs.
                        SettingsStore.save(it9);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // Code 18 calls recordSolve(true) on the UI thread and shows the penalty
                    // toast.
                    it9.runOnUiThread(new CubeTimerAction(it9, 18));
                    return;
                }
                return;
            case 13:
                CubeTimer it10 = owner;
                TimesAndStatsArchive from2 = TimesAndStatsArchive.getTimesAndStats(ColorUtils.labelH, (Context) it10);
                // Sets only the last DNF flag, then serializes, saves and posts code 19 for the
                // toast.
                if (from2.DNFs.size() > 0) {
                    List<Boolean> list6 = from2.DNFs;
                    list6.set(list6.size() - 1, true);
                    ColorUtils.labelH = from2.getSerializedString();
                    try {
                        SettingsStore.save(it10);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    it10.runOnUiThread(new CubeTimerAction(it10, 19));
                    return;
                }
                return;
            case 14:
                CubeTimer it11 = owner;
                // Code 22 finishes the activity, and code 23 opens the splash screen when the
                // timer was launched from a shortcut. Both are handed to loadInterstitial wrapped
                // in d_2.
                CubeTimerAction finishAction = new CubeTimerAction(it11, 22);
                CubeTimerAction shortcutBackAction = new CubeTimerAction(it11, 23);
                it11.adManager.loadInterstitial(new d_2(finishAction, shortcutBackAction));
                return;
            case 15:
                CubeTimer it12 = owner;
                TimesAndStatsArchive from3 = TimesAndStatsArchive.getTimesAndStats(ColorUtils.labelH, (Context) it12);
                // Removes the last entry from five lists kept in step, and each must be non-empty
                // whenever TimeStrings is, or remove throws. TotalSolves drops by one, for example
                // from 10 to 9.
                if (from3.TimeStrings.size() > 0) {
                    List<String> list7 = from3.TimeStrings;
                    list7.remove(list7.size() - 1);
                    List<Double> list8 = from3.TimeInMillis;
                    list8.remove(list8.size() - 1);
                    List<Boolean> list9 = from3.Penalities;
                    list9.remove(list9.size() - 1);
                    List<String> list10 = from3.Dates;
                    list10.remove(list10.size() - 1);
                    List<Boolean> list11 = from3.DNFs;
                    list11.remove(list11.size() - 1);
                    from3.TotalSolves--;
                    from3.updateStatistics();
                    ColorUtils.labelH = from3.getSerializedString();
                    try {
                        SettingsStore.save(it12);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    // Code 16 shows the discarded toast on the UI thread.
                    it12.runOnUiThread(new CubeTimerAction(it12, 16));
                    return;
                }
                return;
            case 16:
                Activity activity = (Activity) owner;
                Toast.makeText(activity, activity.getResources().getString(R.string.time_discarded), Toast.LENGTH_SHORT).show();
                return;
            case 17:
                CubeTimer it13 = owner;
                // Resets the pads from the red backgrounds set by code 26 and hides the progress
                // bar.
                it13.leftPad.setBackgroundResource(R.drawable.handbg);
                it13.rightPad.setBackgroundResource(R.drawable.handbg);
                it13.progressBar.setVisibility(View.INVISIBLE);
                // Starts TimerTickTask at once with a 10 ms period. Each run of this code adds
                // another repeating task to owner.timer.
                it13.timer.scheduleAtFixedRate(new TimerTickTask(it13, 0), 0, 10);
                return;
            case 18:
                CubeTimer it14 = owner;
                // Runs on the UI thread after the worker in code 12 has saved the penalty.
                it14.recordSolve(true);
                Toast.makeText((Context) it14, it14.getResources().getString(R.string.marked_penality), Toast.LENGTH_SHORT).show();
                return;
            case 19:
                Activity activity2 = (Activity) owner;
                Toast.makeText(activity2, activity2.getResources().getString(R.string.marked_dnf), Toast.LENGTH_SHORT).show();
                return;
            case 20:
                CubeTimer it15 = owner;
                // Scramble generation runs off the UI thread because code 28 sleeps.
                new Thread(new CubeTimerAction(it15, 28)).start();
                return;
            case 21:
                // Fills the progress bar while the input stays in state 1
                for (int i3 = 0; i3 < 100; i3++) {
                    CubeTimer cubeTimer = owner;
                    // The state is read fresh each iteration. In state 1 progress rises by 2 per
                    // 10 ms sleep, so from 0 it reaches 100 after 50 steps, about half a second.
                    // State 2 jumps to 100, and any other state stops where it is. After 100
                    // iterations the loop ends even if the state is still 1.
                    int state = cubeTimer.inputController.state;
                    if (state == 1) {
                        cubeTimer.progressBar.setProgress(cubeTimer.progressBar.getProgress() + 2);
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e5) {
                            e5.printStackTrace();
                        }
                    } else if (state == 2) {
                        cubeTimer.progressBar.setProgress(100);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 22:
                Activity activity3 = (Activity) owner;
                if (!activity3.isFinishing()) {
                    // Finishes only if the activity is not already finishing.
                    activity3.finish();
                    return;
                }
                return;
            case 23:
                CubeTimer it16 = owner;
                // Acts only when the launching intent has FromShortcut=true. It starts
                // SplashActivity with FromShortcutBack and does not finish the timer itself.
                if (it16.getIntent().getBooleanExtra("FromShortcut", false)) {
                    it16.startActivity(new Intent(it16, SplashActivity.class).putExtra("FromShortcutBack", true));
                    return;
                }
                return;
            case 24:
                // Fades the guide label out over 100 ms.
                owner.guideLabel.animate().alpha(0.0f).setDuration(100).start();
                return;
            case 25:
                CubeTimer it17 = owner;
                // Adds a 100 ms delay before code 27, using the calling thread's looper.
                new Handler().postDelayed(new CubeTimerAction(it17, 27), 100);
                return;
            case 26:
                CubeTimer it18 = owner;
                Object lock = ContextExecutors.lock;
                // Turns the progress bar red, puts a #c9c9c9 SRC_ATOP filter on both pads and sets
                // their red backgrounds.
                it18.progressBar.setProgressDrawable(ContextExecutors.getDrawable(it18, R.drawable.red_prog));
                it18.leftPad.setColorFilter(Color.parseColor("#c9c9c9"), PorterDuff.Mode.SRC_ATOP);
                it18.rightPad.setColorFilter(Color.parseColor("#c9c9c9"), PorterDuff.Mode.SRC_ATOP);
                it18.leftPad.setBackgroundResource(R.drawable.handbg_red);
                it18.rightPad.setBackgroundResource(R.drawable.handbg_red);
                return;
            case 27:
                CubeTimer it19 = owner;
                // Moves the hint task onto the UI thread.
                it19.runOnUiThread(new TimerHintTask(it19, 0));
                return;
            case 28:
                CubeTimer it20 = owner;
                // 24 move strings. R2, U2 and F2 each appear three times and B' and D' twice, so
                // R2 is drawn with probability 3/24 against 1/24 for a single-entry move.
                String[] strArr = {"R2", "U2", "F2", "L2", "B2", "D2", "R", "U", "F", "L", "B'", "D'", "R2", "U2", "F2", "R'", "U'", "F'", "L'", "B'", "D'", "R2", "U2", "F2"};
                // 54 characters, nine of each of six letters. Every generated move is passed to
                // applyMove with it, and it is then handed to task 12.
                char[] charArray = "gggggggggooooooooobbbbbbbbbrrrrrrrrryyyyyyyyywwwwwwwww".toCharArray();
                // Random 20-move scramble; two consecutive moves never turn the same face
                ArrayList<String> arrayList = new ArrayList<>();
                // Seeded from the clock in milliseconds, so two runs in the same millisecond
                // produce the same scramble.
                Random random = new Random(System.currentTimeMillis());
                arrayList.add(strArr[random.nextInt(24)]);
                for (int i8 = 1; i8 < 20; i8++) {
                    while (true) {
                        String str = strArr[random.nextInt(24)];
                        // Compares first characters only, so after "R2" both "R" and "R'" are
                        // rejected and redrawn until, say, "U" comes up. Moves on opposite faces,
                        // such as R then L, are allowed.
                        if (str.charAt(0) != arrayList.get(i8 - 1).charAt(0)) {
                            arrayList.add(str);
                            break;
                        }
                    }
                }
                // Tasks posted from this worker with runOnUiThread run in posting order, and the
                // 100 ms sleep separates the first one from the rest.
                it20.runOnUiThread(new TimerDisplayTask(it20, 1));
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e6) {
                    e6.printStackTrace();
                }
                it20.runOnUiThread(new TaskRunnable(it20, 11, arrayList));
                for (String str2 : arrayList) {
                    // Moves are applied after the list is posted, and the array reaches task 12
                    // only once all 20 have been applied.
                    CubeTimer.applyMove(str2, charArray);
                }
                it20.runOnUiThread(new TaskRunnable(it20, 12, charArray));
                it20.runOnUiThread(new TimerHintTask(it20, 2));
                return;
            default:
                CubeTimer it21 = owner;
                // Clears the display to 00, 00, 00 before showing the timeout alert.
                it21.minsText.setText("00");
                it21.secsText.setText("00");
                it21.millisText.setText("00");
                if (!it21.isFinishing()) {
                    View inflate2 = LayoutInflater.from((Context) it21).inflate(R.layout.invalid_man_input_alert, null);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder((Context) it21);
                    builder2.setView(inflate2);
                    AlertDialog create2 = builder2.create();
                    create2.setCancelable(false);
                    // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
                    create2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    ((ImageView) inflate2.findViewById(R.id.imageView1)).setImageResource(R.drawable.timer);
                    TextView textView5 = (TextView) inflate2.findViewById(R.id.Tit);
                    textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                    textView5.setTypeface(it21.sansationFont, Typeface.BOLD);
                    textView5.setText(it21.getResources().getString(R.string.timeout));
                    TextView textView6 = (TextView) inflate2.findViewById(R.id.Message);
                    textView6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    textView6.setTypeface(it21.sansationFont, Typeface.BOLD);
                    textView6.setText(it21.getResources().getString(R.string.timer_timeout));
                    TextView textView7 = (TextView) inflate2.findViewById(R.id.Butt2);
                    textView7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    textView7.setTypeface(it21.sansationFont, Typeface.BOLD);
                    // Listener case 4 shows the DNF message and dismisses the alert.
                    textView7.setOnClickListener(new TimerDialogClickListener(it21, create2, 4));
                    if (!it21.isFinishing()) {
                        create2.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
