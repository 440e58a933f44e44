/*
 * Runs the load-and-show cycle of one interstitial ad slot. precache and loadAd ask the remote
 * service for a select-ads result. onSelectAdsComplete keeps the first slot result, and
 * loadNextCreative walks its line items in order to build and validate a creative adapter for the
 * first usable one. The adapter's onLoadedAd or onFailedToLoadAd callback then either finishes the
 * load or falls through to the next line item; when both the configuration and the result allow
 * it, the waterfall retries after a backoff delay. Handler-posted timers guard each stage and
 * reset cancels them: the overall load timeout, the per-creative provider timeout, the display
 * timeout, the close-button delay and the precache expiry. At show time a frequency roll may turn
 * the show into a reported skip, and a client-targeted line item may replace the loaded one.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.MemoryUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The InterstitialController is one of the more complex objects in Mobile Ads SDK and it has
 * two main responsibilities in regards to Interstitial and Rewarded Interstitial ads:
 * (1) The lifecycle of the ad (e.g. loading, showing, etc.)
 * (2) One part of the state machine to manage the lifecycle
 *
 */
public class InterstitialController extends BaseInterstitialController implements InterstitialAd, SelectAdsListener {

    private static final String LOG_TAG = "InterstitialController";

    /**
     * Returned by getPriority when the current adapter carries no line item, either because there
     * is no adapter or because it is not a BaseCreativeAdapter.
     */
    public static final int LOWEST_PRIORITY = Integer.MAX_VALUE;
    /**
     * Returned by getRevenue when there is no adapter or the adapter reports a null revenue.
     */
    public static final double LOWEST_REVENUE = 0.0;

    /**
     * Error message handed to handleAdLoadFailure when the overall load deadline in
     * mLoadTimeoutRunnable fires.
     */
    private static final String LOAD_TIMEOUT_MESSAGE = "timeout";

    private InterstitialAdDelegate mAdDelegate;

    /**
     * The pending runnable that sets mCloseAllowed. It is kept so cancelCloseDelay can remove
     * exactly this instance from the handler.
     */
    private Runnable mCloseDelayRunnable = null;

    /**
     * Cleared by reset and set only by setCloseAllowed, which also tells the current adapter about
     * the change.
     */
    private boolean mCloseAllowed = false;

    /**
     * Close-button delay in seconds for the current line item. It comes from the line item, or
     * from the configured default when the line item gives a negative value, and 0 means close is
     * allowed at once.
     */
    private int mCloseDelaySec = 0;
    /**
     * Milliseconds of close delay left when pauseCloseDelayTimer ran; resumeCloseDelayTimer
     * consumes it and sets it back to 0.
     */
    private long mRemainingCloseDelay = 0;
    /**
     * Wall-clock time at which the close delay was posted, recorded only when a positive delay is
     * actually scheduled.
     */
    private long mCloseDelayStartTime = 0;
    /**
     * Set when select-ads is requested so the tracing call in onSelectAdsComplete can report the
     * round-trip time.
     */
    private long mRequestStartTime = 0;

    private Runnable mDisplayTimeoutRunnable = null;

    private Runnable mCreativeLoadTimeoutRunnable = null;

    /**
     * Handle for the expiry timer scheduled on executor; cancelExpiryTimeout cancels it.
     */
    private ScheduledFuture mExpiryTimeoutFuture;

    /**
     * The handler-side expiry work, which calls retryPrecache; it doubles as the marker that an
     * expiry timer is active.
     */
    private Runnable mExpiryTimeoutRunnable;

    private FacebookDelegate mFBDelegate = null;

    /**
     * Number of retries since the last select-ads result. It is used as the power in the backoff
     * formula, so every retry waits longer when the exponent is above 1.
     */
    private int mRetryCount = 0;

