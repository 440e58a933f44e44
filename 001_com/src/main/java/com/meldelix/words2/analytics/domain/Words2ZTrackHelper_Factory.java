/*
 * Dagger factory for Words2ZTrackHelper: it keeps one Provider per constructor argument, and each
 * get() reads all six providers and builds a new helper from them in constructor order. Nothing is
 * cached here, so two get() calls give two separate helpers unless the binding is scoped
 * elsewhere.
 */
package com.meldelix.words2.analytics.domain;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.LapsedUserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZTrackHelper_Factory implements Factory<Words2ZTrackHelper> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ZTrackManager> ztrackManagerProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<AuthSessionManager> sessionManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public Words2ZTrackHelper_Factory(Provider<Words2Application> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZTrackManager> ztrackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.configManagerProvider = configManagerProvider;
    this.ztrackManagerProvider = ztrackManagerProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * The providers are read at call time, not when the factory is built, so each helper receives
   * whatever the providers supply at that moment.
   */
  @Override
  public Words2ZTrackHelper get() {
    return new Words2ZTrackHelper(
        applicationProvider.get(), 
        configManagerProvider.get(), 
        ztrackManagerProvider.get(), 
        lapsedUserManagerProvider.get(), 
        sessionManagerProvider.get(), 
        exceptionLoggerProvider.get());
  }

  /**
   * Static form of the constructor; it returns the factory typed as the Factory interface.
   */
  public static Factory<Words2ZTrackHelper> create(
      Provider<Words2Application> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZTrackManager> ztrackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new Words2ZTrackHelper_Factory(
        applicationProvider, 
        configManagerProvider, 
        ztrackManagerProvider, 
        lapsedUserManagerProvider, 
        sessionManagerProvider, 
        exceptionLoggerProvider);
  }
}
