/*
 * Adapts a Consumer to an IntConsumer by mapping each int first and passing the result on. For
 * example, with mapper i -> "n" + i, accept(3) calls consumer.accept("n3").
 */
package com.chartboost.heliumsdk.impl;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class IntMappingConsumer2 implements IntConsumer {
    public final Consumer consumer;
    public final IntFunction mapper;

    @Override
    public final void accept(int unmapped) {
        this.consumer.accept(this.mapper.apply(unmapped));
    }

    public IntMappingConsumer2(Consumer consumer, IntFunction mapper) {
        this.consumer = consumer;
        this.mapper = mapper;
    }
}
