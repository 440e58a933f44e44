/*
 * Hands out ZoomMessage relays from ZoomDxModule.provideZoomRelay through the Factory interface.
 * The factory keeps no instance, so each get() creates a new PublishRelay. Publishers and
 * subscribers share one relay only when a scoped provider around this factory caches the first
 * one.
 */
package com.meldelix.words2.zoom;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoomDxModule_ProvideZoomRelayFactory
    implements Factory<PublishRelay<ZoomMessage>> {
  private final ZoomDxModule module;

  public ZoomDxModule_ProvideZoomRelayFactory(ZoomDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishRelay<ZoomMessage> get() {
    return Preconditions.checkNotNull(
        module.provideZoomRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishRelay<ZoomMessage>> create(ZoomDxModule module) {
    return new ZoomDxModule_ProvideZoomRelayFactory(module);
  }
}
