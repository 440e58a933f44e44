/*
 * Keeps the ad SDK's settings in one in-memory JSONObject and refreshes it from the server on a
 * handler thread. The object is built from the bundled default_settings.json asset, then overlaid
 * with values saved in two SharedPreferences files. Callers set the remote and report services,
 * call start to build the handler and initial config, then call beginUpdatingConfig to schedule
 * the first fetch and follow user-context changes. Each fetch asks for two configuration ad slots
 * in one selectAds call. onSelectAdsComplete parses both, merges them over fresh defaults,
 * persists them and schedules the next fetch after the configured refresh interval. The getters
 * read single keys from the current object, each with its own fallback value.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.config.ConfigHelper;
import com.meldelix.sdk.mobileads.config.UserContext;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.ZMobileAdUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the configuration read by the rest of the SDK and as the selectAds listener,
 * because the fetch runnable passes this instance to the remote service.
 */
public class DefaultAdConfiguration implements AdConfiguration, SelectAdsListener {
    /**
     * Slot name for the main settings payload; this slot and the cross-promo slot below are also
     * the default select-ads cache blacklist.
     */
    private static final String CONFIG_AD_SLOT = "ZAP_MAD_CONFIGURATION";
    private static final String ADS_CONFIG_SHARED_PREFS = "com.meldelix.sdk.mobileads.AdConfiguration";
    private static final String LOG_TAG = DefaultAdConfiguration.class.getSimpleName();
    /**
     * Delay before the first fetch that beginUpdatingConfig schedules; postDelayed turns it into
     * 5000 ms.
     */
    private static final int DELAY_IN_SECONDS = 5;

    private static final String XPROMO_CONFIG_AD_SLOT = "ZAP_MAD_XPROMO_CONFIGURATION";
    private static final String XPROMO_CONFIG_SHARED_PREFS = "com.meldelix.sdk.mobileads.XPromoConfiguration";
    /**
     * Top-level key in the merged memory config, because cross-promo payload keys are merged into
     * the same object as the main settings.
     */
    private static final String XPROMO_CONFIG_GAMES_KEY = "launchMappings";

    private AdRemoteService mRemoteService;
    private AdReportService mReportService;
    private String mAppId;
    private String mPlayerId;
    private String mZid;
    private int mClientId;
    private int mSnid;

    private Context mContext;

    private SharedPreferences mPersistentConfig;
    private SharedPreferences mXPromoPersistentConfig;
    /**
     * Starts empty, so getters called before start return their built-in defaults. start and
     * onSelectAdsComplete build a new object and assign it only when complete, so readers never
     * see a half-merged config.
     */
    private JSONObject mMemoryConfig = new JSONObject();
    /**
     * Raw asset text, kept so that every fetch can rebuild the config from pristine defaults; a
     * key the server stops sending then falls back to its default.
     */
    private String mSettingsJsonString;

    /**
     * One shared instance so that removeCallbacks can cancel an already queued fetch; it stays
     * null until start runs.
     */
    private SelectConfigAdSlotRunnable mSelectConfigRunnable;
    private Handler mHandler;
    /**
     * Both flags are written only inside runnables posted to mHandler and read in the fetch
     * runnable, so all access happens on the handler thread.
     */
    private boolean mPaused;
    private boolean mPendingFetch;
    /**
     * Supplied by the caller; start takes its looper for mHandler, so the thread has to be running
     * by then.
     */
    private final HandlerThread mHandlerThread;

    /**
     * Set by destroy; after that, selectAds results are dropped and the callback no longer
     * schedules another fetch.
     */
    private boolean mDead = false;

    /**
     * Set when a request is issued; the handlers subtract it from the current time to report
     * elapsed milliseconds with each load-config outcome.
     */
    private final AtomicLong mSelectAdsStartTime = new AtomicLong();

    /**
     * Each constant names a JSON key in the memory config. The three SHOULD_RETRY_*_LOAD keys are
     * looked up inside the object stored under shouldRetryLoad, not at the top level.
     */
    public enum ConfigKeys {
        CONFIG_VERSION("madConfiguration.version"),
        CONFIG_REFRESH_INTERVAL("madConfiguration.refreshInterval"),
        ZADE_SDK_VERSION("zadeSDKVersion"),

        //Incentivized Credit Validation
        INC_CREDIT_VALIDATION_INITIAL_DELAY("incentivizedCreditValidationInitialDelay"),
        INC_CREDIT_VALIDATION_RETRY_DELAY_BASE("incentivizedCreditValidationRetryDelayBase"),
        INC_CREDIT_VALIDATION_RETRY_LIMIT("incentivizedCreditValidationRetryLimit"),

        //Retry Incentivized Credit
        INC_CREDIT_RETRY_INTERVAL("incentivizedCreditRetryInterval"),
        INC_CREDIT_RETRY_LIMIT("incentivizedCreditRetryLimit"),

        //Retry Events
        EVENT_RETRY_INTERVAL("eventRetryInterval"),
        EVENT_RETRY_LIMIT("eventRetryLimit"),
        EVENT_RECORD_MAX("eventRecordMax"),

        //Ads client side storage
        CLIENT_STORAGE_EXPIRATION("clientSideStorageValueExpiration"),

