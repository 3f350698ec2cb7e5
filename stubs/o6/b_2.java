// Stand-in for firebase-encoders EncodingException (obfuscated name); signature only.
package o6;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
