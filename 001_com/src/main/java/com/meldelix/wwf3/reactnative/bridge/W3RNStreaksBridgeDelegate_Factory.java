/*
 * Builds W3RNStreaksBridgeDelegate objects for Dagger. The factory holds the four providers the
 * delegate's constructor needs. On each get() it resolves all four and passes them to that
 * constructor in parameter order.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.streaks.domain.StreaksManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNStreaksBridgeDelegate_Factory implements Factory<W3RNStreaksBridgeDelegate> {
  private final Provider<StreaksManager> streaksManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorFactoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Providers are only stored here; nothing is resolved until get() is called.
   */
  public W3RNStreaksBridgeDelegate_Factory(Provider<StreaksManager> streaksManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.streaksManagerProvider = streaksManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.createGameDialogNavigatorFactoryProvider = createGameDialogNavigatorFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Every call builds a new delegate and asks each provider again. Any reuse of instances has to
   * come from the caller.
   */
  @Override
  public final W3RNStreaksBridgeDelegate get() {
    // Arguments follow the delegate constructor's order: streaks manager, user center, dialog
    // navigator factory, exception logger.
    return new W3RNStreaksBridgeDelegate(streaksManagerProvider.get(), userCenterProvider.get(), createGameDialogNavigatorFactoryProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface, with the same four
   * providers in the same order.
   */
  public static Factory<W3RNStreaksBridgeDelegate> create(Provider<StreaksManager> streaksManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3RNStreaksBridgeDelegate_Factory(streaksManagerProvider, userCenterProvider, createGameDialogNavigatorFactoryProvider, exceptionLoggerProvider);
  }
}
