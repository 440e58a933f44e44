/*
 * Builds a BrandedSoloPlayManager for Dagger; each get() pulls the remote service from the
 * provider and constructs a new manager.
 */
package com.meldelix.words2.managers;

import com.meldelix.words2.remoteservice.Words2HttpRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedSoloPlayManager_Factory implements Factory<BrandedSoloPlayManager> {
  private final Provider<Words2HttpRemoteService> remoteServiceProvider;

  public BrandedSoloPlayManager_Factory(Provider<Words2HttpRemoteService> remoteServiceProvider) {
    // This check only runs when Java assertions are enabled.
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public BrandedSoloPlayManager get() {
    // Each call creates a fresh manager with its own event registration.
    return new BrandedSoloPlayManager(remoteServiceProvider.get());
  }

  public static Factory<BrandedSoloPlayManager> create(Provider<Words2HttpRemoteService> remoteServiceProvider) {
    return new BrandedSoloPlayManager_Factory(remoteServiceProvider);
  }
}
