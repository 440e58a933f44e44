/*
 * Dagger factory that builds an XPromoStorageService from an application provider and an
 * exception-logger provider.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoStorageService_Factory implements Factory<XPromoStorageService> {
  private final Provider<WFApplication> applicationProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public XPromoStorageService_Factory(Provider<WFApplication> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise null providers are
    // stored without a check.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public XPromoStorageService get() {  
    // Fetches both dependencies and creates a new service on every call, so any scoping has to
    // happen outside this factory.
    return new XPromoStorageService(applicationProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<XPromoStorageService> create(Provider<WFApplication> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new XPromoStorageService_Factory(applicationProvider, exceptionLoggerProvider);
  }
}
