/*
 * Dagger factory that builds a NoTurnUXManager from the Words2HttpRemoteService its provider
 * supplies.
 */
package com.meldelix.words2.managers;

import com.meldelix.words2.remoteservice.Words2HttpRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoTurnUXManager_Factory implements Factory<NoTurnUXManager> {

  private final Provider<Words2HttpRemoteService> remoteServiceProvider;

  public NoTurnUXManager_Factory(Provider<Words2HttpRemoteService> remoteServiceProvider) {
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public NoTurnUXManager get() {
    // Each call constructs a new manager, and with it a new event and popup registration; this
    // factory itself does no caching.
    return new NoTurnUXManager(remoteServiceProvider.get());
  }

  public static Factory<NoTurnUXManager> create(
      Provider<Words2HttpRemoteService> remoteServiceProvider) {
    return new NoTurnUXManager_Factory(remoteServiceProvider);
  }
}
