/*
 * Holds the app's server-driven settings, each a ConfigValue that pairs a server key with a typed
 * default; every one except lastCheckedTime and lastCheckedVersion is added to configValues by
 * field name when the class loads. saveConfig takes a map from the server and converts each
 * recognized value to its default's type, parsing strings and wrapping lists and maps as JSON. It
 * writes each value through setValue to the encrypted config manager under "config" plus the field
 * name, records the save time and software code, and dispatches CONFIG_REFRESHED. Readers call the
 * typed getters, which return the stored value, or the default when nothing is stored. A static
 * fetchNeeded flag is set on foreground and logout and cleared by shouldFetchConfig, which decides
 * when another fetch is due.
 */
package com.meldelix.wwf3.config.domain;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Central store for server-provided config values, persisted through the config manager.
 */
public class Config
{
    /**
     * A named config entry together with its default value.
     */
    public static class ConfigValue<T>
    {
        /**
         * Key used in configValues and, with the "config" prefix, as the persisted storage key; it
         * must match the key the server sends, or saveConfig logs the entry as unrecognized.
         */
        public final String fieldName;

        /**
         * The runtime class of this default decides the storage type in setValue, getValue and
         * saveConfig, so the literal matters: 1000L makes a Long setting, while 1000 makes an
         * Integer one.
         */
        public final T defaultValue;

        /**
         * Stores both arguments as given, with no checks; adding the value to configValues is a
         * separate putConfigValue call.
         */
        public ConfigValue(String fieldName, T defaultValue)
        {
            this.fieldName = fieldName;
            this.defaultValue = defaultValue;
        }

        public T getDefaultValue()
        {
            return defaultValue;
        }

        public String getFieldName()
        {
            return fieldName;
        }
    }

    /**
     * Whether the config should be fetched on the next check.
     */
    public static boolean fetchNeeded = true;

    /**
     * Last time the config got saved
     */
    public static final ConfigValue<Long> lastCheckedTime = new ConfigValue<>("LastCheckedTime", Long.valueOf(0));

    /**
     * Last checked version
     */
    public static final ConfigValue<Integer> lastCheckedVersion = new ConfigValue<>("LastCheckedVersion", Integer.valueOf(0));

    public static final ConfigValue<String> serverAddress = new ConfigValue<String>("ServerAddress", "");

    public static final ConfigValue<Integer> maxActiveGamesForCreate = new ConfigValue<>("MaxActiveGamesForCreate", 50);

    public static final ConfigValue<Integer> maxRandomGameSearches = new ConfigValue<>("MaxRandomGameSearches", 5);

    public static final ConfigValue<String> withFriendsUrls = new ConfigValue<String>("WithFriendsUrls", "");

    /**
     * Queue length of zTrack events.
     */
    public static final ConfigValue<Integer> ztrackQueueLength = new ConfigValue<>("ZtrackQueueLength", 15);

    /**
     * Size of the cache of zTrack events.
     */
    public static final ConfigValue<Integer> ztrackCacheLength = new ConfigValue<>("ZtrackCacheLength", 1000);

    /**
     * Queue length of zTrack events while offline.
     */
    public static final ConfigValue<Integer> ztrackQueueLengthOffline = new ConfigValue<>("ZtrackQueueLengthOffline", 75);

    /**
     * Size of the cache of zTrack events (while offline).
     */
    public static final ConfigValue<Integer> ztrackCacheLengthOffline = new ConfigValue<>("ZtrackCacheLengthOffline", 2000);


    /**
     * Override timestamping events in the client with the server.
     */
    public static final ConfigValue<Boolean> ztrackTimestampOverride = new ConfigValue<>("ZTrackTimestampOverride", false);

    /**
     * Turn zTrack event logging on or off.
     */
    public static final ConfigValue<Boolean> ztrackLogEvents = new ConfigValue<>("ZtrackLogEvents", false);

    /**
     * Session timeout
     */
    public static final ConfigValue<Integer> ztrackSessionTimeoutSecs = new ConfigValue<>("ZtrackSessionTimeoutSecs", 30);

    /**
     * The feature lists below are stored and returned as plain strings; this class does not split
     * or parse them.
     */
    public static final ConfigValue<String> defaultFeatures = new ConfigValue<String>("DefaultFeatures", "");

    public static final ConfigValue<String> addFeatures = new ConfigValue<String>("AddFeatures", "");

    public static final ConfigValue<String> removeFeatures = new ConfigValue<String>("RemoveFeatures", "");

    public static final ConfigValue<String> startupPingUrls = new ConfigValue<String>("StartupPingUrls", "");

    public static final ConfigValue<String> facebookAppId = new ConfigValue<String>("FacebookAppId", "");

    public static final ConfigValue<Boolean> requireInternet = new ConfigValue<>("RequireInternet", true);

    public static final ConfigValue<String> localizationOverrides = new ConfigValue<String>("LocalizationOverrides", "");

    /**
     * 60 * 60 * 6 evaluates to 21,600, kept as an int and returned unchanged by getInt.
     */
    public static final ConfigValue<Integer>  facebookFriendRefreshTime = new ConfigValue<>("FacebookFriendRefreshTime", 60 * 60 * 6); // Default to 6 hours

