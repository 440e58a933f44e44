/*
 * Dagger factory for PermissionsStorage: create wraps a SharedPreferences provider, and each get
 * call hands the provider's current instance to a new storage, whose preferences
 * PermissionsRepository reads and writes.
 */
package com.meldelix.wfframework.permissions;

import android.content.SharedPreferences;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsStorage_Factory implements Factory<PermissionsStorage> {
  @SuppressWarnings({"unchecked", "rawtypes"})
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PermissionsStorage_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PermissionsStorage get() {
    // Storages built from calls that return the same preferences object see the same stored
    // values.
    return new PermissionsStorage(sharedPreferencesProvider.get());
  }

  public static Factory<PermissionsStorage> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PermissionsStorage_Factory(sharedPreferencesProvider);
  }
}
