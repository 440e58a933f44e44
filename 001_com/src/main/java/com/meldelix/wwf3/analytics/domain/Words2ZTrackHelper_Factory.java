/*
 * Dagger factory that builds Words2ZTrackHelper from five providers. get and provideInstance pull
 * a value from each provider and call the constructor, so each call builds a new helper and
 * repeats its ZTrackManager and EventBus registration; keeping a single instance is left to the
 * component that uses this factory. create only stores the providers, while newWords2ZTrackHelper
 * builds from values the caller already has.
 */
package com.meldelix.wwf3.analytics.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZTrackHelper_Factory implements Factory<Words2ZTrackHelper> {
  /**
   * Providers are stored unresolved; nothing is fetched until get runs.
   */
  public final Provider<Words2Application> applicationProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<ZTrackManager> zTrackManagerProvider;

  public final Provider<AuthSessionManager> authSessionManagerProvider;

  public final Provider<ExceptionLogger> loggerProvider;

  public Words2ZTrackHelper_Factory(Provider<Words2Application> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ExceptionLogger> loggerProvider) {  
    this.applicationProvider = applicationProvider;
    this.configManagerProvider = configManagerProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call fetches the five dependencies and constructs a new helper.
   */
  @Override
  public Words2ZTrackHelper get() {  
    return provideInstance(applicationProvider, configManagerProvider, zTrackManagerProvider, authSessionManagerProvider, loggerProvider);
  }
  public static Words2ZTrackHelper provideInstance(Provider<Words2Application> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ExceptionLogger> loggerProvider) {  
    return new Words2ZTrackHelper(applicationProvider.get(), configManagerProvider.get(), zTrackManagerProvider.get(), authSessionManagerProvider.get(), loggerProvider.get());
  }

  public static Words2ZTrackHelper_Factory create(Provider<Words2Application> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<ExceptionLogger> loggerProvider) {  
    return new Words2ZTrackHelper_Factory(applicationProvider, configManagerProvider, zTrackManagerProvider, authSessionManagerProvider, loggerProvider);
  }

  /**
   * Skips the providers entirely for callers that already hold the dependencies.
   */
  public static Words2ZTrackHelper newWords2ZTrackHelper(Words2Application application,
      ConfigManager configManager,
      ZTrackManager zTrackManager,
      AuthSessionManager authSessionManager,
      ExceptionLogger logger) {  
    return new Words2ZTrackHelper(application, configManager, zTrackManager, authSessionManager, logger);
  }
}
