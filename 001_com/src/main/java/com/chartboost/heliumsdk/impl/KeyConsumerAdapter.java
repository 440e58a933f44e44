/*
 * Adapts a one-argument consumer to a two-argument one by forwarding only the first argument. When
 * iterating a map's entries, each key is passed on and its value is dropped.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.ImmutableMapKeySet;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class KeyConsumerAdapter implements BiConsumer {
    public final Consumer consumer;

    public KeyConsumerAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        int ignored = ImmutableMapKeySet.a;
        this.consumer.accept(obj);
    }
}
