/*
 * Acts as the single process-wide receiver for MoPub's rewarded video callbacks and forwards each
 * one to the rewarded creative adapter registered for the callback's ad unit id. The first
 * getInstance call builds the instance and installs it as MoPub's rewarded video listener.
 * Adapters get the instance in their constructor, and that registers both the adapter and the
 * listener before any load. Callbacks for ids with no registered adapter are logged and otherwise
 * dropped.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import androidx.annotation.NonNull;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MoPubRewardedVideoListenerManager implements MoPubRewardedVideoListener {

    private static final String LOG_TAG = "MoPubRewardedVideoListenerManager";
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile MoPubRewardedVideoListenerManager sInstance;
    /**
     * A concurrent map lets registration, removal and callback lookups run on different threads
     * without extra locking; it holds one adapter per ad unit id, and a later put replaces the
     * earlier one.
     */
    private Map<String, MoPubRewardedCreativeAdapter> mAdapterMap;

    public static MoPubRewardedVideoListenerManager getInstance() {
        if (sInstance == null) {
            synchronized (MoPubRewardedVideoListenerManager.class) {
                if (sInstance == null) {
                    sInstance = new MoPubRewardedVideoListenerManager();
                }
            }
        }
        return sInstance;
    }

    private MoPubRewardedVideoListenerManager() {
        mAdapterMap = new ConcurrentHashMap<>();
        // The listener is installed here, once, so MoPub callbacks reach this class only after the
        // singleton exists.
        MoPubRewardedVideos.setRewardedVideoListener(this);
    }

    public void setCreativeAdapterForAdUnitId(String adUnitId, MoPubRewardedCreativeAdapter adapter) {
        mAdapterMap.put(adUnitId, adapter);
    }

    public void removeCreativeAdapterForAdUnitId(String adUnitId) {
        if (mAdapterMap.containsKey(adUnitId)) {
            mAdapterMap.remove(adUnitId);

        }
    }

    @Override
    public void onRewardedVideoLoadSuccess(String adUnitId) {
        AdLog.i(LOG_TAG, "onRewardedVideoLoadSuccess");

        MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
        if (creativeAdapter != null) {
            creativeAdapter.onRewardedVideoLoadSuccess(adUnitId);
        }
    }

    @Override
    public void onRewardedVideoLoadFailure(String adUnitId,
                                           MoPubErrorCode moPubErrorCode) {
        AdLog.e(LOG_TAG, "onRewardedVideoLoadFailure, error code = " + moPubErrorCode);

        MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
        if (creativeAdapter != null) {
            creativeAdapter.onRewardedVideoLoadFailure(adUnitId, moPubErrorCode);
        }
    }

    @Override
    public void onRewardedVideoStarted(String adUnitId) {
        AdLog.i(LOG_TAG, "onRewardedVideoStarted");

        MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
        if (creativeAdapter != null) {
            creativeAdapter.onRewardedVideoStarted(adUnitId);
        }
    }

    @Override
    public void onRewardedVideoPlaybackError(String adUnitId,
                                             MoPubErrorCode moPubErrorCode) {
        AdLog.i(LOG_TAG, "onRewardedVideoPlaybackError");

        MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
        if (creativeAdapter != null) {
            creativeAdapter.onRewardedVideoPlaybackError(adUnitId, moPubErrorCode);
        }
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {
        AdLog.d(LOG_TAG, "onRewardedVideoClicked");

        MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
        if (creativeAdapter != null) {
            creativeAdapter.onRewardedVideoClicked(adUnitId);
        }
    }

    @Override
    public void onRewardedVideoClosed(String adUnitId) {
        AdLog.d(LOG_TAG, "onRewardedVideoClosed");

        MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
        if (creativeAdapter != null) {
            creativeAdapter.onRewardedVideoClosed(adUnitId);
        }
    }

    @Override
    public void onRewardedVideoCompleted(Set<String> adUnitIds,
                                         MoPubReward reward) {
        AdLog.d(LOG_TAG, "onRewardedVideoCompleted");

        // MoPub reports completion for a set of ad unit ids, so every registered adapter among
        // them is credited, and ids without an adapter are skipped.
        for (String adUnitId : adUnitIds) {
            MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
            if (creativeAdapter != null) {
                creativeAdapter.onRewardedVideoCompleted(adUnitId, reward);
            }
        }
    }
}
