/*
 * Dagger factory that builds WeeklyChallengeDialogNavigator directly. It resolves both the
 * activity and the manager from their providers on every get call. create only wraps the two
 * providers, and nothing is cached, so each get yields a new navigator.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeDialogNavigator_Factory implements Factory<WeeklyChallengeDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<WeeklyChallengeManager> managerProvider;

  public WeeklyChallengeDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<WeeklyChallengeManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public final WeeklyChallengeDialogNavigator get() {
    // Here the activity comes from a provider on each call, while
    // WeeklyChallengeDialogNavigatorFactory takes the activity from its caller.
    return new WeeklyChallengeDialogNavigator(activityProvider.get(), managerProvider.get());
  }

  public static Factory<WeeklyChallengeDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<WeeklyChallengeManager> managerProvider) {
    return new WeeklyChallengeDialogNavigator_Factory(activityProvider, managerProvider);
  }
}
