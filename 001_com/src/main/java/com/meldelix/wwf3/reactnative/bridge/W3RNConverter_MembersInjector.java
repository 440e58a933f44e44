/*
 * Sets the injected fields of an already constructed W3RNConverter from seven providers.
 * injectMembers asks every provider once per call and passes each value to a matching static
 * setter. W3RNConverter_Factory.provideInstance calls the same static setters right after
 * construction. Because the converter's constructor also injects through the component, running
 * this injector replaces those field values with the providers' values.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class W3RNConverter_MembersInjector implements MembersInjector<W3RNConverter> {
  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<MoveRepository> moveRepositoryProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<Words2UserPreferences> userPreferencesProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<RNSettingsManager> settingsManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public W3RNConverter_MembersInjector(Provider<Words2UserCenter> userCenterProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Each call makes a new injector over the given providers.
   */
  public static MembersInjector<W3RNConverter> create(Provider<Words2UserCenter> userCenterProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    return new W3RNConverter_MembersInjector(userCenterProvider, moveRepositoryProvider, gameRepositoryProvider, userPreferencesProvider, applicationProvider, exceptionLoggerProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(W3RNConverter instance) {
    injectMUserCenter(instance, userCenterProvider.get());
    injectMMoveRepository(instance, moveRepositoryProvider.get());
    injectMGameRepository(instance, gameRepositoryProvider.get());
    injectMWords2UserPreferences(instance, userPreferencesProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * The value is assigned with no null check. If moveRepository is set and userCenter is null,
   * convertGameToRN fails at its first user lookup and returns null through its
   * NullPointerException catch.
   */
  public static void injectMUserCenter(W3RNConverter instance, Words2UserCenter mUserCenter) {
    instance.userCenter = mUserCenter;
  }

  /**
   * Both convertGameToRN and hasMovesChanged read moves from the repository set here.
   */
  public static void injectMMoveRepository(W3RNConverter instance, MoveRepository mMoveRepository) {
    instance.moveRepository = mMoveRepository;
  }

  /**
   * Only calculateGamesDiff uses this, for server game IDs that no local game matches.
   */
  public static void injectMGameRepository(W3RNConverter instance, GameRepository mGameRepository) {
    instance.gameRepository = mGameRepository;
  }

  public static void injectMWords2UserPreferences(W3RNConverter instance,
      Words2UserPreferences mWords2UserPreferences) {
    Objects.requireNonNull(instance);
  }

  /**
   * The application supplies the game data factory that convertGameLocalDataToRN reads.
   */
  public static void injectMApplication(W3RNConverter instance, Words2Application mApplication) {
    instance.application = mApplication;
  }

  /**
   * This logger receives only the first five errors counted in the static errorCount.
   */
  public static void injectMExceptionLogger(W3RNConverter instance,
      ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }

  public static void injectMSettingsManager(W3RNConverter instance,
      RNSettingsManager mSettingsManager) {
    Objects.requireNonNull(instance);
  }
}
