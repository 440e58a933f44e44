package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.WindowManager;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;
import com.meldelix.sdk.mobileads.model.IncentivizedReward;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.UUID;

/**
 * BaseInterstitialController manages the lifecycle of interstitials. It handles loading and
 * tracking one interstitial at a time, using a CreativeAdapter to handle the creative itself.
 */
abstract class BaseInterstitialController extends BaseAdSlotController implements InterstitialAdContainerDelegate, CreativeAdapterDelegate
{
    /**
     * Tag for this class's log output.
     */
    private static final String LOG_TAG = BaseInterstitialController.class.getSimpleName();

    /**
     * Load and display states of an interstitial.
     */
    interface Interstitial {

        /**
         * Indicates the state of the ad through the stages of a loadAd call. It is mapped to a
         * string value when reported.
         */
        enum LoadState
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
             * In this state, a creative is loaded and ready to display.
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

        enum DisplayState
        {
            IDLE, // not displaying
            WAITING_FOR_AD, // called "show", loading screen is displayed
            OPENING_CONTAINER, // ad has finished loading, calling "present" to display ad
            DISPLAYED_AD; // ad container has shown ad to the user
            
            public boolean isAttemptingToDisplay() {
                return (this == WAITING_FOR_AD  ||  this == OPENING_CONTAINER);
            }
        }
    }
    
    /**
     * Controller is still idle unless a loadAd was attempted
     */
    protected Interstitial.LoadState mLoadState = Interstitial.LoadState.IDLE;
    
    /**
     * Controller is still idle unless show was called
     */
    protected Interstitial.DisplayState mDisplayState = Interstitial.DisplayState.IDLE;
    
    /**
     * Indicates that the current ad was completed by calling adCompleted, and we will attempt to
     * close the ad if we have an ad container.
     */
    protected boolean mAdCompleted = false;

    /**
     * Holds the failureCause if adCompleted was called with one. Otherwise this is null.
     */
    private AdEvent.FailureCause mFailureCause = null;
    
    /**
     * Holds the errorMessage if adCompleted was called in error. Otherwise this is null.
     */
    private String mFailureMessage  = null;

    /**
     * The container the ad is shown in, once it has been created.
     */
    private AdContainer mAdContainer = null;
    
    /**
     * When the ad load is successful, this contains the returned ad.
     */
    protected SelectAdsResult mAdResult = null;
    
    /**
     * Contains a single request ID associated with the load, load fail, and attempt.
     */
    protected String mRequestId = null;

    /**
     * Strategy pattern containing container specific code for interactive creatives.
     */
    protected CreativeAdapter mCreativeAdapter = null;
    
    /**
     * Defer calling destroy if we are actively showing an ad.
     */
    protected boolean mDestroyDeferred = false;

    /**
     * Stores the start time for an ad load attempt. Used for logging.
     */
    protected long mLoadStartTime = 0;

    /**
     * Stores the start time when loading the creative portion of an ad attempt. Used for logging.
     */
    protected long mLoadCreativeStartTime = 0;
    
    /**
     * Stores start time for an ad attempt. Used for logging.
     */
    private long mAttemptStartTime = 0;

    /**
     * Stores start time for a display attempt. Used for logging.
     */
    private long mDisplayStartTime = 0;
    
    /**
     * If this is a precache request.
     */
    protected boolean mIsPrecache = false;
    
    /**
     * Indicates whether we have reported an impression yet
     */
    private boolean mReportedImpression = false;
    
    /**
     * Indicates whether we have ever attempted to load the creative for this ad result.
     */
    protected boolean mAttemptedToLoadCreative = false;

    /**
     * Prevents granting the incentivized credit more than once per ad. Cleared by reset().
     */
    protected boolean mRewardCreditGranted = false;

    /**
     * This id is used by the generated activity to look up the delegate for the controller. This
     * id is passed to the activity during the launch process.
     */
    private final InterstitialAdContainerDelegateProvider.InterstitialAdContainerDelegateId mId;

    /** Incentivized credits are queued by this. */
    protected IncentivizedCreditQueue mIncentivizedCreditQueue;
    
    
    
    /**
     * Registers this controller with the provider so the activity started by presentContainer can
     * find it through mId. destroy() unregisters it, but only once display is idle.
     */
    public BaseInterstitialController(Activity activityContext, BaseInterstitialControllerParameters parameters) {
        super(activityContext, parameters);

        mId = InterstitialAdContainerDelegateProvider.onDelegateCreated(this);

        mIncentivizedCreditQueue = parameters.mIncentivizedCreditQueue;
    }

