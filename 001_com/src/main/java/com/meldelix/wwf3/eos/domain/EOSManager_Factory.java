/*
 * Dagger factory that builds EOSManager from four injected providers. get() and provideInstance
 * resolve every provider and call the constructor, so each get() creates a new EOSManager. create
 * wraps the providers in a new factory, and newEOSManager calls the constructor with values that
 * are already resolved.
 */
package com.meldelix.wwf3.eos.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;
import com.meldelix.wwf3.eos.data.ZOptimizationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EOSManager_Factory implements Factory<EOSManager> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<OptimizationEnvironment> environmentProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<ZOptimizationProvider> optimizationProviderProvider;

  /**
   * Providers are stored unresolved, and nothing is fetched from them until get() or
   * provideInstance runs.
   */
  public EOSManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<OptimizationEnvironment> environmentProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZOptimizationProvider> optimizationProviderProvider) {
    this.eventBusProvider = eventBusProvider;
    this.environmentProvider = environmentProvider;
    this.configManagerProvider = configManagerProvider;
    this.optimizationProviderProvider = optimizationProviderProvider;
  }

  @Override
  public EOSManager get() {
    // Delegates to the static provideInstance, so instance and static callers share one
    // construction path.
    return provideInstance(eventBusProvider, environmentProvider, configManagerProvider, optimizationProviderProvider);
  }

  public static EOSManager provideInstance(
      Provider<EventBus> eventBusProvider,
      Provider<OptimizationEnvironment> environmentProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZOptimizationProvider> optimizationProviderProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order:
    // event bus, environment, config manager, then the optimization provider.
    return new EOSManager(eventBusProvider.get(), environmentProvider.get(), configManagerProvider.get(), optimizationProviderProvider.get());
  }

  public static EOSManager_Factory create(
      Provider<EventBus> eventBusProvider,
      Provider<OptimizationEnvironment> environmentProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ZOptimizationProvider> optimizationProviderProvider) {
    // Only stores the providers; no EOSManager is built until get() is called.
    return new EOSManager_Factory(eventBusProvider, environmentProvider, configManagerProvider, optimizationProviderProvider);
  }

  public static EOSManager newEOSManager(EventBus inEventBus,
      OptimizationEnvironment inEosEnvironment, ConfigManager configManager,
      ZOptimizationProvider optimizationProvider) {
    // Skips providers entirely and passes the given values straight to the constructor.
    return new EOSManager(inEventBus, inEosEnvironment, configManager, optimizationProvider);
  }
}
