/*
 * Constructs W3DailyDripEOSConfig from providers of EOSManager, EventBus and DailyDripManager, or
 * directly from instances through a static helper.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.dailydrip.domain.DailyDripManager;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DailyDripEOSConfig_Factory implements Factory<W3DailyDripEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DailyDripManager> dailyDripManagerProvider;

  public W3DailyDripEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DailyDripManager> dailyDripManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  @Override
  public W3DailyDripEOSConfig get() {
    // Each call builds a new config, and each construction registers another handler on the event
    // bus and runs a refresh.
    return new W3DailyDripEOSConfig(eosManagerProvider.get(), eventBusProvider.get(), dailyDripManagerProvider.get());
  }

  public static Factory<W3DailyDripEOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DailyDripManager> dailyDripManagerProvider) {
    return new W3DailyDripEOSConfig_Factory(eosManagerProvider, eventBusProvider, dailyDripManagerProvider);
  }

  public static W3DailyDripEOSConfig newW3DailyDripEOSConfig(EOSManager eosManager,
      EventBus eventBus, DailyDripManager dailyDripManager) {
    // Public static path to the package-private constructor, letting callers outside this package
    // build a config from ready instances without providers.
    return new W3DailyDripEOSConfig(eosManager, eventBus, dailyDripManager);
  }
}
