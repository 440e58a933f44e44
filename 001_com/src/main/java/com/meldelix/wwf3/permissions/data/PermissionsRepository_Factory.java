/*
 * Dagger factory that builds a PermissionsRepository from a Provider of PreferencesHolder, with
 * static helpers that construct one directly.
 */
package com.meldelix.wwf3.permissions.data;

import com.chartboost.heliumsdk.impl.PreferencesHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsRepository_Factory implements Factory<PermissionsRepository>

{
  public final Provider<PreferencesHolder> storageProvider;

  public PermissionsRepository_Factory(Provider<PreferencesHolder> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public PermissionsRepository get() {
    // Each call asks the provider again and builds a new repository; whether the holder is shared
    // depends on that provider.
    return
        provideInstance(storageProvider);
  }

  public static PermissionsRepository provideInstance(Provider<PreferencesHolder> storageProvider) {
    return new PermissionsRepository(storageProvider.get());
  }

  public static PermissionsRepository_Factory create(Provider<PreferencesHolder> storageProvider) {
         return new PermissionsRepository_Factory(storageProvider)
         ;
       }

  /** Proxies {@link PermissionsRepository#PermissionsRepository(PreferencesHolder)}. */
  public static PermissionsRepository newPermissionsRepository(Object storage) {
         return new PermissionsRepository((PreferencesHolder) storage)
         ;
  }
}
