// Stand-in for firebase-encoders-proto's @Protobuf field config type; signature only.
package proto;

public interface Protobuf {
}
