/*
 * Holds the ad engine's settings in an in-memory JSONObject and serves them through typed getters
 * that fall back to fixed defaults. start builds that object from the bundled default settings and
 * lays values persisted in SharedPreferences over them. After beginUpdatingConfig, a runnable on
 * the handler thread requests two configuration slots from the remote service. onSelectAdsComplete
 * merges the main slot into memory and persists it, turns the cross-promo slot into a list of app
 * ids kept only in memory, and schedules the next request. The remote and report services must be
 * set before start, and start must succeed before any scheduling method is called.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.ZMobileAdUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the configuration source and the selectAds listener, so it passes itself as the
 * callback for its own fetches.
 */
class DefaultAdConfiguration implements AdConfiguration, SelectAdsListener {
        
    private static final String LOG_TAG = DefaultAdConfiguration.class.getSimpleName();
    
    /**
     * 8 * 60 * 60 = 28800 seconds, which is eight hours; this value is fixed and is never read
     * from the configuration.
     */
    private static final int USER_ATTRIBUTES_SYNC_INTERVAL_S = 8 * 60 * 60;

    /**
     * Both slot names are requested together in every fetch and share one request id.
     */
    private static final String CONFIG_AD_SLOT = "ZAP_MAD_CONFIGURATION";
    
    /**
     * The payload of this slot is read only for its launchMappings object; it is never merged into
     * memory or persisted.
     */
    private static final String XPROMO_CONFIG_AD_SLOT = "ZAP_MAD_XPROMO_CONFIGURATION";
    private static final String XPROMO_CONFIG_GAMES_KEY = "launchMappings";
    /**
     * Key under which the computed cross-promo app ids are stored in memory;
     * copyPersistentToMemoryConfig expects a stored value under this key to be JSON array text.
     */
    private static final String XPROMO_INSTALLED_GAMES_KEY = "xPromoInstalledGames";

    
    interface AdEngineContext {
        public static final String CONFIG_VERSION = ConfigKeys.CONFIG_VERSION.getKey();
    }   
    
    /**
     * The keys are flat JSON keys, so a dotted one such as "madConfiguration.version" is looked up
     * as a literal key, not as a nested path.
     */
    enum ConfigKeys {
        CONFIG_VERSION                  ("madConfiguration.version"),
        CONFIG_REFRESH_INTERVAL         ("madConfiguration.refreshInterval"),
        INC_CREDIT_RETRY_INTERVAL       ("incentivizedCreditRetryInterval"),
        INC_CREDIT_RETRY_LIMIT          ("incentivizedCreditRetryLimit"),
        INC_POLLING_INTERVAL            ("incentivizedPollingInterval"),
        EVENT_RETRY_INTERVAL            ("eventRetryInterval"),
        EVENT_RETRY_LIMIT               ("eventRetryLimit"),
        CLIENT_STORAGE_EXPIRATION       ("clientSideStorageValueExpiration"),
        SELECT_ADS_OUTPUT_FORMAT        ("selectAdsOutputFormat"),
        SELECT_ADS_MAX_LINE_ITEMS       ("selectAdsMaxLineItems"),
        BANNER_ROTATION_INTERVAL        ("defaultBannerRotationInterval"),            
        INCENTIVIZED_TIMEOUT            ("defaultIncentivizedTimeout"),
        INTERSTITIAL_TIMEOUT            ("defaultInterstitialTimeout"),
        INTERSTITIAL_CLOSE_DELAY        ("defaultInterstitialCloseDelay"),
        INTERSTITIAL_AD_FREQUENCY       ("interstitialAdFrequency"),
        BANNER_LOAD_DELAY               ("defaultBannerLoadDelay"),
        BANNER_TIMEOUT                  ("defaultBannerTimeout"),
        BANNER_EXPIRY                   ("defaultBannerExpiry"),
        REPORT_EVENTS                   ("shouldReportEvents"),
        BURSTLY_WITHOUT_ZADE            ("useBurstlyWithoutZade"),
        PRESTITIAL_LOAD_INTERVAL        ("prestitialLoadInterval"),
        MRAID_GET_CONTACTS_PAGE_SIZE    ("mraidGetContactsPageSize");   
        
