/*
 * Dagger factory that binds SettingsPresenter to a Words2SettingsPresenter. Each get takes a
 * presenter from its provider and returns it through SettingsDxModule.providesPresenter.
 */
package com.meldelix.words2.ui.settings;


import com.meldelix.words2.settings.ui.Words2SettingsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDxModule_ProvidesPresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsDxModule module;

  private final Provider<Words2SettingsPresenter> presenterProvider;

  public SettingsDxModule_ProvidesPresenterFactory(
      SettingsDxModule module, Provider<Words2SettingsPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The provider is queried on every get, so whether callers share one presenter depends on that
    // provider's scoping. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter> create(
      SettingsDxModule module, Provider<Words2SettingsPresenter> presenterProvider) {
    return new SettingsDxModule_ProvidesPresenterFactory(module, presenterProvider);
  }
}
