package com.chartboost.heliumsdk.impl;

import com.google.common.base.Function;

import java.util.function.Consumer;

@SuppressWarnings("unchecked")
public final class TransformingConsumer implements Consumer {
  public final Consumer consumer;
  public final Function function;

  /**
   * Each element first goes through the function; the consumer only ever sees the transformed
   * value. (This is also the forEach step of a transformed collection: the function is the
   * collection's, the consumer the caller's action.)
   */
  @Override
  public final void accept(Object arg0) {
    // Applies the function first, then hands its result to the wrapped consumer; the original
    // argument never reaches the consumer.
    this.consumer.accept(this.function.apply(arg0));
  }

  public TransformingConsumer(Consumer consumer, Function function) {
    this.consumer = consumer;
    this.function = function;
}
}
