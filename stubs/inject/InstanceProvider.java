// Stand-in for a javax.inject.Provider of the Context; signature only.
package inject;

public interface InstanceProvider {
    Object get();
}
