/*
 * Combiner for table collection that merges two partial collector states by calling combine and
 * passing along the stored merge function.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.TableCollectors;

import java.util.function.BinaryOperator;

public final class TableCollectorCombiner implements BinaryOperator {
  public final BinaryOperator merger;

  public TableCollectorCombiner(BinaryOperator binaryOperator) {
    this.merger = binaryOperator;
  }

  @Override
  public final Object apply(Object obj, Object obj2) {
    // Both arguments must be collector states, or the casts throw ClassCastException.
    return ((TableCollectors.ImmutableTableCollectorState) obj).combine((TableCollectors.ImmutableTableCollectorState) obj2, this.merger);
  }
}
