/*
 * Dagger factory that builds a Words2GameDataFactory from ten injected Providers. The constructor
 * only stores the providers. Each call to get() makes a new instance, and create() is a static
 * shortcut to the constructor. Unlike a plain factory, get() passes the Provider objects
 * themselves rather than the values they supply, so no dependency is resolved when the game data
 * factory is built.
 */
package com.meldelix.words2.game.ui;

import android.content.Context;

import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider per dependency and never calls get() on any of them.
 */
public final class Words2GameDataFactory_Factory implements Factory<Words2GameDataFactory> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<IConversationCenter> conversationCenterProvider;

  private final Provider<IChatCenter> chatCenterProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<IGameVersionManager> gameVersionManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  /**
   * Parameter order here is the field order, with the game repository last. The order create()
   * uses must match this signature.
   */
  public Words2GameDataFactory_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<IConversationCenter> conversationCenterProvider,
      Provider<IChatCenter> chatCenterProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<Context> contextProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.chatCenterProvider = chatCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.contextProvider = contextProvider;
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  /**
   * Each call returns a fresh Words2GameDataFactory, and nothing is cached between calls.
   */
  @Override
  public Words2GameDataFactory get() {
    // The arguments follow the Words2GameDataFactory constructor, not the field order:
    // gameRepositoryProvider comes eighth, ahead of the branded solo play and move repository
    // providers. Reordering them to match the fields would hand Provider objects to the wrong
    // parameters wherever the generic types happen to line up.
    return new Words2GameDataFactory(
        exceptionLoggerProvider,
        serverTimeProvider,
        conversationCenterProvider,
        chatCenterProvider,
        userCenterProvider,
        gameVersionManagerProvider,
        contextProvider,
        gameRepositoryProvider,
        brandedSoloPlayManagerProvider,
        moveRepositoryProvider);
  }

  /**
   * Static entry point with the same parameter order as the constructor. The wrapper adds no
   * caching, so scoping is left to whoever calls it.
   */
  public static Factory<Words2GameDataFactory> create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<IConversationCenter> conversationCenterProvider,
      Provider<IChatCenter> chatCenterProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<Context> contextProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    // Arguments are passed straight through in the constructor's order, with
    // gameRepositoryProvider last.
    return new Words2GameDataFactory_Factory(
        exceptionLoggerProvider,
        serverTimeProvider,
        conversationCenterProvider,
        chatCenterProvider,
        userCenterProvider,
        gameVersionManagerProvider,
        contextProvider,
        brandedSoloPlayManagerProvider,
        moveRepositoryProvider,
        gameRepositoryProvider);
  }
}
