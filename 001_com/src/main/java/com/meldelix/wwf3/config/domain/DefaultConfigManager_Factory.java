/*
 * Dagger factory for DefaultConfigManager. get and provideInstance resolve the application context
 * and the game name from their Providers and build a new manager on each call, while
 * newDefaultConfigManager takes both values directly. A null name from the Provider makes the
 * constructor throw IllegalArgumentException.
 */
package com.meldelix.wwf3.config.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultConfigManager_Factory implements Factory<DefaultConfigManager> {
  public final Provider<Context> contextProvider;

  public final Provider<String> softwareNameProvider;

  public DefaultConfigManager_Factory(
      Provider<Context> contextProvider, Provider<String> softwareNameProvider) {
    this.contextProvider = contextProvider;
    this.softwareNameProvider = softwareNameProvider;
  }

  @Override
  public DefaultConfigManager get() {
    return provideInstance(contextProvider, softwareNameProvider);
  }

  /**
   * create only stores the Providers; nothing is resolved until get is called.
   */
  public static DefaultConfigManager_Factory create(
      Provider<Context> contextProvider, Provider<String> softwareNameProvider) {
    return new DefaultConfigManager_Factory(contextProvider, softwareNameProvider);
  }

  public static DefaultConfigManager provideInstance(
      Provider<Context> contextProvider, Provider<String> softwareNameProvider) {
    return new DefaultConfigManager(contextProvider.get(), softwareNameProvider.get());
  }

  public static DefaultConfigManager newDefaultConfigManager(
      Context applicationContext, String softwareName) {
    return new DefaultConfigManager(applicationContext, softwareName);
  }
}
