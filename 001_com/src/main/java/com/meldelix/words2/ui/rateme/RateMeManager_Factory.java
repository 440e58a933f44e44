/*
 * Dagger factory for RateMeManager: it keeps one provider per constructor argument and, on each
 * get(), asks every provider for a value and passes them in the constructor's parameter order.
 * Because the RateMeManager constructor registers with the PopupManager, every get() call on this
 * factory also performs that registration. create() only bundles the providers into a new factory
 * and resolves nothing.
 */
package com.meldelix.words2.ui.rateme;

import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.managers.Words2ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateMeManager_Factory implements Factory<RateMeManager> {
  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<RateMeEOSConfig> eosConfigProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<String> versionNameProvider;

  public RateMeManager_Factory(
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<RateMeEOSConfig> eosConfigProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<String> versionNameProvider) {
    // Java assert checks run only when assertions are enabled; without them a null provider is
    // stored as is and fails only when get() asks it for a value.
    assert popupManagerProvider != null;
    this.popupManagerProvider = popupManagerProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert lapsedUserManagerProvider != null;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert versionNameProvider != null;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public RateMeManager get() {
    // Each provider is asked anew on every call, so the arguments appear in the constructor's
    // parameter order and unscoped dependencies may be fresh instances each time.
    return new RateMeManager(
        popupManagerProvider.get(),
        userPreferencesProvider.get(),
        eosConfigProvider.get(),
        lapsedUserManagerProvider.get(),
        applicationProvider.get(),
        connectivityManagerProvider.get(),
        versionNameProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory without calling any of
   * them.
   */
  public static Factory<RateMeManager> create(
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<RateMeEOSConfig> eosConfigProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<String> versionNameProvider) {
    return new RateMeManager_Factory(
        popupManagerProvider,
        userPreferencesProvider,
        eosConfigProvider,
        lapsedUserManagerProvider,
        applicationProvider,
        connectivityManagerProvider,
        versionNameProvider);
  }
}
