// Stand-in for firebase-encoders-proto's map entry encoder (obfuscated name); signature only.
package q6;

import o6.d_2;
import o6.e_2;

public class a_2 implements d_2 {
    public a_2(int kind) {
    }

    public void a(Object value, e_2 context) {
    }
}
