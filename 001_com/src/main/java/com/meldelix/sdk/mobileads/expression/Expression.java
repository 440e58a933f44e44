package com.meldelix.sdk.mobileads.expression;

import java.util.Map;

/**
 * A client-side targeting condition on a line item, true or false for the app's context values.
 */
public interface Expression {

    /**
     * The keys of context are the attribute names that conditions test.
     */
    boolean evaluate(Map<String, Object> context);
}
