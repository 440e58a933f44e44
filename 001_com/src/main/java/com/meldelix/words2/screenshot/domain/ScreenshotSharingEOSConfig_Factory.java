/*
 * Builds a new ScreenshotSharingEOSConfig on each get() from the event bus provider; the config
 * reads its EOS values during construction.
 */
package com.meldelix.words2.screenshot.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSharingEOSConfig_Factory implements Factory<ScreenshotSharingEOSConfig> {
  private final Provider<EventBus> busProvider;

  public ScreenshotSharingEOSConfig_Factory(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public ScreenshotSharingEOSConfig get() {
    // The bus is fetched at each get() call.
    return new ScreenshotSharingEOSConfig(busProvider.get());
  }

  public static Factory<ScreenshotSharingEOSConfig> create(Provider<EventBus> busProvider) {
    return new ScreenshotSharingEOSConfig_Factory(busProvider);
  }
}
