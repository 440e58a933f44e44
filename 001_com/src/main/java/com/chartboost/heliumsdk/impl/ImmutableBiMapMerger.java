package com.chartboost.heliumsdk.impl;

import com.google.common.collect.ImmutableBiMap;

import java.util.function.BinaryOperator;

/**
 * Combiner that merges the second ImmutableBiMap builder into the first.
 *
 */
public final class ImmutableBiMapMerger implements BinaryOperator<ImmutableBiMap.Builder> {

  public static final ImmutableBiMapMerger INSTANCE = new ImmutableBiMapMerger();

  /**
   * Combiner: entries of b are added to a, which is returned. A key or value present in both fails
   * when the merged builder is built.
   */
  @Override
  public final ImmutableBiMap.Builder apply(
      ImmutableBiMap.Builder a, ImmutableBiMap.Builder b) {
    return a.putAll(b.build());
  }
}
