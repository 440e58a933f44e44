package com.chartboost.heliumsdk.impl;

import com.google.auto.value.extension.serializable.serializer.runtime.FunctionWithExceptions;

import java.util.function.Function;

/** Implements {@link Function} by calling the given {@link FunctionWithExceptions.FunctionWithException}, rethrowing its exceptions unchecked. */
public final class UncheckedFunction<T, R> implements Function<T, R> {
  public final FunctionWithExceptions.FunctionWithException<T, R> function;

  public UncheckedFunction(FunctionWithExceptions.FunctionWithException<T, R> function) {
    this.function = function;
  }

  @Override
  public R apply(T from) {
    // RuntimeExceptions are also caught and wrapped again here, while Errors pass through
    // unchanged.
    try {
      return function.apply(from);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
