/*
 * Single access point for Words Live data. It keeps a referral flag, arbitrary device data and a
 * scheduled-notifications JSON string in the storage service's shared preferences, and forwards
 * manifest fetches to the request provider. Every preference write goes through an editor
 * committed with apply.
 */
package com.meldelix.wwf3.wordslive.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Single;

@Singleton
public class WordsLiveRepository {
    private final WordsLiveStorageService storageService;
    private final WordsLiveRequestProvider requestProvider;

    @Inject
    public WordsLiveRepository(WordsLiveStorageService storageService, WordsLiveRequestProvider requestProvider) {
        this.storageService = storageService;
        this.requestProvider = requestProvider;
    }

    /**
     * Once set, the flag is never cleared by this class.
     */
    public void setUserReferred() {
        SharedPreferences.Editor editor = this.storageService.preferences.edit();
        editor.putBoolean("WordsLiveSharedPreferencesReferred", true);
        editor.apply();
    }

    /**
     * Returns false until setUserReferred has run.
     */
    public boolean isUserReferred() {
        return this.storageService.preferences.getBoolean("WordsLiveSharedPreferencesReferred", false);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String getDeviceData(String key) {
        return this.storageService.preferences.getString(key, null);
    }

    /**
     * Update the Words Live cache persisted device data.  Passing null values will remove key.
     *
     * @param key         The key associated with the data
     * @param data        The data for the cache key
     */
    public void updateDeviceData(String key, String data) {
        SharedPreferences.Editor editor = this.storageService.preferences.edit();

        // A null value removes the key, so a later getDeviceData for it returns null.
        if (data != null) {
            editor.putString(key, data);
        } else {
            editor.remove(key);
        }

        // apply updates the in-memory preferences immediately and writes to disk in the
        // background, so a read right after sees the new value.
        editor.apply();
    }

    /**
     * There is no caching here; each call returns a new request Single from the provider.
     */
    public Single<Response<WordsLiveManifestGameData>> getWordsLiveManifestData(String url) {
        return this.requestProvider.requestManifestData(url);
    }

    /**
     * Replaces any earlier string; the repository does not check that it is valid JSON.
     */
    public void setScheduledNotifications(String scheduledNotificationsJsonString) {
        SharedPreferences.Editor editor = this.storageService.preferences.edit();
        editor.putString("WordsLiveSharedPreferencesScheduledNotifications", scheduledNotificationsJsonString).apply();
    }

    /**
     * Returns null if nothing has been stored yet.
     */
    public String getScheduledNotifications() {
        return this.storageService.preferences.getString("WordsLiveSharedPreferencesScheduledNotifications", null);
    }
}
