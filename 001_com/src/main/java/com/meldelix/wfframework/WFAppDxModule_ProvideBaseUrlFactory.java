/*
 * Lets Dagger obtain the base_url string from a WFAppDxModule on demand.
 */
package com.meldelix.wfframework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WFAppDxModule_ProvideBaseUrlFactory implements Factory<String> {
  private final WFAppDxModule module;

  public WFAppDxModule_ProvideBaseUrlFactory(WFAppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final String get() {  
    // Calls provideBaseUrl on every get() without caching. A null result throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(WFAppDxModule module) {
    return new WFAppDxModule_ProvideBaseUrlFactory(module);
  }
}
