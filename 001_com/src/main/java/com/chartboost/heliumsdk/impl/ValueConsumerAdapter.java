/*
 * Adapts a single-argument Consumer to a BiConsumer by dropping the first argument and passing
 * only the second to the wrapped consumer.
 */
package com.chartboost.heliumsdk.impl;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class ValueConsumerAdapter implements BiConsumer {
    public final Consumer consumer;

    public ValueConsumerAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object ignored, Object value) {
        this.consumer.accept(value);
    }
}
