/*
 * Hands out the module's stored dialog view. get() rejects null with the standard non-nullable
 * provider message, while the static proxy returns the field without checking.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsListFtueDxModule_ProvideAchievementFirstVisitFtueDialogViewFactory
    implements Factory<AchievementsListFtueDialogView> {
  private final AchievementsListFtueDxModule module;

  public AchievementsListFtueDxModule_ProvideAchievementFirstVisitFtueDialogViewFactory(
      AchievementsListFtueDxModule module) {
    this.module = module;
  }

  @Override
  public final AchievementsListFtueDialogView get() {
    // A null view fails here, at injection time, instead of surfacing later inside the presenter.
    return Preconditions.checkNotNull(
        module.view,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementsListFtueDialogView> create(
      AchievementsListFtueDxModule module) {
    return new AchievementsListFtueDxModule_ProvideAchievementFirstVisitFtueDialogViewFactory(
        module);
  }

  public static AchievementsListFtueDialogView proxyProvideAchievementFirstVisitFtueDialogView(
      AchievementsListFtueDxModule module) {
    // Reads the field directly rather than calling the provides method, and skips the null check.
    return module.view;
  }
}
