/*
 * Dagger Factory for PlayerSafetyRepository. get() obtains the storage service from its provider
 * on every call and wraps it in a new repository, and the factory itself caches nothing. create()
 * simply calls the constructor.
 */
package com.meldelix.wwf3.playersafety.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerSafetyRepository_Factory implements Factory<PlayerSafetyRepository> {
    private final Provider<PlayerSafetyStorageService> storageServiceProvider;

    public PlayerSafetyRepository_Factory(Provider<PlayerSafetyStorageService> storageServiceProvider) {
        this.storageServiceProvider = storageServiceProvider;
    }

    @Override
    public final PlayerSafetyRepository get() {
        return new PlayerSafetyRepository(
                this.storageServiceProvider.get());
    }

    public static Factory<PlayerSafetyRepository> create(Provider<PlayerSafetyStorageService> storageServiceProvider) {
        return new PlayerSafetyRepository_Factory(storageServiceProvider);
    }
}
