/*
 * Creates WordsLivePrizeMultiplierEOSConfig objects from a resolved event bus and EOS manager. The
 * configs it returns hold default values until initialize() is called on them.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLivePrizeMultiplierEOSConfig_Factory implements Factory<WordsLivePrizeMultiplierEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public WordsLivePrizeMultiplierEOSConfig_Factory(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public WordsLivePrizeMultiplierEOSConfig get() {
    return new WordsLivePrizeMultiplierEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<WordsLivePrizeMultiplierEOSConfig> create(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {  
    return new WordsLivePrizeMultiplierEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
