// Stand-in for Kotlin's Ref.IntRef under the app's made-up name: a mutable int box.
package app.state;

public final class TipStepState {
    public int value;
}
