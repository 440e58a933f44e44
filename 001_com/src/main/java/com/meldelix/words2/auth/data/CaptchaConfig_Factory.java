/*
 * Dagger factory for CaptchaConfig: get() takes an EOSManager from its Provider on every call and
 * builds a new CaptchaConfig around it, and create() wraps a given Provider in a new factory.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaConfig_Factory implements Factory<CaptchaConfig> {
   private final Provider<EOSManager> eosManagerProvider;

   public CaptchaConfig_Factory(Provider<EOSManager> eosManagerProvider) {
      this.eosManagerProvider = eosManagerProvider;
   }

   @Override
   public final CaptchaConfig get() {
      return new CaptchaConfig(eosManagerProvider.get());
   }

   public static Factory<CaptchaConfig> create(Provider<EOSManager> eosManagerProvider) {
      return new CaptchaConfig_Factory(eosManagerProvider);
   }
}
