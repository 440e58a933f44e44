/*
 * A Dagger Factory that builds W3OffersCarouselPresenter directly, taking the package id from a
 * String provider instead of from a caller. get resolves all four providers and runs the presenter
 * constructor on every call. That includes the constructor's change to the navigator's tab context
 * and its package lookup.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.StoreNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3OffersCarouselPresenter_Factory
    implements Factory<W3OffersCarouselPresenter> {
  private final Provider<OffersEOSConfig> offersEOSConfigProvider;

  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<W3OffersManager> w3OffersManagerProvider;

  /**
   * Supplies the package id. The presenter's getTimeLeft calls isEmpty on it, so this provider
   * must yield a non-null string.
   */
  private final Provider<String> packageIdProvider;

  public W3OffersCarouselPresenter_Factory(
      Provider<OffersEOSConfig> offersEOSConfigProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<W3OffersManager> w3OffersManagerProvider,
      Provider<String> packageIdProvider) {
    this.offersEOSConfigProvider = offersEOSConfigProvider;
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.w3OffersManagerProvider = w3OffersManagerProvider;
    this.packageIdProvider = packageIdProvider;
  }

  @Override
  public W3OffersCarouselPresenter get() {
    return new W3OffersCarouselPresenter(
        offersEOSConfigProvider.get(),
        storeNavigatorProvider.get(),
        w3OffersManagerProvider.get(),
        packageIdProvider.get());
  }

  public static Factory<W3OffersCarouselPresenter> create(
      Provider<OffersEOSConfig> offersEOSConfigProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<W3OffersManager> w3OffersManagerProvider,
      Provider<String> packageIdProvider) {
    return new W3OffersCarouselPresenter_Factory(offersEOSConfigProvider, storeNavigatorProvider,
        w3OffersManagerProvider, packageIdProvider);
  }

  /**
   * Builds a presenter from ready-made values without going through the providers. The
   * constructor's navigator setup and package lookup still run.
   */
  public static W3OffersCarouselPresenter newW3OffersCarouselPresenter(
      OffersEOSConfig offersEOSConfig, StoreNavigator storeNavigator,
      W3OffersManager w3OffersManager, String packageId) {
    return new W3OffersCarouselPresenter(offersEOSConfig, storeNavigator, w3OffersManager,
        packageId);
  }
}
