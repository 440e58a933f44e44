package com.chartboost.heliumsdk.impl;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

/**
 * Applies a LongBinaryOperator with a fixed second operand.
 */
public final class PartialLongOperator implements LongUnaryOperator {
    public final LongBinaryOperator operator;
    public final long operand;

    /**
     * The operand is fixed here and passed as the second argument on every call; for example with
     * subtraction and 3, applying to 10 gives 7.
     */
    public PartialLongOperator(LongBinaryOperator operator, final long operand) {
        this.operator = operator;
        this.operand = operand;
    }

    /**
     * @param a the first operand
     * @return the operator applied to {@code a} and the fixed operand
     */
    @Override
    public long applyAsLong(long a) {
        return this.operator.applyAsLong(a, this.operand);
    }
}
