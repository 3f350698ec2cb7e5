// Stand-in for javax.inject.Provider; signature only.
package providers;

public interface Provider {
    Object get();
}
