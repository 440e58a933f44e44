/*
 * Dagger factory for the offline-dialog flag. Each get() calls providesShowOfflineDialog again, so
 * the boolean resource is read each time and not cached.
 */
package com.meldelix.words2.badge.ui;

import dagger.internal.Factory;

public final class BadgeCaseDxModule_ProvidesShowOfflineDialogFactory implements Factory<Boolean> {
  private final BadgeCaseDxModule module;

  public BadgeCaseDxModule_ProvidesShowOfflineDialogFactory(BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.providesShowOfflineDialog();
  }

  public static Factory<Boolean> create(BadgeCaseDxModule module) {
    return new BadgeCaseDxModule_ProvidesShowOfflineDialogFactory(module);
  }

}
