/*
 * Value node specialised to hold a Long constant.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LongValueNode extends ValueNode<Long> {
    public LongValueNode(Long value, Context2 context) {
        super(value, context);
    }
}
