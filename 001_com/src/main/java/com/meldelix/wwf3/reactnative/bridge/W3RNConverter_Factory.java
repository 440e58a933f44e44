/*
 * Builds W3RNConverter instances for Dagger from seven providers. get delegates to
 * provideInstance, which constructs the converter and then runs the static setters of
 * W3RNConverter_MembersInjector in a fixed order, taking one value from each provider per call.
 * The constructor first injects the converter through the application component, so the provider
 * values assigned afterwards replace what it set for the same fields. newW3RNConverter bypasses
 * the providers and leaves only the constructor's injection in place.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNConverter_Factory implements Factory<W3RNConverter> {
  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<MoveRepository> moveRepositoryProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<Words2UserPreferences> userPreferencesProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<RNSettingsManager> settingsManagerProvider;

  public W3RNConverter_Factory(Provider<Words2UserCenter> userCenterProvider,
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

  @Override
  public W3RNConverter get() {
    // Each call returns a new converter; nothing is cached here.
    return provideInstance(userCenterProvider, moveRepositoryProvider, gameRepositoryProvider, userPreferencesProvider, applicationProvider, exceptionLoggerProvider, settingsManagerProvider);
  }

  public static W3RNConverter_Factory create(Provider<Words2UserCenter> userCenterProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    // Only stores the providers; none is asked for a value until get runs.
    return new W3RNConverter_Factory(userCenterProvider, moveRepositoryProvider, gameRepositoryProvider, userPreferencesProvider, applicationProvider, exceptionLoggerProvider, settingsManagerProvider);
  }

  public static W3RNConverter provideInstance(Provider<Words2UserCenter> userCenterProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    // Construction calls W3ComponentProvider.get().inject, so the component must be ready before
    // this factory builds anything.
    W3RNConverter instance = new W3RNConverter();
    W3RNConverter_MembersInjector.injectMUserCenter(instance, userCenterProvider.get());
    W3RNConverter_MembersInjector.injectMMoveRepository(instance, moveRepositoryProvider.get());
    W3RNConverter_MembersInjector.injectMGameRepository(instance, gameRepositoryProvider.get());
    W3RNConverter_MembersInjector.injectMWords2UserPreferences(instance, userPreferencesProvider.get());
    W3RNConverter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    W3RNConverter_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    // All seven providers are queried on every build, in the order of these calls, so an unscoped
    // provider hands out a fresh object each time.
    W3RNConverter_MembersInjector.injectMSettingsManager(instance, settingsManagerProvider.get());
    return instance;
  }

  /**
   * Returns a converter whose fields come only from the component injection in its constructor.
   */
  public static W3RNConverter newW3RNConverter() {
    return new W3RNConverter();
  }
}
