/*
 * Supplies InventoryManager instances to Dagger from eight Providers, one per constructor
 * argument, which are read each time get() is called. create only wraps the providers in a new
 * factory. The factory stores no instance, so single-instance behaviour comes from whatever
 * scoping the component applies around it. That matters here because each new InventoryManager
 * registers with the event bus and starts its own Timer.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.serialization.Serializer;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so dependencies are resolved at get() time and not when the
 * factory is built.
 */
public final class InventoryManager_Factory implements Factory<InventoryManager> {
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ClaimableRepository> claimableRepositoryProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public InventoryManager_Factory(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ClaimableRepository> claimableRepositoryProvider,
      Provider<Serializer> serializerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.claimableRepositoryProvider = claimableRepositoryProvider;
    this.serializerProvider = serializerProvider;
    this.eventBusProvider = eventBusProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public InventoryManager get() {
    // Each get() constructs a new manager, which registers for three event types and creates a
    // Timer in its constructor. Calling get() repeatedly therefore produces several registered
    // handlers unless scoping caches the result.
    return new InventoryManager(
        inventoryRepositoryProvider.get(),
        userCenterProvider.get(),
        serverTimeProviderProvider.get(),
        exceptionLoggerProvider.get(),
        claimableRepositoryProvider.get(),
        serializerProvider.get(),
        eventBusProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Static entry point that only forwards the providers to the constructor.
   */
  public static Factory<InventoryManager> create(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ClaimableRepository> claimableRepositoryProvider,
      Provider<Serializer> serializerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new InventoryManager_Factory(
        inventoryRepositoryProvider,
        userCenterProvider,
        serverTimeProviderProvider,
        exceptionLoggerProvider,
        claimableRepositoryProvider,
        serializerProvider,
        eventBusProvider,
        rnHelperProvider);
  }
}
