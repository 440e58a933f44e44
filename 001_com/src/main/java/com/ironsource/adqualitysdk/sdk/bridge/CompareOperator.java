/*
 * Defines a shared evaluation step for comparison expressions. Subclasses supply how to read a
 * compareTo sign, how to compare two strings and how to compare other objects. compute evaluates
 * both operands and tries a numeric comparison first. It falls back to strings or objects only
 * when the numeric parse throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class CompareOperator extends BinaryExpression {

    public CompareOperator(Expression2 left, Expression2 right, Context2 context) {
        super(left, right, context);
    }

    @Override
    public final EvalResult compute(AdUnit ad, AdContext data) {
        // The left operand is evaluated before the right, so any side effects of the operands
        // happen in that order.
        Object leftValue = getLeft().evaluate(ad, data).getValue();
        Object rightValue = getRight().evaluate(ad, data).getValue();

        try {
            // A null operand makes toString throw inside the try. The catch absorbs it, so null
            // ends up in compareObjects.
            BigDecimal decimalLeft = new BigDecimal(leftValue.toString());
            BigDecimal decimalRight = new BigDecimal(rightValue.toString());

            // compareTo ignores scale, so "1.0" against "1" gives 0, and "2" against "10" gives -1
            // instead of a text order.
            int result = decimalLeft.compareTo(decimalRight);
            return new EvalResult(matchesSign(result));
        }
        catch (Exception ignore) {
        }

        // Non-numeric operands fall back to string or object comparison
        if (leftValue instanceof String && rightValue instanceof String) {
            String leftStr = (String) leftValue;
            String rightStr = (String) rightValue;
            return new EvalResult(compareStrings(leftStr, rightStr));

        }
        else {
            return new EvalResult(compareObjects(leftValue, rightValue));
        }
    }

    /**
     * Receives the sign from BigDecimal.compareTo, which is negative, zero or positive.
     */
    public abstract boolean matchesSign(final int sign);

    public abstract boolean compareStrings(final String a, final String b);

    public abstract boolean compareObjects(final Object a, final Object b);
}
