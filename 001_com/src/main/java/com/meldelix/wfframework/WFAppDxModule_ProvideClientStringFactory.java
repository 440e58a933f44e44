/*
 * Lets Dagger obtain the client_string binding from a WFAppDxModule.
 */
package com.meldelix.wfframework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WFAppDxModule_ProvideClientStringFactory implements Factory<String> {
  private final WFAppDxModule module;

  public WFAppDxModule_ProvideClientStringFactory(WFAppDxModule module) {
    // This check only runs when assertions are enabled. Otherwise a null module fails later,
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final String get() {  
    // Returns the string stored when the module was built, or throws a NullPointerException if it
    // was null.
    return Preconditions.checkNotNull(
        module.provideClientString(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(WFAppDxModule module) {
    return new WFAppDxModule_ProvideClientStringFactory(module);
  }
}
