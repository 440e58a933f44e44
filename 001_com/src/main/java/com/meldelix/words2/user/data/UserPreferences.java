/*
 * Keeps per-user settings and flags in a private SharedPreferences file named "UserPreferences",
 * mostly as one getter and setter pair per key. Every write goes through an editor with apply(),
 * so the new value is seen at once by later reads in memory and reaches disk asynchronously. The
 * constructor first migrates an older notification setting, which stored an index into a resource
 * array, to the newer keys. Deleted chat message ids are kept as a JSON string and converted to
 * and from a JSONObject on each call.
 */
package com.meldelix.words2.user.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.meldelix.words2.WFApplication;
import com.meldelix.wwf2.free.R;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("UnusedDeclaration")
public class UserPreferences
{
    public interface ConfigurablePreferenceKeys
    {
    }

    private static final String preferencesFileName = "UserPreferences";

    /**
     * Protected, so subclasses read and write the same file.
     */
    protected final SharedPreferences preferences;

    public UserPreferences(Context context)
    {
        // Every instance opens the same named file in private mode, so all instances see the same
        // values.
        preferences = context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);

        // Migrate the old interval index to a new key holding the interval value
        if (!preferences.contains("BackgroundNotificationInterval") &&
              preferences.contains("BackgroundNotificationIntervalIndex"))
        {
            // The migration runs only while the new interval key is absent and the old index key
            // is present. Once the first branch writes the new key, later constructions skip it.
            // The old index is never removed, so the other branches are evaluated again on each
            // construction.
            int oldIndex = preferences.getInt("BackgroundNotificationIntervalIndex", 0);
            // The values are read through the application instance's resources, not through the
            // context passed in.
            int[] minuteIntervalArray = WFApplication.getInstance().getResources().getIntArray(
                  R.array.notification_option_values);

            int maxIndex = minuteIntervalArray.length;
            // Negative indexes, and indexes above the array length, match neither branch and write
            // nothing.
            if (oldIndex >= 0 && oldIndex < maxIndex)
            {
                // Example: if the array held {15, 30, 60}, an old index of 1 stores "30", and an
                // old index of 3 takes the branch below instead.
                long newValue = (long) (minuteIntervalArray[oldIndex]);

                // Persist the new value
                SharedPreferences.Editor prefsEditor = preferences.edit();
                // Stored as a decimal string rather than a long, so readers of this key get a
                // String back.
                prefsEditor.putString("BackgroundNotificationInterval", String.valueOf(newValue));
                prefsEditor.apply();
            }
            else if (oldIndex == maxIndex)
            {
                // An index just past the values means notifications were turned off
                SharedPreferences.Editor prefsEditor = preferences.edit();
                prefsEditor.putBoolean("NotificationsEnabled", false);
                prefsEditor.apply();
            }
        }
    }

    public void clear()
    {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        // Removes every key in the file, including migrated ones, so afterwards each getter
        // returns its default.
        preferencesEditor.clear();
        preferencesEditor.apply();
    }

    public void setShouldShowCoinCap(boolean value)
    {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putBoolean("ShouldShowCoinCap", value);
        preferencesEditor.apply();
    }

    public boolean getShouldShowCoinCap()
    {
        // Defaults to true, so the value reads as true until false is stored.
        return preferences.getBoolean("ShouldShowCoinCap", true);
    }

    public long getAdsSeenSinceLastNoAdsCount()
    {
        return preferences.getLong("AdsSeenSinceLastNoAds", 0);
    }

    public void setAdsSeenSinceLastNoAdsCount()
    {
        // Increments rather than sets: an absent key reads as 0, so the first call stores 1.
        long currentAdsSeen = getAdsSeenSinceLastNoAdsCount();
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putLong("AdsSeenSinceLastNoAds", currentAdsSeen + 1);
        preferencesEditor.apply();
    }

    public void resetAdsSeenSinceLastNoAdsCount()
    {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        // Writes 0 instead of removing the key; the getter returns the same value either way.
        preferencesEditor.putLong("AdsSeenSinceLastNoAds", 0);
        preferencesEditor.apply();
    }

    public int getSoundEffectsVolume()
    {
        // Returns 100 when the key is absent.
        return preferences.getInt("SoundEffectsVolume", 100);
    }

    public boolean getPackageACoolDownExists()
    {
        return preferences.getBoolean("PackagACoolDownExists", false);
    }

    public void setPackageACoolDownExists(boolean key)
    {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putBoolean("PackagACoolDownExists", key);
        preferencesEditor.apply();
    }

    public boolean getPackageBCoolDownExists()
    {
        return preferences.getBoolean("PackagACoolDownExists", false);
    }

    public void setPackageBCoolDownExists(boolean key)
    {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putBoolean("PackagACoolDownExists", key);
        preferencesEditor.apply();
    }

    public boolean getNoAdsTempExists()
    {
        return preferences.getBoolean("NoAdsTempExists", false);
    }

    public void setNoAdsTempExists(boolean key)
    {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putBoolean("NoAdsTempExists", key);
        preferencesEditor.apply();
    }

    @Deprecated
    public boolean isSoundsEnabled()
    {
        return preferences.getBoolean("SoundsEnabled", true);
    }

    public boolean areNotificationSoundsEnabled()
    {
        return preferences.getBoolean("NotificationSoundsEnabled", true);
    }

    public boolean areNotificationsEnabled()
    {
        // Defaults to true. The constructor's migration can write false here when the old index
        // pointed just past the value array.
        return preferences.getBoolean("NotificationsEnabled", true);
    }

    public String getNotificationRingetoneUri()
    {
        // A missing value is replaced with the system default notification URI and saved. From the
        // first call on, the key holds a value and later calls return the stored string.
        String ringtoneUriStr = preferences.getString("NotificationRingtoneUri", null);

        // If no ringtone uri string found, save the default
        if (ringtoneUriStr == null)
        {
            ringtoneUriStr = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
            SharedPreferences.Editor prefsEditor = preferences.edit();
            prefsEditor.putString("NotificationRingtoneUri", ringtoneUriStr);
            prefsEditor.apply();
        }

        return ringtoneUriStr;
    }

    public boolean isNotificationVibrationEnabled()
    {
        return preferences.getBoolean("NotificationVibrationEnabled", true);
    }

    /**
     * The caller supplies the whole key, so each flag lives beside every other preference in this
     * file. A key equal to another preference's name would overwrite that preference.
     */
    public void setGameBoardFTUESeen(String key, boolean value)
    {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.apply();
    }

    /**
     * The caller also chooses what is returned when the key is absent.
     */
    public boolean getGameBoardFTUESeen(String key, boolean defaultValue)
    {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setUnexpectedGLViewDetach(boolean value)
    {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putBoolean("UnexpectedGLViewDetach", value);
        prefsEditor.apply();
    }

    public boolean getUnexpectedGLViewDetach()
    {
        return preferences.getBoolean("UnexpectedGLViewDetach", false);
    }

    public void setFirstTimeUserExperienceCompleted(boolean value)
    {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putBoolean("FirstTimeUserExperienceCompleted", value);
        prefsEditor.apply();
    }

    public boolean isFirstTimeUserExperienceCompleted()
    {
        return preferences.getBoolean("FirstTimeUserExperienceCompleted", false);
    }

    public boolean isFreshInstallCompleted()
    {
        return preferences.getBoolean("FreshInstallCompleted", false);
    }

    public void setFirstTimeSyncCompleted(boolean value)
    {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putBoolean("FirstTimeSyncCompleted", value);
        prefsEditor.apply();
    }

    public long getLastOfflineGameId()
    {
        // Returns -100 when no offline game id has been stored.
        return preferences.getLong("last_offline_game", -100);
    }

    public void setLastOfflineGameId(long key)
    {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putLong("last_offline_game", key);
        preferencesEditor.apply();
    }

    public void setPersonality(String personality)
    {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString("Personality", personality);
        prefsEditor.apply();
    }

    public String getPersonality()
    {
        // Returns null until a personality is set.
        return preferences.getString("Personality", null);
    }

    public void setPersonalityFTUEOptOut(boolean optOut)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PersonalityFTUEOptOut", optOut);
        editor.apply();
    }

    public boolean getPersonalityFTUEOptedOut()
    {
        return preferences.getBoolean("PersonalityFTUEOptOut", false);
    }

    public JSONObject getDeletedChatMessageIDs(boolean isMainConversation)
    {
        // Two separate keys: the main conversation uses "DeletedChatMessageIds", and any other
        // uses "DeletedConversationMessageIds". saveDeletedChatMessageIDs must be given the same
        // flag to update the same set.
        String preferenceCategory = (isMainConversation
                                     ? "DeletedChatMessageIds"
                                     : "DeletedConversationMessageIds");

        // The default is the text of an empty JSON object, so a missing key parses to an empty
        // object.
        String deletedMessagesJSONString = preferences.getString(preferenceCategory, new JSONObject().toString());

        JSONObject deletedMessagesJSONObject;
        try
        {
            deletedMessagesJSONObject = new JSONObject(deletedMessagesJSONString);
        }
        catch (JSONException e)
        {
            // Continuing with an empty object, in case the json was not valid or not found
            deletedMessagesJSONObject = new JSONObject();
        }

        // A new object is built on each call. Changes made to it are stored only when it is passed
        // back to saveDeletedChatMessageIDs.
        return deletedMessagesJSONObject;
    }

    public void saveDeletedChatMessageIDs(JSONObject deletedMessagesIDs, boolean isMainConversation)
    {
        String preferenceCategory = (isMainConversation
                                     ? "DeletedChatMessageIds"
                                     : "DeletedConversationMessageIds");

        SharedPreferences.Editor preferencesEditor = preferences.edit();
        // The whole object replaces the stored string; it is not merged with the earlier value.
        preferencesEditor.putString(preferenceCategory, deletedMessagesIDs.toString());
        preferencesEditor.apply();
    }

    public String getGeoRegion()
    {
        return preferences.getString("UserGeoRegion", null);
    }

    public void setGeoRegion(String region)
    {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString("UserGeoRegion", region);
        prefsEditor.apply();
    }

    public String getCurrentDbNukeToken()
    {
        // Returns "WFDefaultNukeToken" until markAndSetNukeToken stores another value.
        return preferences.getString("DBNukeCurrentTokenKey", "WFDefaultNukeToken");
    }

    public void markAndSetNukeToken(String version)
    {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        // The argument named version is what getCurrentDbNukeToken returns afterwards.
        preferencesEditor.putString("DBNukeCurrentTokenKey", version);
        preferencesEditor.apply();
    }

    public void setAppShortcutCreated()
    {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        // Always writes true; within this class, only clear() removes the flag again.
        prefsEditor.putBoolean("FirstInstallShortcutCreated", true);
        prefsEditor.apply();
    }

    public boolean getAppShortcutCreated()
    {
        return preferences.getBoolean("FirstInstallShortcutCreated", false);
    }

    public void setSafeDkId(String safeDkId)
    {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString("SafeDkId", safeDkId);
        prefsEditor.apply();
    }

    public String getSafeDkId()
    {
        // Returns an empty string, not null, when no id has been stored.
        return preferences.getString("SafeDkId", "");
    }
}
