package com.meldelix.wwf3.permissions.data;

import android.content.SharedPreferences;

import com.chartboost.heliumsdk.impl.qx1;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a qx1 around the SharedPreferences supplied by the provider.
 */
public final class PermissionsStorage_Factory implements Factory<qx1>

{
  public final Provider<SharedPreferences> preferencesProvider;

  public PermissionsStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public qx1 get() {
    return
        provideInstance(preferencesProvider);
  }

  /**
   * The provider is queried on every call, so each result wraps whatever preferences it returns
   * then.
   */
  public static qx1 provideInstance(Provider<SharedPreferences> preferencesProvider) {
    return new qx1(preferencesProvider.get());
  }

  public static PermissionsStorage_Factory create(Provider<SharedPreferences> preferencesProvider) {
         return new PermissionsStorage_Factory(preferencesProvider)
         ;
       }

  /** Proxies {@link qx1#qx1(SharedPreferences)}. */
  public static qx1 newPermissionsStorage(SharedPreferences preferences) {
         return new qx1(preferences)
         ;
  }
}
