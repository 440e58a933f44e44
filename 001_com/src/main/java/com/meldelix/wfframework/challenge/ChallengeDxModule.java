/*
 * Supplies challenge dependencies to Dagger: a named Gson, three challenge storage objects taken
 * from the injected ILocalStorage, and the SharedPreferences given to the constructor. The storage
 * methods only forward to ILocalStorage getters, and singleton scope makes the component reuse one
 * instance of each.
 */
package com.meldelix.wfframework.challenge;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeRewardDatabaseStorage;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * <code>ChallengeDxModule</code> is the Dagger 2 configuration class for Challenge related dependencies.
 */
@dagger.Module
public class ChallengeDxModule {

    private final SharedPreferences sharedPreferences;

    public ChallengeDxModule(@NonNull SharedPreferences prefs) {
        sharedPreferences = prefs;
    }

    /**
     * Reuses a Gson registered in GsonProvider under challenge_gson when one exists. Otherwise it
     * builds one with HTML escaping disabled, so characters such as < and & are written literally.
     * It registers that Gson and reads it back, so the method returns whatever the registry now
     * holds.
     */
    @Provides @Singleton @Named("challenge_gson")
    public Gson provideGson() {
        Gson gson = GsonProvider.getInstance("challenge_gson");
        if (gson == null) {
            gson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create();
            GsonProvider.registerInstance("challenge_gson", gson);
            gson = GsonProvider.getInstance("challenge_gson");
        }
        return gson;
    }

    @Provides @Singleton
    public ChallengeDatabaseStorage provideChallengeDatabaseStorage(ILocalStorage localStorage){
        return localStorage.getChallengeStorage();
    }

    @Provides @Singleton
    public ChallengeGoalDatabaseStorage provideChallengeGoalDatabaseStorage(ILocalStorage localStorage){
        return localStorage.getChallengeGoalStorage();
    }

    @Provides @Singleton
    public ChallengeRewardDatabaseStorage provideChallengeRewardDatabaseStorage(ILocalStorage localStorage){
        return localStorage.getChallengeRewardStorage();
    }

    @Provides @Singleton
    public SharedPreferences provideChallengeSharedPreferences() {
        return sharedPreferences;
    }

}
