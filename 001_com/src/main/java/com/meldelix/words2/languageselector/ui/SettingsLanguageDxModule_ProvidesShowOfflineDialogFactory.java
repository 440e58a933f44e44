/*
 * Exposes the module's offline-dialog flag as a Factory of Boolean; each get calls the module,
 * which rereads the resource, and the boxed result needs no null check because a primitive boolean
 * cannot be null.
 */
package com.meldelix.words2.languageselector.ui;

import dagger.internal.Factory;

public final class SettingsLanguageDxModule_ProvidesShowOfflineDialogFactory
    implements Factory<Boolean> {
  private final SettingsLanguageDxModule module;

  public SettingsLanguageDxModule_ProvidesShowOfflineDialogFactory(
      SettingsLanguageDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.providesShowOfflineDialog();
  }

  public static Factory<Boolean> create(SettingsLanguageDxModule module) {
    return new SettingsLanguageDxModule_ProvidesShowOfflineDialogFactory(module);
  }
}
