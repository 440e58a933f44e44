/*
 * Builds the W3WeeklyChallengeManager for Dagger from fourteen providers. The constructor stores
 * every provider. get() calls each one and passes the values by position to the manager
 * constructor. The manager forwards the first eight values and the last one to its base class and
 * keeps the other five itself. Each get() constructs a new manager, and that constructor opens its
 * three stream subscriptions again.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeCompletionDialogPresenterFactory;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeDialogPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WeeklyChallengeManager_Factory implements Factory<W3WeeklyChallengeManager> {
  /**
   * Provider of the challenge manager, which is handed straight to the base class constructor.
   */
  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  /**
   * Provider of the W3 dialog presenter factory, which the manager passes to its base class as the
   * dialog factory.
   */
  private final Provider<W3WeeklyChallengeDialogPresenterFactory> dialogPresenterFactoryProvider;

  /**
   * Named challengeConfig here, but it fills the manager constructor parameter named config.
   */
  private final Provider<WeeklyChallengeEOSConfig> challengeConfigProvider;

  /**
   * Boxed Boolean provider. get() unboxes its value into the manager's should_show_ads boolean
   * parameter, so a null value would throw a NullPointerException.
   */
  private final Provider<Boolean> shouldShowAdsProvider;

  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;

  /**
   * Provider of the daily goals config, which the manager keeps for its drawer and game list gates
   * rather than passing it to the base class.
   */
  private final Provider<DailyGoalsEOSConfig> dailyGoalsConfigProvider;

  /**
   * Provider of the claimable manager whose received and claimed streams the manager subscribes to
   * in its constructor.
   */
  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider;

  /**
   * Provider of the completion dialog factory, used when a weekly challenge claimable is pending.
   */
  private final Provider<W3WeeklyChallengeCompletionDialogPresenterFactory> completionDialogPresenterFactoryProvider;

  /**
   * Provider of the repository whose challenge completed stream drives the inventory refresh.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  /**
   * Comes last here, but the manager forwards it to the base constructor together with the first
   * eight values.
   */
  private final Provider<PopupManager> popupManagerProvider;

  public W3WeeklyChallengeManager_Factory(
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<W3WeeklyChallengeDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<WeeklyChallengeEOSConfig> challengeConfigProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<DailyGoalsEOSConfig> dailyGoalsConfigProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider,
      Provider<W3WeeklyChallengeCompletionDialogPresenterFactory> completionDialogPresenterFactoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.challengeManagerProvider = challengeManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.dialogPresenterFactoryProvider = dialogPresenterFactoryProvider;
    this.challengeConfigProvider = challengeConfigProvider;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    this.dailyGoalsConfigProvider = dailyGoalsConfigProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.refreshInventoryItemsUseCaseProvider = refreshInventoryItemsUseCaseProvider;
    this.completionDialogPresenterFactoryProvider = completionDialogPresenterFactoryProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public final W3WeeklyChallengeManager get() {
    // Argument order must match the manager constructor exactly, from challenge manager through
    // popup manager.
    return new W3WeeklyChallengeManager(
        challengeManagerProvider.get(),
        eventBusProvider.get(),
        economyConfigProvider.get(),
        badgeConfigProvider.get(),
        dialogPresenterFactoryProvider.get(),
        challengeConfigProvider.get(),
        shouldShowAdsProvider.get(),
        goalPresenterFactoryProvider.get(),
        dailyGoalsConfigProvider.get(),
        claimableManagerProvider.get(),
        refreshInventoryItemsUseCaseProvider.get(),
        completionDialogPresenterFactoryProvider.get(),
        challengeRepositoryProvider.get(),
        popupManagerProvider.get());
  }

  /**
   * Static shortcut that takes the providers in constructor order and returns a new factory.
   */
  public static Factory<W3WeeklyChallengeManager> create(
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<W3WeeklyChallengeDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<WeeklyChallengeEOSConfig> challengeConfigProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<DailyGoalsEOSConfig> dailyGoalsConfigProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider,
      Provider<W3WeeklyChallengeCompletionDialogPresenterFactory> completionDialogPresenterFactoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new W3WeeklyChallengeManager_Factory(challengeManagerProvider, eventBusProvider, economyConfigProvider, badgeConfigProvider, dialogPresenterFactoryProvider, challengeConfigProvider, shouldShowAdsProvider, goalPresenterFactoryProvider, dailyGoalsConfigProvider, claimableManagerProvider, refreshInventoryItemsUseCaseProvider, completionDialogPresenterFactoryProvider, challengeRepositoryProvider, popupManagerProvider);
  }
}
