/*
 * Dagger factory for the host activity binding; each get() runs the module's cast of
 * fragment.getActivity() again.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OldAchievementsListDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final OldAchievementsListDxModule module;

  public OldAchievementsListDxModule_ProvideActivityFactory(OldAchievementsListDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    // A detached fragment makes getActivity() return null, which fails here with
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(OldAchievementsListDxModule module) {
    return new OldAchievementsListDxModule_ProvideActivityFactory(module);
  }
}
