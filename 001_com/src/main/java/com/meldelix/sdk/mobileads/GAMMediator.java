/*
 * Initializes the Google Mobile Ads SDK as one mediator and reports which mediation adapters came
 * up. initializeSdkIfNecessary first rebuilds the static disable list from the ads manager's
 * network ids, applies GDPR consent, then calls MobileAds.initialize. Its completion callback
 * builds per-adapter version metadata with networksMetaData, stores and reports it with the
 * elapsed time, notifies the delegate, and finally turns off AppLovin location collection by
 * reflection. The disable list is static and shared with callers of isMediationAdapterDisabled,
 * such as GAMAdNetworkDisableSwitch, so those checks reflect the most recent initialization.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.mediation.Adapter;
import com.meldelix.sdk.mobileads.mediator.BaseMediator;
import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GAMMediator extends BaseMediator {
    private static final String LOG_TAG = GAMMediator.class.getSimpleName();
    /**
     * Holds simple adapter class names (for example "AppLovinMediationAdapter"), not network ids.
     * It is static, so every GAMMediator instance and every caller of isMediationAdapterDisabled
     * sees the same contents.
     */
    private static final List<String> networkDisableList = new ArrayList<>();

    // Maps the network ids of the disable list to GAM mediation adapter class names.
    public enum MediationAdapter {
        APPLOVIN("applovin", "AppLovinMediationAdapter"),
        CHARTBOOST("chartboost", "ChartboostMediationAdapter"),
        META("meta", "FacebookMediationAdapter"),
        FYBER("fyber", "FyberMediationAdapter"),
        INMOBI("inmobi", "InMobiMediationAdapter"),
        IRONSOURCE("ironsource", "IronSourceMediationAdapter"),
        UNITYADS("unityads", "UnityMediationAdapter"),
        VUNGLE("vungle", "VungleMediationAdapter");

        private final String eosValue;
        private final String className;

        MediationAdapter(String eosValue, String className) {
            this.eosValue = eosValue;
            this.className = className;
        }

        /**
         * Matches ignoring case, so "AppLovin" and "applovin" both resolve to APPLOVIN. An unknown
         * id or null yields null, which setNetworkDisableList skips.
         */
        public static MediationAdapter findByEosValue(String eosValue) {
            for (MediationAdapter mediationAdapter : values()) {
                if (mediationAdapter.eosValue.equalsIgnoreCase(eosValue)) {
                    return mediationAdapter;
                }
            }
            return null;
        }

        public String className() {
            return this.className;
        }
        public String eosValue() { return this.eosValue; }
    }

    private static final String GAM_APPLOVIN_MEDIATION_ADAPTER_CLASS_NAME = "com.google.ads.mediation.applovin.AppLovinMediationAdapter";
    private static final String GAM_MOBILE_ADS_CLASS_NAME = "com.google.android.gms.ads.MobileAds";

    private static final String APPLOVIN_GET_SDK_SETTINGS_METHOD_NAME = "getSdkSettings";

    private static final String DOT_SEPERATOR = ".";

    /**
     * Returns the static list itself rather than a copy, so anything changed through it alters
     * what isMediationAdapterDisabled reports.
     */
    public static List<String> getNetworkDisableList() {
        return networkDisableList;
    }

    /**
     * Clears before refilling, so a null or empty input leaves nothing disabled. Ids without a
     * MediationAdapter entry are dropped, and a repeated id adds its class name twice, which
     * contains() still treats as a single match.
     */
    private static void setNetworkDisableList(List<String> networkDisableList) {
        GAMMediator.getNetworkDisableList().clear();
        if (networkDisableList != null && !networkDisableList.isEmpty()) {
            for (String eosValue : networkDisableList) {
                MediationAdapter mediationAdapter = MediationAdapter.findByEosValue(eosValue);
                if (mediationAdapter != null) {
                    GAMMediator.getNetworkDisableList().add(mediationAdapter.className);
                }
            }
        }
    }

    /**
     * Exact, case-sensitive match against the simple class name, so a fully qualified name such as
     * com.google.ads.mediation.applovin.AppLovinMediationAdapter does not match.
     */
    public static boolean isMediationAdapterDisabled(String className) {
        return getNetworkDisableList().contains(className);
    }

    @Override
    public void initializeSdkIfNecessary() {
        try {
            // Filled before MobileAds.initialize starts, so any isMediationAdapterDisabled check
            // made while adapters initialize sees the current list.
            setNetworkDisableList(MeldelixAdsManager.INSTANCE.getNetworkDisableList());

            MeldelixMediationSettingsManager meldelixMediationSettingsManager = MeldelixMediationSettingsManager.getInstance();
            meldelixMediationSettingsManager.setGDPRConsent(context.getApplicationContext());

            // Taken before initialize so that initTime in the callback covers the whole SDK start;
            // for example, a start at 1000 ms and a callback at 1850 ms give 850.
            final long initializationStartTime = System.currentTimeMillis();
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // Map with key as Adapter name and value as a custom AdapterStatus
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    final Map<String, Object> networkMetaData = new HashMap<>();
                    final long initTime = System.currentTimeMillis() - initializationStartTime;

                    // networksInfo holds the sorted map from networksMetaData. The same map object
                    // is passed both to MeldelixTimeNetworksData and to the report service.
                    networkMetaData.put("networksInfo", networksMetaData(statusMap));
                    MeldelixTimeNetworksData.setTimeAndNetworks(networkMetaData, initTime);
                    reportService.reportNetworksInitialized(networkMetaData, initTime, MediatorType.GAM);
                    if ( adsDelegate != null ) {
                        adsDelegate.mediatorSdkInitializationFinished(MediatorType.GAM.toString(), "Mediator initialized.");
                    }

                    // Runs last, after reporting and the delegate call, so a reflection failure
                    // there is only logged as a warning and cannot block them.
                    disableApplovinLocationCollection(context.getApplicationContext());
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously during setup and the initialize call reach this
            // handler; code inside the completion callback runs later, outside this try.
            AdLog.e(LOG_TAG, "GAM SDK failed to initialize. Reason:" + e.getMessage(), e);
        }
    }

    /**
     * Looks up the static getSdkSettings(Context) on the AppLovin adapter class by name and
     * invokes it with a null receiver. When the adapter class is not present, Class.forName throws
     * and the method only logs a warning.
     */
    private void disableApplovinLocationCollection(Context context)
    {
        try {
            Class<?> gamAppLovinMediationAdapterClass = Class.forName(GAM_APPLOVIN_MEDIATION_ADAPTER_CLASS_NAME);
            Method getSdkSettingsMethod = gamAppLovinMediationAdapterClass.getDeclaredMethod(APPLOVIN_GET_SDK_SETTINGS_METHOD_NAME, Context.class);
            Object applovinSettingsObject = getSdkSettingsMethod.invoke(null, context);
            MeldelixMediationSettingsManager.setApplovinSetLocationCollectionToFalse(applovinSettingsObject);
        } catch (Exception e) {
            AdLog.w(LOG_TAG,"Failed to get AppLovinSettings object from GAM mediator " + e.getMessage());
        }
    }

    /**
     * Each call creates a fresh adapter through its public no-argument constructor. A class that
     * is not an Adapter raises ClassCastException, which networksMetaData catches.
     */
    private static VersionInfo getAdapterVersion(Class gamClass) throws ReflectiveOperationException, ClassCastException {
        Adapter typedAdapter = (Adapter) gamClass.getConstructor().newInstance();
        return typedAdapter.getVersionInfo();
    }

    private static VersionInfo getSDKVersion(Class gamClass) throws ReflectiveOperationException, ClassCastException {
        Adapter typedAdapter = (Adapter) gamClass.getConstructor().newInstance();
        return typedAdapter.getSDKVersionInfo();
    }

    private static Class getGAMClass(String gamClassPath) throws ClassNotFoundException {
        return Class.forName(gamClassPath);
    }

    /**
     * Joins the three parts with dots; for example, major 12, minor 4 and micro 0 give "12.4.0".
     */
    private static String getVersionInfoString(VersionInfo versionInfo) {
        return versionInfo.getMajorVersion() + GAMMediator.DOT_SEPERATOR + versionInfo.getMinorVersion() + GAMMediator.DOT_SEPERATOR + versionInfo.getMicroVersion();
    }

    /**
     * Builds a TreeMap keyed by class name, so entries come out sorted. The GAM SDK itself is
     * always present with only sdkVersion, while each adapter that loads gets both sdkVersion and
     * adapterVersion.
     */
    private static Map<String, Map<String, String>> networksMetaData(Map<String, AdapterStatus> statusMap) {
        Map<String, Map<String, String>> networksData = new TreeMap<String, Map<String, String>>();

        // Initialize GAM SDK data
        final String gamSdkVersion = MobileAds.getVersion().toString();
        networksData.put(GAM_MOBILE_ADS_CLASS_NAME, new HashMap<String, String>() {{
            put("sdkVersion", gamSdkVersion);
        }});

        for (String adapterClass : statusMap.keySet()) {
            // Skips empty keys and the MobileAds key, so the GAM entry added above is never
            // overwritten.
            if (!TextUtils.isEmpty(adapterClass) && !adapterClass.equals(GAM_MOBILE_ADS_CLASS_NAME)) {
                // A class to contain the Initialization latency and Description about the status
                AdapterStatus status = statusMap.get(adapterClass);
                // Initialized up front because the catch block reads these variables, and Java
                // requires them to be definitely assigned there.
                int latency = 0;
                AdapterStatus.State adapterStatusState = AdapterStatus.State.NOT_READY;
                try {
                    //For each adapter, get its latency
                    latency = status.getLatency();
                    //For each adapter, get its current status
                    adapterStatusState = status.getInitializationState();

                    // The status map key is used as a fully qualified class name. If it cannot be
                    // loaded or instantiated, the adapter is logged with its state and left out of
                    // the result map.
                    Class gamClass = getGAMClass(adapterClass);

                    final String adapterVersion = getVersionInfoString(getAdapterVersion(gamClass));
                    final String sdkVersion = getVersionInfoString(getSDKVersion(gamClass));

                    AdLog.i(LOG_TAG, String.format("Adapter name: %s, Descriptions: %s, Latency: %d, Adapter version: %s, SDK version:  %s", adapterClass, adapterStatusState, latency, adapterVersion, sdkVersion));
                    networksData.put(adapterClass, new HashMap<String, String>() {{
                        put("sdkVersion", sdkVersion);
                        put("adapterVersion", adapterVersion);
                    }});
                } catch (ReflectiveOperationException | ClassCastException e) {
                    AdLog.i(LOG_TAG, String.format("Adapter name: %s, Descriptions: %s, Latency: %d", adapterClass, adapterStatusState, latency));
                    AdLog.e(LOG_TAG, "getNetworksMetadata failed for " + adapterClass + " with message: " + e.getMessage());
                }
            }
        }
        return networksData;
    }
}
