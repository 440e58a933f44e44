/*
 * Expression node holding one constant value. evaluate wraps the value in an EvalResult unchanged.
 * equals, hashCode and toString all defer to the value: null equals null, hashes to 0 and prints
 * as "null".
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueNode<T> extends Expression2 {
    private T value;

    public ValueNode(T value, Context2 context) {
        super(context);
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Classes must match exactly, so IntegerValueNode(1) and LongValueNode(1L) are never
        // equal.
        if (other != null && getClass() == other.getClass()) {
            ValueNode<?> otherNode = (ValueNode<?>) other;
            T current = this.value;
            Object otherValue = otherNode.value;
            if (current != null) {
                return current.equals(otherValue);
            }
            if (otherValue == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Object current = this.value;
        int hash;
        if (current != null) {
            hash = current.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    @Override
    public String toString() {
        return new StringBuilder().append(this.value).toString();
    }

    @Override
    public final EvalResult evaluate(AdUnit adUnit, AdContext adContext) {
        return new EvalResult(this.value);
    }
}
