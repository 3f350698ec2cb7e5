// Stand-in for androidx.concurrent CallbackToFutureAdapter.Completer; signature only.
package app.puzzle;

public class CompleterHolder {
    public boolean set(Object value) {
        return false;
    }
}
