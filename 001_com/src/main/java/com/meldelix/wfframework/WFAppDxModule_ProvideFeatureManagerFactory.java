/*
 * Lets Dagger obtain the IFeatureManager that Toybox exposes, through a WFAppDxModule.
 */
package com.meldelix.wfframework;

import com.meldelix.toybox.features.IFeatureManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WFAppDxModule_ProvideFeatureManagerFactory implements Factory<IFeatureManager> {
  private final WFAppDxModule module;

  public WFAppDxModule_ProvideFeatureManagerFactory(WFAppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final IFeatureManager get() {  
    // Delegates to provideFeatureManager, which asks Toybox. If Toybox returns null, this throws a
    // NullPointerException with the message below instead of injecting null into a dependent.
    return Preconditions.checkNotNull(
        module.provideFeatureManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFeatureManager> create(WFAppDxModule module) {
    return new WFAppDxModule_ProvideFeatureManagerFactory(module);
  }
}