        //Select Ads and Line Item Properties
        SELECT_ADS_OUTPUT_FORMAT("selectAdsOutputFormat"),
        SELECT_ADS_MAX_LINE_ITEMS("selectAdsMaxLineItems"),

        //Banners
        BANNER_ROTATION_INTERVAL("defaultBannerRotationInterval"),
        DAP_ROTATION_INTERVAL("defaultDapRotationInterval"),

        //Interstitials
        INTERSTITIAL_TIMEOUT("defaultInterstitialTimeout"),
        INTERSTITIAL_CLOSE_DELAY("defaultInterstitialCloseDelay"),
        INTERSTITIAL_AD_FREQUENCY("interstitialAdFrequency"),

        BANNER_LOAD_DELAY("defaultBannerLoadDelay"),
        BANNER_TIMEOUT("defaultBannerTimeout"),
        BANNER_EXPIRY("defaultBannerExpiry"),

        //Custom Tracking
        REPORT_EVENTS("shouldReportEvents"),
        PRESTITIAL_LOAD_INTERVAL("prestitialLoadInterval"),

        //Published adslots
        MAX_BANNER_LINE_ITEMS("maxBannerLineItems"),
        MAX_INTERSTITIAL_LINE_ITEMS("maxInterstitialLineItems"),
        MAX_CUSTOMCONTENT_LINE_ITEMS("maxCustomContentLineItems"),

        //Provider Serving Settings
        PROVIDER_TIMEOUT("providerTimeout"),
        PRECACHE_TTL("precacheTTL"),

        //Redirector
        REDIRECTOR_HOST("redirectorHost"),

        //Moat Settings
        SHOULD_LOG_MOAT("shouldLogMoat"),

        //Development Mode
        DEVELOPMENT_MODE_ENABLED("developmentModeEnabled"),

        //Retry Load
        SHOULD_RETRY_LOAD("shouldRetryLoad"),
        /**
         * These three are looked up in the nested object that getRetryLoadData returns.
         */
        SHOULD_RETRY_INTERSTITIAL_LOAD("interstitial"),
        SHOULD_RETRY_PRESTITIAL_LOAD("prestitial"),
        SHOULD_RETRY_REWARDED_LOAD("rewarded"),
        LOAD_TIMEOUT_SECONDS("loadTimeoutSeconds"),
        LOAD_RETRY_DURATION_SECONDS("loadRetryDurationSeconds"),
        LOAD_RETRY_BACKOFF_EXPONENT("loadRetryBackoffExponent"),

        // Select Ads Cache
        SELECT_ADS_CACHE_ENABLED("selectAdsCacheEnable"),
        SELECT_ADS_CACHE_TTL("selectAdsCacheTTL"),
        SELECT_ADS_CACHE_BLACKLIST("selectAdsCacheBlacklist"),
        SELECT_ADS_CACHE_RETRY_MAX("selectAdsRetryMax"),
        SELECT_ADS_CACHE_RETRY_DELAY_INITIAL("selectAdsRetryDelayInitial"),
        SELECT_ADS_CACHE_RETRY_DELAY_MULTIPLIER("selectAdsRetryDelayMultiplier"),
        SELECT_ADS_CACHE_CONNECTION_TIMEOUT("selectAdsCacheConnectionTimeout"),

        MEMORY_THRESHOLD("memoryThreshold"),
        MEMORY_THRESHOLD_ENABLED("memoryThresholdEnabled"),
        MEMORY_FEATURE_ENABLED("memoryFeatureEnabled"),
        STANDIN_PAYLOAD("standInPayload"),
        STANDIN_PAYLOAD_TYPE("standInPayloadType");

        private String key;

