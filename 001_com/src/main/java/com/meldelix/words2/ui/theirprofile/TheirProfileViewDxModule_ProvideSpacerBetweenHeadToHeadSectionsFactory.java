/*
 * Factory for the named spacer flag, which the module reads from the
 * their_profile_one_head_to_head_section boolean resource through the view's activity on each
 * get().
 */
package com.meldelix.words2.ui.theirprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileViewDxModule_ProvideSpacerBetweenHeadToHeadSectionsFactory
    implements Factory<Boolean> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideSpacerBetweenHeadToHeadSectionsFactory(
      TheirProfileViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    // A null activity throws inside the module before this check is reached; the boxed result
    // itself is never null.
    return Preconditions.checkNotNull(
        module.provideSpacerBetweenHeadToHeadSections(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideSpacerBetweenHeadToHeadSectionsFactory(module);
  }
}
