/*
 * Dagger factory for the span_size value, boxed to Integer. Each get() calls provideSpanSize
 * again, because the binding has no scope.
 */
package com.meldelix.words2.badge.ui;

import dagger.internal.Factory;

public final class BadgeCaseDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final BadgeCaseDxModule module;

  public BadgeCaseDxModule_ProvideSpanSizeFactory(BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideSpanSize();
  }

  public static Factory<Integer> create(BadgeCaseDxModule module) {
    return new BadgeCaseDxModule_ProvideSpanSizeFactory(module);
  }

}
