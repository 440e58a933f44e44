/*
 * Consumer that sets a flat-map spliterator's current prefix by mapping each accepted element
 * through that spliterator's function.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectSpliterators;

import java.util.Spliterator;
import java.util.function.Consumer;

public final class FlatMapPrefixConsumer2 implements Consumer {
    public final CollectSpliterators.FlatMapSpliteratorOfPrimitive spliterator;

    public FlatMapPrefixConsumer2(CollectSpliterators.FlatMapSpliteratorOfPrimitive flatMapSpliteratorOfPrimitive) {
        this.spliterator = flatMapSpliteratorOfPrimitive;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        CollectSpliterators.FlatMapSpliterator flatMapSpliterator = this.spliterator;
        // Each call replaces the previous prefix, so only the last accepted element's spliterator
        // remains as the prefix.
        flatMapSpliterator.prefix = (Spliterator) flatMapSpliterator.function.apply(obj);
    }
}
