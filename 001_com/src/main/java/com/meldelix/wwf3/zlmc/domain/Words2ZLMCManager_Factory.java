/*
 * Dagger factory for the token manager. It holds one provider per constructor dependency and
 * resolves them only when an instance is built. get and provideInstance construct a new
 * Words2ZLMCManager on every call; newWords2ZLMCManager does the same from dependencies already
 * resolved. This class caches nothing, so any single-instance behaviour has to come from the
 * component that uses it.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.wwf3.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZLMCManager_Factory implements Factory<Words2ZLMCManager> {
  /**
   * The providers are stored unresolved. Nothing is obtained from them until get runs.
   */
  public final Provider<AuthRepository> authRepositoryProvider;
  public final Provider<IFeatureManager> featureManagerProvider;
  public final Provider<ServerTimeProvider> serverTimeProviderProvider;
  public final Provider<EventBus> eventBusProvider;
  public final Provider<ExceptionLogger> exceptionLoggerProvider;
  public final Provider<RNHelper> rnHelperProvider;
  public final Provider<ZisSecurityChallengeEOSConfig> configProvider;

  public Words2ZLMCManager_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ZisSecurityChallengeEOSConfig> configProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Words2ZLMCManager get() {
    // Each call resolves all seven providers and returns a fresh manager, and that manager
    // registers itself on the event bus.
    return provideInstance(
        authRepositoryProvider, featureManagerProvider, serverTimeProviderProvider, eventBusProvider, exceptionLoggerProvider, rnHelperProvider, configProvider);
  }

  /**
   * Static entry point that only wraps the seven providers. No dependency is resolved here.
   */
  public static Words2ZLMCManager_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ZisSecurityChallengeEOSConfig> configProvider) {
    return new Words2ZLMCManager_Factory(
        authRepositoryProvider, featureManagerProvider, serverTimeProviderProvider, eventBusProvider, exceptionLoggerProvider, rnHelperProvider, configProvider);
  }

  /**
   * Constructs directly from concrete dependencies, with no providers involved.
   */
  public static Words2ZLMCManager newWords2ZLMCManager(
      AuthRepository authRepository, IFeatureManager featureManager, ServerTimeProvider serverTimeProvider, EventBus eventBus, ExceptionLogger exceptionLogger, RNHelper rnHelper, ZisSecurityChallengeEOSConfig zisConfig) {
    return new Words2ZLMCManager(authRepository, featureManager, serverTimeProvider, eventBus, exceptionLogger, rnHelper, zisConfig);
  }

  public static Words2ZLMCManager provideInstance(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ZisSecurityChallengeEOSConfig> configProvider) {
    // Calls each provider's get once, in the constructor's parameter order, and passes the results
    // straight through.
    return new Words2ZLMCManager(
        authRepositoryProvider.get(), featureManagerProvider.get(), serverTimeProviderProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), rnHelperProvider.get(), configProvider.get());
  }
}
