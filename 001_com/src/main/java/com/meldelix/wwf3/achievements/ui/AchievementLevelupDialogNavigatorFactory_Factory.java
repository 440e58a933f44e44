/*
 * Supplies AchievementLevelupDialogNavigatorFactory to Dagger. The navigator factory has no
 * dependencies, so create always hands back one shared instance of this Factory.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;

public final class AchievementLevelupDialogNavigatorFactory_Factory implements Factory<AchievementLevelupDialogNavigatorFactory> {
  /**
   * A single static instance is enough because this factory holds no state.
   */
  private static final AchievementLevelupDialogNavigatorFactory_Factory INSTANCE = new AchievementLevelupDialogNavigatorFactory_Factory();

  @Override
  public AchievementLevelupDialogNavigatorFactory get() {
    // Returns a new navigator factory on every call, even though the Factory itself is shared.
    return new AchievementLevelupDialogNavigatorFactory();
  }

  public static Factory<AchievementLevelupDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
