/*
 * Dagger factory for BadgeRepository that holds one provider per constructor argument. On each get
 * it pulls a value from every provider and calls the constructor, keeping no instance itself. The
 * Gson provider given here feeds the constructor's badge_gson parameter.
 */
package com.meldelix.wfframework.badge;

import com.google.gson.Gson;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.badge.storage.BadgeStorageService;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.words2.badge.data.WFBadgeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeRepository_Factory implements Factory<BadgeRepository> {
  private final Provider<BadgeStorageService> storageServiceProvider;
  private final Provider<WFBadgeProvider> wfBadgeProviderProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  /**
   * These asserts run only when Java assertions are enabled.
   */
  public BadgeRepository_Factory(Provider<BadgeStorageService> storageServiceProvider, Provider<WFBadgeProvider> wfBadgeProviderProvider, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<ServerTimeProvider> serverTimeProviderProvider)  {  
    assert storageServiceProvider != null;
    this.storageServiceProvider = storageServiceProvider;
    assert wfBadgeProviderProvider != null;
    this.wfBadgeProviderProvider = wfBadgeProviderProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
  }

  @Override
  public final BadgeRepository get() {  
    // A new repository is built on every call. Arguments are pulled in constructor order: storage,
    // remote provider, event bus, Gson, then server time.
    return new BadgeRepository(
        storageServiceProvider.get(), wfBadgeProviderProvider.get(), eventBusProvider.get(), gsonProvider.get(), serverTimeProviderProvider.get());
  }

  public static Factory<BadgeRepository> create(Provider<BadgeStorageService> storageServiceProvider, Provider<WFBadgeProvider> wfBadgeProviderProvider, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<ServerTimeProvider> serverTimeProviderProvider) {  
    return new BadgeRepository_Factory(storageServiceProvider, wfBadgeProviderProvider, eventBusProvider, gsonProvider, serverTimeProviderProvider);
  }
}
