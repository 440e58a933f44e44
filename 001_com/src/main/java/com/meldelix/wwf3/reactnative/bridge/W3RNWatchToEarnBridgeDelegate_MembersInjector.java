package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the application and watch-to-earn manager fields of the watch-to-earn delegate.
 */
public final class W3RNWatchToEarnBridgeDelegate_MembersInjector implements MembersInjector<W3RNWatchToEarnBridgeDelegate> {
  private final Provider<Words2Application> mApplicationProvider;

  private final Provider<WatchToEarnManager> mWatchToEarnManagerProvider;

  public W3RNWatchToEarnBridgeDelegate_MembersInjector(Provider<Words2Application> mApplicationProvider,
      Provider<WatchToEarnManager> mWatchToEarnManagerProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mWatchToEarnManagerProvider = mWatchToEarnManagerProvider;
  }

  public static MembersInjector<W3RNWatchToEarnBridgeDelegate> create(Provider<Words2Application> mApplicationProvider,
      Provider<WatchToEarnManager> mWatchToEarnManagerProvider) {
    return new W3RNWatchToEarnBridgeDelegate_MembersInjector(mApplicationProvider, mWatchToEarnManagerProvider);
  }

  @Override
  public void injectMembers(W3RNWatchToEarnBridgeDelegate instance) {
    // Both providers are asked on every call, so each delegate gets what they return then; the
    // application field is set first.
    injectMApplication(instance, mApplicationProvider.get());
    injectMWatchToEarnManager(instance, mWatchToEarnManagerProvider.get());
  }

  /**
   * Static setters let the component write each package-visible field directly, without an
   * injector instance.
   */
  public static void injectMApplication(W3RNWatchToEarnBridgeDelegate instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMWatchToEarnManager(W3RNWatchToEarnBridgeDelegate instance, WatchToEarnManager mWatchToEarnManager) {
    instance.mWatchToEarnManager = mWatchToEarnManager;
  }
}
