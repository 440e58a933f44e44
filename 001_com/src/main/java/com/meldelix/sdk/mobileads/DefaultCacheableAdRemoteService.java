/*
 * Wraps the parent selectAds path with a cache that holds one entry per slot and serves only
 * single-slot requests. When caching is enabled, selectAds first calls handleSelectAdsCacheCheck.
 * That method removes the slot's entry and replays it to the listener if the entry is younger than
 * the configured TTL; otherwise the parent makes the network request. In both cases selectAds then
 * calls performSelectAdsCacheRequestIfNecessary, which issues a background selectAdsInternal
 * request and stores the result only when it holds exactly one uncapped third-party line item.
 * Both maps are shared across threads: mSelectAdsCache holds prefetched results, and
 * mSelectAdsCacheRequestsInitialAttemptTime marks in-flight prefetches with their start times,
 * which the completed and failed callbacks remove and report.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.adengine.SelectAdsResult;
import com.meldelix.sdk.mobileads.auth.AuthProvider;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.network.SimpleHttpRequest;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remote service that caches successful `selectAds` results when the result contains one
 * 3rd party line item.
 */
public class DefaultCacheableAdRemoteService extends DefaultAdRemoteService {
  private static final String LOG_TAG = DefaultCacheableAdRemoteService.class.getSimpleName();
  /**
   * Result strings passed through onSelectAdsCacheRequestCompleted to the report service; each one
   * names the check in the prefetch onSuccess path that ended it.
   */
  public static final String SELECT_CACHE_COMPLETED_RESULT_CACHED = "CACHED";
  public static final String SELECT_CACHE_COMPLETED_RESULT_NOT_FOUND = "RESULT_NOT_FOUND";
  public static final String SELECT_CACHE_COMPLETED_MORE_THAN_ONE_LINE_ITEM = "MORE_THAN_ONE_LINE_ITEM";
  public static final String SELECT_CACHE_COMPLETED_NON_THIRD_PARTY = "NON_THIRD_PARTY";
  public static final String SELECT_CACHE_COMPLETED_NO_RESULT = "NO_RESULT";
  public static final String SELECT_CACHE_COMPLETED_HAS_IMPERSSION_CAP = "HAS_IMPRESSION_CAP";

  /**
   * Keyed by slot name. Each lookup removes its entry, so a cached result answers at most one
   * selectAds call.
   */
  public final Map<String, SelectAdsResultCache> mSelectAdsCache = new ConcurrentHashMap<String, SelectAdsResultCache>();
  /**
   * A key is present while a prefetch for that slot is in flight; its value is the
   * System.currentTimeMillis() start time used to compute elapsed time when the prefetch completes
   * or fails.
   */
  public final Map<String, Long> mSelectAdsCacheRequestsInitialAttemptTime = new ConcurrentHashMap<String, Long>();

  public DefaultCacheableAdRemoteService(AuthProvider authService, AdConfiguration config, int sdkVersion, AdTargetingParameters targetingParams, String apiCode) {
    super(authService, config, sdkVersion, targetingParams, apiCode);
  }

  /**
   * Pairs a prefetched AdSlotResult with the wall-clock time at which it was stored, which the TTL
   * check in handleSelectAdsCacheCheck compares against.
   */
  public static class SelectAdsResultCache {
    private long mFetchedTime;
    private AdSlotResult mResult;

    public SelectAdsResultCache(long fetchedTime, AdSlotResult result) {
      mFetchedTime = fetchedTime;
      mResult = result;
    }

    public AdSlotResult getAdSlotResult() {
      return mResult;
    }

    public long getFetchedTime() {
      return mFetchedTime;
    }
  }

  /**
   * Tries to handle a selectAds call from its cache
   * @param slotNames
   * @param requestId
   * @param targetingParamOverrides
   * @param listener
   * @return true is handled and listener called, false otherwise
   */
  public boolean handleSelectAdsCacheCheck(List<String> slotNames, String requestId, AdTargetingParameters targetingParamOverrides, SelectAdsListener listener) {
    // Returning false sends multi-slot requests to the network without touching the cache.
    if (slotNames.size() != 1) {
      // select ads caching is only supported for single slot requests
      return false;
    }

    List<AdSlotResult> results = null;

    // remove cache item
    String slotName = slotNames.get(0);
    // Using remove rather than get makes every entry single-use, and an expired entry is discarded
    // by this same call.
    SelectAdsResultCache cacheItem = mSelectAdsCache.remove(slotName);
    if (cacheItem == null) {
      return false;
    }

    // The TTL is configured in seconds. With a TTL of 30 the limit is 30000 ms, so an entry stored
    // 30001 ms ago is rejected and the caller goes to the network.
    long fetchedAgo = System.currentTimeMillis() - cacheItem.getFetchedTime();
    long cacheTTL = mConfiguration.getSelectAdsCacheTTL() * 1000L;
    if (fetchedAgo > cacheTTL) {
      // cache item expired
      return false;
    }

    // call listener, reset the request id for return to caller
    if (listener != null) {
      // The stored result had its request id cleared when it was cached, so it is stamped with
      // this call's requestId before delivery.
      AdSlotResult result = cacheItem.getAdSlotResult();
      // reset line item, requestid with actual requestId
      result.overrideRequestIdAndResetLineItems(requestId);

      results = new ArrayList<AdSlotResult>();
      results.add(result);
      listener.onSelectAdsComplete(requestId, results);
    }

    // stats/timer
    long elapsedTime = System.currentTimeMillis() - cacheItem.getFetchedTime();
    AdLog.d(LOG_TAG, "selectAds succeeded with cache result for requestId: " + requestId +
        " targetingParamOverrides: " + targetingParamOverrides + " and slotNames: " + Arrays.toString(slotNames.toArray()));
    // elapsedTime is the cached entry's age since it was stored, not the time spent in this call.
    reportSelectAdsSuccess(slotNames, requestId, 0, 0, 0, 0, elapsedTime);

    // True is returned even when listener is null; in that case the entry is consumed without
    // being delivered, and the caller makes no network request.
    return true;
  }

