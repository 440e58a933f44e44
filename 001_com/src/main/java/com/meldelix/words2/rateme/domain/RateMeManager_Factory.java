/*
 * Dagger factory that assembles RateMeManager from seven providers, one for each constructor
 * parameter. get resolves every provider on each call and passes the values in constructor order,
 * so each call builds a new RateMeManager, which also registers itself with the PopupManager it
 * receives. create only wraps the providers in a new factory.
 */
package com.meldelix.words2.rateme.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateMeManager_Factory implements Factory<RateMeManager> {
  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<RateMeEOSConfig> rateMeEOSConfigProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Supplies the string that reaches the constructor's version_name parameter; RateMeManager
   * parses it as a float, so it must hold a numeric version.
   */
  private final Provider<String> appVersionProvider;

  public RateMeManager_Factory(Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<RateMeEOSConfig> rateMeEOSConfigProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<String> appVersionProvider) {
    this.popupManagerProvider = popupManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.rateMeEOSConfigProvider = rateMeEOSConfigProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.applicationProvider = applicationProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public final RateMeManager get() {
    // Arguments follow the constructor's parameter order: popup manager, preferences, EOS config,
    // lapsed-user manager, application, connectivity, then the version string.
    return new RateMeManager(popupManagerProvider.get(), userPreferencesProvider.get(), rateMeEOSConfigProvider.get(), lapsedUserManagerProvider.get(), applicationProvider.get(), connectivityManagerProvider.get(), appVersionProvider.get());
  }

  public static Factory<RateMeManager> create(Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<RateMeEOSConfig> rateMeEOSConfigProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<String> appVersionProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new RateMeManager_Factory(popupManagerProvider, userPreferencesProvider, rateMeEOSConfigProvider, lapsedUserManagerProvider, applicationProvider, connectivityManagerProvider, appVersionProvider);
  }
}
