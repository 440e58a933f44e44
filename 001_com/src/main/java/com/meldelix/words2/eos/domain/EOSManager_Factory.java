/*
 * Dagger factory that builds EOSManager from four providers. get pulls a value from each provider
 * on every call and passes them to the package-private constructor in the order event bus,
 * optimization environment, config manager, optimization provider. create only wraps the
 * providers. newEOSManager builds directly from ready instances. The factory itself makes a new
 * manager on each get, so having a single instance depends on how the component scopes it.
 */
package com.meldelix.words2.eos.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;
import com.meldelix.wwf3.eos.data.ZOptimizationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EOSManager_Factory implements Factory<EOSManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<OptimizationEnvironment> optimizationEnvironmentProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ZOptimizationProvider> zOptimizationProviderProvider;

  public EOSManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<OptimizationEnvironment> optimizationEnvironmentProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZOptimizationProvider> zOptimizationProviderProvider) {
    this.eventBusProvider = eventBusProvider;
    this.optimizationEnvironmentProvider = optimizationEnvironmentProvider;
    this.configManagerProvider = configManagerProvider;
    this.zOptimizationProviderProvider = zOptimizationProviderProvider;
  }

  /**
   * Each call builds a new EOSManager with a fresh, empty cache and relay. Any caching of the
   * result is left to the component.
   */
  @Override
  public EOSManager get() {
    return new EOSManager(
        eventBusProvider.get(),
        optimizationEnvironmentProvider.get(),
        configManagerProvider.get(),
        zOptimizationProviderProvider.get());
  }

  public static Factory<EOSManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<OptimizationEnvironment> optimizationEnvironmentProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZOptimizationProvider> zOptimizationProviderProvider) {
    return new EOSManager_Factory(eventBusProvider, optimizationEnvironmentProvider, configManagerProvider, zOptimizationProviderProvider);
  }

  /**
   * Skips the Provider indirection for callers that already hold the four dependencies.
   */
  public static EOSManager newEOSManager(
      EventBus eventBus,
      OptimizationEnvironment environment,
      ConfigManager configManager,
      ZOptimizationProvider optimizationProvider) {
    return new EOSManager(eventBus, environment, configManager, optimizationProvider);
  }
}
