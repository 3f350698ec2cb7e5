// Stand-in for the ByteDance reflection helper; signature only.
package com.bytedance.android.live.base.api;

public class JavaCallsUtils {
    public static Object getField(Object target, String name) throws Exception {
        return null;
    }
}
