// Stand-in for play-services-measurement OnEventListener; signature only.
package events;

public interface AnalyticsEventListener {
}
