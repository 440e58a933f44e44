/*
 * Base for ad-server API calls. It builds request parameters from a "context" object describing
 * the app, device, network, locale and stored client values, plus a "misc" object and the output
 * format. getParameters assembles these from getContext and getMisc; getContext fills defaults
 * through the add helpers and then copies caller overrides from mContextOverrides. After a call
 * completes, postExecute feeds the server's storage updates back into the shared
 * AdEngineClientStorage, so the context of a later call carries values returned by earlier ones.
 * The plugin name is static and is fixed for each call when it is constructed.
 */
package com.meldelix.sdk.mobileads.adengine;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.meldelix.sdk.mobileads.googleplayservices.GooglePlayServicesProxy;
import com.meldelix.sdk.mobileads.json.JSONObjectBuilder;
import com.meldelix.sdk.mobileads.service.ApiCall;
import com.meldelix.sdk.mobileads.util.MemoryUtils;
import com.meldelix.sdk.mobileads.util.ZadeAppLoadId;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdEngineMethodCall<Result extends AdEngineResult> extends ApiCall<Result> {

    public final static String LOG_TAG = AdEngineMethodCall.class.getSimpleName();
    public final static String SCREEN_LAYOUT_ERROR_MESSAGE = "Exception getting screenLayout size";
    public static String DEFAULT_PLUGIN = AdEnginePlugin.PRODUCTION;

    /**
     * Passed to the superclass and read only in the constructor, so setPluginName affects calls
     * created afterwards, not existing ones.
     */
    private static String PLUGIN = AdEnginePlugin.PRODUCTION;

    public final Context mApplicationContext;

    /**
     * A null name is ignored and the current plugin kept.
     */
    public static void setPluginName(String pluginName) {
        if (pluginName != null) {
            PLUGIN = pluginName;
        }
    }

    private final int mClientId;

    public interface AdEnginePlugin {
        public static String STAGING = "adEngine-staging";
        public static String PRODUCTION = "adEngine";
    }

    /**
     * Keys of the parameters object built by getParameters; ClientId and AppLoadId go inside the
     * misc object instead.
     */
    public interface AdEngineParameter {
        public final static String Context = "context";
        public final static String ClientId = "clientId";
        public final static String AdEngineURLOverride = "adEngineUrlOverride";
        public final static String DebugMode = "debugMode";
        public final static String Misc = "misc";
        public final static String OutputFormat = "outputFormat";
        public final static String AppLoadId = "appLoadId";
    }

    public interface AdEngineValue {
        public interface ClientType {
            public final static String MobileNative = "MobileNative";
        }

        public interface Os {
            public final static String Android = "Android";
        }

        public interface ConnectionType {
            public final static String NoConnection = "DISCONNECTED";
            public final static String Mobile = "MOBILE";
            public final static String Wifi = "WIFI";
        }

        public interface OutputFormat {
            public final static String JSON = "json";
        }
    }

    public interface AdEngineContextParameter {
        public final static String AppVersion = "appClient.appVersion";
        public final static String AppNetworkUserId = "alternateUserId.appNetworkUserId";
        public final static String GwfId = "alternateUserId.gwfId";
        public final static String FacebookId = "alternateUserId.facebookId";
        public final static String ZLiveId = "alternateUserId.zLiveId";
        public final static String GwfToken = "alternateUserToken.gwfToken";
        public final static String FacebookToken = "alternateUserToken.facebookToken";
        public final static String ZLiveToken = "alternateUserToken.zliveToken";
    }

    /**
     * Context keys that getContext fills itself.
     */
    public interface AdEngineInternalContextParameter {
        public final static String ClientStorage = "clientStorage";
        public final static String ClientVersion = "client.version";
        public final static String ClientType = "client.type";
        public final static String MraidVersion = "client.mraidVersion";
        public final static String UtcOffset = "client.utcOffset";
        public final static String Os = "device.os";
        public final static String OsVersion = "device.osVersion";
        public final static String AndroidId = "device.androidId";
        public final static String DeviceAdvertisingIdentifier = "device.idfa";
        public final static String LimitedAdTracking = "device.limitedAdTracking";
        public final static String Connection = "device.connection";
        public final static String ConnectionSubTypeId = "device.connectionSubTypeId";
        public final static String Manufacturer = "device.manufacturer";
        public final static String Model = "device.model";
        public final static String TotalDeviceRAMBytes = "device.ramBytes";
        public final static String ScreenResolution = "device.screenResolution";
        public final static String ScreenDensity = "device.screenDensity";
        public final static String LayoutSize = "device.layoutSize";
        public final static String Locale = "device.locale";
        public final static String Carrier = "device.carrier";
        public final static String PhoneType = "device.phoneType";
        public final static String CountryCode = "geo.countryCode";
    }

    private boolean mDebugMode = false;
    private String mAdEngineURLOverride = null;
    /**
     * Caller-supplied context entries, written into the context after all defaults.
     */
    private final JSONObjectBuilder mContextOverrides;

    /**
     * The application context is kept instead of the one passed in, so a short-lived Activity
     * handed to this constructor is not held by the call.
     */
    public AdEngineMethodCall(Context applicationContext, String method, int clientId) {
        super(PLUGIN, method);

        mApplicationContext = applicationContext.getApplicationContext();
        mClientId = clientId;
        mContextOverrides  = new JSONObjectBuilder();
    }

    /**
     * With no active network it reports DISCONNECTED. Only mobile connections also get a subtype
     * id, sent as a string. Types other than mobile and wifi are sent by type name, upper-cased
     * with Locale.US so the casing does not change with the device language.
     */
    public void addConnectionInfo(JSONObject parameters) throws JSONException {
        ConnectivityManager connectivityManager = (ConnectivityManager) mApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            parameters.put(AdEngineInternalContextParameter.Connection, AdEngineValue.ConnectionType.NoConnection);
        } else {
            int connectionType = networkInfo.getType();
            if (connectionType == ConnectivityManager.TYPE_MOBILE) {
                parameters.put(AdEngineInternalContextParameter.Connection, AdEngineValue.ConnectionType.Mobile);
                parameters.put(AdEngineInternalContextParameter.ConnectionSubTypeId, String.valueOf(networkInfo.getSubtype()));
            } else if (connectionType == ConnectivityManager.TYPE_WIFI) {
                parameters.put(AdEngineInternalContextParameter.Connection, AdEngineValue.ConnectionType.Wifi);
            } else {
                parameters.put(AdEngineInternalContextParameter.Connection, networkInfo.getTypeName().toUpperCase(Locale.US));
            }
        }
    }

    public void addDeviceInfo(JSONObject parameters) throws JSONException {
        parameters.put(AdEngineInternalContextParameter.Os, AdEngineValue.Os.Android);
        parameters.put(AdEngineInternalContextParameter.OsVersion, Build.VERSION.RELEASE);
        parameters.put(AdEngineInternalContextParameter.Manufacturer, Build.MANUFACTURER);
        parameters.put(AdEngineInternalContextParameter.Model, Build.MODEL);
        parameters.put(AdEngineInternalContextParameter.TotalDeviceRAMBytes, MemoryUtils.getTotalMemory(mApplicationContext));
    }

    /**
     * Example: a 1080 by 1920 display at 480 dpi gives "1080x1920" and "480". The layout size is
     * the masked SCREENLAYOUT_SIZE value as a string, or "-1" if reading the configuration throws.
     */
    public void addDisplayMetrics(JSONObject parameters) throws JSONException {
        WindowManager windowManager = (WindowManager) mApplicationContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        String resolution = outMetrics.widthPixels + "x" + outMetrics.heightPixels;
        parameters.put(AdEngineInternalContextParameter.ScreenResolution, resolution);
        parameters.put(AdEngineInternalContextParameter.ScreenDensity, Integer.toString(outMetrics.densityDpi));

        int screenLayout = -1; // unknown screen layout size
        try {
            screenLayout = mApplicationContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        } catch (Exception e) {
            Log.e(LOG_TAG, SCREEN_LAYOUT_ERROR_MESSAGE, e);
        }
        parameters.put(AdEngineInternalContextParameter.LayoutSize, Integer.toString(screenLayout));
    }

    public void addLocaleInfo(JSONObject parameters) throws JSONException {
        parameters.put(AdEngineInternalContextParameter.Locale, Locale.getDefault().toString());
        parameters.put(AdEngineInternalContextParameter.CountryCode, Locale.getDefault().getCountry());
        TimeZone timeZone = TimeZone.getDefault();
        // The offset is taken for the current instant, so daylight saving is included.
        int offsetInMS = timeZone.getOffset(System.currentTimeMillis());
        // Example: UTC+05:30 gives 19,800,000 ms, which divided by 60,000 is 330 minutes; zones
        // west of UTC give negative minutes.
        long offsetInMinutes = offsetInMS / (1000L * 60);
        parameters.put(AdEngineInternalContextParameter.UtcOffset, offsetInMinutes);
    }

    public void addTelephonyInfo(JSONObject parameters) throws JSONException {
        TelephonyManager telephonyManager = (TelephonyManager) mApplicationContext.getSystemService(Context.TELEPHONY_SERVICE);

        // the device may not support telephony
        if (null == telephonyManager) {
            return;
        }

        parameters.put(AdEngineInternalContextParameter.Carrier, telephonyManager.getNetworkOperatorName());
        // The phone type is sent as the TelephonyManager integer constant, not as a name.
        parameters.put(AdEngineInternalContextParameter.PhoneType, telephonyManager.getPhoneType());
    }

    public void copyContextParameters(JSONObject json) {
        // The copied entries join the overrides that getContext applies last.
        mContextOverrides.copyFrom(json);
    }

    public String getAdEngineURLOverride() {
        return mAdEngineURLOverride;
    }

    public int getClientId() {
        return mClientId;
    }

    /**
     * Built fresh on every call, so device and network data reflect the moment of the request.
     */
    public JSONObject getContext() throws JSONException {
        // default params for all calls
        JSONObject contextValues = new JSONObject();
        contextValues.put(AdEngineInternalContextParameter.ClientVersion, "11.2.1");
        contextValues.put(AdEngineInternalContextParameter.ClientType, AdEngineValue.ClientType.MobileNative);
        // getValuesAsJSON returns null when storage is empty, and org.json put with a null value
        // removes the key, so clientStorage is then left out of the context.
        contextValues.put(AdEngineInternalContextParameter.ClientStorage, AdEngineClientStorage.getSharedStorage(mApplicationContext).getValuesAsJSON());

        contextValues.put(AdEngineInternalContextParameter.MraidVersion, "1.0");

        // setup device parameters
        boolean isAdvertisingInfoLoaded;
        GooglePlayServicesProxy gmsProxy = GooglePlayServicesProxy.getInstance();
        try {
            // A missing Play Services library becomes an unchecked IllegalStateException, which
            // fails the whole parameter build.
            gmsProxy.loadAdvertisingInfo(mApplicationContext);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("GooglePlayServices SDK is missing!", e);
        }
        String androidAdId = gmsProxy.getAdId();

        // Either the advertising id with its limited-tracking flag or the Android id is sent,
        // never both.
        isAdvertisingInfoLoaded = null != androidAdId;
        if (isAdvertisingInfoLoaded) {
            contextValues.put(AdEngineInternalContextParameter.DeviceAdvertisingIdentifier, androidAdId);
            contextValues.put(AdEngineInternalContextParameter.LimitedAdTracking, gmsProxy.getLimitedAdTracking());
        } else {
            // no advertising id available, fall back to the Android id
            String androidId = Settings.Secure.getString(mApplicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            contextValues.put(AdEngineInternalContextParameter.AndroidId, androidId);
        }

        addConnectionInfo(contextValues);
        addDeviceInfo(contextValues);
        addDisplayMetrics(contextValues);
        addLocaleInfo(contextValues);
        addTelephonyInfo(contextValues);

        // The overrides are copied after every default has been written.
        mContextOverrides.copyTo(contextValues);
        return contextValues;
    }

    public JSONObject getMisc() throws JSONException {
        JSONObject misc = new JSONObject();
        misc.put(AdEngineParameter.ClientId, mClientId);
        // appLoadId is added only when ZadeAppLoadId holds a value.
        Long appLoadId = ZadeAppLoadId.INSTANCE.get();
        if (appLoadId != null) {
            misc.put(AdEngineParameter.AppLoadId, appLoadId);
        }

        return misc;
    }

    @Override
    public JSONObject getParameters() throws JSONException {
        JSONObject context = getContext();
        JSONObject misc = getMisc();

        JSONObject parameters = new JSONObject();
        parameters.put(AdEngineParameter.Context, context);
        parameters.put(AdEngineParameter.Misc, misc);
        parameters.put(AdEngineParameter.OutputFormat, AdEngineValue.OutputFormat.JSON);

        // Override ads call host when one is set
        if (!TextUtils.isEmpty(mAdEngineURLOverride)) {
            parameters.put(AdEngineParameter.AdEngineURLOverride, mAdEngineURLOverride);
        }

        // We only send the debug mode flag when debug mode is enabled.
        if (mDebugMode) {
            parameters.put(AdEngineParameter.DebugMode, mDebugMode);
        }

        return parameters;
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }

    public void setAdEngineURLOverride(String host) {
        mAdEngineURLOverride = host;
    }

    /**
     * The setContextParameter overloads differ only in value type; all store into
     * mContextOverrides, and the List form wraps the strings in a JSONArray.
     */
    public void setContextParameter(String key, int value) {
        mContextOverrides.put(key, value);
    }

    public void setContextParameter(String key, String value) {
        mContextOverrides.put(key, value);
    }

    public void setContextParameter(String key, JSONObject value) {
        mContextOverrides.put(key, value);
    }

    public void setContextParameter(String key, JSONArray values) {
        mContextOverrides.put(key, values);
    }

    public void setContextParameter(String key, List<String> values) {
        mContextOverrides.put(key, new JSONArray(values));
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    @Override
    public void postExecute(AdEngineResult result) {
        // Runs after the call returns; if the result has no storage updates and returns null,
        // update returns at once and storage is left unchanged.
        AdEngineClientStorage.getSharedStorage(mApplicationContext).update(result.getClientStorageUpdates());
    }
}
