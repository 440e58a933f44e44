/*
 * Builds TosManager objects for Dagger from six providers, one for each constructor argument. The
 * constructor and create only store the providers; each call to get asks every provider for a
 * value and passes them in constructor order to a new TosManager. That construction also registers
 * the manager with the popup manager and the event bus, so each get call adds one more
 * registration.
 */
package com.meldelix.words2.termsofservice.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TosManager_Factory implements Factory<TosManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TosEOSConfig> tosEOSConfigProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<TosTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public TosManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<TosEOSConfig> tosEOSConfigProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<TosTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.tosEOSConfigProvider = tosEOSConfigProvider;
    this.userCenterProvider = userCenterProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public final TosManager get() {
    // The arguments follow the TosManager constructor order: event bus, config, user center, popup
    // manager, analytics helper, then connectivity manager.
    return new TosManager(
        eventBusProvider.get(),
        tosEOSConfigProvider.get(),
        userCenterProvider.get(),
        popupManagerProvider.get(),
        taxonomyHelperProvider.get(),
        connectivityManagerProvider.get());
  }

  public static Factory<TosManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<TosEOSConfig> tosEOSConfigProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<TosTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    // Returns a new factory holding the given providers; no provider is called until get.
    return new TosManager_Factory(
        eventBusProvider,
        tosEOSConfigProvider,
        userCenterProvider,
        popupManagerProvider,
        taxonomyHelperProvider,
        connectivityManagerProvider);
  }
}
