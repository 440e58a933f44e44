/*
 * Keeps a cross-promotion mapping of app IDs to package names and reports which of those games are
 * installed. checkConfigWithToken fetches the mapping through an ad-selection call only when no
 * DefaultAdConfiguration class is present and the stored copy is missing or a day old. The
 * completion callback then replaces the contents of the ConfigHelperPrefs preferences with the
 * mapping and a fetch timestamp. getXPromoInstalledGames reads that stored mapping back, matches
 * it against installed non-system packages and returns the app IDs found. The preferences file and
 * its keys are the only state shared between the fetching and reading paths.
 */
package com.meldelix.sdk.mobileads.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.chartboost.heliumsdk.impl.CompletionBlockUtil;
import com.meldelix.sdk.mobileads.adengine.SelectAdsCall;
import com.meldelix.sdk.mobileads.adengine.SelectAdsResult;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.service.ApiCall;
import com.meldelix.sdk.mobileads.service.ApiToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigHelper {
    private static final String LOG_TAG = ConfigHelper.class.getSimpleName();

    public static final String CONFIG_SHARED_PREFS = "ConfigHelperPrefs";

    public static final String XPROMO_CONFIG_GAMES_KEY = "launchMappings";

    public static final String XPROMO_CONFIG_AD_SLOT = "ZAP_MAD_XPROMO_CONFIGURATION";

    public static final String XPROMO_CONFIG_LAST_UPDATE = "xPromoMappingsLastUpdate";

    public static final String XPROMO_GAMES_TO_CHECK_KEY = "xPromoMeldelixAppIds";

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long refreshInterval = 24 * 60 * 60 * 1000;

    public static void checkConfigWithToken(final Context context, ApiToken token, int clientGradingDenylist) {
        //Only perform this action if it's ZAP CORE Standalone.
        if (!isZAPCoreStandalone(context)) {
            return;
        }

        // A fetch starts only when the stored mapping is missing or at least a day old; otherwise
        // this returns without any network call.
        if (shouldRefreshConfig(context)) {
            fetchConfigWithToken(context, token, clientGradingDenylist);
        }
    }

    private static void fetchConfigWithToken(final Context context, ApiToken token, int clientGradingDenylist) {
        ArrayList<String> adSlots = new ArrayList<>();
        // The request asks for a single ad slot whose payload carries the cross-promotion mapping
        // rather than an ad.
        adSlots.add(XPROMO_CONFIG_AD_SLOT);

        ApiCall<SelectAdsResult> configCall = new SelectAdsCall(context, adSlots, clientGradingDenylist);

        configCall.setToken(token);

        configCall.execute(new CompletionBlock<SelectAdsResult>() {
            @Override
            public void onComplete(SelectAdsResult selectAdsResult) {

                AdSlotResult adSlotResult = selectAdsResult.getAds().get(XPROMO_CONFIG_AD_SLOT);
                // Each link from slot to payload is null-checked, so a response without this slot
                // or without content leaves the stored mapping untouched.
                if (adSlotResult != null && adSlotResult.ad != null && adSlotResult.ad.getFirstAdContent() != null
                        && adSlotResult.ad.getFirstAdContent().getPayload() != null) {
                    LineItem lineItem = adSlotResult.ad;
                    try {
                        JSONObject payload = new JSONObject(lineItem.getFirstAdContent().getPayload());
                        // Payloads lacking the mapping key are ignored and the previous timestamp
                        // is kept, so a stale config is fetched again on the next check.
                        if (payload.has(XPROMO_CONFIG_GAMES_KEY)) {
                            JSONObject gamesContent = payload.optJSONObject(XPROMO_CONFIG_GAMES_KEY);
                            SharedPreferences prefs = context.getSharedPreferences(CONFIG_SHARED_PREFS,
                                    Context.MODE_PRIVATE);
                            long lastUpdate = System.currentTimeMillis();
                            synchronized (this) {
                                //clear pref
                                SharedPreferences.Editor editor = prefs.edit();
                                // Clearing first drops every other key in this preferences file,
                                // leaving only the new mapping and its timestamp.
                                editor.clear();

                                //Set new values
                                editor.putString(XPROMO_GAMES_TO_CHECK_KEY, gamesContent.toString());
                                editor.putLong(XPROMO_CONFIG_LAST_UPDATE, lastUpdate);

                                // commit writes synchronously on the thread running this callback.
                                editor.commit();
                            }
                        }
                    } catch (JSONException e) {
                        Log.e(LOG_TAG, "Unable to create JSON from config payload", e);
                    }
                }
            }

            @Override
            public boolean runOnBackgroundThread() {
                return CompletionBlockUtil.isBlocked(this);
            }
        });

    }

    /**
     * Attempts to find all of the installed applications based on the packages passed in input.
     *
     * @param context
     *            A valid {@link Context}
     * @param packages
     *            A non <code>null</code> {@link Set} of {@link String} values representing package names.
     *
     * @return A non <code>null</code> List<String> of installed applications on the device.
     */
    public static List<String> getInstalledApplications(Context context, Set<String> packages) {

        List<ApplicationInfo> applications = null;
        List<String> resultedApps = new ArrayList<String>();

        try {
            // Flags 0 requests no extra metadata; any failure here is caught below, and the apps
            // matched so far are returned.
            applications = context.getPackageManager().getInstalledApplications(0);

            for (ApplicationInfo applicationInfo : applications) {
                if (((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM)
                        || (!packages.contains(applicationInfo.packageName))) {
                    // Skip system apps and packages that were not asked for
                    continue;
                }
                resultedApps.add(applicationInfo.packageName);

            }
        } catch (Exception e) {
            Log.w(LOG_TAG, "Unable to retrieve installed applications.", e);
        }

        return resultedApps;
    }

    /**
     * Expects an object whose keys are numeric app IDs and whose values are package names, and
     * inverts it into package → app ID. For example, {"123":"com.example.game"} returns [123] when
     * that package is installed and is not a system app.
     */
    public static List<Long> getInstalledXPromoGames(Context context, JSONObject gamesObject) {

        if (gamesObject == null) {
            return new ArrayList<Long>();
        }

        Map<String, Long> gameToAppIdMap = new HashMap<>();

        try {
            @SuppressWarnings("unchecked")
            Iterator<String> keys = gamesObject.keys();

            while (keys.hasNext()) {

                String key = keys.next();

                // A non-numeric key throws NumberFormatException, which the catch below logs,
                // keeping only the pairs read before it. Two IDs with the same package keep the
                // one read last.
                gameToAppIdMap.put(gamesObject.getString(key), Long.valueOf(key));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Unable to create mappings. ", e);
        }

        if (gameToAppIdMap.isEmpty()) {
            return new ArrayList<>();
        }

        List<String> installedGamesPackages = getInstalledApplications(context, gameToAppIdMap.keySet());

        if (installedGamesPackages.isEmpty()) {
            return new ArrayList<>();
        }

        List<Long> installedMeldelixGames = new ArrayList<>();

        for (String packageName : installedGamesPackages) {
            // Every returned package came from the map's key set, so the lookup finds its app ID.
            installedMeldelixGames.add(gameToAppIdMap.get(packageName));
        }

        return installedMeldelixGames;
    }

    public static List<Long> getXPromoInstalledGames(Context context) {

        List<Long> installedGames = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences(CONFIG_SHARED_PREFS, Context.MODE_PRIVATE);
        JSONObject gamesObject;

        try {
            // A missing mapping defaults to an empty object, which yields an empty list.
            gamesObject = new JSONObject(prefs.getString(XPROMO_GAMES_TO_CHECK_KEY, "{}"));
            installedGames.addAll(getInstalledXPromoGames(context, gamesObject));
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Unable to create JSON from stored XPromo Games", e);
        }

        return installedGames;
    }

    /**
     * Checks whether the DefaultAdConfiguration class is absent, meaning ZAP CORE is used standalone.
     *
     * @param context
     *            A valid {@link Context}
     *
     * @return A <code>true</code> flag if ZAP CORE is standalone, otherwise <code>false</code>.
     */
    public static boolean isZAPCoreStandalone(Context context) {
        boolean standalone = false;
        try {
            // Passing false only checks that the class can be loaded, without running its static
            // initializers.
            Class.forName("com.meldelix.sdk.mobileads.DefaultAdConfiguration", false, context.getClassLoader());
        } catch (ClassNotFoundException cnf) {
            standalone = true;
        }
        return standalone;
    }

    private static boolean shouldRefreshConfig(Context context) {
        boolean shouldRefresh = false;
        SharedPreferences prefs = context.getSharedPreferences(CONFIG_SHARED_PREFS, Context.MODE_PRIVATE);

        long lastUpdated = prefs.getLong(XPROMO_CONFIG_LAST_UPDATE, 0);
        // Zero is the default when no timestamp was ever stored, so the first check always
        // fetches.
        if (lastUpdated == 0) {
            shouldRefresh = true;
        } else if (System.currentTimeMillis() - lastUpdated >= refreshInterval) {
            shouldRefresh = true;
        }

        return shouldRefresh;
    }
}
