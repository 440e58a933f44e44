/*
 * Dagger factory for DebugAchievementLevelupPresenter, holding providers for the level-up
 * navigator factory, the activity and the ConfigManager. get reads all three on every call and
 * passes them to the package-private constructor, so each call makes a new presenter. create wraps
 * the three providers, and newDebugAchievementLevelupPresenter builds a presenter straight from
 * values the caller already holds.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementLevelupPresenter_Factory implements Factory<DebugAchievementLevelupPresenter> {
  private final Provider<AchievementLevelupDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  /**
   * Supplies the store in which the built presenter reads and writes its last chosen level.
   */
  private final Provider<ConfigManager> configManagerProvider;

  public DebugAchievementLevelupPresenter_Factory(
      Provider<AchievementLevelupDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.activityProvider = activityProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public DebugAchievementLevelupPresenter get() {
    // Argument order mirrors the constructor: navigator factory, activity, then config manager.
    return new DebugAchievementLevelupPresenter(
        navigatorFactoryProvider.get(),
        activityProvider.get(),
        configManagerProvider.get());
  }

  public static Factory<DebugAchievementLevelupPresenter> create(
      Provider<AchievementLevelupDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new DebugAchievementLevelupPresenter_Factory(navigatorFactoryProvider, activityProvider, configManagerProvider);
  }

  public static DebugAchievementLevelupPresenter newDebugAchievementLevelupPresenter(
      AchievementLevelupDialogNavigatorFactory navigatorFactory, Words2UXBaseActivity activity,
      ConfigManager configManager) {
    return new DebugAchievementLevelupPresenter(
        navigatorFactory, activity, configManager);
  }
}
