/*
 * Dagger factory with one shared stateless INSTANCE. Its get and provideInstance both build a new
 * GameboardChatDelegate on every call with the no-argument constructor, as
 * newGameboardChatDelegate does.
 */
package com.meldelix.wwf3.game.gameboard;

import dagger.internal.Factory;

public final class GameboardChatDelegate_Factory implements Factory<GameboardChatDelegate> {
  public static final GameboardChatDelegate_Factory INSTANCE = new GameboardChatDelegate_Factory();

  @Override
  public GameboardChatDelegate get() {
    return provideInstance();
  }

  public static GameboardChatDelegate_Factory create() {
    return INSTANCE;
  }

  public static GameboardChatDelegate provideInstance() {
    return new GameboardChatDelegate();
  }

  public static GameboardChatDelegate newGameboardChatDelegate() {
    return new GameboardChatDelegate();
  }
}
