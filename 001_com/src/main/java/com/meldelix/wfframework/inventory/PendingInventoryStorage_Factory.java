/*
 * Dagger factory that creates a new PendingInventoryStorage from the provided preferences on each
 * get call, reached through its static create method.
 */
package com.meldelix.wfframework.inventory;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingInventoryStorage_Factory implements Factory<PendingInventoryStorage> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public PendingInventoryStorage_Factory(Provider<SharedPreferences> sharedPreferences) {  
        // Checked only when Java assertions are enabled; otherwise a null provider fails on the
        // first get.
        assert sharedPreferences != null;
        this.sharedPreferencesProvider = sharedPreferences;
    }

    @Override
    public PendingInventoryStorage get() {
        return new PendingInventoryStorage(sharedPreferencesProvider.get());
    }

    public static Factory<PendingInventoryStorage> create(Provider<SharedPreferences> sharedPreferences) {
        return new PendingInventoryStorage_Factory(sharedPreferences);
    }
}
