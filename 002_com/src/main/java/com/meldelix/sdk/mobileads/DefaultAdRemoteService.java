/*
 * Sends ad-engine requests to a remote API and delivers the results to listeners on the main
 * thread. These requests select ads, report events, and set or read attributes. Each request first
 * builds a params object in addAdEngineContext, holding device, connection, locale, targeting,
 * client-storage and installed-game data. It then goes through callDapi, which obtains an
 * anonymous session from a worker-thread auth handler and runs an AdsApiCall.
 * DAPIRemoteServiceRequestListener unwraps the response, and on an auth-related error message
 * callDapi repeats the call with a forced session refresh. start must run before any request,
 * because it creates the main-thread handler and the auth handler that the request path
 * dereferences.
 */
package com.meldelix.sdk.mobileads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.meldelix.sdk.ApiCall;
import com.meldelix.sdk.DapiAnonAuthHandler;
import com.meldelix.sdk.ResponseListener;
import com.meldelix.sdk.Session;
import com.meldelix.sdk.TaskResult;
import com.meldelix.sdk.MeldelixApplication;
import com.meldelix.sdk.economy.core.MeldelixError;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AdRemoteService over the meldelix API. The collaborators come from two places: the
 * constructor supplies configuration and client storage, and the setters supply the report service
 * and credit queue before requests are made.
 */
public class DefaultAdRemoteService implements AdRemoteService {
    private static final String LOG_TAG = DefaultAdRemoteService.class.getSimpleName();

    /**
     * Remote method names and JSON keys. Each method name is a plugin prefix joined to a call
     * name, so SELECT_ADS is "adEngine.selectAds" and COUNT is "track.logCount".
     */
    interface Dapi {
        interface Methods {
            String PLUGIN_NAME = "adEngine";
            String TRACK_NAME = "track";

            String SET_ATTRIBUTES = PLUGIN_NAME + ".setAttributes";
            String GET_ATTRIBUTES = PLUGIN_NAME + ".getAttributes";
            String SELECT_ADS = PLUGIN_NAME + ".selectAds";
            String REPORT = PLUGIN_NAME + ".report";

            String COUNT = TRACK_NAME + ".logCount";
            String ASSOCIATE = TRACK_NAME + ".logAssociate";
        }

        /**
         * Substrings searched for in error messages inside callDapi. Any match makes callDapi
         * force a fresh anonymous session and issue the same call again.
         */
        interface ErrorType {
            String AUTH_EXPIRED = "auth.sessionExpired";
            String AUTH_EXCEPTION = "core.authException";
        }

        /**
         * Request and response keys. Dotted keys such as "device.os" are written by JSONObject.put
         * as single flat keys in the context object, not as nested objects.
         */
        interface AdEngine {
            String DAPI_ERROR = "error";
            String DAPI_ERROR_MESSAGE = "message";
            String DAPI_DATA = "data";
            String WRAP_DATA = "data";
            String ADENGINE_URL_OVERRIDE = "adEngineUrlOverride";
            String SESSION = "session";
            String TOKEN = "token";
            /**
             * Written directly into params, not into context, and only when the auth handler
             * already holds a session.
             */
            String GTP_SESSION_TOKEN = "session.token";
            String CONTEXT = "context";
            String MISC = "misc";
            String DEVICE_OS = "device.os";
            String DEVICE_OS_VERSION = "device.osVersion";
            String DEVICE_MANUFACTURER = "device.manufacturer";
            String DEVICE_MODEL = "device.model";
            String DEVICE_ID = "device.deviceId";
            String DEVICE_IMEI = "device.imei";
            String DEVICE_MAC = "device.mac";
            String DEVICE_CARRIER = "device.carrier";
            String DEVICE_PHONE_TYPE = "device.phoneType";
            String DEVICE_CONNECTION = "device.connection";
            String DEVICE_CONNECTION_SUBTYPE_ID = "device.connectionSubTypeId";
            String DEVICE_ANDROID_ID = "device.androidId";
            String DEVICE_USER_AGENT = "device.userAgent";
            String DEVICE_LOCALE = "device.locale";
            String DEVICE_LAYOUT_SIZE = "device.layoutSize";
            String DEVICE_SCREEN_RESOLUTION = "device.screenResolution";
            String DEVICE_SCREEN_DENSITY = "device.screenDensity";
            String GEO_COUNTRY_CODE = "geo.countryCode";
            String CLIENT_MRAID_VERSION = "client.mraidVersion";
            String CLIENT_VERSION = "client.version";
            String CLIENT_UTC_OFFSET = "client.utcOffset";
            String CLIENT_TYPE = "client.type";
            String CLIENT_ID = "clientId";
            String CLIENT_STORAGE = "clientStorage";
            String DEBUG_MODE = "debugMode";
            String REQUEST_ID = "requestId";
            String MAX = "max";
            String GAME_SKU_ID = "gameSkuId";
            String OUTPUT_FORMAT = "outputFormat";
            String ATTRIBUTES = "attributes";
            String AD_SLOT_NAMES = "adSlotNames";
            String AD_SLOTS = "adSlots";
            String AD_SLOT_NAME = "adSlotName";
            String ERRORS = "errors";
            String ERROR_CODE = "code";
            String ERROR_DESCRIPTION = "description";
            String BACKOFF_SECONDS = "backoffSeconds";
            String UNFULFILLED_CAUSE = "unfulfilledCause";
            String INCENTIVIZED_GRANT_PENDING = "incentivized.grantPending";
            String EVENTS = "events";
            String USER_GAMELIST = "user.gamelist";
            String ANDROID = "Android";
        }

        interface Track {
            String ZID = "zid";
            String CLIENT_ID = "clientId";
            String OVERRIDE_SNID = "overrideSnid";
            String OVERRIDE_APP_ID = "overrideAppId";
        }
    }

