/*
 * A Dagger factory that returns the fragment held by W3FTUEDxModule and rejects null.
 */
package com.meldelix.wwf3.ftuev3.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FTUEDxModule_ProvideFTUEFragmentFactory implements Factory<W3FTUEFragment> {
  private final W3FTUEDxModule module;

  public W3FTUEDxModule_ProvideFTUEFragmentFactory(W3FTUEDxModule module) {
    this.module = module;
  }

  @Override
  public W3FTUEFragment get() {
    // A null result is possible only if the module was built with a null fragment, and it throws
    // here.
    return Preconditions.checkNotNull(
        module.provideFTUEFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3FTUEFragment> create(W3FTUEDxModule module) {
    return new W3FTUEDxModule_ProvideFTUEFragmentFactory(module);
  }
}
