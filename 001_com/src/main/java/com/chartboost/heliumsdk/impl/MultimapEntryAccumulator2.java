package com.chartboost.heliumsdk.impl;

import com.google.common.collect.ImmutableSetMultimap;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Collector accumulator that derives one key and one value from each element. A set multimap keeps
 * duplicate key-value pairs only once.
 */
public final class MultimapEntryAccumulator2 implements BiConsumer {
    public final Function keyFunction;
    public final Function valueFunction;

    public MultimapEntryAccumulator2(Function function, Function function2) {
        this.keyFunction = function;
        this.valueFunction = function2;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ((ImmutableSetMultimap.Builder) obj).put(this.keyFunction.apply(obj2), this.valueFunction.apply(obj2));
    }
}
