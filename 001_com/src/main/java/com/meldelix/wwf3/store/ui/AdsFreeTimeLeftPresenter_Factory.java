/*
 * Dagger factory that builds a new AdsFreeTimeLeftPresenter on each get call. It pulls all five
 * dependencies from their providers at that moment. The providers are held rather than their
 * values, so each presenter receives whatever instances the providers return when get runs.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.store.domain.W3AdsFreeCooldownEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsFreeTimeLeftPresenter_Factory implements Factory<AdsFreeTimeLeftPresenter> {
  /**
   * Kept unresolved; its get is first called inside this factory's get.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<W3AdsFreeCooldownEOSConfig> cooldownConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public AdsFreeTimeLeftPresenter_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W3AdsFreeCooldownEOSConfig> cooldownConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UIStringFactory> uiStringFactoryProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.cooldownConfigProvider = cooldownConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.uiStringFactoryProvider = uiStringFactoryProvider;
  }

  /**
   * Nothing is cached here, so two calls give two distinct presenters.
   */
  @Override
  public final AdsFreeTimeLeftPresenter get() {
    // Arguments follow the presenter constructor's order: inventory, server time, cooldown config,
    // event bus, string factory.
    return new AdsFreeTimeLeftPresenter(
        inventoryManagerProvider.get(),
        serverTimeProviderProvider.get(),
        cooldownConfigProvider.get(),
        eventBusProvider.get(),
        uiStringFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as the Factory
   * interface.
   */
  public static Factory<AdsFreeTimeLeftPresenter> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W3AdsFreeCooldownEOSConfig> cooldownConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UIStringFactory> uiStringFactoryProvider) {
    return new AdsFreeTimeLeftPresenter_Factory(
        inventoryManagerProvider,
        serverTimeProviderProvider,
        cooldownConfigProvider,
        eventBusProvider,
        uiStringFactoryProvider);
  }
}
