/*
 * Dagger Factory that builds a new LapsedUserManager on each get from the config manager and game
 * repository providers. Each get therefore also runs the constructor's event registration and
 * first load.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.game.data.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LapsedUserManager_Factory implements Factory<LapsedUserManager> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public LapsedUserManager_Factory(
      Provider<ConfigManager> configManagerProvider,
      Provider<GameRepository> gameRepositoryProvider) {  
    this.configManagerProvider = configManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public final LapsedUserManager get() {  
    return new LapsedUserManager(
        configManagerProvider.get(), gameRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns the factory under its Factory interface.
   */
  public static Factory<LapsedUserManager> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<GameRepository> gameRepositoryProvider) {  
    return new LapsedUserManager_Factory(configManagerProvider, gameRepositoryProvider);
  }
}
