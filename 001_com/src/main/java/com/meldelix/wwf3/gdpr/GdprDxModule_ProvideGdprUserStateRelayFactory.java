/*
 * Dagger factory for the GdprUserState relay, shaped like the account id factory: get delegates to
 * provideInstance and then to proxyProvideGdprUserStateRelay, which returns a fresh PublishRelay
 * each time, so any sharing of one relay must come from whatever calls this factory.
 */
package com.meldelix.wwf3.gdpr;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.gdpr.data.GdprUserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class GdprDxModule_ProvideGdprUserStateRelayFactory implements Factory<Relay<GdprUserState, GdprUserState>> {
  public final GdprDxModule module;

  public GdprDxModule_ProvideGdprUserStateRelayFactory(GdprDxModule module) {
    this.module = module;
  }

  @Override
  public Relay<GdprUserState, GdprUserState> get() {
    return provideInstance(module);
  }

  public static GdprDxModule_ProvideGdprUserStateRelayFactory create(GdprDxModule module) {
    return new GdprDxModule_ProvideGdprUserStateRelayFactory(module);
  }

  public static Relay<GdprUserState, GdprUserState> provideInstance(GdprDxModule module) {
    return proxyProvideGdprUserStateRelay(module);
  }

  public static Relay<GdprUserState, GdprUserState> proxyProvideGdprUserStateRelay(
      GdprDxModule instance) {
    // Only a null check on the module; null throws NullPointerException before the relay is made.
    Objects.requireNonNull(instance);
    return Preconditions.checkNotNull(
        PublishRelay.create(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
