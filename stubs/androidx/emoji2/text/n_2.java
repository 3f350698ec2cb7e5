// Stand-in for androidx.emoji2 EmojiCompatInitializer load callback (obfuscated name); signature only.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import com.google.android.gms.internal.play_billing.m0_2;

public class n_2 {
    public n_2(m0_2 callback, ThreadPoolExecutor executor) {
    }
}
