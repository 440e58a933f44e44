/*
 * Fills the four injected fields of an existing RNAdsBridge from providers: event bus,
 * application, ads manager and prestitial manager. The providers are kept in fields set once at
 * construction. injectMembers takes one value from each and assigns it through the matching static
 * setter. The order is event bus, application, ads manager, then prestitial manager. The static
 * setters also work on their own with a ready value.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.economy.domain.AdsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAdsBridge_MembersInjector implements MembersInjector<RNAdsBridge> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<AdsManager> adsManagerProvider;

  public final Provider<Words2AdsPrestitialManager> adsPrestitialManagerProvider;

  /**
   * The constructor and create take providers in the same order. That order differs from
   * RNAdsBridge's field order, but each parameter has a distinct type, so a wrong order fails to
   * compile.
   */
  public RNAdsBridge_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider, Provider<AdsManager> adsManagerProvider,
      Provider<Words2AdsPrestitialManager> adsPrestitialManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.adsPrestitialManagerProvider = adsPrestitialManagerProvider;
  }

  public static MembersInjector<RNAdsBridge> create(Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider, Provider<AdsManager> adsManagerProvider,
      Provider<Words2AdsPrestitialManager> adsPrestitialManagerProvider) {
    return new RNAdsBridge_MembersInjector(eventBusProvider, applicationProvider, adsManagerProvider, adsPrestitialManagerProvider);
  }

  @Override
  public void injectMembers(RNAdsBridge instance) {
    // get() is called once per injection for each provider, and each value is stored without a
    // null check.
    injectMEventBus(instance, eventBusProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMAdsManager(instance, adsManagerProvider.get());
    injectMAdsPrestitialManager(instance, adsPrestitialManagerProvider.get());
  }

  /**
   * Each setter writes a public field directly, so a caller may set one dependency without
   * touching the other three.
   */
  public static void injectMEventBus(RNAdsBridge instance, EventBus eventBus) {
    instance.mEventBus = eventBus;
  }

  public static void injectMApplication(RNAdsBridge instance,
      Words2Application application) {
    instance.mApplication = application;
  }

  public static void injectMAdsManager(RNAdsBridge instance,
      AdsManager adsManager) {
    instance.mAdsManager = adsManager;
  }

  public static void injectMAdsPrestitialManager(RNAdsBridge instance,
      Words2AdsPrestitialManager adsPrestitialManager) {
    instance.mAdsPrestitialManager = adsPrestitialManager;
  }
}
