/*
 * Creates W3OffersCarouselPresenter objects for a given package id. On each create call it pulls
 * the offers config, the navigator and the offers manager from their providers.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.StoreNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3OffersCarouselPresenterFactory {
  private final Provider<OffersEOSConfig> offersEOSConfigProvider;

  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<W3OffersManager> w3OffersManagerProvider;

  @Inject
  public W3OffersCarouselPresenterFactory(
      Provider<OffersEOSConfig> offersEOSConfigProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<W3OffersManager> w3OffersManagerProvider) {
    this.offersEOSConfigProvider = offersEOSConfigProvider;
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.w3OffersManagerProvider = w3OffersManagerProvider;
  }

  /**
   * Providers are resolved on every call. Each new presenter also sets the navigator's tab and
   * looks up its package in its constructor.
   */
  public W3OffersCarouselPresenter create(String packageId) {
    return new W3OffersCarouselPresenter(
        offersEOSConfigProvider.get(),
        storeNavigatorProvider.get(),
        w3OffersManagerProvider.get(),
        packageId);
  }
}
