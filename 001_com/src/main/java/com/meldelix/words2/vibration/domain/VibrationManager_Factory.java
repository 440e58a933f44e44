/*
 * Supplies VibrationManager instances for Dagger from providers for the application, the config
 * manager and the settings manager. get() pulls one value from each provider and calls the
 * package-private constructor, yielding a new instance on every call. create wraps the providers
 * in a new factory. newVibrationManager constructs directly from ready arguments, without
 * providers.
 */
package com.meldelix.words2.vibration.domain;

import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibrationManager_Factory implements Factory<VibrationManager> {
  private final Provider<BaseApplication> applicationProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RNSettingsManager> settingsManagerProvider;

  public VibrationManager_Factory(
      Provider<BaseApplication> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.configManagerProvider = configManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Argument order must follow the constructor: the application first, since it is used to look up
   * the vibrator service, then the config and settings managers.
   */
  @Override
  public VibrationManager get() {
    return new VibrationManager(
        applicationProvider.get(), configManagerProvider.get(), settingsManagerProvider.get());
  }

  public static Factory<VibrationManager> create(
      Provider<BaseApplication> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    return new VibrationManager_Factory(
        applicationProvider, configManagerProvider, settingsManagerProvider);
  }

  public static VibrationManager newVibrationManager(
      BaseApplication application,
      ConfigManager configManager,
      RNSettingsManager settingsManager) {
    return new VibrationManager(application, configManager, settingsManager);
  }
}
