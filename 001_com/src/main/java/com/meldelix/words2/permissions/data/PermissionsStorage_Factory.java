/*
 * Dagger factory that constructs a new PermissionsStorage from the injected SharedPreferences each
 * time get() is called, caching nothing. create wraps a provider into a factory, and
 * newPermissionsStorage builds one from a SharedPreferences already in hand without going through
 * a provider.
 */
package com.meldelix.words2.permissions.data;

import android.content.SharedPreferences;

import com.meldelix.wwf2.free.PermissionsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsStorage_Factory implements Factory<PermissionsStorage> {
    private final Provider<SharedPreferences> preferencesProvider;

    public PermissionsStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final PermissionsStorage get() {
        return new PermissionsStorage(this.preferencesProvider.get());
    }

    public static Factory<PermissionsStorage> create(Provider<SharedPreferences> preferencesProvider) {
        return new PermissionsStorage_Factory(preferencesProvider);
    }

    public static PermissionsStorage newPermissionsStorage(SharedPreferences preferences) {
        return new PermissionsStorage(preferences);
    }
}
