package app.cube;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every instance, including the three shared ones, returns Unit.INSTANCE. The index
 * argument is not stored.
 */
public final class ConstantProvider extends Lambda implements Function0 {
    public static final ConstantProvider first = new ConstantProvider(0);
    public static final ConstantProvider second = new ConstantProvider(1);
    public static final ConstantProvider third = new ConstantProvider(2);

    public ConstantProvider(final int index) {
        super(0);
    }

    @Override // Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
