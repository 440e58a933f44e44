/*
 * Implements Dagger's Factory for W3ScoreEventChallengeManager by holding one Provider per
 * distinct constructor dependency and resolving them only in get(). The manager takes 26
 * constructor arguments but this factory has 25 providers, because taxonomyHelperProvider is asked
 * twice. It supplies once the helper passed to the superclass and once the manager's own
 * taxonomyHelper3. create() and the constructor only store providers. Each get() resolves every
 * provider and calls the manager constructor, and the factory itself caches nothing.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.EventInlineEOSConfig;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventRewardsDialogPresenterFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ScoreEventChallengeManager_Factory implements Factory<W3ScoreEventChallengeManager> {
  /**
   * Held unresolved: no provider here is asked for a value before get().
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * Supplies the EconomyEOSConfig that the manager forwards to its superclass.
   */
  private final Provider<EconomyEOSConfig> economyConfigProvider;

  /**
   * Its position here and in get() follows the manager's sixth parameter, between the economy
   * config and the event challenge config, not the order of the manager's superclass call.
   */
  private final Provider<CustomTileEOSConfig> customTileConfigProvider;

  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;

  /**
   * Supplies the image loader that the manager's special reward handler also uses for the doober
   * image.
   */
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider;

  private final Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider;

  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only provider used twice in get(). It fills both the superclass helper argument and
   * taxonomyHelper3, so whether they are one object depends on this provider.
   */
  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  /**
   * Supplies the presenter factory the manager keeps for its reward dialogs.
   */
  private final Provider<ScoreEventRewardsDialogPresenterFactory> rewardsDialogPresenterFactoryProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  private final Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider;

  private final Provider<EventInlineEOSConfig> inlineEOSConfigProvider;

  /**
   * Supplies the manager that receives the doober special reward handler in onPostInitialize.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  /**
   * Last in every parameter list here, matching the manager constructor's final argument.
   */
  private final Provider<Words2InstallTracker> installTrackerProvider;

  /**
   * Parameter order defines the create() contract. It matches the manager constructor except that
   * the second taxonomy helper has no parameter of its own.
   */
  public W3ScoreEventChallengeManager_Factory(
      final Provider<Words2Application> applicationProvider,
      final Provider<ChallengeRepository> challengeRepositoryProvider,
      final Provider<Words2ZoomController> zoomControllerProvider,
      final Provider<EconomyManager> economyManagerProvider,
      final Provider<EconomyEOSConfig> economyConfigProvider,
      final Provider<CustomTileEOSConfig> customTileConfigProvider,
      final Provider<EventChallengeConfig> eventChallengeConfigProvider,
      final Provider<ImageLoaderManager> imageLoaderManagerProvider,
      final Provider<ExceptionLogger> exceptionLoggerProvider,
      final Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      final Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider,
      final Provider<ChallengeManager> challengeManagerProvider,
      final Provider<EventBus> eventBusProvider,
      final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      final Provider<PopupManager> popupManagerProvider,
      final Provider<Words2UserCenter> userCenterProvider,
      final Provider<ServerTimeProvider> serverTimeProviderProvider,
      final Provider<InventoryManager> inventoryManagerProvider,
      final Provider<ClaimableManager> claimableManagerProvider,
      final Provider<ScoreEventRewardsDialogPresenterFactory> rewardsDialogPresenterFactoryProvider,
      final Provider<W2BadgeEOSConfig> badgeConfigProvider,
      final Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      final Provider<EventInlineEOSConfig> inlineEOSConfigProvider,
      final Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      final Provider<Words2InstallTracker> installTrackerProvider) {

    // Assignments only; storing a provider does not call its get().
    this.applicationProvider = applicationProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.customTileConfigProvider = customTileConfigProvider;
    this.eventChallengeConfigProvider = eventChallengeConfigProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.webViewNavigatorFactoryProvider = webViewNavigatorFactoryProvider;
    this.rewardDialogNavigatorFactoryProvider = rewardDialogNavigatorFactoryProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.rewardsDialogPresenterFactoryProvider = rewardsDialogPresenterFactoryProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.mysteryBoxRepositoryProvider = mysteryBoxRepositoryProvider;
    this.inlineEOSConfigProvider = inlineEOSConfigProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.installTrackerProvider = installTrackerProvider;
  }

  /**
   * Each call resolves every provider in the manager's constructor order and returns a new
   * instance.
   */
  @Override
  public W3ScoreEventChallengeManager get() {
    // taxonomyHelperProvider.get() sits in the 14th and 25th positions, matching
    // eventChallengeTaxonomyHelper and taxonomyHelper3. A provider that returns a new object per
    // call yields two separate helpers; one that reuses an instance yields the same helper twice.
    return new W3ScoreEventChallengeManager(applicationProvider.get(), challengeRepositoryProvider.get(), zoomControllerProvider.get(), economyManagerProvider.get(), economyConfigProvider.get(), customTileConfigProvider.get(), eventChallengeConfigProvider.get(), imageLoaderManagerProvider.get(), exceptionLoggerProvider.get(), webViewNavigatorFactoryProvider.get(), rewardDialogNavigatorFactoryProvider.get(), challengeManagerProvider.get(), eventBusProvider.get(), taxonomyHelperProvider.get(), popupManagerProvider.get(), userCenterProvider.get(), serverTimeProviderProvider.get(), inventoryManagerProvider.get(), claimableManagerProvider.get(), rewardsDialogPresenterFactoryProvider.get(), badgeConfigProvider.get(), mysteryBoxRepositoryProvider.get(), inlineEOSConfigProvider.get(), mysteryBoxManagerProvider.get(), taxonomyHelperProvider.get(), installTrackerProvider.get());
  }

  /**
   * Static entry point taking the same 25 providers in the same order as the constructor. Because
   * every provider has a distinct type, a mismatched order fails to compile rather than wiring the
   * wrong dependency.
   */
  public static Factory<W3ScoreEventChallengeManager> create(
      final Provider<Words2Application> applicationProvider,
      final Provider<ChallengeRepository> challengeRepositoryProvider,
      final Provider<Words2ZoomController> zoomControllerProvider,
      final Provider<EconomyManager> economyManagerProvider,
      final Provider<EconomyEOSConfig> economyConfigProvider,
      final Provider<CustomTileEOSConfig> customTileConfigProvider,
      final Provider<EventChallengeConfig> eventChallengeConfigProvider,
      final Provider<ImageLoaderManager> imageLoaderManagerProvider,
      final Provider<ExceptionLogger> exceptionLoggerProvider,
      final Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      final Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider,
      final Provider<ChallengeManager> challengeManagerProvider,
      final Provider<EventBus> eventBusProvider,
      final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      final Provider<PopupManager> popupManagerProvider,
      final Provider<Words2UserCenter> userCenterProvider,
      final Provider<ServerTimeProvider> serverTimeProviderProvider,
      final Provider<InventoryManager> inventoryManagerProvider,
      final Provider<ClaimableManager> claimableManagerProvider,
      final Provider<ScoreEventRewardsDialogPresenterFactory> rewardsDialogPresenterFactoryProvider,
      final Provider<W2BadgeEOSConfig> badgeConfigProvider,
      final Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      final Provider<EventInlineEOSConfig> inlineEOSConfigProvider,
      final Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      final Provider<Words2InstallTracker> installTrackerProvider) {
    // Wraps the providers without calling get() on any of them, so the dependencies are first
    // resolved by the factory's get().
    return new W3ScoreEventChallengeManager_Factory(applicationProvider, challengeRepositoryProvider, zoomControllerProvider, economyManagerProvider, economyConfigProvider, customTileConfigProvider, eventChallengeConfigProvider, imageLoaderManagerProvider, exceptionLoggerProvider, webViewNavigatorFactoryProvider, rewardDialogNavigatorFactoryProvider, challengeManagerProvider, eventBusProvider, taxonomyHelperProvider, popupManagerProvider, userCenterProvider, serverTimeProviderProvider, inventoryManagerProvider, claimableManagerProvider, rewardsDialogPresenterFactoryProvider, badgeConfigProvider, mysteryBoxRepositoryProvider, inlineEOSConfigProvider, mysteryBoxManagerProvider, installTrackerProvider);
  }
}
