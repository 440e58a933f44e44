/*
 * Builds W3ProtocolProvider from a CoopProtocol provider. get() and provideInstance read the
 * provider and call the constructor.
 */
package com.meldelix.wwf3.coop.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ProtocolProvider_Factory implements Factory<W3ProtocolProvider> {
  public final Provider<CoopProtocol> protocolProvider;

  public W3ProtocolProvider_Factory(Provider<CoopProtocol> protocolProvider) {
    this.protocolProvider = protocolProvider;
  }

  @Override
  public W3ProtocolProvider get() {
    return provideInstance(protocolProvider);
  }

  public static W3ProtocolProvider_Factory create(Provider<CoopProtocol> protocolProvider) {
    return new W3ProtocolProvider_Factory(protocolProvider);
  }

  public static W3ProtocolProvider provideInstance(Provider<CoopProtocol> protocolProvider) {
    // Every call constructs a new W3ProtocolProvider, so every call repeats the ProtocolMap
    // registration with the protocol the provider returns at that time.
    return new W3ProtocolProvider(protocolProvider.get());
  }

  public static W3ProtocolProvider newW3ProtocolProvider(CoopProtocol w3Protocol) {
    return new W3ProtocolProvider(w3Protocol);
  }
}
