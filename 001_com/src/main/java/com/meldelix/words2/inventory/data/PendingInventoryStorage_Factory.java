/*
 * Dagger Factory for PendingInventoryStorage. It keeps a SharedPreferences provider and, on each
 * get, asks it for the preferences and passes them to newPendingInventoryStorage, which calls the
 * package-private constructor. create only stores the provider, so nothing is built until get.
 */
package com.meldelix.words2.inventory.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingInventoryStorage_Factory implements Factory<PendingInventoryStorage> {
    private final Provider<SharedPreferences> preferencesProvider;

    public PendingInventoryStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final PendingInventoryStorage get() {
        return newPendingInventoryStorage(preferencesProvider.get());
    }

    public static Factory<PendingInventoryStorage> create(Provider<SharedPreferences> preferencesProvider) {
        return new PendingInventoryStorage_Factory(preferencesProvider);
    }

    public static PendingInventoryStorage newPendingInventoryStorage(SharedPreferences preferences) {
        return new PendingInventoryStorage(preferences);
    }
}
