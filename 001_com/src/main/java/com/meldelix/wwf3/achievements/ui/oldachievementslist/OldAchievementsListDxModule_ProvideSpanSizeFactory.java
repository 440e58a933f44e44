/*
 * Dagger factory for the span_size binding. get() boxes the module's constant 4, which the
 * fragment uses as the grid's column count.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import dagger.internal.Factory;

public final class OldAchievementsListDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final OldAchievementsListDxModule module;

  public OldAchievementsListDxModule_ProvideSpanSizeFactory(OldAchievementsListDxModule module) {
    this.module = module;
  }

  @Override
  public final Integer get() {
    return module.provideSpanSize();
  }

  public static Factory<Integer> create(OldAchievementsListDxModule module) {
    return new OldAchievementsListDxModule_ProvideSpanSizeFactory(module);
  }
}
