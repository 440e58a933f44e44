/*
 * Stateless function, shared as INSTANCE, that passes a string together with "$" to
 * CommonUtils.concatPlain and returns the result.
 */
package com.chartboost.heliumsdk.impl;

import java.util.function.Function;

public final class DollarSuffixFunction implements Function {
    public static final DollarSuffixFunction INSTANCE = new DollarSuffixFunction();

    @Override
    public final Object apply(Object obj) {
        // A non-String input throws ClassCastException.
        return CommonUtils.concatPlain((String) obj, "$");
    }
}
