/*
 * Dagger factory that hands out one shared instance of itself; each get() builds a new
 * GameboardChatDelegate with its no-argument constructor.
 */
package com.meldelix.words2.game.gameboard;

import dagger.internal.Factory;

public final class GameboardChatDelegate_Factory implements Factory<GameboardChatDelegate> {
  private static final GameboardChatDelegate_Factory INSTANCE = new GameboardChatDelegate_Factory();

  @Override
  public final GameboardChatDelegate get() {
    return new GameboardChatDelegate();
  }

  public static Factory<GameboardChatDelegate> create() {
    return INSTANCE;
  }
}
