/*
 * Dagger factory for W3DictionaryPresenter. It keeps one provider per constructor argument, and
 * each get() asks every provider for a value and builds a new presenter, so every call yields a
 * separate instance that registers its own connectivity listener. create is a static way to build
 * the factory from the same three providers.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.dictionary.domain.DictionaryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DictionaryPresenter_Factory implements Factory<W3DictionaryPresenter> {
  private final Provider<W3DictionaryView> viewProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DictionaryManager> dictionaryManagerProvider;

  public W3DictionaryPresenter_Factory(
      Provider<W3DictionaryView> viewProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DictionaryManager> dictionaryManagerProvider) {
    this.viewProvider = viewProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.dictionaryManagerProvider = dictionaryManagerProvider;
  }

  @Override
  public W3DictionaryPresenter get() {
    // Arguments are passed in constructor order: view, connectivity manager, dictionary manager.
    return new W3DictionaryPresenter(
        viewProvider.get(), connectivityManagerProvider.get(), dictionaryManagerProvider.get());
  }

  public static Factory<W3DictionaryPresenter> create(
      Provider<W3DictionaryView> viewProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DictionaryManager> dictionaryManagerProvider) {
    return new W3DictionaryPresenter_Factory(viewProvider, connectivityManagerProvider, dictionaryManagerProvider);
  }
}
