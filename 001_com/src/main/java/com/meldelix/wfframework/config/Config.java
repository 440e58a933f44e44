package com.meldelix.wfframework.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.sdk.zlmc.experiment.Experiment;
import com.meldelix.sdk.zlmc.experiment.ZLMCExperimentManager;
import com.meldelix.sdk.zlmc.experiment.ZLMCExperimentManager.GetExperimentsCallback;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Centrally handles all of the config values that were received from the
 * server. Also uses these values as the single source of truth for
 * getting config values throughout the app.
 *
 */
public class Config {
    private static final String logTag = Config.class.getSimpleName();

    // Only fetch the config once per session.
    private static boolean fetchPending = true;
    /**
     * Set while a logged-in experiments request is running. It is cleared only by the callback
     * from wrapCallback(..., false), so at most one such request runs at a time.
     */
    static AtomicBoolean experimentsRequestInFlight = new AtomicBoolean();
    /**
     * Set again on log-out and on foregrounding. Cleared only when a logged-in experiments request
     * completes, which stops repeat fetches within one session.
     */
    static boolean experimentsStale = true;

    /**
     * lastCheckedTime and lastCheckedVersion are not registered in the static block. The server
     * therefore cannot write them through saveConfig, and only saveConfig stores them.
     */
    private static final Config$ConfigValue<Long> lastCheckedTime = new Config$ConfigValue<Long>("LastCheckedTime", 0L);
    private static final Config$ConfigValue<Integer> lastCheckedVersion = new Config$ConfigValue<Integer>("LastCheckedVersion", 0);

    // Server stuff
    private static final Config$ConfigValue<String> serverAddress = new Config$ConfigValue<String>("ServerAddress", "");

    // Internal limits
    private static final Config$ConfigValue<Integer> maxActiveGamesForCreate = new Config$ConfigValue<Integer>("MaxActiveGamesForCreate", 50);
    private static final Config$ConfigValue<Integer> maxRandomGameSearches = new Config$ConfigValue<Integer>("MaxRandomGameSearches", 5);

    private static final Config$ConfigValue<String> withFriendsUrls = new Config$ConfigValue<String>("WithFriendsUrls", "");

    // Ztrack
    private static final Config$ConfigValue<Integer> ztrackQueueLength = new Config$ConfigValue<Integer>("ZtrackQueueLength", 15);
    private static final Config$ConfigValue<Integer> ztrackCacheLength = new Config$ConfigValue<Integer>("ZtrackCacheLength", 1000);
    private static final Config$ConfigValue<Integer> ztrackQueueLengthOffline = new Config$ConfigValue<Integer>("ZtrackQueueLengthOffline", 75);
    private static final Config$ConfigValue<Integer> ztrackCacheLengthOffline = new Config$ConfigValue<Integer>("ZtrackCacheLengthOffline", 2000);
    private static final Config$ConfigValue<Boolean> ztrackTimestampOverride = new Config$ConfigValue<Boolean>("ZTrackTimestampOverride", false);
    private static final Config$ConfigValue<Boolean> ztrackLogEvents = new Config$ConfigValue<Boolean>("ZtrackLogEvents", false);
    private static final Config$ConfigValue<Integer> ztrackSessionTimeoutSecs = new Config$ConfigValue<Integer>("ZtrackSessionTimeoutSecs", 30);

    // Features
    private static final Config$ConfigValue<String> defaultFeatures = new Config$ConfigValue<String>("DefaultFeatures", "");
    private static final Config$ConfigValue<String> addFeatures = new Config$ConfigValue<String>("AddFeatures", "");
    private static final Config$ConfigValue<String> removeFeatures = new Config$ConfigValue<String>("RemoveFeatures", "");

    // tracking stuff
    private static final Config$ConfigValue<String> startupPingUrls = new Config$ConfigValue<String>("StartupPingUrls", "");

    // Facebook stuff
    private static final Config$ConfigValue<String> facebookAppId = new Config$ConfigValue<String>("FacebookAppId", "");
    private static final Config$ConfigValue<Long> facebookSdkInitTimeout = new Config$ConfigValue<Long>("FacebookSdkInitTimeout", 1000L);

