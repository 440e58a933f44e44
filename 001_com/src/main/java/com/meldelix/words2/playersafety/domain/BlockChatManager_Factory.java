/*
 * Dagger factory that builds BlockChatManager from seven providers. The constructor and create
 * only store the providers; get pulls one value from each, in constructor-parameter order, and
 * passes them to a new BlockChatManager.
 */
package com.meldelix.words2.playersafety.domain;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per BlockChatManager constructor parameter; the field order mirrors the
 * parameter order that get relies on.
 */
public final class BlockChatManager_Factory implements Factory<BlockChatManager> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<ChatEOSConfig> chatEOSConfigProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  /**
   * Only stores the providers; none is asked for a value here.
   */
  public BlockChatManager_Factory(Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider, Provider<ILocalStorage> localStorageProvider,
      Provider<ChatEOSConfig> chatEOSConfigProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider) {
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.chatEOSConfigProvider = chatEOSConfigProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
  }

  /**
   * Builds a fresh instance on every call; this method caches nothing, and each provider's get
   * runs once per call, in the order listed.
   */
  @Override
  public BlockChatManager get() {
    return new BlockChatManager(
        userCenterProvider.get(),
        gameCenterProvider.get(),
        localStorageProvider.get(),
        chatEOSConfigProvider.get(),
        gameRepositoryProvider.get(),
        moveRepositoryProvider.get(),
        reactNativeEOSConfigProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same providers; no provider
   * is queried until get runs.
   */
  public static Factory<BlockChatManager> create(Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider, Provider<ILocalStorage> localStorageProvider,
      Provider<ChatEOSConfig> chatEOSConfigProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider) {
    return new BlockChatManager_Factory(
        userCenterProvider,
        gameCenterProvider,
        localStorageProvider,
        chatEOSConfigProvider,
        gameRepositoryProvider,
        moveRepositoryProvider,
        reactNativeEOSConfigProvider);
  }
}
