/*
 * Runnable that reports a window focus change to the live room service, passing the owning
 * activity's mToken field, read by reflection, and the canonical class name of its target
 * activity.
 */
package com.bytedance.android.openliveplugin.stub.activity;

import com.bytedance.android.live.base.api.IOuterLiveRoomService;
import com.bytedance.android.live.base.api.JavaCallsUtils;
import com.bytedance.android.openliveplugin.LivePluginHelper;
import com.bytedance.sdk.openadsdk.api.w_2;

class StubActivity$SuperActivity$2 implements Runnable {
    final StubActivity.SuperActivity superActivity;

    StubActivity$SuperActivity$2(StubActivity.SuperActivity superActivity) {
        this.superActivity = superActivity;
    }

    @Override
    public void run() {
        IOuterLiveRoomService iOuterLiveRoomService = LivePluginHelper.getLiveRoomService();
        // Nothing is reported when the plugin service is unavailable or no target activity is set.
        if (iOuterLiveRoomService != null && this.superActivity.mTargetActivity != null) {
            // Any Throwable from the reflective read or the call is caught and handed to w_2.e, so
            // run never throws.
            try {
                iOuterLiveRoomService.callExpandMethod("report_window_focus_change", JavaCallsUtils.getField(this.superActivity, "mToken"), this.superActivity.mTargetActivity.getClass().getCanonicalName());
            } catch (Throwable e) {
                w_2.e(e);
            }
        }
    }
}
