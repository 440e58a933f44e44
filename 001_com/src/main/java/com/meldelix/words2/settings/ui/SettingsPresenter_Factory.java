/*
 * Dagger factory that makes a new SettingsPresenter on each get(), taking a navigator from its
 * provider every time. Presenters from one factory share a navigator only if the provider returns
 * the same one.
 */
package com.meldelix.words2.settings.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsNavigator> navigatorProvider;

  public SettingsPresenter_Factory(Provider<SettingsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final SettingsPresenter get() {
    return new SettingsPresenter(navigatorProvider.get());
  }

  public static Factory<SettingsPresenter> create(Provider<SettingsNavigator> navigatorProvider) {
    return new SettingsPresenter_Factory(navigatorProvider);
  }
}
