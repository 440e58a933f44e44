/*
 * Builds an EnabledLanguagesSettingsPresenter on demand, pulling a navigator from the held
 * provider on each get call, so whether presenters share a navigator depends on how that provider
 * is scoped; create is a static shorthand for the constructor.
 */
package com.meldelix.words2.languageselector.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnabledLanguagesSettingsPresenter_Factory implements Factory<EnabledLanguagesSettingsPresenter> {
  private final Provider<LanguageSelectorActivityNavigator> navigatorProvider;

  public EnabledLanguagesSettingsPresenter_Factory(Provider<LanguageSelectorActivityNavigator> navigatorProvider) {

    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public EnabledLanguagesSettingsPresenter get() {
    return new EnabledLanguagesSettingsPresenter(navigatorProvider.get());
  }

  public static Factory<EnabledLanguagesSettingsPresenter> create(Provider<LanguageSelectorActivityNavigator> navigatorProvider) {
    return new EnabledLanguagesSettingsPresenter_Factory(navigatorProvider);
  }
}
