/*
 * Dagger factory that keeps a single provider and, on each get(), builds a new
 * ChallengeSettingsSection from the value that provider returns at that moment; create() is a
 * static wrapper for the constructor.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.settings.presenter.Challenge.WeeklyChallengeSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeSettingsSection_Factory implements Factory<ChallengeSettingsSection> {
  private final Provider<WeeklyChallengeSettingsPresenter> weeklyChallengePresenterProvider;

  public ChallengeSettingsSection_Factory(
      Provider<WeeklyChallengeSettingsPresenter> weeklyChallengePresenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is kept
    // until get() dereferences it.
    assert weeklyChallengePresenterProvider != null;
    this.weeklyChallengePresenterProvider = weeklyChallengePresenterProvider;
  }

  @Override
  public final ChallengeSettingsSection get() {
    return new ChallengeSettingsSection(weeklyChallengePresenterProvider.get());
  }

  public static Factory<ChallengeSettingsSection> create(
      Provider<WeeklyChallengeSettingsPresenter> weeklyChallengePresenterProvider) {
    return new ChallengeSettingsSection_Factory(weeklyChallengePresenterProvider);
  }
}
