/*
 * Consumer used in a flat-map traversal. For each outer element it applies the flat-map
 * spliterator's function to get an inner spliterator, then pushes every remaining inner element to
 * the downstream consumer.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectSpliterators;

import java.util.Spliterator;
import java.util.function.Consumer;

public final class FlatMapForEachConsumer implements Consumer {
  public final CollectSpliterators.FlatMapSpliterator flatMapSpliterator;
  public final Consumer consumer;

  @Override
  public final void accept(Object element) {
    CollectSpliterators.FlatMapSpliterator flatMapSpliterator = this.flatMapSpliterator;
    Consumer consumer = this.consumer;
    Spliterator spliterator = (Spliterator) flatMapSpliterator.function.apply(element);
    // A null inner spliterator is treated as empty and skipped.
    if (spliterator != null) {
      spliterator.forEachRemaining(consumer);
    }
  }

  public FlatMapForEachConsumer(CollectSpliterators.FlatMapSpliterator flatMapSpliterator, Consumer consumer) {
    this.flatMapSpliterator = flatMapSpliterator;
    this.consumer = consumer;
  }
}
