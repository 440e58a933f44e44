/*
 * Builds a GameboardLifecycleDelegate for Dagger injection: each get call takes one value from
 * each of the three providers and passes them to the constructor in the order data delegate, chat
 * delegate, config. The static create method only wraps the providers and holds no instance, so
 * any single-instance scoping is left to the injector that uses this factory.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.words2.reactnative.ReactNativeEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardLifecycleDelegate_Factory implements Factory<GameboardLifecycleDelegate> {
  private final Provider<GameboardDataDelegate> dataDelegateProvider;

  private final Provider<GameboardChatDelegate> chatDelegateProvider;

  private final Provider<ReactNativeEOSConfig> eosConfigProvider;

  public GameboardLifecycleDelegate_Factory(Provider<GameboardDataDelegate> dataDelegateProvider, Provider<GameboardChatDelegate> chatDelegateProvider, Provider<ReactNativeEOSConfig> eosConfigProvider) {
    this.dataDelegateProvider = dataDelegateProvider;
    this.chatDelegateProvider = chatDelegateProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public GameboardLifecycleDelegate get() {
    return new GameboardLifecycleDelegate(dataDelegateProvider.get(), chatDelegateProvider.get(), eosConfigProvider.get());
  }

  public static Factory<GameboardLifecycleDelegate> create(Provider<GameboardDataDelegate> dataDelegateProvider, Provider<GameboardChatDelegate> chatDelegateProvider, Provider<ReactNativeEOSConfig> eosConfigProvider) {
    return new GameboardLifecycleDelegate_Factory(dataDelegateProvider, chatDelegateProvider, eosConfigProvider);
  }
}
