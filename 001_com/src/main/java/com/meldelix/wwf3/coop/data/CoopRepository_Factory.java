/*
 * Dagger factory that builds CoopRepository from one Provider per constructor dependency. get()
 * asks each provider for its current value and calls the constructor, so every call returns a new
 * instance; this class does not cache the result. The static create method is the usual way to
 * obtain the factory and only forwards the providers. Adding or reordering a CoopRepository
 * constructor parameter needs a matching field, constructor parameter and argument here.
 */
package com.meldelix.wwf3.coop.data;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopRepository_Factory implements Factory<CoopRepository> {
  private final Provider<CoopZoomProvider> coopZoomProvider;

  private final Provider<W3CoopProvider> coopProvider;

  private final Provider<W3CoopStorage> coopStorageProvider;

  private final Provider<W2BuzzStatsProvider> statsProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopZLogHelper> coopZLogHelperProvider;

  private final Provider<PublishRelay<CoopMessage>> networkRelayProvider;

  public CoopRepository_Factory(Provider<CoopZoomProvider> coopZoomProvider,
      Provider<W3CoopProvider> coopProvider, Provider<W3CoopStorage> coopStorageProvider,
      Provider<W2BuzzStatsProvider> statsProvider, Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopZLogHelper> coopZLogHelperProvider,
      Provider<PublishRelay<CoopMessage>> networkRelayProvider) {
    this.coopZoomProvider = coopZoomProvider;
    this.coopProvider = coopProvider;
    this.coopStorageProvider = coopStorageProvider;
    this.statsProvider = statsProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopZLogHelperProvider = coopZLogHelperProvider;
    this.networkRelayProvider = networkRelayProvider;
  }

  @Override
  public CoopRepository get() {
    // The argument order must stay in step with the CoopRepository constructor, which takes the
    // zoom provider first. The config provider is read here only so the constructor can derive the
    // polling interval from it.
    return new CoopRepository(coopZoomProvider.get(), coopProvider.get(), coopStorageProvider.get(), statsProvider.get(), coopEOSConfigProvider.get(), coopZLogHelperProvider.get(), networkRelayProvider.get());
  }

  public static Factory<CoopRepository> create(Provider<CoopZoomProvider> coopZoomProvider,
      Provider<W3CoopProvider> coopProvider, Provider<W3CoopStorage> coopStorageProvider,
      Provider<W2BuzzStatsProvider> statsProvider, Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopZLogHelper> coopZLogHelperProvider,
      Provider<PublishRelay<CoopMessage>> networkRelayProvider) {
    // Static entry point that only forwards the same providers to the constructor.
    return new CoopRepository_Factory(coopZoomProvider, coopProvider, coopStorageProvider, statsProvider, coopEOSConfigProvider, coopZLogHelperProvider, networkRelayProvider);
  }
}
