/*
 * Lets Dagger build DailyChallengeGameNavigator directly, with both the activity and the
 * GameCenter coming from providers. Each get call resolves both providers and builds a new
 * navigator. Unlike DailyChallengeGameNavigatorFactory, it checks neither value for null.
 */
package com.meldelix.wwf3.dailychallenge;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyChallengeGameNavigator_Factory
    implements Factory<DailyChallengeGameNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public DailyChallengeGameNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
    this.activityProvider = activityProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public DailyChallengeGameNavigator get() {
    // Builds a new navigator on every call.
    return provideInstance(activityProvider, gameCenterProvider);
  }

  public static DailyChallengeGameNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
    return new DailyChallengeGameNavigator_Factory(activityProvider, gameCenterProvider);
  }

  public static DailyChallengeGameNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
    // The activity provider's value is passed as is, so a null activity reaches the constructor,
    // where it is allowed.
    return new DailyChallengeGameNavigator(activityProvider.get(), gameCenterProvider.get());
  }

  /**
   * Builds the navigator from values the caller already has, skipping the providers entirely.
   */
  public static DailyChallengeGameNavigator newDailyChallengeGameNavigator(Words2UXBaseActivity activity, GameCenter gameCenter) {
    return new DailyChallengeGameNavigator(activity, gameCenter);
  }
}
