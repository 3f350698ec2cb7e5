// Stand-in for Kotlin's Ref.ObjectRef under the app's made-up name: a mutable box for one value.
package refs;

public final class Flag {
    public Object value;
}
