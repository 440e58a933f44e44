/*
 * Dagger factory for PhoneAuthEOSConfig that keeps Providers for the EOSManager and the
 * ExceptionLogger. Each get() draws one value from each and builds a new PhoneAuthEOSConfig,
 * passing them in constructor order. create() only wraps the two Providers in a new factory, so
 * nothing is resolved until get() is called.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneAuthEOSConfig_Factory implements Factory<PhoneAuthEOSConfig> {
   private final Provider<EOSManager> eosManagerProvider;
   private final Provider<ExceptionLogger> exceptionLoggerProvider;

   public PhoneAuthEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
      this.eosManagerProvider = eosManagerProvider;
      this.exceptionLoggerProvider = exceptionLoggerProvider;
   }

   @Override
   public final PhoneAuthEOSConfig get() {
      return new PhoneAuthEOSConfig(eosManagerProvider.get(), exceptionLoggerProvider.get());
   }

   public static Factory<PhoneAuthEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
      return new PhoneAuthEOSConfig_Factory(eosManagerProvider, exceptionLoggerProvider);
   }
}
