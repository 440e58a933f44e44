package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.forceupdate.ForceUpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the force update manager field of the hybrid popup delegate.
 */
public final class W3RNHybridPopupBridgeDelegate_MembersInjector implements MembersInjector<W3RNHybridPopupBridgeDelegate> {
  private final Provider<ForceUpdateManager> mForceUpdateManagerProvider;

  public W3RNHybridPopupBridgeDelegate_MembersInjector(Provider<ForceUpdateManager> mForceUpdateManagerProvider) {
    this.mForceUpdateManagerProvider = mForceUpdateManagerProvider;
  }

  public static MembersInjector<W3RNHybridPopupBridgeDelegate> create(Provider<ForceUpdateManager> mForceUpdateManagerProvider) {
    return new W3RNHybridPopupBridgeDelegate_MembersInjector(mForceUpdateManagerProvider);
  }

  @Override
  public void injectMembers(W3RNHybridPopupBridgeDelegate instance) {
    // The provider is asked on every injection, so each delegate gets whatever it returns at that
    // moment.
    injectMForceUpdateManager(instance, mForceUpdateManagerProvider.get());
  }

  /**
   * Static, so the component can set the package-visible field directly without an injector
   * instance.
   */
  public static void injectMForceUpdateManager(W3RNHybridPopupBridgeDelegate instance, ForceUpdateManager mForceUpdateManager) {
    instance.mForceUpdateManager = mForceUpdateManager;
  }
}
