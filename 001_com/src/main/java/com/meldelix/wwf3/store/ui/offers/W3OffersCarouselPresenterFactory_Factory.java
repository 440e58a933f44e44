/*
 * A Dagger Factory for W3OffersCarouselPresenterFactory. get passes the providers themselves
 * rather than their values, because the target keeps them and resolves them only when it builds a
 * presenter.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.StoreNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3OffersCarouselPresenterFactory_Factory
    implements Factory<W3OffersCarouselPresenterFactory> {
  private final Provider<OffersEOSConfig> offersEOSConfigProvider;

  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<W3OffersManager> w3OffersManagerProvider;

  public W3OffersCarouselPresenterFactory_Factory(
      Provider<OffersEOSConfig> offersEOSConfigProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<W3OffersManager> w3OffersManagerProvider) {
    this.offersEOSConfigProvider = offersEOSConfigProvider;
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.w3OffersManagerProvider = w3OffersManagerProvider;
  }

  /**
   * No provider is called here. Each get returns a new factory that shares the same three
   * providers.
   */
  @Override
  public W3OffersCarouselPresenterFactory get() {
    return new W3OffersCarouselPresenterFactory(
        offersEOSConfigProvider, storeNavigatorProvider, w3OffersManagerProvider);
  }

  /**
   * A static entry point that wraps the providers without resolving any of them.
   */
  public static Factory<W3OffersCarouselPresenterFactory> create(
      Provider<OffersEOSConfig> offersEOSConfigProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<W3OffersManager> w3OffersManagerProvider) {
    return new W3OffersCarouselPresenterFactory_Factory(offersEOSConfigProvider,
        storeNavigatorProvider, w3OffersManagerProvider);
  }
}
