/*
 * Dagger factory that hands out the fragment the module supplies. Every get() calls provideView
 * again, and a null result fails at once with a NullPointerException.
 */
package com.meldelix.words2.gdpr.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprRequestDataDxModule_ProvideViewFactory implements Factory<GdprRequestDataFragment> {
  private final GdprRequestDataDxModule module;

  public GdprRequestDataDxModule_ProvideViewFactory(GdprRequestDataDxModule module) {
    this.module = module;
  }

  @Override
  public GdprRequestDataFragment get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GdprRequestDataFragment> create(GdprRequestDataDxModule module) {
    return new GdprRequestDataDxModule_ProvideViewFactory(module);
  }
}
