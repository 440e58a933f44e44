/*
 * Factory for the use-spacer flag, read on each get() from the their_profile_use_spacer resource
 * through the view's activity.
 */
package com.meldelix.words2.ui.theirprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileViewDxModule_ProvideUseSpacerFactory implements Factory<Boolean> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideUseSpacerFactory(TheirProfileViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The boxed result is never null; a null activity from the view throws inside the module
    // before this check.
    return Preconditions.checkNotNull(
        module.provideUseSpacer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideUseSpacerFactory(module);
  }
}
