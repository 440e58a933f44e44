/*
 * Dagger factory that builds ReactFriendsEOSConfig from an EOSManager provider and an EventBus
 * provider. Each get call pulls values from both providers and constructs a new config, whose
 * constructor runs initialize and so reads the optimization at that moment.
 * newReactFriendsEOSConfig does the same with instances passed in directly.
 */
package com.meldelix.words2.reactdialog.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactFriendsEOSConfig_Factory implements Factory<ReactFriendsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ReactFriendsEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {  
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final ReactFriendsEOSConfig get() {  
    // Providers are resolved in the constructor's order, EOSManager first and EventBus second.
    return new ReactFriendsEOSConfig(eosManagerProvider.get(), eventBusProvider.get());  }

  public static Factory<ReactFriendsEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {  
    return new ReactFriendsEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /** Proxies {@link ReactFriendsEOSConfig#ReactFriendsEOSConfig(EOSManager, EventBus)}. */
  public static ReactFriendsEOSConfig newReactFriendsEOSConfig(EOSManager eosManager, EventBus eventBus) {  
    return new ReactFriendsEOSConfig(eosManager, eventBus);
  }
}