    public AdContainer getAdContainer() {
        return mAdContainer;
    }
    
    Interstitial.DisplayState getDisplayState() {
        return mDisplayState;
    }

    Interstitial.LoadState getLoadState() {
        return mLoadState;
    }

    long getAttemptStartTime() {
        return mAttemptStartTime;
    }
    
    long getDisplayStartTime() {
        return mDisplayStartTime;
    }
    
    /**
     * Starts a load attempt. It counts as a precache when no show is pending. An existing request
     * id is kept, so show and load report under the same id.
     */
    void loadAd() {
        // Record the load state and load starttime for later logging
        mLoadState = Interstitial.LoadState.LOADING_AD;
        mLoadStartTime = System.currentTimeMillis();

        // A load started before show() is a precache
        mIsPrecache = (mDisplayState == Interstitial.DisplayState.IDLE);

        if (mRequestId == null) {
            mRequestId = UUID.randomUUID().toString();
        }

        // Report the load attempt.
        getReportService().reportLoadAd(getAdSlotName(), getAdSlotType(), mRequestId, mIsPrecache);
    }

    /**
     * The creative start time and flag are set before handing off. reportFailure uses the flag to
     * choose between a real creative load time and 0. mCreativeAdapter must be set before this
     * call.
     */
    void loadAdCreative() {
        mLoadCreativeStartTime = System.currentTimeMillis();
        mAttemptedToLoadCreative = true;
        mCreativeAdapter.loadAd(getActivityContext());
    }

    /**
     * Starts a display attempt, which must succeed or fail through adCompleted. A call made while
     * a display is already in progress is ignored.
     */
    void show(boolean precachedOnly) {

        // If not idle, we already have a show queued up. This show is ignored.
        if (mDisplayState == Interstitial.DisplayState.IDLE) {

            // If we had previously failed a load, reset now to clear the state, unless
            // only a precached ad may be shown.
            if (mLoadState == Interstitial.LoadState.FAILED && !precachedOnly) {
                // A forced reset clears the failed result and request id so the new load starts
                // fresh. With precachedOnly the FAILED state is kept, so the branch below can
                // report the failed load's cause.
                reset(true);
            }

            // Immediately switch the controller to WAITING_FOR_AD (spinner displayed)
            mDisplayState = Interstitial.DisplayState.WAITING_FOR_AD;
            mAttemptStartTime = System.currentTimeMillis();
            
            // Report the attempt
            if (mRequestId == null) {
                mRequestId = UUID.randomUUID().toString();
            }
            // Time since the load began, or 0 if no load was started. For example, a load started
            // 1500 ms before show gives 1500.
            long loadTime = mLoadState != Interstitial.LoadState.IDLE ? System.currentTimeMillis() - mLoadStartTime : 0;
            AdModel adFromResult = (mAdResult != null && mAdResult.ad != null ? mAdResult.ad : null);
            // Use the ad's impression id if there is an ad, otherwise the request id.
            String impressionId = (mAdResult != null && mAdResult.ad != null ? mAdResult.ad.getImpressionId() : mRequestId);
            getReportService().reportAttemptAd(adFromResult, getAdSlotName(), getAdSlotType(), mLoadState.getJsonValue(), loadTime,
                    0, impressionId);

            // Handle show() suppression rules in the event of precachedOnly show
            if (precachedOnly) {
                
                // A precachedOnly show goes on only when the ad is AD_READY. Every other state
                // ends the attempt at once, and because the display state is already
                // WAITING_FOR_AD, reset reports it as a failed display.
                if (mLoadState == Interstitial.LoadState.LOADING_AD) {
                    adCompleted(AdEvent.FailureCause.AdAbandoned, "game called i12.show with precachedOnly flag but ad was still loading");
                    return;
                }
                if (mLoadState == Interstitial.LoadState.IDLE) {
                    adCompleted(AdEvent.FailureCause.NoAd, "game called i12.show with precachedOnly flag without ever trying to precache");
                    return;
                }
                if (mLoadState == Interstitial.LoadState.FAILED) {
                    // Precache failed, complete with the cause of the failed load.
                    adCompleted(mAdResult.failureCause, "game called i12.show with precachedOnly flag but precache failed");
                    return;
                }
            }

            // Start a load unless an ad is already ready, then either present the ad right away or
            // display the loading screen.
            if (mLoadState != Interstitial.LoadState.AD_READY) {
                loadAd();
            }

            if (mLoadState == Interstitial.LoadState.AD_READY) {
                presentContainer();
            }
            else {
                presentLoadingDialog();
                startDisplayTimeout();
            }
        }
    }

