/*
 * Builds SessionManager instances for dagger from a Provider of SessionRepository. get,
 * provideInstance and newSessionManager each construct a new manager, and create wraps a provider
 * in a new factory.
 */
package com.meldelix.wwf3.session.domain;

import com.meldelix.wwf3.session.data.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  public final Provider<SessionRepository> sessionRepositoryProvider;

  public SessionManager_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SessionManager get() {
    return provideInstance(sessionRepositoryProvider);
  }

  public static SessionManager_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SessionManager_Factory(sessionRepositoryProvider);
  }

  public static SessionManager newSessionManager(SessionRepository sessionRepository) {
    return new SessionManager(sessionRepository);
  }

  public static SessionManager provideInstance(
      Provider<SessionRepository> sessionRepositoryProvider) {
    // The repository is fetched from the provider on each call, so the provider's own scoping
    // decides whether managers share one repository.
    return new SessionManager(sessionRepositoryProvider.get());
  }
}
