/*
 * Dagger factory that builds SessionRepository from a provider of SessionProvider.
 */
package com.meldelix.wwf3.session.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepository_Factory implements Factory<SessionRepository> {
  public final Provider<SessionProvider> providerProvider;

  public SessionRepository_Factory(Provider<SessionProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  /**
   * Delegates to provideInstance, so every call pulls a provider value and returns a new
   * repository.
   */
  @Override
  public SessionRepository get() {
    return provideInstance(providerProvider);
  }

  public static SessionRepository_Factory create(Provider<SessionProvider> providerProvider) {
    return new SessionRepository_Factory(providerProvider);
  }

  /** Proxies {@link SessionRepository#SessionRepository(SessionProvider)}. */
  public static SessionRepository newSessionRepository(SessionProvider provider) {
    return new SessionRepository(provider);
  }

  /**
   * Reads the provider at call time, while newSessionRepository takes an already obtained
   * SessionProvider.
   */
  public static SessionRepository provideInstance(Provider<SessionProvider> providerProvider) {
    return new SessionRepository(providerProvider.get());
  }
}
