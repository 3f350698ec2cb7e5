// Stand-in for firebase-encoders FieldDescriptor (obfuscated name); signature only.
package o6;

import java.util.HashMap;
import java.util.Map;

import y.n1_2;

public class c_2 {
    public final String name;
    public final Map b;

    public c_2(String name, Map properties) {
        this.name = name;
        this.b = properties;
    }

    public static n1_2 a(String name) {
        return new n1_2(name);
    }
}
