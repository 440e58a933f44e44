/*
 * Dagger factory that returns the module's badge-type visibility flag as a Boolean. It calls
 * shouldShowBadgeType again on every get().
 */
package com.meldelix.words2.badge.ui;

import dagger.internal.Factory;

public final class BadgeCaseDxModule_ShouldShowBadgeTypeFactory implements Factory<Boolean> {
  private final BadgeCaseDxModule module;

  public BadgeCaseDxModule_ShouldShowBadgeTypeFactory(BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.shouldShowBadgeType();
  }

  public static Factory<Boolean> create(BadgeCaseDxModule module) {
    return new BadgeCaseDxModule_ShouldShowBadgeTypeFactory(module);
  }
}