        private String key;
        
        ConfigKeys(String key) {
            this.key = key;
        }
        
        public String getKey() {
            return key;
        }
    }
    
    private Context mContext;
    private Handler mHandler;
    private final HandlerThread mHandlerThread;    
    /**
     * mPaused and mPendingFetch are written only inside runnables run on mHandler, so their
     * changes stay ordered with the fetch runnable.
     */
    private boolean mPaused;
    private boolean mPendingFetch;
    
    private String mSettingsJsonString;
    /**
     * Replaced as a whole in start, then changed key by key as server results arrive.
     */
    private JSONObject mMemoryConfig;
    private SharedPreferences mPersistentConfig;
    
    private AdRemoteService mRemoteService;
    private AdReportService mReportService;
    
    private SelectConfigAdSlotRunnable mSelectConfigRunnable;
    
    /**
     * Once set by destroy, later selectAds results are ignored and no further fetch is scheduled.
     */
    private boolean mDead = false;
    /**
     * Set just before each selectAds call; every load report subtracts it from the current time to
     * give an elapsed time in milliseconds.
     */
    private final AtomicLong mSelectAdsStartTime = new AtomicLong();
    
    /**
     * The handler thread is only asked for its looper in start, so it must have been started by
     * then.
     */
    DefaultAdConfiguration(HandlerThread handlerThread) {
        mMemoryConfig = new JSONObject();
        mHandlerThread = handlerThread; 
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
    public void start(Context context, AdsDelegate adsDelegate) {
        // An early return leaves mHandler and the fetch runnable unset, so beginUpdatingConfig,
        // destroy, pause and resume depend on a start that got past both checks.
        if (mRemoteService == null) {
            AdLog.e(LOG_TAG, "Cannot start: RemoteService has not been set!");
            return;
        }
        
        if (mReportService == null) {
            AdLog.e(LOG_TAG, "Cannot start: ReportService has not been set!");
            return;
        }

        mContext = context;
        mHandler = new Handler(mHandlerThread.getLooper());

        // Called with a null target, copyConfigPayloadToMemory only parses this text and returns
        // it, or an empty object if it is not valid JSON.
        mSettingsJsonString = ZMobileAdUtils.readRawTextFile(context, R.raw.default_settings);     

        // copy the default settings into memory first        
        JSONObject memoryConfig = copyConfigPayloadToMemory(mSettingsJsonString, null);
     
        // copy persistent settings over the defaults in memory      
        mPersistentConfig = context.getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);     
        // Persisted values are applied after the defaults, so a value last saved from the server
        // wins over the bundled default for the same key.
        copyPersistentToMemoryConfig(mPersistentConfig, memoryConfig);
        
        // make sure we write it all to memory at once, so there's no chance of an inconsistent state
        mMemoryConfig = memoryConfig;
        
        // prepare the config selector
        mSelectConfigRunnable = new SelectConfigAdSlotRunnable();   
    }
    
    @Override
    public void setAdsDelegate(AdsDelegate adsDelegate) {
        // nothing to do here
    }

    @Override
    public void beginUpdatingConfig() {
        // The first fetch runs 5000 ms after this call; each later fetch is scheduled by
        // onSelectAdsComplete.
        mHandler.postDelayed(mSelectConfigRunnable, 5 * 1000);
    }
    
    @Override
    public void destroy() {
        mDead = true;
        // Drops a fetch that is still queued; a request already sent to the remote service is
        // stopped from rescheduling only by mDead.
        mHandler.removeCallbacks(mSelectConfigRunnable);
    }

    @Override
    public String getConfigVersion() {
        // Each getter reads the current in-memory value; the opt methods return the given fallback
        // when the key is missing or its value cannot be converted.
        return mMemoryConfig.optString(ConfigKeys.CONFIG_VERSION.getKey(), "<unknown>");
    }
    