    private static final Config$ConfigValue<Boolean> requireInternet = new Config$ConfigValue<Boolean>("RequireInternet", true);
    private static final Config$ConfigValue<Integer> facebookFriendRefreshTime = new Config$ConfigValue<Integer>("FacebookFriendRefreshTime", 21600);
    private static final Config$ConfigValue<Integer> checkForFacebookReloginTime = new Config$ConfigValue<Integer>("CheckForFacebookReloginTime", 259200);

    // Now Playing Cell Cache
    private static final Config$ConfigValue<Integer> gameListCellCacheSize = new Config$ConfigValue<Integer>("GameListCellCacheSize", 7);

    // Image Loads
    private static final Config$ConfigValue<Integer> imageLoadMaxConcurrentGameList = new Config$ConfigValue<Integer>("ImageLoadMaxConcurrentGameList", 2);
    private static final Config$ConfigValue<Integer> imageLoadMaxConcurrentFacebookFriends = new Config$ConfigValue<Integer>("ImageLoadMaxConcurrentFacebookFriends", 7);


    // Patch server URL
    private static final Config$ConfigValue<String> patchServer = new Config$ConfigValue<String>("PatchServer", "http://patcher.example/patcher/xwf/android/patchable_2012_11_16-14_17");

    // Coin Store
    private static final Config$ConfigValue<Boolean> enableCoinStore = new Config$ConfigValue<Boolean>("EnableCoinStore", true);

    // Default time to live for games
    private static final Config$ConfigValue<Long> defaultTimeToLiveMillis = new Config$ConfigValue<Long>("PTTL", 7 * 24 * 3600 * 1000L);

    private static final Config$ConfigValue<Integer> nudgeMinimumTime = new Config$ConfigValue<Integer>("NudgeMinimumTime", 480);
    private static final Config$ConfigValue<Boolean> nudgeEnableReminders = new Config$ConfigValue<Boolean>("NudgeEnableReminders", true);

    // Game versions
    private static final Config$ConfigValue<Integer> tileSwapPlusVersion = new Config$ConfigValue<Integer>("TileSwapPlusVersion", 1);

    // Nudge string
    private static final Config$ConfigValue<String> nudgeString = new Config$ConfigValue<String>("NudgeString", "(Nudge!)");

    // First and second nudge time
    private static final Config$ConfigValue<Integer> firstNudgeTime = new Config$ConfigValue<Integer>("FirstNudgeTime", 24);
    private static final Config$ConfigValue<Integer> secondNudgeTime = new Config$ConfigValue<Integer>("SecondNudgeTime", 48);

    // Game List Feature Button and Drop Down Items
    public static final Config$ConfigValue<Boolean> gameListFeatureButtonVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonVisible", true);
    public static final Config$ConfigValue<Boolean> gameListFeatureButtonDropdownItemGameCreateVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemGameCreateVisible", true);
    public static final Config$ConfigValue<Boolean> gameListFeatureButtonDropdownItemLeaderboardVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemLeaderboardVisible", false);
    public static final Config$ConfigValue<Boolean> gameListFeatureButtonDropdownItemAchievementsVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemAchievementsVisible", false);
    public static final Config$ConfigValue<Boolean> gameListFeatureButtonDropdownItemProfileVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemProfileVisible", false);
    public static final Config$ConfigValue<Boolean> gameListFeatureButtonDropdownItemStoreVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemStoreVisible", true);
    public static final Config$ConfigValue<Boolean> gameListFeatureButtonDropdownItemUserAccountSettingsVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemUserAccountSettingsVisible", true);
    public static final Config$ConfigValue<Boolean> gameListFeatureButtonDropdownItemOptionsVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemOptionsVisible", true);
    public static final Config$ConfigValue<Boolean> gameListFeatureButtonDropdownItemHelpVisible = new Config$ConfigValue<Boolean>("GameListFeatureButtonDropdownItemHelpVisible", true);

