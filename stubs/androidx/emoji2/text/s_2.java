// Stand-in for androidx.emoji2 FontRequestMetadataLoader (obfuscated name); signature only.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class s_2 {
    public final Object d = new Object();
    public Executor f;

    public void a(n_2 callback) {
    }
}
