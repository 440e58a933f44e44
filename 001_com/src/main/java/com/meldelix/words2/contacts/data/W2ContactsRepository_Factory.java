/*
 * Builds a new W2ContactsRepository on each get(), taking the network account provider from the
 * injected Provider; create wraps a Provider in such a factory.
 */
package com.meldelix.words2.contacts.data;

import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ContactsRepository_Factory implements Factory<W2ContactsRepository> {
  private final Provider<ZNetworkAccountProvider> providerProvider;

  public W2ContactsRepository_Factory(Provider<ZNetworkAccountProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public W2ContactsRepository get() {
    // Provider.get() is called on each call, so each repository receives whatever provider
    // instance it returns.
    return new W2ContactsRepository(providerProvider.get());
  }

  public static Factory<W2ContactsRepository> create(
      Provider<ZNetworkAccountProvider> providerProvider) {
    return new W2ContactsRepository_Factory(providerProvider);
  }
}
