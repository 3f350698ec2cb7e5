// Stand-in for the Google Mobile Ads SDK, which can't be had here: it never shows an ad.
package client;

import android.content.Context;

public class SaveRunnable implements Runnable {
    public final DialogClickAction action;
    public final Context context;

    public SaveRunnable(DialogClickAction action, Context context, int kind) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void run() {
        action.initialize(context);
    }
}
