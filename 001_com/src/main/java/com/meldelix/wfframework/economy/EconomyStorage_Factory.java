/*
 * Supplies EconomyStorage for Dagger: each get() wraps whatever SharedPreferences the provider
 * returns at that moment in a new EconomyStorage.
 */
package com.meldelix.wfframework.economy;

import android.content.SharedPreferences;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyStorage_Factory implements Factory<EconomyStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public EconomyStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    // Checked only when assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final EconomyStorage get() {
    return new EconomyStorage(preferencesProvider.get());
  }

  public static Factory<EconomyStorage> create(Provider<SharedPreferences> preferencesProvider) {
    return new EconomyStorage_Factory(preferencesProvider);
  }
}
