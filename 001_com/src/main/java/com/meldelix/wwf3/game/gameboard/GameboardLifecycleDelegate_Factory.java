/*
 * Dagger factory that builds GameboardLifecycleDelegate from providers for its data delegate, chat
 * delegate and config. get() passes the providers to provideInstance, which resolves each one and
 * calls the constructor, so every get() returns a new instance. create wraps providers in a
 * factory.
 */
package com.meldelix.wwf3.game.gameboard;

import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardLifecycleDelegate_Factory implements Factory<GameboardLifecycleDelegate> {
  public final Provider<GameboardDataDelegate> dataDelegateProvider;

  public final Provider<GameboardChatDelegate> chatDelegateProvider;

  public final Provider<ReactNativeEOSConfig> configProvider;

  public GameboardLifecycleDelegate_Factory(Provider<GameboardDataDelegate> dataDelegateProvider,
      Provider<GameboardChatDelegate> chatDelegateProvider,
      Provider<ReactNativeEOSConfig> configProvider) {
    this.dataDelegateProvider = dataDelegateProvider;
    this.chatDelegateProvider = chatDelegateProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GameboardLifecycleDelegate get() {
    // Resolves all three providers on each call.
    return provideInstance(dataDelegateProvider, chatDelegateProvider, configProvider);
  }

  public static GameboardLifecycleDelegate_Factory create(
      Provider<GameboardDataDelegate> dataDelegateProvider,
      Provider<GameboardChatDelegate> chatDelegateProvider,
      Provider<ReactNativeEOSConfig> configProvider) {
    return new GameboardLifecycleDelegate_Factory(dataDelegateProvider, chatDelegateProvider, configProvider);
  }

  public static GameboardLifecycleDelegate newGameboardLifecycleDelegate(
      GameboardDataDelegate gameboardDataDelegate,
      GameboardChatDelegate gameboardChatDelegate,
      ReactNativeEOSConfig config) {
    // Builds from values already in hand; the config value is passed through though the delegate
    // does not keep it.
    return new GameboardLifecycleDelegate(gameboardDataDelegate, gameboardChatDelegate, config);
  }

  public static GameboardLifecycleDelegate provideInstance(
      Provider<GameboardDataDelegate> dataDelegateProvider,
      Provider<GameboardChatDelegate> chatDelegateProvider,
      Provider<ReactNativeEOSConfig> configProvider) {
    return new GameboardLifecycleDelegate(
        dataDelegateProvider.get(), chatDelegateProvider.get(), configProvider.get());
  }
}
