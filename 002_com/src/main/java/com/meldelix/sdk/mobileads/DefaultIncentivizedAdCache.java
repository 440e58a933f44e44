/*
 * Keeps the latest SelectAdsResult for each registered incentivized slot and fetches results
 * through the remote service on its own background handler thread. registerAdSlots seeds each slot
 * with a sentinel and triggers the first poll, either self-repeating or manual and rate-limited.
 * CacheHandler batches the slots that are neither on screen nor already awaiting a response, and
 * records one request id for the batch in mRequestIds. onSelectAdsComplete stores only results
 * whose request id matches the one recorded for their slot, then notifies that slot's listeners.
 * Displaying a slot resets it to the sentinel and keeps it out of polling until dismissal, which
 * requests one fresh ad. start() must run before any other method because it creates the maps and
 * the handler.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Concrete implementation of the IncentivizedAdCache interface.
 *
 */
public class DefaultIncentivizedAdCache implements IncentivizedAdCache, SelectAdsListener {
    private static final String LOG_TAG =
                              DefaultIncentivizedAdCache.class.getSimpleName();

    /**
     * Placeholder for a slot that is registered but has no usable result. It is compared by
     * identity, so any other SelectAdsResult counts as real.
     */
    private static final SelectAdsResult SENTINEL_VALUE = new SelectAdsResult();

    private AdRemoteService mRemoteService;
    private IncentivizedCreditQueue mCreditQueue;
    private final AdConfiguration mAdConfiguration;
    private boolean mAdSlotsRegistered;
    private boolean mAutoRefresh;
    /**
     * Slots currently on screen. pollAdSlots skips them until onDismissedIncentivizedAd removes
     * them.
     */
    private List<String> mDisplayedSlots;

    /**
     * Its key set is the set of registered slots that pollAdSlots iterates.
     */
    private ConcurrentHashMap<String, SelectAdsResult> mIncentivizedAdResults;
    private Map<String, Set<IncentivizedAdCacheListener>> mIncentivizedCacheListeners;

    private CacheHandler mCacheHandler;
    private HandlerThread mCacheHandlerThread;

    /**
     * Maps a slot to the request id of its outstanding request. A slot with an entry is skipped by
     * polling. The entry is cleared by a matching response or by display.
     */
    private final Map<String, String> mRequestIds;

    /**
     * Creates a new DefaultIncentivizedAdCache.
     *
     * @param remoteService Ad SDK class used to obtain ads.
     * @param creditQueue Ad SDK incentivized credit queue.
     * @param config Ad SDK configuration properties
     */
    DefaultIncentivizedAdCache(AdRemoteService remoteService, IncentivizedCreditQueue creditQueue,
                               AdConfiguration config) {
        mRemoteService = remoteService;
        mCreditQueue = creditQueue;
        mAdConfiguration = config;
        mAdSlotsRegistered = false;
        mDisplayedSlots = Collections.synchronizedList(new ArrayList<String>());

        mRequestIds = Collections.synchronizedMap(new HashMap<String, String>());
    }

    public void start(Context context, AdsDelegate delegate) {
        
    	// Created here rather than in the constructor, so every method that touches results,
    	// listeners or the handler needs start() to have run first.
    	mIncentivizedAdResults = new ConcurrentHashMap<String, SelectAdsResult>();
        mIncentivizedCacheListeners = new HashMap<String, Set<IncentivizedAdCacheListener>>();
        mCacheHandlerThread = new HandlerThread(
            "AdsIncentivizedCacheHandlerThread", Process.THREAD_PRIORITY_BACKGROUND
        );

        mCacheHandlerThread.start();
        // The configured interval is in seconds; CacheHandler converts it to milliseconds.
        mCacheHandler = new CacheHandler(
            mCacheHandlerThread.getLooper(), this, mAdConfiguration.getDefaultIncentivizedPollingInterval()
        );
    }

    /**
     * Synchronized on the same object that handleMessage and onSelectAdsComplete lock. A queued
     * message either runs before teardown or finds mIncentivizedAdResults null and returns.
     */
    public synchronized void destroy() {
    	
        mRemoteService = null;
        mCreditQueue = null;
        
        mIncentivizedAdResults.clear();
        mIncentivizedAdResults = null;
        mIncentivizedCacheListeners.clear();
        mIncentivizedCacheListeners = null;
        mCacheHandlerThread.quit();
        mCacheHandlerThread = null;
        mCacheHandler.removeCallbacksAndMessages(null);
        mCacheHandler = null;

        mDisplayedSlots.clear();
        mDisplayedSlots = null;
        mRequestIds.clear();
    }  

    /**
     * Goes through the handler queue, so messages already queued run before the pause takes
     * effect.
     */
    public void pause(){
    	this.mCacheHandler.pause();
    }
    
    public void resume(){
    	this.mCacheHandler.resume();
    }
    
