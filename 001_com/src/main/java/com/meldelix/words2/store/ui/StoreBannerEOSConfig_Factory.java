/*
 * Dagger factory for StoreBannerEOSConfig. It holds four providers and, on each get call, reads
 * one value from each and passes them to the constructor in order. The constructor loads the
 * optimization immediately, so every get does an EOSManager lookup and may parse banner JSON. This
 * factory builds a new object on every get; reuse of a single instance depends on the component
 * that wraps it. create returns a new factory over the same providers.
 */
package com.meldelix.words2.store.ui;

import com.google.gson.Gson;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreBannerEOSConfig_Factory implements Factory<StoreBannerEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  public StoreBannerEOSConfig_Factory(
          Provider<EOSManager> eosManagerProvider,
          Provider<Gson> gsonProvider,
          Provider<ExceptionLogger> exceptionLoggerProvider,
          Provider<InventoryManager> inventoryManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  @Override
  public StoreBannerEOSConfig get() {
    return new StoreBannerEOSConfig(
        eosManagerProvider.get(),
        gsonProvider.get(),
        exceptionLoggerProvider.get(),
        inventoryManagerProvider.get());
  }

  public static Factory<StoreBannerEOSConfig> create(
          Provider<EOSManager> eosManagerProvider,
          Provider<Gson> gsonProvider,
          Provider<ExceptionLogger> exceptionLoggerProvider,
          Provider<InventoryManager> inventoryManagerProvider) {
    return new StoreBannerEOSConfig_Factory(
        eosManagerProvider,
        gsonProvider,
        exceptionLoggerProvider,
        inventoryManagerProvider
    );
  }
}