    /**
     * Signal that this ad completed successfully, no failure messages.
     */
    protected void adCompleted() {
        // A null cause lets reportFailure fall back to its LoadFail or DisplayFail defaults.
        adCompleted(null, null);
    }

    /**
     * Starts the reset process, causing the ad to dismiss. The failure cause and message, if
     * any, are kept for reporting.
     */
    protected void adCompleted(AdEvent.FailureCause failureCause, String errorMessage) {
        // Either a display or a load is in progress
        if (mDisplayState != Interstitial.DisplayState.IDLE  ||  mLoadState != Interstitial.LoadState.IDLE)
        {
            // Only call this the first time we get here in the sequence.
            if (!mAdCompleted) {
                // Runs once per ad, before the container is closed. mAdCompleted is cleared only
                // by a reset that clears state.
                onAdCompleted();
            }
            
            mAdCompleted = true;
            mFailureCause = failureCause;
            mFailureMessage = errorMessage;

            // When the container is still being opened, reset is left to onAdContainerCreated.
            // There it sees mAdCompleted and closes the ad.
            if (mAdContainer != null)
            {
                mAdContainer.closeAd();
            }
            // The container is still being opened; it will be closed once it is created.
            else if (mDisplayState == Interstitial.DisplayState.OPENING_CONTAINER  &&  !isDirect())
            {
                // If the container is waiting, don't reset or we abort the open.
                return;
            }
            // reset reports the dismissal or failure from the current state, so the cause and
            // message are stored first.
            reset();
        }
    }

    /**
     * Call this when the ad completes normally or via error for one-time bookkeeping.
     * This is called before the ad is dismissed. 
     */
    protected void onAdCompleted() {
        
    }

    /**
     * At most one unfulfilled impression is reported per ad, guarded by mReportedImpression. Order
     * matters here. The load branch turns LOADING_AD into FAILED first, so a display attempted
     * during loading also passes hasCompletedLoading below and reports as unfulfilled.
     */
    void reportFailure() {
        // Failures only get reported if an impression hasn't yet been reported.
        if (!mReportedImpression) {
            // Failure cause set by adCompleted takes precedence over the defaults.
            AdEvent.FailureCause failureCauseToReport = mFailureCause;
            
    
            // Load/precache events report if the load isn't complete
            if (mLoadState == Interstitial.LoadState.LOADING_AD) {
                mLoadState = Interstitial.LoadState.FAILED;
                if (failureCauseToReport == null) failureCauseToReport = AdEvent.FailureCause.LoadFail;
    
                long elapsedTime = System.currentTimeMillis() - mLoadStartTime;
                // 0 when the creative stage was never reached.
                long creativeLoadTime = (mAttemptedToLoadCreative ? System.currentTimeMillis() - mLoadCreativeStartTime : 0);
                boolean attemptedDisplay = (mDisplayState != Interstitial.DisplayState.IDLE);
                getReportService().reportFailedLoadAd(getAdSlotName(), mAdResult, getAdSlotType(), mIsPrecache, mAttemptedToLoadCreative, attemptedDisplay,  elapsedTime, creativeLoadTime, failureCauseToReport, mFailureMessage);
            }
            
            // Report a failed display if a display was being attempted
            if (mDisplayState.isAttemptingToDisplay()) {
                if (failureCauseToReport == null) failureCauseToReport = AdEvent.FailureCause.DisplayFail;
                // Measured from the show call, not from the load start.
                long attemptTime = System.currentTimeMillis() - mAttemptStartTime;
                getReportService().reportFailedAd(getAdSlotName(), mAdResult, getAdSlotType(), attemptTime, 0, failureCauseToReport, mFailureMessage);
            }
        
    
            // Report an unfulfilled impression if a display was attempted and loading has finished.
            if (mDisplayState.isAttemptingToDisplay()  &&  mLoadState.hasCompletedLoading()) {
                String impressionId = getImpressionId(mAdResult, mRequestId);
                String unfulfilledCause = getUnfulfilledCause(mAdResult, null, failureCauseToReport);
                getReportService().reportUnfulfilled(getAdSlotName(), impressionId, unfulfilledCause);
                mReportedImpression = true;
            }
        }
    }

