package com.chartboost.heliumsdk.impl;

import java.util.function.Function;

/**
 * An implementation of {@link Function} that appends the given string, wrapped in parentheses, to the prefix.
 */
public final class ParenthesizeFunction implements Function {
    public final String prefix;

    public ParenthesizeFunction(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final Object apply(Object obj) {
        // A null argument is passed through to the concatenation, and a non-String argument throws
        // ClassCastException.
        return CommonUtils.concatFour(this.prefix, "(", (String) obj, ")");
    }
}
