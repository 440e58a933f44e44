/*
 * Each get() call builds a LapsedUserManager from a ConfigManager pulled from the injected
 * provider; create() is a static shorthand for the constructor.
 */
package com.meldelix.wfframework.user;

import com.meldelix.toybox.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LapsedUserManager_Factory implements Factory<LapsedUserManager> {
  private final Provider<ConfigManager> configManagerProvider;

  public LapsedUserManager_Factory(Provider<ConfigManager> configManagerProvider) {  
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public LapsedUserManager get() {  
    // The constructor registers the new manager on the event bus and loads storage, so each get()
    // has those side effects.
    return new LapsedUserManager(configManagerProvider.get());
  }

  public static Factory<LapsedUserManager> create(Provider<ConfigManager> configManagerProvider) {  
    return new LapsedUserManager_Factory(configManagerProvider);
  }
}
