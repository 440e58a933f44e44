/*
 * Dagger factory in the permissions data package whose product is a PreferencesHolder, the type
 * PermissionsRepository_Factory takes through its Provider. It wraps a Provider of
 * SharedPreferences and offers static helpers for direct construction.
 */
package com.meldelix.wwf3.permissions.data;

import android.content.SharedPreferences;

import com.chartboost.heliumsdk.impl.PreferencesHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PreferencesHolder around the SharedPreferences supplied by the provider.
 */
public final class PermissionsStorage_Factory implements Factory<PreferencesHolder>

{
  public final Provider<SharedPreferences> preferencesProvider;

  public PermissionsStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferencesHolder get() {
    // Each call fetches SharedPreferences from the provider and wraps it in a new holder.
    return
        provideInstance(preferencesProvider);
  }

  public static PreferencesHolder provideInstance(Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesHolder(preferencesProvider.get());
  }

  /**
   * Only stores the provider; no SharedPreferences are fetched until get is called.
   */
  public static PermissionsStorage_Factory create(Provider<SharedPreferences> preferencesProvider) {
         return new PermissionsStorage_Factory(preferencesProvider)
         ;
       }

  /** Proxies {@link PreferencesHolder#PreferencesHolder(SharedPreferences)}. */
  public static PreferencesHolder newPermissionsStorage(SharedPreferences preferences) {
         return new PreferencesHolder(preferences)
         ;
  }
}
