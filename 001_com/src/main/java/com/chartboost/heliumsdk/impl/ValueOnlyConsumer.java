/*
 * Adapts a single-argument Consumer to a BiConsumer by forwarding only the value and dropping the
 * key. Used as a map entry action, it passes each value to the consumer.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.ImmutableMapValues;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class ValueOnlyConsumer implements BiConsumer<Object, Object> {
    public final Consumer consumer;

    @Override
    public final void accept(Object key, Object value) {
        Consumer consumer = this.consumer;
        int ignored = ImmutableMapValues.a;

        consumer.accept(value);
    }

    public ValueOnlyConsumer(Consumer consumer) {
        this.consumer = consumer;
    }
}
