/*
 * Exposes the presenter data stored in an AchievementCompletedFtueDxModule as a Factory. It reads
 * the module's field directly and does not call a provider method.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtuePresenterDataFactory implements Factory<AchievementCompleteDialogPresenterData> {
  private final AchievementCompletedFtueDxModule module;

  public AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtuePresenterDataFactory(AchievementCompletedFtueDxModule module) { 
    this.module = module;
  }

  /**
   * Throws NullPointerException with the given message if the module was built with null presenter
   * data, so a missing value fails at lookup time.
   */
  @Override
  public AchievementCompleteDialogPresenterData get() {  
    return Preconditions.checkNotNull(module.presenterData, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory bound to this module. The factory keeps no state beyond that module.
   */
  public static Factory<AchievementCompleteDialogPresenterData> create(AchievementCompletedFtueDxModule module) {  
    return new AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtuePresenterDataFactory(module);
  }

  /**
   * Reads the same field as get() but without the null check, so a null value passes through.
   */
  public static AchievementCompleteDialogPresenterData proxyProvideAchievementCompletedFtuePresenterData(AchievementCompletedFtueDxModule instance) {  
    return instance.presenterData;
  }
}
