// Stand-in for a library holder with a ready flag (AsyncTaskRunner kind 4); signature only.
package app.puzzle;

public class PendingRunnableHolder {
    public boolean ready;
}
