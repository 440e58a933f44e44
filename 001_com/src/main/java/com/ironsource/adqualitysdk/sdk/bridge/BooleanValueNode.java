/*
 * Value node specialised to hold a Boolean constant.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BooleanValueNode extends ValueNode<Boolean> {
    public BooleanValueNode(Boolean value, Context2 context) {
        super(value, context);
    }
}
