/*
 * Constructs UtilityCenter instances for dependency injection from three providers: a
 * ConfigManager, a ConfigRepository and an application Context. The factory stores the providers,
 * and get() delegates to provideInstance, which resolves all three on every call. newUtilityCenter
 * accepts values that are already resolved, for callers that hold them.
 */
package com.meldelix.wwf3.utility.domain;

import android.content.Context;

import com.meldelix.wwf3.config.data.ConfigRepository;
import com.meldelix.wwf3.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilityCenter_Factory implements Factory<UtilityCenter> {
  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<Context> contextProvider;

  public UtilityCenter_Factory(
      Provider<ConfigManager> configManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Context> contextProvider) {
    this.configManagerProvider = configManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UtilityCenter get() {
    // Builds a new UtilityCenter each time, because this factory holds no instance, so any
    // single-instance rule for the @Singleton class has to be enforced outside it.
    return provideInstance(configManagerProvider, configRepositoryProvider, contextProvider);
  }

  public static UtilityCenter_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Context> contextProvider) {
    return new UtilityCenter_Factory(configManagerProvider, configRepositoryProvider, contextProvider);
  }

  public static UtilityCenter newUtilityCenter(
      ConfigManager configManager, ConfigRepository configRepository, Context context) {
    return new UtilityCenter(configManager, configRepository, context);
  }

  public static UtilityCenter provideInstance(
      Provider<ConfigManager> configManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Context> contextProvider) {
    // Providers are resolved in constructor argument order: manager, then repository, then
    // context.
    return new UtilityCenter(
        configManagerProvider.get(), configRepositoryProvider.get(), contextProvider.get());
  }
}
