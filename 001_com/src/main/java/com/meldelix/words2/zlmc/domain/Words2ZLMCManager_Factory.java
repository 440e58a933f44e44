/*
 * Dagger Factory that builds Words2ZLMCManager from five injected Providers. Each get call pulls a
 * fresh value from every provider and constructs a new manager; the factory keeps no instance of
 * its own. create is a static shortcut for the constructor.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZLMCManager_Factory implements Factory<Words2ZLMCManager> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get runs.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public Words2ZLMCManager_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final Words2ZLMCManager get() {
    // Arguments must follow the manager constructor's parameter order: auth repository, feature
    // manager, server time provider, event bus, exception logger.
    return new Words2ZLMCManager(
        authRepositoryProvider.get(),
        featureManagerProvider.get(),
        serverTimeProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Returns the factory typed as the Factory interface, wrapping the same five providers passed
   * in.
   */
  public static Factory<Words2ZLMCManager> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new Words2ZLMCManager_Factory(
        authRepositoryProvider,
        featureManagerProvider,
        serverTimeProvider,
        eventBusProvider,
        exceptionLoggerProvider);
  }
}
