/*
 * A stateless function that returns an Optional's value, or null when the Optional is empty. Any
 * argument that is not an Optional throws ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Optional;
import java.util.function.Function;

public final class OptionalUnwrapFunction implements Function {
    public static final OptionalUnwrapFunction INSTANCE = new OptionalUnwrapFunction();

    @Override
    public final Object apply(Object obj) {
        return ((Optional) obj).orElse(null);
    }
}
