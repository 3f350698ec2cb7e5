// Stand-in for a play-services-measurement ContentProvider flag loader (obfuscated name); signature only.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class m4_2 {
    public static String[] g0 = {"key", "value"};
    public ContentResolver X;
    public Uri Y;
}
