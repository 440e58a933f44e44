package com.meldelix.words2.config.domain;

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

@SuppressWarnings({"unused", "WeakerAccess", "StringConcatenationArgumentToLogCall"})
public class Config {

    private static final String LOG_TAG = "Config";

    private static boolean fetchPending = true;

    // Returns true only on the first call after startup, logout or foregrounding, then clears the
    // flag so later calls return false until one of those events happens again. The flag is a
    // plain static field with no synchronization.
    public static boolean shouldFetchConfig() {
        if (fetchPending) {
            fetchPending = false;
            return true;
        }
        return false;
    }

    // fromSystem forces a fetch and still clears the pending flag.
    public static boolean shouldFetchConfig(boolean fromSystem) {
        if (fromSystem || fetchPending) {
            fetchPending = false;
            return true;
        }
        return false;
    }

    public static void onLogOut() {
        fetchPending = true;
    }

    public static void onAppForegrounded() {
        fetchPending = true;
    }

    @SuppressWarnings({"ConstantConditions", "InstantiationOfUtilityClass"})
    public static class ConfigValue<T> {
        public ConfigValue(String fieldName, T defaultValue) {
            this.fieldName = fieldName;
            this.defaultValue = defaultValue;
        }

        final String fieldName;
        final T defaultValue;

        public String getFieldName() {
            return fieldName;
        }

        public T getDefaultValue() {
            return defaultValue;
        }
    }

    // These two are stamps written by saveConfig and are not in configValuesByName, so a server
    // entry under either name is logged as unrecognized.
    private static final ConfigValue<Long> lastCheckedTime = new ConfigValue<>("LastCheckedTime", 0L);
    private static final ConfigValue<Integer> lastCheckedVersion = new ConfigValue<>("LastCheckedVersion", 0);

