/*
 * Builds HUDEOSConfig for Dagger injection from an EventBus provider; each get call makes a new
 * instance, whose constructor registers it on that bus and loads its config.
 */
package com.meldelix.words2.hud.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class HUDEOSConfig_Factory implements Factory<HUDEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  public HUDEOSConfig_Factory(Provider<EventBus> eventBusProvider) {  
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public HUDEOSConfig get() {  
    return new HUDEOSConfig(eventBusProvider.get());
  }

  public static Factory<HUDEOSConfig> create(Provider<EventBus> eventBusProvider) {  
    return new HUDEOSConfig_Factory(eventBusProvider);
  }
}
