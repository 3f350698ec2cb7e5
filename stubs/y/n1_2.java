// Stand-in for firebase-encoders FieldDescriptor.Builder (obfuscated name); signature only.
package y;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import o6.c_2;
import proto.Protobuf;

public class n1_2 {
    public final String name;
    public final Map properties = new HashMap();

    public n1_2(String name) {
        this.name = name;
    }

    public n1_2 h(Object property) {
        // Keys by Protobuf.class; withProperty keys by property.annotationType().
        properties.put(Protobuf.class, property);
        return this;
    }

    public c_2 a() {
        return new c_2(name, new HashMap(properties));
    }
}
