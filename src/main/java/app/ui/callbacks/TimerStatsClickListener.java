/*
 * Click handler for a dialog over the timer statistics screen. Mode 1 deletes the solve whose date
 * equals the clicked view's tag from five parallel lists, then recomputes the statistics, saves
 * them, removes the matching row and shows a placeholder once no solves remain. Every mode, mode 1
 * included, ends by dismissing the dialog, but only while the activity is not finishing.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.msydapps.mofang.R;

import app.colorutil.ColorUtils;
import storage.SettingsStore;
import cytanex.cubex.ui.TimerStats;
import cytanex.cubex.utils.TimesAndStatsArchive;

public final class TimerStatsClickListener implements View.OnClickListener {
    public TimerStatsClickListener(TimerStats timerStats, AlertDialog alertDialog, int i) {
        this.mode = i;
        this.stats = timerStats;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        TimerStats timerStats = this.stats;
        switch (i) {
            case 0:
                if (!timerStats.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                timerStats.getClass();
                // The tag holds a date string that acts as the solve's key. The first equal date
                // wins, so with duplicate dates only the earliest entry is deleted.
                String obj = (String) view.getTag();
                int i4 = 0;
                while (true) {
                    if (i4 < timerStats.stats.Dates.size()) {
                        if (timerStats.stats.Dates.get(i4).equals(obj)) {
                            // The five lists are index-aligned, so all are trimmed at the same
                            // index to keep them in step.
                            timerStats.stats.TimeStrings.remove(i4);
                            timerStats.stats.TimeInMillis.remove(i4);
                            timerStats.stats.Penalities.remove(i4);
                            timerStats.stats.Dates.remove(i4);
                            timerStats.stats.DNFs.remove(i4);
                            break;
                        }
                        i4++;
                    } else {
                        break;
                    }
                }
                TimesAndStatsArchive timesAndStatsArchive = timerStats.stats;
                timesAndStatsArchive.TotalSolves--;
                timesAndStatsArchive.updateStatistics();
                // The serialized archive goes into ColorUtils.labelH before SettingsStore.save
                // runs. A failing save is only printed, so the on-screen removal still happens.
                ColorUtils.labelH = timerStats.stats.getSerializedString();
                try {
                    SettingsStore.save(timerStats);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After the loop, i4 is the deleted entry's index and also locates its row in
                // container; deleting the third solve removes child 2.
                timerStats.container.removeViewAt(i4);
                // With no solves left, child 2 of the Aysha layout is removed. A centred, grey,
                // bold lonely message, as tall as the scroll view, then fills the container.
                if (timerStats.stats.TotalSolves == 0) {
                    ScrollView scrollView = (ScrollView) timerStats.findViewById(R.id.scrollView1);
                    ((LinearLayout) timerStats.findViewById(R.id.Aysha)).removeViewAt(2);
                    TextView textView = new TextView(timerStats);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    textView.setTypeface(timerStats.sansTypeface, Typeface.BOLD);
                    textView.setGravity(Gravity.CENTER);
                    textView.setHeight(scrollView.getHeight());
                    textView.setText(timerStats.getResources().getString(R.string.lonely));
                    textView.setTextColor(-7829368);
                    timerStats.container.addView(textView);
                }
                if (!timerStats.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                if (!timerStats.isFinishing()) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }

    public final int mode;
    public final TimerStats stats;
    public final AlertDialog dialog;
}
