// Stand-in for a Firebase Crashlytics stack trace strategy; signature only.
package trimming;

public interface StackTraceProcessor {
    StackTraceElement[] process(StackTraceElement[] trace);
}
