/*
 * Dagger factory that builds a WordRivalsGameNavigatorFactory and passes the GameCenter provider
 * through unresolved, so GameCenter instances are fetched only when navigators are created. get,
 * provideInstance and newWordRivalsGameNavigatorFactory each construct a fresh object. The null
 * check on the provider happens inside the WordRivalsGameNavigatorFactory constructor.
 */
package com.meldelix.wwf3.wordrivals;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordRivalsGameNavigatorFactory_Factory implements Factory<WordRivalsGameNavigatorFactory> {
  public final Provider<GameCenter> gameCenterProvider;

  public WordRivalsGameNavigatorFactory_Factory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public WordRivalsGameNavigatorFactory get() {
    // Each call returns a new factory; nothing is cached here.
    return provideInstance(gameCenterProvider);
  }

  public static WordRivalsGameNavigatorFactory_Factory create(Provider<GameCenter> gameCenterProvider) {
    return new WordRivalsGameNavigatorFactory_Factory(gameCenterProvider);
  }

  public static WordRivalsGameNavigatorFactory provideInstance(Provider<GameCenter> gameCenterProvider) {
    return new WordRivalsGameNavigatorFactory(gameCenterProvider);
  }

  public static WordRivalsGameNavigatorFactory newWordRivalsGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
    return new WordRivalsGameNavigatorFactory(gameCenterProvider);
  }
}
