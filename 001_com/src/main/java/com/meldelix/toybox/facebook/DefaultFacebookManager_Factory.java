package com.meldelix.toybox.facebook;

import com.meldelix.toybox.EventBus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a DefaultFacebookManager for injection; every get() builds a new manager with the
 * EventBus the provider returns at that moment.
 */
public final class DefaultFacebookManager_Factory implements Factory<DefaultFacebookManager> {
  private final Provider<EventBus> eventBusProvider;

  public DefaultFacebookManager_Factory(Provider<EventBus> eventBusProvider) {
    // The check runs only when assertions are enabled, so a null provider can otherwise fail later
    // in get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultFacebookManager get() {
    return new DefaultFacebookManager(eventBusProvider.get());
  }

  public static Factory<DefaultFacebookManager> create(Provider<EventBus> eventBusProvider) {
    return new DefaultFacebookManager_Factory(eventBusProvider);
  }
}
