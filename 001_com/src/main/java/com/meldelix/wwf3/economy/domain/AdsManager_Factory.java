/*
 * Dagger factory for AdsManager that holds one provider per constructor dependency. get() resolves
 * all five providers and constructs a new AdsManager, create() builds the factory around
 * providers, and newAdsManager takes resolved values directly. Each get() call creates a fresh
 * manager, so any caching for the singleton scope is left to whatever holds this factory.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsManager_Factory implements Factory<AdsManager> {
  public final Provider<Words2UserPreferences> userPreferencesProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<ZADEAdManager> adManagerProvider;

  public final Provider<Words2ZTrackHelper> trackHelperProvider;

  public AdsManager_Factory(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZADEAdManager> adManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // Providers are stored unresolved; nothing is fetched until get() or provideInstance runs.
    this.userPreferencesProvider = userPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.adManagerProvider = adManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public AdsManager get() {
    return provideInstance(
        userPreferencesProvider,
        eventBusProvider,
        applicationProvider,
        adManagerProvider,
        trackHelperProvider);
  }

  public static AdsManager_Factory create(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZADEAdManager> adManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new AdsManager_Factory(
        userPreferencesProvider,
        eventBusProvider,
        applicationProvider,
        adManagerProvider,
        trackHelperProvider);
  }

  public static AdsManager provideInstance(
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZADEAdManager> adManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // The argument order matches the constructor: preferences, event bus, application, ad manager,
    // then tracking helper. Construction has side effects. It reads three persisted booleans from
    // shared preferences and registers the manager on the EventBus for four event types, so every
    // call repeats those reads and that registration.
    return new AdsManager(
        userPreferencesProvider.get(),
        eventBusProvider.get(),
        applicationProvider.get(),
        adManagerProvider.get(),
        trackHelperProvider.get());
  }

  public static AdsManager newAdsManager(
      Words2UserPreferences userPreferences,
      EventBus eventBus,
      Words2Application application,
      ZADEAdManager adManager,
      Words2ZTrackHelper trackHelper) {
    return new AdsManager(userPreferences, eventBus, application, adManager, trackHelper);
  }
}
