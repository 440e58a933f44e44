/*
 * Exposes the module's Zoom port as a Factory of Integer. get() boxes the int from
 * provideZoomPortNumber, so the null check cannot fail, and every call reads the port through the
 * module again.
 */
package com.meldelix.words2.zoom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoomDxModule_ProvideZoomPortNumberFactory implements Factory<Integer> {
  private final ZoomDxModule module;

  public ZoomDxModule_ProvideZoomPortNumberFactory(ZoomDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.provideZoomPortNumber(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ZoomDxModule module) {
    return new ZoomDxModule_ProvideZoomPortNumberFactory(module);
  }
}