    /**
     * Time until reminding user to re-login to Facebook in seconds
     */

    public static final ConfigValue<Integer>  checkForFacebookReloginTime = new ConfigValue<>("CheckForFacebookReloginTime", 60 * 60 * 24 * 3); // Default to 3 days

    public static final ConfigValue<Integer> gameListCellCacheSize = new ConfigValue<>("GameListCellCacheSize", 7);

    public static final ConfigValue<Integer> imageLoadMaxConcurrentGameList = new ConfigValue<>("ImageLoadMaxConcurrentGameList", 2);

    public static final ConfigValue<Integer> imageLoadMaxConcurrentFacebookFriends = new ConfigValue<>("ImageLoadMaxConcurrentFacebookFriends", 7);

    public static final ConfigValue<String> patchServer = new ConfigValue<>("PatchServer", "http://patch.publisher.example/patcher/xwf/android/patchable_2012_11_16-14_17");

    public static final ConfigValue<Boolean> enableCoinStore = new ConfigValue<>("EnableCoinStore", true);

    /**
     * Declared with a long literal, so this setting is stored and read as a Long. A server String
     * is parsed with Long.parseLong, but an Integer object is not an instance of Long, so
     * saveConfig logs it and drops it.
     */
    public static final ConfigValue<Long> pttl = new ConfigValue<>("PTTL", 604800000L);

    public static final ConfigValue<Integer> nudgeMinimumTime = new ConfigValue<>("NudgeMinimumTime", 480);

    public static final ConfigValue<Boolean> nudgeEnableReminders = new ConfigValue<>("NudgeEnableReminders", true);

    public static final ConfigValue<Integer> tileSwapPlusVersion = new ConfigValue<>("TileSwapPlusVersion", 1);

    public static final ConfigValue<Integer> tileBoostStreaksVersion = new ConfigValue<>("TileBoostStreaksVersion", 2);

    public static final ConfigValue<Integer> tileBoostPowerupVersion = new ConfigValue<>("TileBoostPowerupVersion", 3);

    public static final ConfigValue<String> nudgeString = new ConfigValue<String>("NudgeString", "(Nudge!)");

    /**
     * Time before user can be nudged the first time.
     */
    public static final ConfigValue<Integer> firstNudgeTime = new ConfigValue<>("FirstNudgeTime", 24);

    /**
     * Time before user can be nudged for the second time.
     */
    public static final ConfigValue<Integer> secondNudgeTime = new ConfigValue<>("SecondNudgeTime", 48);

    /**
     * Configurable item backing the game list feature button visible flag.
     */
    public static final ConfigValue<Boolean> gameListFeatureButtonVisible = new ConfigValue<>("GameListFeatureButtonVisible", true);

    /**
     * Configurable item backing the dropdown items for game create.
     */
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemGameCreateVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemGameCreateVisible", true);

    /**
     * Configurable item backing the dropdown items for leaderboard.
     */
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemLeaderboardVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemLeaderboardVisible", false);

    /**
     * Configurable item backing the dropdown items for achievements.
     */
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemAchievementsVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemAchievementsVisible", false);

    /**
     * Configurable item backing the dropdown items for profile
     */
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemProfileVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemProfileVisible", false);

    /**
     * Configurable item backing the dropdown items for store
     */
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemStoreVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemStoreVisible", true);

    /**
     * Configurable item backing the dropdown items for user account settings
     */
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemUserAccountSettingsVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemUserAccountSettingsVisible", true);

    /**
     * Configurable item backing the dropdown items for options
     */
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemOptionsVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemOptionsVisible", true);

    /**
     * Configurable item backing the dropdown items for help
     */
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemHelpVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemHelpVisible", true);

    /**
     * All registered config values, keyed by field name.
     */
    public static final Map<String, ConfigValue<?>> configValues = new HashMap<>();

    /**
     * TimeUnit.SECONDS.convert(60, TimeUnit.DAYS) yields 60 × 86,400 = 5,184,000 seconds, well
     * within int range, so the cast keeps the value unchanged.
     */
    public static final ConfigValue<Integer> conversationTimeToLive = new ConfigValue<>(
        "ConversationTimeToLive",
        (int) TimeUnit.SECONDS.convert(60, TimeUnit.DAYS));

    public static final ConfigValue<Integer> conversationMessageTimeToLive = new ConfigValue<Integer>(
        "ConversationMessageTimeToLive",
        (int) TimeUnit.SECONDS.convert(60, TimeUnit.DAYS));

    /**
     * getConversationPollingInterval returns this value as stored, with no unit conversion.
     */
    public static final ConfigValue<Integer> conversationUnreadMessagesPollInterval = new ConfigValue<>(
        "ConversationUnreadMessagesPollInterval",
        60_000);

    public static final ConfigValue<Integer> conversationNewMessagesPollInterval = new ConfigValue<>(
        "ConversationNewMessagesPollInterval",
        15_000);


    public static final ConfigValue<Integer> conversationOldMessagesHydrationPageSize = new ConfigValue<>(
        "ConversationOldMessagesHydrationPageSize",
        50);

