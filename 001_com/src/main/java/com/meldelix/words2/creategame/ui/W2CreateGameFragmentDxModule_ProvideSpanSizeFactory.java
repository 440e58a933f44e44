/*
 * Supplies the "span_size" integer: get() asks the module every time and autoboxes the result,
 * which the module fixes at 1. No null check is needed, because a boxed primitive int cannot be
 * null.
 */
package com.meldelix.words2.creategame.ui;

import dagger.internal.Factory;

public final class W2CreateGameFragmentDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final W2CreateGameFragmentDxModule module;

  public W2CreateGameFragmentDxModule_ProvideSpanSizeFactory(W2CreateGameFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public final Integer get() {
    return module.provideSpanSize();
  }

  public static Factory<Integer> create(W2CreateGameFragmentDxModule module) {
    return new W2CreateGameFragmentDxModule_ProvideSpanSizeFactory(module);
  }
}
