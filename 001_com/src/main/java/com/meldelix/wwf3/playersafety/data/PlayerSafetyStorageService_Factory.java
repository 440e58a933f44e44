/*
 * Dagger Factory for PlayerSafetyStorageService. get() fetches the Words2Application from its
 * provider and builds a new service, which opens its preferences file in the constructor. create()
 * is a static shorthand for the constructor.
 */
package com.meldelix.wwf3.playersafety.data;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerSafetyStorageService_Factory implements Factory<PlayerSafetyStorageService> {
    private final Provider<Words2Application> applicationProvider;

    public PlayerSafetyStorageService_Factory(Provider<Words2Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final PlayerSafetyStorageService get() {
        return new PlayerSafetyStorageService(
                this.applicationProvider.get());
    }

    public static Factory<PlayerSafetyStorageService> create(Provider<Words2Application> applicationProvider) {
        return new PlayerSafetyStorageService_Factory(applicationProvider);
    }
}
