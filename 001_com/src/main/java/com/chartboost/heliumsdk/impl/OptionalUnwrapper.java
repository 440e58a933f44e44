package com.chartboost.heliumsdk.impl;

import java.util.Optional;
import java.util.function.Function;

/**
 * Unwraps an {@link Optional}, giving null when it is empty.
 */
public final class OptionalUnwrapper implements Function {
    public static final OptionalUnwrapper INSTANCE = new OptionalUnwrapper();

    @Override
    public final Object apply(Object obj) {
        // Returns null both for an empty Optional and for a missing value.
        return ((Optional) obj).orElse(null);
    }
}
