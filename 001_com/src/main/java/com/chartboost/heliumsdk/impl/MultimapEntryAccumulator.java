/*
 * BiConsumer that adds one element to an ImmutableListMultimap.Builder, deriving the key and the
 * value from the element with the two stored functions.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectCollectors;
import com.google.common.collect.ImmutableListMultimap;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class MultimapEntryAccumulator implements BiConsumer {
    public final Function keyFunction;
    public final Function valueFunction;

    public MultimapEntryAccumulator(Function keyFunction, Function valueFunction) {
        this.keyFunction = keyFunction;
        this.valueFunction = valueFunction;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object target, Object element) {
        Function keyFunction = this.keyFunction;
        Function valueFunction = this.valueFunction;
        // target must be an ImmutableListMultimap.Builder; anything else makes the cast throw
        // ClassCastException.
        ImmutableListMultimap.Builder builder = (ImmutableListMultimap.Builder) target;
        int collectFlag = CollectCollectors.a;
        // keyFunction is applied before valueFunction, and each result is passed to put unchanged.
        builder.put(keyFunction.apply(element), valueFunction.apply(element));
    }
}
