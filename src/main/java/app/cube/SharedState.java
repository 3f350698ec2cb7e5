package app.cube;

import java.util.ArrayList;

/**
 * Process-wide static state: every screen sees the same lists, and their raw element types are not
 * checked.
 */
public abstract class SharedState {

    public static ArrayList scrambleHistory = new ArrayList();
    public static ArrayList moveHistory = new ArrayList();
    public static int moveCount;
    public static ArrayList solutionList = new ArrayList();
    public static boolean hasSolution;
    public static int solveCount;
    public static boolean hasPattern;
    public static ArrayList undoList = new ArrayList();
    public static ArrayList redoList = new ArrayList();
    public static ArrayList recentList = new ArrayList();
}
