/*
 * Dagger factory that supplies the dialog held by the book detail module. get throws a
 * NullPointerException with the quoted message if the stored view is null, while the static proxy
 * returns the field unchecked.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementBookDetailDxModule_ProvideAchievementBookDetailViewFactory implements Factory<AchievementBookDetailDialogView> {
  private final AchievementBookDetailDxModule module;

  public AchievementBookDetailDxModule_ProvideAchievementBookDetailViewFactory(AchievementBookDetailDxModule module) {  
    this.module = module;
  }

  @Override
  public final AchievementBookDetailDialogView get() {  
    return Preconditions.checkNotNull(
        module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementBookDetailDialogView> create(AchievementBookDetailDxModule module) {  
      return new AchievementBookDetailDxModule_ProvideAchievementBookDetailViewFactory(module);
  }

  /**
   * Returns module.view without the null check that get applies.
   */
  public static AchievementBookDetailDialogView proxyProvideAchievementBookDetailView(AchievementBookDetailDxModule instance) {
    return instance.view;
  }
}
