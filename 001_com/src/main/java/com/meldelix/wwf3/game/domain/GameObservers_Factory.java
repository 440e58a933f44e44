/*
 * Dagger Factory for GameObservers that needs no inputs, so one shared INSTANCE serves every
 * create call. get and newGameObservers each construct a fresh GameObservers and cache nothing.
 */
package com.meldelix.wwf3.game.domain;

import dagger.internal.Factory;

public final class GameObservers_Factory implements Factory<GameObservers> {
  public static final GameObservers_Factory INSTANCE = new GameObservers_Factory();

  @Override
  public GameObservers get() {
    return provideInstance();
  }

  public static GameObservers provideInstance() {
    return new GameObservers();
  }

  public static GameObservers_Factory create() {
    return INSTANCE;
  }

  public static GameObservers newGameObservers() {
    return new GameObservers();
  }
}
