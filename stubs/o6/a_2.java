// Stand-in for firebase-encoders Encoder (obfuscated name); signature only.
package o6;

import java.io.IOException;

public interface a_2 {
    void a(Object value, Object context) throws IOException;
}
