/*
 * Dagger factory that returns the activity held by an AchievementsMapDxModule and rejects null.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsMapDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final AchievementsMapDxModule module;

  public AchievementsMapDxModule_ProvideActivityFactory(AchievementsMapDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    // Fails with this message when the module was built with a null activity, because the provides
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(AchievementsMapDxModule module) {
    return new AchievementsMapDxModule_ProvideActivityFactory(module);
  }
}
