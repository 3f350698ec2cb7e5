/*
 * Deferred action for the timer statistics screen, chosen by kind: 0 performs a back press, 1
 * sorts by "date", and any other value sorts by "time".
 */
package app.ui.callbacks;

import cytanex.cubex.ui.TimerStats;

public final class TimerStatsRunnable implements Runnable {

    public final int kind;
    public final TimerStats stats;

    public TimerStatsRunnable(TimerStats stats, int kind) {
        this.kind = kind;
        this.stats = stats;
    }

    @Override
    public final void run() {
        // Only 0 and 1 have cases of their own, so negative and larger values all sort by time.
        switch (kind) {
            case 0: {
                TimerStats stats = this.stats;
                final int D = TimerStats.DEFAULT_SORT;
                stats.onBackPressed();
                break;
            }
            case 1: {
                TimerStats stats = this.stats;
                final int D = TimerStats.DEFAULT_SORT;
                stats.sortBy("date");
                break;
            }
            default: {
                TimerStats stats = this.stats;
                final int D = TimerStats.DEFAULT_SORT;
                stats.sortBy("time");
                break;
            }

        }

    }

}
