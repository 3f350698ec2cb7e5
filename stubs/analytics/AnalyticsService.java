// Stand-in for play-services-measurement's service host; signature only.
package analytics;

public class AnalyticsService {
    public boolean isEnabled() {
        return false;
    }
}
