/*
 * Dagger factory for the Long relay: get and provideInstance both end in
 * proxyProvideGdprMeldelixAccountIdRelay, which builds a new PublishRelay on every call, so the
 * factory itself shares no relay between callers.
 */
package com.meldelix.wwf3.gdpr;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory implements Factory<Relay<Long, Long>> {
  public final GdprDxModule module;

  public GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory(GdprDxModule module) {
    this.module = module;
  }

  @Override
  public Relay<Long, Long> get() {
    return provideInstance(module);
  }

  public static GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory create(GdprDxModule module) {
    return new GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory(module);
  }

  public static Relay<Long, Long> provideInstance(GdprDxModule module) {
    return proxyProvideGdprMeldelixAccountIdRelay(module);
  }

  /**
   * The module is only null-checked here; a null module throws NullPointerException before any
   * relay is built.
   */
  public static Relay<Long, Long> proxyProvideGdprMeldelixAccountIdRelay(GdprDxModule instance) {
    Objects.requireNonNull(instance);
    return Preconditions.checkNotNull(
        PublishRelay.create(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
