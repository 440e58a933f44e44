/*
 * Fills the four injected fields of a SyncService by calling get() on each provider in a fixed
 * order: config, user centre, sync manager, game sync manager. The static setters write the
 * package-private fields directly, so none of those fields can become private or leave this
 * package without this class failing to compile. Each injectMembers call draws fresh values from
 * the providers.
 */
package com.meldelix.words2.syncservice.domain;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<SyncServiceManager> syncServiceManagerProvider;
  private final Provider<GameSyncManager> gameSyncManagerProvider;

  public SyncService_MembersInjector(Provider<ConfigManager> configManagerProvider, Provider<IUserCenter> userCenterProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<GameSyncManager> gameSyncManagerProvider) {  
    this.configManagerProvider = configManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
  }

  public static MembersInjector<SyncService> create(Provider<ConfigManager> configManagerProvider, Provider<IUserCenter> userCenterProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<GameSyncManager> gameSyncManagerProvider) {  
      return new SyncService_MembersInjector(configManagerProvider, userCenterProvider, syncServiceManagerProvider, gameSyncManagerProvider);
  }

  @Override
  public final void injectMembers(SyncService instance) {  
    injectMConfigManager(instance, configManagerProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    // If this provider builds a new SyncServiceManager at this point, its constructor cancels the
    // request-code-0 alarm as part of injection.
    injectMSyncServiceManager(instance, syncServiceManagerProvider.get());
    injectMGameSyncManager(instance, gameSyncManagerProvider.get());
  }

  public static void injectMConfigManager(SyncService instance, ConfigManager configManager) {  
    instance.configManager = configManager;
  }

  public static void injectMUserCenter(SyncService instance, IUserCenter userCenter) {  
    instance.userCenter = userCenter;
  }

  public static void injectMSyncServiceManager(SyncService instance, SyncServiceManager syncServiceManager) {  
    instance.syncServiceManager = syncServiceManager;
  }

  public static void injectMGameSyncManager(SyncService instance, GameSyncManager gameSyncManager) {  
    instance.gameSyncManager = gameSyncManager;
  }
}
