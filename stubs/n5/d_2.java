// Stand-in for the Play in-app review library, which can't be had here: the review flow never starts.
package n5;

import android.os.Handler;
import android.os.ResultReceiver;

import m5.i_2;

public class d_2 extends ResultReceiver {
    public d_2(Handler handler, i_2 completion) {
        super(handler);
    }
}
