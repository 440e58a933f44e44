/*
 * Identity function that casts its argument to Spliterator, throwing ClassCastException for any
 * other non-null type; INSTANCE is shared.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Spliterator;
import java.util.function.Function;

public final class SpliteratorCaster implements Function {
    public static final SpliteratorCaster INSTANCE = new SpliteratorCaster();

    @Override
    public final Object apply(Object spliterator) {
        return (Spliterator) spliterator;
    }
}
