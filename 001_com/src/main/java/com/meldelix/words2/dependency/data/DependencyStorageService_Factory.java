/*
 * Dagger Factory that builds a DependencyStorageService from a SharedPreferences provider and
 * creates a new service on each get().
 */
package com.meldelix.words2.dependency.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyStorageService_Factory implements Factory<DependencyStorageService> {
  private final Provider<SharedPreferences> preferencesProvider;

  public DependencyStorageService_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DependencyStorageService get() {
    // The provider is queried on every call, so each service gets whatever preferences the
    // provider returns at that time.
    return new DependencyStorageService(preferencesProvider.get());
  }

  public static Factory<DependencyStorageService> create(Provider<SharedPreferences> preferencesProvider) {
    return new DependencyStorageService_Factory(preferencesProvider);
  }
}
