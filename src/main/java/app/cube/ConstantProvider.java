package app.cube;

import core.EmptyResult;

import functions.TaskState;

import lang.LambdaBase;

/**
 * Every instance, including the three shared ones, returns EmptyResult.INSTANCE. The index
 * argument is not stored.
 */
public final class ConstantProvider extends LambdaBase implements TaskState {
    public static final ConstantProvider first = new ConstantProvider(0);
    public static final ConstantProvider second = new ConstantProvider(1);
    public static final ConstantProvider third = new ConstantProvider(2);

    public ConstantProvider(final int index) {
        super(0);
    }

    @Override // TaskState
    public final Object invoke() {
        return EmptyResult.INSTANCE;
    }
}
