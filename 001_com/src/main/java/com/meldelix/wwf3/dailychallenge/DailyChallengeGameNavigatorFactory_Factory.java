/*
 * Supplies DailyChallengeGameNavigatorFactory to Dagger. It hands over the GameCenter provider
 * itself, not a resolved GameCenter, so resolution is left to each create call on the built
 * factory.
 */
package com.meldelix.wwf3.dailychallenge;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyChallengeGameNavigatorFactory_Factory
    implements Factory<DailyChallengeGameNavigatorFactory> {
  public final Provider<GameCenter> gameCenterProvider;

  public DailyChallengeGameNavigatorFactory_Factory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * Each call builds a new factory; this class keeps no instance.
   */
  @Override
  public DailyChallengeGameNavigatorFactory get() {
    return provideInstance(gameCenterProvider);
  }

  public static DailyChallengeGameNavigatorFactory_Factory create(
      Provider<GameCenter> gameCenterProvider) {
    return new DailyChallengeGameNavigatorFactory_Factory(gameCenterProvider);
  }

  public static DailyChallengeGameNavigatorFactory provideInstance(
      Provider<GameCenter> gameCenterProvider) {
    return new DailyChallengeGameNavigatorFactory(gameCenterProvider);
  }

  /**
   * Does the same construction as provideInstance, for callers that hold the provider directly.
   */
  public static DailyChallengeGameNavigatorFactory newDailyChallengeGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
    return new DailyChallengeGameNavigatorFactory(gameCenterProvider);
  }
}
