/*
 * Creates bundle store item presenters by combining injected services with the package and user
 * passed to each call. It holds providers rather than instances, so the four services are fetched
 * from them every time create runs.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3BundleStoreItemPresenterFactory {
  private final Provider<W3IAPPurchaseFlowNavigator> navigatorProvider;

  private final Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<BonusTagEOSConfig> configProvider;

  private final Provider<ExceptionLogger> loggerProvider;

  @Inject
  public W3BundleStoreItemPresenterFactory(
      Provider<W3IAPPurchaseFlowNavigator> navigatorProvider,
      Provider<CurrencyTaxonomyHelper> taxonomyHelperProvider,
      Provider<BonusTagEOSConfig> configProvider,
      Provider<ExceptionLogger> loggerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call asks every provider for a value. Whether that yields a new or a shared object
   * depends on how the providers are bound.
   */
  public final W3BundleStoreItemPresenter create(Package productPackage, User currentUser) {
    return new W3BundleStoreItemPresenter(
        navigatorProvider.get(),
        taxonomyHelperProvider.get(),
        configProvider.get(),
        loggerProvider.get(),
        productPackage,
        currentUser);
  }
}
