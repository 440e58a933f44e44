package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link OpenMysteryBoxNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class OpenMysteryBoxNavigatorFactory {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  /**
   * MysteryBoxCarouselManager is a singleton, so every navigator built here shares one opening
   * flag.
   */
  private final Provider<MysteryBoxCarouselManager> carouselManagerProvider;

  @Inject
  public OpenMysteryBoxNavigatorFactory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxCarouselManager> carouselManagerProvider) {
    // Indexes run 1 to 5 in constructor order. A null provider fails when this factory is built.
    this.mysteryBoxManagerProvider = checkNotNull(mysteryBoxManagerProvider, 1);
    this.popupManagerProvider = checkNotNull(popupManagerProvider, 2);
    this.economyEOSConfigProvider = checkNotNull(economyEOSConfigProvider, 3);
    this.connectivityManagerProvider = checkNotNull(connectivityManagerProvider, 4);
    this.carouselManagerProvider = checkNotNull(carouselManagerProvider, 5);
  }

  /**
   * A new navigator per call, bound to the given activity. The activity is index 1 and the
   * providers are 2 to 6, so provider numbers are shifted by one from the constructor's.
   */
  public OpenMysteryBoxNavigator create(Words2UXBaseActivity activity) {
    return new OpenMysteryBoxNavigator(checkNotNull(activity, 1),
        checkNotNull(mysteryBoxManagerProvider.get(), 2),
        checkNotNull(popupManagerProvider.get(), 3),
        checkNotNull(economyEOSConfigProvider.get(), 4),
        checkNotNull(connectivityManagerProvider.get(), 5),
        checkNotNull(carouselManagerProvider.get(), 6));
  }

  /**
   * Throws with the index instead of passing null on, and returns its argument for inline use.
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
