/*
 * Dagger factory for the named GDPR user-state relay, built the same way as the account-id relay
 * factory. Every get() call runs the static provides method again and so hands out a new
 * PublishRelay. A null from that method fails fast through Dagger's checkNotNull with a
 * NullPointerException.
 */
package com.meldelix.words2.gdpr;

import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.gdpr.data.GdprUserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprDxModule_ProvideGdprUserStateRelayFactory implements Factory<Relay<GdprUserState, GdprUserState>> {
  private final GdprDxModule module;

  public GdprDxModule_ProvideGdprUserStateRelayFactory(GdprDxModule module) {
    this.module = module;
  }

  @Override
  public final Relay<GdprUserState, GdprUserState> get() {
    return Preconditions.checkNotNull(
        GdprDxModule.provideGdprUserStateRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Relay<GdprUserState, GdprUserState>> create(GdprDxModule module) {
    return new GdprDxModule_ProvideGdprUserStateRelayFactory(module);
  }

  /** Proxies {@link GdprDxModule#provideGdprUserStateRelay()}. */
  public static Relay<GdprUserState, GdprUserState> proxyProvideGdprUserStateRelay(
      GdprDxModule instance) {
    return GdprDxModule.provideGdprUserStateRelay();
  }
}
