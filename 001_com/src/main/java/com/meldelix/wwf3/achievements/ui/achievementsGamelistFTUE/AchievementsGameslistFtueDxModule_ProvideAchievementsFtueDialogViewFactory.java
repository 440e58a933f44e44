/*
 * Dagger factory that returns the dialog view held by the module. get throws a
 * NullPointerException with the quoted message when the module's view is null, and create builds a
 * new factory on every call.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsGameslistFtueDxModule_ProvideAchievementsFtueDialogViewFactory implements Factory<AchievementsGameslistFtueDialogView> {
  private final AchievementsGameslistFtueDxModule module;

  public AchievementsGameslistFtueDxModule_ProvideAchievementsFtueDialogViewFactory(
      AchievementsGameslistFtueDxModule module) {
    this.module = module;
  }

  @Override
  public final AchievementsGameslistFtueDialogView get() {
    return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementsGameslistFtueDialogView> create(
      AchievementsGameslistFtueDxModule module) {
    return new AchievementsGameslistFtueDxModule_ProvideAchievementsFtueDialogViewFactory(module);
  }

  /**
   * Unlike get, this static accessor returns the module's view without any null check.
   */
  public static AchievementsGameslistFtueDialogView proxyProvideAchievementsFtueDialogView(
      AchievementsGameslistFtueDxModule instance) {
    return instance.view;
  }
}
