// Stand-in for androidx.emoji2 FontRequestEmojiCompatConfig (obfuscated name); signature only.
package androidx.emoji2.text;

public class i_2 {
    public s_2 a;
}
