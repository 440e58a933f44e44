/*
 * Builds W2LapserInviteManager for Dagger from six providers, one for each constructor argument.
 * The constructor or the static create method stores the providers. Each get() call then asks
 * every provider for its value and passes the values in the manager's constructor order. Scoping
 * the manager as a singleton is left to whatever holds this factory.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2LapserInviteManager_Factory implements Factory<W2LapserInviteManager> {
  /**
   * Providers are kept rather than values, so dependencies are resolved only when get() runs.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W2LapserInviteEOSConfig> eosConfigProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public W2LapserInviteManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2LapserInviteEOSConfig> eosConfigProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  /**
   * Never caches: each call resolves all six providers again and returns a new manager.
   */
  @Override
  public final W2LapserInviteManager get() {
    return new W2LapserInviteManager(
        applicationProvider.get(),
        userCenterProvider.get(),
        trackHelperProvider.get(),
        eosConfigProvider.get(),
        facebookManagerProvider.get(),
        gameRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, but returns the factory typed as
   * Factory<W2LapserInviteManager>.
   */
  public static Factory<W2LapserInviteManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2LapserInviteEOSConfig> eosConfigProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    return new W2LapserInviteManager_Factory(
        applicationProvider,
        userCenterProvider,
        trackHelperProvider,
        eosConfigProvider,
        facebookManagerProvider,
        gameRepositoryProvider);
  }
}
