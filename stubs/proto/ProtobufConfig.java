// Stand-in for firebase-encoders-proto's AtProtobuf.ProtobufImpl; signature only.
package proto;

public class ProtobufConfig implements Protobuf {
    public enum IntEncoding { DEFAULT, SIGNED, FIXED }

    public int tag;
    public IntEncoding encoding = IntEncoding.DEFAULT;
}
