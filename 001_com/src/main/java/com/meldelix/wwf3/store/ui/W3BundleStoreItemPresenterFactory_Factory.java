/*
 * Dagger factory that builds W3BundleStoreItemPresenterFactory from four providers. It passes the
 * providers themselves on, not their values, so the services are resolved only when a presenter is
 * created.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3BundleStoreItemPresenterFactory_Factory implements Factory<W3BundleStoreItemPresenterFactory>  {
  private final Provider<W3IAPPurchaseFlowNavigator> navigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<BonusTagEOSConfig> configProvider;

  private final Provider<ExceptionLogger> loggerProvider;

  public W3BundleStoreItemPresenterFactory_Factory(
      Provider<W3IAPPurchaseFlowNavigator> navigatorProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
      Provider<BonusTagEOSConfig> configProvider,
      Provider<ExceptionLogger> loggerProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final W3BundleStoreItemPresenterFactory get() {  
    // Builds a new presenter factory on every call; nothing is cached here.
    return new W3BundleStoreItemPresenterFactory(navigatorProvider, taxonomyHelperProvider, configProvider, loggerProvider);
  }

  public static Factory<W3BundleStoreItemPresenterFactory> create(
      Provider<W3IAPPurchaseFlowNavigator> navigatorProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
      Provider<BonusTagEOSConfig> configProvider,
      Provider<ExceptionLogger> loggerProvider) {  
    // Static shortcut that wraps the constructor.
    return new W3BundleStoreItemPresenterFactory_Factory(navigatorProvider, taxonomyHelperProvider, configProvider, loggerProvider);  }
}
