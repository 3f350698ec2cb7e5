// Stand-in for the ByteDance open-live plugin's StubActivity (no anonymous classes, see its $2 runnable); signature only.
package com.bytedance.android.openliveplugin.stub.activity;

import android.app.Activity;

public class StubActivity extends Activity {
    public static class SuperActivity extends Activity {
        public Activity mTargetActivity;
        public Object mToken;
    }
}
