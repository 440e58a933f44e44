/*
 * Dagger Factory for BasicEventChallengeManager. It is constructed with one Provider per
 * constructor dependency and stores them without calling them; each get() then asks every provider
 * for a value and passes the seventeen results positionally to the BasicEventChallengeManager
 * constructor. The static create method is an alternative entry point that simply calls the
 * constructor. Dependencies are therefore resolved at get() time, not when the factory is built.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicEventChallengeManager_Factory implements Factory<BasicEventChallengeManager> {
  /**
   * Each provider field feeds the constructor parameter in the same position; none is read until
   * get() runs.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider;

  private final Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider;

  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the constructor parameter named eventChallengeTaxonomyHelper; the field name is
   * shorter, but only the position in the get() call matters.
   */
  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Provider of the ServerTimeProvider service, hence the doubled suffix in the name.
   */
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  /**
   * Only stores the seventeen providers; nothing is checked here, so a null provider surfaces as a
   * NullPointerException at the first get().
   */
  public BasicEventChallengeManager_Factory(Provider<Words2Application> applicationProvider,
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
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<InventoryManager> inventoryManagerProvider) {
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
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  /**
   * Every call invokes each provider once and creates a new BasicEventChallengeManager; this class
   * caches nothing, so two calls yield two distinct managers. The argument order mirrors the
   * constructor's parameter order.
   */
  @Override
  public final BasicEventChallengeManager get() {
    return new BasicEventChallengeManager(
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
        serverTimeProviderProvider.get(),
        inventoryManagerProvider.get());
  }

  /**
   * Static entry point returning the factory through the Factory interface; it does exactly what
   * the constructor does and also defers all provider calls until get().
   */
  public static Factory<BasicEventChallengeManager> create(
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
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<InventoryManager> inventoryManagerProvider) {
    return new BasicEventChallengeManager_Factory(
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
        serverTimeProviderProvider,
        inventoryManagerProvider);
  }
}
