/*
 * Dagger factory that builds a W3LapserInviteManager from seven injected dependencies. It stores
 * one Provider per constructor parameter and resolves them only in get. get passes them in
 * constructor order. create is a static way to build the factory from the same providers.
 */
package com.meldelix.wwf3.lapserinvite.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3LapserInviteManager_Factory implements Factory<W3LapserInviteManager> {
  /**
   * The seven providers match the manager's constructor parameters in order; eosConfigProvider
   * supplies the lapserInviteEOSConfig argument.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W2LapserInviteEOSConfig> eosConfigProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<MemoriesManager> memoriesManagerProvider;

  /**
   * Stores the providers only, so no dependency is created until get is called.
   */
  public W3LapserInviteManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2LapserInviteEOSConfig> eosConfigProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MemoriesManager> memoriesManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.memoriesManagerProvider = memoriesManagerProvider;
  }

  @Override
  public final W3LapserInviteManager get() {
    return new W3LapserInviteManager(
        applicationProvider.get(),
        userCenterProvider.get(),
        trackHelperProvider.get(),
        eosConfigProvider.get(),
        facebookManagerProvider.get(),
        gameRepositoryProvider.get(),
        memoriesManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning the factory typed as
   * Factory<W3LapserInviteManager>.
   */
  public static Factory<W3LapserInviteManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2LapserInviteEOSConfig> eosConfigProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MemoriesManager> memoriesManagerProvider) {
    return new W3LapserInviteManager_Factory(
        applicationProvider,
        userCenterProvider,
        trackHelperProvider,
        eosConfigProvider,
        facebookManagerProvider,
        gameRepositoryProvider,
        memoriesManagerProvider);
  }
}
