/*
 * Dagger factory that returns the activity held by an AchievementsListDxModule and rejects a null
 * result.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsListDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final AchievementsListDxModule module;

  public AchievementsListDxModule_ProvideActivityFactory(AchievementsListDxModule module) {  
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {  
      // checkNotNull throws with this message if provideActivity returns null, because that
      // provides method is not marked Nullable.
      return Preconditions.checkNotNull(
          module.provideActivity(), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(AchievementsListDxModule module) {  
    return new AchievementsListDxModule_ProvideActivityFactory(module);
  }
}
