/*
 * Lets Dagger obtain the use_retrofit flag, boxed as a Boolean.
 */
package com.meldelix.wfframework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WFAppDxModule_ProvideUseRetrofitFactory implements Factory<Boolean> {
  private final WFAppDxModule module;

  public WFAppDxModule_ProvideUseRetrofitFactory(WFAppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Boolean get() {  
    // The static provider returns a primitive that is autoboxed here, so the null check always
    // passes. The stored module is never read.
    return Preconditions.checkNotNull(
        WFAppDxModule.provideUseRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(WFAppDxModule module) {
    return new WFAppDxModule_ProvideUseRetrofitFactory(module);
  }
}
