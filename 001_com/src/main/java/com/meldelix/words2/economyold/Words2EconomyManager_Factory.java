/*
 * Builds a new Words2EconomyManager on each get call, pulling a GameMigrator, Words2StoreManager
 * and EconomyStartupProcessor from its three providers at that moment. create only wraps the
 * providers, so no dependency is resolved until get runs. The asserts reject null providers only
 * when the JVM runs with assertions enabled.
 */
package com.meldelix.words2.economyold;
import com.meldelix.words2.economy.EconomyStartupProcessor;
import com.meldelix.words2.economy.GameMigrator;

import com.meldelix.words2.managers.Words2StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2EconomyManager_Factory implements Factory<Words2EconomyManager> {
    private final Provider<GameMigrator> gameMigratorProvider;
    private final Provider<Words2StoreManager> storeManagerProvider;
    private final Provider<EconomyStartupProcessor> startupProcessorProvider;

    public Words2EconomyManager_Factory(Provider<GameMigrator> gameMigratorProvider2, Provider<Words2StoreManager> storeManagerProvider2, Provider<EconomyStartupProcessor> startupProcessorProvider2) {
        assert gameMigratorProvider2 != null;
        this.gameMigratorProvider = gameMigratorProvider2;
        assert storeManagerProvider2 != null;
        this.storeManagerProvider = storeManagerProvider2;
        assert startupProcessorProvider2 != null;
        this.startupProcessorProvider = startupProcessorProvider2;
    }

    @Override
    public final Words2EconomyManager get() {
        // Argument order matches the constructor: migrator, store manager, startup processor. The
        // factory itself applies no singleton scoping, so each call yields a fresh instance.
        return new Words2EconomyManager(this.gameMigratorProvider.get(), this.storeManagerProvider.get(), this.startupProcessorProvider.get());
    }

    public static Factory<Words2EconomyManager> create(Provider<GameMigrator> gameMigratorProvider2, Provider<Words2StoreManager> storeManagerProvider2, Provider<EconomyStartupProcessor> startupProcessorProvider2) {
        return new Words2EconomyManager_Factory(gameMigratorProvider2, storeManagerProvider2, startupProcessorProvider2);
    }
}