    private static final ConfigValue<String> serverAddress = new ConfigValue<>("ServerAddress", "");
    private static final ConfigValue<Integer> maxActiveGamesForCreate = new ConfigValue<>("MaxActiveGamesForCreate", 50);
    private static final ConfigValue<Integer> maxRandomGameSearches = new ConfigValue<>("MaxRandomGameSearches", 5);
    private static final ConfigValue<String> withFriendsUrls = new ConfigValue<>("WithFriendsUrls", "");
    private static final ConfigValue<Integer> ztrackQueueLength = new ConfigValue<>("ZtrackQueueLength", 15);
    private static final ConfigValue<Integer> ztrackCacheLength = new ConfigValue<>("ZtrackCacheLength", 1000);
    private static final ConfigValue<Integer> ztrackQueueLengthOffline = new ConfigValue<>("ZtrackQueueLengthOffline", 75);
    private static final ConfigValue<Integer> ztrackCacheLengthOffline = new ConfigValue<>("ZtrackCacheLengthOffline", 2000);
    private static final ConfigValue<Boolean> ztrackTimestampOverride = new ConfigValue<>("ZTrackTimestampOverride", Boolean.FALSE);
    private static final ConfigValue<Boolean> ztrackLogEvents = new ConfigValue<>("ZtrackLogEvents", Boolean.FALSE);
    private static final ConfigValue<Integer> ztrackSessionTimeoutSecs = new ConfigValue<>("ZtrackSessionTimeoutSecs", 30);
    private static final ConfigValue<String> defaultFeatures = new ConfigValue<>("DefaultFeatures", "");
    private static final ConfigValue<String> addFeatures = new ConfigValue<>("AddFeatures", "");
    private static final ConfigValue<String> removeFeatures = new ConfigValue<>("RemoveFeatures", "");
    private static final ConfigValue<String> startupPingUrls = new ConfigValue<>("StartupPingUrls", "");
    private static final ConfigValue<String> facebookAppId = new ConfigValue<>("FacebookAppId", "");
    private static final ConfigValue<Boolean> requireInternet = new ConfigValue<>("RequireInternet", Boolean.TRUE);
    private static final ConfigValue<String> localizationOverrides = new ConfigValue<>("LocalizationOverrides", "");
    // Stored in seconds: 6 hours is 21600 and 3 days is 259200.
    private static final ConfigValue<Integer> facebookFriendRefreshTime = new ConfigValue<>("FacebookFriendRefreshTime", ((int) TimeUnit.HOURS.toSeconds(6)));
    private static final ConfigValue<Integer> checkForFacebookReloginTime = new ConfigValue<>("CheckForFacebookReloginTime", ((int) TimeUnit.DAYS.toSeconds(3)));
    private static final ConfigValue<Integer> gameListCellCacheSize = new ConfigValue<>("GameListCellCacheSize", 7);
    private static final ConfigValue<Integer> imageLoadMaxConcurrentGameList = new ConfigValue<>("ImageLoadMaxConcurrentGameList", 2);
    private static final ConfigValue<Integer> imageLoadMaxConcurrentFacebookFriends = new ConfigValue<>("ImageLoadMaxConcurrentFacebookFriends", 7);
    private static final ConfigValue<String> patchServer = new ConfigValue<>("PatchServer", "http://patches.publisher.example/patcher/xwf/android/patchable_2012_11_16-14_17");
    private static final ConfigValue<Boolean> enableCoinStore = new ConfigValue<>("EnableCoinStore", Boolean.TRUE);
    // 604800000 ms equals 7 days.
    private static final ConfigValue<Long> ptTimeToLive = new ConfigValue<>("PTTL", 604800000L);
    private static final ConfigValue<Integer> nudgeMinimumTime = new ConfigValue<>("NudgeMinimumTime", 480);
    private static final ConfigValue<Boolean> nudgeEnableReminders = new ConfigValue<>("NudgeEnableReminders", Boolean.TRUE);
    private static final ConfigValue<Integer> tileSwapPlusVersion = new ConfigValue<>("TileSwapPlusVersion", 1);
    private static final ConfigValue<String> nudgeString = new ConfigValue<>("NudgeString", "(Nudge!)");
    private static final ConfigValue<Integer> firstNudgeTime = new ConfigValue<>("FirstNudgeTime", 24);
    private static final ConfigValue<Integer> secondNudgeTime = new ConfigValue<>("SecondNudgeTime", 48);

    public static final ConfigValue<Boolean> gameListFeatureButtonVisible = new ConfigValue<>("GameListFeatureButtonVisible", Boolean.TRUE);
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemGameCreateVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemGameCreateVisible", Boolean.TRUE);
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemLeaderboardVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemLeaderboardVisible", Boolean.FALSE);
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemAchievementsVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemAchievementsVisible", Boolean.FALSE);
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemProfileVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemProfileVisible", Boolean.FALSE);
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemStoreVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemStoreVisible", Boolean.TRUE);
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemUserAccountSettingsVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemUserAccountSettingsVisible", Boolean.TRUE);
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemOptionsVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemOptionsVisible", Boolean.TRUE);
    public static final ConfigValue<Boolean> gameListFeatureButtonDropdownItemHelpVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemHelpVisible", Boolean.TRUE);

    // Filled by the static block below. Only the entries registered there are accepted from the
    // server or resolvable through getValue. The map is handed out as is by getValues, so callers
    // can change it.
    private static final Map<String, ConfigValue<?>> configValuesByName = new HashMap<>();

    // Config values for Conversations
    private static final ConfigValue<Boolean> conversationKillSwitch = new ConfigValue<>("ConversationKillSwitch", Boolean.FALSE);
    // 60 days is 5184000 seconds, which fits comfortably in an int.
    private static final ConfigValue<Integer> conversationTimeToLive = new ConfigValue<>("ConversationTimeToLive", (int) TimeUnit.SECONDS.convert(60, TimeUnit.DAYS));
    private static final ConfigValue<Integer> conversationMessageTimeToLive = new ConfigValue<>("ConversationMessageTimeToLive", (int) TimeUnit.SECONDS.convert(60, TimeUnit.DAYS));

