/*
 * Value node specialised to hold an Integer constant.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntegerValueNode extends ValueNode<Integer> {
    public IntegerValueNode(Integer value, Context2 context) {
        super(value, context);
    }
}
