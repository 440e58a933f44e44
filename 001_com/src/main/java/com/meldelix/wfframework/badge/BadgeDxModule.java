/*
 * Dagger module that supplies the badge code's dependencies: a Gson set up with
 * WFGsonAdapterFactory, three badge stores taken from ILocalStorage, and the SharedPreferences
 * given to the constructor. The Gson and the preferences are bound under the names badge_gson and
 * badge_shared_prefs, and injection points must ask for them by those names; BadgeRepository gets
 * its Gson this way.
 */
package com.meldelix.wfframework.badge;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeMetaDataDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeUserDataDatabaseStorage;
import com.meldelix.wfframework.network.WFGsonAdapterFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class BadgeDxModule {
    private final SharedPreferences sharedPreferences;

    /**
     * Built on the first provideGson call and reused after that, so repeated calls on one module
     * return the same Gson.
     */
    private Gson gson;


    public BadgeDxModule(@NonNull final SharedPreferences sharedPrefs) {
        sharedPreferences = sharedPrefs;
    }

    @Provides @Singleton @Named("badge_gson")
    public Gson provideGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapterFactory(WFGsonAdapterFactory.create())
                    .create();
        }
        return gson;
    }

    /**
     * Each storage provider returns the matching store from ILocalStorage.
     */
    @Provides @Singleton
    public BadgeDatabaseStorage provideBadgeDatabaseStorage(final ILocalStorage localStorage) {
        return localStorage.getBadgeStorage();
    }

    @Provides @Singleton
    public BadgeUserDataDatabaseStorage provideBadgeUserDataDatabaseStorage(final ILocalStorage localStorage) {
        return localStorage.getBadgeUserDataStorage();
    }

    @Provides @Singleton
    public BadgeMetaDataDatabaseStorage provideBadgeMetaDataDatabaseStorage(final ILocalStorage localStorage) {
        return localStorage.getBadgeMetaDataStorage();
    }

    @Provides @Singleton @Named("badge_shared_prefs")
    public SharedPreferences provideBadgeSharedPreferences() {
        return sharedPreferences;
    }
}
