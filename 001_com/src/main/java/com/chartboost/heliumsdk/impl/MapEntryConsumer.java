package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Maps;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * For each key, computes its value with the map view's function and passes the key and value
 * together to the BiConsumer.
 */
public final class MapEntryConsumer<K, V> implements Consumer<K> {

  public final Maps.AsMapView map;

  public final BiConsumer consumer;

  public MapEntryConsumer(Maps.AsMapView<K, V> map, BiConsumer<K, V> consumer) {
    this.map = map;
    this.consumer = consumer;
  }

  @Override
  public void accept(K child) {
    Object value = map.function.apply(child);
    consumer.accept(child, value);
  }
}
