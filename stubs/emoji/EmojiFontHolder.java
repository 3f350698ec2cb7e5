// Stand-in for androidx.emoji2 EmojiCompatInitializer loader (its context); signature only.
package emoji;

import android.content.Context;

public class EmojiFontHolder {
    public Context context;
}
