/*
 * Dagger factory that hands out the fragment instance held by the module. On each get() it checks
 * that the instance is not null, since the module's provider method carries no @Nullable.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OldAchievementsListDxModule_ProvideViewFactory implements Factory<OldAchievementsListFragment> {
  private final OldAchievementsListDxModule module;

  public OldAchievementsListDxModule_ProvideViewFactory(OldAchievementsListDxModule module) {
    this.module = module;
  }

  @Override
  public final OldAchievementsListFragment get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OldAchievementsListFragment> create(OldAchievementsListDxModule module) {
    return new OldAchievementsListDxModule_ProvideViewFactory(module);
  }
}
