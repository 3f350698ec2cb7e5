// Stand-in for play-services-measurement's flag constants; signature only.
package analytics;

public class AnalyticsFlags {
    public static Object sessionFlag;
}
