/*
 * Dagger factory that holds providers for ExceptionLogger and IUserCenter. Each get() call builds
 * a new SoloSeriesExceptionLoggerHelper from their values, and create() wraps the two providers in
 * a new factory.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesExceptionLoggerHelper_Factory implements Factory<SoloSeriesExceptionLoggerHelper> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  
  private final Provider<IUserCenter> userCenterProvider;
  
  public SoloSeriesExceptionLoggerHelper_Factory(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IUserCenter> userCenterProvider) {  
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
  }
  
  @Override
  public final SoloSeriesExceptionLoggerHelper get() {  
    // The values must be passed in the helper's constructor order, logger first and then user
    // center.
    return new SoloSeriesExceptionLoggerHelper(exceptionLoggerProvider.get(), userCenterProvider.get());
  }
  
  public static Factory<SoloSeriesExceptionLoggerHelper> create(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IUserCenter> userCenterProvider) {  
    return new SoloSeriesExceptionLoggerHelper_Factory(exceptionLoggerProvider, userCenterProvider);
  }
}
