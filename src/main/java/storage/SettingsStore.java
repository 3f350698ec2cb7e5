/*
 * Saves and restores app state held in static fields of AppSettings, SharedState and ColorUtils
 * through one private SharedPreferences file. initialize either seeds first-run defaults and
 * writes everything, or reads every key back with fallbacks and repairs short lists. save writes
 * all the fields and commits them. String lists are stored as JSON array text. refresh, init,
 * persist and resetStore each only call save. initialize and save are synchronized on the class,
 * so a load and a write never interleave.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.colorutil.ColorUtils;
import app.cube.SharedState;
import settings.AppSettings;

/**
 * Keeps the settings, the saved lists and the counters of AppSettings, SharedState and ColorUtils
 * in one preferences file. initialize loads them; save writes them all.
 */
public final class SettingsStore {

    /**
     * Name of the preferences file, also visible within the package.
     */
    static final String FILE = "cube_settings";
    /**
     * Every save writes this as true; if it is absent, nothing has been stored yet.
     */
    private static final String FIRST_RUN_DONE = "firstRunDone";
    /**
     * Six colour strings, used when a colour list is missing or short.
     */
    private static final List<String> DEFAULT_COLORS = Arrays.asList("#00AA00", "#FF6600", "#0061FF", "#FF0000", "#EEDD00", "#EEEEEE");

    private SettingsStore() {
    }

