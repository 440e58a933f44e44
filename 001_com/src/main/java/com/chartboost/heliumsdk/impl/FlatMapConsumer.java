/*
 * Consumer used by Guava's primitive flat-map spliterator: each outer element is mapped through
 * the spliterator's function to an inner primitive spliterator, and all of that spliterator's
 * remaining elements are pushed to the stored action.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectSpliterators;

import java.util.Spliterator;
import java.util.function.Consumer;

public final class FlatMapConsumer implements Consumer {
    public final CollectSpliterators.FlatMapSpliteratorOfPrimitive flatMapSpliterator;
    public final Object action;

    public FlatMapConsumer(CollectSpliterators.FlatMapSpliteratorOfPrimitive flatMapSpliteratorOfPrimitive, Object obj) {
        this.flatMapSpliterator = flatMapSpliteratorOfPrimitive;
        this.action = obj;
    }

    @Override
    public final void accept(Object obj) {
        CollectSpliterators.FlatMapSpliterator spliterator = this.flatMapSpliterator;
        Spliterator.OfPrimitive inner = (Spliterator.OfPrimitive) spliterator.function.apply(obj);
        // An outer element that maps to null contributes no elements.
        if (inner != null) {
            inner.forEachRemaining(this.action);
        }
    }
}
