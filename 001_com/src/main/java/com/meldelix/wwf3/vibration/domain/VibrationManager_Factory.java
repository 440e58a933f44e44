/*
 * Dagger factory for VibrationManager. get() takes one value from each of the three providers on
 * every call and passes them to the constructor, so the factory keeps no instance of its own.
 * create wraps providers into a factory, provideInstance resolves them, and newVibrationManager
 * builds from values already in hand.
 */
package com.meldelix.wwf3.vibration.domain;

import com.meldelix.wwf3.BaseApplication;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibrationManager_Factory implements Factory<VibrationManager> {
  /**
   * Each provider is read afresh on every get(), so what it returns then is what the new manager
   * receives.
   */
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<RNSettingsManager> settingsManagerProvider;

  public VibrationManager_Factory(Provider<BaseApplication> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.configManagerProvider = configManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public VibrationManager get() {
    return provideInstance(applicationProvider, configManagerProvider, settingsManagerProvider);
  }

  public static VibrationManager_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    return new VibrationManager_Factory(applicationProvider, configManagerProvider, settingsManagerProvider);
  }

  /**
   * Providers are resolved in constructor order: application, config manager, then settings
   * manager.
   */
  public static VibrationManager provideInstance(Provider<BaseApplication> applicationProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    return new VibrationManager(applicationProvider.get(), configManagerProvider.get(), settingsManagerProvider.get());
  }

  /**
   * No providers are involved; the caller's objects go straight into the constructor.
   */
  public static VibrationManager newVibrationManager(BaseApplication application, ConfigManager configManager,
      RNSettingsManager settingsManager) {
    return new VibrationManager(application, configManager, settingsManager);
  }
}
