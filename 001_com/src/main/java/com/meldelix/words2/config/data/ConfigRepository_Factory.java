/*
 * Dagger factory that builds a new ConfigRepository on each get(), resolving the ConfigProvider
 * from the injected provider at that moment. The static create method is the entry point that
 * wraps that provider.
 */
package com.meldelix.words2.config.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigProvider> configProviderProvider;

  public ConfigRepository_Factory(Provider<ConfigProvider> configProviderProvider) {  
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public final ConfigRepository get() {  
    return new ConfigRepository(configProviderProvider.get());
  }

  public static Factory<ConfigRepository> create(Provider<ConfigProvider> configProviderProvider) {  
    return new ConfigRepository_Factory(configProviderProvider);
  }
}
