// Signature-only stand-in for the event store's payload encoding (merged library code no app job reaches).
package codec;

public class Codec {
    public final String name;

    public Codec(String name) {
        this.name = name;
    }
}
