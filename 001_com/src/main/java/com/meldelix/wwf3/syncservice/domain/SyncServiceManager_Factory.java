/*
 * Dagger factory that builds SyncServiceManager from three providers. get() and provideInstance
 * take a fresh value from each provider and construct a new manager on every call, so every call
 * also cancels the receiver alarm that the constructor cancels. create only wraps the providers,
 * and newSyncServiceManager constructs from values already in hand.
 */
package com.meldelix.wwf3.syncservice.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncServiceManager_Factory implements Factory<SyncServiceManager> {
  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<GameSyncManager> gameSyncManagerProvider;

  public SyncServiceManager_Factory(
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.applicationProvider = applicationProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
  }

  @Override
  public SyncServiceManager get() {
    return provideInstance(configManagerProvider, applicationProvider, gameSyncManagerProvider);
  }

  public static SyncServiceManager_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    return new SyncServiceManager_Factory(configManagerProvider, applicationProvider, gameSyncManagerProvider);
  }

  public static SyncServiceManager provideInstance(
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    return new SyncServiceManager(configManagerProvider.get(), applicationProvider.get(), gameSyncManagerProvider.get());
  }

  public static SyncServiceManager newSyncServiceManager(ConfigManager configManager,
      Words2Application application, GameSyncManager gameSyncManager) {
    return new SyncServiceManager(configManager, application, gameSyncManager);
  }
}
