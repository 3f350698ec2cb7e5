// Stand-in for androidx.emoji2 MetadataRepoLoaderCallback (obfuscated name); signature only.
package com.google.android.gms.internal.play_billing;

public class m0_2 {
    public void q(Throwable throwable) {
    }
}
