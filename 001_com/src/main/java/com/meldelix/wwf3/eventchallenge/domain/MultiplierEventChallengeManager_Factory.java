/*
 * Supplies MultiplierEventChallengeManager to Dagger through the Factory interface. It holds one
 * Provider per constructor parameter, 23 in all, and calls none of them until get(). get()
 * resolves every provider and passes the results positionally into a new manager each time, with
 * no caching. The static create method only wraps the constructor. The field order follows the
 * manager's parameter order: the first seventeen feed the shared event-challenge base and the last
 * six are specific to the multiplier.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogNavigatorFactory;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLivePrizeMultiplierEOSConfig;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiplierEventChallengeManager_Factory implements Factory<MultiplierEventChallengeManager> {
  /**
   * Providers are kept unresolved, so building this factory creates none of its dependencies.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider;

  /**
   * Supplies the base class's generic reward dialog navigator. The multiplier-specific one is held
   * separately in rewardDialogNavigatorFactoryProvider.
   */
  private final Provider<EventRewardDialogNavigatorFactory> eventRewardDialogNavigatorFactoryProvider;

  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the base class's taxonomy helper. The multiplier's own helper comes from
   * multiplierEventChallengeTaxonomyHelperProvider.
   */
  private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  /**
   * From this field on, the providers feed the six parameters that exist only in the multiplier
   * manager, starting with the Words Live manager.
   */
  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  private final Provider<WordsLivePrizeMultiplierEOSConfig> wordsLivePrizeMultiplierEOSConfigProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<MultiplierEventChallengeTaxonomyHelper> multiplierEventChallengeTaxonomyHelperProvider;

  private final Provider<WordsLiveNavigatorFactory> wordsLiveNavigatorFactoryProvider;

  /**
   * Supplies the multiplier's own reward dialog navigator, which is shown by
   * showPendingRewardDialog.
   */
  private final Provider<MultiplierEventChallengeRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider;

  /**
   * Parameters are stored in the same order the manager constructor expects. Reordering fields or
   * arguments here changes which dependency fills each position in get().
   */
  public MultiplierEventChallengeManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider0,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeWebViewNavigatorFactory>
          eventChallengeWebViewNavigatorFactoryProvider,
      Provider<EventRewardDialogNavigatorFactory> eventRewardDialogNavigatorFactoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLivePrizeMultiplierEOSConfig> wordsLivePrizeMultiplierEOSConfigProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<MultiplierEventChallengeTaxonomyHelper>
          multiplierEventChallengeTaxonomyHelperProvider,
      Provider<WordsLiveNavigatorFactory> wordsLiveNavigatorFactoryProvider,
      Provider<MultiplierEventChallengeRewardDialogNavigatorFactory>
          rewardDialogNavigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    // The parameter zoomControllerProvider0 is stored under the field name zoomControllerProvider,
    // which is the only place the two names differ.
    this.zoomControllerProvider = zoomControllerProvider0;
    this.economyManagerProvider = economyManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.eventChallengeConfigProvider = eventChallengeConfigProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventChallengeWebViewNavigatorFactoryProvider = eventChallengeWebViewNavigatorFactoryProvider;
    this.eventRewardDialogNavigatorFactoryProvider = eventRewardDialogNavigatorFactoryProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.eventChallengeTaxonomyHelperProvider = eventChallengeTaxonomyHelperProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    this.wordsLivePrizeMultiplierEOSConfigProvider = wordsLivePrizeMultiplierEOSConfigProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.multiplierEventChallengeTaxonomyHelperProvider = multiplierEventChallengeTaxonomyHelperProvider;
    this.wordsLiveNavigatorFactoryProvider = wordsLiveNavigatorFactoryProvider;
    this.rewardDialogNavigatorFactoryProvider = rewardDialogNavigatorFactoryProvider;
  }

  @Override
  public MultiplierEventChallengeManager get() {
    // Every call builds a separate manager and resolves each provider once. Since the manager
    // constructor subscribes to the EOS optimization observable, each call also starts a new
    // subscription. This method never reuses a previous result.
    return new MultiplierEventChallengeManager(
        applicationProvider.get(),
        challengeRepositoryProvider.get(),
        zoomControllerProvider.get(),
        economyManagerProvider.get(),
        economyEOSConfigProvider.get(),
        eventChallengeConfigProvider.get(),
        imageLoaderManagerProvider.get(),
        exceptionLoggerProvider.get(),
        eventChallengeWebViewNavigatorFactoryProvider.get(),
        eventRewardDialogNavigatorFactoryProvider.get(),
        challengeManagerProvider.get(),
        eventBusProvider.get(),
        eventChallengeTaxonomyHelperProvider.get(),
        popupManagerProvider.get(),
        userCenterProvider.get(),
        serverTimeProviderProvider.get(),
        inventoryManagerProvider.get(),
        wordsLiveManagerProvider.get(),
        wordsLivePrizeMultiplierEOSConfigProvider.get(),
        eosManagerProvider.get(),
        multiplierEventChallengeTaxonomyHelperProvider.get(),
        wordsLiveNavigatorFactoryProvider.get(),
        rewardDialogNavigatorFactoryProvider.get());
  }

  /**
   * Takes exactly the constructor's parameters and returns the factory typed as Factory, for
   * callers that only need the interface.
   */
  public static Factory<MultiplierEventChallengeManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider0,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeWebViewNavigatorFactory>
          eventChallengeWebViewNavigatorFactoryProvider,
      Provider<EventRewardDialogNavigatorFactory> eventRewardDialogNavigatorFactoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLivePrizeMultiplierEOSConfig> wordsLivePrizeMultiplierEOSConfigProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<MultiplierEventChallengeTaxonomyHelper>
          multiplierEventChallengeTaxonomyHelperProvider,
      Provider<WordsLiveNavigatorFactory> wordsLiveNavigatorFactoryProvider,
      Provider<MultiplierEventChallengeRewardDialogNavigatorFactory>
          rewardDialogNavigatorFactoryProvider) {
    // Delegates directly to the constructor, with no validation or wrapping of the providers.
    return new MultiplierEventChallengeManager_Factory(applicationProvider, challengeRepositoryProvider, zoomControllerProvider0, economyManagerProvider, economyEOSConfigProvider, eventChallengeConfigProvider, imageLoaderManagerProvider, exceptionLoggerProvider, eventChallengeWebViewNavigatorFactoryProvider, eventRewardDialogNavigatorFactoryProvider, challengeManagerProvider, eventBusProvider, eventChallengeTaxonomyHelperProvider, popupManagerProvider, userCenterProvider, serverTimeProviderProvider, inventoryManagerProvider, wordsLiveManagerProvider, wordsLivePrizeMultiplierEOSConfigProvider, eosManagerProvider, multiplierEventChallengeTaxonomyHelperProvider, wordsLiveNavigatorFactoryProvider, rewardDialogNavigatorFactoryProvider);
  }
}
