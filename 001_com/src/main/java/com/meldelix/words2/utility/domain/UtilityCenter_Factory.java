/*
 * Supplies UtilityCenter instances for Dagger from providers for the config manager, the config
 * repository and the application context. get() pulls a value from each provider and constructs a
 * new UtilityCenter on every call. newUtilityCenter does the same from plain arguments. Both rely
 * on UtilityCenter's package-private constructor, which this class can reach because it shares the
 * package.
 */
package com.meldelix.words2.utility.domain;

import android.content.Context;

import com.meldelix.wwf3.config.data.ConfigRepository;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilityCenter_Factory implements Factory<UtilityCenter> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Context> contextProvider;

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
    return new UtilityCenter(
        configManagerProvider.get(), configRepositoryProvider.get(), contextProvider.get());
  }

  public static Factory<UtilityCenter> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Context> contextProvider) {
    return new UtilityCenter_Factory(
        configManagerProvider, configRepositoryProvider, contextProvider);
  }

  /**
   * Bypasses the providers entirely; the caller supplies ready instances in constructor order.
   */
  public static UtilityCenter newUtilityCenter(
      ConfigManager configManager, ConfigRepository configRepository, Context context) {
    return new UtilityCenter(configManager, configRepository, context);
  }
}
