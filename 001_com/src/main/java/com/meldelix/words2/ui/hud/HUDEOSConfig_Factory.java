/*
 * Dagger factory for HUDEOSConfig. Each get() call pulls one EventBus and one Words2Application
 * from the stored providers and passes them to the constructor. The constructor registers for
 * events and loads the optimization, so every get() produces a newly registered instance. The
 * static create() only wraps the two providers.
 */
package com.meldelix.words2.ui.hud;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HUDEOSConfig_Factory implements Factory<HUDEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2Application> applicationProvider;

  public HUDEOSConfig_Factory(
      Provider<EventBus> eventBusProvider, Provider<Words2Application> applicationProvider) {
    // These asserts reject null providers only when the runtime has assertions enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HUDEOSConfig get() {
    return new HUDEOSConfig(eventBusProvider.get(), applicationProvider.get());
  }

  public static Factory<HUDEOSConfig> create(
      Provider<EventBus> eventBusProvider, Provider<Words2Application> applicationProvider) {
    return new HUDEOSConfig_Factory(eventBusProvider, applicationProvider);
  }
}
