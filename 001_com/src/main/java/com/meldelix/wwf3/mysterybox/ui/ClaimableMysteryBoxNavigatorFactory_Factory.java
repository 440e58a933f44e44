/*
 * Builds ClaimableMysteryBoxNavigatorFactory instances for Dagger from six dependency providers
 * that this factory holds. Unlike the navigator's own factory, get() hands over the Provider
 * objects themselves rather than resolved values. The built factory therefore decides when, and
 * how often, each manager or config is fetched. The constructor and the static create method are
 * two ways to build this factory, and neither calls any provider.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimableMysteryBoxNavigatorFactory_Factory implements Factory<ClaimableMysteryBoxNavigatorFactory> {
  /**
   * Each provider field is passed unchanged to every built object and is never dereferenced here,
   * so a null passed in would surface only when the built object uses it.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  public ClaimableMysteryBoxNavigatorFactory_Factory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.mysteryBoxCarouselManagerProvider = mysteryBoxCarouselManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
  }

  @Override
  public ClaimableMysteryBoxNavigatorFactory get() {
    // Creates a fresh navigator factory on every call and caches nothing, so any sharing of
    // instances has to come from how this factory itself is scoped.
    return new ClaimableMysteryBoxNavigatorFactory(
        mysteryBoxManagerProvider,
        mysteryBoxCarouselManagerProvider,
        economyEOSConfigProvider,
        connectivityManagerProvider,
        popupManagerProvider,
        customTileEOSConfigProvider);
  }

  /**
   * Static alternative to the constructor, typed as the Factory interface so that callers depend
   * only on that interface.
   */
  public static Factory<ClaimableMysteryBoxNavigatorFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    return new ClaimableMysteryBoxNavigatorFactory_Factory(mysteryBoxManagerProvider, mysteryBoxCarouselManagerProvider, economyEOSConfigProvider, connectivityManagerProvider, popupManagerProvider, customTileEOSConfigProvider);
  }
}
