/*
 * Lets Dagger build WFUserAgentProvider from providers of WFApplication and ConfigManager. Both
 * are resolved only when get() runs, and each get() call constructs a new WFUserAgentProvider,
 * which composes its User-Agent string once in its own constructor.
 */
package com.meldelix.words2.useragent.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFUserAgentProvider_Factory implements Factory<WFUserAgentProvider> {
  private final Provider<WFApplication> application;

  private final Provider<ConfigManager> configManager;

  public WFUserAgentProvider_Factory(
      Provider<WFApplication> application, Provider<ConfigManager> configManager) {
    this.application = application;
    this.configManager = configManager;
  }

  @Override
  public WFUserAgentProvider get() {
    return new WFUserAgentProvider(application.get(), configManager.get());
  }

  public static Factory<WFUserAgentProvider> create(
      Provider<WFApplication> application, Provider<ConfigManager> configManager) {
    return new WFUserAgentProvider_Factory(application, configManager);
  }
}
