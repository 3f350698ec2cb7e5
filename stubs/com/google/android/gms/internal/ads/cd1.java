// Stand-in for the Play services task helper (Tasks.forResult).
package com.google.android.gms.internal.ads;

public class cd1 {
    public static Object j(Object result) {
        return result;
    }
}
