package com.meldelix.wwf3.userpreferences.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A companion factory supplies the application context; the class itself only adds keys and
 * accessors over the inherited preferences.
 */
@AutoFactory
public class Words2UserPreferences extends UserPreferences {
    public Words2UserPreferences(@Provided @Named("application_context") Context context) {
        super(context);
    }

    // Preference keys
    public interface Words2ConfigurablePreferenceKeys extends ConfigurablePreferenceKeys {
        String chatNotification = "ChatNotificationsEnabled";
        String entryNotification = "OnlineFriendsNotificationsEnabled";
        String soloSeriesNotification = "SoloSeriesNotificationsEnabled";
        String miscNotification = "MiscNotificationsEnabled";

        String entryNotificationList = "EntryNotificationList";
    }

    /**
     * Although named non-configurable, this interface extends ConfigurablePreferenceKeys, so it
     * also inherits those keys.
     */
    public interface Words2NonConfigurablePreferenceKeys extends ConfigurablePreferenceKeys {
        String languageOptOutData = "LanguageOptOutData";
        String languageOptInCount = "LanguageOptInCount";
        String brokenGameFixVersion = "BrokenGameFixVersion";

        String showWordStrengthEffect = "WordStrengthEnabled";

        String firstSessionTimestamp = "FirstSessionTimestamp";

        String leaderboardEnabled = "LeaderboardEnabled";

        String adPrestitialLastSeen = "AdsPrestitialLastSeen";

        String appPresencePackageIdentifierKey = "AppPresencePackageIdentifier";

        String locFtueLastVersionSeen = "LocFtueLastVersionSeen";
    }

    /**
     * Gets the version of the broken game fix that has been run
     */
    public int getBrokenGameFixVersion() {
        String key = Words2NonConfigurablePreferenceKeys.brokenGameFixVersion;
        // Returns 0 when no fix has ever been recorded, so any fix version above 0 counts as not
        // yet run.
        return preferences.getInt(key, 0);
    }