    public void setAdsDelegate(AdsDelegate delegate) {
    }

    public void registerAdSlots(List<String> slotNames, boolean autoRefresh) {
        // Only the first call registers. Later calls are ignored, even when they name other slots
        // or another refresh mode.
        if (!mAdSlotsRegistered) {
            mAdSlotsRegistered = true;

            for (String slotName : slotNames) {
                // Keeps any result already present and seeds the rest with the sentinel.
                if (!mIncentivizedAdResults.containsKey(slotName)) {
                    mIncentivizedAdResults.put(slotName, SENTINEL_VALUE);
                }
            }

            mAutoRefresh = autoRefresh;
            if (mAutoRefresh) {
                mCacheHandler.sendEmptyMessage(CacheHandler.MessageType.POLL_ALL);
            } else {
                mCacheHandler.sendEmptyMessage(CacheHandler.MessageType.POLL_ALL_MANUAL);
            }
        }
    }

    public void registerListener(String slotName, IncentivizedAdCacheListener listener) {
        Set<IncentivizedAdCacheListener> listeners = mIncentivizedCacheListeners.get(slotName);
        if (listeners == null) {
            listeners = new HashSet<IncentivizedAdCacheListener>();
            mIncentivizedCacheListeners.put(slotName, listeners);
        }
        // A HashSet, so registering the same listener twice for a slot notifies it once.
        listeners.add(listener);

        // If the client registers after we've already selected ads, notify them immediately
        if (hasIncentivizedAdResult(slotName)) {
            listener.onAdChanged(mIncentivizedAdResults.get(slotName));
        }
    }

    /**
     * Removes the listener from every slot it was registered for.
     */
    public void removeListener(IncentivizedAdCacheListener listener) {
        for (Set<IncentivizedAdCacheListener> listeners : mIncentivizedCacheListeners.values()) {
            listeners.remove(listener);
        }
    }

    private void notifyListenersOfAdChange(String slotName, SelectAdsResult result) {
        Set<IncentivizedAdCacheListener> listeners = mIncentivizedCacheListeners.get(slotName);
        if (listeners != null) {
            for (IncentivizedAdCacheListener listener : listeners) {
                listener.onAdChanged(result);
            }
        }
    }

    /**
     * False both for unknown slots (null) and for the sentinel.
     */
    private boolean hasIncentivizedAdResult(String slotName) {
        return mIncentivizedAdResults.get(slotName) != null &&
            mIncentivizedAdResults.get(slotName) != SENTINEL_VALUE;
    }

    public void onDisplayedIncentivizedAd(String adSlotName) {
        // Note: listeners are not removed here; they stay registered for the slot
        mIncentivizedAdResults.put(adSlotName, SENTINEL_VALUE);
        // Polling now skips the slot until it is dismissed. Removing the request id makes any
        // in-flight response for it fail the id check and go unstored.
        mDisplayedSlots.add(adSlotName);
        mRequestIds.remove(adSlotName);
    }

    public void onDismissedIncentivizedAd(String adSlotName) {
        // Handle the change of internal state from the "displayed" to "not displayed"
        mDisplayedSlots.remove(adSlotName);

        // Handle the fact that an ad has been dismissed - need to collect another live one for display next time
        Message msg = mCacheHandler.obtainMessage(CacheHandler.MessageType.SELECT_ONE, adSlotName);
        // SELECT_ONE ignores the displayed, pending and rate-limit checks and always requests this
        // slot.
        msg.sendToTarget();
    }

    /**
     * Storing and notifying are separate passes. Notification covers every result in the list,
     * after all matching results are stored.
     */
    public synchronized void onSelectAdsComplete(String requestId, List<SelectAdsResult> results) {
        if (mIncentivizedAdResults == null) {
            return;
        }

        for (SelectAdsResult result : results) {   
            String adSlotName = result.adSlotName;
            // Example: slot A polled with id X leaves A→X in mRequestIds, and a result carrying X
            // is stored and frees A. If A was displayed meanwhile, get returns null, equals fails,
            // and nothing is stored.
            if (adSlotName != null && result.requestId != null && result.requestId.equals(mRequestIds.get(adSlotName))) {
                // Track that the requestId for the current adSlot is now handled
                mRequestIds.remove(adSlotName);
                
                mIncentivizedAdResults.put(result.adSlotName, result);
            }
        }

        for (SelectAdsResult result : results) {
            notifyListenersOfAdChange(result.adSlotName, result);
        }
    }

    public void refreshIncentivizedAdSlots() {
        // In auto mode, refreshing is left to the self-repeating POLL_ALL.
        if (!mAutoRefresh) {
            mCacheHandler.sendEmptyMessage(CacheHandler.MessageType.POLL_ALL_MANUAL);
        }
    }

