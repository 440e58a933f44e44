/*
 * Accumulator for a collector that builds an ImmutableMap: each element is turned into a key and a
 * value by the two stored functions and put into the builder.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectCollectors;
import com.google.common.collect.ImmutableMap;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class MapEntryCollector implements BiConsumer {

    public final Function keyFunction;
    public final Function valueFunction;

    public MapEntryCollector(Function keyFunction, Function valueFunction) {
        this.keyFunction = keyFunction;
        this.valueFunction = valueFunction;
    }

    @Override
    public final void accept(Object mapBuilder, Object element) {
        Function keyMapper = keyFunction;
        Function valueMapper = valueFunction;
        int i = CollectCollectors.a;
        ((ImmutableMap.Builder) mapBuilder).put(keyMapper.apply(element), valueMapper.apply(element));
    }
}
