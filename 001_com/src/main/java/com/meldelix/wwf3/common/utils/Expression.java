package com.meldelix.wwf3.common.utils;

import com.meldelix.sdk.mobileads.expression.ExpressionSerializer;

import org.json.JSONObject;

import java.util.Collections;

/**
 * A server-sent condition (a JSON object of an operator, the attribute it tests and the operand it
 * compares with, as the ads targeting reads it) evaluated against fields that a delegate supplies.
 * An empty expression gives the delegate's default value.
 */
public class Expression {

    /** Supplies the value of each attribute the expression tests, and the result of an empty expression. */
    public interface Delegate {
        Object getField(String name);

        Object getDefaultValue();
    }

    private final JSONObject json;

    public Expression(JSONObject json) {
        this.json = json;
    }

    public Object parse(Delegate delegate) {
        // A null or empty object skips the serializer and yields the delegate's default.
        if (json == null || json.length() == 0) {
            return delegate.getDefaultValue();
        }
        // A missing "attribute" key gives null, which is passed to getField and used as the one
        // map key.
        String attribute = json.optString("attribute", null);
        return ExpressionSerializer.fromJson(json)
                .evaluate(Collections.singletonMap(attribute, delegate.getField(attribute)));
    }
}
