/*
 * Dagger factory that gets the Zoom host name by calling ZoomDxModule.provideZoomHostName on each
 * get call, with no caching between calls.
 */
package com.meldelix.wwf3.zoom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoomDxModule_ProvideZoomHostNameFactory implements Factory<String> {
  private final ZoomDxModule module;

  public ZoomDxModule_ProvideZoomHostNameFactory(ZoomDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ZoomDxModule module) {
    return proxyProvideZoomHostName(module);
  }

  public static ZoomDxModule_ProvideZoomHostNameFactory create(ZoomDxModule module) {
    return new ZoomDxModule_ProvideZoomHostNameFactory(module);
  }

  public static String proxyProvideZoomHostName(ZoomDxModule instance) {
    // If Words2Config returns a null host name, this throws NullPointerException with the message
    // shown, so the null never reaches the injected code.
    return Preconditions.checkNotNull(instance.provideZoomHostName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
