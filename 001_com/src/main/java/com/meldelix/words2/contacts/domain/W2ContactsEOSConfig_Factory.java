/*
 * A Dagger factory for W2ContactsEOSConfig. get() builds a new config from the current EOSManager
 * and EventBus provider values. create wraps the providers in a factory, and
 * newW2ContactsEOSConfig constructs a config directly from ready instances. Each construction runs
 * initialize, so the settings load at that point.
 */
package com.meldelix.words2.contacts.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ContactsEOSConfig_Factory implements Factory<W2ContactsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public W2ContactsEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W2ContactsEOSConfig get() {
    return new W2ContactsEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<W2ContactsEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new W2ContactsEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  public static W2ContactsEOSConfig newW2ContactsEOSConfig(EOSManager eosManager, EventBus eventBus) {
    return new W2ContactsEOSConfig(eosManager, eventBus);
  }
}
