/*
 * Dagger factory for the named card span size. Unlike the field-reading factories, it calls the
 * module's provide method, which returns 1, and boxes the result as an Integer on each get().
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.internal.Factory;

public final class AchievementTiersCarouselDxModule_ProvideAchievementCardSpanSizeFactory implements Factory<Integer> {
  private final AchievementTiersCarouselDxModule module;

  public AchievementTiersCarouselDxModule_ProvideAchievementCardSpanSizeFactory(AchievementTiersCarouselDxModule module) {  
    this.module = module;
  }

  @Override
  public final Integer get() {  
    return module.provideAchievementCardSpanSize();
  }

  public static Factory<Integer> create(AchievementTiersCarouselDxModule module) {  
    return new AchievementTiersCarouselDxModule_ProvideAchievementCardSpanSizeFactory(module);
  }
}
