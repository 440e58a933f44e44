/*
 * Dagger factory that builds a NetworkAccountRepository from a provider of its
 * NetworkAccountProvider dependency.
 */
package com.meldelix.words2.networkaccount.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAccountRepository_Factory implements Factory<NetworkAccountRepository> {
  private final Provider<NetworkAccountProvider> accountProviderSource;

  public NetworkAccountRepository_Factory(Provider<NetworkAccountProvider> accountProviderSource) {
    this.accountProviderSource = accountProviderSource;
  }

  @Override
  public NetworkAccountRepository get() {
    return new NetworkAccountRepository(accountProviderSource.get());
  }

  public static Factory<NetworkAccountRepository> create(
      Provider<NetworkAccountProvider> accountProviderSource) {
    return new NetworkAccountRepository_Factory(accountProviderSource);
  }
}