    private static class CacheHandler extends Handler {
        interface MessageType {
            int POLL_ALL = 1;
            int SELECT_ONE = 2;
            int POLL_ALL_MANUAL = 3;
            int PAUSE = 4;
            int RESUME = 5;
        }

        /**
         * Held weakly so queued messages do not keep the cache alive. A cleared reference makes
         * handleMessage drop the message.
         */
        private final WeakReference<DefaultIncentivizedAdCache> mCache;

        private final long mRefreshInterval;
        private long mNextRefreshAvailable;
        private boolean mPaused;
        /**
         * Records a POLL_ALL that arrived while paused, so RESUME can restart the refresh loop
         * once.
         */
        private boolean mPendingPollAll;

        private CacheHandler(Looper looper, DefaultIncentivizedAdCache cache, int interval) {
            super(looper);
            mCache = new WeakReference<DefaultIncentivizedAdCache>(cache);
            // Seconds to milliseconds: 30 becomes 30000.
            mRefreshInterval = interval * 1000L;

            // Zero, so the first manual poll always runs.
            mNextRefreshAvailable = 0;
        }

        private void pollAdSlots(DefaultIncentivizedAdCache cache, long systemTime) {
            List<String> slotNames = new ArrayList<String>();
            // One id is shared by every slot in the batch and is matched per slot in
            // onSelectAdsComplete.
            String impressionId = UUID.randomUUID().toString();

            for (Map.Entry<String, SelectAdsResult> entry : cache.mIncentivizedAdResults.entrySet()) {
                String slotName = entry.getKey();
                if (!cache.mDisplayedSlots.contains(slotName) &&
                        !cache.mRequestIds.containsKey(slotName)) {
                    // Example: a result with no ad and nextAvailabilityCheckTs 1000 is skipped at
                    // systemTime 900 and polled at 1000.
                    SelectAdsResult result = entry.getValue();

                    // Add to polling batch unless it has no ad and its next availability check is still pending
                    if (SENTINEL_VALUE == result || result.ad != null ||
                            systemTime >= result.nextAvailabilityCheckTs) {
                        // Track the requestId for the current adSlot
                        cache.mRequestIds.put(slotName, impressionId);
                        slotNames.add(slotName);
                    }
                }
            }

            // No request is sent when every slot is skipped.
            if (slotNames.size() > 0) {
                cache.mRemoteService.selectAds(slotNames, impressionId, null, cache);
            }
        }

        public void pause(){
        	sendEmptyMessage(MessageType.PAUSE);
        }
        
        public void resume(){
        	sendEmptyMessage(MessageType.RESUME);
        }
        
        @Override
        public void handleMessage(Message msg) {
            DefaultIncentivizedAdCache cache = mCache.get();
            long timeNow = System.currentTimeMillis();

            if (cache == null) {
                return;
            }

            // Holds the cache lock for the whole message, so it cannot interleave with destroy()
            // or onSelectAdsComplete.
            synchronized (cache) {
            if (cache.mIncentivizedAdResults == null) {
                return;
            }

            switch (msg.what) {
                case MessageType.POLL_ALL:
                    if (mPaused) {
                        // While paused, POLL_ALL is not rescheduled, so the auto loop stops until
                        // RESUME posts a new one.
                        mPendingPollAll = true;
                    } else{
                    	
                        pollAdSlots(cache, timeNow);

                        if (mRefreshInterval > 0) {
                            // Each poll schedules the next; an interval of 0 means a single poll.
                            sendEmptyMessageDelayed(MessageType.POLL_ALL, mRefreshInterval);
                        }
                    }
                    break;
                case MessageType.PAUSE:
                    mPaused = true;
                    break;
                case MessageType.RESUME:
                    mPaused = false;
                    if(mPendingPollAll){
                    	mPendingPollAll = false;
                    	this.sendEmptyMessage(MessageType.POLL_ALL);
                    }
                    break;
                case MessageType.POLL_ALL_MANUAL:
                    // Example: with a 30000 ms interval, a poll at 100000 sets the next allowed
                    // time to 130000, so a request at 120000 is ignored. This branch does not
                    // check mPaused.
                    if (timeNow >= mNextRefreshAvailable) {
                        mNextRefreshAvailable = mRefreshInterval + timeNow;
                        pollAdSlots(cache, timeNow);
                    }
                    break;

                case MessageType.SELECT_ONE:
                    String adSlotName = (String) msg.obj;
                    // An empty slot name drops the message with no request.
                    if (TextUtils.isEmpty(adSlotName)) {
                        return;
                    }
                    
                    String impressionId = UUID.randomUUID().toString();

                    // Track the requestId for the current adSlot
                    cache.mRequestIds.put(adSlotName, impressionId);

                    // A single-slot request that does not check mPaused.
                    cache.mRemoteService.selectAds(Arrays.asList(adSlotName), impressionId, null, cache);
                    break;
            }
            }
        }
    }
}
