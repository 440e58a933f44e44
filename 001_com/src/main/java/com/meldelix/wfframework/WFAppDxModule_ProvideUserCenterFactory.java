/*
 * Lets Dagger obtain the IUserCenter held by the running WFApplication.
 */
package com.meldelix.wfframework;

import com.meldelix.wfframework.appmodel.user.IUserCenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WFAppDxModule_ProvideUserCenterFactory implements Factory<IUserCenter> {
  private final WFAppDxModule module;

  public WFAppDxModule_ProvideUserCenterFactory(WFAppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final IUserCenter get() {  
    // Reads WFApplication.getInstance() on every get() without using the stored module. Injection
    // therefore depends on that instance being set, and a null user center throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        WFAppDxModule.provideUserCenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUserCenter> create(WFAppDxModule module) {
    return new WFAppDxModule_ProvideUserCenterFactory(module);
  }
}
