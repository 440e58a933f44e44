/*
 * Dagger factory that returns the SettingsView held by SettingsDxModule on each get. If the module
 * was constructed with a null view, checkNotNull throws NullPointerException.
 */
package com.meldelix.words2.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDxModule_ProvideViewFactory implements Factory<SettingsView> {
  private final SettingsDxModule module;

  public SettingsDxModule_ProvideViewFactory(SettingsDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingsView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsView> create(SettingsDxModule module) {
    return new SettingsDxModule_ProvideViewFactory(module);
  }
}
