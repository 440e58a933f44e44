/*
 * Dagger factory that builds InstallNewSkuDialogNavigator through its @Inject constructor. Here
 * the activity comes from a provider like the other five dependencies, rather than from a caller
 * as in the AutoFactory path. All six providers are stored at construction and queried again on
 * every get, so each call yields a new navigator holding whatever instances the providers return
 * then.
 */
package com.meldelix.words2.migration.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.migration.domain.MigrationManager;
import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallNewSkuDialogNavigator_Factory implements Factory<InstallNewSkuDialogNavigator> {
    /**
     * Supplies the first constructor argument; it is read once per get, so the activity is bound
     * when a navigator is built, not when this factory is built.
     */
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<MigrationManager> migrationManagerProvider;
    private final Provider<GooglePlayStoreAppSkuNavigatorFactory> googlePlayStoreAppSkuNavigatorFactoryProvider;
    private final Provider<MigrationEOSConfig> migrationEOSConfigProvider;
    private final Provider<UIStringFactory> uiStringFactoryProvider;
    private final Provider<PopupManager> popupManagerProvider;

    public InstallNewSkuDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider2, Provider<MigrationManager> migrationManagerProvider2, Provider<GooglePlayStoreAppSkuNavigatorFactory> googlePlayStoreAppSkuNavigatorFactoryProvider2, Provider<MigrationEOSConfig> migrationEOSConfigProvider2, Provider<UIStringFactory> uiStringFactoryProvider2, Provider<PopupManager> popupManagerProvider2) {
        this.activityProvider = activityProvider2;
        this.migrationManagerProvider = migrationManagerProvider2;
        this.googlePlayStoreAppSkuNavigatorFactoryProvider = googlePlayStoreAppSkuNavigatorFactoryProvider2;
        this.migrationEOSConfigProvider = migrationEOSConfigProvider2;
        this.uiStringFactoryProvider = uiStringFactoryProvider2;
        this.popupManagerProvider = popupManagerProvider2;
    }

    @Override
    public final InstallNewSkuDialogNavigator get() {
        // Providers are queried in constructor order, activity first, and if one throws, no
        // navigator is created.
        return new InstallNewSkuDialogNavigator(this.activityProvider.get(), this.migrationManagerProvider.get(), this.googlePlayStoreAppSkuNavigatorFactoryProvider.get(), this.migrationEOSConfigProvider.get(), this.uiStringFactoryProvider.get(), this.popupManagerProvider.get());
    }

    /**
     * Static helper that does the same as the constructor; it wraps the six providers without
     * calling any of them.
     */
    public static Factory<InstallNewSkuDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider2, Provider<MigrationManager> migrationManagerProvider2, Provider<GooglePlayStoreAppSkuNavigatorFactory> googlePlayStoreAppSkuNavigatorFactoryProvider2, Provider<MigrationEOSConfig> migrationEOSConfigProvider2, Provider<UIStringFactory> uiStringFactoryProvider2, Provider<PopupManager> popupManagerProvider2) {
        Factory<InstallNewSkuDialogNavigator> installNewSkuDialogNavigator_Factory = new InstallNewSkuDialogNavigator_Factory(activityProvider2, migrationManagerProvider2, googlePlayStoreAppSkuNavigatorFactoryProvider2, migrationEOSConfigProvider2, uiStringFactoryProvider2, popupManagerProvider2);
        return installNewSkuDialogNavigator_Factory;
    }
}
