/*
 * Dagger factory for the named account-id relay. get() delegates to the module's static provides
 * method on every call without caching, so each call yields a new PublishRelay. checkNotNull turns
 * a null result into a NullPointerException carrying the given message. create and the proxy
 * method are static entry points that reach the same provides method.
 */
package com.meldelix.words2.gdpr;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory implements Factory<Relay<Long, Long>> {
  private final GdprDxModule module;

  public GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory(GdprDxModule module) {
    this.module = module;
  }

  @Override
  public final Relay<Long, Long> get() {
    // Any single-instance behaviour comes from outside this factory; this call always creates a
    // fresh relay.
    return Preconditions.checkNotNull(
        GdprDxModule.provideGdprMeldelixAccountIdRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Relay<Long, Long>> create(GdprDxModule module) {
    return new GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory(module);
  }

  /** Proxies {@link GdprDxModule#provideGdprMeldelixAccountIdRelay()}. */
  public static Relay<Long, Long> proxyProvideGdprMeldelixAccountIdRelay(
      GdprDxModule instance) {
    return GdprDxModule.provideGdprMeldelixAccountIdRelay();
  }
}