    // These poll intervals appear to be in milliseconds: 60000 is one minute and 15000 is 15
    // seconds.
    private static final ConfigValue<Integer> conversationUnreadMessagesPollInterval = new ConfigValue<>("ConversationUnreadMessagesPollInterval", 60000);
    private static final ConfigValue<Integer> conversationNewMessagesPollInterval = new ConfigValue<>("ConversationNewMessagesPollInterval", 15000);
    private static final ConfigValue<Integer> conversationOldMessagesHydrationPageSize = new ConfigValue<>("ConversationOldMessagesHydrationPageSize", 50);

    private static final ConfigValue<Integer> conversationMaxConvs = new ConfigValue<>("ConversationMaxConvs", 100);
    private static final ConfigValue<Integer> conversationMaxMsgsPerConv = new ConfigValue<>("ConversationMaxMsgsPerConv", 50);
    private static final ConfigValue<Boolean> conversationDisableAccessType = new ConfigValue<>("ConversationDisableAccessType", Boolean.FALSE);

    private static final ConfigValue<String> brandedSoloPlayImageAssetHostPath = new ConfigValue<>("BrandedSoloPlayImageAssetHostPath", "");
    private static final ConfigValue<String> brandedSoloPlayIntroCopy = new ConfigValue<>("BrandedSoloPlayIntroCopy", "");
    private static final ConfigValue<String> brandedSoloPlayIntroTimingCopy = new ConfigValue<>("BrandedSoloPlayIntroTimingCopy", "");

    // Images
    private static final ConfigValue<Float> imageCacheMemorySize = new ConfigValue<>("ImageCacheMemorySize", 0.1f);

    private static final ConfigValue<Integer> imageCacheMaximumSizePhones = new ConfigValue<>("ImageCacheMaximumSizePhones", 20);
    private static final ConfigValue<Integer> imageCacheMaximumSizeTablets = new ConfigValue<>("ImageCacheMaximumSizeTablets", 5);

    private static final ConfigValue<Float> frescoBitmapCacheMemorySize = new ConfigValue<>("FrescoBitmapCacheMemorySize", 0.1f);
    private static final ConfigValue<Float> frescoBitmapCacheLowEndMemorySize = new ConfigValue<>("FrescoBitmapCacheLowEndMemorySize", 0.08f);

    private static final ConfigValue<Float> glideBitmapCacheMemorySize = new ConfigValue<>("GlideBitmapCacheMemorySize", 0.1f);
    private static final ConfigValue<Float> glideBitmapCacheLowEndMemorySize = new ConfigValue<>("GlideBitmapCacheLowEndMemorySize", 0.08f);


    //Facebook
    private static final ConfigValue<Long> facebookSdkInitTimeout = new ConfigValue<>("FacebookSdkInitTimeout", 1000L);

    private static final ConfigValue<String> termsOfServiceUrl = new ConfigValue<>("TermsOfServiceURL", "https://m.publisher.example/legal/terms-of-service");
    private static final ConfigValue<String> termsOfServiceUrlEs = new ConfigValue<>("TermsOfServiceURL_es", "https://m.publisher.example/es/legal/terms-of-service");
    private static final ConfigValue<String> termsOfServiceUrlIt = new ConfigValue<>("TermsOfServiceURL_it", "https://m.publisher.example/it/legal/terms-of-service");
    private static final ConfigValue<String> termsOfServiceUrlPt = new ConfigValue<>("TermsOfServiceURL_pt", "https://m.publisher.example/pt/legal/terms-of-service");
    private static final ConfigValue<String> termsOfServiceUrlFr = new ConfigValue<>("TermsOfServiceURL_fr", "https://m.publisher.example/fr/legal/terms-of-service");
    private static final ConfigValue<String> termsOfServiceUrlDe = new ConfigValue<>("TermsOfServiceURL_de", "https://m.publisher.example/de/legal/terms-of-service");