    public static final ConfigValue<Integer> conversationMaxConvs = new ConfigValue<>("ConversationMaxConvs", 100);

    public static final ConfigValue<Integer> conversationMaxMsgsPerConv = new ConfigValue<>("ConversationMaxMsgsPerConv", 50);

    public static final ConfigValue<Boolean> conversationDisableAccessType = new ConfigValue<>("ConversationDisableAccessType", false);

    public static final ConfigValue<String> brandedSoloPlayImageAssetHostPath = new ConfigValue<String>("BrandedSoloPlayImageAssetHostPath", "");

    public static final ConfigValue<String> brandedSoloPlayIntroCopy = new ConfigValue<String>("BrandedSoloPlayIntroCopy", "");

    public static final ConfigValue<String> brandedSoloPlayIntroTimingCopy = new ConfigValue<String>("BrandedSoloPlayIntroTimingCopy", "");

    /**
     * The fraction of the app's memory to use for Image caching
     */
    public static final ConfigValue<Float>  imageCacheMemorySize = new ConfigValue<>("ImageCacheMemorySize", 0.10f);

    /**
     * The maximum size we should allow our ImageCache to be on a phone.
     */
    public static final ConfigValue<Integer>  imageCacheMaximumSizePhones = new ConfigValue<>("ImageCacheMaximumSizePhones", 20);

    /**
     * The maximum size we should allow our ImageCache to be on a tablet.
     */
    public static final ConfigValue<Integer>  imageCacheMaximumSizeTablets = new ConfigValue<>("ImageCacheMaximumSizeTablets", 5);

    /**
     * The fraction of our app's memory heap to use as a Fresco cache
     */
    public static final ConfigValue<Float>  frescoBitmapCacheMemorySize = new ConfigValue<>("FrescoBitmapCacheMemorySize", 0.10f);

    /**
     * The fraction of our app's memory heap to use as a Fresco cache when within in a lowend device
     */
    public static final ConfigValue<Float>  frescoBitmapCacheLowEndMemorySize = new ConfigValue<>("FrescoBitmapCacheLowEndMemorySize", 0.08f);

    /**
     * The fraction of our app's memory heap to use as a Glide cache
     */
    public static final ConfigValue<Float>  glideBitmapCacheMemorySize = new ConfigValue<>("GlideBitmapCacheMemorySize", 0.10f);

    /**
     * The fraction of our app's memory heap to use as a Glide cache when within in a lowend device
     */
    public static final ConfigValue<Float>  glideBitmapCacheLowEndMemorySize = new ConfigValue<>("GlideBitmapCacheLowEndMemorySize", 0.08f);

    /**
     * The L suffix routes this setting through the Long branches; getFacebookSdkInitTimeout reads
     * it back as a long.
     */
    public static final ConfigValue<Long> facebookSdkInitTimeout = new ConfigValue<>("FacebookSdkInitTimeout", 1000L);

    /**
     * Each language variant below is a separate server key with its own default;
     * getTermsOfServiceURL picks one by device language.
     */
    public static final ConfigValue<String> termsOfServiceURL = new ConfigValue<>("TermsOfServiceURL", "https://m.publisher.example/legal/terms-of-service");

    public static final ConfigValue<String> termsOfServiceURLEs = new ConfigValue<>("TermsOfServiceURL_es", "https://m.publisher.example/es/legal/terms-of-service");

    public static final ConfigValue<String> termsOfServiceURLIt = new ConfigValue<>("TermsOfServiceURL_it", "https://m.publisher.example/it/legal/terms-of-service");

    public static final ConfigValue<String> termsOfServiceURLPt = new ConfigValue<>("TermsOfServiceURL_pt", "https://m.publisher.example/pt/legal/terms-of-service");

    public static final ConfigValue<String> termsOfServiceURLFr = new ConfigValue<>("TermsOfServiceURL_fr", "https://m.publisher.example/fr/legal/terms-of-service");

    public static final ConfigValue<String> termsOfServiceURLDe = new ConfigValue<>("TermsOfServiceURL_de", "https://m.publisher.example/de/legal/terms-of-service");

    public static final ConfigValue<String> privacyPolicyURL = new ConfigValue<>("PrivacyPolicyURL", "https://m.publisher.example/privacy/policy");

    public static final ConfigValue<String> privacyPolicyURLEs = new ConfigValue<>("PrivacyPolicyURL_es", "https://m.publisher.example/es/privacy/policy");

    public static final ConfigValue<String> privacyPolicyURLIt = new ConfigValue<>("PrivacyPolicyURL_it", "https://m.publisher.example/it/privacy/policy");

    public static final ConfigValue<String> privacyPolicyURLPt = new ConfigValue<>("PrivacyPolicyURL_pt", "https://m.publisher.example/pt/privacy/policy");

    public static final ConfigValue<String> privacyPolicyURLFr = new ConfigValue<>("PrivacyPolicyURL_fr", "https://m.publisher.example/fr/privacy/policy");

    public static final ConfigValue<String> privacyPolicyURLDe = new ConfigValue<>("PrivacyPolicyURL_de", "https://m.publisher.example/de/privacy/policy");

