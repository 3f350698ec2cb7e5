// Stand-in for a firebase-encoders-proto enum with an explicit number; signature only.
package enums;

public class ProtoEnumValue {
    public int number;
}
