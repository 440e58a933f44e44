/*
 * Supplies DailyLoginBonusRewardItemPresenter instances directly through Dagger. Here the day data
 * comes from a provider rather than a create argument. Each get call resolves all seven providers
 * and runs the presenter constructor, which computes the day's state, flags and animation window
 * from the managers at that moment. create wraps the providers in a new factory.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarDayData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.StartDailyLoginBonusFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusRewardItemPresenter_Factory implements Factory<DailyLoginBonusRewardItemPresenter> {
  /**
   * The day data this provider returns decides which day the built presenter represents.
   */
  private final Provider<DailyLoginBonusCalendarDayData> dayDataProvider;

  private final Provider<DailyLoginBonusManager> bonusManagerProvider;

  private final Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  /**
   * The providers are only stored; none of them is called until get.
   */
  public DailyLoginBonusRewardItemPresenter_Factory(Provider<DailyLoginBonusCalendarDayData> dayDataProvider, Provider<DailyLoginBonusManager> bonusManagerProvider, Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<EconomyManager> economyManagerProvider, Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider, Provider<Words2InstallTracker> installTrackerProvider) {
    this.dayDataProvider = dayDataProvider;
    this.bonusManagerProvider = bonusManagerProvider;
    this.startFlowUseCaseProvider = startFlowUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.installTrackerProvider = installTrackerProvider;
  }

  @Override
  public DailyLoginBonusRewardItemPresenter get() {
    // The providers are called in the constructor's parameter order, day data first. Every call
    // yields a new presenter whose state reflects the managers at that time, so two calls can give
    // different states if the collection status changed in between.
    return new DailyLoginBonusRewardItemPresenter(dayDataProvider.get(), bonusManagerProvider.get(), startFlowUseCaseProvider.get(), imageLoaderProvider.get(), economyManagerProvider.get(), taxonomyHelperProvider.get(), installTrackerProvider.get());
  }

  /**
   * Static entry equivalent to the constructor, taking the seven providers in the same order.
   */
  public static Factory<DailyLoginBonusRewardItemPresenter> create(Provider<DailyLoginBonusCalendarDayData> dayDataProvider, Provider<DailyLoginBonusManager> bonusManagerProvider, Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<EconomyManager> economyManagerProvider, Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider, Provider<Words2InstallTracker> installTrackerProvider) {
    return new DailyLoginBonusRewardItemPresenter_Factory(dayDataProvider, bonusManagerProvider, startFlowUseCaseProvider, imageLoaderProvider, economyManagerProvider, taxonomyHelperProvider, installTrackerProvider);
  }
}
