package androidx.activity;

import android.app.Activity;
import android.app.Dialog;

/**
 * Small app actions under one Runnable, chosen by kind: 25 and 26 go back from the pattern list
 * and the solve history, 27 asks the splash screen for the camera permission (request code 123),
 * 28 closes the progress dialog it was given.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 25:
            case 26:
                ((Activity) target).onBackPressed();
                return;
            case 27:
                ((Activity) target).requestPermissions(new String[]{"android.permission.CAMERA"}, 123);
                return;
            default:
                ((Dialog) target).dismiss();
        }
    }
}
