/*
 * Dagger factory that returns the BadgeCaseView stored in the module on each get(). Because the
 * provider method is not @Nullable, a null view fails at once with a NullPointerException.
 */
package com.meldelix.words2.badge.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeCaseDxModule_ProvideBadgeCaseViewFactory
    implements Factory<BadgeCaseView> {
  private final BadgeCaseDxModule module;

  public BadgeCaseDxModule_ProvideBadgeCaseViewFactory(BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public BadgeCaseView get() {
    return Preconditions.checkNotNull(
        module.provideBadgeCaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BadgeCaseView> create(BadgeCaseDxModule module) {
    return new BadgeCaseDxModule_ProvideBadgeCaseViewFactory(module);
  }

}
