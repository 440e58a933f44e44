/*
 * Supplies ScreenshotSharingEOSConfig instances to Dagger from a single EventBus provider. get()
 * goes through provideInstance, which resolves the bus and constructs a new config each time;
 * since that constructor calls initialize(), every instance reads its EOS values at creation.
 */
package com.meldelix.wwf3.screenshot.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSharingEOSConfig_Factory implements Factory<ScreenshotSharingEOSConfig> {
  public final Provider<EventBus> eventBusProvider;

  public ScreenshotSharingEOSConfig_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ScreenshotSharingEOSConfig get() {
    return provideInstance(eventBusProvider);
  }

  public static ScreenshotSharingEOSConfig_Factory create(Provider<EventBus> eventBusProvider) {
    return new ScreenshotSharingEOSConfig_Factory(eventBusProvider);
  }

  /**
   * Builds from an already resolved bus, without touching any provider.
   */
  public static ScreenshotSharingEOSConfig newScreenshotSharingEOSConfig(EventBus eventBus) {
    return new ScreenshotSharingEOSConfig(eventBus);
  }

  public static ScreenshotSharingEOSConfig provideInstance(Provider<EventBus> eventBusProvider) {
    return new ScreenshotSharingEOSConfig(eventBusProvider.get());
  }
}
