/*
 * Produces CoopProtocol by calling the module's provideW3Protocol with values taken from three
 * providers. The factory holds the module object because that @Provides method is an instance
 * method. get() goes through provideInstance, which reads the providers, and then through
 * proxyProvideW3Protocol, which makes the call and checks the result. Nothing is cached here, so
 * each get() builds a new W3CoopProtocol.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3ProtocolDxModule_ProvideW3ProtocolFactory implements Factory<CoopProtocol> {
  /**
   * The module instance whose provideW3Protocol is invoked. The static create and proxy methods
   * take it as a parameter instead.
   */
  public final W3ProtocolDxModule module;
  public final Provider<RNHelper> rnHelperProvider;
  public final Provider<RNPartyBridge.IDelegate> delegateProvider;
  public final Provider<CoopUtils> coopUtilsProvider;

  public W3ProtocolDxModule_ProvideW3ProtocolFactory(W3ProtocolDxModule module,
      Provider<RNHelper> rnHelperProvider, Provider<RNPartyBridge.IDelegate> delegateProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    this.module = module;
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
    this.coopUtilsProvider = coopUtilsProvider;
  }

  @Override
  public CoopProtocol get() {
    return provideInstance(module, rnHelperProvider, delegateProvider, coopUtilsProvider);
  }

  public static W3ProtocolDxModule_ProvideW3ProtocolFactory create(W3ProtocolDxModule module,
      Provider<RNHelper> rnHelperProvider, Provider<RNPartyBridge.IDelegate> delegateProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    return new W3ProtocolDxModule_ProvideW3ProtocolFactory(module, rnHelperProvider, delegateProvider, coopUtilsProvider);
  }

  public static CoopProtocol provideInstance(W3ProtocolDxModule module,
      Provider<RNHelper> rnHelperProvider, Provider<RNPartyBridge.IDelegate> delegateProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    return proxyProvideW3Protocol(module, rnHelperProvider.get(), delegateProvider.get(), coopUtilsProvider.get());
  }

  public static CoopProtocol proxyProvideW3Protocol(W3ProtocolDxModule instance,
      RNHelper rnHelper, RNPartyBridge.IDelegate delegate, CoopUtils coopUtils) {
    // checkNotNull throws NullPointerException with this message if the method returns null.
    // provideW3Protocol always returns a new object, so the check passes.
    return Preconditions.checkNotNull(instance.provideW3Protocol(rnHelper, delegate, coopUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
