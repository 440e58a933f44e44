/*
 * Dagger module that supplies the challenge feature's dependencies: a named Gson instance, four
 * database storages, SharedPreferences and three named lists of challenge types. The preferences
 * and lists come in through the constructor and are handed out unchanged. The storages are taken
 * from whichever ILocalStorage the graph supplies. Methods marked @Singleton are created once per
 * component; the three list providers are unscoped but return the same stored reference each time.
 */
package com.meldelix.words2.challenge;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.challenge.data.ChallengeDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeGoalDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeRewardDatabaseStorage;
import com.meldelix.words2.common.gson.GsonProvider;

import dagger.Provides;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ChallengeDxModule {

    private List<String> supportedChallengeTypes;
    private List<String> supportedFutureChallengeTypes;
    private List<String> supportedRecentlyExpiredChallengeTypes;
    private final SharedPreferences sharedPreferences;

    public ChallengeDxModule(@NonNull SharedPreferences sharedPreferences, @Nullable List<String> supportedChallengeTypes, @Nullable List<String> supportedFutureChallengeTypes, @Nullable List<String> supportedRecentlyExpiredChallengeTypes) {
        this.sharedPreferences = sharedPreferences;
        this.supportedChallengeTypes = supportedChallengeTypes;
        this.supportedFutureChallengeTypes = supportedFutureChallengeTypes;
        this.supportedRecentlyExpiredChallengeTypes = supportedRecentlyExpiredChallengeTypes;
    }

    /**
     * Looks up a Gson registered under "challenge_gson" in the shared GsonProvider and registers
     * one only when none exists, so other code using that key gets the same instance. HTML
     * escaping is disabled, so characters such as < and & are written literally rather than as
     * unicode escapes.
     */
    @Singleton
    @Provides
    @Named("challenge_gson")
    public Gson provideGson() {
        // Register the shared instance only once
        Gson instance = GsonProvider.getInstance("challenge_gson");
        if (instance == null) {
            GsonProvider.registerInstance("challenge_gson", new GsonBuilder().disableHtmlEscaping().create());
            instance = GsonProvider.getInstance("challenge_gson");
        }
        return instance;
    }

    @Singleton
    @Provides
    public ChallengeDatabaseStorage provideChallengeDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getChallengeStorage();
    }

    @Singleton
    @Provides
    public ChallengeGoalDatabaseStorage provideChallengeGoalDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getChallengeGoalStorage();
    }

    @Singleton
    @Provides
    public ChallengeRewardDatabaseStorage provideChallengeRewardDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getChallengeRewardStorage();
    }

    @Singleton
    @Provides
    public ChallengeIntervalRewardDatabaseStorage provideChallengeIntervalRewardDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getChallengeIntervalRewardStorage();
    }

    @Singleton
    @Provides
    public SharedPreferences provideChallengeSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * No scope, yet every call returns the constructor's list reference, so changes made through
     * one consumer are seen by the others.
     */
    @Provides
    @Named("supported_challenge_types")
    @Nullable
    public List<String> provideSupportedChallengeTypes() {
        return supportedChallengeTypes;
    }

    @Provides
    @Named("supported_future_challenge_types")
    @Nullable
    public List<String> provideSupportedFutureChallengeTypes() {
        return supportedFutureChallengeTypes;
    }

    @Provides
    @Named("supported_recently_expired_challenge_types")
    @Nullable
    public List<String> provideSupportedExpiredChallengeTypes() {
        return supportedRecentlyExpiredChallengeTypes;
    }

}
