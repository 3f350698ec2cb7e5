// Stand-in for firebase-encoders ObjectEncoder (obfuscated name); signature only.
package o6;

import java.io.IOException;

public interface d_2 {
    void a(Object value, e_2 context) throws IOException;
}
