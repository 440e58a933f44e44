/*
 * Factory for the use-footer flag, read on each get() from the their_profile_use_footer resource
 * through the view's activity.
 */
package com.meldelix.words2.ui.theirprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileViewDxModule_ProvideUseFooterFactory implements Factory<Boolean> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideUseFooterFactory(TheirProfileViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The boxed result is never null; a null activity from the view throws inside the module
    // before this check.
    return Preconditions.checkNotNull(
        module.provideUseFooter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideUseFooterFactory(module);
  }
}
