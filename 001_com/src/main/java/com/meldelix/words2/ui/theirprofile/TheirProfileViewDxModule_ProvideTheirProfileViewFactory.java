/*
 * Factory that hands out the view the module was built with, reading the module's field directly
 * instead of calling a provider method.
 */
package com.meldelix.words2.ui.theirprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileViewDxModule_ProvideTheirProfileViewFactory
    implements Factory<TheirProfileView> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideTheirProfileViewFactory(
      TheirProfileViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TheirProfileView get() {
    // Here the check can fire: a module constructed with a null view makes every get() throw with
    // the message below.
    return Preconditions.checkNotNull(
        module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TheirProfileView> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideTheirProfileViewFactory(module);
  }
}
