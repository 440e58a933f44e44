/*
 * Dagger factory for the storage service. On every call, get() fetches the Application from its
 * provider and constructs a new service, which opens the preferences file. create() only wraps the
 * provider.
 */
package com.meldelix.wwf3.ftuev4.data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FTUEV4StorageService_Factory implements Factory<FTUEV4StorageService> {
  private final Provider<Application> applicationProvider;

  public FTUEV4StorageService_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FTUEV4StorageService get() {
    return new FTUEV4StorageService(applicationProvider.get());
  }

  public static Factory<FTUEV4StorageService> create(Provider<Application> applicationProvider) {
    return new FTUEV4StorageService_Factory(applicationProvider);
  }
}
