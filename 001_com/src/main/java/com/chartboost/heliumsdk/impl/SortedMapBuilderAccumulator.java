/*
 * The accumulator step of a collector that fills an ImmutableSortedMap.Builder: each element is
 * turned into a key and a value by the two functions and put into the builder.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectCollectors;
import com.google.common.collect.ImmutableSortedMap;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class SortedMapBuilderAccumulator implements BiConsumer {
    public final Function keyFunction;
    public final Function valueFunction;

    public SortedMapBuilderAccumulator(Function function, Function function2) {
        this.keyFunction = function;
        this.valueFunction = function2;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ImmutableSortedMap.Builder builder = (ImmutableSortedMap.Builder) obj;
        int i = CollectCollectors.a;
        // The key function is applied before the value function, each once per element; duplicate
        // keys are not checked here, and Guava's builder rejects them when build() is called.
        builder.put(this.keyFunction.apply(obj2), this.valueFunction.apply(obj2));
    }
}
