/*
 * Builds ProfileEnabledLanguagePresenter for injection. On each get() call it pulls a navigator
 * and the tablet flag from its providers, so every call yields a new presenter.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEnabledLanguagePresenter_Factory
        implements Factory<ProfileEnabledLanguagePresenter> {
  private final Provider<LanguageSelectorActivityNavigator> navigatorProvider;
  private final Provider<Boolean> isTabletProvider;

  public ProfileEnabledLanguagePresenter_Factory(
      Provider<LanguageSelectorActivityNavigator> navigatorProvider,
      Provider<Boolean> isTabletProvider) {
    this.navigatorProvider = navigatorProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public ProfileEnabledLanguagePresenter get() {
    // The provider's Boolean is unboxed here, so a provider that returns null makes this call
    // throw NullPointerException.
    return new ProfileEnabledLanguagePresenter(
        navigatorProvider.get(), isTabletProvider.get().booleanValue());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get() runs.
   */
  public static Factory<ProfileEnabledLanguagePresenter> create(
      Provider<LanguageSelectorActivityNavigator> navigatorProvider,
      Provider<Boolean> isTabletProvider) {
    return new ProfileEnabledLanguagePresenter_Factory(navigatorProvider, isTabletProvider);
  }
}
