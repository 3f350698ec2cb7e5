/*
 * Covers the two records screens: the timer's solve list with its statistics dialog, and the solve
 * history list. Each test writes a serialized archive into a ColorUtils static, builds the screen
 * and reads the rows back through column. The checks cover sort orders, removal, and whether the
 * archive parsed back from that static has shrunk. fresh, settle and tap come from CubeTimerTest.
 */
package cytanex.cubex.ui;

import static cytanex.cubex.ui.CubeTimerTest.fresh;
import static cytanex.cubex.ui.CubeTimerTest.settle;
import static cytanex.cubex.ui.CubeTimerTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.msydapps.mofang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.colorutil.ColorUtils;
import cytanex.cubex.utils.SolveHistoryArchive;
import cytanex.cubex.utils.TimesAndStatsArchive;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void clean() {
        fresh();
    }

    /**
     * Joins the text of one view id from every row, each followed by '|', so three rows give a
     * string like "a|b|c|". This lets one assert check a whole column's order.
     */
    private static String column(ViewGroup rows, int id) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            text.append(((TextView) rows.getChildAt(i).findViewById(id)).getText()).append('|');
        }
        return text.toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsListSortShowStatisticsAndRemove() {
        TimesAndStatsArchive archive = new TimesAndStatsArchive();
        String[] times = {"00:15:00", "00:11:00", "00:13:50"};
        for (int i = 0; i < 3; i++) {
            archive.TimeStrings.add(times[i]);
            archive.TimeInMillis.add(TimesAndStatsArchive.stringToMillis(times[i]));
            archive.Dates.add(new Date(1_700_000_000_000L + i * 86_400_000L).toString());
            // The first time carries a penalty and the third a DNF, so each of the three flag
            // labels appears once.
            archive.Penalities.add(i == 0);
            archive.DNFs.add(i == 2);
        }
        archive.TotalSolves = 3;
        // The screen reads its records from ColorUtils.labelH, and the removal check parses the
        // archive back from the same static.
        ColorUtils.labelH = archive.getSerializedString();
        TimerStats stats = Robolectric.buildActivity(TimerStats.class).setup().get();
        ViewGroup rows = stats.findViewById(R.id.PlayGround);
        String ok = stats.getString(R.string.no_penalties), dnf = stats.getString(R.string.dnf);
        String plusTwo = stats.getString(R.string.misalignment);
        // Rows start sorted by time, ascending. Flags follow their rows: the 11:00 solve has none,
        // 13:50 is the DNF and 15:00 has the penalty.
        assertEquals("00 : 11 : 00|00 : 13 : 50|00 : 15 : 00|", column(rows, R.id.TimeLabel));
        assertEquals(ok + "|" + dnf + "|" + plusTwo + "|", column(rows, R.id.FlagLabel));
        tap(stats.findViewById(R.id.TimeSort));
        assertEquals("00 : 15 : 00|00 : 13 : 50|00 : 11 : 00|", column(rows, R.id.TimeLabel));
        // Date order matches the order the records were added, one day apart.
        tap(stats.findViewById(R.id.DateSort));
        assertEquals("00 : 15 : 00|00 : 11 : 00|00 : 13 : 50|", column(rows, R.id.TimeLabel));

        stats.findViewById(R.id.StatsButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // These numbers fit only if the DNF is left out. Best and worst are 11:00 and 15:00, the
        // mean is (15 + 11) / 2 = 13, and the population deviation is sqrt((4 + 4) / 2) = 2.
        // Including 13:50 would not give a mean of 13:00.
        assertEquals("3", text(dialog, R.id.TotalSolves));
        assertEquals("00 : 11 : 00", text(dialog, R.id.Best));
        assertEquals("00 : 15 : 00", text(dialog, R.id.Worst));
        assertEquals("00 : 13 : 00", text(dialog, R.id.Average));
        assertEquals("00 : 02 : 00", text(dialog, R.id.StandardDeviation));

        // After the date sort the first row is the 15:00 solve. Removing it leaves the other two
        // in date order, and the archive in labelH then holds two solves.
        rows.getChildAt(0).findViewById(R.id.ItemsHolder).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.RemoveButton).performClick();
        settle(60);
        assertEquals("00 : 11 : 00|00 : 13 : 50|", column(rows, R.id.TimeLabel));
        assertEquals(2, TimesAndStatsArchive.getTimesAndStats(ColorUtils.labelH, stats).TotalSolves);
    }

    @Test
    public void solveHistoryListsSortsByNameAndRemoves() {
        SolveHistoryArchive history = new SolveHistoryArchive();
        String[] names = {"Bob", "Al", "Cy"};
        for (int i = 0; i < 3; i++) {
            history.Names.add(names[i]);
            history.Dates.add(new Date(1_700_000_000_000L + i * 86_400_000L).toString());
            history.Times.add("00 : 2" + i + " : 00");
            history.Moves.add(40 - i);
        }
        ColorUtils.labelG = history.getSerialisedString();
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        // The default locale and time zone are swapped so the date text comes out the same on
        // every machine. Both are JVM-wide, so they are restored in finally even when an assert
        // fails.
        Locale.setDefault(Locale.GERMANY);
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        SolveHistory screen = Robolectric.buildActivity(SolveHistory.class).setup().get();
        ViewGroup rows = screen.historyParent;
        // History rows keep the order in which they were added.
        assertEquals("Bob|Al|Cy|", column(rows, R.id.NameText));
        try {
            assertEquals("14/11/23|", column(rows, R.id.DateText).substring(0, 9));
            screen.findViewById(R.id.DateSort).performClick();
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
        screen.findViewById(R.id.NameSort).performClick();
        assertEquals("Al|Bob|Cy|", column(rows, R.id.NameText));
        // The move counts were 40, 39 and 38 for Bob, Al and Cy. Sorting by moves gives ascending
        // order, so the first row is Cy's 38, and removing it leaves 39 and 40.
        screen.findViewById(R.id.MovesSort).performClick();
        assertEquals("38|39|40|", column(rows, R.id.MovesText));

        rows.getChildAt(0).findViewById(R.id.ItemsHolder).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.RemoveButton).performClick();
        settle(60);
        assertEquals("39|40|", column(rows, R.id.MovesText));
        assertEquals(2, SolveHistoryArchive.getSolveHistory(ColorUtils.labelG, screen).Names.size());
    }

    @Test
    public void emptyRecordsShowThePlaceholderAndNoStatistics() {
        // With no archive stored, the list shows only the lonely placeholder, and the statistics
        // button gives the no_stats toast instead of a dialog.
        ColorUtils.labelH = null;
        TimerStats stats = Robolectric.buildActivity(TimerStats.class).setup().get();
        settle(60);
        ViewGroup rows = stats.findViewById(R.id.PlayGround);
        assertEquals(stats.getString(R.string.lonely), ((TextView) rows.getChildAt(0)).getText().toString());
        stats.findViewById(R.id.StatsButton).performClick();
        assertEquals(stats.getString(R.string.no_stats), ShadowToast.getTextOfLatestToast());
    }
}
