/*
 * Dagger factory for ConfigRepository. get and provideInstance take a ConfigProvider from the
 * stored Provider and build a new repository on each call, while newConfigRepository takes a
 * provider instance that is already resolved.
 */
package com.meldelix.wwf3.config.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  public final Provider<ConfigProvider> configProvider;

  public ConfigRepository_Factory(Provider<ConfigProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideInstance(configProvider);
  }

  /**
   * create only stores the Provider and resolves nothing until get is called.
   */
  public static ConfigRepository_Factory create(Provider<ConfigProvider> configProvider) {
    return new ConfigRepository_Factory(configProvider);
  }

  public static ConfigRepository provideInstance(Provider<ConfigProvider> configProvider) {
    return new ConfigRepository(configProvider.get());
  }

  public static ConfigRepository newConfigRepository(ConfigProvider configProvider) {
    return new ConfigRepository(configProvider);
  }
}
