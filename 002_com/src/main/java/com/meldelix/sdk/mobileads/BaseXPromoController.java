package com.meldelix.sdk.mobileads;

import android.app.Activity;

import com.meldelix.sdk.mobileads.model.AdEvent;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A controller for xpromo ads.
 * 
 */
public abstract class BaseXPromoController extends BaseAdSlotController implements SelectAdsListener {

    /**
     * Tag for this class's log output.
     */
    private static final String LOG_TAG = BaseXPromoController.class.getSimpleName();

    /**
     * Indicates the state of the ad through the stages of a load.
     */
    static enum LoadState
    {
        /**
         * In this state, there is no loaded ad, nor is one in the process of loading.
         */
        IDLE("idle"),

        /**
         * In this state, an ad load was initiated and is still in progress.
         */
        LOADING_AD("loading"),

        /**
         * In this state, an ad is loaded and ready.
         */
        AD_READY("ready"),

        /**
         * In this state, an ad was requested but could not be loaded.
         */
        FAILED("failed");

        private final String mJsonValue;

        private LoadState(String jsonValue) {
            mJsonValue = jsonValue;
        }

        /**
         * Returns the JSON value of this enum.
         */
        public String getJsonValue() {
            return mJsonValue;
        }

        /**
         * Returns true if this state has completed loading: the load has either
         * succeeded or failed.
         */
        public boolean hasCompletedLoading() {
            return (this == AD_READY  ||  this == FAILED);
        }
    }

    /**
     * Start time of the current load. Used for logging.
     */
    private long mLoadStartTime = 0;

    /**
     * Current state of the load
     */
    private LoadState mLoadState = LoadState.IDLE;

    /**
     * Holds the failure cause if the load failed. Otherwise this is null.
     */
    private AdEvent.FailureCause mFailureCause = null;

    /**
     * Holds the errorMessage if the load failed. Otherwise this is null.
     */
    private String mFailureMessage  = null;

    /**
     * The result of the load.
     */
    private SelectAdsResult mAdResult = null;

    /**
     * Contains a single request ID associated with the load.
     */
    private String mRequestId = null;

    public BaseXPromoController(Activity activityContext, BaseXPromoControllerParameters parameters) {
        super(activityContext, parameters);
    }

    /**
     * @return Returns the current LoadState of the xpromo.
     */
    protected LoadState getLoadState() {
        return mLoadState;
    }

    /**
     * Gets the requestId from the load attempt
     * 
     * @return the request id, or null if no load was started
     */
    protected String getRequestId() {
        return mRequestId;
    }

    /**
     * Requests an ad for this slot from the remote service.
     */
    protected void loadAd() {
        // Record the load state and load starttime for later logging
        mLoadState = LoadState.LOADING_AD;
        // An xpromo load is never reported as a precache.
        mLoadStartTime = System.currentTimeMillis();

        // A fresh id per load lets onSelectAdsComplete match the response to this request and
        // ignore late responses from earlier ones.
        mRequestId = UUID.randomUUID().toString();

        // Report the load attempt.
        getReportService().reportLoadAd(getAdSlotName(), getAdSlotType(), mRequestId, false);

        // Request an ad for this slot
        getRemoteService().selectAds(Collections.singletonList(getAdSlotName()), mRequestId, getLocalTargetingParameters(), this);
    }

    /**
     * Records the failure and, if a load was in progress, reports it and notifies the delegate.
     */
    protected void handleAdFailure(AdEvent.FailureCause failureCause, String errorMessage) {

        // A failure while IDLE is ignored. In AD_READY the cause is only stored; only LOADING_AD
        // reports and notifies.
        if (mLoadState != LoadState.IDLE) {

            mFailureCause = failureCause;
            mFailureMessage = errorMessage;

            // A load in progress without a given cause counts as abandoned.
            if (mLoadState == LoadState.LOADING_AD) {
                // With this default, a failure coming through this path never reaches
                // reportFailure's LoadFail fallback unless a cause was given.
                if (mFailureCause == null) mFailureCause = AdEvent.FailureCause.AdAbandoned;
                reportFailure();
                notifyDelegateFailedToLoadAd();
            }
        }
    }

    /**
     * Returns the {@link SelectAdsResult} of the last load.
     * 
     * @return The ad data
     */
    protected SelectAdsResult getAdResult() {
        if (mAdResult == null) {

        }

        return mAdResult;
    }

    /**
     * Returns the fail cause when a load attempt fails.
     * 
     * @return the failure cause, or null if none
     */
    protected AdEvent.FailureCause getFailureCause() {
        return mFailureCause;
    }

    /**
     * Reports a failure of the load call.
     */
    private void reportFailure() {

        // A failure cause set by handleAdFailure takes precedence over the default.
        AdEvent.FailureCause failureCauseToReport = mFailureCause;

        // Load events report if the load isn't complete
        if (mLoadState == LoadState.LOADING_AD) {
            // FAILED is set before reporting, so a second call does not report again.
            mLoadState = LoadState.FAILED;
            if (failureCauseToReport == null) failureCauseToReport = AdEvent.FailureCause.LoadFail;

            boolean attemptedToLoadCreative = false;
            long elapsedTime = System.currentTimeMillis() - mLoadStartTime;
            long elapsedLoadCreativeTime = 0;
            // Xpromo loads are always reported as a display attempt, never as a precache, and with
            // no creative stage.
            boolean attemptedDisplay = true;
            boolean precache = false;
            getReportService().reportFailedLoadAd(getAdSlotName(), mAdResult, getAdSlotType(), precache, attemptedToLoadCreative, attemptedDisplay, elapsedTime, elapsedLoadCreativeTime, failureCauseToReport, mFailureMessage);
        }
    }

    public void destroy() {
        reset();
    }

    /**
     * Reset this controller in order to make it ready to load another ad.
     */
    protected void reset() {
        // A request still in flight is not cancelled. With the request id cleared, its late
        // response fails the match in onSelectAdsComplete and is ignored.
        mLoadState = LoadState.IDLE;
        mAdResult = null;
        mRequestId = null;

        mFailureCause = null;
        mFailureMessage = null;
    }


    // **************************************************************************************************
    // SelectAds Handlers
    // **************************************************************************************************

    @Override
    public void onSelectAdsComplete(String requestId, List<SelectAdsResult> adResults) {

        // Process the result if the requestId is set and matches the one from the SelectAdsResult
        if (mRequestId != null && mRequestId.equals(requestId)) {
            // Only one ad slot was requested, so use the first result
            mAdResult = null;
            // An empty result list leaves mAdResult null before validation.
            if (adResults.size() > 0) {
                mAdResult = adResults.get(0);
            }

            // Validate the SelectAdsResult to determine if it can be played
            AdValidation validation = validateAdResult(mAdResult, true);

            // Notify the listener if the ad is valid
            if (validation.isValid()) {
                mLoadState = LoadState.AD_READY;

                boolean precachedAd = false;
                boolean attemptedDisplay = true;
                // Creative load time is reported as 0 because xpromo has no separate creative
                // stage.
                getReportService().reportLoadedAd(mAdResult.ad, false, precachedAd, attemptedDisplay, System.currentTimeMillis() - mLoadStartTime, 0);
                notifyDelegateLoadedAd();

            }
            else {
                handleAdFailure(validation.failureCause, validation.errorMessage);
            }
        }
    }

    /**
     * Notifies the delegate that an ad was loaded.
     */
    abstract void notifyDelegateLoadedAd();

    /**
     * Notifies the delegate that an ad failed to load.
     */
    abstract void notifyDelegateFailedToLoadAd();

}
