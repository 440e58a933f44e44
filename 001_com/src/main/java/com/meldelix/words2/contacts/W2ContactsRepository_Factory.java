/*
 * Dagger factory for W2ContactsRepository: create stores the network account provider's provider,
 * and each get call pulls one instance from it and constructs a new repository with it.
 */
package com.meldelix.words2.contacts;

import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ContactsRepository_Factory implements Factory<W2ContactsRepository> {
  private final Provider<ZNetworkAccountProvider> networkAccountProvider;

  public W2ContactsRepository_Factory(Provider<ZNetworkAccountProvider> networkAccountProvider) {
    // As in the manager factory, this null check runs only when assertions are enabled.
    assert networkAccountProvider != null;
    this.networkAccountProvider = networkAccountProvider;
  }

  @Override
  public W2ContactsRepository get() {
    return new W2ContactsRepository(networkAccountProvider.get());
  }

  public static Factory<W2ContactsRepository> create(
      Provider<ZNetworkAccountProvider> networkAccountProvider) {
    return new W2ContactsRepository_Factory(networkAccountProvider);
  }
}
