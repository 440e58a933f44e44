/*
 * Lets Dagger obtain the version_name binding from a WFAppDxModule.
 */
package com.meldelix.wfframework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WFAppDxModule_ProvideVersionNameFactory implements Factory<String> {
  private final WFAppDxModule module;

  public WFAppDxModule_ProvideVersionNameFactory(WFAppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final String get() {  
    // Returns the string stored when the module was built. A null versionName throws a
    // NullPointerException here despite its @NonNull annotation.
    return Preconditions.checkNotNull(
        module.provideVersionName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(WFAppDxModule module) {
    return new WFAppDxModule_ProvideVersionNameFactory(module);
  }
}
