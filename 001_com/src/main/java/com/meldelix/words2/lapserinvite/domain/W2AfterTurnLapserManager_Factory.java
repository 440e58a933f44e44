/*
 * Dagger factory that builds W2AfterTurnLapserManager from five providers: the application, user
 * center, game center, after-turn config and game repository. get asks every provider and calls
 * the constructor on each call. That constructor opens the preferences file and asks the user
 * center to update react friends, so each new instance repeats that work. create only stores the
 * providers in a new factory.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2AfterTurnLapserManager_Factory
    implements Factory<W2AfterTurnLapserManager> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<W2AfterTurnLapserEOSConfig> eosConfigProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public W2AfterTurnLapserManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<W2AfterTurnLapserEOSConfig> eosConfigProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public W2AfterTurnLapserManager get() {
    // The arguments follow the constructor's parameter order, with the config provider fourth,
    // just before the game repository.
    return new W2AfterTurnLapserManager(
        applicationProvider.get(),
        userCenterProvider.get(),
        gameCenterProvider.get(),
        eosConfigProvider.get(),
        gameRepositoryProvider.get());
  }

  public static Factory<W2AfterTurnLapserManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<W2AfterTurnLapserEOSConfig> eosConfigProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    return new W2AfterTurnLapserManager_Factory(
        applicationProvider,
        userCenterProvider,
        gameCenterProvider,
        eosConfigProvider,
        gameRepositoryProvider);
  }
}
