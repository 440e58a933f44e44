/*
 * Exposes the Words2UXBaseActivity stored in an AchievementCompletedFtueDxModule as a Factory. It
 * reads the module's already-cast activity field directly.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementCompletedFtueDxModule_ProvideWords2UXBaseActivityFactory implements Factory<Words2UXBaseActivity> {
  private final AchievementCompletedFtueDxModule module;

  public AchievementCompletedFtueDxModule_ProvideWords2UXBaseActivityFactory(AchievementCompletedFtueDxModule module) { 
    this.module = module;
  }

  /**
   * Fails with NullPointerException when the module holds no activity.
   */
  @Override
  public Words2UXBaseActivity get() {  
    return Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(AchievementCompletedFtueDxModule module) {  
    return new AchievementCompletedFtueDxModule_ProvideWords2UXBaseActivityFactory(module);
  }

  /**
   * Returns the stored activity without the null check that get() applies.
   */
  public static Words2UXBaseActivity proxyProvideWords2UXBaseActivity(AchievementCompletedFtueDxModule instance) {  
    return instance.activity;
  }
}
