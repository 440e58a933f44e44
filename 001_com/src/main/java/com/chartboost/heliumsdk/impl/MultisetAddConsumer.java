/*
 * Accumulator that adds an item to a Guava Multiset: the element comes from the element function
 * and the number of occurrences from the count function, both applied to the same item.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectCollectors;
import com.google.common.collect.Multiset;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class MultisetAddConsumer<T, E> implements BiConsumer<Multiset<E>, T> {
    public final Function<? super T, ? extends E> elementFunction;
    public final ToIntFunction<? super T> countFunction;

    public MultisetAddConsumer(Function<? super T, ? extends E> function, ToIntFunction<? super T> toIntFunction) {
        this.elementFunction = function;
        this.countFunction = toIntFunction;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Multiset<E> multiset, T t) {
        int i = CollectCollectors.a;
        // A count of 3 raises the element's count by 3; 0 leaves it unchanged and a negative count
        // throws IllegalArgumentException.
        multiset.add(this.elementFunction.apply(t), this.countFunction.applyAsInt(t));
    }
}
