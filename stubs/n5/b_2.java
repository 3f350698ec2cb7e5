// Stand-in for the Play in-app review library, which can't be had here: the review flow never starts.
package n5;

import android.app.PendingIntent;

public class b_2 extends a_2 {
    public PendingIntent X;
    public boolean Y;
}
