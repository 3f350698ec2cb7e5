package app.cube;

import java.util.ArrayList;

/**
 * Process-wide static state: every screen sees the same lists of strings, loaded and saved by
 * storage.SettingsStore.
 */
public abstract class SharedState {

    public static ArrayList<String> scrambleHistory = new ArrayList<>();
    public static ArrayList<String> moveHistory = new ArrayList<>();
    public static int moveCount;
    public static ArrayList<String> solutionList = new ArrayList<>();
    public static boolean hasSolution;
    public static int solveCount;
    public static boolean hasPattern;
    public static ArrayList<String> undoList = new ArrayList<>();
    public static ArrayList<String> redoList = new ArrayList<>();
    public static ArrayList<String> recentList = new ArrayList<>();
}
