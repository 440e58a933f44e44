/*
 * Value node specialised to hold a Double constant.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DoubleValueNode extends ValueNode<Double> {
    public DoubleValueNode(Double value, Context2 context) {
        super(value, context);
    }
}
