package com.meldelix.words2.ui.apptracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.common.utils.Utils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance holds the last tracking time both in memory and in its own preferences file,
 * so every caller sees the same once-a-day gate.
 */
@Singleton
public class AppTrackingManager {

    long lastTrackedTime;
    ServerTimeProvider serverTimeProvider;
    SharedPreferences prefs;

    @Inject
    AppTrackingManager() {
        prefs = Words2Application.getInstance().getSharedPreferences(AppTrackingManager.class.getSimpleName(), Context.MODE_PRIVATE);
        // A stored value of 0 means tracking has never run on this device, which
        // collectAndSendData treats as due at once.
        lastTrackedTime = prefs.getLong(LAST_TIME_APP_TRACKED_KEY, 0);
        serverTimeProvider = new ServerTimeProvider();
    }

    private static final String LAST_TIME_APP_TRACKED_KEY = "last_time_app_tracked_key";

    /**
     * Determines if the user is eligible for third party app tracking.
     * If so, collects data on which of the tracked apps are installed and sends that data to our analytics partner.
     */
    public boolean showCellIfAppropriate(Context context) {
        Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
        // The cell shows only while the seen count is still 0, so it appears at most once; the
        // count is raised before sending so the send check, which needs a count above 0, passes.
        boolean shouldShowCell = Words2Config.isAppTrackingEnabled() && userPreferences.getAppTrackingOption() && userPreferences.getAppTrackingSeenCount() == 0;
        if (shouldShowCell) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().incrementAppTrackingSeenCount();
            collectAndSendData(context);
            Words2ZTrackHelper.getInstance().countAppTracking("dialog", "view");
        }
        return shouldShowCell;
    }

    /**
     * Collects and sends data on which of our tracked third-party apps are installed on the user's device to our analytics partner.
     * Will only do this if the user's given permission (settings enables feature, they've seen first-use dialog at least once, and they still have the option enabled in Settings),
     * and either if it's been over a day since the last tracking occurred or if it's never occurred this user (in this device's lifetime)
     */
    public void collectAndSendData(Context context) {
        Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
        // Elapsed time uses server-adjusted time, so a changed device clock does not shift the
        // gate; a full day is 86,400,000 ms.
        boolean isTimeToTrack = lastTrackedTime == 0 || serverTimeProvider.getClientServerAdjustedTime() - lastTrackedTime >= TimeUnit.DAYS.toMillis(1);
        boolean shouldSendData = Words2Config.isAppTrackingEnabled() && userPreferences.getAppTrackingOption() && userPreferences.getAppTrackingSeenCount() > 0;
        if (isTimeToTrack && shouldSendData) {
            Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {
                @Override
                protected final Void doInBackground(Void... params) {
                    Thread.currentThread().setName("AppTrackingManager_THIRD_PARTY_APP_TRACKING");
                    // Config entries are comma-separated "name:package" pairs, e.g.
                    // "a:com.b.c,d:com.e.f"; entries without exactly one colon are skipped.
                    String[] eventsToTrack = Words2Config.getThirdPartyAppsToTrack().split(",");
                    for (String event: eventsToTrack) {
                        String[] eventParts = event.split(":");
                        if (eventParts.length == 2) {
                            boolean isAppInstalled = false;
                            try {
                                // A missing package throws NameNotFoundException, which leaves the
                                // installed flag false, so absent apps are still reported.
                                context.getPackageManager().getApplicationInfo(eventParts[1],
                                        PackageManager.GET_ACTIVITIES);
                                isAppInstalled = true;
                            } catch (PackageManager.NameNotFoundException e) {

                            }

                            Words2ZTrackHelper.getInstance().countAppTracking(eventParts[0], eventParts[1], isAppInstalled);
                        }
                    }
                    // The timestamp is written only after every entry has been reported, so a run
                    // that fails part-way is tried again next time.
                    lastTrackedTime = serverTimeProvider.getClientServerAdjustedTime();
                    prefs.edit().putLong(LAST_TIME_APP_TRACKED_KEY, lastTrackedTime).apply();

                    return null;
                }
            });
        }
    }
}
