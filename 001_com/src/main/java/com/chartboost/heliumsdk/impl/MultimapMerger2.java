package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Multimap;

import java.util.function.BinaryOperator;

/** Merges the second multimap into the first and returns the first. */
public final class MultimapMerger2 implements BinaryOperator<Multimap<Object, Object>> {
  public static final MultimapMerger2 INSTANCE = new MultimapMerger2();

  @Override
  public Multimap<Object, Object> apply(
      Multimap<Object, Object> map1, Multimap<Object, Object> map2) {
    // This mutates and returns map1 and leaves map2 unchanged, so it works as a combiner in a
    // reduction.
    map1.putAll(map2);
    return map1;
  }
}
