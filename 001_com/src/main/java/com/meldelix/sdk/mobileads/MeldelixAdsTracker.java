/*
 * Static helpers that turn ad bid events into TrackContext records and forward their fields, in a
 * fixed order, to one AdsTrackDelegate. setTrackCallback and setAppId set shared static state that
 * the tracking calls read. Each trackCCB* method builds a context from its event name and the
 * current appId, fills phylum, family and, where given, clazz, the elapsed time as a string and
 * the ccbid as milestone, then hands it to makeTrackCall. makeTrackCall logs the context and
 * forwards it, doing nothing further while no callback is set.
 */
package com.meldelix.sdk.mobileads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.sdk.mobileads.model.TrackContext;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Map;

public class MeldelixAdsTracker {

    private static final String LOG_TAG = MeldelixAdsTracker.class.getSimpleName();
    /**
     * Maps an ad size to its running count of bid requests; incrementRequestCount is the only code
     * here that writes it.
     */
    private static final Map<String, Integer> totalRequestsByAdSize = new HashMap<>();
    private static AdsTrackDelegate mTrackCallback;
    private static String appId;

    private static final String CCB_LOAD_BIDS = "ccb_loadBids";
    private static final String CCB_LOADED_BIDS = "ccb_loadedBids";
    private static final String CCB_FAILED_LOAD_BIDS = "ccb_failedLoadBids";

    private MeldelixAdsTracker() {
        // can't construct me
    }

    /**
     * Increments the total number of bid requests for the given ad size.
     *
     * @param adSize ad size
     * @return number of total bid requests for the given ad size.
     */
    private static int incrementRequestCount(@Nullable String adSize) {
        // A null or empty size returns 0 and leaves the map unchanged. Otherwise the stored count
        // plus one is written back and returned, e.g. no entry gives 1 and a stored 4 gives 5.
        int count = 0;
        if (!TextUtils.isEmpty(adSize)) {
            count = 1;
            Integer requestsSoFar = totalRequestsByAdSize.get(adSize);
            if (requestsSoFar != null) {
                count += requestsSoFar;
            }
            totalRequestsByAdSize.put(adSize, count);
        }
        return count;
    }

    public static void makeTrackCall(@NonNull TrackContext context) {
        // The context is logged before the callback check, so events still show in the log when no
        // delegate is set.
        AdLog.d(LOG_TAG, "" + context);
        if (mTrackCallback == null) {
            return;
        }
        mTrackCallback.makeTrackCall(
                context.getCounter(),
                context.getKingdom(),
                context.getPhylum(),
                context.getClazz(),
                context.getFamily(),
                context.getGenus(),
                context.getValue(),
                context.getMilestone());
    }

    public static void setAppId(String appId) {
        MeldelixAdsTracker.appId = appId;
    }

    public static void setTrackCallback(AdsTrackDelegate callback) {
        mTrackCallback = callback;
    }

    public static void trackCCBFailedLoadBids(String phylum, String family, long time, String ccbid) {
        // appId is read when the event is built, so events tracked before setAppId carry a null
        // app id.
        TrackContext context = new TrackContext(CCB_FAILED_LOAD_BIDS, appId);
        context.setPhylum(phylum);
        context.setFamily(family);
        // The time goes out as its decimal string, e.g. 250 becomes "250"; trackCCBLoadBids sets
        // no value at all.
        context.setValue(Long.toString(time));
        context.setMilestone(ccbid);
        makeTrackCall(context);
    }

    public static void trackCCBLoadBids(String phylum, String family, String ccbid) {
        TrackContext context = new TrackContext(CCB_LOAD_BIDS, appId);
        context.setPhylum(phylum);
        context.setFamily(family);
        context.setMilestone(ccbid);
        makeTrackCall(context);
    }

    public static void trackCCBLoadedBids(String clazz, String phylum, String family, long time, String ccbid) {
        TrackContext context = new TrackContext(CCB_LOADED_BIDS, appId);
        context.setClazz(clazz);
        context.setPhylum(phylum);
        context.setFamily(family);
        context.setValue(Long.toString(time));
        context.setMilestone(ccbid);
        makeTrackCall(context);
    }
}
