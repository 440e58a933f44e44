/*
 * Builds EconomyRepository instances for Dagger from three providers. Each get() asks every
 * provider for one value, in constructor argument order, and constructs a new repository from
 * them.
 */
package com.meldelix.wfframework.economy;

import com.meldelix.wfframework.network.economy.WFEconomyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyRepository_Factory implements Factory<EconomyRepository> {

    /**
     * Supplies the WFEconomyProvider passed as the repository's network provider.
     */
    private final Provider<WFEconomyProvider> economyProviderProvider;
    private final Provider<EconomyStorage> storageProvider;
    private final Provider<PackageMapper> packageMapperProvider;

    public EconomyRepository_Factory(Provider<WFEconomyProvider> economyProviderProvider,
                                     Provider<EconomyStorage> storageProvider,
                                     Provider<PackageMapper> packageMapperProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails at the first get().
        assert economyProviderProvider != null;
        this.economyProviderProvider = economyProviderProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert packageMapperProvider != null;
        this.packageMapperProvider = packageMapperProvider;
    }

    @Override
    public final EconomyRepository get() {
        // A new repository is constructed on every call; nothing here caches it.
        return
                new EconomyRepository(
                        this.economyProviderProvider.get(), this.storageProvider.get(), this.packageMapperProvider.get());
    }

    /**
     * Does the same as the constructor but returns the result typed as Factory.
     */
    public static Factory<EconomyRepository> create
            (Provider<WFEconomyProvider> economyProviderProvider,
             Provider<EconomyStorage> storageProvider,
             Provider<PackageMapper> packageMapperProvider) {
        return
                new EconomyRepository_Factory(
                        economyProviderProvider, storageProvider, packageMapperProvider);
    }
}
