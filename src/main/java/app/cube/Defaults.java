/*
 * Holds app-wide singletons: a cached thread pool, which reuses idle threads and starts new ones
 * when none are free, fed by execute, and one constant built at class load.
 */
package app.cube;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class Defaults {
    /** The app's background thread pool. */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static final com.google.gson.internal.e_2 DEFAULT = new com.google.gson.internal.e_2(7, 0);
}
