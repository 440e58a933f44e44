/*
 * Dagger factory for the achievement_card_span_size binding. Each get() calls the module method
 * and boxes its int result, so it returns 2 as an Integer.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import dagger.internal.Factory;

public final class OldAchievementsListDxModule_ProvideAchievementCardSpanSizeFactory implements Factory<Integer> {
  private final OldAchievementsListDxModule module;

  public OldAchievementsListDxModule_ProvideAchievementCardSpanSizeFactory(OldAchievementsListDxModule module) {
    this.module = module;
  }

  @Override
  public final Integer get() {
    return module.provideAchievementCardSpanSize();
  }

  public static Factory<Integer> create(OldAchievementsListDxModule module) {
    return new OldAchievementsListDxModule_ProvideAchievementCardSpanSizeFactory(module);
  }
}
