/*
 * A Dagger Factory for BrandedSoloPlayManager. It holds providers for the EOS config, the user
 * repository and the game repository. Each get() reads all three providers and builds a new
 * manager, and that manager registers itself on the event bus inside its constructor.
 */
package com.meldelix.words2.brandedsoloplay.domain;

import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.user.data.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedSoloPlayManager_Factory implements Factory<BrandedSoloPlayManager> {
  private final Provider<BrandedSoloPlayEOSConfig> eosConfigProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public BrandedSoloPlayManager_Factory(Provider<BrandedSoloPlayEOSConfig> eosConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public final BrandedSoloPlayManager get() {
    return new BrandedSoloPlayManager(
        eosConfigProvider.get(), userRepositoryProvider.get(), gameRepositoryProvider.get());
  }

  /**
   * Returns a factory equivalent to the constructor, using the same three providers.
   */
  public static Factory<BrandedSoloPlayManager> create(
      Provider<BrandedSoloPlayEOSConfig> eosConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    return new BrandedSoloPlayManager_Factory(
        eosConfigProvider, userRepositoryProvider, gameRepositoryProvider);
  }
}