    private static final ConfigValue<String> privacyPolicyUrl = new ConfigValue<>("PrivacyPolicyURL", "https://m.publisher.example/privacy/policy");
    private static final ConfigValue<String> privacyPolicyUrlEs = new ConfigValue<>("PrivacyPolicyURL_es", "https://m.publisher.example/es/privacy/policy");
    private static final ConfigValue<String> privacyPolicyUrlIt = new ConfigValue<>("PrivacyPolicyURL_it", "https://m.publisher.example/it/privacy/policy");
    private static final ConfigValue<String> privacyPolicyUrlPt = new ConfigValue<>("PrivacyPolicyURL_pt", "https://m.publisher.example/pt/privacy/policy");
    private static final ConfigValue<String> privacyPolicyUrlFr = new ConfigValue<>("PrivacyPolicyURL_fr", "https://m.publisher.example/fr/privacy/policy");
    private static final ConfigValue<String> privacyPolicyUrlDe = new ConfigValue<>("PrivacyPolicyURL_de", "https://m.publisher.example/de/privacy/policy");

    static {
        // Config options that are accepted from the server
        putConfigValue(Config.serverAddress);
        putConfigValue(Config.maxActiveGamesForCreate);
        putConfigValue(Config.maxRandomGameSearches);
        putConfigValue(Config.withFriendsUrls);
        putConfigValue(Config.ztrackQueueLength);
        putConfigValue(Config.ztrackCacheLength);
        putConfigValue(Config.ztrackQueueLengthOffline);
        putConfigValue(Config.ztrackCacheLengthOffline);
        putConfigValue(Config.ztrackTimestampOverride);
        putConfigValue(Config.ztrackLogEvents);
        putConfigValue(Config.ztrackSessionTimeoutSecs);
        putConfigValue(Config.defaultFeatures);
        putConfigValue(Config.addFeatures);
        putConfigValue(Config.removeFeatures);
        putConfigValue(Config.startupPingUrls);
        putConfigValue(Config.facebookAppId);
        putConfigValue(Config.requireInternet);
        putConfigValue(Config.localizationOverrides);
        putConfigValue(Config.facebookFriendRefreshTime);
        putConfigValue(Config.checkForFacebookReloginTime);
        putConfigValue(Config.gameListCellCacheSize);
        putConfigValue(Config.imageLoadMaxConcurrentGameList);
        putConfigValue(Config.imageLoadMaxConcurrentFacebookFriends);
        putConfigValue(Config.patchServer);
        putConfigValue(Config.enableCoinStore);
        putConfigValue(Config.ptTimeToLive);
        putConfigValue(Config.nudgeMinimumTime);
        putConfigValue(Config.nudgeEnableReminders);
        putConfigValue(Config.tileSwapPlusVersion);
        putConfigValue(Config.nudgeString);
        putConfigValue(Config.firstNudgeTime);
        putConfigValue(Config.secondNudgeTime);

        putConfigValue(Config.gameListFeatureButtonVisible);
        putConfigValue(Config.gameListFeatureButtonDropdownItemGameCreateVisible);
        putConfigValue(Config.gameListFeatureButtonDropdownItemLeaderboardVisible);
        putConfigValue(Config.gameListFeatureButtonDropdownItemAchievementsVisible);
        putConfigValue(Config.gameListFeatureButtonDropdownItemProfileVisible);
        putConfigValue(Config.gameListFeatureButtonDropdownItemStoreVisible);
        putConfigValue(Config.gameListFeatureButtonDropdownItemUserAccountSettingsVisible);
        putConfigValue(Config.gameListFeatureButtonDropdownItemOptionsVisible);
        putConfigValue(Config.gameListFeatureButtonDropdownItemHelpVisible);

        putConfigValue(Config.brandedSoloPlayImageAssetHostPath);
        putConfigValue(Config.brandedSoloPlayIntroCopy);
        putConfigValue(Config.brandedSoloPlayIntroTimingCopy);

        // Conversations
        putConfigValue(Config.conversationKillSwitch);
        putConfigValue(Config.conversationTimeToLive);
        putConfigValue(Config.conversationMessageTimeToLive);

        putConfigValue(Config.conversationUnreadMessagesPollInterval);
        putConfigValue(Config.conversationOldMessagesHydrationPageSize);
        putConfigValue(Config.conversationNewMessagesPollInterval);

        putConfigValue(Config.conversationMaxConvs);
        putConfigValue(Config.conversationMaxMsgsPerConv);
        putConfigValue(Config.conversationDisableAccessType);

        // Images
        putConfigValue(Config.imageCacheMemorySize);
        putConfigValue(Config.imageCacheMaximumSizePhones);
        putConfigValue(Config.imageCacheMaximumSizeTablets);

        // Fresco
        putConfigValue(Config.frescoBitmapCacheMemorySize);
        putConfigValue(Config.frescoBitmapCacheLowEndMemorySize);

        // Glide
        putConfigValue(Config.glideBitmapCacheMemorySize);
        putConfigValue(Config.glideBitmapCacheLowEndMemorySize);

        // Facebook
        putConfigValue(Config.facebookSdkInitTimeout);

        // Urls
        putConfigValue(Config.termsOfServiceUrl);
        putConfigValue(Config.termsOfServiceUrlEs);
        putConfigValue(Config.termsOfServiceUrlIt);
        putConfigValue(Config.termsOfServiceUrlPt);
        putConfigValue(Config.termsOfServiceUrlFr);
        putConfigValue(Config.termsOfServiceUrlDe);

        putConfigValue(Config.privacyPolicyUrl);
        putConfigValue(Config.privacyPolicyUrlEs);
        putConfigValue(Config.privacyPolicyUrlIt);
        putConfigValue(Config.privacyPolicyUrlPt);
        putConfigValue(Config.privacyPolicyUrlFr);
        putConfigValue(Config.privacyPolicyUrlDe);
    }

