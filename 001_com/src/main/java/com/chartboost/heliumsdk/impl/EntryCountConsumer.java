package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Multiset;

import java.util.function.Consumer;
import java.util.function.ObjIntConsumer;

/**
 * Extracts element and count from a Multiset.Entry and passes them separately to an ObjIntConsumer function.
 *
 * @param <T> The element type of the multiset containing the results consumed by this consumer
 */
public final class EntryCountConsumer<T> implements Consumer<Multiset.Entry<T>> {
  public final ObjIntConsumer<T> consumer;

  public EntryCountConsumer(ObjIntConsumer<T> consumer) {
    this.consumer = consumer;
  }

  @Override
  public final void accept(Multiset.Entry<T> entry) {
    // Each distinct element is passed once with its count, e.g. an element added three times
    // arrives once with 3.
    consumer.accept(entry.getElement(), entry.getCount());
  }
}
