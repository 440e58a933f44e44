/*
 * Builds ChatCenter objects for Dagger. It keeps one Provider for each constructor dependency, and
 * each get() call pulls a value from every provider and passes them to the ChatCenter constructor
 * in the same order. The static create method wraps a set of providers in a new factory, while
 * newChatCenter skips providers and takes dependencies that are already resolved.
 */
package com.meldelix.words2.chat.domain;

import android.content.Context;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.chat.data.ChatRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatCenter_Factory implements Factory<ChatCenter> {
  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  /**
   * Supplies the Context argument, which ChatCenter's constructor marks with the
   * application_context name; this factory passes along whatever this provider returns.
   */
  private final Provider<Context> contextProvider;

  public ChatCenter_Factory(
      Provider<ILocalStorage> localStorageProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Context> contextProvider) {
    this.localStorageProvider = localStorageProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatCenter get() {
    // The argument order must match the ChatCenter constructor exactly. The factory keeps no
    // instance of its own, so every get() call asks each provider again and builds a new
    // ChatCenter.
    return new ChatCenter(
        localStorageProvider.get(),
        chatRepositoryProvider.get(),
        exceptionLoggerProvider.get(),
        userCenterProvider.get(),
        eventBusProvider.get(),
        featureManagerProvider.get(),
        gameRepositoryProvider.get(),
        contextProvider.get());
  }

  /**
   * Does the same as the constructor, but returns the result typed as a Factory of ChatCenter.
   */
  public static Factory<ChatCenter> create(
      Provider<ILocalStorage> localStorageProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ChatCenter_Factory(
        localStorageProvider,
        chatRepositoryProvider,
        exceptionLoggerProvider,
        userCenterProvider,
        eventBusProvider,
        featureManagerProvider,
        gameRepositoryProvider,
        contextProvider);
  }

  /**
   * Builds a ChatCenter straight from ready dependencies, with no provider lookups. It can reach
   * ChatCenter's package-private constructor because it sits in the same package.
   */
  public static ChatCenter newChatCenter(
      ILocalStorage localStorage,
      ChatRepository chatRepository,
      ExceptionLogger exceptionLogger,
      IUserCenter userCenter,
      EventBus eventBus,
      IFeatureManager featureManager,
      GameRepository gameRepository,
      Context context) {
    return new ChatCenter(
        localStorage,
        chatRepository,
        exceptionLogger,
        userCenter,
        eventBus,
        featureManager,
        gameRepository,
        context);
  }
}
