/*
 * Dagger factory whose get() builds a new TosManager each time, taking the Words2HttpRemoteService
 * from the injected provider at that call rather than when the factory is constructed.
 */
package com.meldelix.words2.ui.tos;

import com.meldelix.words2.remoteservice.Words2HttpRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TosManager_Factory implements Factory<TosManager> {
  private final Provider<Words2HttpRemoteService> remoteServiceProvider;

  public TosManager_Factory(Provider<Words2HttpRemoteService> remoteServiceProvider) {
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public TosManager get() {
    // Each call asks the provider again, so the provider's own scoping decides whether the remote
    // service instance is shared.
    return new TosManager(remoteServiceProvider.get());
  }

  public static Factory<TosManager> create(
      Provider<Words2HttpRemoteService> remoteServiceProvider) {
    return new TosManager_Factory(remoteServiceProvider);
  }
}
