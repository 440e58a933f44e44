/*
 * Creates WeeklyChallengeManager instances for Dagger. It holds one Provider per constructor
 * parameter, in the constructor's order, and every get() pulls a value from each provider and
 * builds a new manager; the factory keeps no manager of its own. create() is a static shorthand
 * for the constructor.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.weeklychallenge.ui.IWeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeManager_Factory implements Factory<WeeklyChallengeManager> {
  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  private final Provider<IWeeklyChallengeDialogPresenterFactory> dialogPresenterFactoryProvider;

  private final Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider;

  private final Provider<Boolean> shouldShowAdsProvider;

  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public WeeklyChallengeManager_Factory(
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<IWeeklyChallengeDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.challengeManagerProvider = challengeManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.dialogPresenterFactoryProvider = dialogPresenterFactoryProvider;
    this.weeklyChallengeConfigProvider = weeklyChallengeConfigProvider;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public WeeklyChallengeManager get() {
    // Each call resolves all nine providers anew and runs the manager constructor, which registers
    // with the event bus, so every call yields a separately registered manager.
    return new WeeklyChallengeManager(
        challengeManagerProvider.get(),
        eventBusProvider.get(),
        economyConfigProvider.get(),
        badgeConfigProvider.get(),
        dialogPresenterFactoryProvider.get(),
        weeklyChallengeConfigProvider.get(),
        shouldShowAdsProvider.get(),
        goalPresenterFactoryProvider.get(),
        popupManagerProvider.get());
  }

  public static Factory<WeeklyChallengeManager> create(
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<IWeeklyChallengeDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    // Same result as calling the constructor directly.
    return new WeeklyChallengeManager_Factory(challengeManagerProvider, eventBusProvider, economyConfigProvider, badgeConfigProvider, dialogPresenterFactoryProvider, weeklyChallengeConfigProvider, shouldShowAdsProvider, goalPresenterFactoryProvider, popupManagerProvider);
  }
}
