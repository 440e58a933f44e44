/*
 * Creates a new OffersVersionBadgingStorage on every get call and passes it the SharedPreferences
 * from the provider. Reuse of one instance depends on how this factory is held.
 */
package com.meldelix.wwf3.store.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersVersionBadgingStorage_Factory implements Factory<OffersVersionBadgingStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public OffersVersionBadgingStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OffersVersionBadgingStorage get() {
    return new OffersVersionBadgingStorage(preferencesProvider.get());
  }

  public static Factory<OffersVersionBadgingStorage> create(Provider<SharedPreferences> preferencesProvider) {
    return new OffersVersionBadgingStorage_Factory(preferencesProvider);
  }
}
