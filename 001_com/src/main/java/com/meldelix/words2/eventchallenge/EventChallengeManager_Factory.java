/*
 * Dagger factory for EventChallengeManager. It stores fifteen providers, and on each get() it
 * resolves every one of them and passes the results positionally to the manager's constructor.
 * Each get() therefore produces a new manager, built from whatever each provider returns at that
 * moment. The argument order in get() must match EventChallengeManager's constructor. Because all
 * fifteen provider types differ, a mismatched order fails to compile rather than miswiring a
 * dependency. Adding a dependency means touching four places in step: a field, the constructor,
 * get() and create().
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.challenge.ChallengeManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeManager_Factory implements Factory<EventChallengeManager> {
  /**
   * Every field is final and set once in the constructor; only the providers are held, never
   * resolved instances.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * Two separate economy types are injected, EconomyManager and Words2EconomyManager, and the
   * manager receives both.
   */
  private final Provider<Words2EconomyManager> words2EconomyManagerProvider;

  /**
   * The manager gets the instance this provider returns at the time of get(), which may be a fresh
   * config on each call if it is bound to a per-call factory.
   */
  private final Provider<EventChallengeConfig> configProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Supplies the factory that builds an EventChallengeWebViewNavigator per activity, not a
   * navigator itself, because the navigator needs an activity that is only passed to create later.
   */
  private final Provider<EventChallengeWebViewNavigatorFactory>
      webViewNavigatorFactoryProvider;

  /**
   * Like the web view one, this is a navigator factory, so the manager can create reward dialog
   * navigators on demand.
   */
  private final Provider<EventRewardDialogNavigatorFactory>
      rewardDialogNavigatorFactoryProvider;

  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the helper that sends the events/toaster and events/congrats tracking events.
   */
  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Each assert checks one provider before it is stored. The asserts only run when JVM assertions
   * are enabled, so in normal builds a null provider is stored and fails later, at get().
   */
  public EventChallengeManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Words2EconomyManager> words2EconomyManagerProvider,
      Provider<EventChallengeConfig> configProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert challengeRepositoryProvider != null;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    assert zoomControllerProvider != null;
    this.zoomControllerProvider = zoomControllerProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert words2EconomyManagerProvider != null;
    this.words2EconomyManagerProvider = words2EconomyManagerProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert imageLoaderManagerProvider != null;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert webViewNavigatorFactoryProvider != null;
    this.webViewNavigatorFactoryProvider = webViewNavigatorFactoryProvider;
    assert rewardDialogNavigatorFactoryProvider != null;
    this.rewardDialogNavigatorFactoryProvider = rewardDialogNavigatorFactoryProvider;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert popupManagerProvider != null;
    this.popupManagerProvider = popupManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
  }

  /**
   * Resolves all fifteen providers in field order and constructs the manager. If any provider
   * throws, no manager is built and the exception propagates to the caller.
   */
  @Override
  public EventChallengeManager get() {
    return new EventChallengeManager(
        applicationProvider.get(),
        challengeRepositoryProvider.get(),
        zoomControllerProvider.get(),
        economyManagerProvider.get(),
        words2EconomyManagerProvider.get(),
        configProvider.get(),
        imageLoaderManagerProvider.get(),
        exceptionLoggerProvider.get(),
        webViewNavigatorFactoryProvider.get(),
        rewardDialogNavigatorFactoryProvider.get(),
        challengeManagerProvider.get(),
        eventBusProvider.get(),
        taxonomyHelperProvider.get(),
        popupManagerProvider.get(),
        userCenterProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor argument for argument; it returns the Factory
   * interface so callers see only Factory.
   */
  public static Factory<EventChallengeManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Words2EconomyManager> words2EconomyManagerProvider,
      Provider<EventChallengeConfig> configProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new EventChallengeManager_Factory(
        applicationProvider,
        challengeRepositoryProvider,
        zoomControllerProvider,
        economyManagerProvider,
        words2EconomyManagerProvider,
        configProvider,
        imageLoaderManagerProvider,
        exceptionLoggerProvider,
        webViewNavigatorFactoryProvider,
        rewardDialogNavigatorFactoryProvider,
        challengeManagerProvider,
        eventBusProvider,
        taxonomyHelperProvider,
        popupManagerProvider,
        userCenterProvider);
  }
}
