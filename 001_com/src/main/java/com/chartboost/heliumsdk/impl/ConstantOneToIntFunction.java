/*
 * Supplies a ToIntFunction that returns 1 for any object passed in, null included, without reading
 * the argument.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

/** Function that returns 1 for all inputs. */
public final class ConstantOneToIntFunction implements ToIntFunction<Object> {
  /**
   * One shared instance is enough because the function keeps no state.
   */
  public static final ConstantOneToIntFunction instance = new ConstantOneToIntFunction();

  @Override
  public final int applyAsInt(Object o) {
    int ignored = ImmutableSortedMultiset.b;
    return 1;
  }
}
