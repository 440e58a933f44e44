/*
 * Dagger factory for SyncServiceManager that holds one provider per constructor argument and
 * builds the manager from their values.
 */
package com.meldelix.wfframework.appmodel.sync;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.pushnotif.PushNotifManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncServiceManager_Factory implements Factory<SyncServiceManager> {
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<PushNotifManager> pushNotifManagerProvider;
  private final Provider<IUserCenter> userCenterProvider;

  public SyncServiceManager_Factory(
      Provider<ConfigManager> configManagerProvider,
      Provider<PushNotifManager> pushNotifManagerProvider,
      Provider<IUserCenter> userCenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get.
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert pushNotifManagerProvider != null;
    this.pushNotifManagerProvider = pushNotifManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
  }

  /**
   * Each call constructs a new SyncServiceManager from fresh provider values; keeping a single
   * instance is left to whatever code uses this factory.
   */
  @Override
  public SyncServiceManager get() {
    return new SyncServiceManager(
        configManagerProvider.get(),
        pushNotifManagerProvider.get(),
        userCenterProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<SyncServiceManager> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<PushNotifManager> pushNotifManagerProvider,
      Provider<IUserCenter> userCenterProvider) {
    return new SyncServiceManager_Factory(
        configManagerProvider, pushNotifManagerProvider, userCenterProvider);
  }
}
