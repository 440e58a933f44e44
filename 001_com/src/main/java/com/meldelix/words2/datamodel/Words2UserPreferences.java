/*
 * Stores the app's per-device settings, counters, timestamps and small JSON blobs in the inherited
 * SharedPreferences, one key per value. Each setter opens an editor, writes its key and calls
 * apply(), so the in-memory value changes at once and the disk write follows later. Each getter
 * reads its key back with a fixed default that stands in for a key never written. A few getters do
 * more: one fills its value in from user data the first time, one caches a platform check, one
 * dispatches an event when its value changes, and the JSON getters fall back to empty containers.
 */
package com.meldelix.words2.datamodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.toybox.vibration.VibrationManager;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economyold.Words2MecoGood;
import com.meldelix.words2.managers.Words2StoreManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built through Words2UserPreferencesFactory, which passes in the application context and the
 * vibration and audio managers for the superclass to hold.
 */
@AutoFactory
public class Words2UserPreferences extends UserPreferences {

    public Words2UserPreferences(@Named("application_context") @Provided Context context, @Provided VibrationManager vibrationManager, @Provided AudioManager audioManager) {
        super(context, vibrationManager, audioManager);
    }

    /**
     * Exposes the same store this class writes to, so any key a caller writes here can be read
     * back by the matching getter below.
     */
    public SharedPreferences getSharedPreferences() {
        return this.mSharedPreferences;
    }

    // ---------------------------------------------------------------------------------------------
    // PUSH NOTIFICATION SETTINGS

    public boolean areMoveNotificationsEnabled() {
        // The three push categories default to enabled when the key has never been written.
        return this.mSharedPreferences.getBoolean("MoveNotificationsEnabled", true);
    }

