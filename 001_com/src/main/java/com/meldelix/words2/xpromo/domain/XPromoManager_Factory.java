/*
 * Dagger Factory for XPromoManager. It keeps one Provider per constructor argument, and each get()
 * pulls every provider and passes the values in constructor order. The should-show-ads provider
 * yields a boxed Boolean that is unboxed into the constructor's boolean parameter.
 */
package com.meldelix.words2.xpromo.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.xpromo.data.XPromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoManager_Factory implements Factory<XPromoManager> {
  private final Provider<Words2Application> appProvider;
  private final Provider<XPromoRepository> repositoryProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<XPromoEOSConfig> eosConfigProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Boolean> shouldShowAdsProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public XPromoManager_Factory(
      Provider<Words2Application> appProvider, 
      Provider<XPromoRepository> repositoryProvider, 
      Provider<Words2ZTrackHelper> trackHelperProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<PopupManager> popupManagerProvider, 
      Provider<XPromoEOSConfig> eosConfigProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<Boolean> shouldShowAdsProvider) {  
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
  }

  @Override
  public final XPromoManager get() {  
    // Each call builds a new manager, whose constructor registers a popup query, reads the friends
    // list and EOS values, and may read the cache. The argument order must match the constructor:
    // app, repository, track helper, event bus, popup manager, EOS config, exception logger, ads
    // flag.
    return new XPromoManager(
        appProvider.get(), 
        repositoryProvider.get(), 
        trackHelperProvider.get(), 
        eventBusProvider.get(), 
        popupManagerProvider.get(), 
        eosConfigProvider.get(), 
        exceptionLoggerProvider.get(), 
        shouldShowAdsProvider.get());
  }

  /**
   * Static entry point that wraps the eight providers in a new factory; it does the same as
   * calling the constructor directly.
   */
  public static Factory<XPromoManager> create(
      Provider<Words2Application> appProvider, 
      Provider<XPromoRepository> repositoryProvider, 
      Provider<Words2ZTrackHelper> trackHelperProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<PopupManager> popupManagerProvider, 
      Provider<XPromoEOSConfig> eosConfigProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<Boolean> shouldShowAdsProvider) {  
    return new XPromoManager_Factory(
        appProvider, 
        repositoryProvider, 
        trackHelperProvider, 
        eventBusProvider, 
        popupManagerProvider, 
        eosConfigProvider, 
        exceptionLoggerProvider, 
        shouldShowAdsProvider);
  }
}
