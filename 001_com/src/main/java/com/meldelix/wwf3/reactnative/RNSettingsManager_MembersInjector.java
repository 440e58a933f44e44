/*
 * Fills the injected fields of an already built RNSettingsManager from three Dagger providers. A
 * component creates this injector through create, which keeps the providers in its fields, and
 * then calls injectMembers for each RNSettingsManager instance. Each call pulls a value from every
 * provider and hands it to a static inject method, which the component can also call directly. The
 * user preferences and fast mode manager go straight into the target's fields, so those fields
 * must stay reachable from this package.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.fastmode.domain.FastModeManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RNSettingsManager_MembersInjector implements MembersInjector<RNSettingsManager> {
  public final Provider<Words2Application> mApplicationProvider;

  public final Provider<Words2UserPreferences> userPreferencesProvider;

  public final Provider<FastModeManager> fastModeManagerProvider;

  /**
   * Holds the providers for reuse; nothing is fetched from them until injectMembers runs.
   */
  public RNSettingsManager_MembersInjector(Provider<Words2Application> mApplicationProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<FastModeManager> fastModeManagerProvider) {  
      this.mApplicationProvider = mApplicationProvider;
      this.userPreferencesProvider = userPreferencesProvider;
      this.fastModeManagerProvider = fastModeManagerProvider;
  }

  public static MembersInjector<RNSettingsManager> create(Provider<Words2Application> mApplicationProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<FastModeManager> fastModeManagerProvider) {
      return new RNSettingsManager_MembersInjector(mApplicationProvider, userPreferencesProvider, fastModeManagerProvider);
  }

  @Override
  public void injectMembers(RNSettingsManager instance) {
    // Each get() happens once per injection, so whether two instances share a value depends on how
    // the component scoped each provider.
    RNSettingsManager_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RNSettingsManager_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    RNSettingsManager_MembersInjector.injectMFastModeManager(instance, fastModeManagerProvider.get());
  }

  public static void injectMApplication(RNSettingsManager instance, Words2Application mApplication) {
    Objects.requireNonNull(instance);
  }

  public static void injectMUserPreferences(RNSettingsManager instance, Words2UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectMFastModeManager(RNSettingsManager instance, FastModeManager fastModeManager) {
    instance.fastModeManager = fastModeManager;
  }
}
