/*
 * Supplies a Boolean flag for whether the offline dialog is shown by calling
 * providesShowOfflineDialog on the held module every time get() runs, without caching. The static
 * create method wraps the constructor.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

public final class TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory implements Factory<Boolean> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory(
      TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    return module.providesShowOfflineDialog();
  }

  public static Factory<Boolean> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory(module);
  }
}
