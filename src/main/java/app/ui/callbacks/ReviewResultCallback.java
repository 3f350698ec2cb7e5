/*
 * Completion callback for a task that yields an a_2 result. It does nothing unless the task's f()
 * is true. If the result's Y flag is set, it calls cd1.j with null and stops. Otherwise it starts
 * PlayCoreDialogWrapperActivity, passing the result's X value, the window's UI visibility flags
 * and a result receiver built on the review manager's Z handler.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.internal.ads.cd1;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import cytanex.cubex.ui.MainActivity;

import j5.t4_2;

import m5.c_2;
import m5.h_2;
import m5.i_2;

import n5.a_2;
import n5.b_2;
import n5.d_2;

public final class ReviewResultCallback implements c_2 {

    public final MainActivity activity;
    public final t4_2 reviewManager;

    public ReviewResultCallback(MainActivity activity, t4_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void a(h_2 task) {
        int count = MainActivity.instanceCount;
        Activity activity = this.activity;
        activity.getClass();
        // When f() is false the callback returns without launching anything.
        if (task.f()) {
            a_2 reviewInfo = (a_2) task.d();
            t4_2 reviewManager = this.reviewManager;
            reviewManager.getClass();
            // a_2 is read through its b_2 type; a non-b_2 result would fail this cast.
            if (((b_2) reviewInfo).Y) {
                cd1.j(null);
                return;
            }
            // The wrapper receives three extras: X under confirmation_intent, the decor view's
            // system UI visibility flags under window_flags, and a result receiver.
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", ((b_2) reviewInfo).X);
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            i_2 taskCompleterHolder = new i_2();
            // reviewManager.Z is cast to Handler for the receiver. The fresh i_2 passed with it is
            // not kept by this callback.
            intent.putExtra("result_receiver", new d_2((Handler) reviewManager.Z, taskCompleterHolder));
            activity.startActivity(intent);
        }
    }
}
