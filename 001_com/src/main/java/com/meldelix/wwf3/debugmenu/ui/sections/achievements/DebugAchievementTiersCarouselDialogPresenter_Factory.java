/*
 * Creates the tiers carousel debug presenter for Dagger. It keeps one Provider per constructor
 * argument and calls each provider again on every get(), so each call constructs a new presenter.
 * Whether the navigator, config manager and activity are shared between presenters depends on how
 * those providers are scoped.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementTiersCarouselDialogPresenter_Factory implements Factory<DebugAchievementTiersCarouselDialogPresenter> {
  private final Provider<AchievementTiersCarouselDialogNavigator> navigatorProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugAchievementTiersCarouselDialogPresenter_Factory(
      Provider<AchievementTiersCarouselDialogNavigator> navigatorProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2UXBaseActivity> activityProvider) {
    this.navigatorProvider = navigatorProvider;
    this.configManagerProvider = configManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugAchievementTiersCarouselDialogPresenter get() {
    // The providers are read in the presenter constructor's parameter order: navigator, config
    // manager, activity.
    return new DebugAchievementTiersCarouselDialogPresenter(navigatorProvider.get(), configManagerProvider.get(), activityProvider.get());
  }

  /**
   * Only wraps the three providers. Nothing is resolved until get() is called.
   */
  public static Factory<DebugAchievementTiersCarouselDialogPresenter> create(
      Provider<AchievementTiersCarouselDialogNavigator> navigatorProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugAchievementTiersCarouselDialogPresenter_Factory(navigatorProvider, configManagerProvider, activityProvider);
  }
}
