/*
 * Singleton that passes impression revenue to a delegate set through initialize. send posts the
 * work to the shared service thread pool, so the caller never blocks, and the pool thread runs
 * triggerClientWithIlrd. That method wraps revenue and details in a MeldelixImpressionData. If a
 * delegate is set, it calls didTrackImpression only for first-party providers and then
 * didTrackImpressionData for every impression.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.execution.ServiceThreadPoolExecutor;

/**
 * Forwards impression level revenue data to the registered delegate.
 */
public class MeldelixAdsImpressionTracker {

    /**
     * Matched with equalsIgnoreCase, so a provider id of "Meldelix" or "MELDELIX" also counts as
     * first party.
     */
    private static String FIRST_PARTY_PROVIDER_ID = "meldelix";
    private static MeldelixAdsImpressionTracker mInstance;
    private AdsDelegate mDelegate;

    private MeldelixAdsImpressionTracker() {
    }

    public static MeldelixAdsImpressionTracker getInstance() {
        // Created lazily on the first call, and every later call returns that same instance.
        if (mInstance == null) {
            mInstance = new MeldelixAdsImpressionTracker();
        }

        return mInstance;
    }

    public void initialize(AdsDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Call this method from your app to send the impression level revenue data.
     *
     * @param revenue             Impression level revenue.
     * @param adImpressionDetails Impression details.
     */
    public void send(final Double revenue, final AdImpressionDetails adImpressionDetails) {
        ServiceThreadPoolExecutor.getSharedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                triggerClientWithIlrd(revenue, adImpressionDetails);
            }
        });
    }

    public void triggerClientWithIlrd(final Double revenue, final AdImpressionDetails adImpressionDetails) {
        MeldelixImpressionData data = new MeldelixImpressionData(revenue, adImpressionDetails);
        // The delegate is read on the pool thread when the task runs. If none is set, the data
        // object is built and then dropped, so initialize must come before send for anything to
        // arrive.
        if (mDelegate != null) {
            if (FIRST_PARTY_PROVIDER_ID.equalsIgnoreCase(adImpressionDetails.getProviderId())) {
                mDelegate.didTrackImpression(data);
            }
            mDelegate.didTrackImpressionData(data);
        }
    }
}
