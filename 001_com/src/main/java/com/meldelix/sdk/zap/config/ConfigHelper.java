/*
 * Keeps a cross-promo mapping from app ids to package names in shared preferences and reports
 * which of those apps are installed. The mapping is fetched only when no other ad configuration
 * class is on the classpath and the stored copy is stale. The fetched payload overwrites the
 * stored preferences. getXPromoInstalledGames reads them back, inverts the mapping and checks it
 * against the non-system packages that the PackageManager lists.
 */
package com.meldelix.sdk.zap.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.meldelix.sdk.zap.adengine.SelectAdsCall;
import com.meldelix.sdk.zap.adengine.SelectAdsResult;
import com.meldelix.sdk.zap.execution.CompletionBlock;
import com.meldelix.sdk.zap.model.AdSlotResult;
import com.meldelix.sdk.zap.model.LineItem;
import com.meldelix.sdk.zap.service.ApiToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"PMD.AvoidCatchingGenericException","PMD.UseConcurrentHashMap"})
public class ConfigHelper {
    static final String LOG_TAG = ConfigHelper.class.getSimpleName();
    public static final String XPROMO_CONFIG_AD_SLOT = "ZAP_MAD_XPROMO_CONFIGURATION";
    public static final String CONFIG_SHARED_PREFS = "ConfigHelperPrefs";
    public static final String XPROMO_CONFIG_GAMES_KEY = "launchMappings";
    public static final String XPROMO_GAMES_TO_CHECK_KEY = "xPromoMeldelixAppIds";
    public static final String XPROMO_CONFIG_LAST_UPDATE = "xPromoMappingsLastUpdate";
    public static final long refreshInterval = 86400000L; // 24 hours

    /**
     * Public API: fetches the cross-promo config if ZAP core runs standalone and the stored config is stale.
     */
    public static void checkConfigWithToken(Context context, ApiToken token, int networkTimeoutMs) {
        // The && short-circuits, so the preferences are not read when the SDK is not standalone.
        if (isZAPCoreStandalone(context) && shouldRefreshConfig(context)) {
            fetchConfigWithToken(context, token, networkTimeoutMs);
        }
    }

    public static List<Long> getXPromoInstalledGames(Context context) {
        List<Long> installedApps;
        SharedPreferences preferences = context.getSharedPreferences(CONFIG_SHARED_PREFS, Context.MODE_PRIVATE);
        // With nothing stored, the default "{}" parses to an empty object, and the result is an
        // empty list.
        String xPromoAppsString = preferences.getString(XPROMO_GAMES_TO_CHECK_KEY, "{}");

        try {
            JSONObject meldelixAppsObject = new JSONObject(xPromoAppsString);
            installedApps = getInstalledXPromoGames(context, meldelixAppsObject);
        } catch (JSONException e) {
            Log.e( LOG_TAG, "Unable to create JSON from stored "
                    + "XPromo Games",
                    e);
            installedApps = new ArrayList<>();
        }
        return installedApps;
    }

    /**
     * Check whether the stored config was never fetched or is older than the refresh interval.
     * @return true if the config should be fetched again.
     */
    private static boolean shouldRefreshConfig(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CONFIG_SHARED_PREFS, Context.MODE_PRIVATE);

        long timeInMillisLastUpdate = preferences.getLong(XPROMO_CONFIG_LAST_UPDATE, 0);

