/*
 * Holds the timer log as five public lists that share one index per solve and saves them as one
 * JSON object of arrays. It also works out best, worst, mean, median and population standard
 * deviation from the times that are not DNF. Reading sets TotalSolves and calls updateStatistics,
 * but after the lists change the figures stay stale until updateStatistics runs again. Three
 * static helpers convert milliseconds to and from the padded and short time texts.
 */
package cytanex.cubex.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stored cube timer log: five lists indexed in parallel per solve, the solve count and the
 * statistics of the solves that are not DNF. Times are kept as "MM:SS:cc".
 */
public class TimesAndStatsArchive {

    public List<Double> TimeInMillis = new ArrayList<>();
    public List<String> TimeStrings = new ArrayList<>();
    public List<Boolean> Penalities = new ArrayList<>();
    public List<String> Dates = new ArrayList<>();
    public List<Boolean> DNFs = new ArrayList<>();

    /**
     * Set by getTimesAndStats to the number of entries read, DNF ones included.
     */
    public int TotalSolves;

    public double Best;
    public double Worst;
    public double Average;
    public double Median;
    public double StandardDeviation;

    /** Reads a string made by getSerializedString; null or unreadable text gives an empty archive. */
    public static TimesAndStatsArchive getTimesAndStats(String serialized, Context context) {
        TimesAndStatsArchive archive = new TimesAndStatsArchive();
        if (serialized == null || serialized.isEmpty()) {
            return archive;
        }
        try {
            JSONObject json = new JSONObject(serialized);
            JSONArray millis = json.getJSONArray("TimeInMillis");
            JSONArray strings = json.getJSONArray("TimeStrings");
            JSONArray penalties = json.getJSONArray("Penalities");
            JSONArray dates = json.getJSONArray("Dates");
            JSONArray dnfs = json.getJSONArray("DNFs");
            // TimeInMillis sets the count, and any shorter array throws, which yields an empty
            // archive.
            for (int i = 0; i < millis.length(); i++) {
                archive.TimeInMillis.add(millis.getDouble(i));
                archive.TimeStrings.add(strings.getString(i));
                archive.Penalities.add(penalties.getBoolean(i));
                archive.Dates.add(dates.getString(i));
                archive.DNFs.add(dnfs.getBoolean(i));
            }
            archive.TotalSolves = archive.TimeInMillis.size();
            archive.updateStatistics();
        } catch (Exception e) {
            e.printStackTrace();
            return new TimesAndStatsArchive();
        }
        return archive;
    }

    public String getSerializedString() {
        try {
            JSONObject json = new JSONObject();
            json.put("TimeInMillis", new JSONArray(TimeInMillis));
            json.put("TimeStrings", new JSONArray(TimeStrings));
            json.put("Penalities", new JSONArray(Penalities));
            json.put("Dates", new JSONArray(Dates));
            json.put("DNFs", new JSONArray(DNFs));
            return json.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Recomputes the five statistics over the solves that are not DNF; all 0 when there are none. */
    public void updateStatistics() {
        List<Double> times = new ArrayList<>();
        for (int i = 0; i < TimeInMillis.size(); i++) {
            // A solve with no DNF entry counts as a real time, so DNFs may be shorter than
            // TimeInMillis.
            if (i >= DNFs.size() || !DNFs.get(i)) {
                times.add(TimeInMillis.get(i));
            }
        }
        // Reset first so an archive of only DNFs shows zeros rather than older figures.
        Best = Worst = Average = Median = StandardDeviation = 0;
        int n = times.size();
        if (n == 0) {
            return;
        }
        Collections.sort(times);
        Best = times.get(0);
        Worst = times.get(n - 1);
        double sum = 0;
        for (double t : times) {
            sum += t;
        }
        Average = sum / n;
        // E.g. sorted 10, 20, 30, 40: n = 4 is even, so the median is (20 + 30) / 2 = 25.
        Median = n % 2 == 1 ? times.get(n / 2) : (times.get(n / 2 - 1) + times.get(n / 2)) / 2;
        double squares = 0;
        for (double t : times) {
            squares += (t - Average) * (t - Average);
        }
        // Divides by n, not n - 1. For 10 and 30 the mean is 20, the squares sum to 200, and the
        // result is sqrt(100) = 10.
        StandardDeviation = Math.sqrt(squares / n);
    }

    /** "MM:SS:cc": minutes, seconds and hundredths, two digits each. */
    public static String millisToString(double millis) {
        // Rounds to hundredths first. E.g. 83456 ms gives 8346 hundredths, which is 1 minute, 8346
        // / 100 % 60 = 23 seconds and 46 left over: "01:23:46".
        long hundredths = Math.round(millis / 10);
        return twoDigits(hundredths / 6000) + ":" + twoDigits(hundredths / 100 % 60) + ":" + twoDigits(hundredths % 100);
    }

    /** The inverse of millisToString. */
    public static double stringToMillis(String time) {
        // Trims each part, so the spaced "MM : SS : cc" form also parses. Fewer than three parts,
        // or a part that is not a number, throws.
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0].trim()) * 60000.0
                + Integer.parseInt(parts[1].trim()) * 1000.0
                + Integer.parseInt(parts[2].trim()) * 10.0;
    }

    /** Seconds with hundredths after a '.', with minutes in front once there are any: "12.34", "1:02.34". */
    public static String millisToShortString(double millis) {
        // E.g. 62340 ms is 6234 hundredths, which is 1 minute, 2 seconds and 34 left over:
        // "1:02.34". Under a minute the seconds are not padded, as in "2.34".
        long hundredths = Math.round(millis / 10);
        long minutes = hundredths / 6000;
        long seconds = hundredths / 100 % 60;
        String fraction = "." + twoDigits(hundredths % 100);
        return minutes > 0 ? minutes + ":" + twoDigits(seconds) + fraction : seconds + fraction;
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