    /**
     * Values sent under device.connection. Connection types other than mobile and wifi send the
     * upper-cased system type name instead, as addDeviceConnectionInfo shows.
     */
    interface ConnectionTypes {
        String MOBILE = "MOBILE";
        String WIFI = "WIFI";
        String NO_CONNECTION = "DISCONNECTED";
    }

    /**
     * Assigned in start. Every device, connectivity and window-service lookup reads it, so none of
     * the request methods can run before start.
     */
    protected Context mContext;
    /**
     * Handler on the main looper, created in start and cleared in destroy. runOnMainThread
     * silently drops runnables while it is null, so listener callbacks posted after destroy are
     * never delivered.
     */
    private Handler mMainHandler;
    /**
     * Receives timing and failure reports. reportSelectAdsFailure, reportSelectAdsSuccess and the
     * session-start callback skip reporting when it is null.
     */
    protected AdReportService mReportService;
    /**
     * Read on every selectAds call to find incentivized credits still waiting for a grant. It must
     * be set through setIncentivizedCreditQueue before selectAds is used.
     */
    private IncentivizedCreditQueue mCreditQueue;
    /**
     * Filled in start from getDefaultUserAgent. Below API 17 it may first hold the http.agent
     * property and later be replaced from the main thread by a WebView's agent.
     */
    private String mUserAgent;

    /**
     * Static, so every instance of this class shares one auth handler and thread. A later start
     * replaces them for all instances, and destroy clears them for all.
     */
    private static DapiAnonAuthHandler mAuthWorkerThreadHandler;
    private static HandlerThread mAuthWorkerThread;

    protected final AdConfiguration mConfiguration;
    private final AdClientStorageService mClientStorageService;
    /**
     * Targeting applied to every request. It starts empty, is edited through the add and remove
     * methods, and is emptied by destroy.
     */
    private final AdTargetingParameters mGlobalTargetingParameters;
    /**
     * Added to params only when non-null and non-empty.
     */
    private final String mAdEngineUrlOverride;

    DefaultAdRemoteService(AdClientStorageService clientStorageService, AdConfiguration config, String adEngineUrlOverride) {
        mConfiguration = config;
        mClientStorageService = clientStorageService;
        mGlobalTargetingParameters = new AdTargetingParameters();
        mAdEngineUrlOverride = adEngineUrlOverride;
    }

    @Override
    public void setReportService(AdReportService reportService) {
        mReportService = reportService;
    }

    @Override
    public void setIncentivizedCreditQueue(IncentivizedCreditQueue creditQueue) {
        mCreditQueue = creditQueue;
    }

    /**
     * Creates the main handler before getDefaultUserAgent runs, because the pre-API-17 path posts
     * a runnable through that handler. Then starts the auth worker thread and asks the auth
     * handler for an immediate anonymous login.
     */
    @Override
    public void start(Context context, AdsDelegate delegate) {
        mContext = context;
        mMainHandler = new Handler(context.getMainLooper());

        mUserAgent = getDefaultUserAgent();

        // The handler built next takes this thread's looper, so the thread has to be started
        // first.
        mAuthWorkerThread = new HandlerThread("DapiAuthWorkerThread");
        mAuthWorkerThread.start();

        mAuthWorkerThreadHandler = new DapiAnonAuthHandler(context, mAuthWorkerThread.getLooper(), new DapiAnonAuthHandler.SessionCallback() {

            // Runs once the anonymous authentication has finished, on whatever thread the auth
            // handler calls it from.
            @Override
            public void onComplete() {
                // Report the session start once the anonymous authentication has completed
                if (mReportService != null) {
                    mReportService.reportMobileSessionStart();
                }

            }
        });
        // Starts the first login without a per-call callback. Requests issued later still go
        // through initializeUserSession, which waits for a session if there is none yet.
        mAuthWorkerThreadHandler.refreshNow();
    }

    @Override
    public void destroy() {
        if (mAuthWorkerThreadHandler != null) {
            mAuthWorkerThreadHandler.shutdown();
            mAuthWorkerThreadHandler = null;
        }
        mAuthWorkerThread.quit();
        mAuthWorkerThread = null;

        if (mMainHandler != null) {
            // A null token removes every pending callback and message on this handler, including
            // listener runnables already posted by runOnMainThread.
            mMainHandler.removeCallbacksAndMessages(null);
            mMainHandler = null;
        }

        removeAllGlobalContextParameters();
    }

    @Override
    public void setAdsDelegate(AdsDelegate delegate) { }

    /**
     * ApiCall wrapper whose execute is synchronized on the call object. callDapi creates a new
     * instance for each attempt.
     */
    private static class AdsApiCall extends ApiCall {

        AdsApiCall(String method, JSONObject parameters, Session userSession) {
            super(method, parameters, userSession);
        }

        @Override
        public synchronized void execute(ResponseListener<JSONObject> listener) {
            super.execute(listener);
        }
    }

    @Override
    public void addGlobalContextParameter(String key, AdTargetingValue value) {
        // Both arguments are rejected up front, so the global targeting never holds a null key or
        // value.
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        if (value == null) {
            throw new NullPointerException("value == null");
        }

        // The stored pair is sent with every later request, because each request passes the global
        // parameters into addAdEngineContext.
        mGlobalTargetingParameters.add(key, value);
    }

    @Override
    public void removeGlobalContextParameter(String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        mGlobalTargetingParameters.remove(key);
    }

    @Override
    public void removeAllGlobalContextParameters() {
        // Also called by destroy, so a restarted service begins with no global targeting.
        mGlobalTargetingParameters.removeAll();
    }

