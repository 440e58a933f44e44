/*
 * Dagger factory that builds a new PermissionsRepository on every get(), asking the
 * PreferencesHolder provider each time and caching nothing. create wraps a provider into a
 * factory, and newPermissionsRepository builds a repository directly from an instance in hand.
 */
package com.meldelix.words2.permissions.data;

import com.chartboost.heliumsdk.impl.PreferencesHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsRepository_Factory implements Factory<PermissionsRepository> {
    private final Provider<PreferencesHolder> storageProvider;

    public PermissionsRepository_Factory(Provider<PreferencesHolder> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public final PermissionsRepository get() {
        return new PermissionsRepository(this.storageProvider.get());
    }

    public static Factory<PermissionsRepository> create(Provider<PreferencesHolder> storageProvider) {
        return new PermissionsRepository_Factory(storageProvider);
    }

    /**
     * Takes Object and casts it, so passing anything other than PreferencesHolder fails with
     * ClassCastException at runtime.
     */
    public static PermissionsRepository newPermissionsRepository(Object storage) {
        return new PermissionsRepository((PreferencesHolder) storage);
    }
}
