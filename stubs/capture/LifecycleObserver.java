// Stand-in for androidx.lifecycle Observer; signature only.
package capture;

public interface LifecycleObserver {
}
