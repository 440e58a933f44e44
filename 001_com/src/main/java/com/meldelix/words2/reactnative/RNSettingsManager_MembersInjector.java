/*
 * Fills the four injected fields of an existing RNSettingsManager from providers. injectMembers
 * resolves each provider once, in declaration order, and assigns the result through the static
 * setters; RNSettingsManager_Factory calls the same setters. They write the fields directly, which
 * works because the fields have package access and this class sits in the same package.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayStorage;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNSettingsManager_MembersInjector implements MembersInjector<RNSettingsManager> {
  private final Provider<Words2Application> application;

  private final Provider<Words2UserPreferences> userPreferences;

  private final Provider<MatchOfTheDayStorage> matchOfTheDayStorage;

  private final Provider<FastModeManager> fastModeManager;

  public RNSettingsManager_MembersInjector(Provider<Words2Application> application,
      Provider<Words2UserPreferences> userPreferences,
      Provider<MatchOfTheDayStorage> matchOfTheDayStorage,
      Provider<FastModeManager> fastModeManager) {
    this.application = application;
    this.userPreferences = userPreferences;
    this.matchOfTheDayStorage = matchOfTheDayStorage;
    this.fastModeManager = fastModeManager;
  }

  public static MembersInjector<RNSettingsManager> create(
      Provider<Words2Application> application,
      Provider<Words2UserPreferences> userPreferences,
      Provider<MatchOfTheDayStorage> matchOfTheDayStorage,
      Provider<FastModeManager> fastModeManager) {
    return new RNSettingsManager_MembersInjector(application, userPreferences, matchOfTheDayStorage, fastModeManager);
  }

  @Override
  public void injectMembers(RNSettingsManager instance) {
    injectMApplication(instance, application.get());
    injectMUserPreferences(instance, userPreferences.get());
    injectMMatchOfTheDayStorage(instance, matchOfTheDayStorage.get());
    injectMFastModeManager(instance, fastModeManager.get());
  }

  public static void injectMApplication(RNSettingsManager instance,
      Words2Application application) {
    instance.application = application;
  }

  /**
   * Replacing userPreferences here does not move the eleven settings already bound in the
   * constructor; they keep the SharedPreferences read at that time.
   */
  public static void injectMUserPreferences(RNSettingsManager instance,
      Words2UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectMMatchOfTheDayStorage(RNSettingsManager instance,
      MatchOfTheDayStorage matchOfTheDayStorage) {
    instance.matchOfTheDayStorage = matchOfTheDayStorage;
  }

  public static void injectMFastModeManager(RNSettingsManager instance,
      FastModeManager fastModeManager) {
    instance.fastModeManager = fastModeManager;
  }
}
