/*
 * Dagger factory that supplies BundleStoreItemPresenterFactory instances from five providers: the
 * purchase flow navigator, the taxonomy helper, the bonus tag config, the bundle view holder class
 * and the exception logger. It passes the providers themselves, not resolved values, to each new
 * presenter factory. The per-bundle arguments, the package and the viewing user, are supplied
 * later when a presenter is built.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleStoreItemPresenterFactory_Factory implements Factory<BundleStoreItemPresenterFactory> {
  private final Provider<IAPPurchaseFlowNavigator> navigatorProvider;
  private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<BonusTagEOSConfig> configProvider;
  private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public BundleStoreItemPresenterFactory_Factory(Provider<IAPPurchaseFlowNavigator> navigatorProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider, Provider<BonusTagEOSConfig> configProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.configProvider = configProvider;
    this.viewHolderClassProvider = viewHolderClassProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public BundleStoreItemPresenterFactory get() {
    // A new presenter factory is built on every call, and no instance is cached here.
    return new BundleStoreItemPresenterFactory(navigatorProvider, taxonomyHelperProvider,
        configProvider, viewHolderClassProvider, exceptionLoggerProvider);
  }

  /**
   * Static entry point equivalent to the constructor, taking the same five providers in the same
   * order and returning the instance typed as a Factory.
   */
  public static Factory<BundleStoreItemPresenterFactory> create(
      Provider<IAPPurchaseFlowNavigator> navigatorProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
      Provider<BonusTagEOSConfig> configProvider,
      Provider<Class<? extends ViewHolder>> viewHolderClassProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new BundleStoreItemPresenterFactory_Factory(navigatorProvider, taxonomyHelperProvider,
        configProvider, viewHolderClassProvider, exceptionLoggerProvider);
  }
}
