// Stand-in for Kotlin's Lambda base class under the app's made-up name.
package lang;

public abstract class LambdaBase {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
