/*
 * Supplies ChallengeSettingsSection objects for Dagger from one provider of the weekly challenge
 * presenter. The constructor and create just store that provider.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeSettingsSection_Factory implements Factory<ChallengeSettingsSection> {
  private final Provider<WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider;

  public ChallengeSettingsSection_Factory(Provider<WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider) {
    this.weeklyChallengeSettingsPresenterProvider = weeklyChallengeSettingsPresenterProvider;
  }

  @Override
  public ChallengeSettingsSection get() {
    // Builds a new section, with its own row list, on each call.
    return new ChallengeSettingsSection(weeklyChallengeSettingsPresenterProvider.get());
  }

  public static Factory<ChallengeSettingsSection> create(Provider<WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider) {
    return new ChallengeSettingsSection_Factory(weeklyChallengeSettingsPresenterProvider);
  }
}
