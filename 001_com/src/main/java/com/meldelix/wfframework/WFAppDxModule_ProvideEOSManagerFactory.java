/*
 * Lets Dagger obtain the shared EOSManager through the module's static provider.
 */
package com.meldelix.wfframework;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WFAppDxModule_ProvideEOSManagerFactory implements Factory<EOSManager> {
  private final WFAppDxModule module;

  public WFAppDxModule_ProvideEOSManagerFactory(WFAppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final EOSManager get() {  
    // Calls the static method directly and never reads the stored module. A null module therefore
    // goes unnoticed whenever assertions are off, and a null from EOSManager.getInstance() throws
    // here instead.
    return Preconditions.checkNotNull(
        WFAppDxModule.provideEosManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EOSManager> create(WFAppDxModule module) {
    return new WFAppDxModule_ProvideEOSManagerFactory(module);
  }
}
