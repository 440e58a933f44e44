/*
 * Lets Dagger obtain the manager from Toybox.getFacebookManager() through a WFAppDxModule.
 */
package com.meldelix.wfframework;

import com.meldelix.toybox.facebook.FacebookManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WFAppDxModule_ProvideFacebookManagerFactory implements Factory<FacebookManager> {
  private final WFAppDxModule module;

  public WFAppDxModule_ProvideFacebookManagerFactory(WFAppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final FacebookManager get() {  
    // Each call reaches Toybox through the module. A null manager, for example one that is not yet
    // set up, throws a NullPointerException at injection time rather than being injected.
    return Preconditions.checkNotNull(
        module.provideFacebookManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacebookManager> create(WFAppDxModule module) {
    return new WFAppDxModule_ProvideFacebookManagerFactory(module);
  }
}