    /**
     * Records the version of the broken game fix that has been run
     */
    public void setBrokenGameFixVersion(int currentVersionNumber) {
        String key = Words2NonConfigurablePreferenceKeys.brokenGameFixVersion;

        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, currentVersionNumber);
        // apply() writes asynchronously; the in-memory value is readable at once, but disk
        // persistence is not guaranteed before the process dies.
        edit.apply();
    }

    /**
     * Returns whether Google services are available, storing the application's result on first use
     */
    public boolean isGoogleAvailable() {
        // The application is asked only once; after that the stored int is reused, even if
        // availability changes later in the same install.
        if (!preferences.contains("IsGoogleAvailable")) {
            SharedPreferences.Editor edit = preferences.edit();
            int result = Words2Application.getInstance().isGoogleAvailable();
            edit.putInt("IsGoogleAvailable", result);
            edit.apply();
        }

        // The -1 default is only reachable if the write above has not landed, and it reads as
        // unavailable.
        final int result = preferences.getInt("IsGoogleAvailable", -1);
        // Only the stored values 0 and 2 count as available; every other value returns false.
        if (result == 0 || result == 2) {
            return true;
        }

        return false;
    }

    /**
     * Gets whether a user will be shown as a candidate for leaderboards
     */
    public boolean isLeaderboardShowMeEnabled() {
        // On the first call the value is seeded from the server-side user attribute; afterwards
        // only the local preference is read.
        if (!preferences.contains(Words2NonConfigurablePreferenceKeys.leaderboardEnabled)) {
            try {
                String isEnabledString =
                        Words2Application.getInstance().getUserCenter().getUserDataObject(
                                "leaderboard_show_user");

                // parseBoolean never throws; any value other than a case-insensitive "true" gives
                // false.
                Boolean isOptedIn = Boolean.parseBoolean(isEnabledString);

                // Treat as opted in if there is no value (i.e. the attribute is null)
                if (isEnabledString == null) {
                    return true;
                }

                setLeaderboardShowMeEnabled(isOptedIn);
            } catch (UserNotFoundException e) {
                // Without a user, the answer is false and nothing is stored, so the next call
                // retries.
                return false;
            }
        }

        // The true default only matters if the key was removed between the contains check and this
        // read.
        return preferences.getBoolean(
                Words2NonConfigurablePreferenceKeys.leaderboardEnabled, true);
    }

    public void setLeaderboardShowMeEnabled(boolean enabled) {
        CommonUtils.saveBoolean(preferences, Words2NonConfigurablePreferenceKeys.leaderboardEnabled,
                enabled);
    }

    /**
     * Returns whether word strength effect should be shown.
     */
    public boolean getShouldShowWordStrength() {
        return preferences.getBoolean(Words2NonConfigurablePreferenceKeys.showWordStrengthEffect,
                false);
    }

    /**
     * Sets whether word strength effect should be shown.
     */
    public void setShouldShowWordStrength(boolean shouldShow) {
        CommonUtils.saveBoolean(preferences,
                Words2NonConfigurablePreferenceKeys.showWordStrengthEffect, shouldShow);
    }

    public long getFirstSessionTimestamp() {
        return preferences.getLong(Words2NonConfigurablePreferenceKeys.firstSessionTimestamp, 0);
    }

    public void setFirstSessionTimestamp(long firstSessionTimestamp) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(Words2NonConfigurablePreferenceKeys.firstSessionTimestamp,
                firstSessionTimestamp);
        edit.apply();
    }

    /**
     * Get the first session timestamp for a given user id.
     *
     * @return timestamp
     */
    public long getFirstSessionTimestampForUser(long userId) {
        // Per-user variant: the key is the shared timestamp key plus "_" and the user id, so each
        // user id gets its own entry. 0 means none is recorded.
        return preferences.getLong(
                CommonUtils.concatPlain(
                        Words2NonConfigurablePreferenceKeys.firstSessionTimestamp + "_", userId),
                0);
    }

    /**
     * Set the first session timestamp for a given user id.
     */
    public void setFirstSessionTimestampForUser(long userId, long firstSessionTimestamp) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(
                CommonUtils.concatPlain(
                        Words2NonConfigurablePreferenceKeys.firstSessionTimestamp + "_", userId),
                firstSessionTimestamp);
        edit.apply();
    }

    /**
     * Gets whether the AutoStart setting user preference is enabled
     *
     * @return Whether AutoStart should be enabled
     */
    public boolean isAutoStartEnabled() {
        // Defaults to enabled when never set; there is no setter in this class.
        return preferences.getBoolean("AutoStartEnabled", true);
    }

    /**
     * Gets whether entry notifications are enabled
     *
     * @return Whether entry notifications should be enabled
     */
    public boolean areEntryNotificationsEnabled() {
        // All notification flags default to enabled until the user turns them off.
        return preferences.getBoolean(Words2ConfigurablePreferenceKeys.entryNotification, true);
    }

    /**
     * Gets whether chat notifications are enabled
     *
     * @return Whether chat notifications should be enabled
     */
    public boolean areChatNotificationsEnabled() {
        return preferences.getBoolean(Words2ConfigurablePreferenceKeys.chatNotification, true);
    }

    /**
     * Gets whether solo series notifications are enabled
     *
     * @return Whether solo series notifications should be enabled
     */
    public boolean areSoloSeriesNotificationsEnabled() {
        return preferences.getBoolean(Words2ConfigurablePreferenceKeys.soloSeriesNotification, true);
    }

    /**
     * Gets whether miscellaneous notifications are enabled
     *
     * @return Whether miscellaneous notifications should be enabled
     */
    public boolean areMiscNotificationsEnabled() {
        return preferences.getBoolean(Words2ConfigurablePreferenceKeys.miscNotification, true);
    }

    /**
     * Returns the list of entry notification data.
     *
     * @return The last saved entry notification list, or an empty object if none or invalid
     */
    public JSONObject getEntryNotificationList() {
        // The default is the text of an empty JSON object, so a missing key and a corrupt value
        // both give an empty object.
        String jsonString = preferences.getString(
                Words2ConfigurablePreferenceKeys.entryNotificationList,
                new JSONObject().toString());

        JSONObject entryNotificationList;
        try {
            entryNotificationList = new JSONObject(jsonString);
        } catch (JSONException e) {
            entryNotificationList = new JSONObject();
        }

        return entryNotificationList;
    }

    /**
     * Stores the entry notification data.
     *
     * @param data The data for entry notifications
     */
    public void setEntryNotificationList(JSONObject data) {
        SharedPreferences.Editor edit = preferences.edit();
        // A null data argument throws a NullPointerException here.
        edit.putString(Words2ConfigurablePreferenceKeys.entryNotificationList, data.toString());
        edit.apply();
    }

    /**
     * Gives callers direct access to the underlying store, so writes can bypass the helpers in
     * this class.
     */
    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /**
     * Gets the saved language opt-out data for the given id.
     *
     * @return A JSON array string; empty by default
     */
    public String getGameLanguageOptOutData(String eventId) {
        // Keyed per event as prefix + "_" + eventId; a null eventId becomes the literal text
        // "null".
        String key = Words2NonConfigurablePreferenceKeys.languageOptOutData + "_" + eventId;
        // default is an empty list
        return preferences.getString(key, "[]");
    }

    /**
     * Sets the language opt-out data for the given id.
     */
    public void setGameLanguageOptOutData(String eventId, String data) {
        // Data is stored as given; the getter assumes a JSON array string but nothing here checks
        // it.
        String key = Words2NonConfigurablePreferenceKeys.languageOptOutData + "_" + eventId;
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, data);
        edit.apply();
    }

    /**
     * Get the number of times the user has seen the language opt-in for each language
     */
    public Map<String, Integer> getLanguageOptInSeenCount(List<String> languages) {
        // Every requested language appears in the result; languages never seen map to 0.
        Map<String, Integer> languageSeenMap = new HashMap<>();

        for (String language : languages) {
            String key =
                    CommonUtils.concatObject(Words2NonConfigurablePreferenceKeys.languageOptInCount + "_",
                            language);
            int count = preferences.getInt(key, 0);
            languageSeenMap.put(language, count);
        }
        return languageSeenMap;
    }

    /**
     * Put the seen counts for language opt in
     */
    public void putLanguageOptInSeenCount(Map<String, Integer> languageSeenMap) {
        // All counts go into one editor and one apply(), so the batch is written together.
        SharedPreferences.Editor edit = preferences.edit();
        for (String language : languageSeenMap.keySet()) {
            String key = CommonUtils.concatObject(
                    Words2NonConfigurablePreferenceKeys.languageOptInCount + "_", language);
            // A null count in the map throws a NullPointerException while unboxing; languages not
            // in the map keep their stored counts.
            edit.putInt(key, languageSeenMap.get(language));
        }
        edit.apply();
    }

    public long getLastTimeSawAdPrestitial() {
        // 0 means the prestitial has never been seen, so elapsed-time checks see it as long ago.
        return preferences.getLong(Words2NonConfigurablePreferenceKeys.adPrestitialLastSeen, 0);
    }

    public void setLastTimeSawAdPrestitial(long lastSeen) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(Words2NonConfigurablePreferenceKeys.adPrestitialLastSeen, lastSeen);
        edit.apply();
    }


    public boolean hasEverInstalled(String packageIdentifier) {
        // Null or empty identifiers are treated as never installed rather than reading the bare
        // prefix key.
        if (TextUtils.isEmpty(packageIdentifier)) {
            return false;
        }
        // The identifier is appended directly with no separator; for example, "com.x" gives
        // "AppPresencePackageIdentifiercom.x".
        return preferences.getBoolean(Words2NonConfigurablePreferenceKeys
                .appPresencePackageIdentifierKey + packageIdentifier, false);
    }

    public void setHasEverInstalled(String packageIdentifier, boolean flag) {
        // Null or empty identifiers are silently ignored, so a flag is never stored under the bare
        // prefix key.
        if (TextUtils.isEmpty(packageIdentifier)) {
            return;
        }

        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(Words2NonConfigurablePreferenceKeys.appPresencePackageIdentifierKey
                + packageIdentifier, flag);
        edit.apply();
    }

    public String getLastVersionLocFTUESeen() {
        // An empty string means no version has been recorded; there is no setter in this class.
        return preferences.getString(Words2NonConfigurablePreferenceKeys
                .locFtueLastVersionSeen, "");
    }
}
