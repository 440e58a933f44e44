/*
 * Dagger factory for LoginEOSConfig: every get() takes an EOSManager from the stored Provider and
 * constructs a new LoginEOSConfig, and the static create() wraps a Provider in a new factory.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginEOSConfig_Factory implements Factory<LoginEOSConfig> {
   private final Provider<EOSManager> eosManagerProvider;

   public LoginEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
      this.eosManagerProvider = eosManagerProvider;
   }

   @Override
   public final LoginEOSConfig get() {
      return new LoginEOSConfig(eosManagerProvider.get());
   }

   public static Factory<LoginEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
      return new LoginEOSConfig_Factory(eosManagerProvider);
   }
}
