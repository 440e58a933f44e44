/*
 * Dagger factory that produces W3WeeklyChallengeDialogPresenterFactory, the AutoFactory builder
 * for W3WeeklyChallengeDialogPresenter, which is declared to implement
 * IWeeklyChallengeDialogPresenterFactory. It keeps one provider for each injected presenter
 * dependency, eleven in all, and get() passes those providers on unresolved. The taxonomy,
 * rewardsEnabled and secondaryEnabled values have no provider here, because they are supplied per
 * dialog when a presenter is built.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WeeklyChallengeDialogPresenterFactory_Factory implements Factory<W3WeeklyChallengeDialogPresenterFactory> {
  /**
   * Field order follows the presenter constructor's injected parameters, trackHelper first and
   * popupManager last. It does not follow the order of the base presenter's super call, which
   * places badgeEosConfig earlier.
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

  /**
   * The constructor only stores the eleven providers. Each has a distinct type, so an argument
   * given in the wrong order fails to compile instead of silently wiring the wrong dependency.
   */
  public W3WeeklyChallengeDialogPresenterFactory_Factory(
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
    this.trackHelperProvider = trackHelperProvider;
    this.badgeCaseNavigatorFactoryProvider = badgeCaseNavigatorFactoryProvider;
    this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.economyEosConfigProvider = economyEosConfigProvider;
    this.badgeEosConfigProvider = badgeEosConfigProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public final W3WeeklyChallengeDialogPresenterFactory get() {
    // A new builder is made on every call with the same eleven provider objects. No provider's
    // get() is invoked here, so this call resolves no dependency.
    return new W3WeeklyChallengeDialogPresenterFactory(trackHelperProvider, badgeCaseNavigatorFactoryProvider, settingsNavigatorFactoryProvider, weeklyChallengeManagerProvider, goalPresenterFactoryProvider, userCenterProvider, economyManagerProvider, economyEosConfigProvider, badgeEosConfigProvider, rewardTypeUseCaseProvider, popupManagerProvider);
  }

  /**
   * Static entry point that takes the same eleven providers in the same order as the constructor
   * and behaves like calling it.
   */
  public static Factory<W3WeeklyChallengeDialogPresenterFactory> create(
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
    return new W3WeeklyChallengeDialogPresenterFactory_Factory(trackHelperProvider, badgeCaseNavigatorFactoryProvider, settingsNavigatorFactoryProvider, weeklyChallengeManagerProvider, goalPresenterFactoryProvider, userCenterProvider, economyManagerProvider, economyEosConfigProvider, badgeEosConfigProvider, rewardTypeUseCaseProvider, popupManagerProvider);
  }
}
