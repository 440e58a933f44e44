/*
 * Builds NetworkAccountManager objects for the dagger Factory interface. create and the
 * constructor only keep a Provider of the repository, and each get call resolves that provider and
 * passes the result to a new manager.
 */
package com.meldelix.words2.networkaccount.domain;

import com.meldelix.words2.networkaccount.data.NetworkAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAccountManager_Factory implements Factory<NetworkAccountManager> {
  private final Provider<NetworkAccountRepository> repositoryProvider;

  public NetworkAccountManager_Factory(Provider<NetworkAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NetworkAccountManager get() {
    // Nothing is cached here, so every get call yields a separate manager instance.
    return new NetworkAccountManager(repositoryProvider.get());
  }

  public static Factory<NetworkAccountManager> create(
      Provider<NetworkAccountRepository> repositoryProvider) {
    return new NetworkAccountManager_Factory(repositoryProvider);
  }
}
