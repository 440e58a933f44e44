/*
 * Dagger module that supplies the inventory storage taken from ILocalStorage, one shared relay of
 * strings, and the SharedPreferences passed to its constructor under the name "pending_inventory".
 * The two static providers are singleton-scoped, while the preferences provider is unscoped but
 * returns the one stored instance each time.
 */
package com.meldelix.wfframework.inventory;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.InventoryDatabaseStorage;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class InventoryDxModule {
    private final SharedPreferences sharedPreferences;

    public InventoryDxModule(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Provides
    @Singleton
    static InventoryDatabaseStorage provideInventoryDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getInventoryStorage();
    }

    @Provides
    @Singleton
    static Relay<String, String> providePersistenceRelay() {
        // A PublishRelay passes on only values sent after a subscriber joins, so earlier values
        // are missed.
        return PublishRelay.create();
    }

    @Provides
    @Named("pending_inventory")
    public SharedPreferences provideSharedPref() {
        return sharedPreferences;
    }
}
