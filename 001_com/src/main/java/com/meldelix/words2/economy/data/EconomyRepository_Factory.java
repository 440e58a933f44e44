/*
 * Dagger factory for EconomyRepository, built from five providers: the economy provider, storage,
 * package mapper, event bus and Gson. Each get() pulls one value from every provider and calls the
 * constructor. Every call therefore creates a new repository, and each new one starts its own
 * background load of the stored package JSON.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.PackageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyRepository_Factory implements Factory<EconomyRepository> {
  private final Provider<WFEconomyProvider> wfProvider;

  private final Provider<EconomyStorage> storageProvider;

  private final Provider<PackageMapper> packageMapperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  public EconomyRepository_Factory(Provider<WFEconomyProvider> wfProvider, Provider<EconomyStorage> storageProvider, Provider<PackageMapper> packageMapperProvider, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider) {
    this.wfProvider = wfProvider;
    this.storageProvider = storageProvider;
    this.packageMapperProvider = packageMapperProvider;
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EconomyRepository get() {
    // Argument order must match the constructor: provider, storage, mapper, event bus, Gson.
    return new EconomyRepository(wfProvider.get(), storageProvider.get(), packageMapperProvider.get(), eventBusProvider.get(), gsonProvider.get());
  }

  public static Factory<EconomyRepository> create(Provider<WFEconomyProvider> wfProvider, Provider<EconomyStorage> storageProvider, Provider<PackageMapper> packageMapperProvider, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider) {
    return new EconomyRepository_Factory(wfProvider, storageProvider, packageMapperProvider, eventBusProvider, gsonProvider);
  }
}
