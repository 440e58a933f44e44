/*
 * Dagger factory for EconomyStorage: each get() takes one SharedPreferences from its provider and
 * constructs a new storage around it.
 */
package com.meldelix.words2.economy.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyStorage_Factory implements Factory<EconomyStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public EconomyStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EconomyStorage get() {
    return new EconomyStorage(preferencesProvider.get());
  }

  public static Factory<EconomyStorage> create(Provider<SharedPreferences> preferencesProvider) {
    return new EconomyStorage_Factory(preferencesProvider);
  }

  /**
   * Direct construction when the preferences are already at hand, without a Provider.
   */
  public static EconomyStorage newEconomyStorage(SharedPreferences preferences) {
    return new EconomyStorage(preferences);
  }
}
