/*
 * Dagger factory that builds a new WeeklyChallengeHeaderPresenter on each get, taking its
 * WeeklyChallengeManager from the provider at that moment.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeHeaderPresenter_Factory implements Factory<WeeklyChallengeHeaderPresenter> {
  private final Provider<WeeklyChallengeManager> managerProvider;

  public WeeklyChallengeHeaderPresenter_Factory(Provider<WeeklyChallengeManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public final WeeklyChallengeHeaderPresenter get() {
    // Nothing is cached: each call creates a separate presenter.
    return new WeeklyChallengeHeaderPresenter(managerProvider.get());
  }

  public static Factory<WeeklyChallengeHeaderPresenter> create(
      Provider<WeeklyChallengeManager> managerProvider) {
    return new WeeklyChallengeHeaderPresenter_Factory(managerProvider);
  }
}
