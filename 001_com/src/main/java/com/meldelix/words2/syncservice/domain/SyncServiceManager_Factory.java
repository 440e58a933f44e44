/*
 * Builds SyncServiceManager instances for Dagger by drawing each dependency from its provider and
 * calling the package-private constructor. Every get() and every newSyncServiceManager call makes
 * a new manager, and each construction cancels the request-code-0 alarm again. Any single-instance
 * behavior comes from how this factory is used, not from the factory itself.
 */
package com.meldelix.words2.syncservice.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncServiceManager_Factory implements Factory<SyncServiceManager> {
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<GameSyncManager> gameSyncManagerProvider;

  public SyncServiceManager_Factory(Provider<ConfigManager> configManagerProvider, Provider<Words2Application> applicationProvider, Provider<GameSyncManager> gameSyncManagerProvider) {  
    this.configManagerProvider = configManagerProvider;
    this.applicationProvider = applicationProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
  }

  @Override
  public final SyncServiceManager get() {  
    // Providers are read in constructor order: config, application, game sync manager.
    return new SyncServiceManager(configManagerProvider.get(), applicationProvider.get(), gameSyncManagerProvider.get());
  }

  public static Factory<SyncServiceManager> create(Provider<ConfigManager> configManagerProvider, Provider<Words2Application> applicationProvider, Provider<GameSyncManager> gameSyncManagerProvider) {  
    return new SyncServiceManager_Factory(configManagerProvider, applicationProvider, gameSyncManagerProvider);
  }

  public static SyncServiceManager newSyncServiceManager(ConfigManager configManager, Words2Application application, GameSyncManager gameSyncManager) {
    return new SyncServiceManager(configManager, application, gameSyncManager);
  }
}
