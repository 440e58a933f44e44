/*
 * Supplies the badge feature's objects to a Dagger graph: one Gson built with
 * WFGsonAdapterFactory, the three badge storages taken from an ILocalStorage, and the
 * SharedPreferences passed to the constructor. The storage methods return what ILocalStorage
 * already holds instead of building new objects. The named Gson and SharedPreferences bindings
 * must be requested with their exact qualifier strings.
 */
package com.meldelix.words2.badge;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class BadgeDxModule {
    private final @NonNull SharedPreferences sharedPreferences;
    /**
     * Built on the first provideGson call and reused by every later call on this module instance.
     */
    private Gson gson;

    public BadgeDxModule(@NonNull SharedPreferences sharedPreferences){
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Consumers must request the "badge_gson" qualifier to receive this instance rather than any
     * unqualified Gson binding.
     */
    @Provides @Singleton @Named("badge_gson")
    public Gson provideGson() {
        if(gson == null){
            gson = new GsonBuilder()
                    .registerTypeAdapterFactory(WFGsonAdapterFactory.create())
                    .create();
        }
        return gson;
    }

    @Provides @Singleton
    public BadgeDatabaseStorage provideBadgeDatabaseStorage(ILocalStorage localStorage){
        return localStorage.getBadgeStorage();
    }

    @Provides @Singleton
    public BadgeUserDataDatabaseStorage provideBadgeUserDataDatabaseStorage(ILocalStorage localStorage){
        return localStorage.getBadgeUserDataStorage();
    }

    @Provides @Singleton
    public BadgeMetaDataDatabaseStorage provideBadgeMetaDataDatabaseStorage(ILocalStorage localStorage){
        return localStorage.getBadgeMetaDataStorage();
    }

    /**
     * The "badge_shared_prefs" qualifier separates this preferences file from other
     * SharedPreferences bindings in the same graph.
     */
    @Provides @Singleton @Named("badge_shared_prefs")
    public SharedPreferences provideBadgeSharedPreferences() {
        return sharedPreferences;
    }
}