        // Refreshes when no timestamp was ever stored (0) or when at least refreshInterval has
        // passed. For example, an update 10 hours ago gives 36,000,000 ms, which is below
        // 86,400,000, so there is no refresh.
        return !(timeInMillisLastUpdate != 0
                && System.currentTimeMillis() - timeInMillisLastUpdate < refreshInterval);
    }

    private static void fetchConfigWithToken(final Context context, ApiToken token, int networkTimeoutMs) {
        List<String> slotIds = new ArrayList<>();
        // Only the one config slot is requested, and the callback looks up the result under that
        // same key.
        slotIds.add(XPROMO_CONFIG_AD_SLOT);

        SelectAdsCall call = new SelectAdsCall(context, slotIds, networkTimeoutMs);
        call.setToken(token);
        call.execute(new CompletionBlock<SelectAdsResult>() {
            @Override
            public final void onComplete( final SelectAdsResult result ) {
                AdSlotResult xPromoConfigAdSlot = (AdSlotResult) result.getAds().get(XPROMO_CONFIG_AD_SLOT);
                if (xPromoConfigAdSlot != null && xPromoConfigAdSlot.ad != null) {
                    LineItem xpromoConfigAd = xPromoConfigAdSlot.ad;
                    // Each of slot, ad, content and payload is checked for null. A missing one
                    // skips the update, so the old mapping and timestamp stay and the next check
                    // fetches again.
                    if (xpromoConfigAd.getFirstAdContent() != null
                            && xpromoConfigAd.getFirstAdContent().getPayload() != null) {
                        try {
                            JSONObject adPayload = new JSONObject(xpromoConfigAd.getFirstAdContent().getPayload());
                            if (adPayload.has(XPROMO_CONFIG_GAMES_KEY)) {
                                JSONObject targetGamesObject = adPayload.optJSONObject(XPROMO_CONFIG_GAMES_KEY);

                                SharedPreferences preferences = context.getSharedPreferences(CONFIG_SHARED_PREFS, Context.MODE_PRIVATE);
                                long currTimeEst = System.currentTimeMillis();

                                synchronized (this) {
                                    SharedPreferences.Editor editor = preferences.edit();
                                    // clear() removes every key in this preferences file before
                                    // the new mapping and timestamp are written. commit() writes
                                    // synchronously.
                                    editor.clear();
                                    editor.putString(XPROMO_GAMES_TO_CHECK_KEY, targetGamesObject.toString());
                                    editor.putLong(XPROMO_CONFIG_LAST_UPDATE, currTimeEst);
                                    editor.commit();
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(LOG_TAG, "Unable to create JSON from "
                                            + "config payload",
                                    e);
                        }
                    }
                }
            }
        });

    }

    public static boolean isZAPCoreStandalone(Context context) {
        boolean isStandAlone = true;
        try {
            // initialize is false, so the class is only looked up, not initialised. If it is
            // found, the SDK is not standalone.
            Class.forName("com.meldelix.sdk.mobileads.DefaultAdConfiguration", false, context.getClassLoader());
            isStandAlone = false;
        } catch (ClassNotFoundException e) {
            // do nothing
        }

        return isStandAlone;
    }

    /**
     * Cross-references installed games with the json mappings of meldelix games to appIds
     * @param context
     * @param meldelixAppsObject mapping of app id to package name
     * @return app ids of the installed games
     */
    public static List<Long> getInstalledXPromoGames(Context context, JSONObject meldelixAppsObject) {
        List<Long> installedMeldelixAppIds;
        if (meldelixAppsObject == null) {
            installedMeldelixAppIds = new ArrayList<>();
        } else {
            Map<String, Long> mappings = new HashMap<>();
            try {
                // The stored JSON uses app ids as keys and package names as values. The loop
                // inverts this into package to app id, so {"123":"com.example.game"} becomes
                // {"com.example.game":123}.
                Iterator<?> keys = meldelixAppsObject.keys();
                while (keys.hasNext() ) {
                    Object next = keys.next();
                    if (next instanceof String) {
                        String appId = (String) next;
                        // A key that is not numeric makes Long.valueOf throw. The catch below then
                        // ends the loop, and only the entries added before it are kept. If two ids
                        // share a package name, the later put replaces the earlier id.
                        mappings.put(meldelixAppsObject.getString(appId), Long.valueOf(appId));
                    }
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "Unable to create mappings. ", e);
            }

            if (mappings.isEmpty()) {
                installedMeldelixAppIds = new ArrayList<>();
            } else {
                // Only package names are passed on. Each installed match is then turned back into
                // its app id through mappings, in the order the installed list returns them.
                List<String> installedXPromoApps = getInstalledApplications(context, mappings.keySet());
                if (installedXPromoApps.isEmpty()) {
                    installedMeldelixAppIds = new ArrayList<>();
                } else {
                    installedMeldelixAppIds = new ArrayList<>();
                    for (String installedApp : installedXPromoApps) {
                        installedMeldelixAppIds.add(mappings.get(installedApp));
                    }
                }
            }
        }

        return installedMeldelixAppIds;
    }

    /**
     * List all non-system apps that are installed and match a set of given packages
     *
     * @param context
     * @param packagesToCheck
     * @return package names of the matching installed apps
     */
    public static List<String> getInstalledApplications(Context context, Set<String> packagesToCheck) {
        List<String> installedPackageNames = new ArrayList<>();
        PackageManager packageManager = null;
        try {
            packageManager = context.getPackageManager();
            List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
            for (ApplicationInfo packageInfo : packages) {
                // FLAG_SYSTEM is bit value 1, so this test keeps only apps without the system flag
                // that are also in packagesToCheck.
                if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1
                    && packagesToCheck.contains(packageInfo.packageName)) {
                    installedPackageNames.add(packageInfo.packageName);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Unable to retrieve installed applications.");
            Log.e(e.getClass().getName(), e.getMessage());
        }
        return installedPackageNames;
    }
}
