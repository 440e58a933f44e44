/*
 * Builds a DefaultConfigManager from a context provider and a game-name provider each time Dagger
 * calls get; create is a static shortcut to the constructor.
 */
package com.meldelix.toybox.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultConfigManager_Factory implements Factory<DefaultConfigManager> {
  private final Provider<Context> contextProvider;
  private final Provider<String> nameProvider;

  public DefaultConfigManager_Factory(
      Provider<Context> contextProvider,
      Provider<String> nameProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert nameProvider != null;
    this.nameProvider = nameProvider;
  }

  @Override
  public final DefaultConfigManager get() {  
    return new DefaultConfigManager(contextProvider.get(), nameProvider.get());
  }

  public static Factory<DefaultConfigManager> create(
      Provider<Context> contextProvider,
      Provider<String> nameProvider) {  
    return new DefaultConfigManager_Factory(contextProvider, nameProvider);
  }
}
