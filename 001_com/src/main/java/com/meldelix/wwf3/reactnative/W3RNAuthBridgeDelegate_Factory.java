/*
 * Dagger factory that builds W3RNAuthBridgeDelegate by passing the data sync helper from its
 * provider to the constructor. Each get() makes a new delegate and fetches a helper again, so
 * whether delegates share a helper depends on how that provider is scoped.
 * newW3RNAuthBridgeDelegate skips the provider and takes a helper directly.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNAuthBridgeDelegate_Factory implements Factory<W3RNAuthBridgeDelegate> {
  public final Provider<RNDataSyncHelper> dataSyncHelperProvider;

  public W3RNAuthBridgeDelegate_Factory(Provider<RNDataSyncHelper> dataSyncHelperProvider) {  
      this.dataSyncHelperProvider = dataSyncHelperProvider;
  }

  public static W3RNAuthBridgeDelegate_Factory create(Provider<RNDataSyncHelper> dataSyncHelperProvider) {
      return new W3RNAuthBridgeDelegate_Factory(dataSyncHelperProvider);
  }

  public static W3RNAuthBridgeDelegate provideInstance(Provider<RNDataSyncHelper> dataSyncHelperProvider) {
    return new W3RNAuthBridgeDelegate(dataSyncHelperProvider.get());
  }

  @Override
  public W3RNAuthBridgeDelegate get() {
    return provideInstance(dataSyncHelperProvider);
  }

  public static W3RNAuthBridgeDelegate newW3RNAuthBridgeDelegate(RNDataSyncHelper dataSyncHelper) {
    return new W3RNAuthBridgeDelegate(dataSyncHelper);
  }
}
