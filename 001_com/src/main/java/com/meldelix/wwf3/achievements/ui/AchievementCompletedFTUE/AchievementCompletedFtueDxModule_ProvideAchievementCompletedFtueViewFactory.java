/*
 * Exposes the view stored in an AchievementCompletedFtueDxModule as a Factory by reading the
 * module's field directly.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtueViewFactory implements Factory<AchievementCompletedFtueView> {
  private final AchievementCompletedFtueDxModule module;

  public AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtueViewFactory(AchievementCompletedFtueDxModule module) { 
    this.module = module;
  }

  /**
   * Fails with NullPointerException when the module's view is null.
   */
  @Override
  public AchievementCompletedFtueView get() {  
    return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call wraps the module in a new factory.
   */
  public static Factory<AchievementCompletedFtueView> create(AchievementCompletedFtueDxModule module) {  
    return new AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtueViewFactory(module);
  }

  /**
   * Returns the field unchecked; unlike get(), a null view passes through.
   */
  public static AchievementCompletedFtueView proxyProvideAchievementCompletedFtueView(AchievementCompletedFtueDxModule instance) {  
    return instance.view;
  }
}
