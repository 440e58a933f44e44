/*
 * Dagger factory for the Zoom relay. Each get calls provideZoomRelay, which creates a new
 * PublishRelay, so sharing one relay depends on the component applying the @Singleton scope around
 * this factory.
 */
package com.meldelix.wwf3.zoom;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.zoom.data.ZoomMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoomDxModule_ProvideZoomRelayFactory implements Factory<PublishRelay<ZoomMessage>> {
  private final ZoomDxModule module;

  public ZoomDxModule_ProvideZoomRelayFactory(ZoomDxModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<ZoomMessage> get() {
    return provideInstance(module);
  }

  public static ZoomDxModule_ProvideZoomRelayFactory create(ZoomDxModule module) {
    return new ZoomDxModule_ProvideZoomRelayFactory(module);
  }

  public static PublishRelay<ZoomMessage> provideInstance(ZoomDxModule module) {
    return proxyProvideZoomRelay(module);
  }

  public static PublishRelay<ZoomMessage> proxyProvideZoomRelay(ZoomDxModule instance) {
    // Throws NullPointerException with this message if the module returns null; otherwise the
    // relay is returned unchanged.
    return Preconditions.checkNotNull(instance.provideZoomRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
