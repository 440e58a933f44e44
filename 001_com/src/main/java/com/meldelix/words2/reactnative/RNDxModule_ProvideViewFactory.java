/*
 * Wraps RNDxModule.provideView as a factory, so every get returns the module's stored fragment.
 */
package com.meldelix.words2.reactnative;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RNDxModule_ProvideViewFactory implements Factory<RNFragment> {
  private final RNDxModule module;

  public RNDxModule_ProvideViewFactory(RNDxModule module) {  
    this.module = module;
  }

  @Override
  public final RNFragment get() {
    // A null fragment in the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RNFragment> create(RNDxModule module) {  
    return new RNDxModule_ProvideViewFactory(module);
  }
}
