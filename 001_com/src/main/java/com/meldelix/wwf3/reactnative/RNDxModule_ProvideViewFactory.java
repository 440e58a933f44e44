/*
 * Dagger factory that yields the fragment held by an RNDxModule.
 */
package com.meldelix.wwf3.reactnative;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RNDxModule_ProvideViewFactory implements Factory<RNFragment> {
  public final RNDxModule module;

  public RNDxModule_ProvideViewFactory(RNDxModule module) {
    this.module = module;
  }

  @Override
  public RNFragment get() {
    // Goes through the static path, so graph lookups and direct callers share one null check.
    return provideInstance(module);
  }

  public static RNFragment provideInstance(RNDxModule module) {
    return proxyProvideView(module);
  }

  public static RNDxModule_ProvideViewFactory create(RNDxModule module) {
    return new RNDxModule_ProvideViewFactory(module);
  }

  public static RNFragment proxyProvideView(RNDxModule instance) {
    // A null result throws NullPointerException with this message, so a module built with a null
    // fragment fails at the first get(), not when the module is constructed.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
