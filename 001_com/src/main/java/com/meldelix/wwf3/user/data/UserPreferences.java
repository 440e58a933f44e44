/*
 * Keeps per-user app settings in the private SharedPreferences file "UserPreferences". Each getter
 * reads one key with a fixed default, and each setter writes that key with apply() or through
 * CommonUtils.saveBoolean. The constructor also moves the older index-based notification interval
 * setting into the newer string setting, before any getter can run. Every method works through the
 * one shared preferences field, and clear() wipes all keys at once.
 */
package com.meldelix.wwf3.user.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.provider.Settings;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.WFApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPreferences {
  /**
   * Public and final, so callers can read or edit any key directly, bypassing the typed accessors
   * and their defaults.
   */
  public final SharedPreferences preferences;

  public UserPreferences(final Context c) {
    this.preferences = c.getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);

    // Migration runs only while the new string key is missing and the old index key is present.
    // Once the new key is written, or the old key is removed, later constructions skip this block.
    if (!this.preferences.contains("BackgroundNotificationInterval")
        && this.preferences.contains("BackgroundNotificationIntervalIndex")) { // Old Setting

      // Migrate User's Prefrence over to new setting.
      int oldNotificationSettingIndex = this.preferences.getInt("BackgroundNotificationIntervalIndex", 0);
      Resources r = WFApplication.getInstance().getResources();
      // The old setting stored a position in this resource array, not the interval value, so the
      // index is turned into a value through it. Example with a four-entry array: index 2 stores
      // entry [2]; index 4 disables notifications; -1 or 5 changes nothing, so the block runs
      // again on the next construction.
      int[] notification_intervals = r.getIntArray(R.array.notification_option_values);
      int numberOfDisplayableIntervals = notification_intervals.length;
      if (oldNotificationSettingIndex >= 0 && oldNotificationSettingIndex < numberOfDisplayableIntervals) {
        long notificationSetting = notification_intervals[oldNotificationSettingIndex];
        Editor editor = this.preferences.edit();
        // Stored as a String, not a long, so readers of this key must parse it.
        editor.putString("BackgroundNotificationInterval", String.valueOf(notificationSetting));
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the next read already sees the new key.
        editor.apply();
      } else if (oldNotificationSettingIndex == numberOfDisplayableIntervals) {
        // An index just past the listed intervals means notifications get disabled.
        CommonUtils.saveBoolean(this.preferences, "NotificationsEnabled", false);
        // Removing the old key is what stops this branch from repeating, since this branch never
        // writes the new interval key.
        this.preferences.edit().remove("BackgroundNotificationIntervalIndex").apply();
      }
    }
  }

  public boolean isNotificationVibrationEnabled() {
    // Notification toggles default to enabled when they have never been set.
    return this.preferences.getBoolean("NotificationVibrationEnabled", true);
  }

  public void setFirstTimeUserExperienceCompleted(boolean value) {
    SharedPreferences.Editor prefsEditor = this.preferences.edit();
    prefsEditor.putBoolean("FirstTimeUserExperienceCompleted", value);
    prefsEditor.apply();
  }

  public boolean isFirstTimeUserExperienceCompleted() {
    // False until setFirstTimeUserExperienceCompleted(true) stores it.
    return this.preferences.getBoolean("FirstTimeUserExperienceCompleted", false);
  }

  public boolean areNotificationsEnabled() {
    return this.preferences.getBoolean("NotificationsEnabled", true);
  }

  public boolean areNotificationSoundsEnabled() {
    return this.preferences.getBoolean("NotificationSoundsEnabled", true);
  }

  @Deprecated
  public boolean isSoundsEnabled() {
    return this.preferences.getBoolean("SoundsEnabled", true);
  }

  public long getAdsSeenSinceLastNoAdsCount() {
    return this.preferences.getLong("AdsSeenSinceLastNoAds", 0);
  }

  public void setAdsSeenSinceLastNoAdsCount() {
    Editor editor = this.preferences.edit();
    // Adds one per call: the current count (0 when absent) is read and count + 1 is written, so 3
    // becomes 4. The only other write is the reset to 0 below.
    editor.putLong("AdsSeenSinceLastNoAds", getAdsSeenSinceLastNoAdsCount() + 1);
    editor.apply();
  }

  public void resetAdsSeenSinceLastNoAdsCount() {
    Editor editor = this.preferences.edit();
    editor.putLong("AdsSeenSinceLastNoAds", 0);
    editor.apply();
  }

  public JSONObject getDeletedChatMessageIDs(boolean isChat) {
    final JSONObject jsonObject;
    // isChat chooses between two separate keys. With no stored value, the default is the text of
    // an empty JSON object, which parses to an empty object.
    String deletedStringIds = this.preferences.getString(isChat ? "DeletedChatMessageIds" : "DeletedConversationMessageIds",
                                                          new JSONObject().toString());
    try {
      jsonObject = new JSONObject(deletedStringIds);
    } catch (JSONException e) {
      // Stored text that is not valid JSON also yields a fresh empty object instead of an
      // exception, so both paths return a non-null object.
      return new JSONObject();
    }
    return jsonObject;
  }

  public void saveDeletedChatMessageIDs(JSONObject deletedIdList, boolean isChat) {
    Editor editor = this.preferences.edit();
    // Uses the same key choice as getDeletedChatMessageIDs, so a saved object is read back with
    // the same isChat value. The whole stored object is replaced, not merged.
    editor.putString(isChat ? "DeletedChatMessageIds" : "DeletedConversationMessageIds", deletedIdList.toString());
    editor.apply();
  }

  public boolean getUnexpectedGLViewDetach() {
    return this.preferences.getBoolean("UnexpectedGLViewDetach", false);
  }

  public void setUnexpectedGLViewDetach(boolean unexpectedDetach) {
    CommonUtils.saveBoolean(this.preferences, "UnexpectedGLViewDetach", unexpectedDetach);
  }

  public boolean getAppShortcutCreated() {
    return this.preferences.getBoolean("FirstInstallShortcutCreated", false);
  }

  public void setAppShortcutCreated() {
    CommonUtils.saveBoolean(this.preferences, "FirstInstallShortcutCreated", true);
  }

  // === first time game board freature expose
  public boolean getGameBoardFTUESeen(String featureKey, boolean defaultValue) {
    // featureKey is used as the preference key as given, so it shares the namespace of every other
    // key in this file; the caller supplies the default.
    return this.preferences.getBoolean(featureKey, defaultValue);
  }

  public void setGameBoardFTUESeen(String featureKey, boolean flag) {
    CommonUtils.saveBoolean(this.preferences, featureKey, flag);
  }

  public long getLastOfflineGameId() {
    // Returns -100 when no offline game id has been stored.
    return this.preferences.getLong("last_offline_game", -100);
  }

  public void setLastOfflineGameId(long key) {
    this.preferences.edit().putLong("last_offline_game", key).apply();
  }

  public void setFirstTimeSyncCompleted(boolean complete) {
    CommonUtils.saveBoolean(this.preferences, "FirstTimeSyncCompleted", complete);
  }

  public boolean isFreshInstallCompleted() {
    return this.preferences.getBoolean("FreshInstallCompleted", false);
  }

  public int getSoundEffectsVolume() {
    // Defaults to 100 when never set.
    return this.preferences.getInt("SoundEffectsVolume", 100);
  }

  public String getNotificationRingetoneUri() {
    // null means no ringtone is stored yet. On that first read the system default notification URI
    // is written, so later reads take the early return with the same value.
    String ringtoneUri = this.preferences.getString("NotificationRingtoneUri", null);
    if (ringtoneUri != null) {
      return ringtoneUri;
    }

    // Default
    String defaultRingtoneUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
    Editor editor = this.preferences.edit();
    editor.putString("NotificationRingtoneUri", defaultRingtoneUri);
    editor.apply();
    return defaultRingtoneUri;
  }

  // The words2 twin's SafeDk id getter: empty when none is stored.
  public String getSafeDkId() {
    return this.preferences.getString("SafeDkId", "");
  }

  public String getGeoRegion() {
    // null until setGeoRegion stores a value.
    return this.preferences.getString("UserGeoRegion", null);
  }

  public void setGeoRegion(String geoRegion) {
    Editor editor = this.preferences.edit();
    editor.putString("UserGeoRegion", geoRegion);
    editor.apply();
  }

  public boolean getPnTokenRegisteredWithBraze() {
    return this.preferences.getBoolean("PnTokenRegisteredWithBraze", false);
  }

  public void setPnTokenRegisteredWithBraze() {
    CommonUtils.saveBoolean(this.preferences, "PnTokenRegisteredWithBraze", true);
  }

  public String getPersonality() {
    // null until setPersonality stores a value.
    return this.preferences.getString("Personality", null);
  }

  public void setPersonality(String personality) {
    Editor editor = this.preferences.edit();
    editor.putString("Personality", personality);
    editor.apply();
  }

  public boolean getPersonalityFTUEOptedOut() {
    return this.preferences.getBoolean("PersonalityFTUEOptOut", false);
  }

  public void setPersonalityFTUEOptOut(boolean optedOut) {
    CommonUtils.saveBoolean(this.preferences, "PersonalityFTUEOptOut", optedOut);
  }

  // db Nuke logic
  public String getCurrentDbNukeToken() {
    // Falls back to "WFDefaultNukeToken" until markAndSetNukeToken stores a token, so callers
    // comparing tokens see that string on a fresh file or after clear().
    return this.preferences.getString("DBNukeCurrentTokenKey", "WFDefaultNukeToken");
  }

  public void markAndSetNukeToken(String token) {
    Editor editor = this.preferences.edit();
    editor.putString("DBNukeCurrentTokenKey", token);
    editor.apply();
  }

  public void clear() {
    Editor editor = this.preferences.edit();
    // Removes every key in this file, including the migrated notification interval and the nuke
    // token. Getters then return their defaults, and the constructor's migration finds neither
    // notification key.
    editor.clear();
    editor.apply();
  }

  public boolean getShouldShowCoinCap() {
    // Defaults to true, unlike the no-ads and cool-down flags below, which default to false.
    return this.preferences.getBoolean("ShouldShowCoinCap", true);
  }

  public void setShouldShowCoinCap(boolean show) {
    CommonUtils.saveBoolean(this.preferences, "ShouldShowCoinCap", show);
  }

  public boolean getNoAdsTempExists() {
    return this.preferences.getBoolean("NoAdsTempExists", false);
  }

  public void setNoAdsTempExists(boolean exists) {
    CommonUtils.saveBoolean(this.preferences, "NoAdsTempExists", exists);
  }

  public boolean getPackageACoolDownExists() {
    return this.preferences.getBoolean("PackagACoolDownExists", false);
  }

  public void setPackageACoolDownExists(boolean exists) {
    CommonUtils.saveBoolean(this.preferences, "PackagACoolDownExists", exists);
  }

  public boolean getPackageBCoolDownExists() {
    return this.preferences.getBoolean("PackagACoolDownExists", false);
  }

  public void setPackageBCoolDownExists(boolean exists) {
    CommonUtils.saveBoolean(this.preferences, "PackagACoolDownExists", exists);
  }

  public interface ConfigurablePreferenceKeys {
  }

}
