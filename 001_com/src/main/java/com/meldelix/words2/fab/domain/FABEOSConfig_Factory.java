/*
 * Dagger factory whose get constructs a new FABEOSConfig from the provided EventBus on every call,
 * which also runs its initialize; create only wraps a provider and builds nothing.
 */
package com.meldelix.words2.fab.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FABEOSConfig_Factory implements Factory<FABEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  public FABEOSConfig_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final FABEOSConfig get() {
    return new FABEOSConfig(eventBusProvider.get());
  }

  public static Factory<FABEOSConfig> create(Provider<EventBus> eventBusProvider) {
    return new FABEOSConfig_Factory(eventBusProvider);
  }
}
