/*
 * Keeps saved solves as four public lists that share one index per solve, and converts them to and
 * from one JSON object with an array under each list's name. getSerialisedString writes the four
 * arrays and getSolveHistory rebuilds the lists from them, so the key names in both methods must
 * stay the same.
 */
package cytanex.cubex.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The virtual cube's timed solves saved by name: four lists indexed in parallel per solve. Times
 * are kept as "MM : SS : cc".
 */
public class SolveHistoryArchive {

    /**
     * Entry i of Dates, Names, Times and Moves describes the same solve, and the reader walks all
     * four by the length of Dates.
     */
    public List<String> Dates = new ArrayList<>();
    public List<String> Names = new ArrayList<>();
    public List<String> Times = new ArrayList<>();
    public List<Integer> Moves = new ArrayList<>();

    public SolveHistoryArchive() {
    }

    /** Reads a string made by getSerialisedString; null or unreadable text gives an empty archive. */
    public static SolveHistoryArchive getSolveHistory(String serialized, Context context) {
        SolveHistoryArchive archive = new SolveHistoryArchive();
        if (serialized == null || serialized.isEmpty()) {
            return archive;
        }
        try {
            JSONObject json = new JSONObject(serialized);
            JSONArray dates = json.getJSONArray("Dates");
            JSONArray names = json.getJSONArray("Names");
            JSONArray times = json.getJSONArray("Times");
            JSONArray moves = json.getJSONArray("Moves");
            // Dates sets the count: if another array is shorter, reading it throws, and the catch
            // returns a fresh empty archive instead of the partial one.
            for (int i = 0; i < dates.length(); i++) {
                archive.Dates.add(dates.getString(i));
                archive.Names.add(names.getString(i));
                archive.Times.add(times.getString(i));
                archive.Moves.add(moves.getInt(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new SolveHistoryArchive();
        }
        return archive;
    }

    public String getSerialisedString() {
        try {
            JSONObject json = new JSONObject();
            json.put("Dates", new JSONArray(Dates));
            json.put("Names", new JSONArray(Names));
            json.put("Times", new JSONArray(Times));
            json.put("Moves", new JSONArray(Moves));
            return json.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
