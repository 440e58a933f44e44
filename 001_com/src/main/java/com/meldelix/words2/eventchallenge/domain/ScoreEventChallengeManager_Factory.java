/*
 * Supplies ScoreEventChallengeManager objects for Dagger from twenty-two providers, one for each
 * constructor dependency. The constructor and create only store the providers; nothing is resolved
 * until get. get calls every provider once, in constructor-parameter order, and passes the results
 * to a new manager. Each get therefore builds a new manager; whether its dependencies are shared
 * between managers depends on what each provider returns.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreEventChallengeManager_Factory implements Factory<ScoreEventChallengeManager> {
  /**
   * Providers are stored instead of instances, so each dependency is obtained only when get runs.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  /**
   * Supplies the EventChallengeConfig that get passes as the sixth constructor argument.
   */
  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider;

  private final Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider;

  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * EventChallengeTaxonomyHelper_Factory in this package fits this slot; each of its gets makes a
   * new helper.
   */
  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Unlike its neighbours, this field has no Provider suffix in its name, yet it is still a
   * Provider and is resolved in get like the rest.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<W2BadgeEOSConfig> badgeEOSConfigProvider;

  private final Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider;

  /**
   * An EventInlineEOSConfig reads its optimization when it is built, so if this provider creates a
   * new one, that read happens during get.
   */
  private final Provider<EventInlineEOSConfig> inlineEOSConfigProvider;

  private final Provider<Words2InstallTracker> installTrackerProvider;

  /**
   * All twenty-two parameters have different types, so passing providers in the wrong order fails
   * to compile instead of quietly swapping dependencies.
   */
  public ScoreEventChallengeManager_Factory(Provider<Words2Application> applicationProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider,
      Provider<ChallengeManager> challengeManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<PopupManager> popupManagerProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<EventInlineEOSConfig> inlineEOSConfigProvider,
      Provider<Words2InstallTracker> installTrackerProvider) {
    // No provider is called in the constructor, so building the factory has no side effects and
    // does not need any dependency to be ready yet.
    this.applicationProvider = applicationProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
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
    this.serverTimeProvider = serverTimeProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.badgeEOSConfigProvider = badgeEOSConfigProvider;
    this.mysteryBoxRepositoryProvider = mysteryBoxRepositoryProvider;
    this.inlineEOSConfigProvider = inlineEOSConfigProvider;
    this.installTrackerProvider = installTrackerProvider;
  }

  @Override
  public ScoreEventChallengeManager get() {
    // Java evaluates these arguments left to right, so providers resolve in this order; an
    // exception from any of them escapes before the manager is constructed, and later providers
    // are not called.
    return new ScoreEventChallengeManager(
        applicationProvider.get(), 
        challengeRepositoryProvider.get(), 
        zoomControllerProvider.get(), 
        economyManagerProvider.get(), 
        economyEOSConfigProvider.get(), 
        eventChallengeConfigProvider.get(), 
        imageLoaderManagerProvider.get(), 
        exceptionLoggerProvider.get(), 
        webViewNavigatorFactoryProvider.get(), 
        rewardDialogNavigatorFactoryProvider.get(), 
        challengeManagerProvider.get(), 
        eventBusProvider.get(), 
        taxonomyHelperProvider.get(), 
        popupManagerProvider.get(), 
        userCenterProvider.get(), 
        serverTimeProvider.get(), 
        inventoryManagerProvider.get(), 
        claimableManagerProvider.get(), 
        badgeEOSConfigProvider.get(), 
        mysteryBoxRepositoryProvider.get(), 
        inlineEOSConfigProvider.get(), 
        installTrackerProvider.get());
  }

  /**
   * Static entry point with the same parameters and order as the constructor; it returns the
   * result as the Factory interface.
   */
  public static Factory<ScoreEventChallengeManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider,
      Provider<ChallengeManager> challengeManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<PopupManager> popupManagerProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<EventInlineEOSConfig> inlineEOSConfigProvider,
      Provider<Words2InstallTracker> installTrackerProvider) {
    // Only wraps the providers; as with the constructor, nothing is resolved until get.
    return new ScoreEventChallengeManager_Factory(
        applicationProvider, 
        challengeRepositoryProvider, 
        zoomControllerProvider, 
        economyManagerProvider, 
        economyEOSConfigProvider, 
        eventChallengeConfigProvider, 
        imageLoaderManagerProvider, 
        exceptionLoggerProvider, 
        webViewNavigatorFactoryProvider, 
        rewardDialogNavigatorFactoryProvider, 
        challengeManagerProvider, 
        eventBusProvider, 
        taxonomyHelperProvider, 
        popupManagerProvider, 
        userCenterProvider, 
        serverTimeProvider, 
        inventoryManagerProvider, 
        claimableManagerProvider, 
        badgeEOSConfigProvider, 
        mysteryBoxRepositoryProvider, 
        inlineEOSConfigProvider, 
        installTrackerProvider);
  }
}
