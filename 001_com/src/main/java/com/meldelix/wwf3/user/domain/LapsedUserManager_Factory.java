/*
 * Dagger factory for LapsedUserManager. get() delegates to provideInstance, which resolves the
 * config manager and game repository and calls the constructor, while create and
 * newLapsedUserManager cover the provider-based and value-based paths.
 */
package com.meldelix.wwf3.user.domain;

import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.game.data.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LapsedUserManager_Factory implements Factory<LapsedUserManager> {
  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public LapsedUserManager_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.configManagerProvider = configManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public LapsedUserManager get() {
    // Like the static methods, this constructs a new manager on each call.
    return provideInstance(configManagerProvider, gameRepositoryProvider);
  }

  public static LapsedUserManager_Factory create(Provider<ConfigManager> configManagerProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    return new LapsedUserManager_Factory(configManagerProvider, gameRepositoryProvider);
  }

  public static LapsedUserManager newLapsedUserManager(ConfigManager configManager,
      GameRepository gameRepository) {
    return new LapsedUserManager(configManager, gameRepository);
  }

  public static LapsedUserManager provideInstance(Provider<ConfigManager> configManagerProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    // The LapsedUserManager constructor registers itself for event bus events and calls
    // load(false), which reads the most recent game time from the repository. Each call here
    // therefore has those side effects, not just an allocation.
    return new LapsedUserManager(configManagerProvider.get(), gameRepositoryProvider.get());
  }
}
