package settings;

/** The user's settings, loaded and saved by storage.SettingsStore. */
public final class AppSettings {

    private AppSettings() {
    }

    /** true = the advanced (two-phase) solver, false = the Fridrich solver. */
    public static boolean advancedSolver = false;
    /** Use the six custom colours of SharedState.recentList. */
    public static boolean customColorScheme = false;
    /** Index of the camera palette in use, 0 = default. */
    public static int selectedPalette = 0;
    /** Solve animation speed in ms, 250 + the speed bar's progress. */
    public static int animationSpeed = 750;
    /** Virtual cube twist speed: 800, 500, 200 or 85. */
    public static int vCubeSpeed = 500;
    /** Virtual cube view value, 32..44. */
    public static int vcubeFov = 38;
    /** Show the algorithm strip on the virtual cube. */
    public static boolean stripAlgorithm = true;
    /** The virtual cube follows the custom colour scheme. */
    public static boolean followCube = false;
    /** Manual input starts in the facelet view. */
    public static boolean faceletView = true;
    /** The advanced solver lists solutions instead of showing one at once. */
    public static boolean listSolutions = false;
    /** The calibration prompt was opted out of. */
    public static boolean calibrationBoxChecked = false;
    public static boolean showJust = false;
}
