/*
 * Dagger factory for RNSettingsManager. Each get() builds a new instance and then assigns the
 * application, user preferences and fast-mode manager from their providers through the
 * members-injector setters. create stores the three providers, and newRNSettingsManager only calls
 * the constructor.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.fastmode.domain.FastModeManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNSettingsManager_Factory implements Factory<RNSettingsManager> {
  public final Provider<Words2Application> applicationProvider;

  public final Provider<Words2UserPreferences> userPreferencesProvider;

  public final Provider<FastModeManager> fastModeManagerProvider;

  public RNSettingsManager_Factory(Provider<Words2Application> applicationProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<FastModeManager> fastModeManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.fastModeManagerProvider = fastModeManagerProvider;
  }

  @Override
  public RNSettingsManager get() {
    return provideInstance(applicationProvider, userPreferencesProvider, fastModeManagerProvider);
  }

  public static RNSettingsManager provideInstance(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<FastModeManager> fastModeManagerProvider) {
    // The constructor already injects itself through W2ComponentProvider and uses those fields to
    // build its observables. The three setter calls after it overwrite the same fields with values
    // from this factory's providers.
    RNSettingsManager instance = new RNSettingsManager();
    RNSettingsManager_MembersInjector.injectMApplication(instance, applicationProvider.get());
    RNSettingsManager_MembersInjector.injectMUserPreferences(instance, userPreferencesProvider.get());
    RNSettingsManager_MembersInjector.injectMFastModeManager(instance, fastModeManagerProvider.get());
    return instance;
  }

  public static RNSettingsManager_Factory create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<FastModeManager> fastModeManagerProvider) {
    return new RNSettingsManager_Factory(applicationProvider, userPreferencesProvider, fastModeManagerProvider);
  }

  /**
   * Skips the provider-based assignments, so the fields hold only what the constructor's
   * self-injection set.
   */
  public static RNSettingsManager newRNSettingsManager() {
    return new RNSettingsManager();
  }
}
