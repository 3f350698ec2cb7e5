// Stand-in for play-services-tasks TaskExecutors; signature only.
package taskutils;

import java.util.concurrent.ExecutorService;

public class TaskExecutors {
    public static ExecutorService EXECUTOR_SERVICE;
}