    /**
     * Called once the ad is visible. Either the adapter is told that close is allowed, or a
     * subclass close delay starts. mAdResult.ad must be set. The impression is reported only once
     * per ad.
     */
    void adDidAppear() {
        mDisplayState = Interstitial.DisplayState.DISPLAYED_AD;
        cancelDisplayTimeout();
        if (isCloseAllowed()) {
            mCreativeAdapter.onCloseAllowedChanged();
        }
        else {
            startCloseDelay();
        }
        
        mDisplayStartTime = System.currentTimeMillis();
        
        // fire impression event
        if (!mReportedImpression) {
            mReportedImpression = true;
            long attemptTime = System.currentTimeMillis() - mAttemptStartTime;
            getReportService().reportDisplayedAd(mAdResult.ad, attemptTime, 0);
            getReportService().reportImpression(mAdResult.ad);
        }

        // Notify the delegate that the ad was displayed.
        notifyDelegateDisplayedAd();
    }

    void reset() {
        reset(false);
    }

    /**
     * Reset this controller in order to make it ready to display another ad. This includes
     * dismissing the progress dialog and destroying the creative adapter.
     */
    void reset(boolean forceReset) {
        // Reports the outcome from the state before it is cleared. The branches are checked in
        // this order: displayed, attempting display, loading, and loaded but never shown.
        if (mDisplayState == Interstitial.DisplayState.DISPLAYED_AD) {
            getReportService().reportDismissedAd(mAdResult.ad, System.currentTimeMillis() - mDisplayStartTime);
            notifyDelegateDismissedAd();
        }
        else if (mDisplayState.isAttemptingToDisplay()) {
            reportFailure(); // will use the lastFailureCause saved
            notifyDelegateFailedToDisplayAd();
        }
        else if (mLoadState == Interstitial.LoadState.LOADING_AD) {
            // Ad load attempt was abandoned while it was still loading.
            mFailureCause = AdEvent.FailureCause.AdAbandoned;
            // The AdAbandoned cause set just above replaces any earlier cause for this report.
            reportFailure();
            notifyDelegateFailedToLoadAd();
        }
        else if (mLoadState == Interstitial.LoadState.AD_READY  &&  mDisplayState == Interstitial.DisplayState.IDLE) {
            // Ad loaded but wasn't shown, and is being discarded.
            getReportService().reportDiscardedAd(mAdResult.ad);
        }

        // Only clear the state when forced or when a display was in progress,
        // so a precached ad survives a plain reset.
        if (forceReset || mDisplayState != Interstitial.DisplayState.IDLE) {
            // A plain reset with no display leaves the load state alone. A ready precached ad
            // survives, and an abandoned load stays FAILED after reportFailure.
            mLoadState = Interstitial.LoadState.IDLE;
            mDisplayState = Interstitial.DisplayState.IDLE;
            mAdResult = null;
            mRequestId = null;
            // The container is only dropped here; closing it is done by adCompleted.
            mAdContainer = null;
            mReportedImpression = false;
            mAttemptedToLoadCreative = false;
    
            // Reconfigure to prepare for next use
            mAdCompleted = false;
            mFailureCause = null;
            mFailureMessage = null;
        
            dismissProgressDialog();
            cancelDisplayTimeout();
            cancelCloseDelay();
    
            if (mCreativeAdapter != null) {
                mCreativeAdapter.destroyAd();
                mCreativeAdapter = null;
            }
    
            // destroy may have been called while displaying, in which case it was deferred
            if (mDestroyDeferred) {
                // The flag is cleared before destroy() runs. Display is already IDLE at this
                // point, so destroy takes its reset-and-unregister path and does not defer again.
                mDestroyDeferred = false;
                destroy();
            }
        }
        
        // The reward guard is cleared on every reset, including one that keeps a precached ad.
        mRewardCreditGranted = false;
    }
    
    /**
     * Destroying during a display is deferred. The state-clearing reset at the end of the display
     * then calls destroy again.
     */
    public void destroy() {

        if (getDisplayState() != Interstitial.DisplayState.IDLE) {
            // If display is not idle, defer the destroy until the display has finished.
            mDestroyDeferred = true;
        }
        else {
            reset();
            InterstitialAdContainerDelegateProvider.onDelegateDestroyed(mId);
        }
    }
    
