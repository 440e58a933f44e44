/*
 * Lets Dagger obtain the dapi_base_url string from a WFAppDxModule.
 */
package com.meldelix.wfframework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WFAppDxModule_ProvideDapiBaseUrlFactory implements Factory<String> {
  private final WFAppDxModule module;

  public WFAppDxModule_ProvideDapiBaseUrlFactory(WFAppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final String get() {  
    // The module returns a constant, so this null check always passes. It still calls the module
    // on each get(), since nothing here caches the value.
    return Preconditions.checkNotNull(
        module.provideDapiBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(WFAppDxModule module) {
    return new WFAppDxModule_ProvideDapiBaseUrlFactory(module);
  }
}
