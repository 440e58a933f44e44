/*
 * Creates DebugSplashScreenDelayPresenter objects for dependency injection. On each get() it draws
 * a ConfigManager and the current activity from their Providers and builds a new presenter from
 * both.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSplashScreenDelayPresenter_Factory
    implements Factory<DebugSplashScreenDelayPresenter> {
  /**
   * Read on every get(); the factory caches no ConfigManager.
   */
  public final Provider<ConfigManager> configManagerProvider;

  /**
   * Read on every get(), so each presenter gets whatever activity the Provider returns at that
   * moment.
   */
  public final Provider<Words2UXBaseActivity> activityProvider;

  public DebugSplashScreenDelayPresenter_Factory(
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    this.configManagerProvider = configManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugSplashScreenDelayPresenter get() {
    return provideInstance(configManagerProvider, activityProvider);
  }

  public static DebugSplashScreenDelayPresenter provideInstance(
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    // The ConfigManager is fetched before the activity, since Java evaluates arguments left to
    // right.
    return new DebugSplashScreenDelayPresenter(
        configManagerProvider.get(), activityProvider.get());
  }

  public static DebugSplashScreenDelayPresenter_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    // Each call makes a new factory around the given Providers; no shared factory object is kept.
    return new DebugSplashScreenDelayPresenter_Factory(configManagerProvider, activityProvider);
  }

  /**
   * Builds from objects the caller already holds and skips both Providers.
   */
  public static DebugSplashScreenDelayPresenter newDebugSplashScreenDelayPresenter(
      ConfigManager configManager, Words2UXBaseActivity activity) {
    return new DebugSplashScreenDelayPresenter(configManager, activity);
  }
}
