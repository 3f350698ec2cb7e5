// Stand-in for firebase-encoders-proto's ProtoEnum marker; signature only.
package proto;

public interface ProtoEnum {
}