    /**
     * Overall load deadline, started in onSelectAdsComplete only when retries are allowed. It
     * destroys and nulls the current adapter, so later callbacks from that adapter fail the
     * identity check in onLoadedAd and onFailedToLoadAd. It also clears the pending creative and
     * retry timers before failing the whole load with Timeout.
     */
    private final Runnable mLoadTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            AdLog.i(LOG_TAG, "Failed to load a creative on time");
            if (mCreativeAdapter != null) {
                mCreativeAdapter.destroyAd();
                mCreativeAdapter = null;
            }
            cancelCreativeLoadTimeout();
            cancelRetryLoadWaitDelay();
            handleAdLoadFailure(AdEvent.FailedLoadAdCause.Timeout, LOAD_TIMEOUT_MESSAGE);
        }
    };

    /**
     * Posted by waitAndRetryLoad. Because the field is final, cancelRetryLoadWaitDelay can always
     * remove the same instance.
     */
    private final Runnable mRetryLoadRunnable = new Runnable() {
        @Override
        public void run() {
            retryLoad();
        }
    };

    private final Random mRandom = new Random();

    /**
     * When true, show reports a skipped ad instead of displaying one. It is rolled in the
     * constructor, in reset and after each pretend show.
     */
    private boolean mPretendToShowAd;

    /**
     * Two-thread scheduler used only for the expiry timer; destroy shuts it down unless
     * destruction is deferred.
     */
    private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(2);

    /**
     * Constructor for Interstitial Ad
     */
    public InterstitialController(final Context context, final InterstitialControllerParameters parameters) {
        super(context, parameters);
        // First frequency roll. It needs the configuration, so it has to run after the base
        // constructor.
        mPretendToShowAd = !shouldShowAd();
    }

    /**
     * Whether both the configuration and the select-ads result allow retrying the load.
     */
    private boolean canRetryLoad() {
        // Both flags must hold. mAdResult must be non-null, which the callers ensure by checking
        // it earlier in loadNextCreative and onSelectAdsComplete.
        return canRetryLoadForConfiguration(getConfiguration()) && mAdResult.shouldRetryLoad;
    }

    /**
     * Cancels the load timeout.
     */
    private void cancelLoadTimeout() {
        // Removing a runnable that is not pending has no effect, so reset may call this at any
        // time.
        getHandler().removeCallbacks(mLoadTimeoutRunnable);
    }

    /**
     * Cancels retry wait delay.
     */
    private void cancelRetryLoadWaitDelay() {
        getHandler().removeCallbacks(mRetryLoadRunnable);
    }

    /**
     * Reports the discarded ad with its age since load completion, then sets the state to IDLE and
     * resets with loaded ads discarded, so a following loadAd passes its IDLE check.
     */
    private void discardPrecache() {
        if (mAdResult != null) {
            getReportService().reportDiscardedAd(
                    mAdResult.ad,
                    System.currentTimeMillis() - mLoadCompleteTime,
                    AdEvent.DiscardCause.PrecacheExpired);
        }
        mLoadState = Interstitial.LoadState.IDLE;
        reset(true);
    }

    /**
     * Only a BaseCreativeAdapter exposes its line item; for any other adapter type this returns
     * null.
     */
    private LineItem getCreativeLineItem() {
        if (mCreativeAdapter instanceof BaseCreativeAdapter) {
            return ((BaseCreativeAdapter)mCreativeAdapter).mAd;
        }
        return null;
    }

    /**
     * Get load timeout set by the SelectAds result, or the configured default.
     */
    private long getLoadTimeoutMS() {
        // A positive value from the result wins; otherwise the configured value is used. For
        // example, a result timeout of 0 with a configured 30 gives 30000 ms.
        long adTimeout = mAdResult.loadTimeoutSeconds;
        if (adTimeout <= 0) {
            adTimeout = getConfiguration().getLoadTimeoutSeconds();
        }
        // Load timeout is calculated in MS.
        return adTimeout * 1000;
    }

    /**
     * TTL in seconds. The current line item's positive TTL wins over the configured one.
     */
    private int getPrecacheTTL() {
        // return AdSlotResult's PrecacheTTL if it is set
        if ( (mAdResult != null) &&
             (mAdResult.ad != null) &&
             (mAdResult.ad.getPrecacheTTL() > 0) ) {
            return mAdResult.ad.getPrecacheTTL();
        }
        return  getConfiguration().getPrecacheTTL();
    }

    /**
     * Gets the retry delay duration.
     *
     * @param retryCount  The number of retries up to now.
     */
    private long getRetryWaitDurationMS(int retryCount) {
        // Result values win when positive, configured values otherwise.
        AdConfiguration configuration = getConfiguration();
        long configuredRetryDelay = configuration.getLoadRetryDurationSeconds();
        float configuredRetryBackoffExponent = configuration.getLoadRetryBackoffExponent();

        long adRetryDelay = mAdResult.loadRetryDurationSeconds;
        float adRetryBackoffExponent = mAdResult.loadRetryBackoffExponent;

        double retryDelaySeconds = adRetryDelay > 0 ? adRetryDelay : configuredRetryDelay;
        double retryBackoffExponent = adRetryBackoffExponent > 0 ? adRetryBackoffExponent : configuredRetryBackoffExponent;

        // New delay = delay * (exponent ^ count), convert to MS.
        long retryDelayMS = (long) (retryDelaySeconds * Math.pow(retryBackoffExponent, retryCount)) * 1000;
        return retryDelayMS;
    }

    @Override
    public void onAdCollapsed() {
        //no-op
    }

    @Override
    public void onAdResized() {
        //no-op
    }
    /**
     * Check to see if the precache ad has expired.
     */
    private boolean isPrecacheExpired() {
        // With eager reload on, the expiry timer from startExpiryTimeout reloads the ad on time,
        // so the age is not checked here.
        if (MeldelixAdsManager.isEagerReloadExpiredAdEnabled()) {
            return false;
        }
        if ( (mAdResult != null) &&
             (mAdResult.ad != null) &&
             (mLoadState == Interstitial.LoadState.AD_READY) ) {
            // Only a ready ad can expire; in any other state this returns false.
            long adAgeMillis = System.currentTimeMillis() - mLoadCompleteTime;

            // handle impossible case
            if (adAgeMillis < 0) {
                return true;
            }
            // handle case where we're stuck offline
            if (System.currentTimeMillis() - mLoadStartTime < 0) {
                return true;
            }

            // The TTL is read on every check, so it follows the current line item.
            int precacheTTL = getPrecacheTTL();

            // check and return cached ad state
            long adAgeSeconds = adAgeMillis / 1000;
            return (adAgeSeconds > precacheTTL);
        }
        return false;
    }

    /**
     * Walks mAdResult.ads in list order and skips line items already attempted. The first line
     * item that passes the client-targeting check, model validation, adapter creation and adapter
     * validation becomes the current adapter. Each other failure is reported and records
     * LoadLineItemFailed as the cause; a targeting failure only sets mClientTargetingFailed.
     */
    private void loadNextCreative() {
        if (mAdResult == null) {
            handleAdLoadFailure(AdEvent.FailedLoadAdCause.NoSelectAdsResult, "mAdResult was null");
            return;
        }

        /**
         * Interstitials expect a result with valid line items (or no result), so a null list
         * is an invalid Select Ads result.
         */
        if (mAdResult.ads == null || mAdResult.ads.size() == 0) {
            handleAdLoadFailure(AdEvent.FailedLoadAdCause.InvalidSelectAdsResult, mAdResult.errorMessage);
            return;
        }

        boolean foundAd = false;
        for (LineItem ad : mAdResult.ads) {
            // While nothing is displaying, client-targeted ads are skipped here;
            // they are tried when the ad is shown
            if (getDisplayState() != Interstitial.DisplayState.IDLE ||
                                     !ad.hasClientTargeting()) {
                if (!ad.hasAttemptedLoad()) {
                    // Marked before any check, so a line item that fails is not tried again until
                    // retryLoad clears the marks.
                    ad.onAttemptedLoad();

                    if (!isClientTargetingValid(ad)) {
                        mClientTargetingFailed = true;
                        continue;
                    }

                    // Post-increment: the report carries the attempt count from before this
                    // attempt.
                    getReportService().reportLoadLineItem(ad, System.currentTimeMillis() - mLoadStartTime, mCreativesAttempted ++);

                    AdValidation validation = validateAdModel(ad);
                    if (!validation.isValid()) {
                        mFailedLoadAdCause = AdEvent.FailedLoadAdCause.LoadLineItemFailed;
                        getReportService().reportFailedLoadLineItem(ad, System.currentTimeMillis() - mLoadStartTime,
                                AdEvent.FailedLoadLineItemCause.InvalidLineItem, validation.errorMessage);
                        continue;
                    }

                    CreativeAdapter adapter = createCreativeAdapter(ad);
                    if (adapter != null) {
                        AdValidation validationResult = adapter.validateAd();
                        if (!validationResult.isValid()) {
                            adapter.destroyAd();
                            mFailedLoadAdCause = AdEvent.FailedLoadAdCause.LoadLineItemFailed;
                            getReportService().reportFailedLoadLineItem(ad, System.currentTimeMillis() -
                                    mLoadStartTime, AdEvent.FailedLoadLineItemCause.InvalidContent, validationResult.errorMessage);
                            continue;
                        }
                        // Initialize our close button delay
                        mCloseDelaySec = ad.getInterstitialCloseDelay();
                        // A negative delay means unset and falls back to the configured default; 0
                        // lets startCloseDelay allow closing immediately.
                        if (mCloseDelaySec < 0) {
                            mCloseDelaySec = getConfiguration().getDefaultInterstitialCloseDelaySeconds();
                        }

                        // The previous adapter is handed to onBeforeDestroy and destroyed only
                        // after a replacement has fully validated, so a failed pass leaves it in
                        // place.
                        if (mCreativeAdapter != null) {
                            onBeforeDestroy(mCreativeAdapter);
                            mCreativeAdapter.destroyAd();
                            mCreativeAdapter = null;
                        }

                        mCreativeAdapter = adapter;
                        // mAdResult.ad now names the line item of the live adapter; timeouts,
                        // failure reports and show-time switching all read it.
                        mAdResult.ad = ad;
                        onCreatedCreativeAdapter(adapter);
                        foundAd = true;
                        break;
                    }
                    mFailedLoadAdCause = AdEvent.FailedLoadAdCause.LoadLineItemFailed;
                    getReportService().reportFailedLoadLineItem(ad, System.currentTimeMillis() -
                            mLoadStartTime, AdEvent.FailedLoadLineItemCause.ContentUnsupported, "could not create adapter");
                    continue;
                }
            }
        }
        // Tracing records whether this pass found an ad and how many creatives have been attempted
        // so far.
        MeldelixAdsManager.makeTrackCall("ZADE_tracing", "i12_loadNextCreative", getAdSlotName(), foundAd ? "foundAd" : "failed",null, null, null, Integer.toString(mCreativesAttempted));

        // Three outcomes: load the found creative, schedule a retry with every mark reset, or fail
        // with the last recorded cause.
        if (foundAd) {
            loadAdCreative();
        } else if (canRetryLoad() &&
                    mDisplayState == Interstitial.DisplayState.IDLE) { // Retry load only if the previous Ad is done
            // Retries happen only while nothing is displaying, so a retry cannot replace an ad
            // that is on screen.
            waitAndRetryLoad();
        } else {
            handleAdLoadFailure(mFailedLoadAdCause, "No more creatives to fallback to");
        }
    }

    /**
     * Used when we haven't heard back from the mobile ad client in time
     */
    private void onCreativeLoadTimeout() {
        // A timer that fires after the load left LOADING_AD is ignored.
        if (getLoadState() != Interstitial.LoadState.LOADING_AD) {
            return;
        }

        if (AdLog.isEnabled()) {
            String lineItemId = "null";
            if (mAdResult != null && mAdResult.ad != null) {
                lineItemId = Long.toString(mAdResult.ad.getLineItemId());
            }
            AdLog.i(LOG_TAG, "Failed to load this creative with LineItem[" + lineItemId + "] due to timeout");
        }

        // Reports the timed-out line item and moves on to the next one without destroying the
        // adapter; loadNextCreative destroys it only if it finds a replacement.
        getReportService().reportFailedLoadLineItem(
                mAdResult.ad,
                System.currentTimeMillis() - mLoadStartTime,
                AdEvent.FailedLoadLineItemCause.LoadContentTimeout,
                "onCreativeLoadTimeout");

        loadNextCreative();
    }

    /**
     * When a display timeout has been hit, time out the creative and
     * report the load as failed
     */
    private void onDisplayTimeout() {
        AdLog.d(LOG_TAG, "onDisplayTimeout");
        // A line item is reported as abandoned only while a creative is still loading. The whole
        // load fails with Timeout in every case.
        if (mLoadState == Interstitial.LoadState.LOADING_AD) {
            if (mCreativeAdapter != null && mAdResult != null) {
                getReportService().reportFailedLoadLineItem(
                        mAdResult.ad,
                        System.currentTimeMillis() - mLoadStartTime,
                        AdEvent.FailedLoadLineItemCause.AdAbandoned,
                        "displayTimeout");
            }
        }
        handleAdLoadFailure(AdEvent.FailedLoadAdCause.Timeout, "onDisplayTimeout");
    }

    /**
     * Wrapper around {@link #loadNextCreative()}, but also increments mRetryCount and
     * resets all line items so that they can be attempted again.
     */
    private void retryLoad() {
        // Incremented before the next backoff is computed. After a fresh result the first retry
        // waits the base delay (exponent^0); if that retry also fails, the next wait is
        // delay*exponent.
        mRetryCount++;
        AdLog.i(LOG_TAG, "Retrying to load line items.  Retry count=" + mRetryCount);

        // Resets attempted load on all line items
        for (LineItem item : mAdResult.ads) {
            item.resetAttemptedLoad();
        }
        loadNextCreative();
    }

    private void retryPrecache() {
        // Runs on the handler when the expiry timer fires. It drops the aged ad and starts a fresh
        // load through precache.
        discardPrecache();
        precache();
    }

    private void startLoadTimeout() {
        long loadTimeoutMS = getLoadTimeoutMS();
        // Uses the shared final runnable, so cancelLoadTimeout and the runnable itself can remove
        // it by identity.
        getHandler().postDelayed(mLoadTimeoutRunnable, loadTimeoutMS);
        AdLog.i(LOG_TAG, "Started load timeout for " + loadTimeoutMS + "ms");
    }

    /**
     * Called from show to prefer a client-targeted line item. While loading, the scan stops at the
     * line item currently loading, so only client-targeted items ranked ahead of it are
     * considered; otherwise the whole list is scanned. It returns true only when a switch started
     * a new load.
     */
    private boolean tryLoadingClientTargetedCreative() {
        if (mAdResult == null) {
            return false;
        }
        if (mAdResult.ads == null || mAdResult.ads.size() == 0) {
            return false;
        }

        // Look for a client-targeted ad in the line item list and switch to it as soon as
        // one passes validation; the ad picked earlier stays as the fallback otherwise.
        boolean found = false;
        for (LineItem ad : mAdResult.ads) {
            // If our ad has already been selected and there is no client-targeted alternative,
            // we may use what we currently have
            if (getLoadState() == Interstitial.LoadState.LOADING_AD && ad == mAdResult.ad) {
                break;
            }
            if (ad.hasClientTargeting() && !ad.hasAttemptedLoad()) {
                ad.onAttemptedLoad();
                if (!isClientTargetingValid(ad)) {
                    mClientTargetingFailed = true;
                    continue;
                }

                getReportService().reportLoadLineItem(ad, System.currentTimeMillis() - mLoadStartTime, mCreativesAttempted ++);

                AdValidation validation = validateAdModel(ad);
                if (!validation.isValid()) {
                    getReportService().reportFailedLoadLineItem(ad, System.currentTimeMillis() - mLoadStartTime,
                            AdEvent.FailedLoadLineItemCause.InvalidLineItem, validation.errorMessage);
                    continue;
                }

                CreativeAdapter adapter = createCreativeAdapter(ad);
                if (adapter != null) {
                    AdValidation validationResult = adapter.validateAd();
                    if (!validationResult.isValid()) {
                        adapter.destroyAd();
                        getReportService().reportFailedLoadLineItem(ad, System.currentTimeMillis() -
                                mLoadStartTime, AdEvent.FailedLoadLineItemCause.InvalidContent, validationResult.errorMessage);
                        continue;
                    }

                    // The switched-from line item is reported as abandoned only if it was still
                    // loading; a ready ad is replaced without that report.
                    if (getLoadState() == Interstitial.LoadState.LOADING_AD && ad != mAdResult.ad) {
                        // Report that the ad being loaded was abandoned in favor of the
                        // client-targeted ad.
                        getReportService().reportFailedLoadLineItem(
                                mAdResult.ad,
                                System.currentTimeMillis() - mLoadStartTime,
                                AdEvent.FailedLoadLineItemCause.AdAbandoned,
                                "abandoned for client targeting");
                    }
                    // Clearing the mark on the previous line item lets loadNextCreative fall back
                    // to it if the client-targeted creative fails.
                    mAdResult.ad.resetAttemptedLoad();

                    long restartElapsedTime = 0;
                    // Elapsed time is reported as 0 when nothing was loading yet, otherwise as the
                    // time since the earlier load started.
                    if (getLoadState() != Interstitial.LoadState.IDLE) {
                        restartElapsedTime = System.currentTimeMillis() - mLoadStartTime;
                    }
                    // The load clock restarts, so later reports and timeouts measure from the
                    // switch.
                    mLoadStartTime = System.currentTimeMillis();
                    getReportService().reportRestartLoadAd(
                            ad,
                            getAdSlotName(),
                            getAdSlotType(),
                            mLoadState.getJsonValue(),
                            restartElapsedTime);

                    // Records whether the switch interrupted a load or replaced a completed one.
                    mRestartState = mLoadState == Interstitial.LoadState.LOADING_AD
                            ? AdEvent.RestartState.Loading : AdEvent.RestartState.Complete;

                    // Initialize our close button delay
                    mCloseDelaySec = ad.getInterstitialCloseDelay();
                    if (mCloseDelaySec < 0) {
                        mCloseDelaySec = getConfiguration().getDefaultInterstitialCloseDelaySeconds();
                    }

                    if (mCreativeAdapter != null) {
                        onBeforeDestroy(mCreativeAdapter);
                        mCreativeAdapter.destroyAd();
                        mCreativeAdapter = null;
                    }

                    mCreativeAdapter = adapter;
                    mAdResult.ad = ad;

                    // The state is set before loadAdCreative so the creative timeout and the
                    // adapter callbacks see a load in progress.
                    mLoadState = Interstitial.LoadState.LOADING_AD;
                    onCreatedCreativeAdapter(adapter);
                    loadAdCreative();
                    found = true;
                    break;
                }
                getReportService().reportFailedLoadLineItem(ad, System.currentTimeMillis() -
                        mLoadStartTime, AdEvent.FailedLoadLineItemCause.ContentUnsupported, "could not create adapter");
            }
        }
        return found;
    }

    /**
     * Start retry load timeout.
     */
    private void waitAndRetryLoad() {
        // The wait grows with mRetryCount; see getRetryWaitDurationMS.
        long retryWaitDurationMS = getRetryWaitDurationMS(mRetryCount);
        getHandler().postDelayed(mRetryLoadRunnable, retryWaitDurationMS);
        AdLog.i(LOG_TAG, "Started retry load timeout for " + retryWaitDurationMS + "ms");
    }

    public boolean canRetryLoadForConfiguration(AdConfiguration config) {
        // Only the configuration flag is checked here; canRetryLoad also requires the result's own
        // flag.
        return config.shouldRetryInterstitialLoad();
    }

    @Override
    public void cancelCloseDelay() {
        // Nulling the runnable makes a second cancel a no-op and marks that no delay is pending.
        if (mCloseDelayRunnable != null) {
            getHandler().removeCallbacks(mCloseDelayRunnable);
            mCloseDelayRunnable = null;
        }
    }

    @Override
    public void cancelCreativeLoadTimeout() {
        // Like the other cancels, it nulls the runnable after removal so repeated calls do
        // nothing.
        if (mCreativeLoadTimeoutRunnable != null) {
            if (AdLog.isEnabled()) {
                String lineItemId = "null";
                if (mAdResult != null && mAdResult.ad != null) {
                    lineItemId = Long.toString(mAdResult.ad.getLineItemId());
                }
                AdLog.i(LOG_TAG, "Cancel the timeout thread for this creative with LineItem[" + lineItemId + "]");
            }
            getHandler().removeCallbacks(mCreativeLoadTimeoutRunnable);
            mCreativeLoadTimeoutRunnable = null;
        }
    }

    @Override
    public void cancelDisplayTimeout() {
        AdLog.d(LOG_TAG, "cancelDisplayTimeout");
        if (mDisplayTimeoutRunnable != null) {
            getHandler().removeCallbacks(mDisplayTimeoutRunnable);
            mDisplayTimeoutRunnable = null;
        }
    }

    @Override
    public void cancelExpiryTimeout() {
        AdLog.d(LOG_TAG, "cancelExpiryTimeout");
        // Cancels both the executor timer and any expiry work it has already posted to the
        // handler. cancel(true) may interrupt the executor thread if it is running.
        if (mExpiryTimeoutRunnable != null) {
            getHandler().removeCallbacks(mExpiryTimeoutRunnable);
            if ( mExpiryTimeoutFuture != null ) {
                mExpiryTimeoutFuture.cancel(true);
                mExpiryTimeoutFuture = null;
            }
            mExpiryTimeoutRunnable = null;
        }
    }

    /**
     * Chooses the adapter class from the creative type. Rich line items with internal feature
     * access get the variant that also takes the Facebook delegate and the configuration.
     * Unhandled types return null, which loadNextCreative reports as ContentUnsupported.
     */
    public CreativeAdapter createCreativeAdapter(LineItem ad) {
        CreativeAdapter adapter = null;
        switch (ad.getAdCreativeType()) {
            case Rich:
                if (ad.hasInternalFeaturesAccess()) {
                    adapter = new MRAIDInternalCreativeAdapter(ad, MRAIDWebView.PlacementType.Interstitial, this, mFBDelegate, getReportService(), getConfiguration());
                } else {
                    adapter = new MRAIDCreativeAdapter(ad, MRAIDWebView.PlacementType.Interstitial, this, getReportService(), null, null);
                }
                break;
            case Video:
                adapter = new VideoCreativeAdapter(ad, this, getReportService());
                break;
            case Image:
                adapter = new ImageCreativeAdapter(ad, ImageCreativeAdapter.PlacementType.Interstitial, this, getReportService());
                break;
            case ThirdParty:
                adapter = thirdPartyCreativeHandler(ad, CreativeAdapterType.CreativeInterstitialAdapter);
                break;
            default:
                AdLog.e(LOG_TAG, "CreativeAdapter not implemented for [" + ad.getAdCreativeType() + ", " + ad.getProviderId() + "]");
        }
        return adapter;
    }

    @Override
    public void destroy() {
        // Base teardown runs first; the delegates and the executor are released only when
        // destruction is not deferred.
        super.destroy();

        // Keep the references while destruction is deferred.
        if (!mDestroyDeferred) {
            mAdDelegate = null;
            mFBDelegate = null;
            executor.shutdownNow();
        }
    }

    /**
     * Creates a BrandedHudIcon object, if branded asset data exists
     * @return a BrandedHudIcon object, or null if data does not exist
     */
    @Override
    public BrandedHudIcon getBrandedHudIcon() {
        // Returns an icon only for an available ad. It is built from the first BRANDED_ASSET
        // content with a non-empty payload; null entries are skipped.
        if(mAdResult == null){
            return null;
        }

        LineItem ad = mAdResult.ad;
        if (ad == null) {
            return null;
        }

        if(!isAvailable()) return null;

        for (AdContent content : ad.getAdContents()) {
            if (content == null) continue;

            if (content.getContentClass().equals(AdContent.ContentClass.BRANDED_ASSET)) {
                // We found an AdContent object with the BRANDED_ASSET content class; check it out
                String payload = content.getPayload();
                if (!TextUtils.isEmpty(payload)) {
                    return new BrandedHudIcon(payload, content.getOfferText(), content.getOfferSubText(),

                            content.getHeight(), content.getWidth());
                }
            }
        }

        return null;
    }

    public InterstitialAdDelegate getDelegate() {
        return mAdDelegate;
    }

    public int getPriority() {
        // Priority of the line item behind the current adapter.
        LineItem ad = getCreativeLineItem();

        if (ad != null) {
            return ad.getPriority();
        }

        return LOWEST_PRIORITY;
    }

    @Override
    public String getRequestId(){
        return mRequestId;
    }

    public double getRevenue() {
        // The adapter is read into a local once so the null checks see a single reference.
        final CreativeAdapter creativeAdapter = mCreativeAdapter;
        if (creativeAdapter != null && creativeAdapter.getRevenue() != null) {
            return mCreativeAdapter.getRevenue();
        }

        return LOWEST_REVENUE;
    }

    /**
     * Gets the custom volume set by the developer to be used to scale video ads volume.
     * @return float value to scale the video volume by, between 0.0- 1.0. 0.0 means that
     * the video ad is muted, and 1.0 means that it is not scaled down.
     */
    @Override
    public float getVolumeForAd() {
        // Default value set to 1.0 - don't scale down
        if (mAdDelegate == null) {
            return 1.0f;
        }
        return mAdDelegate.getVolumeForAd(getAdSlotName());
    }

    @Override
    public boolean isAvailable() {
        // Ready and not past its TTL; an expired ad is not discarded here, only reported as
        // unavailable.
        return getLoadState() == Interstitial.LoadState.AD_READY && !isPrecacheExpired();
    }

    @Override
    public boolean isCloseAllowed() {
        return mCloseAllowed;
    }

    /**
     * Makes a selectAds call, which loads the ads.
     */
    @Override
    public void loadAd() {
        // Requests only start from IDLE, so repeated precache calls do not stack select-ads calls.
        if (getLoadState() != Interstitial.LoadState.IDLE) {
            return;
        }

        super.loadAd();

        mRequestStartTime = System.currentTimeMillis();
        // Asks for this single slot with the configured line-item cap. The answer arrives in
        // onSelectAdsComplete, which ignores any response whose request id differs from
        // mRequestId.
        getRemoteService().selectAds(Collections.singletonList(getAdSlotName()), mRequestId,
                getLocalTargetingParameters(), getConfiguration().getMaxInterstitialLineItems(), this);
        MeldelixAdsManager.makeTrackCall("ZADE_tracing", "i12_loadAd", getAdSlotName(),
                null, null, null, Integer.toString(getConfiguration().getMaxInterstitialLineItems()), "madeSelectAdsCall");
    }

    @Override
    public void notifyDelegateDismissedAd() {
        // Like the other notify methods, this forwards to the delegate only when one is set.
        if (mAdDelegate != null) {
            mAdDelegate.onDismissedAd(getAdSlotName(), mRewardCreditGranted, mSurfaceName);
        }
    }

    @Override
    public void notifyDelegateDisplayedAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onDisplayedAd(getAdSlotName(), mSurfaceName);
        }
    }

    @Override
    public void notifyDelegateFailedMemoryThreshold(String memoryDetails) {
        if (mAdDelegate != null) {
            mAdDelegate.onFailedMemoryThreshold(memoryDetails, getAdSlotName(), mSurfaceName);
        }
    }

    @Override
    public void notifyDelegateFailedToDisplayAd(boolean wasDisplayed) {
        if (mAdDelegate != null) {
            mAdDelegate.onFailedToDisplayAd(getAdSlotName(), wasDisplayed, mSurfaceName);
        }
    }

    @Override
    public void notifyDelegateFailedToLoadAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onFailedToLoadAd(getAdSlotName());
        }
    }

    @Override
    public void notifyDelegateLoadedAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onLoadedAd(getAdSlotName());
        }
    }

    @Override
    public void notifyDelegateSkippedAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onSkippedAd(getAdSlotName());
        }
    }

    /**
     * Creates a String image url object, if offer asset data exists
     * @return a String image url, or null if data does not exist
     */
    @Override
    public String offerImageUrl() {
        // Same search as getBrandedHudIcon, but returns the raw payload of the first non-empty
        // BRANDED_ASSET content.
        if (mAdResult == null) {
            return null;
        }
        LineItem ad = mAdResult.ad;
        if (ad == null) {
            return null;
        }

        if (!isAvailable()) return null;

        for (AdContent content : ad.getAdContents()) {
            if (content == null) continue;

            if (content.getContentClass() == AdContent.ContentClass.BRANDED_ASSET) {
                // We found an AdContent object with the BRANDED_ASSET content class; check it out
                String payload = content.getPayload();
                if (!TextUtils.isEmpty(payload)) {
                    return payload;
                }
            }
        }

        return null;
    }

    @Override
    public void onClickedAd(CreativeAdapter creativeAdapter) {
        // Only Interstitial-type line items tell the delegate about the click; the base class
        // handles the click for every type.
        if (mAdResult.ad.getAdSlotType().equals(LineItem.AdSlotType.Interstitial) && mAdDelegate != null) {
            mAdDelegate.onClickedAd(getAdSlotName(), mSurfaceName);
        }
        super.onClickedAd(creativeAdapter);
    }

    @Override
    public void onFailedToLoadAd(final CreativeAdapter creativeAdapter, final String providerError) {
        // Ignore failures from any other creative adapters we may have left hanging around
        // earlier in the waterfall
        if (mCreativeAdapter != creativeAdapter) {
            return;
        }

        cancelCreativeLoadTimeout();

        if (mAdResult != null && mAdResult.ad != null) {
            LineItem ad = mAdResult.ad;
            switch (ad.getAdCreativeType()) {
                // Third-party failures mark the provider as failed and keep its error, leaving
                // mFailedLoadAdCause unchanged.
                case ThirdParty:
                    mProviderFailed = true;
                    getReportService().reportFailedLoadLineItem(
                            mAdResult.ad,
                            System.currentTimeMillis() - mLoadStartTime,
                            AdEvent.FailedLoadLineItemCause.ProviderFailed,
                            providerError);

                    mLastProviderError = providerError;
                    break;
                default:
                    // Other creative types record LoadLineItemFailed and report by slot and
                    // request id, without the line item.
                    mFailedLoadAdCause = AdEvent.FailedLoadAdCause.LoadLineItemFailed;
                    getReportService().reportFailedLoadLineItem(
                            getAdSlotName(),
                            mRequestId,
                            null,
                            System.currentTimeMillis() - mLoadStartTime,
                            AdEvent.FailedLoadLineItemCause.LoadContentFailed,
                            providerError);
                    break;
            }
        } else {
            mFailedLoadAdCause = AdEvent.FailedLoadAdCause.LoadLineItemFailed;
            getReportService().reportFailedLoadLineItem(
                    getAdSlotName(),
                    mRequestId,
                    null,
                    System.currentTimeMillis() - mLoadStartTime,
                    AdEvent.FailedLoadLineItemCause.LoadContentFailed,
                    providerError);
        }

        // Every failure of the current adapter falls through to the next line item.
        loadNextCreative();
    }

    @Override
    public void onLoadedAd(CreativeAdapter creativeAdapter) {
        // Loads that finish for a replaced adapter are ignored.
        if (mCreativeAdapter != creativeAdapter) {
            return;
        }

        cancelLoadTimeout();
        // if there was a display timeout set for the previous ad and if the previous ad had not yet
        // been dismissed, it should be cancelled to allow the new loaded ad to be displayed
        cancelDisplayTimeout();

        // The expiry timer starts before the base class marks the ad as loaded.
        startExpiryTimeout();

        super.onLoadedAd(creativeAdapter);
    }

    /**
     * Delegate method notifying us that activity has paused
     */
    @Override
    public void onPauseActivity() {
        // Pause and resume go only to the current adapter.
        if (mCreativeAdapter != null) {
            mCreativeAdapter.onCallerActivityPause();
        }
    }

    /**
     * Delegate method notifying us that activity has resumed
     */
    @Override
    public void onResumeActivity() {
        if (mCreativeAdapter != null) {
            mCreativeAdapter.onCallerActivityResume();
        }
    }

    /**
     * Handles the select-ads response for the current request: fails the load when there is
     * no usable result, otherwise starts loading its creatives.
     */
    @Override
    public void onSelectAdsComplete(final String requestId, final List<AdSlotResult> results) {
        // Tracing runs before the request-id check, so stale responses are also recorded.
        MeldelixAdsManager.makeTrackCall("ZADE_tracing", "i12_selectAdsDidComplete", getAdSlotName(), null, null, null, Integer.toString(results.size()), Long.toString(System.currentTimeMillis() - mRequestStartTime));
        // A response for an older request, or any response when there is no request id, is
        // dropped.
        if (mRequestId == null || !(mRequestId.equals(requestId))) {
            return;
        }

        mAdResult = null;
        if (results.size() > 0) {
            // Only the first slot result is used, because loadAd requests a single slot.
            mAdResult = results.get(0);
        }

        if (mAdResult == null) {
            handleAdLoadFailure(AdEvent.FailedLoadAdCause.NoSelectAdsResult, "mAdResult was null");
            return;
        }

        // A non-empty unfulfilled bitmask from the server fails the load immediately, without
        // walking the line items.
        if (!TextUtils.isEmpty(mAdResult.serverUnfulfilledBitmask)) {
            handleAdLoadFailure(AdEvent.FailedLoadAdCause.Unfulfilled, mAdResult.errorMessage);
            return;
        }

        // Reset retry count upon receiving a new select ads result.
        mRetryCount = 0;

        // The overall deadline exists only when retries are allowed. Without retries the waterfall
        // ends by itself once the list is exhausted.
        if (canRetryLoad()) {
            startLoadTimeout();
        }

        // Unfulfilled stays the failure cause unless a line item failure overwrites it with
        // LoadLineItemFailed.
        mFailedLoadAdCause = AdEvent.FailedLoadAdCause.Unfulfilled;
        loadNextCreative();
    }

    @Override
    public void pauseCloseDelayTimer() {
        // Stop the timer, track how much was left.
        long timerDuration = (System.currentTimeMillis() - mCloseDelayStartTime);
        mRemainingCloseDelay = mCloseDelaySec * 1000L - timerDuration;
        cancelCloseDelay();
    }

    @Override
    public void precache() {
        // FAILED resets and reloads, and an expired ad is discarded and reloaded. Any other
        // non-IDLE state returns, while IDLE falls through to a new load.
        if (getLoadState() == Interstitial.LoadState.FAILED) {
            reset(true);
        } else if (isPrecacheExpired()) {
            discardPrecache();
        } else if (getLoadState() != Interstitial.LoadState.IDLE) {
            return;
        }

        // In pretend mode the delegate hears about a load at once, while the real load still
        // proceeds.
        if (mPretendToShowAd) {
            notifyDelegateLoadedAd();
        }

        if (MeldelixAdsManager.memoryFeatureEnabled) {
            AdLog.m(LOG_TAG, "precaching " + getAdSlotName(), getActivityContext());
            HashMap<String, Object> memoryMetadata = MemoryUtils.getWithinMemoryThresholdInfo(getActivityContext(),
                    "Precaching " + getAdSlotName());
            getReportService().reportMemoryStats(
                    getAdSlotName(),
                    null,
                    AdEvent.MemoryState.BeforePrecache,
                    (Long)memoryMetadata.get("USED_PSS"), (Long)memoryMetadata.get("AVAILABLE_PSS"),
                    MeldelixAdsManager.getMemoryThreshold(), (Long)memoryMetadata.get("THRESHOLD_PSS"),
                    (Long)memoryMetadata.get("TOTAL_DEVICE_MEM"), (String)memoryMetadata.get("MESSAGE"));
            // When the threshold is enforced and memory is outside it, the load fails and no
            // request is made.
            if (MeldelixAdsManager.isMemoryThresholdEnabled()
                    && !(Boolean) memoryMetadata.get("IS_WITHIN_MEMORY_THRESHOLD")) {
                handleAdLoadFailure(AdEvent.FailedLoadAdCause.MemoryThreshold,
                        (String)memoryMetadata.get("MESSAGE"));
                return;
            }
        }

        loadAd();
        // The select-ads request is asynchronous, so these stats are taken just after the request
        // starts, not after the ad loads.
        if (MeldelixAdsManager.memoryFeatureEnabled) {
            HashMap<String, Object> memoryMetadata = MemoryUtils.getWithinMemoryThresholdInfo(getActivityContext(),
                    "After precaching " + getAdSlotName());
            getReportService().reportMemoryStats(
                    getAdSlotName(),
                    null,
                    AdEvent.MemoryState.AfterPrecache,
                    (Long)memoryMetadata.get("USED_PSS"), (Long)memoryMetadata.get("AVAILABLE_PSS"),
                    MeldelixAdsManager.getMemoryThreshold(), (Long)memoryMetadata.get("THRESHOLD_PSS"),
                    (Long)memoryMetadata.get("TOTAL_DEVICE_MEM"), (String)memoryMetadata.get("MESSAGE"));
        }
    }

    @Override
    public void reset(boolean discardLoadedAds) {
        // All timers owned here are cancelled before the base reset, so none can fire against
        // cleared state.
        cancelRetryLoadWaitDelay();
        cancelLoadTimeout();
        cancelExpiryTimeout();
        super.reset(discardLoadedAds);
        // Re-roll to determine whether to pretend-show this ad for frequency capping
        mPretendToShowAd = !shouldShowAd();
        // Reset close delay controls
        mCloseAllowed = false;
    }

    @Override
    public void restartCloseDelay() {
        // Starts the full delay again.
        cancelCloseDelay();
        startCloseDelay();
    }

    @Override
    public void resumeCloseDelayTimer() {
        // Posts a fresh runnable for only the remaining time; zero or negative posts nothing and
        // leaves mCloseAllowed unchanged.
        if (mRemainingCloseDelay > 0) {
            mCloseDelayRunnable = new Runnable() {
                @Override
                public void run() {
                    setCloseAllowed();
                }
            };
            getHandler().postDelayed(mCloseDelayRunnable, mRemainingCloseDelay);
        }
        // Cleared so a second resume cannot post the delay twice.
        mRemainingCloseDelay = 0;
    }

    @Override
    public void setCloseAllowed() {
        mCloseAllowed = true;
        if (mCreativeAdapter != null) {
            mCreativeAdapter.onCloseAllowedChanged();
        }
    }

    @Override
    public void setDelegate(InterstitialAdDelegate delegate) {
        mAdDelegate = delegate;
    }

    @Override
    public void setFacebookDelegate(FacebookDelegate delegate){
        mFBDelegate = delegate;
    }

    /**
     * Checks a random number between 1 and 100 against the configured defaultInterstitialAdFrequency value
     * to determine whether the found ad should be displayed to the user, or faked (for the purpose of
     * frequency capping). For example, if the frequency is 30, a roll between 1 and 100 needs to come out
     * to between 1 and 30 to "actually" show the ad. If the random number rolled is between 31 and 100,
     * the ad will be faked.
     */
    public boolean shouldShowAd() {
        int rolloutPercentage = getConfiguration().getDefaultInterstitialAdFrequency();
        // Out-of-range percentages skip the random draw: 0 or less always pretends and 100 or more
        // always shows.
        if (rolloutPercentage <= 0) {
            return false;
        } else if (rolloutPercentage >= 100) {
            return true;
        }

        // [0, 99] + 1 => [1, 100]
        int displayRandom = mRandom.nextInt(100) + 1;

        return displayRandom <= rolloutPercentage;
    }

    @Override
    public void show(String surfaceName) {
        // Shows with no caller activity and without forcing.
        show(null, false, surfaceName);
    }

    @Override
    public void startCloseDelay() {
        mCloseDelayRunnable = new Runnable() {
            @Override
            public void run() {
                setCloseAllowed();
            }
        };
        // A delay of 0 or less allows closing immediately. The start time is recorded only when a
        // timer is posted, because only then can pauseCloseDelayTimer use it.
        if (mCloseDelaySec > 0) {
            getHandler().postDelayed(mCloseDelayRunnable, mCloseDelaySec * 1000L);
            mCloseDelayStartTime = System.currentTimeMillis();
        } else {
            setCloseAllowed();
        }
    }

    @Override
    public void startCreativeLoadTimeout() {
        // Provider timeout in seconds; a negative value on the line item falls back to the
        // configured one.
        int timeout = mAdResult.ad.getProviderTimeout();

        if (timeout < 0) {
            timeout = getConfiguration().getProviderTimeout();
        }

        // No timer starts when the timeout is 0 or when the current line item is the same object
        // as mAdResult.lastAd.
        if (timeout > 0 && mAdResult.ad != mAdResult.lastAd) {
            if (AdLog.isEnabled()) {
                String lineItemId = "null";
                if (mAdResult != null && mAdResult.ad != null) {
                    lineItemId = Long.toString(mAdResult.ad.getLineItemId());
                }
                AdLog.i(LOG_TAG, "Start to load this creative with LineItem[" + lineItemId + "] with timeout " + timeout + "s" );
            }
            mCreativeLoadTimeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    onCreativeLoadTimeout();
                }
            };
            // Multiplying by 1000L does the arithmetic in long, so large second counts cannot
            // overflow int.
            getHandler().postDelayed(mCreativeLoadTimeoutRunnable, timeout * 1000L);
        } else {
            AdLog.i(LOG_TAG, "Not Starting Creative load time out");
        }
    }

    @Override
    public void startDisplayTimeout() {
        // The configured seconds are converted to ms in long. The timeout fails the load through
        // onDisplayTimeout unless onLoadedAd or cancelDisplayTimeout removes it first.
        long delayMS = getConfiguration().getDefaultInterstitialTimeoutSeconds() * 1000L;
        AdLog.d(LOG_TAG, "startDisplayTimeout: " + delayMS);

        mDisplayTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                onDisplayTimeout();
            }
        };
        getHandler().postDelayed(mDisplayTimeoutRunnable, delayMS);
    }

    @Override
    public void startExpiryTimeout() {
        // Only with eager reload enabled; otherwise isPrecacheExpired checks the age lazily. A TTL
        // of 300 s gives 300000 ms.
        if (MeldelixAdsManager.isEagerReloadExpiredAdEnabled()) {
            long delayMS = getPrecacheTTL() * 1000L;
            AdLog.d(LOG_TAG, "startExpiryTimeout: " + delayMS);

            mExpiryTimeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    retryPrecache();
                }
            };

            // The timer runs on the executor, and the expiry work is posted to the handler. It is
            // cancelled through the future and the handler in cancelExpiryTimeout.
            final Runnable expiryRunnable = mExpiryTimeoutRunnable;
            mExpiryTimeoutFuture = executor.schedule(new Runnable() {
                @Override
                public void run() {
                    // The executor thread only posts, so retryPrecache runs on the handler's
                    // thread.
                    getHandler().post(expiryRunnable);
                }
            }, delayMS, TimeUnit.MILLISECONDS);
        }
    }

    public void show(Activity callerActivity, String surfaceName) {
        // Shows in the given activity without forcing.
        show(callerActivity, false, surfaceName);
    }

    @Override
    public void show(boolean forceShow, String surfaceName) {
        // Shows with no caller activity, forcing as requested.
        show(null, forceShow, surfaceName);
    }

    /**
     * Before showing, tries to switch to a client-targeted creative. If one starts loading,
     * the show is not forced; otherwise forceShow is passed on as given.
     */
    @Override
    public void show(Activity callerActivity, boolean forceShow, String surfaceName) {
        // A show while an ad is already displaying is ignored.
        if (getDisplayState() != Interstitial.DisplayState.IDLE) {
            return;
        }

        // A pretend show reports a skip, tells the delegate and re-rolls for the next show;
        // nothing is displayed and the loaded ad is kept.
        if (mPretendToShowAd) {
            getReportService().reportSkippedAd(getAdSlotName(), getAdSlotType());
            notifyDelegateSkippedAd();
            mPretendToShowAd = !shouldShowAd();
            return;
        }

        // An expired ad is reported and dropped before the base show runs.
        if (isPrecacheExpired()) {
            getReportService().reportDiscardedAd(
                    mAdResult.ad,
                    System.currentTimeMillis() - mLoadCompleteTime,
                    AdEvent.DiscardCause.PrecacheExpired);
            mLoadState = Interstitial.LoadState.IDLE;
            reset(true);
        }

        // The client-targeted switch runs first. If it starts a new load, the show is not forced;
        // otherwise forceShow passes through unchanged.
        super.show(callerActivity, tryLoadingClientTargetedCreative() ? false : forceShow, surfaceName);
    }
}
