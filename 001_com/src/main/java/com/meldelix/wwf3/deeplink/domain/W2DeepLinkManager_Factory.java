/*
 * Builds W2DeepLinkManager instances for Dagger from eleven providers, one per constructor
 * argument. The constructor or the static create method stores the providers. Each later get()
 * goes through provideInstance, which calls every provider once, in argument order, and passes the
 * results straight to the W2DeepLinkManager constructor. newW2DeepLinkManager does the same
 * construction for callers that already hold the resolved dependencies rather than providers. No
 * instance is cached here, so each get() yields a new manager, and a caller that needs one shared
 * manager must keep the result itself or wrap this factory.
 */
package com.meldelix.wwf3.deeplink.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.InstallTrackerEOSConfig;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so it can stand wherever a Provider<W2DeepLinkManager> is expected;
 * its fields hold providers, not dependencies, so nothing is resolved until get() runs.
 */
public final class W2DeepLinkManager_Factory implements Factory<W2DeepLinkManager> {
  /**
   * The provider fields are public and final and are only read by get(); their order mirrors the
   * constructor's parameter order, which get() keeps when it hands them to provideInstance.
   */
  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<EOSManager> eosManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  public final Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider;

  public final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency; a
   * null provider is not rejected here and would only fail with a NullPointerException once get()
   * calls it.
   */
  public W2DeepLinkManager_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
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
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.installTrackerEOSConfigProvider = installTrackerEOSConfigProvider;
  }

  @Override
  public W2DeepLinkManager get() {
    // Delegates to the static provideInstance so one construction path serves both this instance
    // method and static callers.
    return provideInstance(exceptionLoggerProvider, applicationProvider, userCenterProvider, eosManagerProvider, eventBusProvider, zTrackHelperProvider, uxActivityNavigatorFactoryProvider, gameNavigatorFactoryProvider, gameCenterProvider, rnHelperProvider, installTrackerEOSConfigProvider);
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static W2DeepLinkManager_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider) {
    return new W2DeepLinkManager_Factory(exceptionLoggerProvider, applicationProvider, userCenterProvider, eosManagerProvider, eventBusProvider, zTrackHelperProvider, uxActivityNavigatorFactoryProvider, gameNavigatorFactoryProvider, gameCenterProvider, rnHelperProvider, installTrackerEOSConfigProvider);
  }

  /**
   * Bypasses the providers entirely: the given objects go to the constructor as they are, in the
   * same order, for callers that have already resolved them.
   */
  public static W2DeepLinkManager newW2DeepLinkManager(ExceptionLogger exceptionLogger,
      Words2Application application, Words2UserCenter userCenter, EOSManager eosManager,
      EventBus eventBus, Words2ZTrackHelper zTrackHelper,
      Words2UXActivityNavigatorFactory uxActivityNavigatorFactory,
      GameNavigatorFactory gameNavigatorFactory, GameCenter gameCenter, RNHelper rnHelper,
      InstallTrackerEOSConfig installTrackerEOSConfig) {
    return new W2DeepLinkManager(exceptionLogger, application, userCenter, eosManager, eventBus, zTrackHelper, uxActivityNavigatorFactory, gameNavigatorFactory, gameCenter, rnHelper, installTrackerEOSConfig);
  }

  public static W2DeepLinkManager provideInstance(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider) {
    // Java evaluates the arguments left to right, so the providers are called in exactly this
    // order, one get() each, on every call; if one throws, the later ones are not called and no
    // manager is built.
    return new W2DeepLinkManager(exceptionLoggerProvider.get(), applicationProvider.get(), userCenterProvider.get(), eosManagerProvider.get(), eventBusProvider.get(), zTrackHelperProvider.get(), uxActivityNavigatorFactoryProvider.get(), gameNavigatorFactoryProvider.get(), gameCenterProvider.get(), rnHelperProvider.get(), installTrackerEOSConfigProvider.get());
  }
}
