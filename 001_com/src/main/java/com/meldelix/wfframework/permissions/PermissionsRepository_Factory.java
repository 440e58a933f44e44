/*
 * Dagger factory for PermissionsRepository: create wraps a PermissionsStorage provider, and each
 * get call takes a storage from it and builds a new repository around it.
 */
package com.meldelix.wfframework.permissions;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsRepository_Factory implements Factory<PermissionsRepository> {
  @SuppressWarnings({"unchecked", "rawtypes"})
  private final Provider<PermissionsStorage> storageProvider;

  public PermissionsRepository_Factory(Provider<PermissionsStorage> storageProvider) {
    // Checked only when assertions are enabled.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public PermissionsRepository get() {
    return new PermissionsRepository(storageProvider.get());
  }

  public static Factory<PermissionsRepository> create(Provider<PermissionsStorage> storageProvider) {
    return new PermissionsRepository_Factory(storageProvider);
  }
}
