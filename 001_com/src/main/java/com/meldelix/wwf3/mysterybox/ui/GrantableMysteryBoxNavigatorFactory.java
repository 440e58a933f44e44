package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link GrantableMysteryBoxNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class GrantableMysteryBoxNavigatorFactory {
  /**
   * Providers are stored, not instances, so each create resolves every dependency anew. That
   * includes both flow-finished use cases.
   */
  private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;
  private final Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;
  /**
   * A factory rather than a navigator, because an OpenMysteryBoxNavigator needs an activity to be
   * created.
   */
  private final Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider;
  private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  @Inject
  public GrantableMysteryBoxNavigatorFactory(
      Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider) {
    // Indexes run 1 to 7 in constructor order. A null provider fails at injection, not at create.
    this.dailyDripFlowFinishedUseCaseProvider = checkNotNull(dailyDripFlowFinishedUseCaseProvider, 1);
    this.dailyLoginBonusFlowFinishedUseCaseProvider = checkNotNull(dailyLoginBonusFlowFinishedUseCaseProvider, 2);
    this.mysteryBoxManagerProvider = checkNotNull(mysteryBoxManagerProvider, 3);
    this.economyEOSConfigProvider = checkNotNull(economyEOSConfigProvider, 4);
    this.customTileEOSConfigProvider = checkNotNull(customTileEOSConfigProvider, 5);
    this.openMysteryBoxNavigatorFactoryProvider = checkNotNull(openMysteryBoxNavigatorFactoryProvider, 6);
    this.words2ConnectivityManagerProvider = checkNotNull(words2ConnectivityManagerProvider, 7);
  }

  /**
   * A new navigator per call, for the given activity. The activity is index 1 and the seven
   * dependencies are 2 to 8, so the numbers here are one higher than the constructor's for the
   * same provider.
   */
  public GrantableMysteryBoxNavigator create(Words2UXBaseActivity activity) {
    return new GrantableMysteryBoxNavigator(checkNotNull(activity, 1),
        checkNotNull(dailyDripFlowFinishedUseCaseProvider.get(), 2),
        checkNotNull(dailyLoginBonusFlowFinishedUseCaseProvider.get(), 3),
        checkNotNull(mysteryBoxManagerProvider.get(), 4),
        checkNotNull(economyEOSConfigProvider.get(), 5),
        checkNotNull(customTileEOSConfigProvider.get(), 6),
        checkNotNull(openMysteryBoxNavigatorFactoryProvider.get(), 7),
        checkNotNull(words2ConnectivityManagerProvider.get(), 8));
  }

  /**
   * Throws with the argument index instead of letting null reach the navigator. It returns its
   * argument so it can be used inline.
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
