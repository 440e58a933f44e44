/*
 * A Consumer adapter that runs each value through the mapping function and hands the result, not
 * the original value, to the wrapped consumer.
 */
package com.chartboost.heliumsdk.impl;

import java.util.function.Consumer;
import java.util.function.Function;

public final class MappedConsumer implements Consumer {
    public final Consumer consumer;
    public final Function mapper;

    public MappedConsumer(Consumer consumer, Function function) {
        this.consumer = consumer;
        this.mapper = function;
    }

    @Override
    public final void accept(Object value) {
        this.consumer.accept(this.mapper.apply(value));
    }
}