    @Override
    public void selectAds(final List<String> slotNames, final String requestId, final AdTargetingParameters targetingParamOverrides, final SelectAdsListener listener) {
        // Start of the total time reported on both success and failure. It covers preparation,
        // authentication, the call and any repeated calls.
        final long selectAdsStartTime = System.currentTimeMillis();

        if (slotNames == null || slotNames.size() == 0) {
            return;
        }

        // The start report carries the same slot names and request id as the later completed or
        // failed report, so the two can be paired.
        mReportService.reportSelectAdsStarted(slotNames, requestId);

        try {
            final long prepareSelectAdsStartTime = System.currentTimeMillis();

            JSONObject params = new JSONObject();
            JSONObject context = new JSONObject();
            JSONObject misc = new JSONObject();

            // Global parameters are merged with the caller's overrides and then with the pending
            // incentivized credits. getIncentivizedTargetingParameters returns null when nothing
            // is pending, so the last merge is handed null in that case.
            AdTargetingParameters targetingParameters = mGlobalTargetingParameters.merge(targetingParamOverrides).merge(getIncentivizedTargetingParameters(slotNames));
            addAdEngineContext(params, context, misc, targetingParameters);

            // The request id travels inside the context object, while the slot names sit at the
            // top level of params.
            context.put(Dapi.AdEngine.REQUEST_ID, requestId);
            params.put(Dapi.AdEngine.AD_SLOT_NAMES, new JSONArray(slotNames));

            // A zero or negative configured maximum leaves the key out, so the server applies its
            // own limit.
            int max = mConfiguration.getSelectAdsMaxLineItems();
            if (max > 0) {
                params.put(Dapi.AdEngine.MAX, mConfiguration.getSelectAdsMaxLineItems());
            }

            String outputFormat = mConfiguration.getSelectAdsOutputFormat();
            if (outputFormat != null) {
                params.put(Dapi.AdEngine.OUTPUT_FORMAT, outputFormat);
            }

            // Measures only the local building of params, before any authentication or network
            // time.
            final long prepareSelectAdsTime = System.currentTimeMillis() - prepareSelectAdsStartTime;

            callDapi(Dapi.Methods.SELECT_ADS, params, false, new TimestampedResponseListener<JSONObject>() {
                @Override
                public void onComplete(TimestampedTaskResult<JSONObject> result) {

                    // Measured from the start of selectAds, so it includes preparation,
                    // authentication, the call and any repeated calls made by callDapi.
                    final long selectAdsTime = System.currentTimeMillis() - selectAdsStartTime;

                    final long parseSelectAdsStartTime = System.currentTimeMillis();

                    final JSONObject data = result.getResult();
                    final MeldelixError error = result.getError();

                    final List<SelectAdsResult> ads = new ArrayList<SelectAdsResult>();
                    // A transport, API or plugin error gives each requested slot its own failure
                    // result. The null cause lets reportSelectAdsFailure derive the cause from the
                    // error's domain.
                    if (error != null) {
                        reportSelectAdsFailure(slotNames, requestId, selectAdsTime, result.getCallMs(), result.getAuthMs(), prepareSelectAdsTime, 0,null, error);
                        for (String slot : slotNames) {
                            ads.add(getSelectAdsResult(error, slot, requestId));
                        }
                    } else {
                        // parseSelectAdsResponse returns an empty collection for null data, for a
                        // response with neither adSlots nor errors, and when every entry is
                        // malformed. All of these count as an InvalidData failure below.
                        ads.addAll(parseSelectAdsResponse(data, requestId));
                        long parseSelectAdsTime = System.currentTimeMillis() - parseSelectAdsStartTime;
                        if (ads.isEmpty()) {
                            MeldelixError parseError = new MeldelixError(MeldelixError.Domain.INTERNAL, 0, "Could not parse selectAds response");
                            reportSelectAdsFailure(slotNames, requestId, selectAdsTime, result.getCallMs(), result.getAuthMs(), prepareSelectAdsTime, parseSelectAdsTime, AdReportService.SelectAdsFailureCause.InvalidData, parseError);

                            for (String slot : slotNames) {
                                ads.add(getSelectAdsResult(parseError, slot, requestId));
                            }
                        } else {
                            // Success is reported only when at least one slot result was parsed,
                            // whether that result holds ads or a server-side error.
                            reportSelectAdsSuccess(ads,slotNames,requestId,selectAdsTime,result.getCallMs(), result.getAuthMs(),prepareSelectAdsTime,parseSelectAdsTime);
                        }
                    }

                    if (listener != null) {
                        // The finished list is captured by the runnable, so the listener receives
                        // it on the main thread after the calling thread has stopped touching it.
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {

                                listener.onSelectAdsComplete(requestId, ads);
                            }
                        });
                    }
                }
            });
        } catch (final JSONException e) {
            // A JSONException while building params is reported as InvalidRequest with a null
            // error. Because a cause is given, reportSelectAdsFailure never reads the missing
            // error's domain.
            reportSelectAdsFailure(slotNames, requestId, System.currentTimeMillis() - selectAdsStartTime, 0,0,0,0, AdReportService.SelectAdsFailureCause.InvalidRequest, null);
            if (listener != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error and the per-slot results are built inside the runnable, so on
                        // this path they are created on the main thread.
                        MeldelixError error = new MeldelixError(MeldelixError.Domain.INTERNAL, 0, e.getLocalizedMessage());
                        List<SelectAdsResult> ads = new ArrayList<SelectAdsResult>();
                        for (String slot : slotNames) {
                            ads.add(getSelectAdsResult(error, slot, requestId));
                        }
                        listener.onSelectAdsComplete(requestId, ads);
                    }
                });
            }
        }
    }

    /**
     * Builds a failure result for one slot. The cause is chosen by connectivity at the time of
     * building: Offline when no active connected network exists, otherwise SelectAdFail.
     */
    private SelectAdsResult getSelectAdsResult(MeldelixError error, String slotName, String requestId) {
        SelectAdsResult result = new SelectAdsResult();
        result.adSlotName = slotName;
        result.errorMessage = error.getMessage();
        result.requestId = requestId;

        if (!isDataNetworkConnected()) {
            result.failureCause = AdEvent.FailureCause.Offline;
        } else { result.failureCause = AdEvent.FailureCause.SelectAdFail; }

        return result;
    }

    /**
     * Picks the reported cause in priority order. Having no connected network always gives
     * Offline. Otherwise a cause passed in is kept as it is, and a null cause is mapped from the
     * error's domain. For example, a connected device with an HTTP-domain error and null cause
     * reports Http. A null cause therefore needs a non-null error.
     */
    private void reportSelectAdsFailure(List<String> slotNames, String requestId, long totalMs, long callMs, long authMs, long prepareSelectAdsMs, long parseSelectAdsMs, AdReportService.SelectAdsFailureCause cause, MeldelixError error) {
        if (mReportService != null) {
            // If we're not data network connected, no matter what we'll overwrite the cause
            // as offline.
            if (!isDataNetworkConnected()) {
                cause = AdReportService.SelectAdsFailureCause.Offline;
            } else if (cause == null) {
                // If we're not data network connected then we don't care about the error cause, so only
                // check for an error when we are.
                MeldelixError.Domain domain = error.getDomain();
                if (domain.equals(MeldelixError.Domain.INTERNAL)) {
                    cause = AdReportService.SelectAdsFailureCause.Internal;
                } else if (domain.equals(MeldelixError.Domain.API)) {
                    cause = AdReportService.SelectAdsFailureCause.API;
                } else if (domain.equals(MeldelixError.Domain.HTTP)) {
                    cause = AdReportService.SelectAdsFailureCause.Http;
                } else if (domain.equals(MeldelixError.Domain.PLUGIN)) {
                    cause = AdReportService.SelectAdsFailureCause.Plugin;
                } else {
                    // Domains outside the four mapped ones are logged and reported as Unknown
                    // rather than dropped.
                    AdLog.w(LOG_TAG, "Could not map " + domain + " to a known error cause, sending UNKNOWN");
                    cause = AdReportService.SelectAdsFailureCause.Unknown;
                }
            }
            mReportService.reportSelectAdsFailed(slotNames, requestId, totalMs, callMs, authMs, prepareSelectAdsMs, parseSelectAdsMs, cause);
        }

    }

    /**
     * Only the slot names and timings are reported. The parsed results are passed in but not sent.
     */
    private void reportSelectAdsSuccess(List<SelectAdsResult> results, List<String> adSlotNames, String requestId, long totalMs, long callMs, long authMs, long prepareSelectAdsMs, long parseSelectAdsMs) {
        if (mReportService != null) {
            mReportService.reportSelectAdsCompleted(adSlotNames,requestId,totalMs,callMs,authMs,prepareSelectAdsMs,parseSelectAdsMs);
        }
    }

    @Override
    public void reportEvents(final List<AdEvent> events, final ReportEventsListener listener) {
        try {
            JSONObject params = new JSONObject();
            JSONObject context = new JSONObject();
            JSONObject misc = new JSONObject();
            addAdEngineContext(params, context, misc, mGlobalTargetingParameters);

            JSONArray eventsArray = new JSONArray();
            for (AdEvent event : events) {
                final JSONObject json = event.toJSONObject();
                if (json != null) {
                    eventsArray.put(json);
                }
            }
            params.put(Dapi.AdEngine.EVENTS, eventsArray);

            callDapi(Dapi.Methods.REPORT, params, false, new TimestampedResponseListener<JSONObject>() {
                @Override
                public void onComplete(TimestampedTaskResult<JSONObject> result) {
                    final MeldelixError error = result.getError();
                    if (error != null) {
                        if (listener != null) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailedToReportEvents(events, error);
                                }
                            });
                        }
                    } else {
                        if (listener != null) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onReportedEvents(events);
                                }
                            });
                        }
                    }
                }
            });
        } catch (final JSONException e) {
            if (listener != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailedToReportEvents(events, new MeldelixError(MeldelixError.Domain.INTERNAL, -1, e.getLocalizedMessage()));
                    }
                });
            }
        }
    }

    @Override
    public void setAttributes(final Map<String, Object> attributes, final SetAttributesListener listener) {
        if (attributes == null || attributes.size() == 0) {
            if (listener != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailedToSetAttributes(attributes, new MeldelixError(MeldelixError.Domain.INTERNAL, -1, "attributes were null or empty"));
                    }
                });
            }
            return;
        }

        try {
            JSONObject params = new JSONObject();
            JSONObject context = new JSONObject();
            JSONObject misc = new JSONObject();
            addAdEngineContext(params, context, misc, mGlobalTargetingParameters);

            JSONObject attributesObj = new JSONObject();
            for (Map.Entry<String, Object> attrib : attributes.entrySet()) {
                // Keys and values are copied as they are. A duplicate key cannot occur because the
                // source is a Map.
                attributesObj.put(attrib.getKey(), attrib.getValue());
            }

            params.put(Dapi.AdEngine.ATTRIBUTES, attributesObj);

            callDapi(Dapi.Methods.SET_ATTRIBUTES, params, false, new TimestampedResponseListener<JSONObject>() {
                @Override
                public void onComplete(TimestampedTaskResult<JSONObject> result) {
                    final MeldelixError error = result.getError();
                    if (error != null) {
                        if (listener != null) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailedToSetAttributes(attributes, error);
                                }
                            });
                        }
                    } else {
                        if (listener != null) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSetAttributes(attributes);
                                }
                            });
                        }
                    }
                }
            });
        } catch (final JSONException e) {
            if (listener != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailedToSetAttributes(attributes, new MeldelixError(MeldelixError.Domain.INTERNAL, -1, e.getLocalizedMessage()));
                    }
                });
            }
        }
    }

    @Override
    public void getAttributes(final Set<String> attributeKeys, final GetAttributesListener listener) {
        // do bad args first for fail fast
        if (attributeKeys == null || attributeKeys.size() == 0) {
            if (listener != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // just pass empty attributes map if requested no params (nice degenerate case)
                        listener.onGetAttributes(new HashMap<String, Object>());
                    }
                });
            }
            return;
        }

        try {
            JSONObject params = new JSONObject();
            JSONObject context = new JSONObject();
            JSONObject misc = new JSONObject();
            addAdEngineContext(params, context, misc, mGlobalTargetingParameters);

            JSONArray attributeKeysArray = new JSONArray();
            for (String attrib : attributeKeys) {
                attributeKeysArray.put(attrib);
            }

            // The same "attributes" key that setAttributes fills with an object carries an array
            // of key names here.
            params.put(Dapi.AdEngine.ATTRIBUTES, attributeKeysArray);

            callDapi(Dapi.Methods.GET_ATTRIBUTES, params, false, new TimestampedResponseListener<JSONObject>() {
                @Override
                public void onComplete(TimestampedTaskResult<JSONObject> result) {
                    final MeldelixError error = result.getError();
                    if (error != null) {
                        if (listener != null) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailedToGetAttributes(attributeKeys, error);
                                }
                            });
                        }
                    } else {
                        if (listener != null) {
                            // The response is parsed only when a listener exists. Parsing happens
                            // on the thread that completed the call, and only delivery moves to
                            // the main thread.
                            try {
                                final JSONObject data = result.getResult();
                                final Map<String, Object> attributes = parseGetAttributesResponse(data);

                                runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onGetAttributes(attributes);
                                    }
                                });
                            } catch (final JSONException e) {
                                runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onFailedToGetAttributes(attributeKeys, new MeldelixError(MeldelixError.Domain.INTERNAL, -1, e.getLocalizedMessage()));
                                    }
                                });
                            }
                        }
                    }
                }
            });
        } catch (final JSONException e) {
            if (listener != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailedToGetAttributes(attributeKeys, new MeldelixError(MeldelixError.Domain.INTERNAL, -1, e.getLocalizedMessage()));
                    }
                });
            }
        }
    }

    /**
     * Reads the object under "attributes" and keeps only string values. For example,
     * {"a":"x","b":3,"c":true} yields {a=x}. A missing or non-object "attributes" throws
     * JSONException, which getAttributes turns into a failure callback.
     */
    private Map<String, Object> parseGetAttributesResponse(JSONObject jsonResponse) throws JSONException {
        // The fetched attributes are a flat json object under "attributes"
        // { "foo":"bar", "buz":"bar" }

        JSONObject attributesJson = jsonResponse.getJSONObject("attributes");

        Iterator<?> iter = attributesJson.keys();
        Map<String, Object> attributes = new HashMap<String, Object>(attributesJson.length());

        // Keep only string values
        while (iter.hasNext()) {
            // JSONObject.keys yields String keys, so this cast holds for every entry.
            String key = (String) iter.next();
            Object value = attributesJson.get(key);
            if (value instanceof String) {
                attributes.put(key, attributesJson.get(key));
            }
        }

        return attributes;
    }

    /**
     * Fills context with device, connection, display, telephony, wifi, locale and client data, and
     * misc with the client id, then attaches both to params. It reads the static auth handler and
     * mContext, so start must already have run.
     */
    private void addAdEngineContext(JSONObject params, JSONObject context, JSONObject misc, AdTargetingParameters targetingParameters) throws JSONException {

        if (mAuthWorkerThreadHandler.getUserSession() != null) {
            params.put(Dapi.AdEngine.GTP_SESSION_TOKEN, mAuthWorkerThreadHandler.getUserSession().getAuthToken());
        }

        context.put(Dapi.AdEngine.DEVICE_OS, Dapi.AdEngine.ANDROID);
        context.put(Dapi.AdEngine.DEVICE_OS_VERSION, Build.VERSION.RELEASE);
        context.put(Dapi.AdEngine.DEVICE_MANUFACTURER, Build.MANUFACTURER);
        context.put(Dapi.AdEngine.DEVICE_MODEL, Build.MODEL);
        // Sent as the masked screen-size number, or "-1" when the lookup throws.
        context.put(Dapi.AdEngine.DEVICE_LAYOUT_SIZE, getScreenLayout(mContext));

        addDeviceConnectionInfo(context);

        context.put(Dapi.AdEngine.DEVICE_USER_AGENT, mUserAgent);

        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Width and height in pixels of the default display, joined by "x". For example, 1080 wide
        // and 1920 high gives "1080x1920".
        context.put(Dapi.AdEngine.DEVICE_SCREEN_RESOLUTION, new StringBuilder(String.valueOf(metrics.widthPixels)).append("x").append(metrics.heightPixels).toString());
        // Density in dots per inch, sent as a decimal string.
        context.put(Dapi.AdEngine.DEVICE_SCREEN_DENSITY, Integer.toString(metrics.densityDpi));

        TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Skipped when the telephony service is missing. The carrier key is also omitted when
            // the operator name is null.
            String carrier = tm.getNetworkOperatorName();
            if (carrier != null) {
                context.put(Dapi.AdEngine.DEVICE_CARRIER, carrier);
            }

            context.put(Dapi.AdEngine.DEVICE_PHONE_TYPE, tm.getPhoneType());

            // The device id is sent when present. On GSM phones the same value is sent a second
            // time under the IMEI key.
            String deviceId = tm.getDeviceId();
            if (deviceId != null) {
                context.put(Dapi.AdEngine.DEVICE_ID, deviceId);
                if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                    context.put(Dapi.AdEngine.DEVICE_IMEI, deviceId);
                }
            }
        }

        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        // The MAC address is looked up only while wifi is enabled. The US locale keeps
        // upper-casing independent of the device's default locale.
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo wInfo = wifiManager.getConnectionInfo();
            if (wInfo != null) {
                String mac = wInfo.getMacAddress();
                if (mac != null) {
                    context.put(Dapi.AdEngine.DEVICE_MAC, mac.toUpperCase(Locale.US));
                }
            }
        }

        // Locale.toString gives language and country, such as "en_US", and getCountry gives the
        // country part alone, such as "US".
        context.put(Dapi.AdEngine.DEVICE_LOCALE, Locale.getDefault().toString());
        context.put(Dapi.AdEngine.GEO_COUNTRY_CODE, Locale.getDefault().getCountry());

        context.put(Dapi.AdEngine.DEVICE_ANDROID_ID, Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
        // The offset is in minutes, as computed by getUtcOffset.
        context.put(Dapi.AdEngine.CLIENT_UTC_OFFSET, getUtcOffset());
        context.put(Dapi.AdEngine.CLIENT_MRAID_VERSION, "1.0");
        context.put(Dapi.AdEngine.CLIENT_VERSION, "2.2.5");
        context.put(Dapi.AdEngine.CLIENT_TYPE, "MobileNative");
        // The client id is the one value placed in misc rather than context.
        misc.put(Dapi.AdEngine.CLIENT_ID, MeldelixApplication.INSTANCE.getClientId());
        context.put(DefaultAdConfiguration.AdEngineContext.CONFIG_VERSION, mConfiguration.getConfigVersion());

        // A null argument is allowed and simply adds no targeting keys.
        if (targetingParameters != null) {
            targetingParameters.addToJSON(context);
        }

        JSONObject clientStorageJson = new JSONObject();
        mClientStorageService.addValuesToJSONObject(clientStorageJson);
        // The client-storage block is sent only when storage wrote at least one value.
        if (clientStorageJson.length() > 0) {
            context.put(Dapi.AdEngine.CLIENT_STORAGE, clientStorageJson);
        }

        // Send list of installed games
        List<Long> installedApps = mConfiguration.getInstalledApps();
        // getInstalledApps is dereferenced directly, so it must return a list and never null. An
        // empty list leaves the key out.
        if (!installedApps.isEmpty()) {
            context.put(Dapi.AdEngine.USER_GAMELIST, new JSONArray(installedApps));
        }

        params.put(Dapi.AdEngine.CONTEXT, context);
        params.put(Dapi.AdEngine.MISC, misc);

        // The override is placed at the top level of params, next to context and misc.
        if (mAdEngineUrlOverride != null && mAdEngineUrlOverride.length() > 0) {
            params.put(Dapi.AdEngine.ADENGINE_URL_OVERRIDE, mAdEngineUrlOverride);
        }
    }

    /**
     * Groups the impression ids of queued credits by slot, keeping only slots named in this
     * request. For example, credits (A,i1), (B,i2), (A,i3) with slots [A] become {A:[i1,i3]} under
     * incentivized.grantPending. The method returns null when the queue is empty or no credit
     * matches a requested slot.
     */
    private AdTargetingParameters getIncentivizedTargetingParameters(List<String> slotNames) {

        List<IncentivizedCredit> creditsToBeGranted = mCreditQueue.getCredits();
        if (creditsToBeGranted == null || creditsToBeGranted.size() == 0) {
            return null;
        }

        Map<String, List<String>> pendingAdSlotMap = new HashMap<String, List<String>>();

        // Add credits pending grant to targeting parameters
        for (IncentivizedCredit credit : creditsToBeGranted) {
            String adSlotName = credit.getAdSlotName();
            // Credits for slots outside this request stay queued and are left out of the
            // targeting.
            if (slotNames.contains(adSlotName)) {
                List<String> pendingIds = pendingAdSlotMap.get(adSlotName);
                if (pendingIds == null) {
                    pendingIds = new ArrayList<String>();
                    pendingAdSlotMap.put(adSlotName, pendingIds);
                }
                pendingIds.add(credit.getImpressionId());
            }
        }

        if (pendingAdSlotMap.size() == 0) {
            return null;
        }

        AdTargetingParameters pendingParams = new AdTargetingParameters();

        // Map of AdSlot -> Pending Credit Ids
        Map<String, AdTargetingValue> slotNameKeyMap = new HashMap<String, AdTargetingValue>();

        for (Map.Entry<String, List<String>> entry : pendingAdSlotMap.entrySet()) {
            List<String> pendingIds = entry.getValue();
            // Each slot's list of ids becomes its own targeting value, and all of them are nested
            // in one map value.
            slotNameKeyMap.put(entry.getKey(), new AdTargetingValue(pendingIds));
        }

        AdTargetingValue v = new AdTargetingValue(slotNameKeyMap);
        pendingParams.add(Dapi.AdEngine.INCENTIVIZED_GRANT_PENDING, v);

        return pendingParams;
    }

    /**
     * Builds one result per slot name. Ad slots are read first, then errors are merged in, so a
     * slot listed in both keeps its ads and also gains the error fields. Malformed entries are
     * skipped. A repeated slot name keeps its last entry. The returned values come from a HashMap,
     * so their order is not tied to the response.
     */
    private Collection<SelectAdsResult> parseSelectAdsResponse(JSONObject jsonResponse, String requestId) {

        // A map of the SelectAdsResults, the key is the name of the ad slot.
        // We insert errors + ads into the map and return all the values as
        // the list of select ads results.
        Map<String, SelectAdsResult> resultMap = new HashMap<String, SelectAdsResult>();

        if (jsonResponse == null) {
            return new ArrayList<SelectAdsResult>();
        }

        JSONArray adSlots = jsonResponse.optJSONArray(Dapi.AdEngine.AD_SLOTS);
        if (adSlots != null) {
            for (int i = 0; i < adSlots.length(); ++i) {
                try {
                    JSONObject adSlot = adSlots.getJSONObject(i);
                    SelectAdsResult result = new SelectAdsResult();
                    // The configured banner rotation and prestitial load intervals are passed in
                    // as defaults for the parsed ads.
                    result.ads = AdModel.getAdsWithRequestId(
                            adSlot,
                            requestId,
                            mConfiguration.getDefaultBannerRotationInterval(),
                            mConfiguration.getDefaultPrestitialLoadIntervalSeconds()
                    );
                    // The first parsed ad is also exposed as the single ad. With no ads this field
                    // is left unset.
                    if (!result.ads.isEmpty()) result.ad = result.ads.get(0);
                    result.adSlotName = adSlot.getString("name");
                    // Zero means the slot can be requested again at once. An error entry for the
                    // same slot may replace this below.
                    result.nextAvailabilityCheckTs = 0;
                    result.requestId = requestId;
                    resultMap.put(result.adSlotName, result);
                } catch (JSONException e) {
                    // Malformed ad slots are skipped
                }
            }
        }

        JSONArray errors = jsonResponse.optJSONArray(Dapi.AdEngine.ERRORS);
        if (errors != null) {
            for (int i = 0; i < errors.length(); ++i) {
                try {
                    JSONObject error = errors.getJSONObject(i);
                    // A missing slot name throws JSONException, and the whole error entry is
                    // skipped.
                    String slotName = error.getString(Dapi.AdEngine.AD_SLOT_NAME);
                    SelectAdsResult result = new SelectAdsResult();
                    if (resultMap.containsKey(slotName)) {
                        result = resultMap.get(slotName);
                    }
                    result.requestId = requestId;
                    result.adSlotName = error.getString(Dapi.AdEngine.AD_SLOT_NAME);
                    // Converts the server's backoff into an absolute time in milliseconds. For
                    // example, backoffSeconds 30 gives now plus 30000. A missing value is read as
                    // 0, which gives the current time.
                    result.nextAvailabilityCheckTs = System.currentTimeMillis() + 1000 * error.optLong(Dapi.AdEngine.BACKOFF_SECONDS);
                    result.errorMessage = error.optString(Dapi.AdEngine.ERROR_DESCRIPTION);
                    result.serverUnfulfilledBitmask = error.optString(Dapi.AdEngine.UNFULFILLED_CAUSE);
                    resultMap.put(slotName, result);
                } catch (JSONException e) {
                    // Malformed errors are skipped
                }
            }
        }
        return resultMap.values();
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isDataNetworkConnected() {
        ConnectivityManager connMgr =
            (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Writes the connection type into the object passed in, which addAdEngineContext supplies as
     * the context object. A missing active network gives DISCONNECTED.
     */
    private void addDeviceConnectionInfo(JSONObject params) throws JSONException {
        ConnectivityManager connectivityManager = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) {
           params.put(Dapi.AdEngine.DEVICE_CONNECTION, ConnectionTypes.NO_CONNECTION);
         } else {
            int connType = info.getType();
            switch (connType) {
                case ConnectivityManager.TYPE_MOBILE:
                    params.put(Dapi.AdEngine.DEVICE_CONNECTION, ConnectionTypes.MOBILE);
                    // Only mobile connections carry the subtype, sent as its numeric id in string
                    // form.
                    params.put(Dapi.AdEngine.DEVICE_CONNECTION_SUBTYPE_ID, String.valueOf(info.getSubtype()));
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    params.put(Dapi.AdEngine.DEVICE_CONNECTION, ConnectionTypes.WIFI);
                    break;
                default:
                    // Other types, such as ethernet, send the system type name upper-cased with
                    // the US locale.
                    params.put(Dapi.AdEngine.DEVICE_CONNECTION, info.getTypeName().toUpperCase(Locale.US));
                    break;
            }
        }
    }

    /*
     * Before API 17 the default user agent can only be read from a WebView, which is created
     * on the main thread. Until that has happened the system "http.agent" property is returned.
     */
    private String getDefaultUserAgent() {
        // From API 17 the agent comes straight from WebSettings, with no WebView and no thread
        // hop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getDefaultUserAgentNewApi();
        } else {
            if (TextUtils.isEmpty(mUserAgent)) {
                // Below API 17 with no cached agent, a WebView is created on the main thread to
                // read the agent. This method still returns the system property at once, so
                // requests built before the runnable runs carry the system value.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        WebView wv = new WebView(mContext);
                        String agent = wv.getSettings().getUserAgentString();
                        wv.destroy();
                        mUserAgent = agent;
                    }
                });
            } else {
                // A cached non-empty agent is returned without creating a WebView.
                return mUserAgent;
            }
            return System.getProperty("http.agent");
        }
    }

    @TargetApi(17)
    private String getDefaultUserAgentNewApi() {
        return WebSettings.getDefaultUserAgent(mContext);
    }

    private long getUtcOffset(){
        TimeZone tz = TimeZone.getDefault();
        // The offset includes daylight saving at the current instant and is converted from
        // milliseconds to minutes by integer division. For example, UTC+5:30 is 19800000 ms, which
        // gives 330.
        return tz.getOffset(System.currentTimeMillis()) / 60000;
    }

    protected String getScreenLayout(Context context) {
        // Defaults to -1 so that any failure reading the configuration still yields a value to
        // send.
        int layout = -1;
        try {
            // Masking keeps only the size bits of screenLayout and drops the other flags packed
            // into the same int.
            layout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        }
        catch (Exception e) {  }

        return Integer.toString(layout);
    }

    /**
     * With a session already present the callback runs at once on the calling thread. Otherwise
     * the auth handler is asked to log in and calls back when done.
     */
    private void initializeUserSession(final DapiAnonAuthHandler.AnonAuthCallback callback) {
        Session session = mAuthWorkerThreadHandler.getUserSession();
        if (session != null) {
            callback.onSuccess();
        } else if (session == null){
            mAuthWorkerThreadHandler.refreshNow(callback);
        }
    }

    /**
     * Authenticates and then runs the call, reporting auth and call times in milliseconds. A
     * failed login gives a generic INTERNAL error with call time 0. A forced refresh skips the
     * existing session.
     */
    private void callDapi(final String method, final JSONObject parameters, final boolean bForceAnonRefresh, final TimestampedResponseListener<JSONObject> listener) {
        final long authStartTime = System.currentTimeMillis();
        final DapiAnonAuthHandler.AnonAuthCallback authCallback = new DapiAnonAuthHandler.AnonAuthCallback(bForceAnonRefresh) {
            @Override
            public void onError(MeldelixError err) {
                long authMs = System.currentTimeMillis()-authStartTime;
                listener.onComplete(new TimestampedTaskResult<JSONObject>(null, new MeldelixError(MeldelixError.Domain.INTERNAL, -1, "Unable to get userSession, cannot send the request"), authMs,0));
            }

            @Override
            public void onSuccess() {
                AdsApiCall apiCall;
                // Uses the session the handler holds at the moment authentication succeeds.
                apiCall = new AdsApiCall(method, parameters, mAuthWorkerThreadHandler.getUserSession());
                final long authMs = System.currentTimeMillis() - authStartTime;
                final long callStartTime = System.currentTimeMillis();
                apiCall.execute(new DAPIRemoteServiceRequestListener(new ResponseListener<JSONObject>() {
                    @Override
                    public void onComplete(TaskResult<JSONObject> result) {
                        long callMs = System.currentTimeMillis()-callStartTime;
                        final MeldelixError error = result.getError();

                        // Auth time is measured up to the start of the call, and call time up to
                        // its completion. These values are what selectAds reports as authMs and
                        // callMs.
                        final TimestampedTaskResult<JSONObject> timestampedResult = new TimestampedTaskResult<JSONObject>(result.getResult(),result.getError(), authMs,callMs);
                        if (error != null) {
                            String errorMessage = error.getMessage();
                            // An auth-exception or session-expired message restarts the whole call
                            // with a forced refresh, passing the original listener, so the
                            // restarted attempt measures its own timings. Every matching error
                            // triggers another restart.
                            if (errorMessage != null
                                    && (errorMessage.contains(Dapi.ErrorType.AUTH_EXCEPTION) || errorMessage.contains(Dapi.ErrorType.AUTH_EXPIRED))) {
                                DefaultAdRemoteService.this.callDapi(method, parameters, true, listener);
                                return;
                            }

                            if (listener != null) {
                                // On error the result is cleared, so listeners see only the error
                                // even though the unwrapper keeps the data for plugin errors.
                                timestampedResult.setResult(null);
                                listener.onComplete(timestampedResult);
                            }
                        } else {
                            // Every successful response may refresh client storage from its
                            // clientStorage object. optJSONObject gives null when that key is
                            // absent.
                            mClientStorageService.update(result.getResult().optJSONObject(Dapi.AdEngine.CLIENT_STORAGE));
                            if (listener != null) {
                                listener.onComplete(timestampedResult);
                            }
                        }
                    }
                }));
            }
        };
        if (bForceAnonRefresh) {
            mAuthWorkerThreadHandler.refreshNow(authCallback);
        } else {
            initializeUserSession(authCallback);
        }
    }

    /**
     * Copies the field into a local first, so a destroy that clears mMainHandler between the check
     * and the post cannot make the post fail.
     */
    protected void runOnMainThread(Runnable r) {
        Handler handler = mMainHandler;
        if (handler != null) {
            handler.post(r);
        }
    }

    /**
     * Normalizes a raw response before callDapi sees it. Transport errors pass through unchanged,
     * and a null body becomes an API error. An "error" object becomes a PLUGIN error carrying its
     * message. Otherwise the "data" member is unwrapped: an object is passed on as it is, and any
     * other value is wrapped as {"data": value}.
     */
    private class DAPIRemoteServiceRequestListener implements ResponseListener<JSONObject> {

        private final ResponseListener<JSONObject> mListener;

        public DAPIRemoteServiceRequestListener(ResponseListener<JSONObject> listener) {
            this.mListener = listener;
        }

        @Override
        public void onComplete(TaskResult<JSONObject> result) {

            JSONObject data = result.getResult();
            MeldelixError error = result.getError();

            if (error != null) {
                // Error exists in the result, so pass it right through
                mListener.onComplete(result);

            } else if (data == null) {
                // Error doesn't exist and neither does data
                mListener.onComplete(new TaskResult<JSONObject>(null, new MeldelixError(MeldelixError.Domain.API, -1, "JSON result was null")));
            } else {
                try {
                    if (data.has(Dapi.AdEngine.DAPI_ERROR)) {
                        // A dapi error exists. Transform it into MeldelixError.PLUGIN.
                        JSONObject dapiError = data.getJSONObject(Dapi.AdEngine.DAPI_ERROR);
                        String errMessage = dapiError.getString(Dapi.AdEngine.DAPI_ERROR_MESSAGE);
                        // The raw data stays in the result next to the plugin error. callDapi
                        // clears it before the listener sees it.
                        mListener.onComplete(new TaskResult<JSONObject>(data, new MeldelixError(MeldelixError.Domain.PLUGIN, -1, errMessage)));
                    } else {
                        // No error. Parse out "data" element.
                        Object dataObject = data.get(Dapi.AdEngine.DAPI_DATA);
                        // Wrap non-JSONObjects (scalar values) in something we can unwrap
                        if (dataObject instanceof JSONObject) {
                            mListener.onComplete(new TaskResult<JSONObject>((JSONObject)dataObject, null));
                        } else {
                            // A scalar payload such as {"data":5} is rewrapped as {"data":5}, so
                            // callers always receive a JSONObject.
                            mListener.onComplete(new TaskResult<JSONObject>(new JSONObject().put(Dapi.AdEngine.WRAP_DATA, dataObject), null));
                        }
                    }
                } catch (JSONException e) {
                    mListener.onComplete(new TaskResult<JSONObject>(null, new MeldelixError(MeldelixError.Domain.API, -1, e.getLocalizedMessage())));
                }

            }
        }
    }

    /**
     * Nothing is paused here. Requests in flight and posted callbacks carry on.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
