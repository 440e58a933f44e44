/*
 * Dagger factory that supplies the new level stored in the wrapped module, boxed as a Long by
 * get() and as a primitive long by the static proxy.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;

public final class AchievementLevelupDxModule_ProvideNewLevelFactory implements Factory<Long> {
  private final AchievementLevelupDxModule module;

  public AchievementLevelupDxModule_ProvideNewLevelFactory(AchievementLevelupDxModule module) {
    this.module = module;
  }

  @Override
  public final Long get() {
    // Autoboxes the primitive field, so the result is never null.
    return module.newLevel;
  }

  public static Factory<Long> create(AchievementLevelupDxModule module) {
    return new AchievementLevelupDxModule_ProvideNewLevelFactory(module);
  }

  public static long proxyProvideNewLevel(AchievementLevelupDxModule instance) {
    return instance.newLevel;
  }
}
