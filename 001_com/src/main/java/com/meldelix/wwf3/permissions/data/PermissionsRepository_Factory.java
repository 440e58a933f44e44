package com.meldelix.wwf3.permissions.data;

import com.chartboost.heliumsdk.impl.qx1;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PermissionsRepository from the provided storage each time get() is called.
 */
public final class PermissionsRepository_Factory implements Factory<PermissionsRepository>

{
  public final Provider<qx1> storageProvider;

  public PermissionsRepository_Factory(Provider<qx1> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public PermissionsRepository get() {
    return
        provideInstance(storageProvider);
  }

  /**
   * Calls the provider on every invocation, so a new repository is created on each call.
   */
  public static PermissionsRepository provideInstance(Provider<qx1> storageProvider) {
    return new PermissionsRepository(storageProvider.get());
  }

  public static PermissionsRepository_Factory create(Provider<qx1> storageProvider) {
         return new PermissionsRepository_Factory(storageProvider)
         ;
       }

  /** Proxies {@link PermissionsRepository#PermissionsRepository(qx1)}. */
  public static PermissionsRepository newPermissionsRepository(Object storage) {
         return new PermissionsRepository((qx1) storage)
         ;
  }
}
