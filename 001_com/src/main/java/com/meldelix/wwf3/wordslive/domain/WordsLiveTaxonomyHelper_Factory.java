/*
 * Creates WordsLiveTaxonomyHelper objects, resolving a taxonomy use case, a WordsLiveManager and a
 * ZTrackManager on each get() call. The manager's own factory receives this helper only through a
 * lazy wrapper, so resolving the manager eagerly here does not loop back into building another
 * helper.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.ZTrackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveTaxonomyHelper_Factory implements Factory<WordsLiveTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  public WordsLiveTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider, Provider<WordsLiveManager> wordsLiveManagerProvider, Provider<ZTrackManager> zTrackManagerProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
  }

  /**
   * Each call builds a new helper and asks the manager provider again, so two helpers share a
   * manager only if that provider returns the same one.
   */
  @Override
  public WordsLiveTaxonomyHelper get() {
    return new WordsLiveTaxonomyHelper(taxonomyUseCaseProvider.get(), wordsLiveManagerProvider.get(), zTrackManagerProvider.get());
  }

  public static Factory<WordsLiveTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider, Provider<WordsLiveManager> wordsLiveManagerProvider, Provider<ZTrackManager> zTrackManagerProvider) {  
    return new WordsLiveTaxonomyHelper_Factory(taxonomyUseCaseProvider, wordsLiveManagerProvider, zTrackManagerProvider);
  }
}
