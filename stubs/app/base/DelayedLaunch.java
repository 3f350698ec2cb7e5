// Stand-in for the profileinstaller writeProfile lambda; signature only.
package app.base;

import android.content.Context;

public class DelayedLaunch implements Runnable {
    public DelayedLaunch(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
