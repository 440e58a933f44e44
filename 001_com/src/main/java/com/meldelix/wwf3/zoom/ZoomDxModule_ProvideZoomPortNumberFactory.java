/*
 * Dagger factory that reads the Zoom port through ZoomDxModule.provideZoomPortNumber on each get
 * call.
 */
package com.meldelix.wwf3.zoom;

import dagger.internal.Factory;

public final class ZoomDxModule_ProvideZoomPortNumberFactory implements Factory<Integer> {
  private final ZoomDxModule module;

  public ZoomDxModule_ProvideZoomPortNumberFactory(ZoomDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(ZoomDxModule module) {
    // The module's int is boxed to Integer here to fit Factory<Integer>. Unlike the host-name
    // factory, there is no null check, because a primitive cannot be null.
    return proxyProvideZoomPortNumber(module);
  }

  public static ZoomDxModule_ProvideZoomPortNumberFactory create(ZoomDxModule module) {
    return new ZoomDxModule_ProvideZoomPortNumberFactory(module);
  }

  public static int proxyProvideZoomPortNumber(ZoomDxModule instance) {
    return instance.provideZoomPortNumber();
  }
}