  /**
   * Clears the slot's in-flight marker so a new prefetch can start, then reports elapsed time from
   * the recorded start. If no start was recorded, requestTime stays 0 and the elapsed time equals
   * the current epoch milliseconds.
   */
  public void onSelectAdsCacheRequestCompleted(String slotName, String requestId, long attempts, int impressionCap, String result) {
    long requestTime = 0;
    // This is the same lock used for the insert in performSelectAdsCacheRequestIfNecessary, which
    // keeps the containsKey and remove steps together against a concurrent insert.
    synchronized(mSelectAdsCacheRequestsInitialAttemptTime) {
      if (mSelectAdsCacheRequestsInitialAttemptTime.containsKey(slotName)) {
        requestTime = mSelectAdsCacheRequestsInitialAttemptTime.remove(slotName);
      }
    }

    if (mReportService != null) {
      long elapsedTime = System.currentTimeMillis() - requestTime;
      mReportService.reportSelectAdsCacheRequestCompleted(slotName, requestId, attempts, elapsedTime, impressionCap, result);
    }
  }


  /**
   * The failure counterpart of onSelectAdsCacheRequestCompleted. It clears the in-flight marker
   * the same way, so a failed prefetch does not block the next one for that slot.
   */
  public void onSelectAdsCacheRequestFailed(String slotName, String requestId, long attempts, int impressionCap, String reason) {
    long requestTime = 0;
    synchronized(mSelectAdsCacheRequestsInitialAttemptTime) {
      if (mSelectAdsCacheRequestsInitialAttemptTime.containsKey(slotName)) {
        requestTime = mSelectAdsCacheRequestsInitialAttemptTime.remove(slotName);
      }
    }

    if (mReportService != null) {
      long elapsedTime = System.currentTimeMillis() - requestTime;
      mReportService.reportSelectAdsCacheRequestFailed(slotName, requestId, attempts, elapsedTime, impressionCap, reason);
    }
  }


