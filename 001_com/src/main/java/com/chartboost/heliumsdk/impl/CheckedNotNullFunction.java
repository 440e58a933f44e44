/*
 * Function wrapper that applies a delegate and passes its result through Guava's checkNotNull, so
 * a null result throws NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.CollectCollectors;

import java.util.function.Function;

public final class CheckedNotNullFunction implements Function {
  public final Function delegate;

  @Override
  public final Object apply(Object o) {
    Function delegate = this.delegate;
    int collectorsValue = CollectCollectors.a;
    // Non-null results are returned unchanged.
    return Preconditions.<Object>checkNotNull(delegate.apply(o));
  }

  public CheckedNotNullFunction(Function delegate) {
    this.delegate = delegate;
  }
}
