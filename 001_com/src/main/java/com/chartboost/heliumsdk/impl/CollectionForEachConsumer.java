/*
 * Lifts a per-element BiConsumer to whole collections: the second argument must be a Collection,
 * and the wrapped consumer runs once per element with the same first argument, never for an empty
 * one.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collection;
import java.util.function.BiConsumer;

public final class CollectionForEachConsumer implements BiConsumer {
    public final BiConsumer consumer;

    public CollectionForEachConsumer(BiConsumer biConsumer) {
        this.consumer = biConsumer;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object t, Object u) {
        BiConsumer biConsumer = this.consumer;
        ((Collection) u).forEach(element -> biConsumer.accept(t, element));
    }
}
