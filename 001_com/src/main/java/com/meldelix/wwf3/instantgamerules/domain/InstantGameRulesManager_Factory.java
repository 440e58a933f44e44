/*
 * Builds InstantGameRulesManager for Dagger from providers of the connectivity manager, the user
 * center and the exception logger. The factory itself keeps only the three providers. Each get()
 * asks every provider for a value and constructs a new manager, so this factory never hands out
 * the same instance twice. The static create method is the other way in and simply wraps the same
 * providers in a new factory.
 */
package com.meldelix.wwf3.instantgamerules.domain;

import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantGameRulesManager_Factory implements Factory<InstantGameRulesManager> {
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public InstantGameRulesManager_Factory(
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final InstantGameRulesManager get() {
    // The arguments follow the constructor's order: connectivity manager, then user center, then
    // exception logger.
    return new InstantGameRulesManager(
        connectivityManagerProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<InstantGameRulesManager> create(
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new InstantGameRulesManager_Factory(
        connectivityManagerProvider, userCenterProvider, exceptionLoggerProvider);
  }
}
