/*
 * Dagger members injector that fills the four public injected fields of a SyncService.
 * injectMembers takes one value from each provider, in the order config manager, user center, sync
 * manager, game sync manager, and assigns them through the static inject methods, which can also
 * set a single field on its own. The fields are assigned from outside SyncService, so they cannot
 * be private.
 */
package com.meldelix.wwf3.syncservice.domain;

import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.user.domain.IUserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<IUserCenter> userCenterProvider;

  public final Provider<SyncServiceManager> syncServiceManagerProvider;

  public final Provider<GameSyncManager> gameSyncManagerProvider;

  public SyncService_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
  }

  public static MembersInjector<SyncService> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    return new SyncService_MembersInjector(configManagerProvider, userCenterProvider, syncServiceManagerProvider, gameSyncManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // Every call overwrites all four fields, so injecting the same service twice replaces each
    // manager with whatever the providers return then.
    injectMConfigManager(instance, configManagerProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMSyncServiceManager(instance, syncServiceManagerProvider.get());
    injectMGameSyncManager(instance, gameSyncManagerProvider.get());
  }

  public static void injectMConfigManager(SyncService instance, ConfigManager mConfigManager) {
    instance.configManager = mConfigManager;
  }

  public static void injectMUserCenter(SyncService instance, IUserCenter mUserCenter) {
    instance.userCenter = mUserCenter;
  }

  public static void injectMSyncServiceManager(SyncService instance,
      SyncServiceManager mSyncServiceManager) {
    instance.syncServiceManager = mSyncServiceManager;
  }

  public static void injectMGameSyncManager(SyncService instance, GameSyncManager mGameSyncManager) {
    instance.gameSyncManager = mGameSyncManager;
  }
}
