// Stand-in for androidx.emoji2 DefaultEmojiCompatConfig; signature only.
package fontcompat;

import android.content.Context;

import androidx.emoji2.text.i_2;

public class EmojiFontProvider {
    public static i_2 create(Context context) {
        return null;
    }
}
