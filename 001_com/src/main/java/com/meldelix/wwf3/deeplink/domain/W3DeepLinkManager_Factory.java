/*
 * Builds W3DeepLinkManager instances for Dagger from thirteen providers: the eleven the base
 * manager needs plus providers for the Words3 activity navigator factory and the profile navigator
 * factory. The constructor or create stores them. get() hands them to provideInstance, which calls
 * each provider once and passes the values to the W3DeepLinkManager constructor, which forwards
 * eleven of them to its base. newW3DeepLinkManager does the same construction from
 * already-resolved objects. Although W3DeepLinkManager is annotated @Singleton, this factory keeps
 * no instance, so each direct get() creates a new manager.
 */
package com.meldelix.wwf3.deeplink.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.Words3UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.InstallTrackerEOSConfig;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Usable anywhere a Provider<W3DeepLinkManager> is expected, since Dagger's Factory extends
 * Provider.
 */
public final class W3DeepLinkManager_Factory implements Factory<W3DeepLinkManager> {
  /**
   * The field order follows the W3DeepLinkManager constructor, where the two Words3-only providers
   * sit between the base ones rather than at the end; get() passes them in this order.
   */
  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<EOSManager> eosManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  /**
   * Still needed even though the W3 manager overrides getUXActivityNavigator, because the base
   * constructor takes this factory as an argument.
   */
  public final Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider;

  /**
   * Extra dependency not present in the W2 factory; resolved into the navigator factory that
   * getUXActivityNavigator uses.
   */
  public final Provider<Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider;

  public final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  /**
   * Extra dependency resolved into the factory used for both inventory and profile navigation.
   */
  public final Provider<W3ProfileNavigatorFactory> w3ProfileNavigatorFactoryProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider;

  /**
   * Only stores the thirteen providers; none is called here, so the order in which dependencies
   * are built is decided later by provideInstance.
   */
  public W3DeepLinkManager_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3ProfileNavigatorFactory> w3ProfileNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.uxActivityNavigatorFactoryProvider = uxActivityNavigatorFactoryProvider;
    this.words3UXActivityNavigatorFactoryProvider = words3UXActivityNavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.w3ProfileNavigatorFactoryProvider = w3ProfileNavigatorFactoryProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.installTrackerEOSConfigProvider = installTrackerEOSConfigProvider;
  }

  @Override
  public W3DeepLinkManager get() {
    // Each call builds a new manager by way of provideInstance; nothing from earlier calls is
    // reused.
    return provideInstance(exceptionLoggerProvider, applicationProvider, userCenterProvider, eosManagerProvider, eventBusProvider, zTrackHelperProvider, uxActivityNavigatorFactoryProvider, words3UXActivityNavigatorFactoryProvider, gameNavigatorFactoryProvider, w3ProfileNavigatorFactoryProvider, gameCenterProvider, rnHelperProvider, installTrackerEOSConfigProvider);
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static W3DeepLinkManager_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3ProfileNavigatorFactory> w3ProfileNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider) {
    return new W3DeepLinkManager_Factory(exceptionLoggerProvider, applicationProvider, userCenterProvider, eosManagerProvider, eventBusProvider, zTrackHelperProvider, uxActivityNavigatorFactoryProvider, words3UXActivityNavigatorFactoryProvider, gameNavigatorFactoryProvider, w3ProfileNavigatorFactoryProvider, gameCenterProvider, rnHelperProvider, installTrackerEOSConfigProvider);
  }

  /**
   * Takes resolved objects instead of providers and calls the constructor directly with them in
   * the same order, so no provider is consulted.
   */
  public static W3DeepLinkManager newW3DeepLinkManager(ExceptionLogger exceptionLogger,
      Words2Application application, Words2UserCenter userCenter, EOSManager eosManager,
      EventBus eventBus, Words2ZTrackHelper zTrackHelper,
      Words2UXActivityNavigatorFactory uxActivityNavigatorFactory,
      Words3UXActivityNavigatorFactory words3UXActivityNavigatorFactory,
      GameNavigatorFactory gameNavigatorFactory,
      W3ProfileNavigatorFactory w3ProfileNavigatorFactory, GameCenter gameCenter, RNHelper rnHelper,
      InstallTrackerEOSConfig installTrackerEOSConfig) {
    return new W3DeepLinkManager(exceptionLogger, application, userCenter, eosManager, eventBus, zTrackHelper, uxActivityNavigatorFactory, words3UXActivityNavigatorFactory, gameNavigatorFactory, w3ProfileNavigatorFactory, gameCenter, rnHelper, installTrackerEOSConfig);
  }

  public static W3DeepLinkManager provideInstance(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3ProfileNavigatorFactory> w3ProfileNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider) {
    // Arguments are evaluated left to right, so the providers are called in this order, each
    // exactly once per call; if any throws, the rest are skipped and no manager is created.
    return new W3DeepLinkManager(exceptionLoggerProvider.get(), applicationProvider.get(), userCenterProvider.get(), eosManagerProvider.get(), eventBusProvider.get(), zTrackHelperProvider.get(), uxActivityNavigatorFactoryProvider.get(), words3UXActivityNavigatorFactoryProvider.get(), gameNavigatorFactoryProvider.get(), w3ProfileNavigatorFactoryProvider.get(), gameCenterProvider.get(), rnHelperProvider.get(), installTrackerEOSConfigProvider.get());
  }
}
