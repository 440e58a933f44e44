/*
 * Supplies ChallengeManager instances to the dagger graph. It holds one Provider for each of the
 * manager's nine constructor dependencies. On each get call it pulls a value from every provider
 * and passes them to the constructor in parameter order. create is the static entry point that
 * builds the factory from those providers. The argument order in get and create must stay in step
 * with the ChallengeManager constructor whenever its parameters change.
 */
package com.meldelix.words2.challenge;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.economy.EconomyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no manager instance of its own, so each get call constructs a new ChallengeManager; any
 * single-instance behavior has to come from how the factory is used.
 */
public final class ChallengeManager_Factory implements Factory<ChallengeManager> {
    private final Provider<ChallengeRepository> challengeRepositoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<Words2ZoomController> zoomControllerProvider;
    private final Provider<IFeatureManager> featureManagerProvider;
    private final Provider<EconomyManager> economyManagerProvider;
    private final Provider<InventoryManager> inventoryManagerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<ServerTimeProvider> serverTimeProviderProvider;

    public ChallengeManager_Factory(Provider<ChallengeRepository> challengeRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2ZoomController> zoomControllerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<EconomyManager> economyManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProviderProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later, when get calls it.
        assert challengeRepositoryProvider != null;
        this.challengeRepositoryProvider = challengeRepositoryProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert trackHelperProvider != null;
        this.trackHelperProvider = trackHelperProvider;
        assert zoomControllerProvider != null;
        this.zoomControllerProvider = zoomControllerProvider;
        assert featureManagerProvider != null;
        this.featureManagerProvider = featureManagerProvider;
        assert economyManagerProvider != null;
        this.economyManagerProvider = economyManagerProvider;
        assert inventoryManagerProvider != null;
        this.inventoryManagerProvider = inventoryManagerProvider;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert serverTimeProviderProvider != null;
        this.serverTimeProviderProvider = serverTimeProviderProvider;
    }

    @Override
    public final ChallengeManager get() {
        // Providers are queried at call time rather than when the factory is built, so
        // dependencies resolve anew for each manager. The track helper reaches the manager only to
        // build its recovery runnable.
        return new ChallengeManager(this.challengeRepositoryProvider.get(), this.eventBusProvider.get(), this.trackHelperProvider.get(), this.zoomControllerProvider.get(), this.featureManagerProvider.get(), this.economyManagerProvider.get(), this.inventoryManagerProvider.get(), this.userCenterProvider.get(), this.serverTimeProviderProvider.get());
    }

    /**
     * Returns the factory typed as the Factory interface, so callers need not reference this
     * class.
     */
    public static Factory<ChallengeManager> create(Provider<ChallengeRepository> challengeRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2ZoomController> zoomControllerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<EconomyManager> economyManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProviderProvider) {
        return new ChallengeManager_Factory(challengeRepositoryProvider, eventBusProvider, trackHelperProvider, zoomControllerProvider, featureManagerProvider, economyManagerProvider, inventoryManagerProvider, userCenterProvider, serverTimeProviderProvider);
    }
}
