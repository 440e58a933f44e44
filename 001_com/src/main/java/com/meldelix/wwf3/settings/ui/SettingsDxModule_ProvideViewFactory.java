/*
 * Exposes SettingsDxModule.provideView() as a Factory and calls the module on each get().
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.settings.ui.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDxModule_ProvideViewFactory implements Factory<SettingsView> {
  private final SettingsDxModule module;

  public SettingsDxModule_ProvideViewFactory(SettingsDxModule module) {
    this.module = module;
  }

  @Override
  public SettingsView get() {
    // The module returns the view given to its constructor, so a null view there makes this get()
    // throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsView> create(SettingsDxModule module) {
    return new SettingsDxModule_ProvideViewFactory(module);
  }
}
