// Stand-in for androidx.activity ActivityResultCallback; signature only.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
