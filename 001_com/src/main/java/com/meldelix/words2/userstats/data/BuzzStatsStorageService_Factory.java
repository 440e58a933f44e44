/*
 * Dagger factory that wraps the SharedPreferences from its provider in a new
 * BuzzStatsStorageService. Each get() resolves the preferences again and returns a fresh instance.
 * The static proxy builds one directly from preferences the caller supplies.
 */
package com.meldelix.words2.userstats.data;

import android.content.SharedPreferences;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzStatsStorageService_Factory implements Factory<BuzzStatsStorageService> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BuzzStatsStorageService_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BuzzStatsStorageService get() {
    return new BuzzStatsStorageService(preferencesProvider.get());
  }

  public static Factory<BuzzStatsStorageService> create(Provider<SharedPreferences> preferencesProvider) {
    // Each call returns a new factory bound to the given preferences provider.
    return new BuzzStatsStorageService_Factory(preferencesProvider);
  }

  /** Proxies {@link BuzzStatsStorageService#BuzzStatsStorageService(SharedPreferences)}. */
  public static BuzzStatsStorageService newBuzzStatsStorageService(SharedPreferences preferences) {
    return new BuzzStatsStorageService(preferences);
  }
}