    /**
     * getFetchPersonalChallengesFreshnessInterval reads this same key under a freshness name.
     */
    public static final ConfigValue<Integer> challengeGetPersonalChallengesStalenessInterval = new ConfigValue<>("ChallengeGetPersonalChallengesStalenessInterval", 300);

    /**
     * Rich notification base URL.
     */
    public static final ConfigValue<String> richNotifBaseURL = new ConfigValue<>("RichNotifBaseURL", "https://push.publisher.example/wwf/mercury_pn/");

    /**
     * Static initializers run in textual order, so this block must stay after configValues and
     * after every field it adds. Placed earlier, it would hit a null map or a null ConfigValue. A
     * setting declared but not added here cannot be looked up by saveConfig, setValue or getValue.
     */
    static
    {
        // Add to the config here

        putConfigValue(serverAddress);
        putConfigValue(maxActiveGamesForCreate);
        putConfigValue(maxRandomGameSearches);
        putConfigValue(withFriendsUrls);

        putConfigValue(ztrackQueueLength);
        putConfigValue(ztrackCacheLength);
        putConfigValue(ztrackQueueLengthOffline);
        putConfigValue(ztrackCacheLengthOffline);
        putConfigValue(ztrackTimestampOverride);
        putConfigValue(ztrackLogEvents);
        putConfigValue(ztrackSessionTimeoutSecs);

        putConfigValue(defaultFeatures);
        putConfigValue(addFeatures);
        putConfigValue(removeFeatures);
        putConfigValue(startupPingUrls);

        putConfigValue(facebookAppId);
        putConfigValue(requireInternet);
        putConfigValue(localizationOverrides);
        putConfigValue(facebookFriendRefreshTime);
        putConfigValue(checkForFacebookReloginTime);
        putConfigValue(gameListCellCacheSize);
        putConfigValue(imageLoadMaxConcurrentGameList);
        putConfigValue(imageLoadMaxConcurrentFacebookFriends);
        putConfigValue(patchServer);
        putConfigValue(enableCoinStore);
        putConfigValue(pttl);

        putConfigValue(nudgeMinimumTime);
        putConfigValue(nudgeEnableReminders);
        putConfigValue(tileSwapPlusVersion);
        putConfigValue(tileBoostStreaksVersion);
        putConfigValue(tileBoostPowerupVersion);
        putConfigValue(nudgeString);
        putConfigValue(firstNudgeTime);
        putConfigValue(secondNudgeTime);

        putConfigValue(gameListFeatureButtonVisible);
        putConfigValue(gameListFeatureButtonDropdownItemGameCreateVisible);
        putConfigValue(gameListFeatureButtonDropdownItemLeaderboardVisible);
        putConfigValue(gameListFeatureButtonDropdownItemAchievementsVisible);
        putConfigValue(gameListFeatureButtonDropdownItemProfileVisible);
        putConfigValue(gameListFeatureButtonDropdownItemStoreVisible);
        putConfigValue(gameListFeatureButtonDropdownItemUserAccountSettingsVisible);
        putConfigValue(gameListFeatureButtonDropdownItemOptionsVisible);
        putConfigValue(gameListFeatureButtonDropdownItemHelpVisible);

        putConfigValue(brandedSoloPlayImageAssetHostPath);
        putConfigValue(brandedSoloPlayIntroCopy);
        putConfigValue(brandedSoloPlayIntroTimingCopy);

        putConfigValue(conversationTimeToLive);
        putConfigValue(conversationMessageTimeToLive);
        putConfigValue(conversationUnreadMessagesPollInterval);
        putConfigValue(conversationOldMessagesHydrationPageSize);
        putConfigValue(conversationNewMessagesPollInterval);
        putConfigValue(conversationMaxConvs);
        putConfigValue(conversationMaxMsgsPerConv);
        putConfigValue(conversationDisableAccessType);

        putConfigValue(imageCacheMemorySize);
        putConfigValue(imageCacheMaximumSizePhones);
        putConfigValue(imageCacheMaximumSizeTablets);
        putConfigValue(frescoBitmapCacheMemorySize);
        putConfigValue(frescoBitmapCacheLowEndMemorySize);
        putConfigValue(glideBitmapCacheMemorySize);
        putConfigValue(glideBitmapCacheLowEndMemorySize);
        putConfigValue(facebookSdkInitTimeout);

        putConfigValue(termsOfServiceURL);
        putConfigValue(termsOfServiceURLEs);
        putConfigValue(termsOfServiceURLIt);
        putConfigValue(termsOfServiceURLPt);
        putConfigValue(termsOfServiceURLFr);
        putConfigValue(termsOfServiceURLDe);

        putConfigValue(privacyPolicyURL);
        putConfigValue(privacyPolicyURLEs);
        putConfigValue(privacyPolicyURLIt);
        putConfigValue(privacyPolicyURLPt);
        putConfigValue(privacyPolicyURLFr);
        putConfigValue(privacyPolicyURLDe);

        putConfigValue(challengeGetPersonalChallengesStalenessInterval);

        putConfigValue(richNotifBaseURL);
    }

