/*
 * Adapts an object consumer to take ints by passing each int through the mapper first. For
 * example, with the mapper x -> "n" + x, accept(3) calls consumer.accept("n3").
 */
package com.chartboost.heliumsdk.impl;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class IntMappingConsumer implements IntConsumer {
    public final Consumer consumer;
    public final IntFunction mapper;

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        this.consumer.accept(this.mapper.apply(i));
    }

    public IntMappingConsumer(Consumer consumer, IntFunction mapper) {
        this.consumer = consumer;
        this.mapper = mapper;
    }
}
