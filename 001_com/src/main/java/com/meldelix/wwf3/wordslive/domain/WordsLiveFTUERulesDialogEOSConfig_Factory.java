/*
 * Supplies WordsLiveFTUERulesDialogEOSConfig through dependency injection: get resolves the event
 * bus and manager providers and builds a new instance each call, and because that constructor runs
 * initialize, every returned object already holds the dialog values current at that moment. create
 * is a static shortcut to the constructor.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveFTUERulesDialogEOSConfig_Factory implements Factory<WordsLiveFTUERulesDialogEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public WordsLiveFTUERulesDialogEOSConfig_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final WordsLiveFTUERulesDialogEOSConfig get() {
    return new WordsLiveFTUERulesDialogEOSConfig(
        eventBusProvider.get(),
        eosManagerProvider.get());
  }

  public static Factory<WordsLiveFTUERulesDialogEOSConfig> create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new WordsLiveFTUERulesDialogEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
