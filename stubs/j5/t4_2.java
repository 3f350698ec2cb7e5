// Stand-in for the Play in-app review library, which can't be had here: the review flow never starts.
package j5;

import m5.h_2;
import n5.f_2;

public class t4_2 {
    public Object Z;

    public t4_2(f_2 client) {
    }

    public h_2 m() {
        return new h_2();
    }
}
