package com.meldelix.words2.permissions.data;

import com.meldelix.wwf2.free.PermissionsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new repository from the current storage provider.
 */
public final class PermissionsRepository_Factory implements Factory<PermissionsRepository> {
    private final Provider<PermissionsStorage> storageProvider;

    public PermissionsRepository_Factory(Provider<PermissionsStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public final PermissionsRepository get() {
        return new PermissionsRepository(this.storageProvider.get());
    }

    public static Factory<PermissionsRepository> create(Provider<PermissionsStorage> storageProvider) {
        return new PermissionsRepository_Factory(storageProvider);
    }

    /**
     * Takes Object and casts it, so passing anything other than PermissionsStorage fails with
     * ClassCastException at runtime.
     */
    public static PermissionsRepository newPermissionsRepository(Object storage) {
        return new PermissionsRepository((PermissionsStorage) storage);
    }
}
