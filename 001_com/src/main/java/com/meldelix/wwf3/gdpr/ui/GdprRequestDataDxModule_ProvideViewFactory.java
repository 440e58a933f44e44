/*
 * Hands out the request-data fragment held by the module, so the presenter and other bindings can
 * take the view as a dependency. Each get() asks the module again, and a null return fails with
 * NullPointerException in proxyProvideView instead of being passed on.
 */
package com.meldelix.wwf3.gdpr.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprRequestDataDxModule_ProvideViewFactory implements Factory<GdprRequestDataFragment> {
  public final GdprRequestDataDxModule module;

  public GdprRequestDataDxModule_ProvideViewFactory(GdprRequestDataDxModule module) {
    this.module = module;
  }

  @Override
  public GdprRequestDataFragment get() {
    return provideInstance(module);
  }

  public static GdprRequestDataFragment provideInstance(GdprRequestDataDxModule module) {
    return proxyProvideView(module);
  }

  public static GdprRequestDataDxModule_ProvideViewFactory create(GdprRequestDataDxModule module) {
    return new GdprRequestDataDxModule_ProvideViewFactory(module);
  }

  public static GdprRequestDataFragment proxyProvideView(GdprRequestDataDxModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
