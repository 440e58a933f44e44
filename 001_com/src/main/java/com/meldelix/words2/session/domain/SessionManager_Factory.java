/*
 * Builds SessionManager objects for the injection graph. Each get call asks the provider for a
 * SessionRepository at that moment and wraps it in a new SessionManager, so every call does a
 * fresh provider lookup and returns a new object.
 */
package com.meldelix.words2.session.domain;

import com.meldelix.words2.session.data.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SessionManager_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SessionManager get() {
    return new SessionManager(sessionRepositoryProvider.get());
  }

  public static Factory<SessionManager> create(Provider<SessionRepository> sessionRepositoryProvider) {
    return new SessionManager_Factory(sessionRepositoryProvider);
  }
}
