/*
 * Supplies VibrationManager objects to Dagger: it holds providers for the application and the
 * ConfigManager, and each get() call asks both providers and passes the results to the
 * package-private constructor, building a new instance each time.
 */
package com.meldelix.toybox.vibration;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.toybox.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibrationManager_Factory implements Factory<VibrationManager> {
  private final Provider<BaseApplication> applicationProvider;
  private final Provider<ConfigManager> configManagerProvider;

  public VibrationManager_Factory(Provider<BaseApplication> applicationProvider,
      Provider<ConfigManager> configManagerProvider) {  
    // Asserts run only with assertions enabled; without them a null provider is stored and fails
    // on get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public final VibrationManager get() {  
    // The argument order must match the constructor: the application first, then the config
    // manager.
    return new VibrationManager(applicationProvider.get(), configManagerProvider.get());
  }

  public static Factory<VibrationManager> create(Provider<BaseApplication> applicationProvider,
      Provider<ConfigManager> configManagerProvider) {  
    return new VibrationManager_Factory(applicationProvider, configManagerProvider);
  }
}
