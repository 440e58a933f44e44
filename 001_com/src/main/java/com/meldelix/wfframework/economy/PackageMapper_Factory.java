/*
 * Supplies PackageMapper for Dagger; each get() builds a new mapper around the ProductMapper its
 * provider returns.
 */
package com.meldelix.wfframework.economy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageMapper_Factory implements Factory<PackageMapper> {

    private final Provider<ProductMapper> productMapperProvider;

    public PackageMapper_Factory(Provider<ProductMapper> productMapperProvider) {
        // Checked only when assertions are enabled.
        assert productMapperProvider != null;
        this.productMapperProvider = productMapperProvider;
    }

    @Override
    public final PackageMapper get() {
        return new PackageMapper(productMapperProvider.get());
    }

    public static Factory<PackageMapper> create(Provider<ProductMapper> productMapperProvider) {
        return new PackageMapper_Factory(productMapperProvider);
    }
}
