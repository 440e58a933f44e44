/*
 * Builds RNSettingsManager instances for the injection graph from four providers. get() runs the
 * constructor, which already injects itself through W2ComponentProvider. It then overwrites the
 * four injected fields with values from these providers via RNSettingsManager_MembersInjector.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayStorage;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNSettingsManager_Factory implements Factory<RNSettingsManager> {
  private final Provider<Words2Application> application;

  private final Provider<Words2UserPreferences> userPreferences;

  private final Provider<MatchOfTheDayStorage> matchOfTheDayStorage;

  private final Provider<FastModeManager> fastModeManager;

  public RNSettingsManager_Factory(Provider<Words2Application> application,
      Provider<Words2UserPreferences> userPreferences,
      Provider<MatchOfTheDayStorage> matchOfTheDayStorage,
      Provider<FastModeManager> fastModeManager) {
    this.application = application;
    this.userPreferences = userPreferences;
    this.matchOfTheDayStorage = matchOfTheDayStorage;
    this.fastModeManager = fastModeManager;
  }

  @Override
  public RNSettingsManager get() {
    // The settings observables are bound inside this constructor call using the fields set by
    // W2ComponentProvider; the assignments that follow replace those fields but do not rebind the
    // observables.
    RNSettingsManager instance = new RNSettingsManager();
    RNSettingsManager_MembersInjector.injectMApplication(instance, application.get());
    RNSettingsManager_MembersInjector.injectMUserPreferences(instance, userPreferences.get());
    RNSettingsManager_MembersInjector.injectMMatchOfTheDayStorage(instance, matchOfTheDayStorage.get());
    RNSettingsManager_MembersInjector.injectMFastModeManager(instance, fastModeManager.get());
    return instance;
  }

  public static Factory<RNSettingsManager> create(Provider<Words2Application> application,
      Provider<Words2UserPreferences> userPreferences,
      Provider<MatchOfTheDayStorage> matchOfTheDayStorage,
      Provider<FastModeManager> fastModeManager) {
    return new RNSettingsManager_Factory(application, userPreferences, matchOfTheDayStorage, fastModeManager);
  }

  /**
   * Builds an instance with only the constructor's own injection; none of the providers are
   * consulted.
   */
  public static RNSettingsManager newRNSettingsManager() {
    return new RNSettingsManager();
  }
}
