// Stand-in for javax.inject.Provider; signature only.
package di;

public interface ValueProvider {
    Object get();
}