  /**
   * Starts a background prefetch for one slot so the next selectAds for that slot can be served
   * from mSelectAdsCache. It returns quietly when there is no data network, no user session, more
   * than one slot, a blacklisted slot, or a prefetch already in flight.
   */
  public void performSelectAdsCacheRequestIfNecessary(List<String> slotNames, String requestId, AdTargetingParameters targetingParamOverrides, int impressionCap) {
    if (!SimpleHttpRequest.isDataNetworkConnected(mContext)) {
      // don't perform cache request when data network disconnected
      return;
    }
    if (mAuthProvider.getUserSession() == null) {
      // don't perform cache request when userSession is not set
      return;
    }
    if (slotNames.size() != 1) {
      // select ads caching is only supported for single slot requests
      return;
    }

    String slotName = slotNames.get(0);

    // select ads caching is disabled when configuration blacklist contains the slot name.
    List<String> blacklist = mConfiguration.getSelectAdsCacheBlacklist();
    if (blacklist != null && blacklist.contains(slotName)) {
      return;
    }

    // The check and the insert share one lock so two concurrent calls for the same slot cannot
    // both start a prefetch. Only the completed or failed callback removes the marker.
    synchronized(mSelectAdsCacheRequestsInitialAttemptTime) {
      // do not request cache if a request is inflight already
      if (mSelectAdsCacheRequestsInitialAttemptTime.containsKey(slotName)) {
        return;
      }
      mSelectAdsCacheRequestsInitialAttemptTime.put(slotName, System.currentTimeMillis());
    }

    if (mReportService != null) {
      // report cache request initiated
      mReportService.reportSelectAdsCacheRequest(slotNames.get(0), requestId);
    }

    // perform selectAds with custom options
    selectAdsInternal(slotNames,
                     requestId,
                     targetingParamOverrides,
                     impressionCap,
                     (int) (mConfiguration.getSelectAdsCacheConnectionTimeout() * 1000),
                     true,
                     0,
                     mConfiguration.getSelectAdsRetryMax(),
                     new SelectAdsInternalListener() {
      // Runs the checks in order, stops at the first that fails, and reports that check's result
      // string. A null or empty ads list reports MORE_THAN_ONE_LINE_ITEM, as does a list of two.
      @Override
      public void onSuccess(SelectAdsResult result, List<String> slotNames, String requestId,
                            AdTargetingParameters targetingParamOverrides,
                            long connectionTimeout, long readTimeout, long startTime,
                            long retryCount, int impressionCap) {
        // cache the response when it holds a single uncapped third party line item

        long attempts = System.currentTimeMillis() - startTime;

        String slotName = slotNames.get(0);
        Map<String, AdSlotResult> adsMap = result.getAds();
        if (adsMap == null || adsMap.size() == 0) {
          onSelectAdsCacheRequestCompleted(slotName, requestId, attempts, impressionCap, SELECT_CACHE_COMPLETED_NO_RESULT);
          return;
        }

        AdSlotResult slotResult = adsMap.get(slotName);
        if (slotResult == null) {
          onSelectAdsCacheRequestCompleted(slotName, requestId, attempts, impressionCap, SELECT_CACHE_COMPLETED_RESULT_NOT_FOUND);
          return;
        }

        if (slotResult.ads == null || slotResult.ads.size() != 1) {
          onSelectAdsCacheRequestCompleted(slotName, requestId, attempts, impressionCap, SELECT_CACHE_COMPLETED_MORE_THAN_ONE_LINE_ITEM);
          return;
        }

        LineItem lineItem = slotResult.ads.get(0);
        if (lineItem.getAdCreativeType() != LineItem.AdCreativeType.ThirdParty) {
          onSelectAdsCacheRequestCompleted(slotName, requestId, attempts, impressionCap, SELECT_CACHE_COMPLETED_NON_THIRD_PARTY);
          return;
        }

        // A value above zero in any of the three caps excludes the item; zero or negative values
        // count as uncapped.
        if (lineItem.getImpressionCap() > 0 || lineItem.getEventCap() > 0 || lineItem.getEventDailyCap() > 0) {
          // do not cache slots that have impression caps
          onSelectAdsCacheRequestCompleted(slotName, requestId, attempts, impressionCap, SELECT_CACHE_COMPLETED_HAS_IMPERSSION_CAP);
          return;
        }

        // clear the lineitems and request id since they are not used in select ads cache responses
        slotResult.overrideRequestIdAndResetLineItems("");

        // The entry is stamped with the time the prefetch finished, so the TTL counts from then
        // and not from the request start. A newer prefetch replaces any entry still present for
        // the slot.
        mSelectAdsCache.put(slotName, new SelectAdsResultCache(System.currentTimeMillis(), slotResult));

        onSelectAdsCacheRequestCompleted(slotName, requestId, attempts, impressionCap, SELECT_CACHE_COMPLETED_RESULT_CACHED);
      }

      @Override
      public void onFailure(SelectAdsResult result, List<String> slotNames, String requestId,
                           AdTargetingParameters targetingParamOverrides,
                           long connectionTimeout, long readTimeout, long startTime,
                           long retryCount, int impressionCap, AdEvent.FailedSelectAdsCause cause) {

        long attempts = System.currentTimeMillis() - startTime;

        // Reports the failure and clears the in-flight marker, so the next selectAds for this slot
        // can start another prefetch.
        onSelectAdsCacheRequestFailed(slotNames.get(0), requestId, attempts, impressionCap, cause.causeString);
      }
    });
  }

  /**
   * A null or empty slot list returns without calling the listener. With caching on, a hit answers
   * from the cache and a miss goes to the network. Both then attempt a prefetch, which refills the
   * entry the lookup has just removed.
   */
  @Override
  public void selectAds(List<String> slotNames, String requestId, AdTargetingParameters targetingParamOverrides, int impressionCap, final SelectAdsListener listener) {
    if (slotNames == null || slotNames.size() == 0) {
      AdLog.d(LOG_TAG, "Skipping selectAds() call because slotName is null or empty");
      return;
    }

    if (!mConfiguration.isSelectAdsCacheEnabled()) {
      super.selectAds(slotNames, requestId, targetingParamOverrides, impressionCap, listener);
    }
    else {

      if (!handleSelectAdsCacheCheck(slotNames, requestId, targetingParamOverrides, listener)) {
        // retrieve ads from network
        super.selectAds(slotNames, requestId, targetingParamOverrides, impressionCap, listener);
      }

      // preemptively fetch the next result
      performSelectAdsCacheRequestIfNecessary(slotNames, requestId, targetingParamOverrides, impressionCap);
    }

  }
}
