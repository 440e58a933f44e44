/*
 * Builds W3AfterTurnUXEOSConfig instances for Dagger from three providers. get() asks each
 * provider for a value and calls the package-private constructor, so every call creates a new
 * config and runs its initialize; the factory keeps no instance of its own. create wraps three
 * providers in a new factory, while newW3AfterTurnUXEOSConfig builds a config directly from ready
 * values without going through providers.
 */
package com.meldelix.wwf3.afterturnux.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3AfterTurnUXEOSConfig_Factory implements Factory<W3AfterTurnUXEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3AfterTurnUXEOSConfig_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W3AfterTurnUXEOSConfig get() {
    // The providers are queried in the constructor's argument order: event bus, EOS manager, then
    // exception logger.
    return new W3AfterTurnUXEOSConfig(
        eventBusProvider.get(), eosManagerProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<W3AfterTurnUXEOSConfig> create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3AfterTurnUXEOSConfig_Factory(eventBusProvider, eosManagerProvider, exceptionLoggerProvider);
  }

  public static W3AfterTurnUXEOSConfig newW3AfterTurnUXEOSConfig(
      EventBus eventBus, EOSManager eosManager, ExceptionLogger exceptionLogger) {
    return new W3AfterTurnUXEOSConfig(eventBus, eosManager, exceptionLogger);
  }
}
