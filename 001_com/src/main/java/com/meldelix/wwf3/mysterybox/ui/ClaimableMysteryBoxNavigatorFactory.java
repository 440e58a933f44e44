package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link ClaimableMysteryBoxNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class ClaimableMysteryBoxNavigatorFactory {
  /**
   * Each create call gets a fresh get() from every provider. A dependency is therefore shared
   * between navigators only if its binding is scoped.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider;
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  @Inject
  public ClaimableMysteryBoxNavigatorFactory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    // Indexes run 1 to 6 in constructor order. A null provider fails here, when the factory is
    // injected.
    this.mysteryBoxManagerProvider = checkNotNull(mysteryBoxManagerProvider, 1);
    this.mysteryBoxCarouselManagerProvider = checkNotNull(mysteryBoxCarouselManagerProvider, 2);
    this.economyEOSConfigProvider = checkNotNull(economyEOSConfigProvider, 3);
    this.connectivityManagerProvider = checkNotNull(connectivityManagerProvider, 4);
    this.popupManagerProvider = checkNotNull(popupManagerProvider, 5);
    this.customTileEOSConfigProvider = checkNotNull(customTileEOSConfigProvider, 6);
  }

  /**
   * Returns a new navigator on every call, tied to the given activity. Its message index 1 is the
   * activity; indexes 2 to 7 are the provided dependencies, in the order the navigator's
   * constructor takes them.
   */
  public ClaimableMysteryBoxNavigator create(Words2UXBaseActivity activity) {
    return new ClaimableMysteryBoxNavigator(checkNotNull(activity, 1),
        checkNotNull(mysteryBoxManagerProvider.get(), 2),
        checkNotNull(mysteryBoxCarouselManagerProvider.get(), 3),
        checkNotNull(economyEOSConfigProvider.get(), 4),
        checkNotNull(connectivityManagerProvider.get(), 5),
        checkNotNull(popupManagerProvider.get(), 6),
        checkNotNull(customTileEOSConfigProvider.get(), 7));
  }

  /**
   * Throws NullPointerException with the index instead of handing null to the navigator. It
   * returns its argument unchanged so it can wrap each argument inline.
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
