// Stand-in for Play Billing BillingHelper (obfuscated name); signature only.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;

public class r_2 {
    public static Result b(Intent intent, String tag) {
        return new Result();
    }

    public static void e(String tag, String message) {
    }

    public static class Result {
        public int b;
    }
}
