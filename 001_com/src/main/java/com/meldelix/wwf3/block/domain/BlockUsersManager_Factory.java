/*
 * Dagger factory that builds BlockUsersManager from providers of the application and the network
 * account manager. get() and provideInstance() resolve both providers and construct a new manager
 * on each call, and that constructor reads the saved blocked-user list from shared preferences.
 * newBlockUsersManager takes ready instances instead.
 */
package com.meldelix.wwf3.block.domain;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.networkaccount.domain.NetworkAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockUsersManager_Factory implements Factory<BlockUsersManager> {
  public final Provider<WFApplication> applicationProvider;

  public final Provider<NetworkAccountManager> networkAccountManagerProvider;

  public BlockUsersManager_Factory(Provider<WFApplication> applicationProvider,
      Provider<NetworkAccountManager> networkAccountManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.networkAccountManagerProvider = networkAccountManagerProvider;
  }

  @Override
  public BlockUsersManager get() {
    return provideInstance(applicationProvider, networkAccountManagerProvider);
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static BlockUsersManager_Factory create(
      Provider<WFApplication> applicationProvider,
      Provider<NetworkAccountManager> networkAccountManagerProvider) {
    return new BlockUsersManager_Factory(applicationProvider, networkAccountManagerProvider);
  }

  public static BlockUsersManager provideInstance(
      Provider<WFApplication> applicationProvider,
      Provider<NetworkAccountManager> networkAccountManagerProvider) {
    // Providers are resolved in constructor argument order, application first; since every call
    // makes a new manager, sharing one relies on the caller keeping the result.
    return new BlockUsersManager(applicationProvider.get(), networkAccountManagerProvider.get());
  }

  public static BlockUsersManager newBlockUsersManager(
      WFApplication application, NetworkAccountManager networkAccountManager) {
    return new BlockUsersManager(application, networkAccountManager);
  }
}
