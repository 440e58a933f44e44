/*
 * Dagger factory that builds SmartMatchManager from an EventBus provider.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartMatchManager_Factory implements Factory<SmartMatchManager> {
  private final Provider<EventBus> eventBusProvider;

  public SmartMatchManager_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SmartMatchManager get() {
    // Each call creates a new manager with an empty matching list and a zero pending count.
    return new SmartMatchManager(eventBusProvider.get());
  }

  public static Factory<SmartMatchManager> create(Provider<EventBus> eventBusProvider) {
    return new SmartMatchManager_Factory(eventBusProvider);
  }

  /** Proxies {@link SmartMatchManager#SmartMatchManager} */
  public static SmartMatchManager newSmartMatchManager(EventBus eventBus) {
    return new SmartMatchManager(eventBus);
  }
}
