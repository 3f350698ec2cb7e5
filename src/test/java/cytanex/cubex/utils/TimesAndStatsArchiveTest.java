/*
 * Checks the archive's statistics, its serialised form and its time formats by building archives
 * from parallel lists through the archive helper. DNF solves are left out of every statistic, and
 * loading null or malformed text gives an empty archive. The solve history archive's string form
 * is checked too.
 */
package cytanex.cubex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class TimesAndStatsArchiveTest {

    /**
     * Fills the parallel lists with one entry per solve, each with a date string that differs by
     * index and no penalty. TotalSolves is set to the solve count before updateStatistics, which
     * the statistics are then computed from.
     */
    private static TimesAndStatsArchive archive(double[] times, boolean[] dnfs) {
        TimesAndStatsArchive archive = new TimesAndStatsArchive();
        for (int i = 0; i < times.length; i++) {
            archive.TimeInMillis.add(times[i]);
            archive.TimeStrings.add(TimesAndStatsArchive.millisToString(times[i]));
            archive.Dates.add("Tue Nov 14 22:13:2" + i + " UTC 2023");
            archive.Penalities.add(false);
            archive.DNFs.add(dnfs[i]);
        }
        archive.TotalSolves = times.length;
        archive.updateStatistics();
        return archive;
    }

    @Test
    public void statisticsLeaveOutDnfSolves() {
        TimesAndStatsArchive a = archive(new double[]{30000, 10000, 5000, 20000, 40000},
                new boolean[]{false, false, true, false, false});
        // With the 5000 DNF left out, the counted times are 10000, 20000, 30000 and 40000. That
        // gives best 10000, worst 40000 and mean 25000. The median of the even count is the mean
        // of the middle two, (20000 + 30000) / 2.
        assertEquals(10000, a.Best, 0);
        assertEquals(40000, a.Worst, 0);
        assertEquals(25000, a.Average, 0);
        assertEquals(25000, a.Median, 0);
        // The deviations are ±5000 and ±15000, and their squares sum to 500,000,000. Dividing by
        // the count, 4, gives the population variance 125,000,000.
        assertEquals(Math.sqrt(125_000_000), a.StandardDeviation, 1e-6);
        a.DNFs.set(0, true);
        a.updateStatistics();
        // With index 0 also a DNF, 10000, 20000 and 40000 remain, so the odd count's median is the
        // middle value.
        assertEquals(20000, a.Median, 0);
    }

    @Test
    public void anEmptyArchiveHasZeroStatistics() {
        TimesAndStatsArchive a = archive(new double[]{12000}, new boolean[]{true});
        // The only solve is a DNF, so nothing is counted and the five statistics must add up to
        // zero.
        assertEquals(0, a.Best + a.Worst + a.Average + a.Median + a.StandardDeviation, 0);
    }

    @Test
    public void theStoredStringLoadsBackAndNothingLoadsEmpty() {
        TimesAndStatsArchive a = archive(new double[]{12340, 61000}, new boolean[]{false, true});
        a.Penalities.set(1, true);
        TimesAndStatsArchive b = TimesAndStatsArchive.getTimesAndStats(a.getSerializedString(), null);
        // Loading the serialised string and writing it again must give the same text, so the DNF
        // and penalty flags on the second solve survive the round trip.
        assertEquals(a.getSerializedString(), b.getSerializedString());
        assertEquals(2, b.TotalSolves);
        assertEquals(12340, b.Best, 0);
        assertEquals(0, TimesAndStatsArchive.getTimesAndStats(null, null).TotalSolves);
        // Both null text and text that doesn't parse give an archive with no solves rather than an
        // exception.
        assertEquals(0, TimesAndStatsArchive.getTimesAndStats("{broken", null).TimeStrings.size());

        SolveHistoryArchive h = new SolveHistoryArchive();
        h.Dates.add("Tue Nov 14 22:13:20 UTC 2023");
        h.Names.add("Ann");
        h.Times.add("01 : 02 : 03");
        h.Moves.add(57);
        SolveHistoryArchive back = SolveHistoryArchive.getSolveHistory(h.getSerialisedString(), null);
        assertEquals(Arrays.asList(57), back.Moves);
        assertEquals("01 : 02 : 03", back.Times.get(0));
        assertEquals(0, SolveHistoryArchive.getSolveHistory(null, null).Names.size());
    }

    @Test
    public void timeFormats() {
        // The format is minutes:seconds:hundredths, so 83450 ms, which is 1 min 23.45 s, gives
        // 01:23:45. Sub-hundredth digits are dropped: 50 ms is 5 hundredths.
        assertEquals("01:23:45", TimesAndStatsArchive.millisToString(83450));
        assertEquals("00:00:05", TimesAndStatsArchive.millisToString(50));
        assertEquals(83450, TimesAndStatsArchive.stringToMillis("01:23:45"), 0);
        assertEquals("9.05", TimesAndStatsArchive.millisToShortString(9050));
        // The short form shows seconds.hundredths under a minute (9050 gives 9.05). From a minute
        // up, minutes are added: 62340 gives 1:02.34.
        assertEquals("1:02.34", TimesAndStatsArchive.millisToShortString(62340));
    }
}
