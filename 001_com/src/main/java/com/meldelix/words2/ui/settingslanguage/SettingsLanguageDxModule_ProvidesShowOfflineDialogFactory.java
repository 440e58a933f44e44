/*
 * Dagger factory for the show_offline_dialog flag. get() calls providesShowOfflineDialog, which
 * reads the resource again, and boxes the result into a Boolean.
 */
package com.meldelix.words2.ui.settingslanguage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsLanguageDxModule_ProvidesShowOfflineDialogFactory implements Factory<Boolean> {
  private final SettingsLanguageDxModule module;

  public SettingsLanguageDxModule_ProvidesShowOfflineDialogFactory(SettingsLanguageDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    // Boxing a primitive boolean never yields null, so this check always passes.
    return Preconditions.checkNotNull(
        module.providesShowOfflineDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(SettingsLanguageDxModule module) {
    return new SettingsLanguageDxModule_ProvidesShowOfflineDialogFactory(module);
  }
}
