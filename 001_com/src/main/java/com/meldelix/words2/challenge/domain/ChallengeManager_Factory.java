/*
 * Creates ChallengeManager instances for dependency injection: it holds one provider per
 * constructor argument and resolves them all each time get is called. The static create method is
 * an alternative to the constructor that only wraps the same providers. Providers are kept in the
 * same order as the ChallengeManager constructor's parameters, so adding a dependency means
 * changing the fields, both parameter lists and the get call together.
 */
package com.meldelix.words2.challenge.domain;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeManager_Factory implements Factory<ChallengeManager>
{
  /**
   * One provider per dependency; none is resolved until get runs.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<Words2ZoomController> zoomControllerProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<InventoryManager> mInventoryManagerProvider;
  private final Provider<Words2UserCenter> mUserCenterProvider;
  private final Provider<ServerTimeProvider> mServerTimeProvider;

  public ChallengeManager_Factory(Provider<ChallengeRepository> challengeRepositoryProvider,
                                  Provider<EventBus> eventBusProvider,
                                  Provider<Words2ZTrackHelper> trackHelperProvider,
                                  Provider<Words2ZoomController> zoomControllerProvider,
                                  Provider<IFeatureManager> featureManagerProvider,
                                  Provider<EconomyEOSConfig> economyEOSConfigProvider,
                                  Provider<InventoryManager> inventoryManager,
                                  Provider<Words2UserCenter> userCenterProvider,
                                  Provider<ServerTimeProvider> serverTimeProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.mInventoryManagerProvider = inventoryManager;
    this.mUserCenterProvider = userCenterProvider;
    this.mServerTimeProvider = serverTimeProvider;
  }

  @Override
  public ChallengeManager get() {
    // Argument order follows the constructor: repository, event bus, track helper, zoom
    // controller, feature manager, economy config, inventory, user center, server time.
    return new ChallengeManager(challengeRepositoryProvider.get(),
      eventBusProvider.get(),
      trackHelperProvider.get(),
      zoomControllerProvider.get(),
      featureManagerProvider.get(),
      economyEOSConfigProvider.get(),
      mInventoryManagerProvider.get(),
      mUserCenterProvider.get(),
      mServerTimeProvider.get());
  }

  /**
   * Wraps the same nine providers in a new factory without resolving any of them.
   */
  public static Factory<ChallengeManager> create(Provider<ChallengeRepository> challengeRepositoryProvider,
                                                 Provider<EventBus> eventBusProvider,
                                                 Provider<Words2ZTrackHelper> trackHelperProvider,
                                                 Provider<Words2ZoomController> zoomControllerProvider,
                                                 Provider<IFeatureManager> featureManagerProvider,
                                                 Provider<EconomyEOSConfig> eosConfig,
                                                 Provider<InventoryManager> inventoryManagerProvider,
                                                 Provider<Words2UserCenter> userCenterProvider,
                                                 Provider<ServerTimeProvider> serverTimeProvider) {
    return new ChallengeManager_Factory(challengeRepositoryProvider, eventBusProvider, trackHelperProvider, zoomControllerProvider,
            featureManagerProvider, eosConfig, inventoryManagerProvider, userCenterProvider, serverTimeProvider);
  }
}
