/*
 * Dagger Factory for XPromoStorageService: it keeps Providers for the application and the
 * exception logger and builds a new service from them on each get().
 */
package com.meldelix.words2.xpromo.data;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoStorageService_Factory implements Factory<XPromoStorageService> {
  private final Provider<WFApplication> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public XPromoStorageService_Factory(
      Provider<WFApplication> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Each call runs the constructor again, which looks up the preferences file and builds a fresh
   * Gson.
   */
  @Override
  public XPromoStorageService get() {
    return new XPromoStorageService(
        applicationProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same two Providers.
   */
  public static Factory<XPromoStorageService> create(
      Provider<WFApplication> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new XPromoStorageService_Factory(applicationProvider, exceptionLoggerProvider);
  }
}
