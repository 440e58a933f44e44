/*
 * Dagger factory that supplies the AutoFactory-generated InstallNewSkuDialogNavigatorFactory. It
 * holds one provider for each of the five graph dependencies of InstallNewSkuDialogNavigator. It
 * passes the providers themselves, not their values, to each new factory, so resolving them is
 * left to that factory. The activity is not among them because callers pass it when they build a
 * navigator.
 */
package com.meldelix.words2.migration.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.migration.domain.MigrationManager;
import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallNewSkuDialogNavigatorFactory_Factory implements Factory<InstallNewSkuDialogNavigatorFactory> {
    private final Provider<MigrationManager> migrationManagerProvider;
    private final Provider<GooglePlayStoreAppSkuNavigatorFactory> googlePlayStoreAppSkuNavigatorFactoryProvider;
    private final Provider<MigrationEOSConfig> migrationEOSConfigProvider;
    private final Provider<UIStringFactory> uiStringFactoryProvider;
    private final Provider<PopupManager> popupManagerProvider;

    /**
     * The providers are only stored, never called, so building this factory pulls nothing from the
     * graph.
     */
    public InstallNewSkuDialogNavigatorFactory_Factory(Provider<MigrationManager> migrationManagerProvider2, Provider<GooglePlayStoreAppSkuNavigatorFactory> googlePlayStoreAppSkuNavigatorFactoryProvider2, Provider<MigrationEOSConfig> migrationEOSConfigProvider2, Provider<UIStringFactory> uiStringFactoryProvider2, Provider<PopupManager> popupManagerProvider2) {
        this.migrationManagerProvider = migrationManagerProvider2;
        this.googlePlayStoreAppSkuNavigatorFactoryProvider = googlePlayStoreAppSkuNavigatorFactoryProvider2;
        this.migrationEOSConfigProvider = migrationEOSConfigProvider2;
        this.uiStringFactoryProvider = uiStringFactoryProvider2;
        this.popupManagerProvider = popupManagerProvider2;
    }

    @Override
    public final InstallNewSkuDialogNavigatorFactory get() {
        return new InstallNewSkuDialogNavigatorFactory(this.migrationManagerProvider, this.googlePlayStoreAppSkuNavigatorFactoryProvider, this.migrationEOSConfigProvider, this.uiStringFactoryProvider, this.popupManagerProvider);
    }

    /**
     * Static helper that does the same as the constructor and likewise leaves the providers
     * unresolved.
     */
    public static Factory<InstallNewSkuDialogNavigatorFactory> create(Provider<MigrationManager> migrationManagerProvider2, Provider<GooglePlayStoreAppSkuNavigatorFactory> googlePlayStoreAppSkuNavigatorFactoryProvider2, Provider<MigrationEOSConfig> migrationEOSConfigProvider2, Provider<UIStringFactory> uiStringFactoryProvider2, Provider<PopupManager> popupManagerProvider2) {
        Factory<InstallNewSkuDialogNavigatorFactory> installNewSkuDialogNavigatorFactory_Factory = new InstallNewSkuDialogNavigatorFactory_Factory(migrationManagerProvider2, googlePlayStoreAppSkuNavigatorFactoryProvider2, migrationEOSConfigProvider2, uiStringFactoryProvider2, popupManagerProvider2);
        return installNewSkuDialogNavigatorFactory_Factory;
    }
}
