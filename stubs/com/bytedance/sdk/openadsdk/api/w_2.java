// Stand-in for a ByteDance ad SDK logger (obfuscated name); signature only.
package com.bytedance.sdk.openadsdk.api;

public class w_2 {
    public static void e(Throwable error) {
    }
}
