package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.adengine.CompleteActivityListener;
import com.meldelix.sdk.mobileads.adquality.AdQualityAdapter;
import com.meldelix.sdk.mobileads.adquality.AdQualityAdapterFactory;
import com.meldelix.sdk.mobileads.adquality.AdQualityConstants;
import com.meldelix.sdk.mobileads.adquality.AdQualityInitErrorCode;
import com.meldelix.sdk.mobileads.auth.AbstractAuthCallback;
import com.meldelix.sdk.mobileads.auth.AnonymousAuthorizationProvider;
import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AuthManager;
import com.meldelix.sdk.mobileads.auth.AuthProvider;
import com.meldelix.sdk.mobileads.auth.ZapAnonymousAuthorization;
import com.meldelix.sdk.mobileads.config.AmazonPrebidConfigData;
import com.meldelix.sdk.mobileads.config.AmazonPrebidContext;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.config.MediatorContext;
import com.meldelix.sdk.mobileads.config.ZadeContext;
import com.meldelix.sdk.mobileads.customcontent.CustomContentDelegate;
import com.meldelix.sdk.mobileads.eos.EOSAssignment;
import com.meldelix.sdk.mobileads.eos.EOSManager;
import com.meldelix.sdk.mobileads.eos.FetchAssignmentsListener;
import com.meldelix.sdk.mobileads.execution.ServiceThreadPoolExecutor;
import com.meldelix.sdk.mobileads.googleplayservices.GooglePlayServicesProxy;
import com.meldelix.sdk.mobileads.mediator.Mediator;
import com.meldelix.sdk.mobileads.mediator.MediatorFactory;
import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.reflection.ReflectionClass;
import com.meldelix.sdk.mobileads.reflection.ReflectionConstructor;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.ClientParameters;
import com.meldelix.sdk.mobileads.util.ZadeAppLoadId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FetchAssignmentsListener so that INSTANCE itself can be handed to EOSManager.start
 * and receive the assignments that finish startup.
 */
public final class MeldelixAdsManager implements FetchAssignmentsListener {
    private static final String LOG_TAG = "MeldelixAdsManager";

    /**
     * Built when the class loads; the private constructor keeps this the only instance, and every
     * static entry point reads its state through it.
     */
    public static final MeldelixAdsManager INSTANCE = new MeldelixAdsManager();

    /**
     * A key used to define the user's Google Advertising ID
     */
    public static final String ADVERTISER_ID = "advertiserId";

    /**
     * A key used to define if Limited Ad Tracking is enabled.  The value will be defined as either "true" or "false".
     */
    public static final String LIMITED_AD_TRACKING_ENABLED = "limitedAdTrackingEnabled";

    /**
     * Experiment names requested from EOS after auth succeeds. An experiment added here is fetched
     * and included in the reported variant string, but it changes behaviour only if
     * onFetchAssignmentsComplete also reads it.
     */
    private static final String[] EOS_EXPERIMENTS = new String[]{
            "zade_amazon",
            "zade_mediator",
            "zade_network_init",
            "zade_banner",
            "zade_config",
            "zade_expiredads_retry",
    };
    /**
     * Holds the "experiment:variant" pairs joined by semicolons. It is written only by
     * getEosExperimentsAndVariants on the background reporting task, so it stays null until that
     * task has run with at least one assignment.
     */
    private String eosAssignments;

    //////////////ZADE Mediation////////////////
    private static final String CLIENT_MEDIATOR_KEY = "client.mediator";
    private static final String GAM_AD_SERVICE_KEY = "gam";
    /**
     * Loaded by reflection in createAdService; when the class cannot be produced, the "gam"
     * service is left out of the factory's service map and only a warning is logged.
     */
    private static final String GAM_AD_SERVICE_CLASS_NAME = "com.meldelix.sdk.mobileads.gamintegration.GAMService";
    /**
     * Not final: setDefaultMediator overwrites it. initialize copies it into mMediatorContext, and
     * updateMediatorContext uses it as the fallback variable value, so a change made after the
     * static start affects only that fallback.
     */
    private static MediatorType DEFAULT_MEDIATOR = MediatorType.GAM;

    /////////////////// AQ ////////////////////////////////
    private static boolean isISAdQualityEnabled = false;

    /////////////////// Amazon Prebid ////////////////////////////////
    private static boolean isAmazonPrebidEnabled = false;
    /**
     * Set only in initializeAdQualitySDK, which the instance start calls when the ISAdQuality flag
     * is on; otherwise it stays null and getAdQualityAdapter returns null.
     */
    private static AdQualityAdapter mAdQualityAdapter;
    /**
     * Keyed by ad unit. It is null before setupAmazonPrebidData runs and after any failed attempt;
     * each attempt starts from a fresh map, so entries never carry over between attempts.
     */
    private static HashMap<String, AmazonPrebidConfigData> amazonPrebidData = null;

    /**
     * Within this class it only triggers a log line in the instance start and is returned by
     * isMemoryThresholdEnabled.
     */
    private static boolean memoryThresholdEnabled = false;
    /**
     * Stored by setMemoryThreshold and returned by getMemoryThreshold; nothing in this class
     * compares against it.
     */
    private static long memoryThreshold = 0;

    public static boolean memoryFeatureEnabled = false;


    private AdsDelegate mAdsDelegate;

    /**
     * Turns true only at the end of the instance start. assertStarted, the create methods and the
     * instance start's own early return all test it.
     */
    private AtomicBoolean mStarted = new AtomicBoolean(false);
    /**
     * Set by the static start before initialize and cleared by the instance start or stop.
     * Together with mStarted it makes a repeated static start a no-op while the async auth and EOS
     * chain is still running.
     */
    private AtomicBoolean mInitializing = new AtomicBoolean(false);
    /**
     * Read only when createDefaultAdFactory builds the remote service; later changes reach an
     * existing factory only through setAdEngineUrlOverride.
     */
    private String mAdEngineUrlOverride = "";

    /**
     * Never null once initialize has run, because a null argument is replaced with a default
     * ClientConfigOptions.
     */
    public ClientConfigOptions mOptions;

    /**
     * Created on the first initialize and kept afterwards, since stop shuts it down without
     * clearing it, so a later initialize reuses the same manager.
     */
    private AuthManager mAuthManager;

    /**
     * Supplied by the caller of the static start. initialize and the instance start call
     * getUserContext on it without a null check, so the caller must pass a context that has a user
     * context.
     */
    private static ZadeContext mZadeContext;
    /**
     * Created when the class loads, so setDefaultMediator with a JSON string can store context
     * before any start. initialize, updateMediatorContext and MediatorFactory all use this one
     * shared object.
     */
    private static MediatorContext mMediatorContext = new MediatorContext();
    /**
     * Null until initialize builds it and null again after stop. It exists before mStarted is set,
     * which is why the targeting methods check it instead of the started flag.
     */
    private AdFactory mFactory;
    /**
     * The three banner flags default to false and are filled from the zade_banner assignment
     * before the instance start runs.
     */
    private boolean mBannerAdaptiveRotateEnabled;
    private boolean mBannerHiddenLoadEnabled;
    private boolean mBannerSideLoadEnabled;

    private ClientParameters mClientParameters;
    private EOSManager mEOSManager;
    /**
     * Lowercased network keys taken from the zade_network_init assignment. setNetworkDisableList
     * replaces the whole list, and the getter hands out this same list object.
     */
    private List<String> networkDisableList = new ArrayList<>();
    /**
     * Like the banner flags, it is parsed from its assignment with Boolean.parseBoolean, so any
     * value other than "true" (in any case) turns it off.
     */
    private boolean mEagerReloadExpiredAdsEnabled;
    /**
     * Defaults to true, but any zade_config assignment overwrites it, and a value other than
     * "true" turns it off.
     */
    private boolean mUseBlockingUiThread = true;

