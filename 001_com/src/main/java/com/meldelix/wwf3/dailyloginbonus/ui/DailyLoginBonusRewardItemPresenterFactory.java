package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarDayData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.StartDailyLoginBonusFlowUseCase;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link DailyLoginBonusRewardItemPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class DailyLoginBonusRewardItemPresenterFactory {
  private final Provider<DailyLoginBonusManager> bonusManagerProvider;
  private final Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider;
  private final Provider<ImageLoaderManager> imageLoaderProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<Words2InstallTracker> installTrackerProvider;

  @Inject
  public DailyLoginBonusRewardItemPresenterFactory(
      Provider<DailyLoginBonusManager> bonusManagerProvider,
      Provider<StartDailyLoginBonusFlowUseCase> startFlowUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2InstallTracker> installTrackerProvider) {
    // In the constructor these checks number the providers 1 to 6.
    this.bonusManagerProvider = checkNotNull(bonusManagerProvider, 1);
    this.startFlowUseCaseProvider = checkNotNull(startFlowUseCaseProvider, 2);
    this.imageLoaderProvider = checkNotNull(imageLoaderProvider, 3);
    this.economyManagerProvider = checkNotNull(economyManagerProvider, 4);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 5);
    this.installTrackerProvider = checkNotNull(installTrackerProvider, 6);
  }

  public DailyLoginBonusRewardItemPresenter create(DailyLoginBonusCalendarDayData dayData) {
    // In create() the caller's dayData takes index 1, so each provider's value is one higher than
    // its constructor index. For example, index 4 here is imageLoaderProvider's value, but index 4
    // in the constructor is economyManagerProvider.
    return new DailyLoginBonusRewardItemPresenter(checkNotNull(dayData, 1),
        checkNotNull(bonusManagerProvider.get(), 2),
        checkNotNull(startFlowUseCaseProvider.get(), 3),
        checkNotNull(imageLoaderProvider.get(), 4),
        checkNotNull(economyManagerProvider.get(), 5),
        checkNotNull(taxonomyHelperProvider.get(), 6),
        checkNotNull(installTrackerProvider.get(), 7));
  }

  /**
   * Same contract as in the other factory: returns the reference, or throws NullPointerException
   * with the argument index.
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
