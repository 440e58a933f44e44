/*
 * Creates a new OffersStorage on every get call and hands it the SharedPreferences from the
 * provider, with no caching in between.
 */
package com.meldelix.wwf3.store.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersStorage_Factory implements Factory<OffersStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public OffersStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OffersStorage get() {
    return new OffersStorage(preferencesProvider.get());
  }

  public static Factory<OffersStorage> create(Provider<SharedPreferences> preferencesProvider) {
    return new OffersStorage_Factory(preferencesProvider);
  }
}
