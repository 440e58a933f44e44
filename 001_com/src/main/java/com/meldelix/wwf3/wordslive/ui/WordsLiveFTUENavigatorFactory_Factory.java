/*
 * Dagger factory for WordsLiveFTUENavigatorFactory. create always returns one shared instance of
 * this stateless factory, while get builds a new WordsLiveFTUENavigatorFactory on every call.
 */
package com.meldelix.wwf3.wordslive.ui;

import dagger.internal.Factory;

public final class WordsLiveFTUENavigatorFactory_Factory implements Factory<WordsLiveFTUENavigatorFactory> {
  @Override
  public WordsLiveFTUENavigatorFactory get() {
    return new WordsLiveFTUENavigatorFactory();
  }

  private static final WordsLiveFTUENavigatorFactory_Factory INSTANCE = new WordsLiveFTUENavigatorFactory_Factory();

  public static Factory<WordsLiveFTUENavigatorFactory> create() {
    return INSTANCE;
  }
}
