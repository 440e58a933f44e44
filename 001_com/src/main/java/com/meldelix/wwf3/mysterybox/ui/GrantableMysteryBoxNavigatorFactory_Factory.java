/*
 * Dagger Factory that produces GrantableMysteryBoxNavigatorFactory objects from seven providers.
 * The providers are captured once, either through the constructor or the static create method.
 * Each get() call passes the Provider objects themselves, not values resolved from them, into a
 * new GrantableMysteryBoxNavigatorFactory, so this class never calls get() on any of them. Nothing
 * is cached, and two get() calls return two distinct objects that share the same providers.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrantableMysteryBoxNavigatorFactory_Factory
    implements Factory<GrantableMysteryBoxNavigatorFactory> {
  /**
   * All seven provider fields have distinct generic types, so if their order ever drifted from the
   * target constructor's parameter order, compilation would fail rather than silently swap
   * dependencies.
   */
  private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;

  private final Provider<DailyLoginBonusFlowFinishedUseCase>
      dailyLoginBonusFlowFinishedUseCaseProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  private final Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider;

  private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  public GrantableMysteryBoxNavigatorFactory_Factory(
      Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider) {
    // Providers are stored as given, with no null checks here.
    this.dailyDripFlowFinishedUseCaseProvider = dailyDripFlowFinishedUseCaseProvider;
    this.dailyLoginBonusFlowFinishedUseCaseProvider = dailyLoginBonusFlowFinishedUseCaseProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.openMysteryBoxNavigatorFactoryProvider = openMysteryBoxNavigatorFactoryProvider;
    this.words2ConnectivityManagerProvider = words2ConnectivityManagerProvider;
  }

  /**
   * Builds a fresh navigator factory on every call and hands over the stored providers in
   * constructor order.
   */
  @Override
  public final GrantableMysteryBoxNavigatorFactory get() {
    return new GrantableMysteryBoxNavigatorFactory(
        dailyDripFlowFinishedUseCaseProvider,
        dailyLoginBonusFlowFinishedUseCaseProvider,
        mysteryBoxManagerProvider,
        economyEOSConfigProvider,
        customTileEOSConfigProvider,
        openMysteryBoxNavigatorFactoryProvider,
        words2ConnectivityManagerProvider);
  }

  /**
   * Static entry point equivalent to the constructor; the return type is the Factory interface, so
   * callers depend only on Factory<GrantableMysteryBoxNavigatorFactory>.
   */
  public static Factory<GrantableMysteryBoxNavigatorFactory> create(
      Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider) {
    return new GrantableMysteryBoxNavigatorFactory_Factory(
        dailyDripFlowFinishedUseCaseProvider,
        dailyLoginBonusFlowFinishedUseCaseProvider,
        mysteryBoxManagerProvider,
        economyEOSConfigProvider,
        customTileEOSConfigProvider,
        openMysteryBoxNavigatorFactoryProvider,
        words2ConnectivityManagerProvider);
  }
}
