/*
 * Dagger factory for EOSManager holding one provider per constructor argument: event bus, base URL
 * string, optimization environment and config manager. The constructor asserts each is non-null,
 * effective only with assertions enabled. get() reads each provider in the constructor's parameter
 * order and builds a new EOSManager on every call without caching, and create() is a static
 * wrapper around the constructor.
 */
package com.meldelix.wfframework.eos;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EOSManager_Factory implements Factory<EOSManager> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<OptimizationEnvironment> environmentProvider;
  private final Provider<ConfigManager> configProvider;

  public EOSManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<String> baseUrlProvider,
      Provider<OptimizationEnvironment> environmentProvider,
      Provider<ConfigManager> configProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public EOSManager get() {
    return new EOSManager(eventBusProvider.get(), baseUrlProvider.get(), environmentProvider.get(), configProvider.get());
  }

  public static Factory<EOSManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<String> baseUrlProvider,
      Provider<OptimizationEnvironment> environmentProvider,
      Provider<ConfigManager> configProvider) {
    return new EOSManager_Factory(eventBusProvider, baseUrlProvider, environmentProvider, configProvider);
  }
}