    /** The progress dialog shown while waiting for an ad to load. */
    private ProgressDialog mProgressDialog;
    
    /**
     * Present a loading dialog. Called for deferred presentation if an ad is not ready.
     */
    private void presentLoadingDialog()  {
        // The dialog cannot be cancelled by the user and does not dim the screen behind it. It is
        // removed through dismissProgressDialog.
        mProgressDialog = new ProgressDialog(getActivityContext());
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage(getActivityContext().getString(R.string.interstitial_loading_message));
        mProgressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Dismiss failures are logged and swallowed. The field is nulled either way, so later calls do
     * nothing.
     */
    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                AdLog.e(LOG_TAG, "Could not properly dismiss progress dialog", e);  
            }
            mProgressDialog = null;
        }
    }

    /**
     * Present the loaded ad, either directly through the creative adapter or by starting
     * the interstitial activity. Does nothing if the container is already being opened.
     */
    private void presentContainer() {
        // Guards against presenting twice, for example when show and onLoadedAd both reach this
        // point.
        if (mDisplayState != Interstitial.DisplayState.OPENING_CONTAINER) {
            mDisplayState = Interstitial.DisplayState.OPENING_CONTAINER;

            if (mAdResult.ad.isIncentivized()) {
                // Report an activity started event for incentivized ads.
                getReportService().reportActivityStarted(mAdResult.ad);
            }

            if(isDirect()) {
                long loadTimeout = mAdResult.ad.getLoadTimeout();
                // A negative ad timeout means the configured default is used. For example, -1
                // gives the default, while 0 is passed as is.
                long timeoutSeconds = loadTimeout >= 0 ? loadTimeout : getConfiguration().getDefaultInterstitialTimeoutSeconds();
                // Direct ads are shown without a container
                mCreativeAdapter.showAd(null, timeoutSeconds);
            }
            else {
                Intent intent = new Intent(getActivityContext(), InterstitialActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
                // Pass the id of the delegate to look up after starting
                intent.putExtra("DELEGATE_ID", mId.getId());
                getActivityContext().startActivity(intent);
            }
        }
    }

    /**
     * Hook for subclasses that delay when the ad may be closed. Does nothing by default.
     */
    void startCloseDelay() {
        // Default implementation does nothing.
    }
    
    void cancelCloseDelay() {
        
    }
    
    /**
     * Open the given URL, and close the ad if it should close on clickthrough.
     */
    @Override
    public boolean openURL(String url) {
        boolean openedUrl = super.openURL(url);
        // The ad closes on clickthrough only if the URL actually opened.
        if (openedUrl) {
            if (mAdResult.ad.shouldCloseOnClickthrough()) {
                // Direct ads have no container to close.
                if (mAdContainer != null) {
                    mAdContainer.closeAd();
                }
            }
        }
        
        return openedUrl;
    }
    
    
    /** Callback for CreativeAdapterDelegate when an ad has finished loading. */
    @Override
    public void onLoadedAd(CreativeAdapter adapter) {
        // The identity check ignores callbacks from an adapter that has since been replaced or
        // cleared by reset. The same check guards the other adapter callbacks.
        if (mCreativeAdapter == adapter) {
            mLoadState = Interstitial.LoadState.AD_READY;
            
            long loadTime = System.currentTimeMillis() - mLoadStartTime;
            long loadCreativeTime = System.currentTimeMillis() - mLoadCreativeStartTime;
            boolean attemptedDisplay = mDisplayState != Interstitial.DisplayState.IDLE;
            // Interstitial loads always report precachedAd as false.
            boolean precachedAd = false;
            getReportService().reportLoadedAd(mAdResult.ad, mIsPrecache, precachedAd, attemptedDisplay, loadTime, loadCreativeTime);
            notifyDelegateLoadedAd();
            
            // If  waiting for ready, remove the progress spinner and present the ad
            if (getDisplayState() == Interstitial.DisplayState.WAITING_FOR_AD) {
                dismissProgressDialog();
                presentContainer();
            }
        }
    }
    
    @Override
    public void onFailedToLoadAd(CreativeAdapter adapter) {
        if (mCreativeAdapter == adapter) {
            adCompleted(AdEvent.FailureCause.LoadFail, "onFailedToLoadAd");
        }
    }
    
    /** Called when the direct ad was displayed. */
    @Override
    public void onDisplayedDirectAd(CreativeAdapter adapter) {
        if (mCreativeAdapter == adapter) {
            adDidAppear();
        }
    }
    
    /** Called when the direct ad failed to display. */
    @Override
    public void onFailedToDisplayDirectAd(CreativeAdapter adapter) {
        if (mCreativeAdapter == adapter) {
            adCompleted(AdEvent.FailureCause.DisplayFail, "onFailedToDisplayDirectAd");
        }
    }
    
    /** Called when the direct ad closed. */
    @Override
    public void onDirectAdClosed(CreativeAdapter adapter) {
        if (mCreativeAdapter == adapter) {
            adCompleted();
        }
    }


    // InterstitialAdContainerDelegate implementation.
    
    @Override
    public void onAdContainerCreated(AdContainer adContainer) {

        // If no ad is ready, don't display anything.
        if (mLoadState != Interstitial.LoadState.AD_READY) {
            // A container created without a ready ad is closed at once and is not kept.
            adContainer.closeAd();
        }
        else {
	        mAdContainer = adContainer;

	        // Either display the ad or close it now.
            if (mAdCompleted) {
                // adCompleted was called, so we can immediately close the ad
                mAdContainer.closeAd();

                // adCompleted arrived while the container was opening, so the deferred reset
                // happens here.
                reset();
            }
            else {
                // -----------------------------------------------------------------------------
                // Display the ad: the ad container is created and the creative is loaded.
                // -----------------------------------------------------------------------------

                boolean canOpen = mCreativeAdapter.showAd(mAdContainer, 0);
                // If showAd returns false, adDidAppear is not called and the display stays
                // OPENING_CONTAINER.
                if (canOpen) {
                    adDidAppear();
                }
            }
        }
    }
    
    @Override
    public void onAdContainerVisible(AdContainer adContainer) {
        if (mAdContainer == adContainer && mCreativeAdapter != null) {
            mCreativeAdapter.onAdVisible();
        }
    }
    
    @Override
    public void onAdContainerHidden(AdContainer adContainer) {
        if (mAdContainer == adContainer && mCreativeAdapter != null) {
            mCreativeAdapter.onAdHidden();
        }
    }

    @Override
    public void onAdContainerDestroyed(AdContainer adContainer) {
        if (mAdContainer == adContainer) {
            // A container destroyed before completion counts as abandoned.
            adCompleted(AdEvent.FailureCause.AdAbandoned, "onAdContainerDestroyed");
        }
    }

    @Override
    public void onUserRequestedClose(AdContainer adContainer) {
        // Close requests are ignored while close is not allowed. When an adapter exists, it
        // handles the close; without one, the ad completes at once.
        if (mAdContainer == adContainer && isCloseAllowed()) {
            if (mCreativeAdapter != null) {
                mCreativeAdapter.requestClose();
            }
            else {
                adCompleted();
            }
        }
    }

    @Override
    public void onAdStart() { }
    
    @Override
    public void onIncentivizedAdCredit()
    {
        // Grant the credit only once per ad.
        if (!mRewardCreditGranted) {
            // The flag is set before the checks, so an ad with no reward, or a reward without
            // worth, is not checked again.
            mRewardCreditGranted = true;

            AdModel adModel = mAdResult != null ? mAdResult.ad : null;

            if (adModel != null) {
                IncentivizedReward reward = adModel.getIncentivizedReward();
                // Only grant a reward that has worth.
                if (reward != null  &&  reward.hasWorth()) {
                    getReportService().reportActivityClientComplete(adModel);

                    if (mIncentivizedCreditQueue != null) {
                        mIncentivizedCreditQueue.addCredit(adModel.getIncentivizedCredit());
                    }

                    // Show the congratulations message for the reward.
                    mCreativeAdapter.showToast(adModel.getIncentivizedCongratsMsg(), adModel.getToastDuration());
                }
            }
        }
    }
    
    /** Checks if the creative adapter is for a direct ad. */
    protected final boolean isDirect() {
        // False when there is no adapter.
        return (mCreativeAdapter != null ? mCreativeAdapter.isDirect() : false);
    }

    abstract void cancelDisplayTimeout();
    abstract void notifyDelegateDismissedAd();
    abstract void notifyDelegateDisplayedAd();
    abstract void notifyDelegateFailedToDisplayAd();
    abstract void notifyDelegateFailedToLoadAd();
    abstract void notifyDelegateLoadedAd();
    abstract void notifyDelegateSkippedAd();
    abstract void startDisplayTimeout();
}
