/*
 * Hands out AchievementBookDetailDialogNavigatorFactory objects through Dagger's Factory
 * interface. create() always returns one shared, stateless instance, while each get() builds a new
 * navigator factory.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;

public final class AchievementBookDetailDialogNavigatorFactory_Factory implements Factory<AchievementBookDetailDialogNavigatorFactory> {
  private static final AchievementBookDetailDialogNavigatorFactory_Factory INSTANCE = new AchievementBookDetailDialogNavigatorFactory_Factory();

  @Override
  public final AchievementBookDetailDialogNavigatorFactory get() {
    return new AchievementBookDetailDialogNavigatorFactory();
  }

  public static Factory<AchievementBookDetailDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
