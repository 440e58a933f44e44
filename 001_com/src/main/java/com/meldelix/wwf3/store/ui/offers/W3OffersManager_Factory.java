/*
 * Dagger factory that builds W3OffersManager from nine providers. get() resolves most dependencies
 * straight away. It wraps the custom-tile manager and economy manager providers in
 * DoubleCheck.lazy, so those two are created only on first use and then reused by that manager
 * instance. create() is a static entry point that just calls the constructor.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.economy.domain.W3EconomyManager;
import com.meldelix.wwf3.store.data.OffersRepository;
import com.meldelix.wwf3.store.domain.GetCustomTilesDescriptionNameDataUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call builds a new manager, which also subscribes to completed tilesets and reads the
 * offers config in its constructor.
 */
public final class W3OffersManager_Factory implements Factory<W3OffersManager> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<OffersEOSConfig> offersEosConfigProvider;
  private final Provider<OffersRepository> offersRepositoryProvider;
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<GetCustomTilesDescriptionNameDataUseCase>
      customTilesDescriptionNameUseCaseProvider;
  /**
   * Kept as a raw Provider so get() can wrap it lazily instead of resolving it here.
   */
  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<W3EconomyManager> economyManagerProvider;
  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public W3OffersManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<OffersEOSConfig> offersEosConfigProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<GetCustomTilesDescriptionNameDataUseCase> customTilesDescriptionNameUseCaseProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W3EconomyManager> economyManagerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.offersEosConfigProvider = offersEosConfigProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.customTilesDescriptionNameUseCaseProvider = customTilesDescriptionNameUseCaseProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public W3OffersManager get() {
    // The argument order must match the W3OffersManager constructor, whose parameters include Lazy
    // for the custom-tile and economy managers.
    return new W3OffersManager(
        eventBusProvider.get(),
        offersEosConfigProvider.get(),
        offersRepositoryProvider.get(),
        economyRepositoryProvider.get(),
        customTilesDescriptionNameUseCaseProvider.get(),
        DoubleCheck.lazy(customTileManagerProvider),
        serverTimeProviderProvider.get(),
        DoubleCheck.lazy(economyManagerProvider),
        customTileRepositoryProvider.get());
  }

  /**
   * Passes the providers through unchanged to the constructor.
   */
  public static Factory<W3OffersManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<OffersEOSConfig> offersEosConfigProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<GetCustomTilesDescriptionNameDataUseCase> customTilesDescriptionNameUseCaseProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W3EconomyManager> economyManagerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    return new W3OffersManager_Factory(
        eventBusProvider,
        offersEosConfigProvider,
        offersRepositoryProvider,
        economyRepositoryProvider,
        customTilesDescriptionNameUseCaseProvider,
        customTileManagerProvider,
        serverTimeProviderProvider,
        economyManagerProvider,
        customTileRepositoryProvider);
  }
}
