/*
 * Dagger factory for SuggestedWordsManager: get wraps the repository returned by the stored
 * provider in a new manager on each call, and the static create builds a factory around a given
 * provider.
 */
package com.meldelix.words2.suggestedwords.domain;

import com.meldelix.words2.suggestedwords.data.SuggestedWordsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestedWordsManager_Factory implements Factory<SuggestedWordsManager> {
  private final Provider<SuggestedWordsRepository> repositoryProvider;

  public SuggestedWordsManager_Factory(Provider<SuggestedWordsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SuggestedWordsManager get() {
    return new SuggestedWordsManager(repositoryProvider.get());
  }

  public static Factory<SuggestedWordsManager> create(Provider<SuggestedWordsRepository> repositoryProvider) {
    return new SuggestedWordsManager_Factory(repositoryProvider);
  }
}
