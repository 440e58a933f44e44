/*
 * Dagger factory that exposes the fragment stored in the module. The fragment passes itself as
 * this when building the module, so get() returns that same instance, and the null check has
 * nothing to reject for modules made that way.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenMysteryBoxModule_ProvideOpenMysteryBoxFragmentFactory implements Factory<OpenMysteryBoxFragment> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideOpenMysteryBoxFragmentFactory(OpenMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public OpenMysteryBoxFragment get() {
    return Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpenMysteryBoxFragment> create(OpenMysteryBoxModule module) {
    return new OpenMysteryBoxModule_ProvideOpenMysteryBoxFragmentFactory(module);
  }

  public static OpenMysteryBoxFragment proxyProvideOpenMysteryBoxFragment(OpenMysteryBoxModule instance) {
    return instance.fragment;
  }
}
