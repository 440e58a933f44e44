/*
 * Dagger factory that supplies the level-up dialog view by reading the view field of the module it
 * wraps, so each get() returns the instance the module was built with.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementLevelupDxModule_ProvideAchievementLevelupDialogViewFactory implements Factory<AchievementLevelupDialogView> {
  private final AchievementLevelupDxModule module;

  public AchievementLevelupDxModule_ProvideAchievementLevelupDialogViewFactory(AchievementLevelupDxModule module) {  
    this.module = module;
  }

  @Override
  public final AchievementLevelupDialogView get() {  
    // Throws a NullPointerException with this message if the module's view is null, while the
    // static proxy below returns the field unchecked.
    return Preconditions.checkNotNull(
        module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementLevelupDialogView> create(AchievementLevelupDxModule module) {  
    return new AchievementLevelupDxModule_ProvideAchievementLevelupDialogViewFactory(module);
  }

  public static AchievementLevelupDialogView proxyProvideAchievementLevelupDialogView(AchievementLevelupDxModule instance) {  
    return instance.view;
  }
}
