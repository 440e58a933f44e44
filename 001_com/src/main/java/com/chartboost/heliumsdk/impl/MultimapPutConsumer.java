/*
 * An accumulator for collecting into a Guava Multimap. For each element it derives a key and a
 * value with the two functions and puts that pair into the target. put adds the pair under its key
 * without removing earlier values.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectCollectors;
import com.google.common.collect.Multimap;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class MultimapPutConsumer implements BiConsumer {
    public final Function keyMapper;
    public final Function valueMapper;

    public MultimapPutConsumer(Function keyFunction, Function valueFunction) {
        this.keyMapper = keyFunction;
        this.valueMapper = valueFunction;
    }

    @Override
    public final void accept(Object target, Object element) {
        Function keyFunction = this.keyMapper;
        Function valueFunction = this.valueMapper;
        // The first argument must be a Multimap or this cast throws.
        Multimap multimap = (Multimap) target;
        int i = CollectCollectors.a;
        multimap.put(keyFunction.apply(element), valueFunction.apply(element));
    }
}
