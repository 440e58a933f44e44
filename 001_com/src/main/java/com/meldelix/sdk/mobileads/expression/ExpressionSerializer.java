package com.meldelix.sdk.mobileads.expression;

import org.json.JSONObject;

/**
 * Reads a line item's client targeting: one condition of an operator, the context attribute it
 * tests and the operand it compares with.
 */
public final class ExpressionSerializer {

    static final String OPERATOR = "operator";
    static final String ATTRIBUTE = "attribute";
    static final String VALUE = "value";

    private ExpressionSerializer() {
    }

    /** No targeting (null) gives null. */
    public static Expression fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A missing operator or attribute becomes null, and value may be null; LeafExpression
        // receives them unchecked.
        return new LeafExpression(json.optString(OPERATOR, null), json.optString(ATTRIBUTE, null), json.opt(VALUE));
    }
}
