/*
 * Dagger factory that returns the module's stored SettingsView on each get, throwing a
 * NullPointerException with Dagger's message if the module was built with null.
 */
package com.meldelix.words2.settings.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDxModule_ProvideViewFactory implements Factory<SettingsView> {
  private final SettingsDxModule settingsDxModule;

  public SettingsDxModule_ProvideViewFactory(SettingsDxModule settingsDxModule) {
    this.settingsDxModule = settingsDxModule;
  }

  @Override
  public SettingsView get() {
    return Preconditions.checkNotNull(settingsDxModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsView> create(SettingsDxModule settingsDxModule) {
    return new SettingsDxModule_ProvideViewFactory(settingsDxModule);
  }
}
