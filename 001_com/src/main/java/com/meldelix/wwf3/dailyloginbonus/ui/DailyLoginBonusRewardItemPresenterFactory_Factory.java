/*
 * Supplies DailyLoginBonusRewardItemPresenterFactory instances to Dagger. It holds providers for
 * the six injected presenter dependencies and passes them on unresolved, so each get call builds a
 * new presenter factory without obtaining any dependency itself. The per-day data is not among
 * them, because the presenter takes it as a create argument.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.StartDailyLoginBonusFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusRewardItemPresenterFactory_Factory implements Factory<DailyLoginBonusRewardItemPresenterFactory> {
  private final Provider<DailyLoginBonusManager> bonusManagerProvider;

  private final Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  /**
   * Only stores the providers; nothing is resolved at construction.
   */
  public DailyLoginBonusRewardItemPresenterFactory_Factory(Provider<DailyLoginBonusManager> bonusManagerProvider, Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<EconomyManager> economyManagerProvider, Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider, Provider<Words2InstallTracker> installTrackerProvider) {
    this.bonusManagerProvider = bonusManagerProvider;
    this.startFlowUseCaseProvider = startFlowUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.installTrackerProvider = installTrackerProvider;
  }

  @Override
  public DailyLoginBonusRewardItemPresenterFactory get() {
    // The providers are passed as they are, with no get call, so resolving them is left to the
    // presenter factory.
    return new DailyLoginBonusRewardItemPresenterFactory(bonusManagerProvider, startFlowUseCaseProvider, imageLoaderProvider, economyManagerProvider, taxonomyHelperProvider, installTrackerProvider);
  }

  /**
   * Static entry that wraps the same six providers, in constructor order, in a new instance.
   */
  public static Factory<DailyLoginBonusRewardItemPresenterFactory> create(Provider<DailyLoginBonusManager> bonusManagerProvider, Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<EconomyManager> economyManagerProvider, Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider, Provider<Words2InstallTracker> installTrackerProvider) {
    return new DailyLoginBonusRewardItemPresenterFactory_Factory(bonusManagerProvider, startFlowUseCaseProvider, imageLoaderProvider, economyManagerProvider, taxonomyHelperProvider, installTrackerProvider);
  }
}