    // Localization specific
    private static final Config$ConfigValue<String> localizationOverrides = new Config$ConfigValue<String>("LocalizationOverrides", "");

    /**
     * Registry keyed by the server-side field name. saveConfig stores only keys found here, and
     * getValue looks keys up here.
     */
    private static final Map<String, Config$ConfigValue<?>> configValuesByName = new HashMap<String, Config$ConfigValue<?>>();
    /**
     * Registered from server experiment results in applyExperiments. The keys are also the
     * experiment names requested on the next fetch.
     */
    public static final Map<String, Config$Experiment> experimentsByName = new HashMap<String, Config$Experiment>();

    private static final Config$ConfigValue<Boolean> conversationKillSwitch = new Config$ConfigValue<Boolean>("ConversationKillSwitch", false);
    /**
     * 60 days is 5,184,000 seconds, which fits in an int.
     */
    private static final Config$ConfigValue<Integer> conversationTimeToLive = new Config$ConfigValue<Integer>("ConversationTimeToLive", (int) TimeUnit.SECONDS.convert(60, TimeUnit.DAYS));
    private static final Config$ConfigValue<Integer> conversationMessageTimeToLive = new Config$ConfigValue<Integer>("ConversationMessageTimeToLive", (int) TimeUnit.SECONDS.convert(60, TimeUnit.DAYS));
    /**
     * The two poll intervals are in milliseconds, going by the trailing comments: 60000 is one
     * minute and 15000 is 15 seconds.
     */
    private static final Config$ConfigValue<Integer> conversationUnreadMessagesPollInterval = new Config$ConfigValue<Integer>("ConversationUnreadMessagesPollInterval", 60000); // 1 min
    private static final Config$ConfigValue<Integer> conversationNewMessagesPollInterval = new Config$ConfigValue<Integer>("ConversationNewMessagesPollInterval", 15000); // 15 secs
    private static final Config$ConfigValue<Integer> conversationOldMessagesHydrationPageSize = new Config$ConfigValue<Integer>("ConversationOldMessagesHydrationPageSize", 50);
    private static final Config$ConfigValue<Integer> conversationMaxConvs = new Config$ConfigValue<Integer>("ConversationMaxConvs", 100);
    private static final Config$ConfigValue<Integer> conversationMaxMsgsPerConv = new Config$ConfigValue<Integer>("ConversationMaxMsgsPerConv", 50);
    private static final Config$ConfigValue<Boolean> conversationDisableAccessType = new Config$ConfigValue<Boolean>("ConversationDisableAccessType", false);

    // Branded Solo Play Intro Screen
    private static final Config$ConfigValue<String> brandedSoloPlayImageAssetHostPath = new Config$ConfigValue<String>("BrandedSoloPlayImageAssetHostPath", "");
    private static final Config$ConfigValue<String> brandedSoloPlayIntroCopy = new Config$ConfigValue<String>("BrandedSoloPlayIntroCopy", "");
    private static final Config$ConfigValue<String> brandedSoloPlayIntroTimingCopy = new Config$ConfigValue<String>("BrandedSoloPlayIntroTimingCopy", "");

    /**
     * In-memory only and lost on restart. Only getInt consults this map, and it applies to any int
     * key with a matching name, not just experiments.
     */
    private static final HashMap<String, Integer> variantOverrides = new HashMap<String, Integer>();

    private static final Config$ConfigValue<String> nukeToken = new Config$ConfigValue<String>("NukeToken", "");
    private static final Config$ConfigValue<String> minNukeVersion = new Config$ConfigValue<String>("MinNukeVersion", "3.2");

    private static final Config$ConfigValue<Float> imageCacheMemorySize = new Config$ConfigValue<Float>("ImageCacheMemorySize", 0.14f);
    private static final Config$ConfigValue<Integer> imageCacheMaximumSizePhones = new Config$ConfigValue<Integer>("ImageCacheMaximumSizePhones", 20);
    private static final Config$ConfigValue<Integer> imageCacheMaximumSizeTablets = new Config$ConfigValue<Integer>("ImageCacheMaximumSizeTablets", 5);

