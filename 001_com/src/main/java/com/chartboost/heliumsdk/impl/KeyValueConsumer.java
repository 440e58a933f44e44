package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$Maps;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Passes each accepted key, together with the value computed for it by the wrapped function, to a
 * {@link BiConsumer}.
 */
public final class KeyValueConsumer implements Consumer {

  /**
   * The value is computed on every call, so a key accepted twice is computed twice and passed on
   * twice.
   */
  public final $Maps.f keyFunction;
  public final BiConsumer valueConsumer;

  public KeyValueConsumer($Maps.f keyFunction, BiConsumer valueConsumer) {
    this.keyFunction = keyFunction;
    this.valueConsumer = valueConsumer;
  }

  @Override
  public final void accept(Object key) {
    Object value = keyFunction.a.apply(key);
    valueConsumer.accept(key, value);
  }
}
