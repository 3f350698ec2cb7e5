// Stand-in for firebase-encoders ValueEncoder (obfuscated name); signature only.
package o6;

public interface f_2 extends a_2 {
}