    int getConfigRefreshInterval() {
        // In seconds; onSelectAdsComplete multiplies it by 1000, so 3600 gives 3600000 ms, and a
        // missing value of 0 posts the next fetch with no delay.
        return mMemoryConfig.optInt(ConfigKeys.CONFIG_REFRESH_INTERVAL.getKey(), 0);
    }

    @Override
    public long getIncentivizedCreditRetryInterval() {
        return mMemoryConfig.optLong(ConfigKeys.INC_CREDIT_RETRY_INTERVAL.getKey(), 0);
    }
    
    @Override
    public int getIncentivizedCreditRetryLimit() {
        return mMemoryConfig.optInt(ConfigKeys.INC_CREDIT_RETRY_LIMIT.getKey(), 0);            
    }

    @Override
    public int getEventRetryLimit() {
        return mMemoryConfig.optInt(ConfigKeys.EVENT_RETRY_LIMIT.getKey(), 0);
    }

    @Override
    public long getEventRetryInterval() {
        return mMemoryConfig.optLong(ConfigKeys.EVENT_RETRY_INTERVAL.getKey(), 0);        
    }

    @Override
    public int getClientSideStorageValueExpiration() {
        return mMemoryConfig.optInt(ConfigKeys.CLIENT_STORAGE_EXPIRATION.getKey(), 0);
    }
    
    @Override
    public String getSelectAdsOutputFormat() {

        // Unlike the numeric getters, the fallback here is null.
        return mMemoryConfig.optString(ConfigKeys.SELECT_ADS_OUTPUT_FORMAT.getKey(), null);        
    }

    @Override
    public int getSelectAdsMaxLineItems() {
        return mMemoryConfig.optInt(ConfigKeys.SELECT_ADS_MAX_LINE_ITEMS.getKey(), 0);        
    }
    
    @Override
    public int getDefaultBannerRotationInterval() {
        return mMemoryConfig.optInt(ConfigKeys.BANNER_ROTATION_INTERVAL.getKey(), 0);
    }

    @Override
    public int getDefaultIncentivizedTimeoutSeconds() {
        return mMemoryConfig.optInt(ConfigKeys.INCENTIVIZED_TIMEOUT.getKey(), 0);
    }

    @Override
    public int getDefaultInterstitialCloseDelaySeconds() {

        return mMemoryConfig.optInt(ConfigKeys.INTERSTITIAL_CLOSE_DELAY.getKey(), 0);
    }

    @Override
    public int getDefaultInterstitialTimeoutSeconds() {
                
        return mMemoryConfig.optInt(ConfigKeys.INTERSTITIAL_TIMEOUT.getKey(), 0);
    }

