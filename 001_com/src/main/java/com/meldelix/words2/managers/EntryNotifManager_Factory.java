/*
 * Dagger factory for EntryNotifManager: it holds the ConfigManager provider and builds a new
 * EntryNotifManager from it on every get(). Whether only one instance exists depends on how the
 * component scopes this factory.
 */
package com.meldelix.words2.managers;

import com.meldelix.toybox.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryNotifManager_Factory implements Factory<EntryNotifManager> {
  private final Provider<ConfigManager> configManagerProvider;

  public EntryNotifManager_Factory(Provider<ConfigManager> configManagerProvider) {
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public EntryNotifManager get() {
    return new EntryNotifManager(configManagerProvider.get());
  }

  public static Factory<EntryNotifManager> create(Provider<ConfigManager> configManagerProvider) {
    return new EntryNotifManager_Factory(configManagerProvider);
  }
}