    static {

        //
        // ALL FIELDS ADDED ABOVE TO THIS CONFIG FILE MUST BE ADDED HERE
        //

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
        putConfigValue(defaultTimeToLiveMillis);
        putConfigValue(nudgeMinimumTime);
        putConfigValue(nudgeEnableReminders);
        putConfigValue(tileSwapPlusVersion);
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
        putConfigValue(conversationKillSwitch);
        putConfigValue(conversationTimeToLive);
        putConfigValue(conversationMessageTimeToLive);
        putConfigValue(conversationUnreadMessagesPollInterval);
        putConfigValue(conversationOldMessagesHydrationPageSize);
        putConfigValue(conversationNewMessagesPollInterval);
        putConfigValue(conversationMaxConvs);
        putConfigValue(conversationMaxMsgsPerConv);
        putConfigValue(conversationDisableAccessType);
        putConfigValue(minNukeVersion);
        putConfigValue(nukeToken);
        putConfigValue(imageCacheMemorySize);
        putConfigValue(imageCacheMaximumSizePhones);
        putConfigValue(imageCacheMaximumSizeTablets);
        putConfigValue(facebookSdkInitTimeout);
    }

    /**
     * The order follows HashMap iteration and is not stable across changes to the map.
     */
    public static String[] getOverridableExperiments()
    {
        String[] experiments = new String[experimentsByName.size()];
        int index = 0;
        for (String experiment : experimentsByName.keySet())
        {
            experiments[index] = experiment;
            index++;
        }
        return experiments;
    }