    // A later registration with the same field name replaces the earlier one.
    protected static void putConfigValue(ConfigValue<?> value) {
        configValuesByName.put(value.getFieldName(), value);
    }

    // Some accessors for fetching core values from our config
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

    // Getters for Conversation Config Values
    public static boolean getConversationKillSwitchEnabled() { return getBoolean(conversationKillSwitch); }

    public static int getConversationTTL() { return getInt(conversationTimeToLive); }
    public static int getConversationMessageTTL() { return getInt(conversationMessageTimeToLive); }

    public static int getConversationHydrationPageSize() { return getInt(conversationOldMessagesHydrationPageSize); }

    public static int getMaxConversationsPerCall() { return getInt(conversationMaxConvs); }

    public static int getConversationPollingInterval() { return getInt(conversationUnreadMessagesPollInterval); }
    public static int getConversationMessagePollingInterval() { return getInt(conversationNewMessagesPollInterval); }
    public static int getMaxConversationMessagesPerConversation() { return getInt(conversationMaxMsgsPerConv); }

    public static boolean getConversationDisableAccessTypeEnabled() { return getBoolean(conversationDisableAccessType); }

    //Images
    public static float getImageCacheMemorySize() { return getFloat(imageCacheMemorySize); }
    public static int getImageCacheMaximumSizePhones() { return getInt(imageCacheMaximumSizePhones); }
    // The int value is widened to float on return, for example 5 becomes 5.0f.
    public static float getImageCacheMaximumSizeTablets() { return getInt(imageCacheMaximumSizeTablets); }

    public static float getFrescoBitmapCacheMemorySize() { return getFloat(frescoBitmapCacheMemorySize); }
    public static float getFrescoBitmapCacheLowEndMemorySize() { return getFloat(frescoBitmapCacheLowEndMemorySize); }

