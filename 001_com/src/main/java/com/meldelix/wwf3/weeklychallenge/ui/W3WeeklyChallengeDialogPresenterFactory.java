package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.ui.IWeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3WeeklyChallengeDialogPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3WeeklyChallengeDialogPresenterFactory implements IWeeklyChallengeDialogPresenterFactory {
  /**
   * Eleven providers, in constructor order. Their values are fetched anew on each create().
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider;
  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;
  private final Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider;
  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<EconomyEOSConfig> economyEosConfigProvider;
  private final Provider<W2BadgeEOSConfig> badgeEosConfigProvider;
  private final Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;
  private final Provider<PopupManager> popupManagerProvider;

  @Inject
  public W3WeeklyChallengeDialogPresenterFactory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyEosConfigProvider,
      Provider<W2BadgeEOSConfig> badgeEosConfigProvider,
      Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<PopupManager> popupManagerProvider) {
    // A null provider fails at construction, reported with its parameter position 1 to 11.
    this.trackHelperProvider = checkNotNull(trackHelperProvider, 1);
    this.badgeCaseNavigatorFactoryProvider = checkNotNull(badgeCaseNavigatorFactoryProvider, 2);
    this.settingsNavigatorFactoryProvider = checkNotNull(settingsNavigatorFactoryProvider, 3);
    this.weeklyChallengeManagerProvider = checkNotNull(weeklyChallengeManagerProvider, 4);
    this.goalPresenterFactoryProvider = checkNotNull(goalPresenterFactoryProvider, 5);
    this.userCenterProvider = checkNotNull(userCenterProvider, 6);
    this.economyManagerProvider = checkNotNull(economyManagerProvider, 7);
    this.economyEosConfigProvider = checkNotNull(economyEosConfigProvider, 8);
    this.badgeEosConfigProvider = checkNotNull(badgeEosConfigProvider, 9);
    this.rewardTypeUseCaseProvider = checkNotNull(rewardTypeUseCaseProvider, 10);
    this.popupManagerProvider = checkNotNull(popupManagerProvider, 11);
  }

  /**
   * rewardsEnabled and secondaryEnabled hold positions 2 and 3 but are not checked, because
   * primitives cannot be null. The provided values therefore start at index 4 and run to 14,
   * matching their positions in the presenter constructor.
   */
  public W3WeeklyChallengeDialogPresenter create(WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy, boolean rewardsEnabled, boolean secondaryEnabled) {
    return new W3WeeklyChallengeDialogPresenter(checkNotNull(taxonomy, 1),
        rewardsEnabled,
        secondaryEnabled,
        checkNotNull(trackHelperProvider.get(), 4),
        checkNotNull(badgeCaseNavigatorFactoryProvider.get(), 5),
        checkNotNull(settingsNavigatorFactoryProvider.get(), 6),
        checkNotNull(weeklyChallengeManagerProvider.get(), 7),
        checkNotNull(goalPresenterFactoryProvider.get(), 8),
        checkNotNull(userCenterProvider.get(), 9),
        checkNotNull(economyManagerProvider.get(), 10),
        checkNotNull(economyEosConfigProvider.get(), 11),
        checkNotNull(badgeEosConfigProvider.get(), 12),
        checkNotNull(rewardTypeUseCaseProvider.get(), 13),
        checkNotNull(popupManagerProvider.get(), 14));
  }

  /**
   * Lets code written against IWeeklyChallengeDialogPresenterFactory obtain this presenter. The
   * interface's second and third booleans become create()'s rewardsEnabled and secondaryEnabled,
   * in that order. Both are plain booleans, so swapping them would still compile.
   */
  @Override
  public WeeklyChallengeDialogPresenter createTypedInstance(WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy, boolean shouldUpdateConfig, boolean showShareDialog) {
    return create(taxonomy, shouldUpdateConfig, showShareDialog);
  }

  /**
   * Returns the reference unchanged so it can wrap arguments inline; the index only goes into the
   * message.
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
