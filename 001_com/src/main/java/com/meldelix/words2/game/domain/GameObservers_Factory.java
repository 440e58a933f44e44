/*
 * Dagger factory for GameObservers, which needs no dependencies, so one static instance serves
 * every create() call while each get() constructs a new GameObservers.
 */
package com.meldelix.words2.game.domain;

import dagger.internal.Factory;

public final class GameObservers_Factory implements Factory<GameObservers> {
  private static final GameObservers_Factory INSTANCE = new GameObservers_Factory();

  @Override
  public GameObservers get() {
    return newGameObservers();
  }

  public static Factory<GameObservers> create() {
    return INSTANCE;
  }

  public static GameObservers newGameObservers() {
    return new GameObservers();
  }
}
