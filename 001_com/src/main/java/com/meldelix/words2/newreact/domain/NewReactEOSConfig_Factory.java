/*
 * Supplies NewReactEOSConfig objects for injection: get resolves the stored EventBus provider and
 * constructs a new config, which reads its flag during construction.
 */
package com.meldelix.words2.newreact.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewReactEOSConfig_Factory implements Factory<NewReactEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  public NewReactEOSConfig_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NewReactEOSConfig get() {
    return new NewReactEOSConfig(eventBusProvider.get());
  }

  public static Factory<NewReactEOSConfig> create(Provider<EventBus> eventBusProvider) {
    return new NewReactEOSConfig_Factory(eventBusProvider);
  }
}
