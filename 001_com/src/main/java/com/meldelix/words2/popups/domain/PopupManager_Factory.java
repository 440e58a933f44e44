/*
 * Dagger factory for PopupManager that holds one provider for each of its ten constructor
 * parameters. The constructor and create only store providers; get pulls one value from each, in
 * parameter order, and builds a new PopupManager, while newPopupManager takes already built
 * dependencies instead of providers. PopupTaxonomyHelper resolves to the wwf3 class, because the
 * explicit import takes precedence over the same-named class in this package.
 */
package com.meldelix.words2.popups.domain;
import com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One provider per PopupManager dependency, kept in constructor order.
 */
public final class PopupManager_Factory implements Factory<PopupManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<IUserCenter> userCenterProvider;

  /**
   * Typed with the wwf3 PopupTaxonomyHelper because of the explicit import above.
   */
  private final Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Stores the ten providers without asking any of them for a value.
   */
  public PopupManager_Factory(Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.configManagerProvider = configManagerProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.popupTaxonomyHelperProvider = popupTaxonomyHelperProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Returns a new PopupManager on every call; nothing is cached here, and each provider's get runs
   * once per call in the order shown, so a provider that builds fresh objects yields fresh
   * dependencies each time.
   */
  @Override
  public PopupManager get() {
    return new PopupManager(
        eventBusProvider.get(),
        eosManagerProvider.get(),
        exceptionLoggerProvider.get(),
        configManagerProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get(),
        popupTaxonomyHelperProvider.get(),
        adsManagerProvider.get(),
        activityLifecycleListenerProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Static wrapper that forwards the providers unchanged to the constructor.
   */
  public static Factory<PopupManager> create(Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new PopupManager_Factory(
        eventBusProvider,
        eosManagerProvider,
        exceptionLoggerProvider,
        configManagerProvider,
        applicationProvider,
        userCenterProvider,
        popupTaxonomyHelperProvider,
        adsManagerProvider,
        activityLifecycleListenerProvider,
        rnHelperProvider);
  }

  /**
   * Builds a PopupManager directly from ready-made dependencies, for callers that hold them rather
   * than providers; the arguments follow the same ten-parameter order as the constructor.
   */
  public static PopupManager newPopupManager(EventBus eventBus, EOSManager eosManager,
      ExceptionLogger exceptionLogger, ConfigManager configManager,
      Words2Application application, IUserCenter userCenter,
      PopupTaxonomyHelper popupTaxonomyHelper, AdsManager adsManager,
      ActivityLifecycleListener activityLifecycleListener, RNHelper rnHelper) {
    return new PopupManager(eventBus, eosManager, exceptionLogger, configManager, application, userCenter, popupTaxonomyHelper, adsManager, activityLifecycleListener, rnHelper);
  }
}
