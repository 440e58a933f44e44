/*
 * Dagger factory for NetworkAccountManager. It resolves the repository provider on each get() and
 * passes the result to the constructor, caching nothing itself.
 */
package com.meldelix.wwf3.networkaccount.domain;

import com.meldelix.wwf3.networkaccount.data.NetworkAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAccountManager_Factory implements Factory<NetworkAccountManager> {
  public final Provider<NetworkAccountRepository> mRepositoryProvider;

  public NetworkAccountManager_Factory(Provider<NetworkAccountRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public NetworkAccountManager get() {
    return provideInstance(mRepositoryProvider);
  }

  /**
   * This is the single construction path used by get(). newNetworkAccountManager bypasses the
   * Provider when the caller already holds a repository.
   */
  public static NetworkAccountManager provideInstance(
      Provider<NetworkAccountRepository> mRepositoryProvider) {
    return new NetworkAccountManager(mRepositoryProvider.get());
  }

  /**
   * Only stores the Provider; nothing is resolved until get().
   */
  public static NetworkAccountManager_Factory create(
      Provider<NetworkAccountRepository> mRepositoryProvider) {
    return new NetworkAccountManager_Factory(mRepositoryProvider);
  }

  public static NetworkAccountManager newNetworkAccountManager(
      NetworkAccountRepository mRepository) {
    return new NetworkAccountManager(mRepository);
  }
}
