/*
 * Dagger factory that builds a SessionRepository around whatever SessionProvider the bound
 * provider yields.
 */
package com.meldelix.words2.session.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepository_Factory implements Factory<SessionRepository> {
  private final Provider<SessionProvider> sessionProviderProvider;

  public SessionRepository_Factory(Provider<SessionProvider> sessionProviderProvider) {
    this.sessionProviderProvider = sessionProviderProvider;
  }

  @Override
  public SessionRepository get() {
    // Creates a new repository per call and asks the provider for a SessionProvider each time.
    return new SessionRepository(sessionProviderProvider.get());
  }

  public static Factory<SessionRepository> create(
      Provider<SessionProvider> sessionProviderProvider) {
    return new SessionRepository_Factory(sessionProviderProvider);
  }
}
