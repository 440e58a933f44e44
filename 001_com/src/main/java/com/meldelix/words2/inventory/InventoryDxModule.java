/*
 * Dagger module that keeps a SharedPreferences given at construction and supplies two singletons:
 * the inventory database storage, taken from the local storage, and one string relay under the
 * name "inventory_persistence_relay".
 */
package com.meldelix.words2.inventory;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class InventoryDxModule {
    /**
     * Package-private, so the shared-preferences factory in this package reads it directly.
     */
    final SharedPreferences sharedPreferences;

    public InventoryDxModule(SharedPreferences sharedPref) {
        sharedPreferences = sharedPref;
    }

    @Provides
    @Singleton
    static InventoryDatabaseStorage provideInventoryDatabaseStorage(ILocalStorage localStorage) {
        // The storage comes from the ILocalStorage binding; @Singleton makes the component fetch
        // it once and reuse it.
        return localStorage.getInventoryStorage();
    }

    @Singleton
    @Named("inventory_persistence_relay")
    @Provides
    static Relay<String, String> providePersistenceRelay() {
        // A PublishRelay delivers only values emitted after a subscriber joins. Each injection
        // site must use the same @Named qualifier.
        return PublishRelay.create();
    }
}