    /**
     * Key under which a config value is persisted.
     */
    public static String getStorageKey(ConfigValue<?> configValue)
    {
        // For example, serverAddress is persisted under "configServerAddress". saveValue depends
        // on this prefix when it tests for "configUseUpdatedSharedPreferences".
        return "config" + configValue.getFieldName();
    }

    /**
     * Persists a value for the given field, according to the type of its default value.
     */
    @SuppressWarnings("unchecked")
    public static void setValue(String fieldName, Object value)
    {
        // Check what the expected type is
        ConfigValue<?> configValue = configValues.get(fieldName);
        // Unlike getValue, this reads the default's class with no null check, so it needs a
        // registered field with a non-null default.
        Class<?> expectedType = configValue.getDefaultValue().getClass();

        if (expectedType.equals(Boolean.class))
        {
            // Booleans go through saveValue so that its plain-copy rule applies; the other
            // branches write only the encrypted entry.
            saveValue((ConfigValue<Boolean>)configValue, (boolean)value);
        }
        else if (expectedType.equals(Float.class))
        {
            // Casting an Object to float needs a boxed Float, and a Double or Integer here throws
            // ClassCastException; this is why saveConfig converts values before calling.
            float fvalue = (float)value;
            W2ComponentProvider.get().provideConfigManager().setEncryptedFloat(getStorageKey(configValue), fvalue);
        }
        else if (expectedType.equals(Integer.class))
        {
            int ivalue = (int)value;
            W2ComponentProvider.get().provideConfigManager().setEncryptedInt(getStorageKey(configValue), ivalue);
        }
        else if (expectedType.equals(Long.class))
        {
            long lvalue = (long)value;
            W2ComponentProvider.get().provideConfigManager().setEncryptedLong(getStorageKey(configValue), lvalue);
        }
        else if (expectedType.equals(String.class))
        {
            String svalue = (String)value;
            W2ComponentProvider.get().provideConfigManager().setEncryptedString(getStorageKey(configValue), svalue);
        }
        else if (expectedType.equals(JSONObject.class))
        {
            JSONObject jvalue = (JSONObject)value;
            // JSON values are stored in string form, and getJSONObject or getJSONArray parses them
            // back.
            W2ComponentProvider.get().provideConfigManager().setEncryptedString(getStorageKey(configValue), jvalue.toString());
        }
        else if (expectedType.equals(JSONArray.class))
        {
            JSONArray jvalue = (JSONArray)value;
            W2ComponentProvider.get().provideConfigManager().setEncryptedString(getStorageKey(configValue), jvalue.toString());
        }
        else
        {
            // Reached when the default has any other class, such as a Double default.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Reads the stored value for the given field, according to the type of its default value.
     */
    @SuppressWarnings("unchecked")
    public static Object getValue(String fieldName)
    {
        // Check what the expected type is
        ConfigValue<?> configValue = configValues.get(fieldName);

        Class<?> expectedType;
        // A null default is treated as a JSONArray setting, so getJSONArray returns the parsed
        // stored string, or null when nothing usable is stored.
        if (configValue.getDefaultValue() != null)
        {
            expectedType = configValue.getDefaultValue().getClass();
        }
        else
        {
            expectedType = JSONArray.class;
        }

        // The result is boxed as Object, so callers must cast it to the setting's type.
        if (expectedType.equals(Boolean.class))
        {
            return getBoolean((ConfigValue<Boolean>)configValue);
        }
        else if (expectedType.equals(Float.class))
        {
            return getFloat((ConfigValue<Float>)configValue);
        }
        else if (expectedType.equals(Integer.class))
        {
            return getInt((ConfigValue<Integer>)configValue);
        }
        else if (expectedType.equals(Long.class))
        {
            return getLong((ConfigValue<Long>)configValue);
        }
        else if (expectedType.equals(String.class))
        {
            return getString((ConfigValue<String>)configValue);
        }
        else if (expectedType.equals(JSONObject.class))
        {
            return getJSONObject((ConfigValue<JSONObject>)configValue);
        }
        else if (expectedType.equals(JSONArray.class))
        {
            return getJSONArray((ConfigValue<JSONArray>)configValue);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Always writes the encrypted boolean. Only storage keys with the prefix below, meaning field
     * names that start with "UseUpdatedSharedPreferences", also get an unencrypted entry under the
     * same key.
     */
    public static void saveValue(ConfigValue<?> configValue, boolean value)
    {
        String storageKey = getStorageKey(configValue);
        W2ComponentProvider.get().provideConfigManager().setEncryptedBoolean(storageKey, value);

        // Keys starting with 'configUseUpdatedSharedPreferences' are also stored without encryption
        if (storageKey.startsWith("configUseUpdatedSharedPreferences")) {
            W2ComponentProvider.get().provideConfigManager().setBoolean(storageKey, value);
        }

    }

    /**
     * Stores the values received from the server and records when and for which version the config was saved.
     */
    @SuppressWarnings("unchecked")
    public static void saveConfig(Map<String, Object> map)
    {
        // Each entry is handled on its own: a rejected or unparsable value is logged and skipped,
        // and the remaining entries are still saved.
        for (Map.Entry<String, Object> entry : map.entrySet())
        {
            String key = entry.getKey();
            Object value = entry.getValue();

            String typeOfValue = "value = " + value;

            // Keys must match a registered field name exactly. lastCheckedTime and
            // lastCheckedVersion are not registered, so a server map cannot overwrite them here.
            if (configValues.containsKey(key))
            {
                ConfigValue<?> configValue = configValues.get(key);

                Class<?> expectedType = null;
                // A setting with a null default reaches the warning below, because with no default
                // class there is no type to convert to.
                if (configValue.getDefaultValue() != null)
                {
                    expectedType = configValue.getDefaultValue().getClass();
                }

                if (expectedType != null)
                {
                    // A value that is already of the expected type is stored as it is, for example
                    // a Boolean for a Boolean setting or a String for a String setting.
                    if (expectedType.isInstance(value))
                    {
                        setValue(key, value);
                    }
                    else
                    {
                        // Values may come back from the server as strings, so we try to parse out the data
                        // based on the expected types.
                        if (value instanceof String)
                        {
                            // Worked example: key "MaxActiveGamesForCreate" with value "7" fails
                            // the Integer instance check, so Integer.parseInt turns it into 7,
                            // which is stored under "configMaxActiveGamesForCreate". A value of
                            // "7.5" throws NumberFormatException and leaves the stored value
                            // unchanged.
                            String originalValue = (String)value;

                            try
                            {
                                Object parsedValue = null;
                                if (expectedType.equals(Boolean.class))
                                {
                                    // Boolean.parseBoolean never throws. "true" in any letter case
                                    // gives true, and every other string, including "1" or "yes",
                                    // gives false, which is then stored.
                                    parsedValue = Boolean.parseBoolean(originalValue);
                                }
                                else if (expectedType.equals(Float.class))
                                {
                                    parsedValue = Float.parseFloat(originalValue);
                                }
                                else if (expectedType.equals(Integer.class))
                                {
                                    parsedValue = Integer.parseInt(originalValue);
                                }
                                else if (expectedType.equals(Long.class))
                                {
                                    parsedValue = Long.parseLong(originalValue);
                                }
                                else if (expectedType.equals(JSONObject.class))
                                {
                                    // A string that does not parse as a JSON object throws
                                    // JSONException, which is caught below.
                                    parsedValue = new JSONObject(originalValue);
                                }
                                else
                                {
                                    // Reached for a JSONArray setting given a string, or for any
                                    // class not listed above; parsedValue stays null, so nothing
                                    // is written.
                                    Log.w("Config", "Received a value in the config from the server that has an unhandled type. Key = " + key + ", value = " + value + ", expected = " + expectedType.getName());
                                }
                                if (parsedValue != null)
                                {
                                    setValue(key, parsedValue);
                                }
                            }
                            catch (NumberFormatException nfe)
                            {
                                Log.w("Config", "NumberFormatException trying to parse originalValue " + nfe.toString());
                            }
                            catch (JSONException je)
                            {
                                Log.w("Config", "JSONObject parse failed or didnt yield a JSONObject. " + je.toString());
                            }
                        }
                        else if (expectedType == JSONArray.class && value instanceof ArrayList)
                        {
                            ArrayList<Object> jsonArrayList = (ArrayList<Object>)value;

                            setValue(key, new JSONArray(jsonArrayList));
                        }
                        else if (expectedType == JSONObject.class && value instanceof Map)
                        {
                            Map<Object, Object> jsonMap = (Map<Object, Object>)value;

                            setValue(key, new JSONObject(jsonMap));
                        }
                        else
                        {
                            // Numeric mismatches also land here. An Integer sent for a Long
                            // setting, a Double for a Float setting, or a null value is logged and
                            // not stored.
                            Log.w("Config", "Received a value in the config from the server that has an unexpected type. Key = " + key + ", value = " + value + ", expected = " + expectedType.getName());
                        }
                    }
                }
                else
                {
                    Log.w("Config", "Unable to determine default expected type. Key = " + key + ", value = " + value);
                }
            }
            else
            {
                Log.w("Config", "Received a key in the config from the server that we don't recognize. Key = " + key + ", value = " + value);
            }
        }

        // update config info
        W2ComponentProvider.get().provideConfigManager().setEncryptedLong(getStorageKey(lastCheckedTime), Calendar.getInstance().getTimeInMillis());
        // Stores the config manager's software code as the last checked version. These bookkeeping
        // writes and the event run even when the map is empty or every entry was rejected. The
        // event comes last, so listeners read values that are already stored.
        W2ComponentProvider.get().provideConfigManager().setEncryptedInt(getStorageKey(lastCheckedVersion), W2ComponentProvider.get().provideConfigManager().getSoftwareCode());
        // Notify anyone who might care that the config values changed
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.CONFIG_REFRESHED));
    }

    /**
     * Returns the stored int, or the setting's default when the key has never been written; the
     * Integer default is unboxed for the call.
     */
    public static int getInt(ConfigValue<Integer> int_config)
    {
        return W2ComponentProvider.get().provideConfigManager().getEncryptedInt(getStorageKey(int_config), int_config.getDefaultValue());
    }

    public static long getLong(ConfigValue<Long> long_config)
    {
        return W2ComponentProvider.get().provideConfigManager().getEncryptedLong(getStorageKey(long_config), long_config.getDefaultValue());
    }

    /**
     * Same lookup for strings. The getters read only the encrypted entry, never the unencrypted
     * copy that saveValue may also write.
     */
    public static String getString(ConfigValue<String> string_config) {
        return W2ComponentProvider.get().provideConfigManager().getEncryptedString(getStorageKey(string_config), string_config.getDefaultValue());
    }

    /**
     * Privacy policy URL for the device language, or the generic one for other languages.
     */
    public static String getPrivacyPolicyURL()
    {
        // getLanguage returns only the lowercase language code. A device set to Portuguese
        // (Brazil) maps to "pt" and gets the Portuguese URL, while any unlisted language, such as
        // "en", falls through to the generic key.
        String locale = Locale.getDefault().getLanguage();
        switch (locale) {
            case "es":
                return getString(privacyPolicyURLEs);
            case "it":
                return getString(privacyPolicyURLIt);
            case "pt":
                return getString(privacyPolicyURLPt);
            case "fr":
                return getString(privacyPolicyURLFr);
            case "de":
                return getString(privacyPolicyURLDe);
            default:
                return getString(privacyPolicyURL);
        }
    }

    /**
     * Terms of service URL for the device language, or the generic one for other languages.
     */
    public static String getTermsOfServiceURL()
    {
        // Same language mapping as getPrivacyPolicyURL, applied to the terms of service keys.
        String locale = Locale.getDefault().getLanguage();
        switch (locale) {
            case "es":
                return getString(termsOfServiceURLEs);
            case "it":
                return getString(termsOfServiceURLIt);
            case "pt":
                return getString(termsOfServiceURLPt);
            case "fr":
                return getString(termsOfServiceURLFr);
            case "de":
                return getString(termsOfServiceURLDe);
            default:
                return getString(termsOfServiceURL);
        }
    }

    public static Integer getFetchPersonalChallengesFreshnessInterval()
    {
        // Reads the key declared as a staleness interval; the int is boxed to Integer, so the
        // result is never null.
        Integer freshness = getInt(challengeGetPersonalChallengesStalenessInterval);
        return freshness;
    }

    public static float getFloat(ConfigValue<Float> float_config)
    {
        return W2ComponentProvider.get().provideConfigManager().getEncryptedFloat(getStorageKey(float_config), float_config.getDefaultValue());
    }

    /**
     * Reads only the encrypted boolean; an unencrypted copy written by saveValue is not consulted.
     */
    public static boolean getBoolean(ConfigValue<Boolean> bool_config)
    {
        return W2ComponentProvider.get().provideConfigManager().getEncryptedBoolean(getStorageKey(bool_config), bool_config.getDefaultValue());
    }

    @SuppressWarnings("unused")
    public static JSONObject getJSONObject(ConfigValue<JSONObject> jsonObject_config)
    {
        try
        {
            // The lookup falls back to an empty string rather than the default, so an absent key
            // and a stored empty string both skip parsing and return the default.
            String json = W2ComponentProvider.get().provideConfigManager().getEncryptedString(getStorageKey(jsonObject_config), "");
            if (!TextUtils.isEmpty(json))
            {
                return new JSONObject(json);
            }
        }
        catch (JSONException je)
        {
            // A stored string that is not valid JSON is passed to the application's
            // caughtException handler, and the default is returned instead of throwing.
            WFApplication.getInstance().caughtException(je);
        }

        // use default if failed parsing or looking up
        return jsonObject_config.getDefaultValue();
    }

    @SuppressWarnings("unused")
    public static JSONArray getJSONArray(ConfigValue<JSONArray> jsonArray_config)
    {
        try
        {
            // Mirrors getJSONObject: an empty or absent string returns the default, and a parse
            // failure is reported and also returns the default.
            String json = W2ComponentProvider.get().provideConfigManager().getEncryptedString(getStorageKey(jsonArray_config), "");
            if (!TextUtils.isEmpty(json))
            {
                return new JSONArray(json);
            }
        }
        catch (JSONException je)
        {
            WFApplication.getInstance().caughtException(je);
        }

        // use default if failed parsing or looking up
        return jsonArray_config.getDefaultValue();
    }

    /**
     * The three tile feature versions default to 1, 2 and 3 and are returned as stored.
     */
    public static int getGameVersionTileSwapPlus()
    {
        return getInt(tileSwapPlusVersion);
    }

    public static int getGameVersionTileBoostStreaks()
    {
        return getInt(tileBoostStreaksVersion);
    }

    public static int getGameVersionTileBoostPowerup()
    {
        return getInt(tileBoostPowerupVersion);
    }

    public static int getNudgeMinimumTime()
    {
        return getInt(nudgeMinimumTime);
    }

    public static boolean getNudgeRemindersEnabled()
    {
        return getBoolean(nudgeEnableReminders);
    }

    public static int getConversationTTL()
    {
        return getInt(conversationTimeToLive);
    }

    public static int getConversationMessageTTL()
    {
        return getInt(conversationMessageTimeToLive);
    }

    public static boolean getConversationDisableAccessTypeEnabled()
    {
        return getBoolean(conversationDisableAccessType);
    }

    /**
     * Returns the unread-messages interval, not the new-messages interval.
     */
    public static int getConversationPollingInterval()
    {
        return getInt(conversationUnreadMessagesPollInterval);
    }

    public static int getMaxConversationsPerCall()
    {
        return getInt(conversationMaxConvs);
    }

    /**
     * Reads maxActiveGamesForCreate, whose default is 50.
     */
    public static int getMaxGameCreates()
    {
        return getInt(maxActiveGamesForCreate);
    }

    public static int getMaxConversationMessagesPerConversation()
    {
        return getInt(conversationMaxMsgsPerConv);
    }

    /**
     * A later call with the same field name replaces the earlier entry in the map.
     */
    public static void putConfigValue (ConfigValue<?> value)
    {
        configValues.put(value.getFieldName(), value);
    }

    /**
     * Returns the live map itself, so any entry put through it changes what saveConfig, setValue
     * and getValue recognize.
     */
    public static Map<String, ConfigValue<?>> getValues()
    {
        return configValues;
    }

    public static long getFacebookSdkInitTimeout()
    {
        return getLong(facebookSdkInitTimeout);
    }

    /**
     * Returns the fraction of the device's app memory size to use for image caching.
     */
    public static float getImageCacheMemorySize()
    {
        return getFloat(imageCacheMemorySize);
    }

    /**
     * Returns the maximum size of the image cache on a phone device.
     */
    public static int getImageCacheMaximumSizePhones()
    {
        return getInt(imageCacheMaximumSizePhones);
    }

    /**
     * Returns the maximum size of the image cache on a tablet device.
     */
    public static float getImageCacheMaximumSizeTablets()
    {
        return getInt(imageCacheMaximumSizeTablets);
    }

    /**
     * Returns the fraction of the device's app memory size to use for Fresco caching.
     */
    public static float getFrescoBitmapCacheMemorySize()
    {
        return getFloat(frescoBitmapCacheMemorySize);
    }

    /**
     * Returns the fraction of the device's app memory size to use for Fresco caching when on a lowend device.
     */
    public static float getFrescoBitmapCacheLowEndMemorySize()
    {
        return getFloat(frescoBitmapCacheLowEndMemorySize);
    }

    /**
     * Returns the fraction of the device's app memory size to use for Glide caching.
     */
    public static float getGlideBitmapCacheMemorySize()
    {
        return getFloat(glideBitmapCacheMemorySize);
    }

    /**
     * Returns the fraction of the device's app memory size to use for Glide caching when on a lowend device.
     */
    public static float getGlideBitmapCacheLowEndMemorySize()
    {
        return getFloat(glideBitmapCacheLowEndMemorySize);
    }

    /**
     * Each zTrack getter below reads one registered key and returns its default, such as 15 for
     * the queue length, until a server value is stored.
     */
    public static int getZTrackQueueLength()
    {
        return getInt(ztrackQueueLength);
    }

    public static int getZTrackCacheLength()
    {
        return getInt(ztrackCacheLength);
    }

    public static int getZTrackQueueLengthOffline()
    {
        return getInt(ztrackQueueLengthOffline);
    }

    public static int getZTrackCacheLengthOffline()
    {
        return getInt(ztrackCacheLengthOffline);
    }

    /**
     * Returns zTrack timestamp override flag.
     * @return zTrack timestamp override flag.
     */
    public static boolean getZTrackOverrideTimestamp()
    {
        return getBoolean(ztrackTimestampOverride);
    }

    public static int getZTrackSessionTimeoutSecs()
    {
        return getInt(ztrackSessionTimeoutSecs);
    }

    /**
     * Returns true when a fetch is forced or pending, and clears the pending flag.
     */
    public static boolean shouldFetchConfig(boolean fromSystem) {
        // fromSystem forces a true result and also clears any pending flag. Example: after
        // onAppForegrounded, shouldFetchConfig(false) returns true once, then false until
        // onAppForegrounded or onLogOut sets the flag again.
        if (fromSystem || fetchNeeded) {
            fetchNeeded = false;
            return true;
        }
        return false;
    }

    public static void onAppForegrounded()
    {
        // Marks a fetch as due; the next shouldFetchConfig call consumes the flag.
        fetchNeeded = true;
    }

    public static void onLogOut()
    {
        // Logging out also marks a fetch as due, so the next shouldFetchConfig call returns true.
        fetchNeeded = true;
    }

    /**
     * Rich notification base URL, always ending with a slash.
     */
    public static String getRichNotifBaseURL()
    {
        // Example: a stored "a/b" is returned as "a/b/", while a value that already ends in "/" is
        // returned unchanged.
        String url = getString(richNotifBaseURL);
        if(!url.endsWith("/")) {
           return url + "/";
        } else {
            return url;
        }
    }
}
