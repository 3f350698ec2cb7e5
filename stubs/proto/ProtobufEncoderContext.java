// Stand-in for firebase-encoders-proto's ProtobufValueEncoderContext; signature only.
package proto;

import o6.c_2;

public class ProtobufEncoderContext {
    public boolean encoded;
    public c_2 field;
    public boolean skipDefault;

    public ProtobufEncoderContext(ProtobufEncoder encoder) {
    }
}
