/*
 * Dagger Factory that builds a new EndOfGameZoomListener on each get() from four providers, read
 * in constructor order. The listener's constructor registers with the EventBus and may subscribe
 * to zoom messages. Because of that, every get() call adds another registered listener. The
 * factory itself holds no instance.
 */
package com.meldelix.words2.economy;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.appmodel.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndOfGameZoomListener_Factory implements Factory<EndOfGameZoomListener> {
  private final Provider<Words2ZoomController> zoomControllerProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public EndOfGameZoomListener_Factory(
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EventBus> eventBusProvider) {
      // These asserts only run when assertions are enabled; otherwise a null provider fails only
      // once get() calls it.
      assert zoomControllerProvider != null;
      this.zoomControllerProvider = zoomControllerProvider;
      assert economyManagerProvider != null;
      this.economyManagerProvider = economyManagerProvider;
      assert inventoryManagerProvider != null;
      this.inventoryManagerProvider = inventoryManagerProvider;
      assert eventBusProvider != null;
      this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EndOfGameZoomListener get() {
      // Argument order must match the EndOfGameZoomListener constructor: zoom controller, economy
      // manager, inventory manager, event bus.
      return new EndOfGameZoomListener(
        zoomControllerProvider.get(), 
        economyManagerProvider.get(), 
        inventoryManagerProvider.get(), 
        eventBusProvider.get());
  }

  public static Factory<EndOfGameZoomListener> create(
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EventBus> eventBusProvider) {
      // Same result as calling the constructor, returned as the Factory interface.
      return new EndOfGameZoomListener_Factory(zoomControllerProvider, economyManagerProvider, inventoryManagerProvider, eventBusProvider);
  }
}
