/*
 * Dagger factory for SuggestedWordsRepository: get wraps the value that the stored provider
 * returns on that call in a new repository, and the static create wraps a given provider in a new
 * factory.
 */
package com.meldelix.words2.suggestedwords.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestedWordsRepository_Factory implements Factory<SuggestedWordsRepository> {
  private final Provider<SuggestedWordsProvider> providerProvider;

  public SuggestedWordsRepository_Factory(Provider<SuggestedWordsProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SuggestedWordsRepository get() {
    return new SuggestedWordsRepository(providerProvider.get());
  }

  public static Factory<SuggestedWordsRepository> create(Provider<SuggestedWordsProvider> providerProvider) {
    return new SuggestedWordsRepository_Factory(providerProvider);
  }
}
