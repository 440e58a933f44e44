/*
 * Stores and reads per-device user settings, flags, counters, timestamps and JSON lists in the
 * SharedPreferences that the base class exposes as `preferences`, each under a fixed or derived
 * key. Every write opens an editor and calls apply(), so the new value can be read back at once in
 * this process while the disk write happens later. A few accessors do more than fetch. The
 * leaderboard flag and Google availability are filled in on first read, from the user center or
 * the application. The word-of-the-day check also asks the config. Changing the ads flag sends an
 * event on the EventBus.
 */
package com.meldelix.words2.userpreferences.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economyold.Words2MecoGood;
import com.meldelix.words2.managers.Words2StoreManager;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@AutoFactory
public class Words2UserPreferences extends UserPreferences {

  public Words2UserPreferences(@Provided @Named("application_context") Context ctx) {
    super(ctx);
  }

  public interface Words2ConfigurablePreferenceKeys extends ConfigurablePreferenceKeys {

  }

  public interface Words2NonConfigurablePreferenceKeys extends ConfigurablePreferenceKeys {

  }

  /**
   * Returns the same instance every accessor here uses, so direct writes through it share keys and
   * defaults with this class.
   */
  public SharedPreferences getSharedPreferences() {
    return preferences;
  }

  /**
   * The version of the broken game fix that has run; 0 when none has.
   */
  public int getBrokenGameFixVersion() {
    return preferences.getInt("BrokenGameFixVersion", 0);
  }

  /**
   * Plain overwrite: storing a lower number makes getBrokenGameFixVersion report that lower
   * number.
   */
  public void setBrokenGameFixVersion(int currentVersionNumber) {
    preferences.edit().putInt("BrokenGameFixVersion", currentVersionNumber).apply();
  }

  /**
   * Each notification toggle reads as enabled until its key is stored as false.
   */
  public boolean areMoveNotificationsEnabled() {
    return preferences.getBoolean("MoveNotificationsEnabled", true);
  }

  public boolean areChatNotificationsEnabled() {
    return preferences.getBoolean("ChatNotificationsEnabled", true);
  }

  public boolean areMiscNotificationsEnabled() {
    return preferences.getBoolean("MiscNotificationsEnabled", true);
  }

  /**
   * Backed by the key "OnlineFriendsNotificationsEnabled", so entry notifications and that key are
   * one setting.
   */
  public boolean areEntryNotificationsEnabled() {
    return preferences.getBoolean("OnlineFriendsNotificationsEnabled", true);
  }

  public boolean areSoloSeriesNotificationsEnabled() {
    return preferences.getBoolean("SoloSeriesNotificationsEnabled", true);
  }

  /**
   * Both the stored toggle (default true) and the config switch must be true, so a user who never
   * turned it off still gets false when the config disables the feature.
   */
  public boolean areWordOfTheDayNotificationsEnabled() {
    return preferences.getBoolean("WordOfTheDayNotificationsEnabled", true) &&
        Words2Config.isWordOfTheDayEnabled();
  }

  /**
   * Reads the "GRANDFATHERING_DIALOG" key; false until setGrandfatheringDone(true) stores it.
   */
  public boolean isGrandfatheringDone() {
    return preferences.getBoolean("GRANDFATHERING_DIALOG", false);
  }

