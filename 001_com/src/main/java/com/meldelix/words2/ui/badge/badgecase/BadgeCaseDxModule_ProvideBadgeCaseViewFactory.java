/*
 * Dagger factory for the BadgeCaseView binding: each get asks the held module for the view and
 * rejects null with the message shown. The static create wraps a module for the component.
 */
package com.meldelix.words2.ui.badge.badgecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeCaseDxModule_ProvideBadgeCaseViewFactory implements Factory<BadgeCaseView> {
  private final BadgeCaseDxModule module;

  public BadgeCaseDxModule_ProvideBadgeCaseViewFactory(BadgeCaseDxModule module) {
    assert module != null;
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