    public static float getGlideBitmapCacheMemorySize() { return getFloat(glideBitmapCacheMemorySize); }
    public static float getGlideBitmapCacheLowEndMemorySize() { return getFloat(glideBitmapCacheLowEndMemorySize); }

    //Facebook
    public static long getFacebookSdkInitTimeout() { return getLong(facebookSdkInitTimeout); }

    // Localized URLs
    public static String getTermsOfServiceURL() {
        // Only the language subtag is matched, so both pt_BR and pt_PT get the Portuguese URL.
        // Languages not listed here use the base URL.
        switch(Locale.getDefault().getLanguage()) {
            case "es":
                return getString(termsOfServiceUrlEs);
            case "it":
                return getString(termsOfServiceUrlIt);
            case "pt":
                return getString(termsOfServiceUrlPt);
            case "fr":
                return getString(termsOfServiceUrlFr);
            case "de":
                return getString(termsOfServiceUrlDe);
            default:
                return getString(termsOfServiceUrl);
        }
    }

    public static String getPrivacyPolicyURL() {
        switch(Locale.getDefault().getLanguage()) {
            case "es":
                return getString(privacyPolicyUrlEs);
            case "it":
                return getString(privacyPolicyUrlIt);
            case "pt":
                return getString(privacyPolicyUrlPt);
            case "fr":
                return getString(privacyPolicyUrlFr);
            case "de":
                return getString(privacyPolicyUrlDe);
            default:
                return getString(privacyPolicyUrl);
        }
    }

    // These getters return the default value when nothing is stored under the key. A stored value
    // written by the server replaces the default until the next save.
    protected static int getInt(ConfigValue<Integer> configValue) {
        return W2ComponentProvider.get().provideConfigManager().getEncryptedInt(storageKey(configValue), configValue.getDefaultValue());
    }

    protected static float getFloat(ConfigValue<Float> configValue) {
        return W2ComponentProvider.get().provideConfigManager().getEncryptedFloat(storageKey(configValue), configValue.getDefaultValue());
    }

    protected static long getLong(ConfigValue<Long> configValue) {
        return W2ComponentProvider.get().provideConfigManager().getEncryptedLong(storageKey(configValue), configValue.getDefaultValue());
    }

    protected static String getString(ConfigValue<String> configValue) {
        return W2ComponentProvider.get().provideConfigManager().getEncryptedString(storageKey(configValue), configValue.getDefaultValue());
    }

