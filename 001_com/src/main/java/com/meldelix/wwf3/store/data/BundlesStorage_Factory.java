/*
 * Creates a new BundlesStorage on every get call and passes it the SharedPreferences from the
 * provider. The factory does no caching, so each storage wraps whatever instance the provider
 * returns.
 */
package com.meldelix.wwf3.store.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundlesStorage_Factory implements Factory<BundlesStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BundlesStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BundlesStorage get() {
    return new BundlesStorage(preferencesProvider.get());
  }

  public static Factory<BundlesStorage> create(Provider<SharedPreferences> preferencesProvider) {
    return new BundlesStorage_Factory(preferencesProvider);
  }
}
