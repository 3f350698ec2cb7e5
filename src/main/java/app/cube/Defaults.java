package app.cube;

public abstract class Defaults {
    /**
     * A single shared instance, built once at class load and reused by every caller.
     */
    public static final com.google.gson.internal.e_2 DEFAULT = new com.google.gson.internal.e_2(7, 0);
}
