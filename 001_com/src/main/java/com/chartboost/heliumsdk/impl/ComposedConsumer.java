package com.chartboost.heliumsdk.impl;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Applies mapper to each input and passes the result on to consumer. Raw field types mean nothing
 * checks at compile time that consumer accepts the mapper's output.
 */
public final class ComposedConsumer<T> implements Consumer<T> {

  public final Consumer consumer;

  public final Function mapper;

  public ComposedConsumer(Consumer<?> consumer, Function<T, ?> mapper) {
    this.consumer = consumer;
    this.mapper = mapper;
  }

  @Override
  public void accept(T obj) {
    consumer.accept(mapper.apply(obj));
  }
}
