// Stand-in for the Play in-app review library, which can't be had here: the review flow never starts.
package n5;

import android.content.Context;

public class f_2 {
    public f_2(Context context) {
    }
}
