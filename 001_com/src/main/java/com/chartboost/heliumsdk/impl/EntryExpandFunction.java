/*
 * Stateless function that turns a map entry whose value is a collection into a spliterator of
 * immutable entries, pairing the entry's key with each element of that collection.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.CollectSpliterators;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

public final class EntryExpandFunction implements Function {
  public static final EntryExpandFunction INSTANCE = new EntryExpandFunction();

  @Override
  public final Object apply(Object o) {
    Map.Entry entry = (Map.Entry)o;
    Object k = entry.getKey();
    java.util.Spliterator spliterator = ((Collection)entry.getValue()).spliterator();
    return CollectSpliterators.<Object, Object>map(spliterator, (value) -> {
      return Maps.<Object, Object>immutableEntry(k, value);
    });
  }
}
