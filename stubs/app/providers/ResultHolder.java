// Stand-in for Firebase's Provider; signature only.
package app.providers;

public interface ResultHolder {
    Object get();
}
