/*
 * Dagger factory that returns the module's badge span size as an Integer on every get(). The value
 * starts as a primitive, so no null check is needed.
 */
package com.meldelix.words2.badge.ui;

import dagger.internal.Factory;

public final class BadgeCaseDxModule_ProvideBadgeSpanSizeFactory implements Factory<Integer> {
  private final BadgeCaseDxModule module;

  public BadgeCaseDxModule_ProvideBadgeSpanSizeFactory(BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideBadgeSpanSize();
  }

  public static Factory<Integer> create(BadgeCaseDxModule module) {
    return new BadgeCaseDxModule_ProvideBadgeSpanSizeFactory(module);
  }
}
