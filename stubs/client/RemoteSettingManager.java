// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.yn;

public class RemoteSettingManager {
    public final java.util.List<ResultPresenter> listeners = new java.util.ArrayList<>();

    public void addInitializationListener(ResultPresenter listener) throws RemoteException {
        listeners.add(listener);
    }

    public void setAdapterCreator(yn creator) throws RemoteException {
    }

    public void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
    }
}
