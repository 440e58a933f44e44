/*
 * Dagger factory for the offline-dialog flag: each get calls the module again, which rereads the
 * resource, and boxes the result into a Boolean that can never be null.
 */
package com.meldelix.words2.ui.badge.badgecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeCaseDxModule_ProvidesShowOfflineDialogFactory implements Factory<Boolean> {
  private final BadgeCaseDxModule module;

  public BadgeCaseDxModule_ProvidesShowOfflineDialogFactory(BadgeCaseDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(
        module.providesShowOfflineDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(BadgeCaseDxModule module) {
    return new BadgeCaseDxModule_ProvidesShowOfflineDialogFactory(module);
  }
}
