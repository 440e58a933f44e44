/*
 * Dagger factory for NetworkAccountRepository. It holds a Provider of NetworkAccountProvider and
 * resolves it on each get(), so the implementation the repository wraps is whatever that binding
 * returns.
 */
package com.meldelix.wwf3.networkaccount.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAccountRepository_Factory implements Factory<NetworkAccountRepository> {
  public final Provider<NetworkAccountProvider> mProvider;

  public NetworkAccountRepository_Factory(Provider<NetworkAccountProvider> mProvider) {
    this.mProvider = mProvider;
  }

  @Override
  public NetworkAccountRepository get() {
    return provideInstance(mProvider);
  }

  /**
   * Calls mProvider.get() once per build. create() wraps the Provider for reuse, while
   * newNetworkAccountRepository skips the lookup entirely.
   */
  public static NetworkAccountRepository provideInstance(Provider<NetworkAccountProvider> mProvider) {
    return new NetworkAccountRepository(mProvider.get());
  }

  public static NetworkAccountRepository_Factory create(Provider<NetworkAccountProvider> mProvider) {
    return new NetworkAccountRepository_Factory(mProvider);
  }

  public static NetworkAccountRepository newNetworkAccountRepository(
      NetworkAccountProvider mProvider) {
    return new NetworkAccountRepository(mProvider);
  }
}
