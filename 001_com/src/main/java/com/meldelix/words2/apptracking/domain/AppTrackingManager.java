/*
 * Checks which configured third-party apps are installed and sends one tracking event per app.
 * showCellIfAppropriate is the first-time path: it passes only when the EOS flag and the user's
 * opt-in are on and the cell was never seen, then raises the seen count and calls
 * collectAndSendData. That method needs the same flag and opt-in plus a seen count above zero, and
 * skips when the last scan was under a day ago. The scan time lives in a field and in shared
 * preferences, so the daily limit survives restarts.
 */
package com.meldelix.words2.apptracking.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

// Reports which configured third-party apps are installed, at most once a day
@Singleton
public class AppTrackingManager {
    private AppTrackingEOSConfig eosConfig;
    private SharedPreferences prefs;
    private ServerTimeProvider serverTimeProvider;

    /**
     * Server-adjusted time of the last finished scan in milliseconds; 0 means never, which lets
     * the next call run.
     */
    private long lastTrackedTime;

    @Inject
    AppTrackingManager(AppTrackingEOSConfig eosConfig, ServerTimeProvider serverTimeProvider) {
        this.eosConfig = eosConfig;
        prefs = Words2Application.getInstance().getSharedPreferences(AppTrackingManager.class.getSimpleName(), Context.MODE_PRIVATE);
        lastTrackedTime = prefs.getLong("last_time_app_tracked_key", 0L);
        this.serverTimeProvider = serverTimeProvider;
    }

    public boolean showCellIfAppropriate(final Context context) {
        boolean isAppTrackingEnabled = false;

        final Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();

        if (eosConfig.isAppTrackingEnabled()) {
            if (userPreferences.getAppTrackingOption() && userPreferences.getAppTrackingSeenCount() == 0) {
                isAppTrackingEnabled = true;
            }
        }

        if (isAppTrackingEnabled) {
            // Must come before collectAndSendData, which only proceeds once the seen count is
            // above zero; otherwise this first call would send nothing.
            Words2Application.getInstance().getUserCenter().getUserPreferences().incrementAppTrackingSeenCount();
            collectAndSendData(context);
            Words2ZTrackHelper.getInstance().countAppTracking("dialog", "view");
            return true;
        }
        return false;
    }

    public void collectAndSendData(final Context context) {
        final Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();

        boolean isAppTrackingEnabled = false;
        // 86400000 ms is 24 × 60 × 60 × 1000, one day; a scan 23 hours ago is skipped, one 25
        // hours ago runs again.
        if (lastTrackedTime != 0L && serverTimeProvider.getClientServerAdjustedTime() - lastTrackedTime < 86400000L) {
            // Already tracked within the last day
        } else {
            if (eosConfig.isAppTrackingEnabled()) {
                // Only once the user has already seen the tracking cell
                if (userPreferences.getAppTrackingOption() && userPreferences.getAppTrackingSeenCount() > 0) {
                    isAppTrackingEnabled = true;
                }
            }
        }

        if (isAppTrackingEnabled) {
            Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    Thread.currentThread().setName("AppTrackingManager_THIRD_PARTY_APP_TRACKING");

                    final String thirdPartyPackages = Words2Config.getThirdPartyAppsToTrack();
                    // The config is a comma-separated list of label:package pairs; for
                    // "a:pkg.one,b" only pkg.one is checked, and "b", lacking exactly one colon,
                    // is skipped.
                    final String[] packageInfoList = thirdPartyPackages.split(",");

                    for (final String packageInfo : packageInfoList) {
                        final String[] packageInfoArr = packageInfo.split(":");

                        if (packageInfoArr.length != 2) {
                            continue;
                        }

                        boolean isPackageInstalled = false;
                        try {
                            // Throws NameNotFoundException when the package is absent, leaving
                            // isPackageInstalled false so the app is still reported, as not
                            // installed.
                            context.getPackageManager().getApplicationInfo(packageInfoArr[1], PackageManager.GET_ACTIVITIES);
                            isPackageInstalled = true;
                        } catch (PackageManager.NameNotFoundException e) {
                        }

                        Words2ZTrackHelper.getInstance().countAppTracking(packageInfoArr[0], packageInfoArr[1], isPackageInstalled);
                    }

                    // The time is recorded only after every entry has been reported, and written
                    // to preferences so the one-day check holds after a restart.
                    lastTrackedTime = serverTimeProvider.getClientServerAdjustedTime();
                    prefs.edit().putLong("last_time_app_tracked_key", lastTrackedTime).apply();

                    return null;
                }
            });
        }

    }
}
