/*
 * Builds WordsLiveEOSConfig instances for dependency injection, passing the event bus, manager and
 * context providers' values to the constructor in that order.
 */
package com.meldelix.wwf3.wordslive.domain;

import android.content.Context;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveEOSConfig_Factory implements Factory<WordsLiveEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Context> contextProvider;

  public WordsLiveEOSConfig_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<Context> contextProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final WordsLiveEOSConfig get() {
    // A new instance on each call, built without calling initialize, so reuse and initialization
    // are left to whoever calls get.
    return new WordsLiveEOSConfig(
        eventBusProvider.get(),
        eosManagerProvider.get(),
        contextProvider.get());
  }

  public static Factory<WordsLiveEOSConfig> create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<Context> contextProvider) {
    return new WordsLiveEOSConfig_Factory(eventBusProvider, eosManagerProvider, contextProvider);
  }
}
