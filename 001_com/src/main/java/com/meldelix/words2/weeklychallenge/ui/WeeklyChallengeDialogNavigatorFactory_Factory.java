/*
 * Dagger factory that builds WeeklyChallengeDialogNavigatorFactory. It passes on the manager
 * provider itself, not a resolved manager, so the manager is requested only when the navigator
 * factory's create runs. Each get returns a new navigator factory.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeDialogNavigatorFactory_Factory implements Factory<WeeklyChallengeDialogNavigatorFactory> {
  private final Provider<WeeklyChallengeManager> managerProvider;

  public WeeklyChallengeDialogNavigatorFactory_Factory(
      Provider<WeeklyChallengeManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public final WeeklyChallengeDialogNavigatorFactory get() {
    return new WeeklyChallengeDialogNavigatorFactory(managerProvider);
  }

  public static Factory<WeeklyChallengeDialogNavigatorFactory> create(
      Provider<WeeklyChallengeManager> managerProvider) {
    return new WeeklyChallengeDialogNavigatorFactory_Factory(managerProvider);
  }
}
