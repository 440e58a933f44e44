/*
 * Dagger factory that builds a repository from a provided storage service. Each get() call
 * constructs a new instance, so any sharing of one repository comes from how the factory is scoped
 * where it is used.
 */
package com.meldelix.wwf3.ftuev4.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FTUEV4Repository_Factory implements Factory<FTUEV4Repository> {
  private final Provider<FTUEV4StorageService> storageServiceProvider;

  public FTUEV4Repository_Factory(Provider<FTUEV4StorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public FTUEV4Repository get() {
    return new FTUEV4Repository(storageServiceProvider.get());
  }

  public static Factory<FTUEV4Repository> create(Provider<FTUEV4StorageService> storageServiceProvider) {
    return new FTUEV4Repository_Factory(storageServiceProvider);
  }
}
