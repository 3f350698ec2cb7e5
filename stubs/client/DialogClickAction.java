// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package client;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ads.AdRequestSettings;

public class DialogClickAction {
    private static final DialogClickAction INSTANCE = new DialogClickAction();
    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<Object> pendingTasks = new ArrayList<>();
    public Object settingManager;
    public Object requestConfiguration = new AdRequestSettings();

    public static DialogClickAction getInstance() {
        return INSTANCE;
    }

    public Object getInitializationStatus() {
        return null;
    }

    public void ensureSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new RemoteSettingManager();
        }
    }

    /**
     * Marks the SDK ready at once with nothing loaded, unlike the real SDK's asynchronous start;
     * ensureSettingManager must have run first.
     */
    public void initialize(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        for (ResultPresenter listener : ((RemoteSettingManager) settingManager).listeners) {
            listener.onInitializationComplete();
        }
    }
}
