/*
 * Builds W3GameListCache from one Provider per constructor dependency. create, or the public
 * constructor, stores the twelve providers. Each get call then asks every provider for a value and
 * passes the values to the constructor in the same order. Because get creates a new object on
 * every call, sharing a single cache depends on the caller keeping the first instance.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.move.data.MoveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The fields map one to one, in order, onto the parameters of the W3GameListCache constructor.
 * This factory must change whenever that constructor does, or get will no longer compile.
 */
public final class W3GameListCache_Factory implements Factory<W3GameListCache> {
  /**
   * The Boolean is unboxed when passed to the constructor, so a provider returning null would
   * throw a NullPointerException inside get.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<ChatCenter> chatCenterProvider;
  private final Provider<ConversationCenter> conversationCenterProvider;
  private final Provider<IGameVersionManager> gameVersionManagerProvider;
  private final Provider<BlockUsersManager> blockUsersManagerProvider;
  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;
  private final Provider<ILocalStorage> localStorageProvider;
  private final Provider<SmartMatchManager> smartMatchManagerProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;

  /**
   * Only stores the providers. No dependency is resolved here, so building the factory costs
   * nothing until get runs.
   */
  public W3GameListCache_Factory(
      Provider<Boolean> isTabletProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ChatCenter> chatCenterProvider,
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    this.isTabletProvider = isTabletProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.chatCenterProvider = chatCenterProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    this.localStorageProvider = localStorageProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
  }

  /**
   * Resolves the providers at call time, in parameter order, so each get call may receive fresh
   * dependencies from providers that do not cache. The result is always a new W3GameListCache.
   */
  @Override
  public W3GameListCache get() {
    return new W3GameListCache(
        isTabletProvider.get(),
        exceptionLoggerProvider.get(),
        gameCenterProvider.get(),
        chatCenterProvider.get(),
        conversationCenterProvider.get(),
        gameVersionManagerProvider.get(),
        blockUsersManagerProvider.get(),
        brandedSoloPlayManagerProvider.get(),
        localStorageProvider.get(),
        smartMatchManagerProvider.get(),
        gameRepositoryProvider.get(),
        moveRepositoryProvider.get());
  }

  /**
   * Produces the same factory as the constructor. The arguments must follow the constructor's
   * order, because providers of the same type would be silently swapped.
   */
  public static Factory<W3GameListCache> create(
      Provider<Boolean> isTabletProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ChatCenter> chatCenterProvider,
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    return new W3GameListCache_Factory(
        isTabletProvider,
        exceptionLoggerProvider,
        gameCenterProvider,
        chatCenterProvider,
        conversationCenterProvider,
        gameVersionManagerProvider,
        blockUsersManagerProvider,
        brandedSoloPlayManagerProvider,
        localStorageProvider,
        smartMatchManagerProvider,
        gameRepositoryProvider,
        moveRepositoryProvider);
  }
}
