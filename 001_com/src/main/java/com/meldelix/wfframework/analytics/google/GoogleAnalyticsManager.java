package com.meldelix.wfframework.analytics.google;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders.AppViewBuilder;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.Tracker;
import com.meldelix.wfframework.R;

/**
 * Process-wide singleton; init must run before any tracking call, because mTracker stays null
 * until then.
 */
public final class GoogleAnalyticsManager {
    private static final String TAG = GoogleAnalyticsManager.class.getSimpleName();
    private static final GoogleAnalyticsManager INSTANCE = new GoogleAnalyticsManager();

    // Google Analytics
    private Context mContext;
    private Tracker mTracker;

    private GoogleAnalyticsManager() {
        // singleton
    }

    public static GoogleAnalyticsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Initialize google analytics journaling, or opt out of it when {@code openSession} is false.
     */
    public final void init(Context context, boolean openSession) {
        // Only the application context is held, so the long-lived singleton does not pin an
        // activity.
        mContext = context.getApplicationContext();

        if (openSession) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(mContext);

            // The numeric log level is passed through as given to the library logger.
            analytics.getLogger().setLogLevel(3);
            analytics.setDryRun(false);
            
            mTracker = analytics.newTracker(R.xml.google_analytics_app_tracker);
            mTracker.enableAdvertisingIdCollection(true);
            mTracker.setSampleRate(1.0d);   // sample every hit
        } else {
            GoogleAnalytics.getInstance(mContext).setAppOptOut(true); // opt-out of analytics
        }
    }

    /**
     * Sends the lifecycle init event.
     */
    public final void lifecycleInit() {
        mTracker.send(new EventBuilder("lifecycle", "init").build());
    }

    /**
     * Used to track 'Launched' events. Campaign parameters are taken from {@code uri} when it carries utm_source.
     */
    public final void trackLaunch(Uri uri, boolean trueLaunch) {
        EventBuilder tracker = new EventBuilder("lifecycle", "launch");

        // A campaign link always counts as a launch, even when trueLaunch is false.
        if (null != uri && uri.getQueryParameter("utm_source") != null) {
            // The build result is discarded; only the campaign parameters set on the builder
            // matter.
            tracker.setCampaignParamsFromUrl(uri.toString()).build();
            trueLaunch = true;
        }

        // Non-campaign launches are sent only when the caller marks them as true launches.
        if (trueLaunch) {
            mTracker.send(tracker.build());
        }
    }

    /**
     * Sets the current screen to {@code screenName} and sends a screen view.
     */
    public final void trackScreenContext(String screenName) {
        mTracker.setScreenName(screenName);
        mTracker.send(new AppViewBuilder().build());
    }
}
