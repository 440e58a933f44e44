/*
 * BiConsumer that serves as a collector accumulator. For each element it applies the key function
 * and the value function and puts the resulting pair into an ImmutableSetMultimap builder.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.ImmutableSetMultimap;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Collector accumulator that derives one key and one value from each element. A set multimap keeps
 * duplicate key-value pairs only once.
 */
public final class SetMultimapEntryAccumulator implements BiConsumer {
    public final Function keyFunction;
    public final Function valueFunction;

    public SetMultimapEntryAccumulator(Function keyFunction, Function valueFunction) {
        this.keyFunction = keyFunction;
        this.valueFunction = valueFunction;
    }

    /**
     * The builder must be an ImmutableSetMultimap.Builder, or the cast throws ClassCastException.
     * Example: key = first character and value = length turns "ab" and "ac" into (a,2) twice, and
     * the set multimap stores it once.
     */
    @Override
    public final void accept(Object builder, Object element) {
        ((ImmutableSetMultimap.Builder) builder).put(this.keyFunction.apply(element), this.valueFunction.apply(element));
    }
}