    /**
     * Reports true when either flag is set, logging which one, so the static start returns without
     * doing anything during or after startup.
     */
    private boolean wasStartedOrIsInitializing() {
        if (INSTANCE.mStarted.get()) {
            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "Meldelix Ads Manager already started.");
            }
            return true;
        }

        if (INSTANCE.mInitializing.get()) {
            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "Meldelix Ads Manager is in initializing state.");
            }
            return true;
        }
        return false;
    }

    /**
     * Public and writable directly as well as through setGamTrackingEnabled; nothing in this class
     * reads it apart from the getter.
     */
    public static boolean gamTrackingEnabled = false;

    /**
     * Created in initializeMediator from the mediator type in force when the instance start runs;
     * it stays null if MediatorFactory returns null.
     */
    private Mediator mMediator;


    public static boolean isGamTrackingEnabled(){
        return gamTrackingEnabled;
    }

    public static boolean getIsISAdQualityEnabled() {
        return isISAdQualityEnabled;
    }

    /**
     * Returns the Amazon Prebid config data keyed by ad unit, or null if it could not be set up.
     */
    public static HashMap<String, AmazonPrebidConfigData> getAmazonPrebidConfigData() {
        return amazonPrebidData;
    }

    private MeldelixAdsManager() {
    }

    public static MeldelixAdsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the "json" variable of the network_init assignment for two independent settings: the
     * ISAdQuality flag and the networks to disable for the current mediator. For example, with the
     * mediator GAM the key is "gam", and {"gam":{"netA":{"enabled":false},"netB":{}}} disables
     * only "neta", since a missing "enabled" counts as enabled. The list is stored only after the
     * loop, so a JSONException part-way through leaves the earlier list, though an ISAdQuality
     * flag already parsed remains.
     */
    private void setUpNetworksToDisable(EOSAssignment eosAssignment) {
        if (!eosAssignment.variableExists("json")) {
            AdLog.e(LOG_TAG, "Failed to disable network initialization - 'json' does not exist in EOS assignment");
            return;
        }

        try {
            JSONObject variablesJson = new JSONObject(eosAssignment.getVariable("json"));

            //setup isISAdQuality
            if (variablesJson.has("ISAdQuality")) {
                JSONObject isAdQualityJson = variablesJson.getJSONObject("ISAdQuality");
                // An ISAdQuality object with no "enabled" field turns the flag off. The instance
                // start reads this flag, so it must be settled before start runs.
                isISAdQualityEnabled = isAdQualityJson.optBoolean("enabled", false);

                AdLog.d(LOG_TAG, "EOS Setting - ISAdQuality is " + (isISAdQualityEnabled ? "enabled" : "disabled"));
            }

            // Select the networks
            final String mediatorType = getMediatorType().name().toLowerCase();
            List<String> disabledNetworkList = new ArrayList<>();
            if (variablesJson.has(mediatorType)) {
                JSONObject mediatorJson = variablesJson.getJSONObject(mediatorType);
                // An empty mediator object returns before the list is set, so any earlier disable
                // list is kept.
                if (mediatorJson.length() == 0) {
                    AdLog.e(LOG_TAG, "No networks listed in JSON from network_init EOS experiment");
                    return;
                }

                Iterator<String> networks = mediatorJson.keys();
                while (networks.hasNext()) {
                    String network = networks.next();
                    JSONObject networkVariables = mediatorJson.getJSONObject(network);
                    // Networks are enabled unless they say otherwise, so only an explicit false
                    // adds a network to the list.
                    boolean enabled = networkVariables.optBoolean("enabled", true);

                    if (!enabled) {
                        disabledNetworkList.add(network.toLowerCase());
                    }
                }

                AdLog.d(LOG_TAG, String.format("Disabling network initialization for - %s", TextUtils.join(",", disabledNetworkList)));
                // Replaces the previous list even when nothing was disabled, which clears it.
                setNetworkDisableList(disabledNetworkList);
                AdLog.d(LOG_TAG, "Finished setting the list of networks to be disabled");
            }
        } catch (JSONException e) {
            AdLog.e(LOG_TAG, "Failed to parse JSON from network_init EOS experiment");
        }
    }

    /**
     * Only replaces the slot data on a prebid context the caller already put in ZadeContext; it
     * never creates one. The config map itself is built later, when the instance start calls
     * setupWithOptionalContexts.
     */
    private void setUpAmazonPrebidContext(EOSAssignment eosAssignment) {
        if (!eosAssignment.variableExists("context")) {
            AdLog.d(LOG_TAG, "Failed to set prebidSlotData of AmazonPrebidContext - 'context' does not exist in EOS assignment");
            return;
        }

        if (mZadeContext.getAmazonPrebidContext() == null) {
            AdLog.d(LOG_TAG, "Failed to set prebidSlotData of AmazonPrebidContext - AmazonPrebidContext was not initialized");
            return;
        }

        // Get the amazonAdUnitData from the JSON
        AdLog.d(LOG_TAG, "Setting prebidSlotData of AmazonPrebidContext");
        final String context = eosAssignment.getVariable("context", null);
        // A parse failure returns null, and that null is stored as the slot data, which
        // setupAmazonPrebidData then treats as missing data and reports as a failure.
        final JSONArray amazonAdUnitData = loadAmazonPrebidJsonConfig(context);

        mZadeContext.getAmazonPrebidContext().setPrebidSlotData(amazonAdUnitData);
        AdLog.d(LOG_TAG, "Finished setting prebidSlotData of AmazonPrebidContext");
    }

    /**
     * Expects an object keyed by the lowercased mediator name, such as {"gam":[...]} when the
     * mediator is GAM. A missing key or bad JSON is logged and yields null.
     */
    private JSONArray loadAmazonPrebidJsonConfig(String contextJson) {
        JSONArray amazonPrebidSlotData = null;
        try {
            // Get the amazonAdUnitData from the JSON
            final JSONObject contextObject = new JSONObject(contextJson);
            // Reads the shared mediator context directly, so the array chosen depends on the
            // zade_mediator assignment having been applied first.
            final String mediatorType = mMediatorContext.getMediatorType().name().toLowerCase();
            amazonPrebidSlotData = contextObject.getJSONArray(mediatorType);
        } catch (JSONException e) {
            AdLog.e(LOG_TAG, "Failed to get amazonAdUnitData", e);
        }
        return amazonPrebidSlotData;
    }

    /**
     * Builds the Amazon Prebid config data from the slot entries. Returns false and clears the data
     * if the entries are missing, invalid or cannot be parsed.
     */
    private boolean setupAmazonPrebidData(String amazonAppId, JSONArray amazonAdUnitData) {
        // The flag is cleared before anything else, so every early return leaves prebid disabled;
        // it is set again only at the end when every slot has passed.
        isAmazonPrebidEnabled = false;
        // Every track call made during this setup sends this "amazon:" plus app id value as its
        // first detail field.
        String trackDetail = CommonUtils.concatObject("amazon:", amazonAppId);
        amazonPrebidData = new HashMap<>();

        // A null or empty array counts as missing config; it is tracked as a failure and the data
        // is set back to null.
        if (amazonAdUnitData == null || amazonAdUnitData.length() == 0) {
            makeTrackCall("ads_prebid", "initialize_library", "failed", "zade: config-data missing", trackDetail, null, null, null);
            amazonPrebidData = null;
            return false;
        }

        final int length = amazonAdUnitData.length();
        for (int i = 0; i < length; i++) {
            try {
                // getString and getInt throw JSONException when a field is missing or has the
                // wrong type, so one malformed slot fails the whole setup in the catch below.
                JSONObject slotJson = amazonAdUnitData.getJSONObject(i);
                String name = slotJson.getString("name");
                String adUnit = slotJson.getString("ad_unit");
                String amazonUuid = slotJson.getString("amazon_uuid");
                int height = slotJson.getInt("height");
                int width = slotJson.getInt("width");

                // Width and height of zero are accepted and only negative values are rejected. For
                // example, a slot with name "b", ad_unit "u1", amazon_uuid "x", height 50 and
                // width 320 passes. One invalid slot discards every slot accepted before it,
                // because the whole map is set to null.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(adUnit) || TextUtils.isEmpty(amazonUuid) || height < 0 || width < 0) {
                    makeTrackCall("ads_prebid", "initialize_library", "failed", "zade: config-data invalid", trackDetail, null, null, null);
                    amazonPrebidData = null;
                    return false;
                }

                AmazonPrebidConfigData configData = new AmazonPrebidConfigData(name, adUnit, amazonAppId, amazonUuid, height, width);
                // For duplicate ad units the first entry is kept, and the later one only produces
                // a tracked warning without stopping the setup.
                if (!amazonPrebidData.containsKey(adUnit)) {
                    amazonPrebidData.put(adUnit, configData);
                } else {
                    makeTrackCall("ads_prebid", "initialize_library", "warning", "zade: duplicate adUnit entry", trackDetail, null, null, null);
                }
            } catch (JSONException e) {
                makeTrackCall("ads_prebid", "initialize_library", "failed", "zade: config-data parsing exception", trackDetail, null, null, null);
                amazonPrebidData = null;
                return false;
            }
        }

        isAmazonPrebidEnabled = true;
        return true;
    }


    /**
     * Called from the instance start. It acts only when the caller supplied a prebid context, and
     * a failure is just logged, so ads still start without prebid.
     */
    private void setupWithOptionalContexts(ZadeContext aZadeContext) {
        AmazonPrebidContext amazonPrebidContext = aZadeContext.getAmazonPrebidContext();
        if (amazonPrebidContext != null) {
            String amazonAppId = amazonPrebidContext.getAmazonAppId();
            JSONArray amazonAdUnitData = amazonPrebidContext.getPrebidSlotData();
            if (!setupAmazonPrebidData(amazonAppId, amazonAdUnitData)) {
                AdLog.e(LOG_TAG, "Failed to setup Amazon Prebid config data.");
            }
        }
    }

    /**
     * Return the set of networks that are disabled via EOS.
     */
    public List<String> getNetworkDisableList() {
        // Returns the stored list object itself, not a copy, so callers see a list replaced later
        // by a new assignment only if they call again.
        return this.networkDisableList;
    }

    private void setNetworkDisableList(List<String> networkIds) {
        this.networkDisableList = networkIds;
    }

    /**
     * Passes only once the instance start has finished, which is after the EOS assignments have
     * arrived.
     */
    private void assertStarted() {
        if (!INSTANCE.mStarted.get()) {
            throw new IllegalStateException("MeldelixAdsManager has not been started");
        }
    }

    /**
     * Passes as soon as initialize has built the factory. Because initialize itself adds global
     * targeting before mStarted is set, those calls must use this check and not assertStarted.
     */
    private void assertFactoryNotNull() {
        if (mFactory == null) {
            throw new IllegalStateException("MeldelixAdsManager has not been started");
        }
    }

    /**
     * Initialize the Meldelix Ads Manager. If the Ads Manager has already been started then this
     * method is a no-op.
     */
    private void initialize(Context context, String appId, int clientId, AdsDelegate delegate, ZadeContext aZadeContext, AnonymousAuthorizationProvider authProvider, ClientConfigOptions options, String platformId, String clientVersion) {
        if (INSTANCE.mStarted.get()) {
            return;
        }

        // Use the default mediator type until EOS assignments are fetched
        mMediatorContext.setMediatorType(DEFAULT_MEDIATOR);

        mContext = context;
        setZadeContext(aZadeContext);
        mAdsDelegate = delegate;
        mOptions = options != null ? options : new ClientConfigOptions();

        // The client parameters are built only when absent, so they persist across initialize
        // calls; stop clears them, so they are rebuilt after a stop.
        if (mClientParameters == null) {
            mClientParameters = new ClientParameters(appId, clientVersion, platformId, clientId);
        }

        if (mAuthManager == null) {
            mAuthManager = new AuthManager(authProvider);
        }

        if (mEOSManager == null) {
            mEOSManager = new EOSManager();
        }

        // Takes the user context's parameters as they are now and passes them to the remote
        // service; later changes to the user context are not part of this snapshot.
        AdTargetingParameters parametersSnapshot = mZadeContext.getUserContext().getActiveParameters();
        // createDefaultAdFactory throws if the manager is already started, which cannot happen
        // here because of the mStarted check at the top.
        mFactory = createDefaultAdFactory(appId, clientId, mAuthManager, parametersSnapshot, mOptions);

        AdTargetingValue clientVersionAdTargeting = new AdTargetingValue(clientVersion);
        String clientVersionKey = "custom.game_version";
        // The client version becomes a global targeting value under "custom.game_version".
        addGlobalTargetingParameter(clientVersionKey, clientVersionAdTargeting);

        if (getZadeContext().getEOSContext() != null) {
            // Each EOS context attribute is also sent as targeting with a "custom." prefix; for
            // example, attribute "level" with value "5" becomes "custom.level" = "5".
            for (Map.Entry<String, String> eosContextItem : getZadeContext().getEOSContext().getAttributes().entrySet()) {
                String eosKey = CommonUtils.newBuilderWith("custom.").append(eosContextItem.getKey()).toString();
                String eosValue = eosContextItem.getValue();
                addGlobalTargetingParameter(eosKey, new AdTargetingValue(eosValue));
            }
        }

        setZadeContext(mZadeContext);

        // Starts the asynchronous chain of auth, then EOS fetch, then onFetchAssignmentsComplete,
        // then start. The first attempt passes isRetry false.
        initializeAuthSession(false);
    }

    /**
     * On success, starts EOS with the app id, the alternate player id or zid, the client id, the
     * context values and the device attributes, naming INSTANCE as the listener. On error it calls
     * itself again with isRetry true; this method adds no count or delay of its own between
     * attempts.
     */
    private void initializeAuthSession(final boolean isRetry) {
        mAuthManager.start(mContext, isRetry, new AbstractAuthCallback(false) {
            @Override
            public void onSuccess(AnonymousSession session) {
                Map<String, String> eosContextValues = new HashMap<>();
                if (mZadeContext.getEOSContext() != null) {
                    // game_version is then written into the map returned by getAttributes, or into
                    // a fresh map when there is no EOS context.
                    eosContextValues = mZadeContext.getEOSContext().getAttributes();
                }
                if (mClientParameters != null) {
                    eosContextValues.put("game_version", mClientParameters.getAppVersion());
                }
                mEOSManager.start(mAuthManager,
                        mClientParameters != null ? mClientParameters.getAppId() : null,
                        getAlternatePlayerId(session.getZid()),
                        mClientParameters != null ? mClientParameters.getClientId() : null,
                        eosContextValues,
                        getZadeEOSAttributes(),
                        Arrays.asList(EOS_EXPERIMENTS),
                        MeldelixAdsManager.INSTANCE);

                if (AdLog.isEnabled()) {
                    AdLog.d(LOG_TAG, String.format("ZID: %s", session.getZid()));
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (AdLog.isEnabled()) {
                    AdLog.d(LOG_TAG, String.format("Initialize Auth Manager failed. Error Message: %s", errorMessage));
                }
                initializeAuthSession(true);
            }
        });
    }

    /**
     * Prefers the alternate player id from the user context whenever one is set; otherwise the zid
     * from auth is used as the player id for EOS.
     */
    private String getAlternatePlayerId(String zid) {
        if (mZadeContext != null && mZadeContext.getUserContext() != null && mZadeContext.getUserContext().getAlternatePlayerId() != null) {
            return mZadeContext.getUserContext().getAlternatePlayerId();
        }
        return zid;
    }

    /**
     * Sent to EOS with every fetch. Locale and country both come from the default locale; for
     * en_US these are "en_US" and "US".
     */
    private static Map<String, String> getZadeEOSAttributes() {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("zade_version", MeldelixAdsManager.version());
        attributes.put("zade_device.os", "Android");
        attributes.put("zade_device.osVersion", Build.VERSION.RELEASE);
        attributes.put("zade_device.manufacturer", Build.MANUFACTURER);
        attributes.put("zade_device.model", Build.MODEL);
        attributes.put("zade_device.locale", Locale.getDefault().toString());
        attributes.put("zade_device.country", Locale.getDefault().getCountry());
        return attributes;
    }

    /**
     * Synchronized so that two concurrent callers cannot both pass the started-or-initializing
     * check. A null context throws, while an empty app id or client version only logs and returns,
     * leaving the manager uninitialized and startable later.
     */
    public static synchronized void start(Context context, ZadeContext aZadeContext, AnonymousAuthorizationProvider authProvider, String appId, int clientId, AdsDelegate delegate, ClientConfigOptions options, String platformId, @NonNull String clientVersion) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }

        if (TextUtils.isEmpty(appId)) {
            Log.e(LOG_TAG, "Empty appID was passed.");
            return;
        }

        if (TextUtils.isEmpty(clientVersion)) {
            Log.e(LOG_TAG, "Empty appVersion was passed.");
            return;
        }

        if (MeldelixAdsManager.INSTANCE.wasStartedOrIsInitializing()) {
            return;
        }
        // Set before initialize so that a call arriving during the async auth and EOS phase is
        // rejected by wasStartedOrIsInitializing.
        INSTANCE.mInitializing.set(true);
        ThreadChecker.MAIN_THREAD = Looper.getMainLooper().getThread();

        MeldelixAdsTracker.setAppId(appId);
        // The app id is given to MeldelixAdsTracker before initialize, so tracking calls made
        // during startup carry it.
        MeldelixAdsManager.INSTANCE.initialize(context, appId, clientId, delegate, aZadeContext, authProvider, options, platformId, clientVersion);
    }

    /**
     * Return whether the Meldelix Ads Manager has previously been started
     */
    public static boolean wasStarted() {
        return MeldelixAdsManager.INSTANCE.mStarted.get();
    }

    /**
     * Return the current version
     */
    public static String version() {
        // Also sent to EOS as the zade_version attribute.
        return "11.2.1";
    }

    /**
     * Create a {@link RewardedAd} for the given slot name.
     *
     * @param activityContext the context to be used to create the {@link RewardedAd}.
     * @param slotName        the rewarded ad slot name.
     * @return A {@link RewardedAd} reference created by the current {@link AdFactory}.
     */
    public static RewardedAd createRewardedAd(Activity activityContext, String slotName) {
        // Throws IllegalStateException until the instance start has finished. Only slotName is
        // checked for null here; the activity goes to the factory as given.
        MeldelixAdsManager.INSTANCE.assertStarted();

        AdLog.d(LOG_TAG, "createRewardedAd called with Activity: " + activityContext + " and slotName: " + slotName);
        Objects.requireNonNull(slotName, "slotName == null");

        return MeldelixAdsManager.INSTANCE.mFactory.createRewardedAd(activityContext, slotName);
    }


    public static void setGamTrackingEnabled(boolean isGamTrackingEnabled) {
        gamTrackingEnabled = isGamTrackingEnabled;
    }

    /**
     * Create a {@link BannerView} object for displaying a Banner Ad.
     *
     * @param activityContext the context to be used to create the {@link BannerView}.
     * @param slotName        the banner slot name.
     * @param width           the maximum ad width.
     * @param height          the maximum ad height.
     * @return A {@link BannerView} reference that can be used to display the created banner ad.
     */
    public static BannerView createBannerView(Activity activityContext, String slotName, int width, int height) {
        // Requires a finished start, and both the activity and the slot name must be non-null or
        // Objects.requireNonNull throws.
        MeldelixAdsManager.INSTANCE.assertStarted();

        AdLog.d(LOG_TAG, String.format("createBannerView called with activityContext: %s, slotName %s, maxAdSize (%d, %d)", activityContext, slotName, width, height));

        Objects.requireNonNull(activityContext, "activityContext == null");
        Objects.requireNonNull(slotName, "slotName == null");

        return MeldelixAdsManager.INSTANCE.mFactory.createBannerView(activityContext, slotName, width, height);
    }

    /**
     * Create a {@link DAPView} object.
     *
     * @param activityContext the context to be used to create the {@link DAPView}.
     * @param slotName        the dap slot name.
     * @param placement       the dap placement string.
     * @return A {@link DAPView} reference that can be used to display the created DAP ad.
     */
    public static DAPView createDAPView(Activity activityContext, String slotName, String placement, int width, int height) {
        // Only the activity and slot name are null-checked; the placement and size are passed to
        // the factory unchanged.
        MeldelixAdsManager.INSTANCE.assertStarted();

        Objects.requireNonNull(activityContext, "activityContext == null");
        Objects.requireNonNull(slotName, "slotName == null");

        return MeldelixAdsManager.INSTANCE.mFactory.createDAPView(activityContext, slotName, placement, width, height);
    }

    /**
     * Create an {@link InterstitialAd} for the given slot name.
     *
     * @param activityContext the context to be used to create the {@link InterstitialAd}.
     * @param slotName        the interstitial ad slot name.
     * @return A {@link InterstitialAd} reference created by the current {@link AdFactory}.
     */
    public static InterstitialAd createInterstitialAd(Activity activityContext, String slotName) {
        MeldelixAdsManager.INSTANCE.assertStarted();

        AdLog.d(LOG_TAG, "createInterstitialAd called with activityContext: " + activityContext + " and slotName: " + slotName);
        // With a single slot name argument, Java chooses this overload over the varargs one,
        // because fixed-arity methods are preferred during overload resolution.
        Objects.requireNonNull(slotName, "slotName == null");

        return MeldelixAdsManager.INSTANCE.mFactory.createInterstitialAd(activityContext, slotName);
    }

    /**
     * Create an {@link InterstitialAd} for the given slot names.
     *
     * @param activityContext the context to be used to create the {@link InterstitialAd}.
     * @param slotNames       the interstitial ad slot names.
     * @return A {@link InterstitialAd} reference created by the current {@link AdFactory}.
     */
    public static InterstitialAd createInterstitialAd(Activity activityContext, String... slotNames) {
        // The varargs overload skips the slot null check that the single-name overload performs,
        // and joins the names only for logging.
        MeldelixAdsManager.INSTANCE.assertStarted();

        AdLog.d(LOG_TAG, "createInterstitialAd called with activityContext: " + activityContext + " and slotName: " + TextUtils.join(",", slotNames));

        return MeldelixAdsManager.INSTANCE.mFactory.createInterstitialAd(activityContext, slotNames);
    }

    /**
     * Create a {@link PrestitialAd} for the given slot name.
     *
     * @param activityContext the context to be used to create the {@link PrestitialAd}.
     * @param slotName        the prestitial ad slot name.
     * @return A {@link PrestitialAd} reference created by the current {@link AdFactory}.
     */
    public static PrestitialAd createPrestitialAd(Activity activityContext, String slotName) {
        MeldelixAdsManager.INSTANCE.assertStarted();

        AdLog.d(LOG_TAG, "createPrestitialAd called with activityContext: " + activityContext + " and slotName: " + slotName);
        Objects.requireNonNull(slotName, "slotName == null");

        return MeldelixAdsManager.INSTANCE.mFactory.createPrestitialAd(activityContext, slotName);
    }

    /**
     * Return the current {@link AdFactory} for advanced Ad requests.
     *
     * @return the current {@link AdFactory} instance, or null if the Ads Manager has not been initialized.
     */
    public AdFactory getAdFactory() {
        // Non-null from initialize onward, including the window before assignments arrive and
        // start runs; null again after stop.
        return mFactory;
    }


    /**
     * Wires the factory's collaborators around one shared HandlerThread. The remote service and
     * the report service depend on each other, so they are built first and linked through setters
     * afterwards. It throws if the manager has already started, so a second factory is never built
     * over a running one.
     */
    private static AdFactory createDefaultAdFactory(String appId, int clientId, AuthProvider authProvider, AdTargetingParameters parametersSnapshot, ClientConfigOptions options) {
        if (MeldelixAdsManager.INSTANCE.mStarted.get()) {
            throw new IllegalStateException("MeldelixAdsManager has already been started - cannot created default factory");
        }

        final HandlerThread handlerThread = new HandlerThread("AdsPeriodicTasks");

        final AdConfiguration configuration = new DefaultAdConfiguration(handlerThread);
        final DefaultAdLocalStorage localStorage = new DefaultAdLocalStorage(configuration, handlerThread);
        // The URL override is read once here; a change made after this point has to be pushed to
        // the factory by setAdEngineUrlOverride.
        final AdRemoteService remoteService = new DefaultCacheableAdRemoteService(authProvider, configuration, clientId, parametersSnapshot, MeldelixAdsManager.INSTANCE.mAdEngineUrlOverride);
        final DefaultAdReportService reportService = new DefaultAdReportService(remoteService, localStorage, configuration, handlerThread);
        final DefaultIncentivizedCreditQueue incentivizedCreditQueue = new DefaultIncentivizedCreditQueue(reportService, configuration);
        final DefaultAdStandInLoadService standInLoadService = new DefaultAdStandInLoadService(configuration);

        // Set the configuration for any parts of the SDK that need it.
        remoteService.setReportService(reportService);
        configuration.setRemoteService(remoteService);
        configuration.setReportService(reportService);

        DefaultAdFactory.DefaultAdFactoryParameters factoryParameters = new DefaultAdFactory.DefaultAdFactoryParameters();

        factoryParameters.mConfiguration = configuration;
        factoryParameters.mLocalStorage = localStorage;
        factoryParameters.mRemoteService = remoteService;
        factoryParameters.mIncentivizedCreditQueue = incentivizedCreditQueue;
        factoryParameters.mReportService = reportService;
        // Reflection-created services may be missing, so this map can be empty, and the factory
        // receives whatever was found.
        factoryParameters.mAdServices = setupAdServices(configuration, options);
        factoryParameters.mStandInLoadService = standInLoadService;
        factoryParameters.mHandlerThread = handlerThread;

        // initialize already replaces a null options value, so through that path the else branch
        // applies only if this method is called from elsewhere.
        if (options != null) {
            factoryParameters.mClientConfigOptions = options;
        } else {
            factoryParameters.mClientConfigOptions = new ClientConfigOptions();
        }
        factoryParameters.mAppId = appId;
        factoryParameters.mClientId = clientId;

        return new DefaultAdFactory(factoryParameters);
    }

    /**
     * Instantiates each service class named in the key-to-class map. A class that cannot be
     * produced is skipped with a warning, so the mediator for that key is simply not started
     * instead of failing startup.
     */
    private static Map<String, AdService> setupAdServices(AdConfiguration configuration, ClientConfigOptions options) {
        final Map<String, AdService> adServices = new HashMap<>();

        for (Map.Entry<String, String> adServiceClassNameByKey : createAdServiceClassNameByKeyMap(options).entrySet()) {
            final String key = adServiceClassNameByKey.getKey();
            final String adServiceClassName = adServiceClassNameByKey.getValue();
            final AdService service = createAdService(adServiceClassName, configuration);

            if (service != null) {
                adServices.put(key, service);
            } else {
                Log.w(LOG_TAG, "Warning: " + adServiceClassName + " could not be found and the mediator will not be" +
                        " started. If your game is not integrated with this mediator, please ignore this message");
            }
        }

        return adServices;
    }

    private static Map<String, String> createAdServiceClassNameByKeyMap(ClientConfigOptions options) {
        // Always yields a single "gam" entry mapped to the GAM service class name.
        return CommonUtils.singletonMap(GAM_AD_SERVICE_KEY, GAM_AD_SERVICE_CLASS_NAME);
    }


    /**
     * Loads the class and invokes its constructor that takes an AdConfiguration. Any result that
     * is not an AdService, null included, comes back as null, which setupAdServices treats as not
     * found.
     */
    private static AdService createAdService(String adServiceClassName, AdConfiguration configuration) {
        final Class<?> adServiceClass = ReflectionClass.load(adServiceClassName);
        final ReflectionConstructor adServiceClassConstructor = new ReflectionConstructor(adServiceClass, AdConfiguration.class);
        final Object result = adServiceClassConstructor.invoke(configuration);
        return (result instanceof AdService ? (AdService) result : null);
    }

    /**
     * Start the Ads Manager to perform it's internal Ad reports, caching, etc.
     */
    public void start() {
        if (mStarted.get()) {
            return;
        }

        // Starts the factory before the client.mediator key and the reporting steps below, which
        // go through it.
        mFactory.start(mContext, mAdsDelegate, mOptions);

        mFactory.addGlobalContextParameter(CLIENT_MEDIATOR_KEY, new AdTargetingValue(mMediatorContext.getMediatorType().toString()));

        toggleNetworksTestMode(mOptions.isNetworksTestModeEnabled());

        PrivacyConsent.getInstance().initialize(mContext);

        MeldelixAdsImpressionTracker.getInstance().initialize(mAdsDelegate);

        final AdReportService reportService = mFactory.getConfiguration().getReportService();

        // The ISAdQuality flag can only have been turned on by the zade_network_init assignment
        // applied just before; otherwise the skip is reported with DisabledByNetworkInitEos.
        if (isISAdQualityEnabled) {
            AdLog.d(LOG_TAG, "ISAdQuality - initializing");
            initializeAdQualitySDK("ISAdQuality", reportService);
        } else {
            AdLog.d(LOG_TAG, "ISAdQuality - will not be initialized");
            reportService.reportAqInitialized(AdQualityConstants.AQ_INIT_NOT_ATTEMPTED_DURATION, false, AdQualityInitErrorCode.DisabledByNetworkInitEos);
        }

        // Development mode is opt-in through the client options.
        if (mOptions != null && mOptions.isDevelopmentModeEnabled()) {
            DevelopmentModeController.start();
        }

        setupWithOptionalContexts(mZadeContext);
        // Creates the mediator of the type chosen by the assignments and starts its SDK setup.
        initializeMediator(mContext, mAdsDelegate, reportService, mMediatorContext);
        MeldelixMediationSettingsManager.getInstance().initialize(mContext);
        // Reports initialization with the player's explicit consent state as an int from
        // PrivacyConsent.
        reportService.reportInitialized(PrivacyConsent.getInstance().isConsentExplicitlyYesAsInt());

        // Runs on a background thread, so the details report may arrive after this method returns.
        reportInitializedDetails(reportService);

        // mStarted is set before mInitializing is cleared, so wasStartedOrIsInitializing never
        // sees both flags false in between; create calls made before this line throw
        // IllegalStateException.
        mStarted.set(true);
        mInitializing.set(false);

        // The memory threshold settings only produce this log line here.
        if (memoryThresholdEnabled) {
            AdLog.m(LOG_TAG, "Initializing ZADEAdsManager with MemoryThreshold Enabled", mContext);
        }

        //this is always true
        mZadeContext.getUserContext().setRewardEnabled(true);

        //this is hard coded
        List<String> optionalValue = new ArrayList<>();
        optionalValue.add("sendRequest");
        mZadeContext.getUserContext().setOptionalFeatures(optionalValue);

        // Notifies the delegate last, after the factory, mediator and reporting have been set up.
        triggerSessionStartSuccessful();

        AdLog.d(LOG_TAG, "MeldelixAdsManager started with context: " + mContext + ", mediatorType: " + mMediatorContext.getMediatorType() + ", zadeContext: " + mZadeContext + ", factory: " + mFactory + ", delegate: " + mAdsDelegate + ", options: " + mOptions);
    }

    /**
     * When the factory cannot produce an adapter, the flag is switched off so
     * getIsISAdQualityEnabled reports false afterwards, and the skip is reported as a
     * ReflectionError.
     */
    private void initializeAdQualitySDK(String aqPartner, AdReportService reportService) {
        mAdQualityAdapter = AdQualityAdapterFactory.createAdQualityAdapterFactory(aqPartner);

        if (mAdQualityAdapter != null) {
            mAdQualityAdapter.start(mContext, reportService);

        } else {
            isISAdQualityEnabled = false;
            AdLog.d(LOG_TAG, "mAdQualityAdapter is null, hence Ad Quality will not be initialized.");
            reportService.reportAqInitialized(AdQualityConstants.AQ_INIT_NOT_ATTEMPTED_DURATION, false, AdQualityInitErrorCode.ReflectionError);
        }
    }

    /**
     * Creates the mediator chosen by the assignments and initializes it on the calling thread.
     * initializeSdkIfNecessary is posted to the main looper, so it runs after the current
     * main-thread work, and after the instance start returns if that start is on the main thread.
     * If MediatorFactory returns null, the failure is only logged.
     */
    private void initializeMediator(Context context, AdsDelegate delegate, AdReportService reportService, MediatorContext mediatorContext) {
        //pass the player's CCPA status to the Facebook mediator
        MeldelixFacebookMediator.toggleCCPAStatus(!PrivacyConsent.getInstance().isPlayerCCPAConsent());

        mMediator = MediatorFactory.create(mediatorContext.getMediatorType());

        if (mMediator != null) {
            mMediator.initialize(context, delegate, reportService, mediatorContext);
            mMediator.preInitializeNetworkSdks();

            // initializeSdkIfNecessary is posted to the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Reads mMediator when the runnable runs, not when it was posted.
                    mMediator.initializeSdkIfNecessary();
                }
            });
        } else {
            AdLog.e(LOG_TAG, CommonUtils.newBuilderWith("Failed to initialize ").append(mediatorContext.getMediatorType().toString()).append(" mediator").toString());
        }
    }

    /**
     * Pause any ongoing operations to facilitate internal state needed for
     * a pause/kill/resume cycle on the presenting Activity.
     */
    public static void pause(Context context) {
        if (INSTANCE != null && INSTANCE.mFactory != null) {
            INSTANCE.mFactory.pause();
            MeldelixMediationSettingsManager.getInstance().pause((Activity) context);

            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "Meldelix Ads Manager is paused.");
            }
        }
    }

    /**
     * Counts as paused whenever there is no factory, that is before initialize or after stop.
     */
    public static boolean isPaused() {
        if (INSTANCE != null && INSTANCE.mFactory != null) {
            return INSTANCE.mFactory.isPaused();
        }
        return true;
    }

    /**
     * Resume any previous 'paused' operations
     */
    public static void resume(Context context) {
        if (INSTANCE != null && INSTANCE.mFactory != null) {
            INSTANCE.mFactory.resume();
            MeldelixMediationSettingsManager.getInstance().resume((Activity) context);

            if (AdLog.isEnabled()) {
                AdLog.i(LOG_TAG, "Meldelix Ads Manager has resumed.");
            }
        }
    }

    /**
     * Set the delegate used for callback notifications
     */
    public static void setAdsDelegate(AdsDelegate delegate) {
        // Needs only the factory, so it works before assignments arrive. The delegate goes to the
        // factory; mAdsDelegate, used by the instance start, is not changed.
        INSTANCE.assertFactoryNotNull();
        INSTANCE.mFactory.setAdsDelegate(delegate);
    }

    public static void startStandInAdLoad(Context context, AdsDelegate delegate) {
        INSTANCE.assertFactoryNotNull();
        INSTANCE.mFactory.startStandInAdLoad(context, delegate);
    }

    /**
     * Clears both flags so a later static start can run again, and destroys the factory. The auth
     * manager is shut down but kept for reuse, while the client parameters are dropped and rebuilt
     * by the next initialize.
     */
    private void stop(Context context) {
        mStarted.set(false);
        mInitializing.set(false);

        if (mFactory != null){
            mFactory.destroy();
        }

        mAuthManager.shutdown();
        mFactory = null;
        mClientParameters = null;
    }

    /**
     * Set the Ad Engine URL to a string value other than the default.
     */
    public static void setAdEngineUrlOverride(String url) {
        MeldelixAdsManager.INSTANCE.mAdEngineUrlOverride = url;
        if (MeldelixAdsManager.INSTANCE.mFactory != null) {
            MeldelixAdsManager.INSTANCE.mFactory.setAdEngineUrlOverride(url);
        }
    }

    /**
     * Notify the ads delegate that the session start was successful.
     */
    public void triggerSessionStartSuccessful() {

        //this is used to signify AUTH and SESSION Start are successful.
        if (mAdsDelegate != null) {
            mAdsDelegate.sessionStartSuccessful("zade", "Session start was successful!");
        }
    }

    /**
     * Return whether the blocking UI thread is used, as set by the zade_config EOS experiment.
     */
    public boolean useBlockingUiThread() {
        return mUseBlockingUiThread;
    }

    public static boolean isAdaptiveRotateEnabled() {
        return INSTANCE.mBannerAdaptiveRotateEnabled;
    }

    public static boolean isBannerHiddenLoadEnabled() {
        return INSTANCE.mBannerHiddenLoadEnabled;
    }

    public static boolean isBannerSideLoadEnabled() {
        return INSTANCE.mBannerSideLoadEnabled;
    }

    public static boolean isEagerReloadExpiredAdEnabled() {
        return INSTANCE.mEagerReloadExpiredAdsEnabled;
    }

    /**
     * Applied whenever a zade_banner assignment is present, without the eosAssignmentEnabled check
     * used for the mediator, prebid and network assignments.
     */
    private void updateBannerConfig(EOSAssignment bannerEosAssignment) {
        mBannerAdaptiveRotateEnabled = Boolean.parseBoolean(bannerEosAssignment.getVariable("adaptiveBannerRotateEnabled"));
        mBannerHiddenLoadEnabled = Boolean.parseBoolean(bannerEosAssignment.getVariable("bannerHiddenLoadEnabled"));
        mBannerSideLoadEnabled = Boolean.parseBoolean(bannerEosAssignment.getVariable("bannerSideLoadEnabled"));
    }

    /**
     * Receives the zade_expiredads_retry assignment; only its eagerReloadExpiredAdsEnabled
     * variable is read.
     */
    private void updateEagerReloadExpiredAdsEnabled(EOSAssignment bannerEosAssignment) {
        mEagerReloadExpiredAdsEnabled = Boolean.parseBoolean(bannerEosAssignment.getVariable("eagerReloadExpiredAdsEnabled"));
    }

    /**
     * Like the banner flags, this is applied without checking eosAssignmentEnabled.
     */
    private void updateZadeConfig(EOSAssignment eosAssignment) {
        mUseBlockingUiThread = Boolean.parseBoolean(eosAssignment.getVariable("useBlockingUiThread"));
    }

    /**
     * Uses the zid currently held by ZapAnonymousAuthorization when the user context has no
     * alternate player id.
     */
    public String getAlternatePlayerId() {
        return getAlternatePlayerId(ZapAnonymousAuthorization.getZid());
    }

    public MediatorType getMediatorType() {
        // Because the mediator context exists from class load, this returns the context's type,
        // which initialize sets to the default and an assignment may later replace.
        return mMediatorContext != null ? mMediatorContext.getMediatorType() : DEFAULT_MEDIATOR;
    }

    /**
     * Test mode is forwarded only to MeldelixFacebookMediator.
     */
    private void toggleNetworksTestMode(boolean testMode) {
        MeldelixFacebookMediator.toggleFacebookTestMode(testMode);
    }

    /**
     * To affect which mediator startup uses, this must be called before the static start, because
     * initialize copies the default into the mediator context.
     */
    public static void setDefaultMediator(MediatorType mediatorType) {
        DEFAULT_MEDIATOR = mediatorType;
    }

    /**
     * The stored JSON is replaced by an enabled zade_mediator assignment, which writes its own
     * context value or null.
     */
    public static void setDefaultMediator(MediatorType mediatorType, String contextJsonString) {
        DEFAULT_MEDIATOR = mediatorType;
        mMediatorContext.setContextJsonString(contextJsonString);
    }

    public static void setMemoryThreshold(long threshold) {
        memoryThreshold = threshold;
    }

    public static void setMemoryThresholdEnabled(boolean enabled) {
        memoryThresholdEnabled = enabled;
    }


    /**
     * Returns the singleton instance used by ZADE.
     */
    public static MeldelixTimeNetworksData getTimeAndNetworks() {
        return MeldelixTimeNetworksData.getInstance();
    }


    /**
     * Returns the privacy policy singleton used by ZADE.
     */

    public static MeldelixPrivacyPolicy getPrivacyPolicy() {
        return PrivacyConsent.getInstance();
    }

    /**
     * Null until the static start passes a context into initialize.
     */
    public static ZadeContext getZadeContext() {
        return mZadeContext;

    }

    private void setZadeContext(ZadeContext aZadeContext) {
        mZadeContext = aZadeContext;
    }

    @Override
    public void onFetchAssignmentsComplete(Map<String, EOSAssignment> assignmentMap) {
        if (assignmentMap != null) {
            final EOSAssignment amazonAssignment = assignmentMap.get("zade_amazon");
            final EOSAssignment mediatorAssignment = assignmentMap.get("zade_mediator");
            final EOSAssignment networkAssignment = assignmentMap.get("zade_network_init");
            final EOSAssignment bannerAssignment = assignmentMap.get("zade_banner");
            final EOSAssignment zadeAssignment = assignmentMap.get("zade_config");
            final EOSAssignment eagerReloadAssignment = assignmentMap.get("zade_expiredads_retry");


            if (mediatorAssignment != null && mediatorAssignment.eosAssignmentEnabled()) {
                updateMediatorContext(mediatorAssignment);
            }

            if (amazonAssignment != null && amazonAssignment.eosAssignmentEnabled()) {
                setUpAmazonPrebidContext(amazonAssignment);
            }

            if (networkAssignment != null && networkAssignment.eosAssignmentEnabled()) {
                setUpNetworksToDisable(networkAssignment);
            }

            if (bannerAssignment != null) {
                updateBannerConfig(bannerAssignment);
            }

            if (eagerReloadAssignment != null) {
                updateEagerReloadExpiredAdsEnabled(eagerReloadAssignment);
            }

            if (zadeAssignment != null) {
                updateZadeConfig(zadeAssignment);
            }
        }

        // Always reached, so startup finishes even when no assignments were returned.
        start();
    }

    /**
     * Joins each assignment as ";experiment:variant", then drops the leading separator; for
     * example, zade_banner with variant B and zade_config with variant A give
     * "zade_banner:B;zade_config:A", in map order. It runs on the background reporting task, and
     * when there are no assignments it returns null and leaves eosAssignments unchanged.
     */
    private String getEosExperimentsAndVariants() {
        String eosExperimentVariants = null;
        StringBuilder eosSb = new StringBuilder();
        Map<String, EOSAssignment> allAssignments = mEOSManager.getAssignments();

        if (allAssignments != null && !allAssignments.isEmpty()) {
            for (Map.Entry<String, EOSAssignment> assignmentEntry : allAssignments.entrySet()) {
                String experiment = assignmentEntry.getKey();
                EOSAssignment experimentAssignment = assignmentEntry.getValue();

                eosSb.append(";");
                eosSb.append(experiment);
                eosSb.append(":");
                eosSb.append(experimentAssignment.getVariant());
            }

            eosExperimentVariants = eosSb.substring(1);
            //keep the result for getEOSAssignments()
            eosAssignments = eosExperimentVariants;
        }
        return eosExperimentVariants;
    }

    public static String getEOSAssignments() {
        // Null until the background details report has computed the variant string.
        return MeldelixAdsManager.getInstance().eosAssignments;
    }

    public static AdImpressionDetails getLastBannerImpressionDetails(Context context) {
        return DefaultAdLocalStorage.getLastBannerAdImpressionDetails(context);
    }

    public static AdImpressionDetails getLastFullScreenImpressionDetails(Context context) {
        return DefaultAdLocalStorage.getLastFullScreenAdImpressionDetails(context);
    }

    /** The same as getLastFullScreenImpressionDetails (the name the words2 screens use). */
    public static AdImpressionDetails getLastFullscreenImpressionDetails(Context context) {
        // Delegates to getLastFullScreenImpressionDetails, so both spellings return the same
        // value.
        return getLastFullScreenImpressionDetails(context);
    }

    /**
     * Public and static, so it can also be written directly; setTrackCallback additionally passes
     * the callback to MeldelixAdsTracker.
     */
    public static AdsTrackDelegate mTrackCallback = null;

    public static void makeTrackCall(String stat_category, String stat_type, String status, String message, String dms1, String dms2, String dms3, String dms4) {
        // Copied to a local first so that another thread setting the callback to null between the
        // check and the call cannot cause a NullPointerException; when no callback is set, track
        // calls are dropped.
        AdsTrackDelegate trackCallback = mTrackCallback;
        if (trackCallback != null) {
            trackCallback.makeTrackCall(stat_category, stat_type, status, message, dms1, dms2, dms3, dms4);
        }
    }

    /**
     * Reads the "mediator" variable, with the default mediator's string as fallback, and maps it
     * through MediatorType.findByStringValue. An unknown string is logged and the current type is
     * kept. The context JSON is replaced in every case, and becomes null when the assignment has
     * no context variable.
     */
    private void updateMediatorContext(EOSAssignment mediatorEosAssignment) {
        String defaultMediatorType = DEFAULT_MEDIATOR.toString();
        String mediatorTypeStr = mediatorEosAssignment.getVariable("mediator", defaultMediatorType);
        MediatorType mediatorType = MediatorType.findByStringValue(mediatorTypeStr);

        if (mediatorType == null) {
            AdLog.e(LOG_TAG, String.format("Invalid mediator type: %s", mediatorTypeStr));
        } else {
            mMediatorContext.setMediatorType(mediatorType);
        }

        String contextJsonString = mediatorEosAssignment.getVariable("context", null);
        mMediatorContext.setContextJsonString(contextJsonString);
        AdLog.d(LOG_TAG, CommonUtils.newBuilderWith("Finished updating MediatorContext. Mediator context: ").append(mMediatorContext).toString());
    }

    public static void onProcessedCredit(String creditId, String status, String failureMessage, String proofOfCredit, String receiptId) {
        // Wraps the separate fields into an IncentivizedCredit and follows the same path as the
        // overload below.
        MeldelixAdsManager.onProcessedCredit(new IncentivizedCredit(creditId, status, failureMessage, proofOfCredit, receiptId));
    }

    /**
     * Requires a finished start; the credit is handed to the factory's incentivized credit queue.
     */
    public static void onProcessedCredit(IncentivizedCredit creditInfo) {
        MeldelixAdsManager.INSTANCE.assertStarted();
        Objects.requireNonNull(creditInfo, "credit == null");

        MeldelixAdsManager.INSTANCE.mFactory.getIncentivizedCreditQueue().onCreditProcessed(creditInfo);
    }

    /**
     * Requires a finished start and a non-null credit; the factory completes the activity and
     * reports back through the listener.
     */
    public static void completeActivity(Activity activity, IncentivizedCredit incentivizedCredit, CompleteActivityListener activityListener) {
        MeldelixAdsManager.INSTANCE.assertStarted();
        Objects.requireNonNull(incentivizedCredit, "credit == null");

        MeldelixAdsManager.INSTANCE.mFactory.completeActivity(activity, incentivizedCredit, activityListener);
    }

    /**
     * Load custom content for the given slot through the current {@link AdFactory}.
     * @param activity the activity used for loading
     * @param listener the delegate notified about the custom content
     * @param slotName the slot's name
     */
    public static void loadCustomContent(Activity activity, CustomContentDelegate listener, String slotName){
        // Unlike the create methods, a null slot name is only logged and the call returns without
        // throwing; a call before start still throws.
        MeldelixAdsManager.INSTANCE.assertStarted();
        if (slotName == null) {
            AdLog.e(LOG_TAG, "slotName for loadCustomContent == null");
            return;
        }
        MeldelixAdsManager.INSTANCE.mFactory.loadCustomContent(activity, listener, slotName);
    }

    /**
     * Needs only the factory, which is why initialize can call it before start. The log line runs
     * before the check, so a rejected call is still logged.
     */
    public static void addGlobalTargetingParameter(String key, AdTargetingValue value) {
        AdLog.d(LOG_TAG, "addGlobalTargetingParameter called with key: " + key + "and value: " + value);
        INSTANCE.assertFactoryNotNull();

        MeldelixAdsManager.INSTANCE.mFactory.addGlobalContextParameter(key, value);
    }

    public static void removeGlobalTargetingParameter(String key) {
        // Requires only the factory, like adding a parameter, and removes the key from the
        // factory's global context.
        INSTANCE.assertFactoryNotNull();

        MeldelixAdsManager.INSTANCE.mFactory.removeGlobalContextParameter(key);
    }

    public static void removeAllGlobalTargetingParameters() {
        INSTANCE.assertFactoryNotNull();

        MeldelixAdsManager.INSTANCE.mFactory.removeAllGlobalContextParameters();
    }

    /**
     * Used here for the prebid setup tracking and forwarded so MeldelixAdsTracker reports through
     * the same callback.
     */
    public static void setTrackCallback(AdsTrackDelegate callback) {
        mTrackCallback = callback;
        MeldelixAdsTracker.setTrackCallback(callback);
    }

    public ClientParameters getClientParameters() {
        return mClientParameters;
    }

    public static ZadeAppLoadId.ValidationResult setAppLoadId(Long appLoadId) {
        // Validation is done by ZadeAppLoadId, whose result is returned to the caller unchanged.
        return ZadeAppLoadId.INSTANCE.set(appLoadId);
    }

    public static boolean isMemoryThresholdEnabled() {
        return memoryThresholdEnabled;
    }

    public static long getMemoryThreshold() {
        return memoryThreshold;
    }

    public static boolean isAmazonPrebidEnabled() {
        return isAmazonPrebidEnabled;
    }

    public static boolean isHelium() {
        // Decided by the current mediator type, which can differ from the default once assignments
        // are applied.
        return getInstance().getMediatorType().isHelium();
    }

    /**
     * Runs on the shared thread pool because loading the advertising info may block. It sends
     * "manufacturer:model", the experiment variant string and the advertiser details; the value
     * passed as language is the default locale's country, for example "US".
     */
    private void reportInitializedDetails(final AdReportService reportService) {
        // The advertiser info is retrieved on a background thread
        ServiceThreadPoolExecutor.getSharedThreadPool()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        String deviceInfo = Build.MANUFACTURER + ":" + Build.MODEL;
                        String language = Locale.getDefault().getCountry();
                        String eosExperiments = getEosExperimentsAndVariants();
                        Map<String, String> limitedAdTrackingInfo = retrieveAdvertiserInfo();

                        // When the advertising info cannot be loaded, the map is empty, so the
                        // advertiser id and the tracking flag are both sent as null.
                        String advertiserId = limitedAdTrackingInfo == null ? null : limitedAdTrackingInfo.get(ADVERTISER_ID);
                        String limitedAdTracking = limitedAdTrackingInfo == null ? null : limitedAdTrackingInfo.get(LIMITED_AD_TRACKING_ENABLED);

                        reportService.reportInitializedDetails(deviceInfo, language, eosExperiments, advertiserId, limitedAdTracking);
                    }
                });
    }

    /**
     * The context given to the static start. It is used by the instance start, the auth session,
     * the mediator and the advertising info lookup.
     */
    private Context mContext;
    /**
     * Returns an empty map when the proxy is missing or the Play Services classes are absent.
     * Otherwise it returns both keys, with limited ad tracking written as "true" or "false".
     */
    private Map<String, String> retrieveAdvertiserInfo() {
        Map<String, String> advertisingInfo = new HashMap<>();

        GooglePlayServicesProxy gpsProxy = GooglePlayServicesProxy.getInstance();
        if (gpsProxy == null) {
            return advertisingInfo;
        }

        try {
            gpsProxy.loadAdvertisingInfo(mContext);
        } catch (ClassNotFoundException e) {
            AdLog.e(LOG_TAG, "The GooglePlayServices SDK was not included", e);
            return advertisingInfo;
        }

        advertisingInfo.put(ADVERTISER_ID, gpsProxy.getAdId());
        advertisingInfo.put(LIMITED_AD_TRACKING_ENABLED, Boolean.toString(gpsProxy.getLimitedAdTracking()));

        return advertisingInfo;
    }

    /**
     * Null unless the instance start ran with ISAdQuality enabled and the factory produced an
     * adapter.
     */
    public static AdQualityAdapter getAdQualityAdapter() {
        return mAdQualityAdapter;
    }
}
