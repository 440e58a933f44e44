/*
 * Builds EndOfGameZoomListener objects as a dagger Factory from four providers, one per
 * constructor parameter, called in constructor order on each get(). The listener's constructor
 * registers with the event bus and may subscribe to zoom messages. As a result, every get()
 * returns a listener that is already wired up, and two calls create two listeners that each
 * register for EOS_ASSIGN_SUCCEEDED.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndOfGameZoomListener_Factory implements Factory<EndOfGameZoomListener> {
  private final Provider<Words2ZoomController> zoomControllerProvider;
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public EndOfGameZoomListener_Factory(
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.zoomControllerProvider = zoomControllerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EndOfGameZoomListener get() {
    return new EndOfGameZoomListener(
        zoomControllerProvider.get(),
        economyEOSConfigProvider.get(),
        inventoryManagerProvider.get(),
        eventBusProvider.get());
  }

  public static Factory<EndOfGameZoomListener> create(
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // Takes the same providers in the same order as the constructor and performs no validation.
    return new EndOfGameZoomListener_Factory(zoomControllerProvider, economyEOSConfigProvider, inventoryManagerProvider, eventBusProvider);
  }
}
