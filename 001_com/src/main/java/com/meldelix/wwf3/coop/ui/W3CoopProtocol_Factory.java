/*
 * Builds W3CoopProtocol objects from providers of the React Native helper, the party delegate and
 * CoopUtils. get() forwards to provideInstance, which pulls one value from each provider and calls
 * the injecting constructor. create only stores the providers, and newW3CoopProtocol takes objects
 * the caller already holds. This route is separate from W3ProtocolDxModule's provideW3Protocol,
 * which also calls the constructor directly.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CoopProtocol_Factory implements Factory<W3CoopProtocol> {
  public final Provider<RNHelper> rnHelperProvider;
  public final Provider<RNPartyBridge.IDelegate> delegateProvider;
  public final Provider<CoopUtils> coopUtilsProvider;

  public W3CoopProtocol_Factory(Provider<RNHelper> rnHelperProvider,
      Provider<RNPartyBridge.IDelegate> delegateProvider, Provider<CoopUtils> coopUtilsProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
    this.coopUtilsProvider = coopUtilsProvider;
  }

  @Override
  public W3CoopProtocol get() {
    return provideInstance(rnHelperProvider, delegateProvider, coopUtilsProvider);
  }

  public static W3CoopProtocol_Factory create(
      Provider<RNHelper> rnHelperProvider,
      Provider<RNPartyBridge.IDelegate> delegateProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    return new W3CoopProtocol_Factory(rnHelperProvider, delegateProvider, coopUtilsProvider);
  }

  public static W3CoopProtocol provideInstance(
      Provider<RNHelper> rnHelperProvider,
      Provider<RNPartyBridge.IDelegate> delegateProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    // Reads the providers in argument order on every call, so each get() gives a new protocol
    // object.
    return new W3CoopProtocol(rnHelperProvider.get(), delegateProvider.get(), coopUtilsProvider.get());
  }

  public static W3CoopProtocol newW3CoopProtocol(RNHelper rnHelper, RNPartyBridge.IDelegate delegate,
      CoopUtils coopUtils) {
    return new W3CoopProtocol(rnHelper, delegate, coopUtils);
  }
}
