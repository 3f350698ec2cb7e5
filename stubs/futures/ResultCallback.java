// Stand-in for Guava/CameraX FutureCallback; signature only.
package futures;

public interface ResultCallback {
    void onResult(Object value);

    void onError(Throwable error);
}