    /**
     * The override beats both the stored and the default value in getInt. The event tells
     * listeners to re-read their variants.
     */
    public static void overrideExperiment(String experimentName, int variant)
    {
        variantOverrides.put(experimentName, variant);
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EXPERIMENTS_REFRESHED));
    }

    /**
     * Registering a second value with the same field name replaces the first.
     */
    protected static void putConfigValue(Config$ConfigValue<?> value) {
        configValuesByName.put(value.getFieldName(), value);
    }

    protected static void putExperiment(Config$Experiment value) {
        experimentsByName.put(value.getFieldName(), value);
    }

    /**
     * @return true only on the first call after startup, log-out or foregrounding of the app.
     */
    public static boolean shouldFetchConfig() {
        // If the config is already pending then we set it to be false so we don't get additional sfc calls
        boolean shouldFetchConfig = false;
        // Test-and-clear: only the first call after a reset returns true, and later calls return
        // false until onLogOut or onAppForegrounded sets the flag again.
        if (fetchPending) {
            fetchPending = false;
            shouldFetchConfig = true;
        }
        return shouldFetchConfig;
    }

    /**
     * When a user logs out we want to fetch the config, and experiments as well
     */
    public static void onLogOut() {
        // Both flags are reset, so the config and the logged-in experiments are fetched again.
        experimentsStale = true;
        fetchPending = true;
    }

    /**
     * When the app is foreground we want to fetch the config, and experiments as well
     */
    public static void onAppForegrounded() {
        // Same reset as on log-out.
        experimentsStale = true;
        fetchPending = true;
    }

    public static int getMaxGameCreates() {
        return getInt(maxActiveGamesForCreate);
    }

    public static int getZTrackQueueLength() {
        return getInt(ztrackQueueLength);
    }

    public static int getZTrackCacheLength() {
        return getInt(ztrackCacheLength);
    }

    public static boolean getZTrackOverrideTimestamp() {
        return getBoolean(ztrackTimestampOverride);
    }

    public static int getZTrackQueueLengthOffline() {
        return getInt(ztrackQueueLengthOffline);
    }

    public static int getZTrackCacheLengthOffline() {
        return getInt(ztrackCacheLengthOffline);
    }

    public static int getZTrackSessionTimeoutSecs() {
        return getInt(ztrackSessionTimeoutSecs);
    }

    public static int getNudgeMinimumTime() {
        return getInt(nudgeMinimumTime);
    }

    public static boolean getNudgeRemindersEnabled() {
        return getBoolean(nudgeEnableReminders);
    }

    public static int getGameVersionTileSwapPlus() {
        return getInt(tileSwapPlusVersion);
    }

    public static boolean getConversationKillSwitchEnabled() {
        return getBoolean(conversationKillSwitch);
    }

    public static int getConversationTTL() {
        return getInt(conversationTimeToLive);
    }

    public static int getConversationMessageTTL() {
        return getInt(conversationMessageTimeToLive);
    }

    public static int getConversationHydrationPageSize() {
        return getInt(conversationOldMessagesHydrationPageSize);
    }

    public static int getMaxConversationsPerCall() {
        return getInt(conversationMaxConvs);
    }

    public static int getConversationPollingInterval() {
        return getInt(conversationUnreadMessagesPollInterval);
    }

    public static int getConversationMessagePollingInterval() {
        return getInt(conversationNewMessagesPollInterval);
    }

    public static int getMaxConversationMessagesPerConversation() {
        return getInt(conversationMaxMsgsPerConv);
    }

    public static boolean getConversationDisableAccessTypeEnabled() {
        return getBoolean(conversationDisableAccessType);
    }

    public static float getImageCacheMemorySize() { return getFloat(imageCacheMemorySize); }
    public static int getImageCacheMaximumSizePhones() { return getInt(imageCacheMaximumSizePhones); }
    public static float getImageCacheMaximumSizeTablets() { return getInt(imageCacheMaximumSizeTablets); }

    public static long getFFacebookSdkInitTimeout() {
        return getLong(facebookSdkInitTimeout);
    }

    /**
     * A variant override, if one exists for this name, wins over the stored value.
     */
    protected static int getInt(Config$ConfigValue<Integer> key) {

        if(variantOverrides.containsKey(key.getFieldName()))
        {
            return variantOverrides.get(key.getFieldName());
        }
        // The storage key is "config" followed by the field name, for example
        // "configMaxRandomGameSearches". The default is returned when nothing has been stored.
        return WFComponentProvider.get().provideConfigManager().getEncryptedInt(storageKey(key), key.getDefaultValue());
    }

    public static String getNukeToken() {
        return getString(nukeToken);
    }

    public static String getMinNukeVersion() {
        return getString(minNukeVersion);
    }

    protected static float getFloat(Config$ConfigValue<Float> key) {
        return WFComponentProvider.get().provideConfigManager().getEncryptedFloat(storageKey(key), key.getDefaultValue());
    }

    protected static long getLong(Config$ConfigValue<Long> key) {
        return WFComponentProvider.get().provideConfigManager().getEncryptedLong(storageKey(key), key.getDefaultValue());
    }

    protected static String getString(Config$ConfigValue<String> key) {
        return WFComponentProvider.get().provideConfigManager().getEncryptedString(storageKey(key), key.getDefaultValue());
    }

    /**
     * An empty stored string or a parse failure returns the default. Parse errors are reported but
     * never thrown.
     */
    protected static JSONArray getJSONArray(Config$ConfigValue<JSONArray> key) {
        try {
            String encryptedString = WFComponentProvider.get().provideConfigManager().getEncryptedString(storageKey(key), "");
            if (!(TextUtils.isEmpty(encryptedString))) {
                return new JSONArray(encryptedString);
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }
        return key.getDefaultValue();
    }

    /**
     * Same fallback rules as getJSONArray.
     */
    protected static JSONObject getJSONObject(Config$ConfigValue<JSONObject> key) {
        try {
            String encryptedString = WFComponentProvider.get().provideConfigManager().getEncryptedString(storageKey(key), "");
            if (!(TextUtils.isEmpty(encryptedString))) {
                return new JSONObject(encryptedString);
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }
        return key.getDefaultValue();
    }

    protected static boolean getBoolean(Config$ConfigValue<Boolean> key) {
        return WFComponentProvider.get().provideConfigManager().getEncryptedBoolean(storageKey(key), key.getDefaultValue());
    }

    private static void saveInt(Config$ConfigValue<?> key, int value) {
        WFComponentProvider.get().provideConfigManager().setEncryptedInt(storageKey(key), value);
    }

    private static void saveLong(Config$ConfigValue<?> key, long value) {
        WFComponentProvider.get().provideConfigManager().setEncryptedLong(storageKey(key), value);
    }

    public static void saveValue(Config$ConfigValue<?> key, boolean value) {
        WFComponentProvider.get().provideConfigManager().setEncryptedBoolean(storageKey(key), value);
    }

    /**
     * Every get and save goes through this prefix. Changing it orphans all values already stored.
     */
    private static String storageKey(Config$ConfigValue<?> key) {
        return "config" + key.getFieldName();
    }

    /**
     * Each entry is handled on its own, so one bad entry never stops the others. The expected type
     * comes from the default value's class. A value of that type is stored as is. A String is
     * parsed to that type. Anything else is logged and skipped, and the previously stored value
     * stays.
     */
    public static void saveConfig(Map<String, Object> source) {
        for (Map.Entry<String, Object> filePairs : source.entrySet()) {
            // update value
            String key = filePairs.getKey();
            Object value = filePairs.getValue();

            new StringBuilder().append("key = ").append(key);
            new StringBuilder().append("value = ").append(value);

            if (configValuesByName.containsKey(key)) {
                Class<?> expectedType = configValuesByName.get(key).getDefaultValue().getClass();
                if (expectedType.isInstance(value)) {
                    saveValueForKey(key, value);
                } else if (value instanceof String) {
                    // some values are erroneously serialized as strings, get their
                    // string value and parse it to the expected type.
                    String originalValue = (String) value;
                    try {
                        Object parsedValue = null;

                        // Boolean.parseBoolean never throws. Any string other than "true"
                        // (ignoring case) stores false.
                        if (expectedType.equals(Boolean.class)) {
                            parsedValue = Boolean.parseBoolean(originalValue);
                        } else if (expectedType.equals(Float.class)) {
                            parsedValue = Float.parseFloat(originalValue);
                        } else if (expectedType.equals(Integer.class)) {
                            // For example, "50" for MaxActiveGamesForCreate stores 50. "abc"
                            // throws a NumberFormatException, which is logged, and the old value
                            // is kept.
                            parsedValue = Integer.parseInt(originalValue);
                        } else if (expectedType.equals(Long.class)) {
                            parsedValue = Long.parseLong(originalValue);
                        } else if (expectedType.equals(JSONObject.class)) {
                            parsedValue = new JSONObject(originalValue);
                        } else {
                            // Reached when the expected type is String or JSONArray and the value
                            // was a String that was not an instance of it. In practice this means
                            // JSONArray, since a String always matches String.
                            Log.w(logTag, "Received a value in the config from the server that has an unhandled type. Key = " + key + ", value = " + value + ", expected = " + expectedType.getName());
                        }

                        if (parsedValue != null) {
                            saveValueForKey(key, parsedValue);
                        }
                    } catch (NumberFormatException e) {
                        Log.w(logTag, "NumberFormatException trying to parse originalValue " + e.toString());
                    } catch (JSONException e) {
                        Log.w(logTag, "JSONObject parse failed or didnt yield a JSONObject. " + e.toString());
                    }
                } else {
                    Log.w(logTag, "Received a value in the config from the server that has an unexpected type. Key = " + key + ", value = " + value + ", expected = " + expectedType.getName());
                }
            } else {
                Log.w(logTag, "Received a key in the config from the server that we don't recognize. Key = " + key + ", value = " + value);
            }
        }

        // save time we checked
        saveLong(lastCheckedTime, Calendar.getInstance().getTimeInMillis());
        // save version
        saveInt(lastCheckedVersion, WFComponentProvider.get().provideConfigManager().getSoftwareCode());

        // Send broadcast that we got new config
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.CONFIG_REFRESHED));
    }

    /**
     * This is the registry map itself. Changes made through it affect saveConfig and getValue.
     */
    public static Map<String, Config$ConfigValue<?>> getValues() {
        return configValuesByName;
    }

    private static void saveValueForKey(String key, Object value) {
        Config$ConfigValue<?> configValue = configValuesByName.get(key);
        saveObject(configValue, value);
    }

    /**
     * The casts assume the value already matches the default's type. A mismatch throws
     * ClassCastException, and a default type not handled here throws IllegalArgumentException.
     */
    private static void saveObject(Config$ConfigValue<?> configValue, Object value) {
        Class<?> expectedType = configValue.getDefaultValue().getClass();
        if (expectedType.equals(Boolean.class)) {
            saveValue(configValue, (Boolean) value);
        } else if (expectedType.equals(Float.class)) {
            float floatValue = (Float) value;
            WFComponentProvider.get().provideConfigManager().setEncryptedFloat(storageKey(configValue), floatValue);
        } else if (expectedType.equals(Integer.class)) {
            saveInt(configValue, (Integer) value);
        } else if (expectedType.equals(Long.class)) {
            saveLong(configValue, (Long) value);
        } else if (expectedType.equals(String.class)) {
            String stringValue = (String) value;
            WFComponentProvider.get().provideConfigManager().setEncryptedString(storageKey(configValue), stringValue);
        } else  if(expectedType.equals(JSONObject.class)) {
            JSONObject jsonObjectValue = (JSONObject) value;
            WFComponentProvider.get().provideConfigManager().setEncryptedString(storageKey(configValue), jsonObjectValue.toString());
        } else  if(expectedType.equals(JSONArray.class)) {
            JSONArray jsonArrayValue = (JSONArray) value;
            WFComponentProvider.get().provideConfigManager().setEncryptedString(storageKey(configValue), jsonArrayValue.toString());
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Unknown keys throw a NullPointerException because there is no null check. Integer keys still
     * honour variant overrides through getInt.
     */
    public static Object getValue(String configKey) {
        Object returnValue;

        Config$ConfigValue<?> configValue = configValuesByName.get(configKey);
        Class<?> expectedType = configValue.getDefaultValue().getClass();

        if (expectedType.equals(Boolean.class)) {
            returnValue = getBoolean((Config$ConfigValue<Boolean>) configValue);
        } else if (expectedType.equals(Float.class)) {
            returnValue = getFloat((Config$ConfigValue<Float>) configValue);
        } else if (expectedType.equals(Integer.class)) {
            returnValue = getInt((Config$ConfigValue<Integer>) configValue);
        } else if (expectedType.equals(Long.class)) {
            returnValue = getLong((Config$ConfigValue<Long>) configValue);
        } else if (expectedType.equals(String.class)) {
            returnValue = getString((Config$ConfigValue<String>) configValue);
        } else if (expectedType.equals(JSONObject.class)) {
            returnValue = getJSONObject((Config$ConfigValue<JSONObject>) configValue);
        } else if (expectedType.equals(JSONArray.class)) {
            returnValue = getJSONArray((Config$ConfigValue<JSONArray>) configValue);
        } else {
            throw new IllegalArgumentException();
        }

        return returnValue;
    }

    /**
     * Returns 0 for an experiment never seen. Otherwise the order is override, then stored
     * variant, then the variant last registered as default.
     */
    public static int getVariantForExperiment(String experimentName)
    {
        if(experimentsByName.containsKey(experimentName)) {
            return getInt(experimentsByName.get(experimentName));
        }
        return 0;
    }

    /**
     * The variant is stored only for names already registered. Every name is then re-registered
     * with the received variant as its default, so a name seen for the first time is held only in
     * memory until the next fetch stores it.
     */
    private static void applyExperiments(Map<String, Integer> experimentList) {
        for (Map.Entry<String, Integer> experimentEntry : experimentList.entrySet()) {
            // update value

            String experimentName = experimentEntry.getKey();
            Integer variant = experimentEntry.getValue();

            if (experimentsByName.containsKey(experimentName)) {
                saveObject(experimentsByName.get(experimentName), variant);
            }
            putExperiment(new Config$Experiment(experimentName, variant));
        }
    }

    /**
     * The delegate always runs first. The shared flags are reset only when clearsRequestFlag is
     * false, which is the logged-in path. The anonymous path passes true and leaves them alone.
     */
    private static ZLMCExperimentManager.GetExperimentsCallback wrapCallback(final ZLMCExperimentManager.GetExperimentsCallback delegate, final boolean clearsRequestFlag) {
        return new ZLMCExperimentManager.GetExperimentsCallback() {
            @Override
            public final void onError(int errorCode, String errorMessage) {
                if (delegate != null) {
                    delegate.onError(errorCode, errorMessage);
                }

                if (!clearsRequestFlag) {
                    // Clearing the in-flight flag on error allows a retry. experimentsStale stays
                    // true, so the next call tries again.
                    experimentsRequestInFlight.set(false);
                }
            }

            @Override
            public final void onCancelled() {
                if (delegate != null) {
                    delegate.onCancelled();
                }

                if (!clearsRequestFlag) {
                    experimentsRequestInFlight.set(false);
                }
            }

            @Override
            public final void onComplete(List<Experiment> experimentList) {
                if (delegate != null) {
                    delegate.onComplete(experimentList);
                }

                // A null or empty list applies nothing, but the event is still dispatched and the
                // experiments count as fresh.
                if (!ListUtils.isEmpty(experimentList)) {
                    Map<String, Integer> experimentMap = new HashMap<String, Integer>();
                    for (Experiment experiment : experimentList) {
                        experimentMap.put(experiment.getExperimentName(), experiment.getExperimentVariant());
                    }
                    applyExperiments(experimentMap);
                }
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.EXPERIMENTS_REFRESHED));

                if (!clearsRequestFlag) {
                    experimentsStale = false;
                    experimentsRequestInFlight.set(false);
                }
            }

            // Only forwards the call and leaves the flags unchanged.
            @Override
            public final void onPostExecute(List<Experiment> experiments) {
                if (delegate != null) {
                    delegate.onPostExecute(experiments);
                }
            }
        };
    }

    /**
     * Fetch and cache DAPI experiments for the logged-in user.
     */
    public static void updateExperimentsDAPI(Context context) {
        try {
            // The user is looked up before the gate. A UserNotFoundException is reported and no
            // request is made, so the in-flight flag stays clear.
            long userId = WFApplication.getInstance().getUserCenter().getUserId();

            // Only one request at a time, and only when the experiments are stale.
            if (experimentsStale && experimentsRequestInFlight.compareAndSet(false, true))
            {
                // Only names already registered are requested. If no experiment is registered yet,
                // the list is empty.
                List<String> experimentNameList = new ArrayList<String>();
                for (Map.Entry<String, Config$Experiment> experimentEntry : experimentsByName.entrySet()) {
                    experimentNameList.add(experimentEntry.getKey());
                }

                // call to the experiment manager; the callback saves the received experiments
                ZLMCExperimentManager.getExperiments(context, SocialUtil.SNID.GamesWithFriends, experimentNameList, userId, true, wrapCallback(null, false));
            }
        } catch (UserNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
        }
    }

    /**
     * Update all experiments without a logged-in user.
     */
    public static void updateExperimentsDAPIAnonymous(Context context, String accessToken, long accessTokenExpirationTimeInMs, ZLMCExperimentManager.GetExperimentsCallback callback) {
        // There is no stale or in-flight gate here. Every call sends a request and leaves the
        // logged-in flags untouched.
        List<String> experimentNameList = new ArrayList<String>();
        for (Map.Entry<String, Config$Experiment> experimentEntry : experimentsByName.entrySet()) {
            experimentNameList.add(experimentEntry.getKey());
        }

        // call to the experiment manager; the callback saves the received experiments
        ZLMCExperimentManager.getExperimentsAnonymous(context, experimentNameList, wrapCallback(callback, true), accessToken, accessTokenExpirationTimeInMs);
    }
}
