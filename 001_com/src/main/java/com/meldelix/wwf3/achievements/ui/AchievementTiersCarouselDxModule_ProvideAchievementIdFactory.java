/*
 * Dagger factory for the carousel's achievement id that reads the module field directly. get()
 * boxes it as a Long, and the static proxy returns the primitive. Both yield the value the module
 * copied from the dialog params.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;

public final class AchievementTiersCarouselDxModule_ProvideAchievementIdFactory implements Factory<Long> {
  private final AchievementTiersCarouselDxModule module;

  public AchievementTiersCarouselDxModule_ProvideAchievementIdFactory(AchievementTiersCarouselDxModule module) {  
    this.module = module;
  }

  @Override
  public final Long get() {  
    return module.achievementId;
  }

  public static Factory<Long> create(AchievementTiersCarouselDxModule module) {  
    return new AchievementTiersCarouselDxModule_ProvideAchievementIdFactory(module);
  }

  public static long proxyProvideAchievementId(AchievementTiersCarouselDxModule instance) {  
    return instance.achievementId;
  }
}
