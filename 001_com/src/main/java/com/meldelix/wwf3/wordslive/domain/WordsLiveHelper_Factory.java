/*
 * Supplies WordsLiveHelper through dependency injection by resolving its two providers and calling
 * the constructor, building a new helper on every get. The helper reads the config's client assets
 * base URL only when building an image URL, so it sees the config as it stands at that call.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveHelper_Factory implements Factory<WordsLiveHelper> {
  private final Provider<WordsLiveEOSConfig> wordsLiveEOSConfigProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  public WordsLiveHelper_Factory(
      Provider<WordsLiveEOSConfig> wordsLiveEOSConfigProvider,
      Provider<Words2Application> words2ApplicationProvider) {
    this.wordsLiveEOSConfigProvider = wordsLiveEOSConfigProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
  }

  @Override
  public final WordsLiveHelper get() {
    return new WordsLiveHelper(
        wordsLiveEOSConfigProvider.get(),
        words2ApplicationProvider.get());
  }

  public static Factory<WordsLiveHelper> create(
      Provider<WordsLiveEOSConfig> wordsLiveEOSConfigProvider,
      Provider<Words2Application> words2ApplicationProvider) {
    return new WordsLiveHelper_Factory(wordsLiveEOSConfigProvider, words2ApplicationProvider);
  }
}