    @Override
    public int getDefaultInterstitialAdFrequency() {

        return mMemoryConfig.optInt(ConfigKeys.INTERSTITIAL_AD_FREQUENCY.getKey(), 0);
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
    public boolean shouldReportEvents() {

        // Default is true - if the config value cannot be found, keep reporting events
        return mMemoryConfig.optBoolean(ConfigKeys.REPORT_EVENTS.getKey(), true);
    }

    @Override
    public boolean shouldUseBurstlyWithoutZade() {

        return mMemoryConfig.optBoolean(ConfigKeys.BURSTLY_WITHOUT_ZADE.getKey(), false);
    }

    @Override
    public int getDefaultIncentivizedPollingInterval() {
        return mMemoryConfig.optInt(ConfigKeys.INC_POLLING_INTERVAL.getKey(), 0);
    }

    @Override
    public int getDefaultPrestitialLoadIntervalSeconds() {
        return mMemoryConfig.optInt(ConfigKeys.PRESTITIAL_LOAD_INTERVAL.getKey(), 0);
    }

    @Override
    public int getMRAIDGetContactsPageSize() {
        return mMemoryConfig.optInt(ConfigKeys.MRAID_GET_CONTACTS_PAGE_SIZE.getKey(), 0);
    }

    @Override
    public int getUserAttributesSyncInterval() {
        return USER_ATTRIBUTES_SYNC_INTERVAL_S;
    }

    @Override
    public List<Long> getInstalledApps() {
        
        // A new list is built on every call; it is empty when the key is absent.
        List<Long> response = new ArrayList<Long> ();
        
        JSONArray jsonArray = mMemoryConfig.optJSONArray(XPROMO_INSTALLED_GAMES_KEY);
        try {
            if (jsonArray != null) {
                jsonArray = mMemoryConfig.optJSONArray(XPROMO_INSTALLED_GAMES_KEY);
                for (int i = 0; i < jsonArray.length(); i++) {   
                    // Each element is turned into text and parsed, so 101 or "101" both give 101L;
                    // an element that fails stops the loop, keeping the ids added before it.
                    response.add(Long.valueOf(jsonArray.get(i).toString()));
                }           
            }
        } catch (Exception ex) {    
        }
    
        return response;    
    }

    /**
     * Puts each stored pair into the target, overwriting any default with the same key. Only the
     * installed-games key is parsed back from JSON text into an array. A JSONException skips just
     * that entry and the loop goes on with the rest.
     */
    private void copyPersistentToMemoryConfig(final SharedPreferences persistedPrefs, final JSONObject targetMap) {
        // grab the config stored in persistent storage
        Map<String, ?> persistentConfig = persistedPrefs.getAll();

        // now add whatever we read in persistent storage as an override to what we have in memory
        for (Map.Entry<String, ?> configEntry : persistentConfig.entrySet()) {

            String key = configEntry.getKey();
            Object value = configEntry.getValue();
            try {
                if (key.equals(XPROMO_INSTALLED_GAMES_KEY)) {
                    // explicit handling for JSONArray
                    targetMap.put(key, new JSONArray((String) value));     
                }
                else {
                    // don't have to worry about explicit value types here
                    targetMap.put(key, value);
                }
            } catch (JSONException e) {
            }
        }
    }   

    /**
     * Replaces all of storage with this one payload. Only String, Integer, Long, Boolean, Float
     * and JSONArray values are written; any other type, such as Double, a nested JSONObject or
     * JSONObject.NULL, is left out.
     */
    private synchronized void saveConfigPayload(JSONObject jsonPayload, SharedPreferences persistedPrefs) {
        // update persistent storage with the config
        SharedPreferences.Editor editor = persistedPrefs.edit();
        // Clearing first means keys absent from the new payload are dropped from storage, though
        // they stay in memory until the next launch, when they fall back to the defaults.
        editor.clear();
        
        Iterator<?> keys = jsonPayload.keys();
        while( keys.hasNext() ){
            String key = (String)keys.next();
            Object value = jsonPayload.opt(key);
            
            if (value != null) {
                
                if (value instanceof String) {
                    editor.putString(key, (String)value);
                }
                
                else if (value instanceof Integer) {
                    editor.putInt(key, (Integer)value);
                }
                
                else if (value instanceof Long) {
                    editor.putLong(key, (Long)value);                    
                }

                else if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean)value);                    
                }
                
                else if (value instanceof Float) {
                    editor.putFloat(key, (Float)value);                    
                }
                
                // explicit handling for JSONArray value type
                else if (value instanceof JSONArray) {
                    // Arrays are kept as JSON text, since SharedPreferences has no array type.
                    editor.putString(key, value.toString());                        
                }
            }

        }
               
        // commit writes synchronously on the calling thread.
        editor.commit();        
    }

    private class SelectConfigAdSlotRunnable implements Runnable {
    
        @Override
        public void run() {

            // A fetch that fires while paused is not rescheduled; it only marks itself pending,
            // and resume reposts it.
            if (mPaused) {
                mPendingFetch = true;
            } else {
                // The same id ties both slots' load reports to the one selectAds call.
                String requestId = UUID.randomUUID().toString();
                mReportService.reportLoadConfig(CONFIG_AD_SLOT, requestId);
                mReportService.reportLoadConfig(XPROMO_CONFIG_AD_SLOT, requestId);

                mSelectAdsStartTime.set(System.currentTimeMillis());

                mRemoteService.selectAds(Arrays.asList(CONFIG_AD_SLOT, XPROMO_CONFIG_AD_SLOT), requestId, null, DefaultAdConfiguration.this);
            }
        }
        
    }

    /**
     * Handles each slot result in turn. A valid main-config payload is merged into memory and
     * persisted. A valid cross-promo payload updates only the in-memory installed-app list. Each
     * result is then reported as loaded or failed. After the loop the next fetch is always
     * scheduled, using the refresh interval as it stands in memory after this merge, so a new
     * interval takes effect at once.
     */
    @Override
    public void onSelectAdsComplete(String requestId, List<SelectAdsResult> results) {

        // Returned from the server with an ad. Parse it.
        if (!mDead) {
        
            // get the ad from the result
            for (SelectAdsResult result : results) {
            
                AdValidation validation = validateConfigSlot(result.ad);
                
                if (validation.isValid()) {
    
                    if (result.ad != null) {
                        
                        try {
                            // The payload was already parsed once by validateConfigSlot; it is
                            // parsed again here to read its keys.
                            JSONObject payloadJSON = new JSONObject(result.ad.getFirstAdContent().getPayload());
    
                            // Any slot name other than the cross-promo one is treated as the main
                            // configuration.
                            if (!result.adSlotName.equals(XPROMO_CONFIG_AD_SLOT)) {                                                        
                                // copy the payload to memory so that it can be used right away
                                Iterator<?> iter = payloadJSON.keys();
                                while( iter.hasNext() ){
                                    String key = (String)iter.next();
                                    // put overwrites matching keys, while keys the payload lacks
                                    // keep their earlier in-memory values.
                                    mMemoryConfig.put(key, payloadJSON.get(key));
                                }
                                                        
                                // copy the payload to persistent storage so that it can be retrieved on next app launch
                                saveConfigPayload(payloadJSON, mPersistentConfig);
                            }
                            else {
                                if (payloadJSON.has(XPROMO_CONFIG_GAMES_KEY)) {
                                    // optJSONObject gives null when launchMappings is not an
                                    // object, which yields an empty array that replaces any
                                    // earlier list.
                                    JSONArray array = getInstalledXPromoGames(payloadJSON.optJSONObject(XPROMO_CONFIG_GAMES_KEY));
                                    mMemoryConfig.put(XPROMO_INSTALLED_GAMES_KEY, array);                                    
                                }
                            }
                            
                            // Elapsed time is now minus the stored start; a start of 1000 and a
                            // now of 1350 report 350 ms.
                            mReportService.reportLoadedConfig(result.ad, System.currentTimeMillis() - mSelectAdsStartTime.get());
                        }
                        catch (JSONException e) {
                            mReportService.reportFailedLoadConfig(result.adSlotName, result, System.currentTimeMillis() - mSelectAdsStartTime.get(), 
                                    AdEvent.FailureCause.ContentUnsupported, "Could not process config");
                        }
                    }
                    
                } else {
                    mReportService.reportFailedLoadConfig(result.adSlotName, result, System.currentTimeMillis() - mSelectAdsStartTime.get(),
                            validation.failureCause, validation.errorMessage);
                    
                }
            }
            
            // schedule the next fetch using the refresh interval currently in memory
            mHandler.postDelayed(mSelectConfigRunnable, ((long) getConfigRefreshInterval()) * 1000);  
        }        
    }   

    /**
     * Runs the checks in order, and only the first one to fail sets failureCause and errorMessage.
     * A missing ad, a line item id of 0 or no content counts as unfilled; a wrong slot or creative
     * type, an empty payload, or text that is not a JSON object counts as invalid. When every
     * check passes, the AdValidation is returned as constructed.
     */
    private AdValidation validateConfigSlot(AdModel ad) {
        AdValidation valid = new AdValidation();
    
        // the server can't always return an ad
        if (ad == null || ad.getLineItemId() == 0 || !ad.hasAdContent()) {
        
            valid.failureCause = AdEvent.FailureCause.UnfilledFromServer;
            valid.errorMessage = "selectAds did not return an ad";
        }
    
        // basic defense... if it passes this, we're pretty good
        else if (ad.getAdSlotType() != AdModel.AdSlotType.Configuration) {          
            valid.failureCause = AdEvent.FailureCause.InvalidAd;
            valid.errorMessage = "wrong ad slot type";            
        }
        
        else if (ad.getAdCreativeType() != AdModel.AdCreativeType.Configuration) {
            valid.failureCause = AdEvent.FailureCause.InvalidAd;
            valid.errorMessage = "wrong creative type";            
        }
        
        else if (TextUtils.isEmpty(ad.getFirstAdContent().getPayload())) {
            valid.failureCause = AdEvent.FailureCause.InvalidAd;
            valid.errorMessage = "content payload is empty";            
        }
        
        else {
            try {
                String payload = ad.getFirstAdContent().getPayload();
                // Parsed only to test it; the result is discarded.
                new JSONObject(payload);
            } catch (JSONException e) {
                valid.failureCause = AdEvent.FailureCause.InvalidAd;
                valid.errorMessage = "content payload could not be parsed as a JSON object";
            }
        }
        
        return valid;
    }
    
    /**
     * Parses the payload and, when a target is given, copies each key into it. It returns the
     * parsed object, or a new empty one if parsing fails.
     */
    private JSONObject copyConfigPayloadToMemory(String jsonPayload, JSONObject targetMap) {
        JSONObject payloadJSON = null;        
       
        try {
            payloadJSON = new JSONObject(jsonPayload);
            
            if (targetMap != null) {
                Iterator<?> iter = payloadJSON.keys();
                while( iter.hasNext() ){
                    String key = (String)iter.next();
                    targetMap.put(key, payloadJSON.get(key));
                }
            }
        } catch (JSONException e) {
        }
    
        return payloadJSON != null ? payloadJSON : new JSONObject();
    }

    /**
     * Inverts launchMappings from id to string into string to id, then keeps the ids whose strings
     * appear in the list from getInstalledApplications. For example, {"101":"a.b.c"} with a
     * returned list of ["a.b.c"] gives [101]. A null mapping, an empty mapping or no matches gives
     * an empty array.
     */
    private JSONArray getInstalledXPromoGames(JSONObject gameMappings) {
        JSONArray installedGames;
        if (gameMappings == null) {
            installedGames = new JSONArray();
        } else {
            Map<String, Long> selectedGames = new HashMap<String, Long>();
            try {
                Iterator<?> iter = gameMappings.keys();
                while( iter.hasNext() ){
                    String appId = (String)iter.next();
                    // A key that is not numeric throws and ends the loop, keeping the pairs added
                    // before it; two ids that share a string keep only the one put last.
                    selectedGames.put(gameMappings.getString(appId), Long.valueOf(appId));
                }
            } catch (Exception e) {
            }

            if (selectedGames.isEmpty()) {
                installedGames = new JSONArray();
            } else {
                // mContext is set in start, so this needs a completed start.
                List<String> foundGames = ZMobileAdUtils.getInstalledApplications(mContext, selectedGames.keySet());

                if (foundGames.isEmpty()) {
                    installedGames = new JSONArray();
                } else {
                    installedGames = new JSONArray();
                    for (String found : foundGames) {
                        installedGames.put(selectedGames.get(found));
                    }
                }
            }
        }
        return installedGames;
    }

    @Override
    public void pause() {
        
        // Posted rather than set directly so the flag changes on the handler thread; a fetch
        // already scheduled still runs, and finding the flag set, marks itself pending.
        mHandler.post(new Runnable() {
            
            @Override
            public void run() {
                mPaused = true;    
            }
        });
    }

    @Override
    public void resume() {
        // If a fetch was deferred while paused, any queued fetch is removed and one is posted at
        // once, so only a single fetch runs; otherwise the existing schedule is left as it is.
        mHandler.post(new Runnable() {
            
            @Override 
            public void run() {
                mPaused = false;
                
                if (mPendingFetch) {
                    mPendingFetch = false;

                    // drop any scheduled config fetch and fetch right away
                    mHandler.removeCallbacks(mSelectConfigRunnable);
                    mHandler.post(mSelectConfigRunnable);
                }
            }
        });
    }
    
}
