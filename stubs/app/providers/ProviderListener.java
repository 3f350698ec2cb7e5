// Stand-in for Firebase components' Deferred.DeferredHandler; signature only.
package app.providers;

public interface ProviderListener {
    void onProvided(ResultHolder holder);
}
