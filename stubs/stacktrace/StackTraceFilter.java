// Stand-in for Firebase Crashlytics StackTraceTrimmingStrategy; signature only.
package stacktrace;

public interface StackTraceFilter {
    StackTraceElement[] trim(StackTraceElement[] trace);
}
