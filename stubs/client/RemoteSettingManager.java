// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.yn;
import java.util.List;
import java.util.ArrayList;

public class RemoteSettingManager {
    public final List<ResultPresenter> listeners = new ArrayList<>();

    public void addInitializationListener(ResultPresenter listener) throws RemoteException {
        listeners.add(listener);
    }

    public void setAdapterCreator(yn creator) throws RemoteException {
    }

    public void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
    }
}
