/*
 * Assigns ProfileFrameViewLoader's two injected fields, the economy config and the exception
 * logger, from stored Providers. Dagger calls injectMembers when the loader's constructor asks the
 * app component to inject it. The static methods each set one field and can be used without an
 * instance of this class.
 */
package com.meldelix.words2.avatar.ui;

import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFrameViewLoader_MembersInjector implements MembersInjector<ProfileFrameViewLoader> {
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ProfileFrameViewLoader_MembersInjector(Provider<EconomyEOSConfig> economyEOSConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<ProfileFrameViewLoader> create(Provider<EconomyEOSConfig> economyEOSConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
      return new ProfileFrameViewLoader_MembersInjector(economyEOSConfigProvider, exceptionLoggerProvider);
  }


@Override
  public final void injectMembers(ProfileFrameViewLoader instance) {
    // Both fields are set before the loader's constructor returns, so the loader's completion
    // callback can rely on exceptionLogger.
    injectMEconomyEOSConfig(instance, economyEOSConfigProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  public static void injectMEconomyEOSConfig(ProfileFrameViewLoader instance, EconomyEOSConfig mEconomyEOSConfig) {
    instance.economyEOSConfig = mEconomyEOSConfig;
  }

  public static void injectMExceptionLogger(ProfileFrameViewLoader instance, ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }
}
