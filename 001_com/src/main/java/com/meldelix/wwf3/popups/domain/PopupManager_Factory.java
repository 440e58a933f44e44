/*
 * Builds PopupManager objects for Dagger from eleven providers, one per constructor argument. The
 * instance method get() hands the stored providers to the static provideInstance, which resolves
 * each one and calls the PopupManager constructor. create wraps a set of providers in a new
 * factory, and newPopupManager skips providers and takes objects already built. The argument order
 * in every method follows the PopupManager constructor; all eleven parameter types differ, so a
 * mismatch fails to compile rather than swapping objects.
 */
package com.meldelix.wwf3.popups.domain;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupManager_Factory implements Factory<PopupManager> {
  /**
   * The providers are kept, not resolved, so no dependency is looked up until get() runs; each one
   * supplies one PopupManager constructor argument.
   */
  public final Provider<EventBus> eventBusProvider;

  public final Provider<EOSManager> eosManagerProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<IUserCenter> userCenterProvider;

  public final Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider;

  public final Provider<AdsManager> adsManagerProvider;

  public final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<ForceUpdateManager> forceUpdateManagerProvider;

  /**
   * Only stores the providers and builds no dependency, so creating the factory costs nothing
   * until an instance is requested.
   */
  public PopupManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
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
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so each call resolves all eleven
   * providers again and returns a new PopupManager; whether a dependency object is shared across
   * calls depends on the provider that supplies it.
   */
  @Override
  public PopupManager get() {
    return provideInstance(eventBusProvider, eosManagerProvider, exceptionLoggerProvider, configManagerProvider, applicationProvider, userCenterProvider, popupTaxonomyHelperProvider, adsManagerProvider, activityLifecycleListenerProvider, rnHelperProvider, forceUpdateManagerProvider);
  }

  /**
   * Calls get() on each provider in argument order, from the event bus to the force-update
   * manager, and passes the results straight to the constructor; an exception from any provider
   * stops the build before a PopupManager exists.
   */
  public static PopupManager provideInstance(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    return new PopupManager(eventBusProvider.get(), eosManagerProvider.get(), exceptionLoggerProvider.get(), configManagerProvider.get(), applicationProvider.get(), userCenterProvider.get(), popupTaxonomyHelperProvider.get(), adsManagerProvider.get(), activityLifecycleListenerProvider.get(), rnHelperProvider.get(), forceUpdateManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory without resolving any of
   * them.
   */
  public static PopupManager_Factory create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    return new PopupManager_Factory(eventBusProvider, eosManagerProvider, exceptionLoggerProvider, configManagerProvider, applicationProvider, userCenterProvider, popupTaxonomyHelperProvider, adsManagerProvider, activityLifecycleListenerProvider, rnHelperProvider, forceUpdateManagerProvider);
  }

  /**
   * Builds a PopupManager from objects already in hand, with no provider lookup, for callers that
   * hold every dependency directly.
   */
  public static PopupManager newPopupManager(EventBus eventBus, EOSManager eosManager,
      ExceptionLogger exceptionLogger, ConfigManager configManager,
      Words2Application application, IUserCenter userCenter,
      PopupTaxonomyHelper popupTaxonomyHelper, AdsManager adsManager,
      ActivityLifecycleListener activityLifecycleListener, RNHelper rnHelper,
      ForceUpdateManager forceUpdateManager) {
    return new PopupManager(eventBus, eosManager, exceptionLogger, configManager, application, userCenter, popupTaxonomyHelper, adsManager, activityLifecycleListener, rnHelper, forceUpdateManager);
  }
}
