/*
 * Dagger factory for ChatEOSConfig that keeps the EOSManager and SKU providers and builds a new
 * instance from them on each get.
 */
package com.meldelix.words2.playersafety.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatEOSConfig_Factory implements Factory<ChatEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Words2Application.WordsSku> wordsSkuProvider;

  public ChatEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<Words2Application.WordsSku> wordsSkuProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.wordsSkuProvider = wordsSkuProvider;
  }

  @Override
  public ChatEOSConfig get() {
    // Each call constructs a new ChatEOSConfig, which queries EOSManager right away through
    // initialize.
    return new ChatEOSConfig(eosManagerProvider.get(), wordsSkuProvider.get());
  }

  public static Factory<ChatEOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<Words2Application.WordsSku> wordsSkuProvider) {
    // Same as calling the constructor; neither provider is queried here.
    return new ChatEOSConfig_Factory(eosManagerProvider, wordsSkuProvider);
  }
}
