/*
 * Wraps ZoomDxModule.provideZoomHostName as a Factory. Every get() calls the module again, and a
 * null host name fails with a NullPointerException carrying the given message instead of being
 * returned.
 */
package com.meldelix.words2.zoom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoomDxModule_ProvideZoomHostNameFactory implements Factory<String> {
  private final ZoomDxModule module;

  public ZoomDxModule_ProvideZoomHostNameFactory(ZoomDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideZoomHostName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ZoomDxModule module) {
    return new ZoomDxModule_ProvideZoomHostNameFactory(module);
  }
}
