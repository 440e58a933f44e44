/*
 * Dagger factory that builds FacebookReconnectEOSConfig from EOSManager and EventBus providers,
 * passed in that order, with a new instance per get.
 */
package com.meldelix.words2.facebook.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookReconnectEOSConfig_Factory implements Factory<FacebookReconnectEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public FacebookReconnectEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,  Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final FacebookReconnectEOSConfig get() {
    return new FacebookReconnectEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  /**
   * Wraps both providers without resolving either.
   */
  public static Factory<FacebookReconnectEOSConfig> create(Provider<EOSManager> eosManagerProvider,  Provider<EventBus> eventBusProvider) {
    return new FacebookReconnectEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  public static FacebookReconnectEOSConfig newFacebookReconnectEOSConfig(EOSManager eosManager, EventBus eventBus) {
    return new FacebookReconnectEOSConfig(eosManager, eventBus);
  }
}
