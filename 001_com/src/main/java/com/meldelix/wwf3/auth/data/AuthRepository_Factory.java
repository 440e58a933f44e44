/*
 * Dagger factory that constructs AuthRepository from an AuthProvider provider; every call to get
 * builds a new instance. The static helpers either wrap a provider in a factory or construct
 * directly from a given AuthProvider.
 */
package com.meldelix.wwf3.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  public final Provider<AuthProvider> authProviderProvider;

  public AuthRepository_Factory(Provider<AuthProvider> authProviderProvider) {
    this.authProviderProvider = authProviderProvider;
  }

  @Override
  public AuthRepository get() {
    return provideInstance(authProviderProvider);
  }

  public static AuthRepository_Factory create(Provider<AuthProvider> authProviderProvider) {
    return new AuthRepository_Factory(authProviderProvider);
  }

  public static AuthRepository provideInstance(Provider<AuthProvider> authProviderProvider) {
    // The provider's get runs here, so the AuthProvider is resolved at each construction.
    return new AuthRepository(authProviderProvider.get());
  }

  public static AuthRepository newAuthRepository(AuthProvider authProvider) {
    return new AuthRepository(authProvider);
  }
}