    public void setMoveNotificationsEnabled(boolean notificationsEnabled) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("MoveNotificationsEnabled", notificationsEnabled);
        editor.apply();
    }

    public boolean areChatNotificationsEnabled() {
        return this.mSharedPreferences.getBoolean("ChatNotificationsEnabled", true);
    }

    public void setChatNotificationsEnabled(boolean notificationsEnabled) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("ChatNotificationsEnabled", notificationsEnabled);
        editor.apply();
    }

    public boolean areMiscNotificationsEnabled() {
        return this.mSharedPreferences.getBoolean("MiscNotificationsEnabled", true);
    }

    public void setMiscNotificationsEnabled(boolean notificationsEnabled) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("MiscNotificationsEnabled", notificationsEnabled);
        editor.apply();
    }

    public boolean areWordOfTheDayNotificationsEnabled() {
        // Both the stored flag and the remote config must be true, so turning the flag on has no
        // effect while the config disables the feature.
        return this.mSharedPreferences.getBoolean("WordOfTheDayNotificationsEnabled", true) && Words2Config.isWordOfTheDayEnabled();
    }

    public void setWordOfTheDayNotificationsEnabled(boolean notificationsEnabled) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("WordOfTheDayNotificationsEnabled", notificationsEnabled);
        editor.apply();
    }

    // ---------------------------------------------------------------------------------------------
    // GRANDFATHERING DIALOG
    public boolean isGrandfatheringDone() {
        // Defaults to false, so the dialog counts as not yet done until
        // setGrandfatheringDone(true) is called.
        return this.mSharedPreferences.getBoolean("GRANDFATHERING_DIALOG", false);
    }

    public void setGrandfatheringDone(boolean value) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("GRANDFATHERING_DIALOG", value);
        editor.apply();
    }

    public boolean hasSeenForcedTosDialog() {
        return this.mSharedPreferences.getBoolean("TosSeenForcedDialog", false);
    }

    public void setSeenForcedTosDialog(boolean value) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("TosSeenForcedDialog", value);
        editor.apply();
    }
    // ---------------------------------------------------------------------------------------------
    // LEADERBOARD ENABLED
    public boolean isLeaderboardShowMeEnabled() {
        // The key is filled in lazily: only when it is absent is the user data record consulted,
        // and its answer is then cached here.
        if (!this.mSharedPreferences.contains("LeaderboardEnabled")) {
            try {
                String leaderboardEnabledFromUserData = Words2Application.getInstance().getUserCenter().getUserDataObject("leaderboard_show_user");
                // parseBoolean yields true only for "true" in any case, and false for null or any
                // other text, so null must be checked separately.
                Boolean leaderboardEnabledNew = Boolean.parseBoolean(leaderboardEnabledFromUserData);
                if (leaderboardEnabledFromUserData == null) {
                    // A missing user data value gives true without storing anything, so the next
                    // call asks the user data record again.
                    return true;
                }
                // Stores the parsed value and falls through to the read below; for example "false"
                // in user data stores false and the method returns false.
                setLeaderboardShowMeEnabled(leaderboardEnabledNew);
            }
            catch (UserNotFoundException e) {
                // With no user, the method answers false and stores nothing, so a later call
                // retries once a user exists.
                return false;
            }
        }

        // apply() has already updated the in-memory map, so this read sees a value stored just
        // above; the default true applies only if nothing was stored.
        return this.mSharedPreferences.getBoolean("LeaderboardEnabled", true);
    }

    public void setLeaderboardShowMeEnabled(boolean value) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("LeaderboardEnabled", value);
        editor.apply();
    }
    // ---------------------------------------------------------------------------------------------
    // CONTACTS ACCESS
    public boolean isContactsAccessEnabled() {
        return this.mSharedPreferences.getBoolean("ContactsAccessEnabled", false);
    }

    public void setContactsAccessEnabled(boolean value) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("ContactsAccessEnabled", value);
        editor.apply();
    }

    // ---------------------------------------------------------------------------------------------
    // RATE ME DIALOG

    public void resetRateMeMoveCount() {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        // Writing 0 rather than removing the key has the same effect, because the getter's default
        // is also 0.
        editor.putInt("RateMePrefsMoveCount", 0);
        editor.apply();
    }

    public void incrementRateMeMoveCount() {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        // Read-modify-write against the current in-memory value; for example a stored 4 becomes 5,
        // and an absent key becomes 1.
        editor.putInt("RateMePrefsMoveCount", this.mSharedPreferences.getInt("RateMePrefsMoveCount", 0) + 1);
        editor.apply();
    }

    public int getRateMeMoveCount() {
        return this.mSharedPreferences.getInt("RateMePrefsMoveCount", 0);
    }

    public void setLastVersionSeen(String version) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putString("RateMePrefsLastVersionSeen", version);
        editor.apply();
    }

    public String getLastVersionSeen() {
        // Returns an empty string when no version has been recorded yet.
        return this.mSharedPreferences.getString("RateMePrefsLastVersionSeen", "");
    }

    public void setLastVersionLocFTUESeen(String version) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putString("LocFtueLastVersionSeen", version);
        editor.apply();
    }

    public String getLastVersionLocFTUESeen() {
        return this.mSharedPreferences.getString("LocFtueLastVersionSeen", "");
    }

    // ---------------------------------------------------------------------------------------------
    // WORD STRENGTH

    public boolean getShouldShowWordStrength() {
        return this.mSharedPreferences.getBoolean("WordStrengthEnabled", false);
    }


    public boolean isHindsightEnabled() {
        return this.mSharedPreferences.getBoolean("HindsightEnabled", false);
    }

    public void setIsHindsightEnabled(boolean enabled) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("HindsightEnabled", enabled);
        editor.apply();
    }

    public boolean hasSeenHindsightTrialFinishedDialog() {
        return this.mSharedPreferences.getBoolean("HindsightTrialFinished", false);
    }

    public void markHindsightTrialFinishedDialogSeen() {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("HindsightTrialFinished", true);
        editor.apply();
    }

    public boolean hasSeenHindsightDepletedDialog() {
        // Unlike the other seen flags this one defaults to true, so an absent key counts as seen;
        // only resetHindsightDepletedDialogSeen stores false.
        return this.mSharedPreferences.getBoolean("HindsightDepleted", true);
    }

    public void markHindsightDepletedDialogSeen() {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("HindsightDepleted", true);
        editor.apply();
    }

    public void resetHindsightDepletedDialogSeen() {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("HindsightDepleted", false);
        editor.apply();
    }

    public void setShouldShowWordStrength(boolean shouldShowWordStrength) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("WordStrengthEnabled", shouldShowWordStrength);
        editor.apply();
    }

    // ---------------------------------------------------------------------------------------------
    // ADS

    public void updateShouldShowAds(boolean shouldShowAds) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        // The old value is read before apply(), because apply() changes the in-memory map
        // immediately and a later read would always equal the new value.
        boolean oldValue = this.mSharedPreferences.getBoolean("ShouldShowAds", false);
        editor.putBoolean("ShouldShowAds", shouldShowAds);
        editor.apply();
        if (oldValue != shouldShowAds) {
            // Fires only on an actual change; for example stored false then a call with true
            // dispatches once, and a second call with true dispatches nothing.
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED));
        }
    }

    public boolean getShouldShowAds() {
        return this.mSharedPreferences.getBoolean("ShouldShowAds", false);
    }

    // ---------------------------------------------------------------------------------------------
    // APP LIFECYCLE

    public void setAppOpened() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        // Wall-clock milliseconds since the epoch, the same unit getAppOpened returns; 0 there
        // means never recorded.
        editor.putLong("AppOpened", System.currentTimeMillis());

        editor.apply();
    }

    public long getAppOpened() {
        return this.mSharedPreferences.getLong("AppOpened", 0);
    }

    public void setAppClosed() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putLong("AppClosed", System.currentTimeMillis());

        editor.apply();
    }

    public long getAppClosed() {
        return this.mSharedPreferences.getLong("AppClosed", 0);
    }

    public void incrementMFSSeenCount() {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        // The last-seen timestamp and the count go into the same editor, so a single apply()
        // writes both together.
        editor.putLong("MfsLastSeen", System.currentTimeMillis());
        // getMFSSeenCount reads the value stored before this edit; for example 2 becomes 3.
        editor.putInt("MfsSeenCount", getMFSSeenCount() + 1);
        editor.apply();
    }

    public void decrementMFSSeenCount() {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        // There is no lower bound here: from an absent key or 0 this stores -1.
        editor.putInt("MfsSeenCount", getMFSSeenCount() - 1);
        editor.apply();
    }

    public int getMFSSeenCount() {
        return this.mSharedPreferences.getInt("MfsSeenCount", 0);
    }

    public long getMFSLastSeen() {
        return this.mSharedPreferences.getLong("MfsLastSeen", 0L);
    }

    public int getMFSSessionCount() {
        // Defaults to 1 rather than 0, so before any increment the count reads 1 and the first
        // increment stores 2.
        return this.mSharedPreferences.getInt("MfsSessionCount", 1);
    }

    public void incrementMFSSessionCount() {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putInt("MfsSessionCount", getMFSSessionCount() + 1);
        editor.apply();
    }

    public JSONArray getMFSExcludedIDs() {
        // An absent key yields the text "[]"; stored text that does not parse gives a fresh empty
        // array instead of an exception.
        String json = this.mSharedPreferences.getString("MfsExcludedIds", new JSONArray().toString());
        JSONArray excludedIds;
        try {
            excludedIds = new JSONArray(json);
        } catch (JSONException e) {
            excludedIds = new JSONArray();
        }
        return excludedIds;
    }

    public void saveMFSExcludedIDs(JSONArray array) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putString("MfsExcludedIds", array.toString());
        editor.apply();
    }

    // ---------------------------------------------------------------------------------------------
    // IAP
    public void setIAPDebt(Words2MecoGood mecoGood, int debt) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        // The key comes from the good, so each good keeps its own debt value, defaulting to 0 when
        // unset.
        editor.putInt(mecoGood.getDBDebtKey(), debt);
        editor.apply();
    }

    public int getIAPDebt(Words2MecoGood mecoGood) {
        return this.mSharedPreferences.getInt(mecoGood.getDBDebtKey(), 0);
    }

    public int getIAPCount(Words2MecoGood mecoGood) {
        return this.mSharedPreferences.getInt(mecoGood.getDBCountKey(), 0);
    }

    public int getIAPCount(String good) {
        // Uses the given string directly as the key, without going through a good's getDBCountKey.
        return this.mSharedPreferences.getInt(good, 0);
    }

    public void setIAPCount(Words2MecoGood mecoGood, int count) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putInt(mecoGood.getDBCountKey(), count);
        editor.apply();
    }

    public void setStatusOfIAP(Words2MecoGood mecoGood, Words2StoreManager.IAPGameSettingsStatus status) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        // Stores status.toString(), which getStatusOfIAP parses back with valueOf, so the stored
        // text must be a constant name for the read to work.
        editor.putString(mecoGood.getDBKey(), status.toString());
        editor.apply();
    }

    public Words2StoreManager.IAPGameSettingsStatus getStatusOfIAP(Words2MecoGood mecoGood) {
        // An absent key gives MECO_DID_NOT_START; stored text that names no constant makes valueOf
        // throw IllegalArgumentException.
        return Words2StoreManager.IAPGameSettingsStatus.valueOf(this.mSharedPreferences.getString(mecoGood.getDBKey(), Words2StoreManager.IAPGameSettingsStatus.MECO_DID_NOT_START.toString()));
    }

    // ---------------------------------------------------------------------------------------------
    // Hindsight Prompts
    public void setLastTimeSawHindsightIntroPrompt(long timestamp) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putLong("hindsightIntroPromptTimestampLastSeen", timestamp);
        editor.apply();
    }

    public long getLastTimeSawHindsightIntroPrompt() {
        return this.mSharedPreferences.getLong("hindsightIntroPromptTimestampLastSeen", 0L);
    }

    public void setNumberOfTimesSeenHindsightIntroPrompt(int count) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putInt("hindsightIntroPromptNumberOfTimesSeen", count);
        editor.apply();
    }

    public int getNumberOfTimesSeenHindsightIntroPrompt() {
        return this.mSharedPreferences.getInt("hindsightIntroPromptNumberOfTimesSeen", 0);
    }

    public void setShouldShowHindsightRepromptAgain(boolean showAgain) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("hindsightIntroPromptShowAgain", showAgain);
        editor.apply();
    }

    public boolean getShouldShowHindsightRepromptAgain() {
        // Defaults to true, so the reprompt is allowed until
        // setShouldShowHindsightRepromptAgain(false) is called.
        return this.mSharedPreferences.getBoolean("hindsightIntroPromptShowAgain", true);
    }

    // ---------------------------------------------------------------------------------------------
    // AD PRESTITIALS

    public void setLastTimeSawAdPrestitial(long timestamp) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putLong("AdsPrestitialLastSeen", timestamp);
        editor.apply();
    }

    public long getLastTimeSawAdPrestitial() {
        return this.mSharedPreferences.getLong("AdsPrestitialLastSeen", 0L);
    }

    // ---------------------------------------------------------------------------------------------
    //App Presence Provisional Tracking

    public void setHasEverInstalled(String packageIdentifier, boolean hasInstalled) {
        // TextUtils.isEmpty is true for null or a zero-length string, and in either case nothing
        // is written.
        if (!TextUtils.isEmpty(packageIdentifier)) {
            SharedPreferences.Editor editor = this.mSharedPreferences.edit();
            // One flag per package, keyed by the prefix plus the identifier; hasEverInstalled
            // reads the same key, with a default of false.
            editor.putBoolean("AppPresencePackageIdentifier" + packageIdentifier, hasInstalled);
            editor.apply();
        }
    }

    public boolean hasEverInstalled(String packageIdentifier) {
        if (!TextUtils.isEmpty(packageIdentifier)) {
            return this.mSharedPreferences.getBoolean("AppPresencePackageIdentifier" + packageIdentifier, false);
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // Google utils

    public boolean isGoogleAvailable() {
        // The application's result is stored on first use; later calls reuse the stored number and
        // never query the application again.
        if (!this.mSharedPreferences.contains("IsGoogleAvailable")) {
            SharedPreferences.Editor editor = this.mSharedPreferences.edit();
            editor.putInt("IsGoogleAvailable", Words2Application.getInstance().isGoogleAvailable());
            editor.apply();
        }
        int isGoogleAvailable = this.mSharedPreferences.getInt("IsGoogleAvailable", -1);
        // Only the stored values 0 and 2 count as available; any other number, including the
        // default -1, gives false.
        return isGoogleAvailable == 0 || isGoogleAvailable == 2;
    }

    // ---------------------------------------------------------------------------------------------
    // Multi Language Play

    public void putLanguageOptInSeenCount(Map<String, Integer> localOptedInLanguages) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        // Writes one key per language and then applies all of them in one apply(); languages
        // missing from the map keep their stored counts.
        for (String language : localOptedInLanguages.keySet()) {
            editor.putInt("LanguageOptInCount_" + language, localOptedInLanguages.get(language));
        }
        editor.apply();
    }

    public Map<String, Integer> getLanguageOptInSeenCount(List<String> supportedAppLanguages) {
        // Returns one entry for each listed language, 0 for a language never stored; a duplicate
        // in the list collapses into one entry.
        Map<String, Integer> keyLanguageCounts = new HashMap<>();
        for (String language : supportedAppLanguages) {
            String key = "LanguageOptInCount_" + language;
            keyLanguageCounts.put(language, this.mSharedPreferences.getInt(key, 0));
        }
        return keyLanguageCounts;
    }

    public String getGameLanguageOptOutData(String gameLanguage) {
        // Returns the stored JSON text as is, or "[]" when the language has none; no parsing
        // happens here.
        return this.mSharedPreferences.getString("LanguageOptOutData_" + gameLanguage, "[]");
    }

    public void setGameLanguageOptOutData(String gameLanguage, String json) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putString("LanguageOptOutData_" + gameLanguage, json);
        editor.apply();
    }

    public boolean isLocalUserMultiLanguageEnabled() {
        return this.mSharedPreferences.getBoolean("MultiLanguageEnabled", false);
    }

    public void setIsLocalUserMultiLanguageEnabled(boolean multiLanguageEnabled) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("MultiLanguageEnabled", multiLanguageEnabled);
        editor.apply();
    }

    public boolean isLocalUserHelpAndTipsEnabled() {
        return this.mSharedPreferences.getBoolean("TipsAndHelpEnabled", false);
    }

    public void setIsLocalUserHelpAndTipsEnabled(boolean helpAndTipsEnabled) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("TipsAndHelpEnabled", helpAndTipsEnabled);
        editor.apply();
    }

    // ---------------------------------------------------------------------------------------------
    // DB cleanup
    public long getLastDbCleanupTime () {
        return this.mSharedPreferences.getLong("DbPrefsLastDbCleanup", 0);
    }

    public void setLastDbCleanupTime (long timestamp) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putLong("DbPrefsLastDbCleanup", timestamp);
        editor.apply();
    }

    // Multi Language FTUE
    public void logMultiLanguageFTUEViewedTimeStamp(long timestamp) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putLong("MLG_FTUE_VIEW_TIMESTAMP", timestamp);
        editor.apply();
    }

    public long getMultiLanguageFTUEViewedTimeStamp() {
        return this.mSharedPreferences.getLong("MLG_FTUE_VIEW_TIMESTAMP", 0L);
    }

    // Facebook Reconnect Dialog

    public void onFacebookReconnectDialogDisplayed() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putLong("FacebookReconnectDialogLastSeen", System.currentTimeMillis());

        editor.apply();
    }

    public long getFacebookReconnectDialogDisplayedTime() {
        return this.mSharedPreferences.getLong("FacebookReconnectDialogLastSeen", 0);
    }

    // Tracking Mechanism
    public boolean getAppTrackingOption() {
        return this.mSharedPreferences.getBoolean("AppTrackingOption", true);
    }

    public void setAppTrackingOption(boolean isEnabled) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("AppTrackingOption", isEnabled);
        editor.apply();
    }

    public int getAppTrackingSeenCount() {
        return this.mSharedPreferences.getInt("AppTrackingSeenCount", 0);
    }

    public void incrementAppTrackingSeenCount() {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putInt("AppTrackingSeenCount", getAppTrackingSeenCount() + 1);
        editor.apply();
    }

    public boolean hasSeenZChatBanner() {
        return this.mSharedPreferences.getBoolean("zChatBannerSeen", false);
    }

    public void markZChatBannerSeen() {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("zChatBannerSeen", true);
        editor.apply();
    }

    // Stickers FTUE

    public boolean hasSeenStickersFTUE() {
        return this.mSharedPreferences.getBoolean("StickersFTUESeen", false);
    }

    public void markStickersFTUESeen() {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean("StickersFTUESeen", true);
        editor.apply();
    }

    // WOTD suppression
    public String getDayWOTDWasSuppressed() {
        // Returns null when no day has been marked, so callers must handle null.
        return this.mSharedPreferences.getString("WOTDDAYSuppressed", null);
    }

    public void markDayWOTDSuppressed(String day) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putString("WOTDDAYSuppressed", day);
        editor.apply();
    }

    // First Session Timestamp
    public long getFirstSessionTimestamp() {
        return this.mSharedPreferences.getLong("FirstSessionTimestamp", 0L);
    }

    public void setFirstSessionTimestamp(long firstSessionTimestamp) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putLong("FirstSessionTimestamp", firstSessionTimestamp);
        editor.apply();
    }

    // Entry Notification List
    public JSONObject getEntryNotificationList() {
        // The same fallback as getMFSExcludedIDs: an absent key or unparseable text both give an
        // empty object.
        String json = this.mSharedPreferences.getString("EntryNotificationList", new JSONObject().toString());
        JSONObject returnValue;

        try {
            returnValue = new JSONObject(json);
        } catch (JSONException e) {
            returnValue = new JSONObject();
        }

        return returnValue;
    }

    public void setEntryNotificationList(JSONObject entryNotificationList) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putString("EntryNotificationList", entryNotificationList.toString());
        editor.apply();
    }

    // FB App Friends Stuff
    public List<Long> getFBAppFriendsList() {
        String json = this.mSharedPreferences.getString("FBAppFriendsList", new JSONArray().toString());
        // The TypeToken keeps the List<Long> element type for Gson; with an absent key the text
        // "[]" parses to an empty list.
        Type listType = new TypeToken<List<Long>>() {
        }.getType();
        return GsonProvider.getInstance().fromJson(json, listType);
    }

    public void setFBAppFriendsList(String fbAppFriendsListJSON) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        // The string is stored without parsing, so its format is only checked when
        // getFBAppFriendsList reads it through Gson.
        editor.putString("FBAppFriendsList", fbAppFriendsListJSON);
        editor.apply();
    }

    // SMS Share
    public boolean hasSeenSmsInvite() {
        return this.mSharedPreferences.getBoolean("SmsInviteSeen", false);
    }

    public void setHasSeenSmsInvite() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Only ever writes true; this class offers no call that clears the flag.
        editor.putBoolean("SmsInviteSeen", true);
        editor.apply();
    }
}
