/*
 * Runs one of two CubeTimer jobs chosen by kind. Kind 0 shows a formatted time in the average
 * views and fades them in. Any other kind appends the time as a DNF solve to the archive
 * serialised in ColorUtils.labelH and saves it.
 */
package app.ui.callbacks;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import app.colorutil.ColorUtils;
import storage.SettingsStore;
import cytanex.cubex.ui.CubeTimer;
import cytanex.cubex.utils.TimesAndStatsArchive;

import java.util.Calendar;

// Timer text updates (kind 0) and DNF recording (other kinds)
public final class TimerTextTask implements Runnable {
    public final CubeTimer timer;
    public final String text;
    public final int kind;

    public TimerTextTask(CubeTimer timer, String text, int kind) {
        this.kind = kind;
        this.timer = timer;
        this.text = text;
    }

    @Override
    public final void run() {
        int k = this.kind;
        String text = this.text;
        CubeTimer ct = this.timer;
        switch (k) {
            case 0: {
                // Show the time with a smaller fraction part and fade it in
                SpannableString formatted = new SpannableString(text);
                int dotIndex = text.indexOf(".");
                // Shrinks only the digits after the dot: for 12.34 the dot is at index 2, so
                // characters 3 to 4 render at 72% size; a missing or leading dot leaves the text
                // plain.
                if (dotIndex > 0) {
                    formatted.setSpan(new RelativeSizeSpan(0.72f), dotIndex + 1, text.length(), 0);
                }
                ct.avgText.setText(formatted);
                // avgText is always set; ao5Text and ao12Text are set only when solveCount is
                // exactly 5 or 12.
                if (ct.solveCount == 5) {
                    ct.ao5Text.setText(formatted);
                } else if (ct.solveCount == 12) {
                    ct.ao12Text.setText(formatted);
                }
                ct.avgText.animate().alpha(1f).setDuration(150).start();
                if (ct.solveCount == 5) {
                    ct.ao5Text.animate().alpha(1f).setDuration(150).start();
                } else if (ct.solveCount == 12) {
                    ct.ao12Text.animate().alpha(1f).setDuration(150).start();
                }
                return;
            }
            default: {
                // Record the time as a DNF solve and save
                TimesAndStatsArchive conn = TimesAndStatsArchive.getTimesAndStats(ColorUtils.labelH, ct);
                conn.TimeStrings.add(text);
                conn.TimeInMillis.add(Double.valueOf(TimesAndStatsArchive.stringToMillis(text)));
                conn.Dates.add(String.valueOf(Calendar.getInstance().getTime()));
                conn.Penalities.add(false);
                conn.DNFs.add(true);
                conn.TotalSolves++;
                conn.updateStatistics();
                // The updated archive is serialised back before the save writes it out; a failed
                // save is only logged.
                ColorUtils.labelH = conn.getSerializedString();
                try {
                    SettingsStore.save(ct);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
