/*
 * Builds a `ZLiveSSOManager` from three providers, one each for the application context, the
 * remote service and the ZLiveSSO SDK. The static `create` method wraps the providers, and each
 * `get` call pulls fresh values from them and passes them to the manager's constructor.
 */
package com.meldelix.wfframework.zlivesso;

import android.content.Context;

import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.zlive.ZLiveSSO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZLiveSSOManager_Factory implements Factory<ZLiveSSOManager> {
  private final Provider<Context> contextProvider;

  private final Provider<IRemoteService> remoteServiceProvider;

  private final Provider<ZLiveSSO> zLiveSSOProvider;

  public ZLiveSSOManager_Factory(
      Provider<Context> contextProvider,
      Provider<IRemoteService> remoteServiceProvider,
      Provider<ZLiveSSO> zLiveSSOProvider) {
    // These checks only run when Java assertions are enabled. Otherwise null providers are
    // accepted and fail later inside `get`.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert zLiveSSOProvider != null;
    this.zLiveSSOProvider = zLiveSSOProvider;
  }

  @Override
  public ZLiveSSOManager get() {
    ZLiveSSOManager instance =
        new ZLiveSSOManager(
            contextProvider.get(), remoteServiceProvider.get(), zLiveSSOProvider.get());
    return instance;
  }

  public static Factory<ZLiveSSOManager> create(
      Provider<Context> contextProvider,
      Provider<IRemoteService> remoteServiceProvider,
      Provider<ZLiveSSO> zLiveSSOProvider) {
    return new ZLiveSSOManager_Factory(contextProvider, remoteServiceProvider, zLiveSSOProvider);
  }
}
