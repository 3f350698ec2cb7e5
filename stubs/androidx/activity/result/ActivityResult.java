// Stand-in for androidx.activity ActivityResult (obfuscated fields); signature only.
package androidx.activity.result;

import android.content.Intent;

public class ActivityResult {
    public int X;
    public Intent Y;
}
