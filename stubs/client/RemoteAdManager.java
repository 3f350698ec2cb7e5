// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package client;

import android.os.RemoteException;

public class RemoteAdManager {
    public ContentCallbackAdapter callback;

    public void setContentCallback(ContentCallbackAdapter callback) throws RemoteException {
        this.callback = callback;
    }
}
