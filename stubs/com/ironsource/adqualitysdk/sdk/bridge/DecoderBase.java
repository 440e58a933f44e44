package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal base of its ordering comparisons (<, <=, >, >=; not in the first
 * commit): numbers compare by value (CompareOperator), two strings by their natural order, other operands only
 * when they are the same object (then as equal). A subclass says which signs of the comparison match.
 */
public abstract class DecoderBase extends CompareOperator {
    public DecoderBase(Expression2 left, Expression2 right, Context2 context) {
        super(left, right, context);
    }

    @Override
    public final boolean compareStrings(String left, String right) {
        return matchesSign(left.compareTo(right));
    }

    @Override
    public final boolean compareObjects(Object left, Object right) {
        return left == right && matchesSign(0);
    }
}
