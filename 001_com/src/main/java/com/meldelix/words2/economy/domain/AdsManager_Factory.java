/*
 * Builds AdsManager instances for dependency injection as a dagger Factory. Each of its four
 * providers supplies one constructor argument, and every get call builds a new manager from fresh
 * provider values, so keeping a single instance is up to whatever calls get.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsManager_Factory implements Factory<AdsManager>
{
    private final Provider<InventoryManager> inventoryManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2Application> applicationProvider;
    private final Provider<Words2UserCenter> userCenterProvider;

    public AdsManager_Factory(Provider<InventoryManager> inventoryManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider) {  
        this.inventoryManagerProvider = inventoryManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.applicationProvider = applicationProvider;
        this.userCenterProvider = userCenterProvider;
    }

    @Override
    public final AdsManager get() {  
        // Providers are read in constructor order: inventory, event bus, application, user center.
        // The new manager registers itself on the event bus inside its constructor, so each call
        // here adds another listener.
        return new AdsManager(inventoryManagerProvider.get(), eventBusProvider.get(), applicationProvider.get(), userCenterProvider.get());
      }

    public static Factory<AdsManager> create(Provider<InventoryManager> inventoryManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider) {  
        return new AdsManager_Factory(inventoryManagerProvider, eventBusProvider, applicationProvider, userCenterProvider);
    }
}
