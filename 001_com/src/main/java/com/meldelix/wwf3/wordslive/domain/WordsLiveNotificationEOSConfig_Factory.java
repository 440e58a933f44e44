/*
 * Creates WordsLiveNotificationEOSConfig objects by resolving an event bus and an EOS manager and
 * passing them to the config's constructor, which also reads the config at once.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveNotificationEOSConfig_Factory implements Factory<WordsLiveNotificationEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public WordsLiveNotificationEOSConfig_Factory(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  /**
   * Builds a new config on every call. Keeping one shared instance is left to whatever holds this
   * factory.
   */
  @Override
  public WordsLiveNotificationEOSConfig get() {
    return new WordsLiveNotificationEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<WordsLiveNotificationEOSConfig> create(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {  
    return new WordsLiveNotificationEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
