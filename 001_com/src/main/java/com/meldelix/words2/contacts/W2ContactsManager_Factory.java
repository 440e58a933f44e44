/*
 * Dagger factory that builds a W2ContactsManager from two providers, one for the contacts
 * repository and one for the Facebook manager; create wraps both providers, and each get call asks
 * each provider for an instance and passes the pair to the constructor.
 */
package com.meldelix.words2.contacts;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ContactsManager_Factory implements Factory<W2ContactsManager> {
  private final Provider<W2ContactsRepository> repositoryProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public W2ContactsManager_Factory(Provider<W2ContactsRepository> repositoryProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    // The asserts reject null providers only when the JVM runs with assertions enabled; otherwise
    // a null provider fails later inside get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public W2ContactsManager get() {
    return new W2ContactsManager(repositoryProvider.get(), facebookManagerProvider.get());
  }

  public static Factory<W2ContactsManager> create(
      Provider<W2ContactsRepository> repositoryProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new W2ContactsManager_Factory(repositoryProvider, facebookManagerProvider);
  }
}
