/*
 * Dagger factory that builds a new DictionaryRepository on each get call, using the
 * DictionaryProvider its provider returns.
 */
package com.meldelix.words2.dictionary.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DictionaryRepository_Factory implements Factory<DictionaryRepository> {
  private final Provider<DictionaryProvider> dictionaryProviderProvider;

  public DictionaryRepository_Factory(
      Provider<DictionaryProvider> dictionaryProviderProvider) {
    this.dictionaryProviderProvider = dictionaryProviderProvider;
  }

  @Override
  public DictionaryRepository get() {
    // Any singleton behaviour comes from the component that uses this factory, not from the
    // factory itself.
    return new DictionaryRepository(dictionaryProviderProvider.get());
  }

  public static Factory<DictionaryRepository> create(
      Provider<DictionaryProvider> dictionaryProviderProvider) {
    return new DictionaryRepository_Factory(dictionaryProviderProvider);
  }
}
