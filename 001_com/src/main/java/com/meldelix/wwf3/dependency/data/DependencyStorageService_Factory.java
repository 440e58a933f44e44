/*
 * Dagger factory for DependencyStorageService: get and provideInstance take SharedPreferences from
 * the provider and construct a new service per call, and newDependencyStorageService does the same
 * from a given instance.
 */
package com.meldelix.wwf3.dependency.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyStorageService_Factory implements Factory<DependencyStorageService> {
  public final Provider<SharedPreferences> preferencesProvider;

  public DependencyStorageService_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DependencyStorageService get() {
    return provideInstance(preferencesProvider);
  }

  public static DependencyStorageService provideInstance(
      Provider<SharedPreferences> preferencesProvider) {
    // Each call builds a fresh service around whatever preferences object the provider returns; no
    // instance is cached here.
    return new DependencyStorageService(preferencesProvider.get());
  }

  public static DependencyStorageService_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new DependencyStorageService_Factory(preferencesProvider);
  }

  public static DependencyStorageService newDependencyStorageService(SharedPreferences preferences) {
    return new DependencyStorageService(preferences);
  }
}
