// Stand-in for androidx.emoji2 EmojiTextViewHelper; signature only.
package text;

import android.widget.TextView;

public class TextViewHelper {
    public TextViewHelper(TextView view) {
    }
}