    private static SharedPreferences prefs(Context context) {
        // The application context gives the same file whichever context calls.
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized void initialize(Context context) {
        SharedPreferences p = prefs(context);
        // On first run the lists get defaults, all other fields keep their in-memory values, and
        // everything is written at once, including the flag.
        if (!p.getBoolean(FIRST_RUN_DONE, false)) {
            seedDefaults();
            save(context);
            return;
        }
        // Each fallback is the current field value, so a missing key leaves that setting
        // unchanged.
        AppSettings.advancedSolver = p.getBoolean("advancedSolver", AppSettings.advancedSolver);
        AppSettings.customColorScheme = p.getBoolean("customColorScheme", AppSettings.customColorScheme);
        AppSettings.selectedPalette = p.getInt("selectedPalette", AppSettings.selectedPalette);
        AppSettings.animationSpeed = p.getInt("animationSpeed", AppSettings.animationSpeed);
        AppSettings.vCubeSpeed = p.getInt("vCubeSpeed", AppSettings.vCubeSpeed);
        AppSettings.vcubeFov = p.getInt("vcubeFov", AppSettings.vcubeFov);
        AppSettings.stripAlgorithm = p.getBoolean("stripAlgorithm", AppSettings.stripAlgorithm);
        AppSettings.followCube = p.getBoolean("followCube", AppSettings.followCube);
        AppSettings.faceletView = p.getBoolean("faceletView", AppSettings.faceletView);
        AppSettings.listSolutions = p.getBoolean("listSolutions", AppSettings.listSolutions);
        AppSettings.calibrationBoxChecked = p.getBoolean("calibrationBoxChecked", AppSettings.calibrationBoxChecked);
        AppSettings.showJust = p.getBoolean("showJust", AppSettings.showJust);

        // Missing keys give empty lists; the counters and flags use the defaults written here.
        SharedState.scrambleHistory = readList(p, "scrambleHistory");
        SharedState.moveHistory = readList(p, "moveHistory");
        SharedState.moveCount = p.getInt("moveCount", 1);
        SharedState.recentList = readList(p, "recentList");
        SharedState.solutionList = readList(p, "solutionList");
        SharedState.undoList = readList(p, "undoList");
        SharedState.redoList = readList(p, "redoList");
        SharedState.solveCount = p.getInt("solveCount", 0);
        SharedState.hasSolution = p.getBoolean("hasSolution", false);
        SharedState.hasPattern = p.getBoolean("hasPattern", false);
        // A colour list with fewer than six entries, such as an empty one from a missing key, is
        // replaced by a fresh copy of the defaults.
        if (SharedState.moveHistory.size() < 6) {
            SharedState.moveHistory = new ArrayList<>(DEFAULT_COLORS);
        }
        if (SharedState.recentList.size() < 6) {
            SharedState.recentList = new ArrayList<>(DEFAULT_COLORS);
        }
        // moveCount is kept at 1 or more, matching its default.
        if (SharedState.moveCount < 1) {
            SharedState.moveCount = 1;
        }

        // The stored keys differ from the field names, and save uses the same keys.
        ColorUtils.counterA = p.getInt("launchCount", 0);
        ColorUtils.counterB = p.getInt("solveUiCount", 0);
        ColorUtils.flagC = p.getBoolean("tutorialShown", false);
        ColorUtils.flagD = p.getBoolean("palettesChanged", false);
        ColorUtils.flagE = p.getBoolean("solveTutorialDone", false);
        ColorUtils.flagF = p.getBoolean("manualTutorialShown", false);
        // An absent string reads back as null.
        ColorUtils.labelG = p.getString("solveHistory", null);
        ColorUtils.labelH = p.getString("timerArchive", null);
    }

    /** First run: the default palette and colour scheme. */
    private static void seedDefaults() {
        // Fresh ArrayLists, so later adds do not hit the fixed-size view that Arrays.asList
        // returns.
        SharedState.scrambleHistory = new ArrayList<>(Arrays.asList("Default"));
        SharedState.moveHistory = new ArrayList<>(DEFAULT_COLORS);
        SharedState.moveCount = 1;
        SharedState.recentList = new ArrayList<>(DEFAULT_COLORS);
    }

    /**
     * Writes every field and sets the flag, so the next initialize reads the values instead of
     * seeding them.
     */
    public static synchronized void save(Context context) {
        SharedPreferences.Editor e = prefs(context).edit();
        e.putBoolean(FIRST_RUN_DONE, true);
        e.putBoolean("advancedSolver", AppSettings.advancedSolver);
        e.putBoolean("customColorScheme", AppSettings.customColorScheme);
        e.putInt("selectedPalette", AppSettings.selectedPalette);
        e.putInt("animationSpeed", AppSettings.animationSpeed);
        e.putInt("vCubeSpeed", AppSettings.vCubeSpeed);
        e.putInt("vcubeFov", AppSettings.vcubeFov);
        e.putBoolean("stripAlgorithm", AppSettings.stripAlgorithm);
        e.putBoolean("followCube", AppSettings.followCube);
        e.putBoolean("faceletView", AppSettings.faceletView);
        e.putBoolean("listSolutions", AppSettings.listSolutions);
        e.putBoolean("calibrationBoxChecked", AppSettings.calibrationBoxChecked);
        e.putBoolean("showJust", AppSettings.showJust);

        e.putString("scrambleHistory", writeList(SharedState.scrambleHistory));
        e.putString("moveHistory", writeList(SharedState.moveHistory));
        e.putInt("moveCount", SharedState.moveCount);
        e.putString("recentList", writeList(SharedState.recentList));
        e.putString("solutionList", writeList(SharedState.solutionList));
        e.putString("undoList", writeList(SharedState.undoList));
        e.putString("redoList", writeList(SharedState.redoList));
        e.putInt("solveCount", SharedState.solveCount);
        e.putBoolean("hasSolution", SharedState.hasSolution);
        e.putBoolean("hasPattern", SharedState.hasPattern);

        e.putInt("launchCount", ColorUtils.counterA);
        e.putInt("solveUiCount", ColorUtils.counterB);
        e.putBoolean("tutorialShown", ColorUtils.flagC);
        e.putBoolean("palettesChanged", ColorUtils.flagD);
        e.putBoolean("solveTutorialDone", ColorUtils.flagE);
        e.putBoolean("manualTutorialShown", ColorUtils.flagF);
        e.putString("solveHistory", ColorUtils.labelG);
        e.putString("timerArchive", ColorUtils.labelH);
        // commit writes synchronously on the calling thread, unlike apply.
        e.commit();
    }

    public static void refresh(Context context) {
        save(context);
    }

    public static void init(Context context) {
        save(context);
    }

    public static void persist(Context context) {
        save(context);
    }

    public static void resetStore(Context context) {
        save(context);
    }

    /**
     * Stores, e.g., a list holding Default as the JSON text ["Default"].
     */
    private static String writeList(List<String> list) {
        // toArray copies at once, so a list changed on another thread cannot break the loop.
        return new JSONArray(Arrays.asList(list.toArray())).toString();
    }

    /**
     * A missing key gives an empty list; text that is not a JSON array is logged and yields the
     * entries read before the failure.
     */
    private static ArrayList<String> readList(SharedPreferences p, String key) {
        ArrayList<String> list = new ArrayList<>();
        String text = p.getString(key, null);
        if (text == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