    // Both JSON getters store their value as text under the same key. An empty stored string, or
    // text that fails to parse, falls back to the default. A parse failure is also reported
    // through caughtException.
    protected static JSONArray getJSONArray(ConfigValue<JSONArray> configValue) {
        try {
            String jsonString = W2ComponentProvider.get().provideConfigManager().getEncryptedString(storageKey(configValue), "");
            if (!TextUtils.isEmpty(jsonString)) {
                return new JSONArray(jsonString);
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return configValue.getDefaultValue();
    }

    protected static JSONObject getJSONObject(ConfigValue<JSONObject> configValue) {
        try {
            String jsonString = W2ComponentProvider.get().provideConfigManager().getEncryptedString(storageKey(configValue), "");
            if (!TextUtils.isEmpty(jsonString)) {
                return new JSONObject(jsonString);
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return configValue.getDefaultValue();
    }

    protected static boolean getBoolean(ConfigValue<Boolean> configValue) {
        return W2ComponentProvider.get().provideConfigManager().getEncryptedBoolean(storageKey(configValue), configValue.getDefaultValue());
    }

    private static void putInt(ConfigValue<?> configValue, int value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedInt(storageKey(configValue), value);
    }

    private static void putFloat(ConfigValue<?> configValue, float value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedFloat(storageKey(configValue), value);
    }

    private static void putLong(ConfigValue<?> configValue, long value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedLong(storageKey(configValue), value);
    }

    private static void putString(ConfigValue<?> configValue, String value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedString(storageKey(configValue), value);
    }

    // This is public, unlike the other writers, and it stores a boolean under whatever key the
    // ConfigValue gives, whatever that value's declared type is.
    public static void saveValue(ConfigValue<?> configValue, boolean value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedBoolean(storageKey(configValue), value);
    }

    private static void putJsonObject(ConfigValue<?> configValue, JSONObject value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedString(storageKey(configValue), value.toString());
    }

    private static void putJsonArray(ConfigValue<?> configValue, JSONArray value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedString(storageKey(configValue), value.toString());
    }

    // Every stored value is saved under "config" followed by the field name, for example
    // "configPTTL". Renaming a field name therefore orphans the value already stored on devices.
    private static String storageKey(final ConfigValue<?> configValue) {
        return "config" + configValue.getFieldName();
    }

    // Writes each server entry whose key is registered in configValuesByName, coercing it to the
    // type of that entry's default value. Unknown keys, values of a mismatched type and strings
    // that fail to parse are logged and skipped, so one bad entry never stops the rest from being
    // saved. An empty map still stamps the check time and version and still dispatches
    // CONFIG_REFRESHED.
    public static void saveConfig(final Map<String, Object> config) {
        for (Map.Entry<String, Object> entry : config.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            // Debug text is built but not logged
            new StringBuilder("key = ").append(key);
            new StringBuilder("value = ").append(value);

            if (configValuesByName.containsKey(key)) {
                ConfigValue<?> configValue = configValuesByName.get(key);

                // The default value's runtime class is the only type information a ConfigValue
                // carries, so a null default leaves the expected type unknown and the entry is
                // skipped.
                Class<?> expectedType = configValue.getDefaultValue() != null ? configValue.getDefaultValue().getClass() : null;
                if (expectedType != null) {
                    // isInstance is an exact class check on boxed types, so an Integer sent for a
                    // Long entry is not accepted here. It then falls through to the final warning,
                    // because only String, ArrayList and Map values get converted.
                    if (expectedType.isInstance(value)) {
                        // Success - correct type
                        putValueByKey(key, value);
                    } else if (value instanceof String) {
                        // A string convert the value into the expected type

                        String originalValue = (String) value;
                        Object newValue = null;

                        try {
                            if (expectedType.equals(Boolean.class)) {
                                // Boolean.parseBoolean never throws: any text other than "true",
                                // in any letter case, becomes false, so a malformed flag is stored
                                // as false instead of being rejected.
                                newValue = Boolean.parseBoolean(originalValue);
                            } else if (expectedType.equals(Float.class)) {
                                newValue = Float.parseFloat(originalValue);
                            } else if (expectedType.equals(Integer.class)) {
                                // Integer.parseInt accepts only plain decimal text. For example
                                // "50" gives 50, while "50.0" or "5000000000" throw
                                // NumberFormatException and the stored value stays as it was.
                                newValue = Integer.parseInt(originalValue);
                            } else if (expectedType.equals(Long.class)) {
                                newValue = Long.parseLong(originalValue);
                            } else if (expectedType.equals(JSONObject.class)) {
                                newValue = new JSONObject(originalValue);
                            } else {
                                Log.w(LOG_TAG, "Received a value in the config from the server that has an unhandled type. Key = " + key + ", value = " + value + ", expected = " + expectedType.getName());
                            }

                            // newValue stays null only when the type was unhandled, so nothing is
                            // written in that case.
                            if (newValue != null) {
                                putValueByKey(key, newValue);
                            }

                        } catch (NumberFormatException e) {
                            Log.w(LOG_TAG, "NumberFormatException trying to parse originalValue " + e.toString());
                        } catch (JSONException e) {
                            Log.w(LOG_TAG, "JSONObject parse failed or didnt yield a JSONObject. " + e.toString());
                        }
                    } else if (expectedType == JSONArray.class && value instanceof ArrayList) {
                        JSONArray jsonArray = new JSONArray((ArrayList) value);
                        putValueByKey(key, jsonArray);
                    } else if (expectedType == JSONObject.class && value instanceof Map) {
                        JSONObject jsonObject = new JSONObject((Map) value);
                        putValueByKey(key, jsonObject);
                    } else {
                        Log.w(LOG_TAG, "Received a value in the config from the server that has an unexpected type. Key = " + key + ", value = " + value + ", expected = " + expectedType.getName());
                    }
                } else {
                    Log.w(LOG_TAG, "Unable to determine default expected type. Key = " + key + ", value = " + value);
                }
            } else {
                Log.w(LOG_TAG, "Received a key in the config from the server that we don't recognize. Key = " + key + ", value = " + value);
            }
        }

        // Record this as the last time we checked the config
        putLong(lastCheckedTime, Calendar.getInstance().getTimeInMillis());
        putInt(lastCheckedVersion, W2ComponentProvider.get().provideConfigManager().getSoftwareCode());
        // Listeners are notified only after every value and the stamps have been written, so they
        // read the new values when they run.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.CONFIG_REFRESHED));
    }

    // Always returns 0, whatever the experiment name.
    public static int getVariantForExperiment(String experimentName) {
        return 0;
    }

    public static Map<String, ConfigValue<?>> getValues() {
        return configValuesByName;
    }

    private static void putValueByKey(String key, Object value) {
        ConfigValue<?> configValue = configValuesByName.get(key);
        putValue(configValue, value);
    }

    // The target type comes from the default value, not from the value passed in. The cast
    // therefore throws ClassCastException if value is of another type, and a null default throws
    // NullPointerException. saveConfig only calls this after matching or converting the value to
    // that type.
    private static void putValue(ConfigValue<?> configValue, Object value) {
        Class<?> expectedType = configValue.getDefaultValue().getClass();

        if (expectedType.equals(Boolean.class)) {
            saveValue(configValue, (Boolean) value);
        } else if (expectedType.equals(Float.class)) {
            putFloat(configValue, (Float) value);
        } else if (expectedType.equals(Integer.class)) {
            putInt(configValue, (Integer) value);
        } else if (expectedType.equals(Long.class)) {
            putLong(configValue, (Long) value);
        } else if (expectedType.equals(String.class)) {
            putString(configValue, (String) value);
        } else if (expectedType.equals(JSONObject.class)) {
            putJsonObject(configValue, (JSONObject) value);
        } else if (expectedType.equals(JSONArray.class)) {
            putJsonArray(configValue, (JSONArray) value);
        } else {
            throw new IllegalArgumentException();
        }
    }

    // Looks up the entry by its server key and reads it with the getter that matches the default's
    // type. An unregistered key makes configValue null and throws NullPointerException. A null
    // default is read as a JSONArray.
    @SuppressWarnings("unchecked")
    public static Object getValue(String key) {
        ConfigValue<?> configValue = configValuesByName.get(key);
        Class<?> expectedType = configValue.getDefaultValue() != null ? configValue.getDefaultValue().getClass() : JSONArray.class;
        if (expectedType.equals(Boolean.class)) {
            return getBoolean(((ConfigValue<Boolean>) configValue));
        } else if (expectedType.equals(Float.class)) {
            return getFloat(((ConfigValue<Float>) configValue));
        } else if (expectedType.equals(Integer.class)) {
            return getInt(((ConfigValue<Integer>) configValue));
        } else if (expectedType.equals(Long.class)) {
            return getLong(((ConfigValue<Long>) configValue));
        } else if (expectedType.equals(String.class)) {
            return getString(((ConfigValue<String>) configValue));
        } else if (expectedType.equals(JSONObject.class)) {
            return getJSONObject(((ConfigValue<JSONObject>) configValue));
        } else if (expectedType.equals(JSONArray.class)) {
            return getJSONArray(((ConfigValue<JSONArray>) configValue));
        } else {
            throw new IllegalArgumentException();
        }
    }
}
