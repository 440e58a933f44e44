/*
 * A Dagger factory that creates a new TutorialHeaderPresenter on each get call and fetches the
 * preferences from the provider each time. The static create method wraps a provider in a factory.
 */
package com.meldelix.words2.tutorial.ui;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialHeaderPresenter_Factory implements Factory<TutorialHeaderPresenter> {
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  public TutorialHeaderPresenter_Factory(Provider<Words2UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public TutorialHeaderPresenter get() {
    // Nothing is cached here, so each call yields a separate presenter.
    return new TutorialHeaderPresenter(userPreferencesProvider.get());
  }

  public static Factory<TutorialHeaderPresenter> create(Provider<Words2UserPreferences> userPreferencesProvider) {
    return new TutorialHeaderPresenter_Factory(userPreferencesProvider);
  }
}