  public void setGrandfatheringDone(boolean grandfatheringDone) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("GRANDFATHERING_DIALOG", grandfatheringDone);
    editor.apply();
  }

  public boolean hasSeenForcedTosDialog() {
    return preferences.getBoolean("TosSeenForcedDialog", false);
  }

  public void setSeenForcedTosDialog(boolean tosSeen) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("TosSeenForcedDialog", tosSeen);
    editor.apply();
  }

  /**
   * When the key was never stored, the value is taken from the user-center field
   * "leaderboard_show_user". If the field is absent, the method returns true without storing
   * anything. If the field is present, its text is parsed, stored and then returned. If there is
   * no user, it returns false without storing. Once the key exists, only the preference decides,
   * and the user center is not consulted again.
   */
  public boolean isLeaderboardShowMeEnabled() {
    if (!preferences.contains("LeaderboardEnabled")) {
      try {
        String leaderboard = Words2Application.getInstance().getUserCenter().getUserDataObject("leaderboard_show_user");
        // parseBoolean(null) returns false, so parsing before the null check does not throw. Only
        // case-insensitive "true" gives true: "TRUE" is stored as true, and "yes" is stored as
        // false.
        Boolean defValue = Boolean.parseBoolean(leaderboard);

        // Nothing is stored on this path, so the next call looks the field up again.
        if (leaderboard == null) {
          // No stored value for the user; show by default.
          return true;
        }
        // apply() updates the in-memory map at once, so the getBoolean below returns this parsed
        // value rather than its default.
        setLeaderboardShowMeEnabled(defValue);
      } catch (UserNotFoundException e) {
        // Not stored either, so once a user exists a later call retries the lookup.
        return false;
      }
    }
    return preferences.getBoolean("LeaderboardEnabled", true);
  }

  public void setLeaderboardShowMeEnabled(boolean show) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("LeaderboardEnabled", show);
    editor.apply();
  }

  public boolean isContactsAccessEnabled() {
    return preferences.getBoolean("ContactsAccessEnabled", false);
  }

  public void setContactsAccessEnabled(boolean contactsAccessEnabled) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("ContactsAccessEnabled", contactsAccessEnabled);
    editor.apply();
  }

  public void resetRateMeMoveCount() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("RateMePrefsMoveCount", 0);
    editor.apply();
  }

  /**
   * Adds one to the stored count, reading an absent key as 0, so the first call stores 1 and
   * resetRateMeMoveCount sets it back to 0.
   */
  public void incrementRateMeMoveCount() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("RateMePrefsMoveCount", preferences.getInt("RateMePrefsMoveCount", 0) + 1);
    editor.apply();
  }

  public int getRateMeMoveCount() {
    return preferences.getInt("RateMePrefsMoveCount", 0);
  }

  public void setLastVersionSeen(String lastVersionSeen) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("RateMePrefsLastVersionSeen", lastVersionSeen);
    editor.apply();
  }

  public String getLastVersionSeen() {
    // An empty string means no version has been recorded yet.
    return preferences.getString("RateMePrefsLastVersionSeen", "");

  }

  public void setLastVersionLocFTUESeen(String versionLocFTUESeen) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("LocFtueLastVersionSeen", versionLocFTUESeen);
    editor.apply();
  }

  public String getLastVersionLocFTUESeen() {
    // An empty string means no version has been recorded yet.
    return preferences.getString("LocFtueLastVersionSeen", "");

  }

  /**
   * Word strength display stays off until setShouldShowWordStrength(true) stores it.
   */
  public boolean getShouldShowWordStrength() {
    return preferences.getBoolean("WordStrengthEnabled", false);
  }

  public void setShouldShowWordStrength(boolean shouldShowWordStrength) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("WordStrengthEnabled", shouldShowWordStrength);
    editor.apply();
  }

  public boolean isHindsightEnabled() {
    return preferences.getBoolean("HindsightEnabled", false);
  }

  public void setIsHindsightEnabled(boolean enabled) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("HindsightEnabled", enabled);
    editor.apply();
  }

  public boolean hasSeenHindsightTrialFinishedDialog() {
    return preferences.getBoolean("HindsightTrialFinished", false);
  }

  /**
   * The dialog flag is only ever set to true here; there is no reset for it in this class.
   */
  public void markHindsightTrialFinishedDialogSeen() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("HindsightTrialFinished", true);
    editor.apply();
  }

  /**
   * Defaults to true: a user counts as having seen this dialog until resetHindsightDepletedDialogSeen clears it.
   */
  public boolean hasSeenHindsightDepletedDialog() {
    // Reads "HindsightDepleted" with a default of true.
    return preferences.getBoolean("HindsightDepleted", true);
  }

  public void markHindsightDepletedDialogSeen() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("HindsightDepleted", true);
    editor.apply();
  }

  public void resetHindsightDepletedDialogSeen() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("HindsightDepleted", false);
    editor.apply();
  }

  /**
   * SHOW_ADS_ELIGIBILITY_CHANGED goes out only when the stored value really changes (after the write).
   */
  public void updateShouldShowAds(boolean shouldShowAds) {
    // The old value is read before the write so the comparison sees the earlier state. An absent
    // key counts as false, so a first call with true sends the event and a first call with false
    // does not.
    boolean oldValue = preferences.getBoolean("ShouldShowAds", false);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("ShouldShowAds", shouldShowAds);
    editor.apply();
    if (oldValue != shouldShowAds) {
      EventBus.getInstance().dispatchEvent(new Event(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED));
    }
  }

  public boolean getShouldShowAds() {
    return preferences.getBoolean("ShouldShowAds", false);
  }

  /**
   * The debt, count and status of a good are each kept under a key the good supplies
   * (getDBDebtKey, getDBCountKey, getDBKey), so the goods decide how the keys are spread.
   */
  public void setIAPDebt(Words2MecoGood mecoGood, int debt) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(mecoGood.getDBDebtKey(), debt);
    editor.apply();
  }

  public int getIAPDebt(Words2MecoGood mecoGood) {
    return preferences.getInt(mecoGood.getDBDebtKey(), 0);
  }

  /**
   * Returns 0 when the good's count key has never been written.
   */
  public int getIAPCount(Words2MecoGood mecoGood) {
    return preferences.getInt(mecoGood.getDBCountKey(), 0);
  }

  /**
   * Uses the given string as the whole key, unlike the overload above that asks the good for it,
   * so callers must pass the exact stored key.
   */
  public int getIAPCount(String good) {
    return preferences.getInt(good, 0);
  }

  public void setIAPCount(Words2MecoGood mecoGood, int count) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(mecoGood.getDBCountKey(), count);
    editor.apply();
  }

  public void setStatusOfIAP(Words2MecoGood mecoGood, Words2StoreManager.IAPGameSettingsStatus status) {
    SharedPreferences.Editor editor = preferences.edit();
    // Stored as the enum's toString text; getStatusOfIAP turns it back with valueOf, so the two
    // must match the constant names.
    editor.putString(mecoGood.getDBKey(), status.toString());
    editor.apply();
  }

  /**
   * An absent key reads as MECO_DID_NOT_START.
   */
  public Words2StoreManager.IAPGameSettingsStatus getStatusOfIAP(Words2MecoGood mecoGood) {
    // valueOf throws IllegalArgumentException if the stored text matches no constant of
    // IAPGameSettingsStatus.
    return Words2StoreManager.IAPGameSettingsStatus.valueOf(preferences.getString(mecoGood.getDBKey(), Words2StoreManager.IAPGameSettingsStatus.MECO_DID_NOT_START.toString()));
  }

  public void setLastTimeSawHindsightIntroPrompt(long timestamp) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("hindsightIntroPromptTimestampLastSeen", timestamp);
    editor.apply();
  }

  public long getLastTimeSawHindsightIntroPrompt() {
    // 0 means the prompt has never been recorded as seen.
    return preferences.getLong("hindsightIntroPromptTimestampLastSeen", 0L);
  }

  public void setNumberOfTimesSeenHindsightIntroPrompt(int count) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("hindsightIntroPromptNumberOfTimesSeen", count);
    editor.apply();
  }

  public int getNumberOfTimesSeenHindsightIntroPrompt() {
    return preferences.getInt("hindsightIntroPromptNumberOfTimesSeen", 0);
  }

  public void setShouldShowHindsightRepromptAgain(boolean showAgain) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("hindsightIntroPromptShowAgain", showAgain);
    editor.apply();
  }

  public boolean getShouldShowHindsightRepromptAgain() {
    // Defaults to true, so the reprompt is allowed until
    // setShouldShowHindsightRepromptAgain(false) is called.
    return preferences.getBoolean("hindsightIntroPromptShowAgain", true);
  }

  public void setAppOpened() {
    SharedPreferences.Editor editor = preferences.edit();
    // Stores wall-clock milliseconds at the moment of the call; getAppOpened returns 0 before the
    // first call.
    editor.putLong("AppOpened", System.currentTimeMillis());
    editor.apply();
  }

  public long getAppOpened() {
    return preferences.getLong("AppOpened", 0L);
  }

  public void setAppClosed() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("AppClosed", System.currentTimeMillis());
    editor.apply();
  }

  public long getAppClosed() {
    return preferences.getLong("AppClosed", 0L);
  }

  /**
   * Stamps the current time and adds one to the count in a single editor, so both changes are
   * applied together.
   */
  public void incrementMFSSeenCount() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("MfsLastSeen", System.currentTimeMillis());
    editor.putInt("MfsSeenCount", getMFSSeenCount() + 1);
    editor.apply();
  }

  public void decrementMFSSeenCount() {
    SharedPreferences.Editor editor = preferences.edit();
    // There is no lower bound here: decrementing from an absent or zero count stores -1.
    editor.putInt("MfsSeenCount", getMFSSeenCount() - 1);
    editor.apply();
  }

  public int getMFSSeenCount() {
    return preferences.getInt("MfsSeenCount", 0);
  }

  public long getMFSLastSeen() {
    return preferences.getLong("MfsLastSeen", 0L);
  }

  /**
   * Starts at 1 when never stored, so the first incrementMFSSessionCount call stores 2.
   */
  public int getMFSSessionCount() {
    return preferences.getInt("MfsSessionCount", 1);
  }

  public void incrementMFSSessionCount() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("MfsSessionCount", getMFSSessionCount() + 1);
    editor.apply();
  }

  /**
   * An absent key yields the text "[]", and stored text that fails to parse also yields a new
   * empty array, so callers always get a non-null array.
   */
  public JSONArray getMFSExcludedIDs() {
    final String mfsExcludedIdList = preferences.getString("MfsExcludedIds", (new JSONArray()).toString());

    try {
      return new JSONArray(mfsExcludedIdList);
    } catch (JSONException e) {
      return new JSONArray();
    }
  }

  public void saveMFSExcludedIDs(JSONArray ids) {
    SharedPreferences.Editor editor = preferences.edit();
    // Stored as JSON text, which getMFSExcludedIDs parses back into an array.
    editor.putString("MfsExcludedIds", ids.toString());
    editor.apply();
  }

  public void setLastTimeSawAdPrestitial(long lastSeen) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("AdsPrestitialLastSeen", lastSeen);
    editor.apply();
  }

  public long getLastTimeSawAdPrestitial() {
    return preferences.getLong("AdsPrestitialLastSeen", 0L);
  }

  public void setHasEverInstalled(String packageIdentifier, boolean hasEverInstalled) {
    // TextUtils.isEmpty covers both null and "", so no key made of the bare prefix is written;
    // hasEverInstalled returns false for the same inputs.
    if (TextUtils.isEmpty(packageIdentifier)) {
      return;
    }
    SharedPreferences.Editor editor = preferences.edit();
    // The key is the fixed prefix followed by the identifier, for example "com.example.app" gives
    // "AppPresencePackageIdentifiercom.example.app".
    editor.putBoolean("AppPresencePackageIdentifier" + packageIdentifier, hasEverInstalled);
    editor.apply();
  }

  public boolean hasEverInstalled(String packageIdentifier) {
    if (TextUtils.isEmpty(packageIdentifier)) {
      return false;
    }
    return preferences.getBoolean("AppPresencePackageIdentifier" + packageIdentifier, false);
  }

  public boolean isGoogleAvailable() {
    // The status code is fetched from the application only on the first call and then cached, so
    // later changes on the device are not seen while the key exists.
    if (!preferences.contains("IsGoogleAvailable")) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("IsGoogleAvailable", Words2Application.getInstance().isGoogleAvailable());
      editor.apply();
    }
    // After the seeding above the key is present, so -1 comes back only if the stored value is -1,
    // and -1 reads as unavailable. For example, a cached 2 returns true and a cached 1 returns
    // false.
    int isGoogleAvailable = preferences.getInt("IsGoogleAvailable", -1);
    // Play services status codes: 0 = available, 2 = update required
    return isGoogleAvailable == 0 || isGoogleAvailable == 2;
  }

  /**
   * Writes one key per language, "LanguageOptInCount_" plus the map key, in a single editor;
   * languages not in the map keep their stored counts.
   */
  public void putLanguageOptInSeenCount(Map<String, Integer> languageOptInDictionary) {
    SharedPreferences.Editor editor = preferences.edit();
    for (String key : languageOptInDictionary.keySet()) {
      editor.putInt("LanguageOptInCount_" + key, languageOptInDictionary.get(key));
    }
    editor.apply();
  }

  /**
   * Returns only the requested languages, with 0 for any never stored; for example ["en","fr"]
   * with only en stored as 3 gives {en=3, fr=0}.
   */
  public Map<String, Integer> getLanguageOptInSeenCount(List<String> gameLanguages) {
    Map<String, Integer> languageOptInDictionary = new HashMap<>();
    for (String key : gameLanguages) {
      int optInCount = preferences.getInt("LanguageOptInCount_" + key, 0);
      languageOptInDictionary.put(key, optInCount);
    }
    return languageOptInDictionary;
  }

  public String getGameLanguageOptOutData(String languageCode) {
    // The opt-out data is kept as raw text and is not parsed here; "[]" is returned when nothing
    // is stored for the language.
    return preferences.getString("LanguageOptOutData_" + languageCode, "[]");
  }

  public void setGameLanguageOptOutData(String languageCode, String optOutData) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("LanguageOptOutData_" + languageCode, optOutData);
    editor.apply();
  }

  public boolean isLocalUserMultiLanguageEnabled() {
    return preferences.getBoolean("MultiLanguageEnabled", false);
  }

  public void setIsLocalUserMultiLanguageEnabled(boolean enabled) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("MultiLanguageEnabled", enabled);
    editor.apply();
  }

  public boolean isLocalUserHelpAndTipsEnabled() {
    return preferences.getBoolean("TipsAndHelpEnabled", false);
  }

  public void setIsLocalUserHelpAndTipsEnabled(boolean enabled) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("TipsAndHelpEnabled", enabled);
    editor.apply();
  }

  public void logMultiLanguageFTUEViewedTimeStamp(long currentTime) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("MLG_FTUE_VIEW_TIMESTAMP", currentTime);
    editor.apply();
  }

  public long getMultiLanguageFTUEViewedTimeStamp() {
    // 0 means the first-time view of multi-language has never been logged.
    return preferences.getLong("MLG_FTUE_VIEW_TIMESTAMP", 0);
  }

  public void onFacebookReconnectDialogDisplayed() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("FacebookReconnectDialogLastSeen", System.currentTimeMillis());
    editor.apply();
  }

  public long getFacebookReconnectDialogDisplayedTime() {
    // 0 until onFacebookReconnectDialogDisplayed stamps the current time.
    return preferences.getLong("FacebookReconnectDialogLastSeen", 0L);
  }

  public boolean getAppTrackingOption() {
    // Tracking is on by default until setAppTrackingOption(false) stores otherwise.
    return preferences.getBoolean("AppTrackingOption", true);
  }

  public void setAppTrackingOption(boolean option) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("AppTrackingOption", option);
    editor.apply();
  }

  public int getAppTrackingSeenCount() {
    return preferences.getInt("AppTrackingSeenCount", 0);
  }

  public void incrementAppTrackingSeenCount() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt("AppTrackingSeenCount", getAppTrackingSeenCount() + 1);
    editor.apply();
  }

  public boolean hasSeenZChatBanner() {
    return preferences.getBoolean("zChatBannerSeen", false);
  }

  public void markZChatBannerSeen() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("zChatBannerSeen", true);
    editor.apply();
  }

  public boolean hasSeenStickersFTUE() {
    return preferences.getBoolean("StickersFTUESeen", false);
  }

  public void markStickersFTUESeen() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("StickersFTUESeen", true);
    editor.apply();
  }

  public String getDayWOTDWasSuppressed() {
    // Returns null when no day has been marked; the date text is stored as given, so callers
    // compare it as exact text.
    return preferences.getString("WOTDDAYSuppressed", null);
  }

  public void markDayWOTDSuppressed(String date) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("WOTDDAYSuppressed", date);
    editor.apply();
  }

  public long getFirstSessionTimestamp() {
    // Device-wide first session time, kept apart from the per-user keys below; 0 means unset.
    return preferences.getLong("FirstSessionTimestamp", 0);
  }

  public void setFirstSessionTimestamp(long timestamp) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("FirstSessionTimestamp", timestamp);
    editor.apply();
  }

  /**
   * Per-user key, for example user 42 gives "FirstSessionTimestamp_42".
   */
  private static String getFirstSessionTimestampKey(long userId) {
    return "FirstSessionTimestamp_" + userId;
  }

  public long getFirstSessionTimestampForUser(long userId) {
    return preferences.getLong(getFirstSessionTimestampKey(userId), 0);
  }

  public void setFirstSessionTimestampForUser(long userId, long timestamp) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong(getFirstSessionTimestampKey(userId), timestamp);
    editor.apply();
  }

  /**
   * Same fallback as the excluded ids: an absent key or unparsable text yields an empty
   * JSONObject.
   */
  public JSONObject getEntryNotificationList() {
    final String entryNotificationList = preferences.getString("EntryNotificationList", (new JSONObject()).toString());

    try {
      return new JSONObject(entryNotificationList);
    } catch (JSONException e) {
      return new JSONObject();
    }
  }

  public void setEntryNotificationList(JSONObject list) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("EntryNotificationList", list.toString());
    editor.apply();
  }

  /**
   * Parsed with GsonProvider into a List<Long>, and an absent key parses as "[]" to an empty list.
   * There is no catch here, so a parse failure reaches the caller.
   */
  public List<Long> getFBAppFriendsList() {
    final String json = preferences.getString("FBAppFriendsList", (new JSONArray()).toString());
    return GsonProvider.getInstance().fromJson(json, new TypeToken<List<Long>>() {
    }.getType());
  }

  /**
   * Takes text that is already serialized; getFBAppFriendsList reads it back as a JSON array of
   * numbers.
   */
  public void setFBAppFriendsList(String list) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("FBAppFriendsList", list);
    editor.apply();
  }

  public boolean hasSeenSmsInvite() {
    return preferences.getBoolean("SmsInviteSeen", false);
  }

  /**
   * Only ever stores true; the flag has no reset in this class.
   */
  public void setHasSeenSmsInvite() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean("SmsInviteSeen", true);
    editor.apply();
  }

  /**
   * Auto start and memories read as enabled until their keys are stored as false.
   */
  public boolean isAutoStartEnabled() {
    return preferences.getBoolean("AutoStartEnabled", true);
  }

  public boolean isMemoriesEnabled() {
    return preferences.getBoolean("MemoriesEnabled", true);
  }
}
