/*
 * Assigns SyncService's four package-private injected fields from providers. injectMembers sets
 * all four at once, and the static inject methods set one field at a time without the null check
 * on the instance.
 */
package com.meldelix.wfframework.appmodel.sync;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<ConfigManager> mConfigManagerProvider;
  private final Provider<IUserCenter> mUserCenterProvider;
  private final Provider<IGameCenter> mGameCenterProvider;
  private final Provider<SyncServiceManager> mSyncServiceManagerProvider;

  public SyncService_MembersInjector(
      Provider<ConfigManager> mConfigManagerProvider,
      Provider<IUserCenter> mUserCenterProvider,
      Provider<IGameCenter> mGameCenterProvider,
      Provider<SyncServiceManager> mSyncServiceManagerProvider) {
    assert mConfigManagerProvider != null;
    this.mConfigManagerProvider = mConfigManagerProvider;
    assert mUserCenterProvider != null;
    this.mUserCenterProvider = mUserCenterProvider;
    assert mGameCenterProvider != null;
    this.mGameCenterProvider = mGameCenterProvider;
    assert mSyncServiceManagerProvider != null;
    this.mSyncServiceManagerProvider = mSyncServiceManagerProvider;
  }

  public static MembersInjector<SyncService> create(
      Provider<ConfigManager> mConfigManagerProvider,
      Provider<IUserCenter> mUserCenterProvider,
      Provider<IGameCenter> mGameCenterProvider,
      Provider<SyncServiceManager> mSyncServiceManagerProvider) {
    return new SyncService_MembersInjector(
        mConfigManagerProvider,
        mUserCenterProvider,
        mGameCenterProvider,
        mSyncServiceManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // Rejects a null target before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets the value its provider returns at this moment.
    instance.mConfigManager = mConfigManagerProvider.get();
    instance.mUserCenter = mUserCenterProvider.get();
    instance.mGameCenter = mGameCenterProvider.get();
    instance.mSyncServiceManager = mSyncServiceManagerProvider.get();
  }

  /**
   * The single-field helpers assume a non-null instance and throw NullPointerException otherwise.
   */
  public static void injectMConfigManager(
      SyncService instance, Provider<ConfigManager> mConfigManagerProvider) {
    instance.mConfigManager = mConfigManagerProvider.get();
  }

  public static void injectMUserCenter(
      SyncService instance, Provider<IUserCenter> mUserCenterProvider) {
    instance.mUserCenter = mUserCenterProvider.get();
  }

  public static void injectMGameCenter(
      SyncService instance, Provider<IGameCenter> mGameCenterProvider) {
    instance.mGameCenter = mGameCenterProvider.get();
  }

  public static void injectMSyncServiceManager(
      SyncService instance, Provider<SyncServiceManager> mSyncServiceManagerProvider) {
    instance.mSyncServiceManager = mSyncServiceManagerProvider.get();
  }
}
