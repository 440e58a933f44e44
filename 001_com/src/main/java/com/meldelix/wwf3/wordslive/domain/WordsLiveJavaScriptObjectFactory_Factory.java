/*
 * Supplies WordsLiveJavaScriptObjectFactory through dependency injection. It passes the provider
 * itself rather than a resolved WordsLiveManager, so each factory resolves the manager at every
 * create call, and get returns a new factory each time.
 */
package com.meldelix.wwf3.wordslive.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveJavaScriptObjectFactory_Factory implements Factory<WordsLiveJavaScriptObjectFactory> {
  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  public WordsLiveJavaScriptObjectFactory_Factory(
      Provider<WordsLiveManager> wordsLiveManagerProvider) {
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
  }

  @Override
  public final WordsLiveJavaScriptObjectFactory get() {
    return new WordsLiveJavaScriptObjectFactory(wordsLiveManagerProvider);
  }

  public static Factory<WordsLiveJavaScriptObjectFactory> create(
      Provider<WordsLiveManager> wordsLiveManagerProvider) {
    return new WordsLiveJavaScriptObjectFactory_Factory(wordsLiveManagerProvider);
  }
}
