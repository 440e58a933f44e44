/*
 * Builds MigrationManager objects for dependency injection. It keeps one provider per constructor
 * argument, and get resolves all nine at call time and passes them in constructor order. create
 * wraps the providers into a factory, and newMigrationManager builds an instance from objects the
 * caller already holds. The MigrationManager constructor is package-private, so these same-package
 * helpers give other code a way to build one. Construction opens the preferences file but does not
 * register with PopupManager, so initialize must still be called on the result.
 */
package com.meldelix.words2.migration.domain;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationManager_Factory implements Factory<MigrationManager> {
  /**
   * Providers are stored unresolved, and nothing is fetched from them until get runs.
   */
  private final Provider<ZTrackManager> trackManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<WFApplication.AppSku> appSkuProvider;

  private final Provider<InstallNewSkuDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<MigrationEOSConfig> eosConfigProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public MigrationManager_Factory(Provider<ZTrackManager> trackManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2Application> applicationProvider, Provider<WFApplication.AppSku> appSkuProvider,
      Provider<InstallNewSkuDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<MigrationEOSConfig> eosConfigProvider,
      Provider<EOSManager> eosManagerProvider) {
    this.trackManagerProvider = trackManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.applicationProvider = applicationProvider;
    this.appSkuProvider = appSkuProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final MigrationManager get() {
    // Arguments follow the constructor order: tracker, popup manager, application, SKU, navigator
    // factory, connectivity, config, EOS config and EOS manager. Each call builds a manager with
    // fresh session flags, but every manager reads the same preferences file.
    return new MigrationManager(
        trackManagerProvider.get(),
        popupManagerProvider.get(),
        applicationProvider.get(),
        appSkuProvider.get(),
        navigatorFactoryProvider.get(),
        connectivityManagerProvider.get(),
        configManagerProvider.get(),
        eosConfigProvider.get(),
        eosManagerProvider.get());
  }

  public static Factory<MigrationManager> create(Provider<ZTrackManager> trackManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2Application> applicationProvider, Provider<WFApplication.AppSku> appSkuProvider,
      Provider<InstallNewSkuDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<MigrationEOSConfig> eosConfigProvider,
      Provider<EOSManager> eosManagerProvider) {
    // Only wraps the providers; none of them is resolved here.
    return new MigrationManager_Factory(
        trackManagerProvider,
        popupManagerProvider,
        applicationProvider,
        appSkuProvider,
        navigatorFactoryProvider,
        connectivityManagerProvider,
        configManagerProvider,
        eosConfigProvider,
        eosManagerProvider);
  }

  /** Proxies {@link MigrationManager#MigrationManager} */
  public static MigrationManager newMigrationManager(ZTrackManager trackManager,
      PopupManager popupManager, Words2Application application, WFApplication.AppSku appSku,
      InstallNewSkuDialogNavigatorFactory navigatorFactory,
      Words2ConnectivityManager connectivityManager, ConfigManager configManager,
      MigrationEOSConfig eosConfig, EOSManager eosManager) {
    // Builds the manager directly from the given objects. The caller must still call initialize to
    // register it with PopupManager.
    return new MigrationManager(
        trackManager,
        popupManager,
        application,
        appSku,
        navigatorFactory,
        connectivityManager,
        configManager,
        eosConfig,
        eosManager);
  }
}
