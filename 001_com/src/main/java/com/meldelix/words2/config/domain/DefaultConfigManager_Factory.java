/*
 * Dagger factory that constructs a new DefaultConfigManager from a context and a name each time
 * get() is called. The name provider feeds the softwareName argument, which the constructor
 * rejects with IllegalArgumentException when it is null.
 */
package com.meldelix.words2.config.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultConfigManager_Factory implements Factory<DefaultConfigManager> {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public DefaultConfigManager_Factory(
      Provider<Context> contextProvider, Provider<String> nameProvider) {  
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public final DefaultConfigManager get() {  
    return new DefaultConfigManager(contextProvider.get(), nameProvider.get());
  }

  public static Factory<DefaultConfigManager> create(
      Provider<Context> contextProvider, Provider<String> nameProvider) {  
    return new DefaultConfigManager_Factory(contextProvider, nameProvider);
  }
}