        ConfigKeys(String key){
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Runs on mHandler's thread. While paused it only marks the fetch as pending and queues
     * nothing, so resume has to post it again. Otherwise it requests both config slots together
     * under one request id, and each slot's load start is reported separately first.
     */
    public class SelectConfigAdSlotRunnable implements  Runnable {
        private SelectConfigAdSlotRunnable() {}

        @Override
        public void run() {
            // Deferral works here because the next fetch is scheduled only from
            // onSelectAdsComplete; a skipped run leaves nothing queued.
            if(mPaused) {
                mPendingFetch = true;
            } else {
                // generate a unique identifier for this request
                String requestId = UUID.randomUUID().toString();

                // report that we are starting the config fetch
                mReportService.reportLoadConfig(CONFIG_AD_SLOT, requestId);
                mReportService.reportLoadConfig(XPROMO_CONFIG_AD_SLOT, requestId);

                // set select ads start time to calculate elapsed time
                mSelectAdsStartTime.set(System.currentTimeMillis());

                // issue select ads request
                mRemoteService.selectAds(
                        Arrays.asList(CONFIG_AD_SLOT, XPROMO_CONFIG_AD_SLOT),
                        requestId, null, 1, DefaultAdConfiguration.this);
            }
        }
    }

    /**
     * Only stores the thread; the handler, services and runnable are wired up later by the setters
     * and start.
     */
    public DefaultAdConfiguration(final HandlerThread handlerThread) {
        mHandlerThread = handlerThread;
    }

    @Override
    public void setAdsDelegate(AdsDelegate delegate) {
    }

    /**
     * Start updating the configuration.
     */
    @Override
    public void beginUpdatingConfig() {
        // start must already have run, because postDelayed uses mHandler and queues
        // mSelectConfigRunnable, and both are created in start.
        observeUserContextChange();
        postDelayed(DELAY_IN_SECONDS);
    }

    /**
     * Uses observeForever, so the observer stays registered until destroy removes it. If there is
     * no user context at this moment, no observer is added.
     */
    private void observeUserContextChange() {
        if (getUserContext() != null) {
            getUserContext().getOnChangedNotifier().observeForever(userContextObserver);
        }
    }

    /**
     * Attempt to fetch config once every time the user context changes
     */
    private final Observer<String> userContextObserver = new Observer<String>() {
        @Override
        public void onChanged(String userContext) {
            // A zero delay replaces any pending scheduled fetch with one that runs on the
            // handler's next turn.
            postDelayed(0);
        }
    };

    /**
     * The cancel-and-reschedule is itself posted to the handler, so both steps run in order on the
     * handler thread. Repeated calls collapse into one queued fetch instead of stacking. Example:
     * delay 5 gives a fetch 5000 ms later, unless another call arrives first and replaces it.
     */
    private void postDelayed(final int delay) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(mSelectConfigRunnable);
                mHandler.postDelayed(mSelectConfigRunnable, delay * 1000L);
            }
        });
    }

    private void stopObservingUserContextChange() {
        if (getUserContext() != null) {
            getUserContext().getOnChangedNotifier().removeObserver(userContextObserver);
        }
    }

    /**
     * Returns null when either the manager's context or its user context is absent; both callers
     * skip their observer work in that case.
     */
    private UserContext getUserContext() {
        if (MeldelixAdsManager.getZadeContext() != null
                && MeldelixAdsManager.getZadeContext().getUserContext() != null) {
            return MeldelixAdsManager.getZadeContext().getUserContext();
        }
        return null;
    }

    @Override
    public void destroy() {
        // mDead is set first, so a selectAds result already in flight neither merges nor
        // reschedules. The handler is dereferenced, so start must have created it.
        mDead = true;
        mHandler.removeCallbacks(mSelectConfigRunnable);
        stopObservingUserContextChange();
    }

    @Override
    public void setRemoteService(AdRemoteService remoteService) {
        mRemoteService = remoteService;
    }

    @Override
    public void setReportService(AdReportService reportService) {
        mReportService = reportService;
    }

    @Override
    public AdRemoteService getRemoteService() {
        return mRemoteService;
    }

    @Override
    public AdReportService getReportService() {
        return mReportService;
    }

    @Override
    public void setAppId(String appId) {
        mAppId = appId;
    }

    @Override public String getAppId() {
        return mAppId;
    }

    @Override
    public void setPlayerId(String playerId) {
        mPlayerId = playerId;
    }

    @Override public String getPlayerId() {
        return mPlayerId;
    }

    @Override
    public void setClientId(final int clientId) {
        mClientId = clientId;
    }

    @Override
    public int getClientId() {
        return mClientId;
    }

    @Override
    public void setSnid(int snid) {
        mSnid = snid;
    }

    @Override
    public int getSnid() {
        return mSnid;
    }

    @Override
    public void setZid(final String zid) {
        mZid = zid;
    }

    @Override
    public String getZid() {
        return mZid;
    }

    @Override
    public String getConfigVersion() {
        // Shown in the fetch log line; "<unknown>" is returned when the config has no version key.
        return mMemoryConfig.optString(ConfigKeys.CONFIG_VERSION.getKey(), "<unknown>");
    }

    /**
     * Value is in seconds; onSelectAdsComplete multiplies it by 1000. With the key missing it is
     * 0, and the next fetch is posted with no delay.
     */
    public int getConfigRefreshInterval() {
        return mMemoryConfig.optInt(ConfigKeys.CONFIG_REFRESH_INTERVAL.getKey(), 0);
    }

    @Override
    public int getClientSideStorageValueExpiration() {
        return mMemoryConfig.optInt(ConfigKeys.CLIENT_STORAGE_EXPIRATION.getKey(),0);
    }

    @Override
    public String getSelectAdsOutputFormat() {
        // A null default lets callers tell an absent format apart from an empty one.
        return mMemoryConfig.optString(ConfigKeys.SELECT_ADS_OUTPUT_FORMAT.getKey(), null);
    }

    @Override
    public int getSelectAdsMaxLineItems() {
        return mMemoryConfig.optInt(ConfigKeys.SELECT_ADS_MAX_LINE_ITEMS.getKey(), 0);
    }

    @Override
    public int getMaxCustomContentLineItems() {
        return mMemoryConfig.optInt(ConfigKeys.MAX_CUSTOMCONTENT_LINE_ITEMS.getKey(), 0);
    }

    @Override
    public int getDefaultBannerRotationInterval() {
        return mMemoryConfig.optInt(ConfigKeys.BANNER_ROTATION_INTERVAL.getKey(), 0);
    }

    @Override
    public int getDefaultDapRotationInterval() {
        return mMemoryConfig.optInt(ConfigKeys.DAP_ROTATION_INTERVAL.getKey(), 0);
    }

    @Override
    public long getDefaultBannerLoadDelaySeconds() {
        return mMemoryConfig.optLong(ConfigKeys.BANNER_LOAD_DELAY.getKey(), 0);
    }

    @Override
    public long getDefaultBannerTimeoutSeconds() {
        return mMemoryConfig.optLong(ConfigKeys.BANNER_TIMEOUT.getKey(), 0);
    }

    @Override
    public long getDefaultBannerExpirySeconds() {
        return mMemoryConfig.optLong(ConfigKeys.BANNER_EXPIRY.getKey(), 0);
    }

    @Override
    public int getDefaultInterstitialTimeoutSeconds() {
        return mMemoryConfig.optInt(ConfigKeys.INTERSTITIAL_TIMEOUT.getKey(), 0);
    }

    @Override
    public int getDefaultInterstitialCloseDelaySeconds() {
        return mMemoryConfig.optInt(ConfigKeys.INTERSTITIAL_CLOSE_DELAY.getKey(), 0);
    }

    @Override
    public int getDefaultInterstitialAdFrequency() {
        return mMemoryConfig.optInt(ConfigKeys.INTERSTITIAL_AD_FREQUENCY.getKey(), 0);
    }

    @Override
    public int getDefaultPrestitialLoadIntervalSeconds() {
        return mMemoryConfig.optInt(ConfigKeys.PRESTITIAL_LOAD_INTERVAL.getKey(), 0);
    }

    @Override
    public boolean shouldReportEvents() {
        // Defaults to true, so events are reported unless the config explicitly turns them off.
        return mMemoryConfig.optBoolean(ConfigKeys.REPORT_EVENTS.getKey(), true);
    }

    @Override
    public boolean shouldLogMoat() {
        return mMemoryConfig.optBoolean(ConfigKeys.SHOULD_LOG_MOAT.getKey(), false);
    }

    @Override
    public boolean isDevelopmentModeEnabled() {
        return mMemoryConfig.optBoolean(ConfigKeys.DEVELOPMENT_MODE_ENABLED.getKey(), false);
    }

    @Override
    public boolean isSelectAdsCacheEnabled() { return mMemoryConfig.optBoolean(ConfigKeys.SELECT_ADS_CACHE_ENABLED.getKey(), false); }

    @Override
    public long getSelectAdsCacheTTL() {
        // Several cache settings use non-zero fallbacks here (TTL 60, retry max 3, initial delay
        // 5, multiplier 1.2), and these apply whenever the key is absent.
        return mMemoryConfig.optLong(ConfigKeys.SELECT_ADS_CACHE_TTL.getKey(), 60);
    }

    /**
     * optString converts non-string entries, and empty strings are skipped. Example: ["A","",3]
     * yields ["A","3"]. If the key is missing or not an array, the two config slots are returned
     * in a fixed-size list.
     */
    @Override
    public List<String> getSelectAdsCacheBlacklist() {
        List<String> blacklist;
        JSONArray blacklistFromConfig = mMemoryConfig.optJSONArray(ConfigKeys.SELECT_ADS_CACHE_BLACKLIST.getKey());
        if (blacklistFromConfig != null) {
            final int length = blacklistFromConfig.length();
            blacklist = new ArrayList<>(length);
            for (int valueInArray = 0; valueInArray < length; valueInArray++) {
                String value = blacklistFromConfig.optString(valueInArray);
                if (value != null && !value.isEmpty()) {
                    blacklist.add(value);
                }
            }
        } else {
            blacklist = Arrays.asList(CONFIG_AD_SLOT, XPROMO_CONFIG_AD_SLOT);
        }
        return blacklist;
    }

    @Override
    public int getSelectAdsRetryMax() {
        return mMemoryConfig.optInt(ConfigKeys.SELECT_ADS_CACHE_RETRY_MAX.getKey(), 3);
    }

    @Override
    public long getSelectAdsRetryDelayInitial() {
        return mMemoryConfig.optLong(ConfigKeys.SELECT_ADS_CACHE_RETRY_DELAY_INITIAL.getKey(), 5);
    }

    @Override
    public double getSelectAdsRetryDelayMultiplier() {
        return mMemoryConfig.optDouble(ConfigKeys.SELECT_ADS_CACHE_RETRY_DELAY_MULTIPLIER.getKey(), 1.2);
    }

    @Override
    public int getSelectAdsCacheConnectionTimeout() {
        return mMemoryConfig.optInt(ConfigKeys.SELECT_ADS_CACHE_CONNECTION_TIMEOUT.getKey(), 0);
    }

    /**
     * These three return raw strings; onSelectAdsComplete parses them into the manager's numeric
     * and boolean settings.
     */
    public String getMemoryThreshold() {
        return mMemoryConfig.optString(ConfigKeys.MEMORY_THRESHOLD.getKey(), null);
    }

    public String getMemoryThresholdEnabled() {
        return mMemoryConfig.optString(ConfigKeys.MEMORY_THRESHOLD_ENABLED.getKey(), null);
    }

    public String getMemoryFeatureEnabled() {
        return mMemoryConfig.optString(ConfigKeys.MEMORY_FEATURE_ENABLED.getKey(), null);
    }

    @Override
    public int getMaxBannerLineItems() {
        return mMemoryConfig.optInt(ConfigKeys.MAX_BANNER_LINE_ITEMS.getKey(), 0);
    }

    @Override
    public int getMaxInterstitialLineItems() {
        return mMemoryConfig.optInt(ConfigKeys.MAX_INTERSTITIAL_LINE_ITEMS.getKey(), 0);
    }

    @Override
    public int getEventRecordMax() {
        return mMemoryConfig.optInt(ConfigKeys.EVENT_RECORD_MAX.getKey(), 100);
    }

    @Override
    public long getEventRetryInterval() { return mMemoryConfig.optLong(ConfigKeys.EVENT_RETRY_INTERVAL.getKey(), 0); }

    @Override
    public int getEventRetryLimit() { return mMemoryConfig.optInt(ConfigKeys.EVENT_RETRY_LIMIT.getKey(), 0); }

    @Override
    public long getIncentivizedCreditRetryInterval() { return mMemoryConfig.optLong(ConfigKeys.INC_CREDIT_RETRY_INTERVAL.getKey(), 0); }

    @Override
    public int getIncentivizedCreditRetryLimit() { return mMemoryConfig.optInt(ConfigKeys.INC_CREDIT_RETRY_LIMIT.getKey(), 0); }

    @Override
    public double getIncentivizedCreditValidationInitialDelayInSeconds() {
        // Default is half a second when the key is absent.
        return mMemoryConfig.optDouble(ConfigKeys.INC_CREDIT_VALIDATION_INITIAL_DELAY.getKey(), 0.5); }

    @Override
    public double getIncentivizedCreditValidationRetryDelayBase() {
        return mMemoryConfig.optInt(ConfigKeys.INC_CREDIT_VALIDATION_RETRY_DELAY_BASE.getKey(), 2);
    }

    @Override
    public int getIncentivizedCreditValidationRetryLimit() {
        return mMemoryConfig.optInt(ConfigKeys.INC_CREDIT_VALIDATION_RETRY_LIMIT.getKey(), 3);
    }

    @Override
    public String getLatestZADEVersion() {
        return mMemoryConfig.optString(ConfigKeys.ZADE_SDK_VERSION.getKey(), null);
    }

    @Override
    public int getProviderTimeout(){
        return  mMemoryConfig.optInt(ConfigKeys.PROVIDER_TIMEOUT.getKey(), 0);
    }

    @Override
    public int getPrecacheTTL(){
        return  mMemoryConfig.optInt(ConfigKeys.PRECACHE_TTL.getKey(), 3600);
    }

    @Override
    public String getRedirectorHost() {
        return mMemoryConfig.optString(ConfigKeys.REDIRECTOR_HOST.getKey(), null);
    }

    /**
     * Falls back to an empty object when the key is absent or not an object, so the three retry
     * getters then all return false.
     */
    private JSONObject getRetryLoadData() {
        return mMemoryConfig.optJSONObject(ConfigKeys.SHOULD_RETRY_LOAD.getKey()) == null ? new JSONObject()
                : mMemoryConfig.optJSONObject(ConfigKeys.SHOULD_RETRY_LOAD.getKey());
    }

    @Override
    public boolean shouldRetryInterstitialLoad() {
        return getRetryLoadData().optBoolean(ConfigKeys.SHOULD_RETRY_INTERSTITIAL_LOAD.getKey(), false);
    }

    @Override
    public boolean shouldRetryPrestitialLoad() {
        return getRetryLoadData().optBoolean(ConfigKeys.SHOULD_RETRY_PRESTITIAL_LOAD.getKey(), false);
    }

    @Override
    public boolean shouldRetryRewardedLoad() {
        return getRetryLoadData().optBoolean(ConfigKeys.SHOULD_RETRY_REWARDED_LOAD.getKey(), false);
    }

    @Override
    public long getLoadTimeoutSeconds() {
        return mMemoryConfig.optLong(ConfigKeys.LOAD_TIMEOUT_SECONDS.getKey(), 60);
    }

    @Override
    public long getLoadRetryDurationSeconds() {
        return mMemoryConfig.optLong(ConfigKeys.LOAD_RETRY_DURATION_SECONDS.getKey(), 1);
    }

    @Override
    public float getLoadRetryBackoffExponent() {
        // Stored as a JSON number and narrowed to float; the default is 2.0.
        return (float) mMemoryConfig.optDouble(ConfigKeys.LOAD_RETRY_BACKOFF_EXPONENT.getKey(), 2.0);
    }

    @Override
    public String getStandInPayload() {
        return mMemoryConfig.optString(ConfigKeys.STANDIN_PAYLOAD.getKey(), null);
    }

    @Override
    public String getStandInPayloadType() {
        return mMemoryConfig.optString(ConfigKeys.STANDIN_PAYLOAD_TYPE.getKey(), null);
    }

    /**
     * The mappings may sit in memory as a JSONObject fresh from the server, or as a string after a
     * restart, since saveConfigPayload stores objects as strings. Reading them through optString
     * and re-parsing handles both forms. A missing key parses as "{}", and a parse failure is
     * logged; both give an empty list.
     */
    @Override
    public List<Long> getXPromoInstalledGames() {
        List<Long> xpromoInstalledGamesIds = new ArrayList<>();
        try {
            JSONObject launchMappings = new JSONObject(mMemoryConfig.optString(XPROMO_CONFIG_GAMES_KEY, "{}"));
            xpromoInstalledGamesIds.addAll(ConfigHelper.getInstalledXPromoGames(mContext,launchMappings));
        } catch (JSONException e) {
            AdLog.e(LOG_TAG, "Unable to create JSON from stored XPromo Games", e);
        }
        return xpromoInstalledGamesIds;
    }

    /**
     * Pauses config fetching; a fetch due while paused is deferred until resume.
     */
    @Override
    public void pause() {
        // Posted to the handler so the flag change is ordered with queued fetches. It does nothing
        // before start, while mHandler is null.
        if(mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPaused = true;
                }
            });
        }
    }

    /**
     * Resumes config fetching and runs any fetch deferred while paused.
     */
    @Override
    public void resume() {
        if(mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Any delayed fetch is cancelled before the deferred one is posted to run
                    // immediately, so resuming triggers exactly one fetch.
                    mPaused = false;
                    if(mPendingFetch) {
                        mPendingFetch = false;

                        mHandler.removeCallbacks(mSelectConfigRunnable);
                        mHandler.post(mSelectConfigRunnable);
                    }
                }
            });
        }
    }

    @Override
    public void start(Context context, AdsDelegate delegate, ClientConfigOptions clientConfigOptions) {
        // Check for required services before starting
        if(mRemoteService == null) {
            AdLog.e(LOG_TAG, "Cannot start: RemoteService has not been set!");
            return;
        }
        if(mReportService == null) {
            AdLog.e(LOG_TAG, "Cannot start: ReportService has not been set!");
            return;
        }

        mContext = context;
        mHandler = new Handler(mHandlerThread.getLooper());

        // Layering order: asset defaults, then saved main config, then saved cross-promo config;
        // for a key present in more than one, the later layer wins.
        mSettingsJsonString = ZMobileAdUtils.readAssetTextFile(context, "default_settings.json");
        JSONObject defaultSettings = createJSONObjectFromConfigJson(mSettingsJsonString);

        mPersistentConfig = context.getSharedPreferences(ADS_CONFIG_SHARED_PREFS, Context.MODE_PRIVATE);
        copyPersistentToMemoryConfig(mPersistentConfig, defaultSettings);

        mXPromoPersistentConfig = context.getSharedPreferences(XPROMO_CONFIG_SHARED_PREFS, Context.MODE_PRIVATE);
        copyPersistentToMemoryConfig(mXPromoPersistentConfig, defaultSettings);

        // The object is published only after both saved layers have been applied.
        mMemoryConfig = defaultSettings;
        mSelectConfigRunnable = new SelectConfigAdSlotRunnable();
    }

    /**
     * Copies every stored entry into the JSON object, overwriting keys already there. Arrays and
     * objects come back as the strings saveConfigPayload wrote. An entry that put rejects, such as
     * a non-finite float, is logged and skipped. It locks the prefs object, the same lock
     * saveConfigPayload uses while writing it.
     */
    private void copyPersistentToMemoryConfig(final SharedPreferences persistentPrefs, final JSONObject memoryPrefs) {
        if (persistentPrefs == null) {
            return;
        }
        synchronized (persistentPrefs) {
            Map<String, ?> prefsList = persistentPrefs.getAll();
            for(Map.Entry<String, ?> entry : prefsList.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                try {
                    memoryPrefs.put(key, value);
                } catch (JSONException e) {
                    if (AdLog.isEnabled()) {
                        AdLog.e(LOG_TAG, String.format("Failed to store memory config %s=%s", key, value));
                    }
                }
            }
        }
    }

    /**
     * Returns an empty object when the text fails to parse, so callers can merge into it without
     * null checks.
     */
    private JSONObject createJSONObjectFromConfigJson(final String configJson) {
        JSONObject jsonConfig = null;
        try {
            jsonConfig = new JSONObject(configJson);
        } catch (JSONException e) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Failed to parse config JSON", e);
            }
        }
        if (jsonConfig == null) {
            jsonConfig = new JSONObject();
        }
        return jsonConfig;
    }

    /**
     * This method implements the AdRemoteService.selectAds callback.
     */
    @Override
    public void onSelectAdsComplete(String requestId, List<AdSlotResult> results) {
        if (mDead) {
            return;
        }

        AdSlotResult configSlotResult = null;
        AdSlotResult xPromoConfigSlotResult = null;
        // Null entries are skipped; if a slot name appears twice, the later result is used.
        for (final AdSlotResult result : results) {
            if (result == null) {
                continue;
            }
            if (CONFIG_AD_SLOT.equals(result.adSlotName)) {
                configSlotResult = result;
            } else if (XPROMO_CONFIG_AD_SLOT.equals(result.adSlotName)) {
                xPromoConfigSlotResult = result;
            }
        }

        // parse select ads result and report success or failure
        JSONObject payloadJson = handleAdConfig(configSlotResult);
        JSONObject xPayloadJson = handleXPromoConfig(xPromoConfigSlotResult);

        JSONObject mergePrefs = createJSONObjectFromConfigJson(mSettingsJsonString);
        try {
            if(payloadJson != null) {
                final Iterator<String> payloadJsonKeys = payloadJson.keys();
                while (payloadJsonKeys.hasNext()) {
                    final String key = payloadJsonKeys.next();
                    final Object value = payloadJson.get(key);
                    mergePrefs.put(key, value);
                }
                // Persists this payload as the new saved main config, replacing what was stored
                // before.
                saveConfigPayload(payloadJson, mPersistentConfig);
            } else {
                copyPersistentToMemoryConfig(mPersistentConfig, mergePrefs);
            }

            if(xPayloadJson != null) {
                final Iterator<String> xPayloadJsonKeys = xPayloadJson.keys();
                while (xPayloadJsonKeys.hasNext()) {
                    final String key = xPayloadJsonKeys.next();
                    final Object value = xPayloadJson.get(key);
                    mergePrefs.put(key, value);
                }
                saveConfigPayload(xPayloadJson, mXPromoPersistentConfig);
            } else {
                copyPersistentToMemoryConfig(mXPromoPersistentConfig, mergePrefs);
            }

            // Assigned only after both layers are merged; a JSONException thrown earlier skips
            // this line and leaves the previous config in place.
            mMemoryConfig = mergePrefs;

            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "Fetched client config data from server: " + getConfigVersion());
            }

            // Keep the higher of the current and the fetched memory threshold
            final long selectedMemoryThreshold = Math.max(MeldelixAdsManager.getMemoryThreshold(),
                    getMemoryThreshold() != null ? Long.parseLong(getMemoryThreshold()) : 0);
            MeldelixAdsManager.setMemoryThreshold(selectedMemoryThreshold);

            // Both must be true: the manager's current flag and a config value of "true". An
            // absent key gives false, and once the flag is false the AND keeps it false on later
            // fetches.
            MeldelixAdsManager.setMemoryThresholdEnabled(MeldelixAdsManager.isMemoryThresholdEnabled() &&
                    (getMemoryThresholdEnabled() != null ? Boolean.parseBoolean(getMemoryThresholdEnabled()) : false));

            // Overwritten on every fetch; an absent or unparsable value sets it to false.
            MeldelixAdsManager.memoryFeatureEnabled = getMemoryFeatureEnabled() != null
                    ? Boolean.parseBoolean(getMemoryFeatureEnabled()) : false;

            String latestZADEVersion = getLatestZADEVersion();
            if (latestZADEVersion != null) {
                latestZADEVersion.equalsIgnoreCase("11.2.1");
            }

            // Called on each fetch that finds development mode enabled, not only the first.
            if (isDevelopmentModeEnabled()) {
                DevelopmentModeController.start();
            }

        } catch (JSONException e) {
            AdLog.e(LOG_TAG, "JSONException updating config", e);
        }

        // Scheduled even when both slots failed, so failures retry at the refresh interval; for
        // example, 300 seconds queues the next fetch 300000 ms out. It is skipped only through the
        // mDead return at the top.
        mHandler.postDelayed(mSelectConfigRunnable, getConfigRefreshInterval() * 1000L);
    }

    /**
     * The write is posted to the handler and committed synchronously there. clear drops keys the
     * new payload lacks. Only the listed types are written: arrays and objects become JSON
     * strings, nulls are skipped, and a decimal number, which the JSON parser yields as a Double,
     * matches no branch and is left out.
     */
    private synchronized void saveConfigPayload(final JSONObject newConfigJson, final SharedPreferences persistentConfig) {
        if(persistentConfig == null) {
            return;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (persistentConfig) {
                    final SharedPreferences.Editor editor = persistentConfig.edit();
                    editor.clear();

                    final Iterator<String> newConfigJsonKeys = newConfigJson.keys();

                    while (newConfigJsonKeys.hasNext()) {
                        final String key = newConfigJsonKeys.next();
                        final Object value = newConfigJson.opt(key);
                        if (value == null) {
                            // we don't support storing null
                        } else if (value instanceof String) {
                            editor.putString(key, (String) value);
                        } else if (value instanceof Integer) {
                            editor.putInt(key, (Integer) value);
                        } else if (value instanceof Long) {
                            editor.putLong(key, (Long) value);
                        } else if (value instanceof Boolean) {
                            editor.putBoolean(key, (Boolean) value);
                        } else if (value instanceof Float) {
                            editor.putFloat(key, (Float) value);
                        } else if (value instanceof JSONArray) {
                            editor.putString(key, value.toString());
                        } else if (value instanceof JSONObject) {
                            editor.putString(key, value.toString());
                        }
                    }
                    editor.commit();
                }
            }
        });
    }

    /**
     * Handle the returned line item from the AdRemoteService by parsing it.
     */
    private JSONObject handleAdConfig(final AdSlotResult adSlotResult) {
        if (adSlotResult == null) {
            mReportService.reportFailedLoadConfig(CONFIG_AD_SLOT, adSlotResult, System.currentTimeMillis() - mSelectAdsStartTime.get(),
                    AdEvent.FailedLoadAdCause.NoSelectAdsResult, "no select ads result");
            return null;
        }
        // A non-empty unfulfilled bitmask counts as failure even when a line item is present,
        // which is why it is checked before the ad.
        if (!TextUtils.isEmpty(adSlotResult.serverUnfulfilledBitmask)) {
            mReportService.reportFailedLoadConfig(CONFIG_AD_SLOT, adSlotResult, System.currentTimeMillis() - mSelectAdsStartTime.get(),
                    AdEvent.FailedLoadAdCause.Unfulfilled, "config was unfulfilled");
            return null;
        }
        if (adSlotResult.ad == null) {
            mReportService.reportFailedLoadConfig(CONFIG_AD_SLOT, adSlotResult, System.currentTimeMillis() - mSelectAdsStartTime.get(),
                    AdEvent.FailedLoadAdCause.InvalidSelectAdsResult, "select ads result was invalid");
            return null;
        }

        final AdValidation validation = validateConfigSlot(adSlotResult.ad);
        if (!validation.isValid()) {
            mReportService.reportFailedLoadConfig(CONFIG_AD_SLOT, adSlotResult, System.currentTimeMillis() - mSelectAdsStartTime.get(),
                    AdEvent.FailedLoadAdCause.LoadLineItemFailed, validation.errorMessage);
            return null;
        }

        // process config from server and report success or failure of parsing line item
        String payload = adSlotResult.ad.getFirstAdContent().getPayload();
        JSONObject payloadJson = null;
        try {
            payloadJson = new JSONObject(payload);
            if(AdLog.isEnabled()) AdLog.v(LOG_TAG, payloadJson.toString());
            mReportService.reportLoadedConfig(adSlotResult.ad, System.currentTimeMillis() - mSelectAdsStartTime.get());
        } catch(JSONException e) {
            if(AdLog.isEnabled()) AdLog.e(LOG_TAG, "Failed to process config from server: " + adSlotResult.ad.getFirstAdContent().getPayload(), e);
            mReportService.reportFailedLoadConfig(CONFIG_AD_SLOT, adSlotResult, System.currentTimeMillis() - mSelectAdsStartTime.get(),
                    AdEvent.FailedLoadAdCause.LoadLineItemFailed, e.getMessage());
        }
        return payloadJson;
    }

    /**
     * Same steps and failure causes as handleAdConfig, but every failure is reported under the
     * cross-promo slot name.
     */
    private JSONObject handleXPromoConfig(final AdSlotResult adSlotResult) {
        if (adSlotResult == null) {
            mReportService.reportFailedLoadConfig(XPROMO_CONFIG_AD_SLOT, adSlotResult, System.currentTimeMillis() - mSelectAdsStartTime.get(),
                    AdEvent.FailedLoadAdCause.NoSelectAdsResult, "no select ads result");
            return null;
        }
        if (!TextUtils.isEmpty(adSlotResult.serverUnfulfilledBitmask)) {
            mReportService.reportFailedLoadConfig(XPROMO_CONFIG_AD_SLOT, adSlotResult, System.currentTimeMillis() - mSelectAdsStartTime.get(),
                    AdEvent.FailedLoadAdCause.Unfulfilled, "config was unfulfilled");
            return null;
        }
        if (adSlotResult.ad == null) {
            mReportService.reportFailedLoadConfig(XPROMO_CONFIG_AD_SLOT, adSlotResult, System.currentTimeMillis() - mSelectAdsStartTime.get(),
                    AdEvent.FailedLoadAdCause.InvalidSelectAdsResult, "select ads result was invalid");
            return null;
        }

        final AdValidation validation = validateConfigSlot(adSlotResult.ad);
        if (!validation.isValid()) {
            mReportService.reportFailedLoadConfig(XPROMO_CONFIG_AD_SLOT, adSlotResult, System.currentTimeMillis() - mSelectAdsStartTime.get(),
                    AdEvent.FailedLoadAdCause.LoadLineItemFailed, validation.errorMessage);
            return null;
        }

        // process config from server and report success or failure of parsing line item
        String payload = adSlotResult.ad.getFirstAdContent().getPayload();
        JSONObject payloadJson = null;
        try {
            payloadJson = new JSONObject(payload);
            if(AdLog.isEnabled()) AdLog.v(LOG_TAG, payloadJson.toString());
            mReportService.reportLoadedConfig(adSlotResult.ad, System.currentTimeMillis() - mSelectAdsStartTime.get());
        } catch(JSONException e) {
            if(AdLog.isEnabled()) AdLog.e(LOG_TAG, "Failed to process config from server: " + adSlotResult.ad.getFirstAdContent().getPayload(), e);
            mReportService.reportFailedLoadConfig(XPROMO_CONFIG_AD_SLOT, adSlotResult, System.currentTimeMillis() - mSelectAdsStartTime.get(),
                    AdEvent.FailedLoadAdCause.LoadLineItemFailed, e.getMessage());
        }
        return payloadJson;
    }

    /**
     * Validate the config line item.
     */
    private AdValidation validateConfigSlot(final LineItem configLineItem) {
        final AdValidation validation = new AdValidation();

        if (configLineItem.getAdSlotType() != LineItem.AdSlotType.Configuration) {
            validation.errorMessage = "wrong ad slot type";
        } else if (configLineItem.getAdCreativeType() != LineItem.AdCreativeType.Configuration) {
            validation.errorMessage = "wrong creative type";
        } else if (configLineItem.getFirstAdContent() == null || TextUtils.isEmpty(configLineItem.getFirstAdContent().getPayload())) {
            validation.errorMessage = "content payload is empty";
        }

        return validation;
    }
}
