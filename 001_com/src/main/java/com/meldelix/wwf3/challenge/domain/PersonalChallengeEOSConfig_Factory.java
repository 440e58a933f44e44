/*
 * Dagger factory that builds PersonalChallengeEOSConfig from providers of the EOS manager, event
 * bus and exception logger. get() delegates to provideInstance(), which resolves all three
 * providers and constructs a new config, whose constructor immediately reads the current
 * optimization through initialize(). create() only stores the providers, and
 * newPersonalChallengeEOSConfig takes already resolved instances.
 */
package com.meldelix.wwf3.challenge.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalChallengeEOSConfig_Factory implements Factory<PersonalChallengeEOSConfig> {
  public final Provider<EOSManager> eosManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public PersonalChallengeEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public PersonalChallengeEOSConfig get() {
    return provideInstance(eosManagerProvider, eventBusProvider, exceptionLoggerProvider);
  }

  public static PersonalChallengeEOSConfig_Factory create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new PersonalChallengeEOSConfig_Factory(eosManagerProvider, eventBusProvider, exceptionLoggerProvider);
  }

  public static PersonalChallengeEOSConfig provideInstance(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Arguments follow the constructor order: EOS manager, event bus, exception logger. Each call
    // yields a separate config with its own observable, so sharing one depends on how the caller
    // scopes this factory.
    return new PersonalChallengeEOSConfig(eosManagerProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get());
  }

  public static PersonalChallengeEOSConfig newPersonalChallengeEOSConfig(EOSManager eosManager,
      EventBus eventBus, ExceptionLogger exceptionLogger) {
    return new PersonalChallengeEOSConfig(eosManager, eventBus, exceptionLogger);
  }
}
