/*
 * Dagger factory that builds a new MysteryBoxPreviewNavigator on each get(), resolving the
 * activity and the config provider at that moment.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxPreviewNavigator_Factory implements Factory<MysteryBoxPreviewNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<MysteryBoxEOSConfig> mysteryBoxEOSConfigProvider;

  public MysteryBoxPreviewNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<MysteryBoxEOSConfig> mysteryBoxEOSConfigProvider) {
    this.activityProvider = activityProvider;
    this.mysteryBoxEOSConfigProvider = mysteryBoxEOSConfigProvider;
  }

  /**
   * Resolves the activity on each call, so every navigator is tied to whatever activity the
   * provider returns at that time.
   */
  @Override
  public MysteryBoxPreviewNavigator get() {
    return new MysteryBoxPreviewNavigator(activityProvider.get(), mysteryBoxEOSConfigProvider.get());
  }

  public static Factory<MysteryBoxPreviewNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MysteryBoxEOSConfig> mysteryBoxEOSConfigProvider) {
    return new MysteryBoxPreviewNavigator_Factory(activityProvider, mysteryBoxEOSConfigProvider);
  }
}
