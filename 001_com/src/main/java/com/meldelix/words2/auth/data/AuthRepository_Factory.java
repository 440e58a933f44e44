/*
 * Dagger factory for AuthRepository: each get() asks the held Provider for an AuthProvider and
 * constructs a new AuthRepository with it, keeping no instance itself, while the static create()
 * wraps a given Provider in a new factory.
 */
package com.meldelix.words2.auth.data;
import com.meldelix.wwf3.auth.data.AuthProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
   private final Provider<AuthProvider> authProviderProvider;

   public AuthRepository_Factory(final Provider<AuthProvider> authProviderProvider) {
      this.authProviderProvider = authProviderProvider;
   }

   @Override
   public final AuthRepository get() {
      return new AuthRepository(this.authProviderProvider.get());
   }

   public static Factory<AuthRepository> create(final Provider<AuthProvider> authProviderProvider) {
      return new AuthRepository_Factory(authProviderProvider);
   }
}
