package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3OffersStoreItemPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3OffersStoreItemPresenterFactory {
  /**
   * Providers are kept instead of instances, so every create() call fetches each dependency again
   * through get().
   */
  private final Provider<W3IAPPurchaseFlowNavigator> iapPurchaseFlowNavigatorProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  private final Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;
  private final Provider<OffersEOSConfig> offersEosConfigProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;

  @Inject
  public W3OffersStoreItemPresenterFactory(
      Provider<W3IAPPurchaseFlowNavigator> iapPurchaseFlowNavigatorProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider,
      Provider<OffersEOSConfig> offersEosConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider) {
    // The index is the constructor parameter's position, 1 to 7, so a null provider fails here
    // rather than at the first create().
    this.iapPurchaseFlowNavigatorProvider = checkNotNull(iapPurchaseFlowNavigatorProvider, 1);
    this.currencyTaxonomyHelperProvider = checkNotNull(currencyTaxonomyHelperProvider, 2);
    this.bonusTagEOSConfigProvider = checkNotNull(bonusTagEOSConfigProvider, 3);
    this.offersEosConfigProvider = checkNotNull(offersEosConfigProvider, 4);
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 5);
    this.imageLoaderManagerProvider = checkNotNull(imageLoaderManagerProvider, 6);
    this.soloSeriesRequestProviderProvider = checkNotNull(soloSeriesRequestProviderProvider, 7);
  }

  /**
   * Each call builds a new presenter. A provider that yields null, or a null bundle or user,
   * throws NullPointerException with that argument's index. The seven provided values take 1 to 7
   * and the caller's bundle and user take 8 and 9, in the presenter constructor's order.
   */
  public W3OffersStoreItemPresenter create(com.meldelix.words2.economy.domain.Package bundle, User user) {
    return new W3OffersStoreItemPresenter(checkNotNull(iapPurchaseFlowNavigatorProvider.get(), 1),
        checkNotNull(currencyTaxonomyHelperProvider.get(), 2),
        checkNotNull(bonusTagEOSConfigProvider.get(), 3),
        checkNotNull(offersEosConfigProvider.get(), 4),
        checkNotNull(exceptionLoggerProvider.get(), 5),
        checkNotNull(imageLoaderManagerProvider.get(), 6),
        checkNotNull(soloSeriesRequestProviderProvider.get(), 7),
        checkNotNull(bundle, 8),
        checkNotNull(user, 9));
  }

  /**
   * Hands the reference back unchanged so it can be used inline; the index only feeds the message.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
