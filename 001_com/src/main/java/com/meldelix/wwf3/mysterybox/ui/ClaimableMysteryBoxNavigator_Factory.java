/*
 * Supplies ClaimableMysteryBoxNavigator objects to Dagger, combining an activity with the mystery
 * box, carousel, economy, connectivity, popup and custom tile dependencies. The constructor only
 * stores seven providers. All the work happens in get(), which asks each provider for its value at
 * that moment and passes the results straight into the navigator constructor. Because the activity
 * is resolved on each call, a navigator is bound to whatever activity the activity provider
 * returns when it is built.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimableMysteryBoxNavigator_Factory implements Factory<ClaimableMysteryBoxNavigator> {
  /**
   * Source of the activity the navigator works with, and the only dependency that
   * ClaimableMysteryBoxNavigatorFactory_Factory does not also take.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  public ClaimableMysteryBoxNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    this.activityProvider = activityProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.mysteryBoxCarouselManagerProvider = mysteryBoxCarouselManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
  }

  @Override
  public ClaimableMysteryBoxNavigator get() {
    // Calls get() on all seven providers in argument order on each call. Whether the same manager
    // instances come back depends on how those providers are scoped, and a provider that throws
    // aborts construction before any navigator exists.
    return new ClaimableMysteryBoxNavigator(
        activityProvider.get(),
        mysteryBoxManagerProvider.get(),
        mysteryBoxCarouselManagerProvider.get(),
        economyEOSConfigProvider.get(),
        connectivityManagerProvider.get(),
        popupManagerProvider.get(),
        customTileEOSConfigProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the Factory interface type.
   */
  public static Factory<ClaimableMysteryBoxNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    return new ClaimableMysteryBoxNavigator_Factory(activityProvider, mysteryBoxManagerProvider, mysteryBoxCarouselManagerProvider, economyEOSConfigProvider, connectivityManagerProvider, popupManagerProvider, customTileEOSConfigProvider);
  }
}
