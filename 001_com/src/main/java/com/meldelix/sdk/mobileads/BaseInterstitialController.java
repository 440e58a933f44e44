/*
 * Runs one full-screen ad slot through two state machines: a load state, for fetching and
 * preparing a creative, and a display state, for one attempt to show it. show() starts an attempt
 * and loads if needed; the creative adapter's callbacks (onLoadedAd, onFailedToLoadAd,
 * onDisplayedDirectAd) move the states on. presentContainer then opens an adapter-driven direct
 * ad, a translucent dialog or an activity, and the container reports back through
 * onAdContainerCreated, which hands it to the adapter and calls adDidAppear. Every close or
 * failure path goes through adCompleted, which either returns the display to IDLE so a timed-out
 * load can keep going, or calls reset. The timestamps, the impression flag and the completion flag
 * are shared by these paths and feed the elapsed times sent to the report service. Subclasses
 * supply the timeouts and the delegate notifications.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.model.IncentivizedReward;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.AdVolumeSettings;
import com.meldelix.sdk.mobileads.util.MemoryUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * Abstract base class that encapsulates the fullscreen ad model.
 * <p>
 * Following are the states that define full screen ads
 *
 *     LoadState
 *     IDLE         // We're doing nothing. i12.show() without a preload moves the state to LOADING_AD.
 *     LOADING_AD   // We're in the process of loading the ad, either from a preload or from show() being called from IDLE state
 *     AD_READY     // show() can now display.
 *     FAILED       // Any failure.
 *
 *     DisplayState
 *     IDLE             // We're doing nothing.
 *     WAITING_FOR_AD   // Waiting for an ad to load in response to show()
 *     OPENING_CONTAINER// The ad was loaded but we're just opening the container.
 *     DISPLAYED_AD     // The ad is being displayed.
 *
 * State transition:
 *   When show is called it sets the DisplayState to WAITING_FOR_AD if DisplayState is IDLE. Once ad is loaded, it sets DisplayState to OPENING_CONTAINER.
 *   If ad fails to load then it sets DisplayState to IDLE.
 *
 */
abstract public class BaseInterstitialController extends BaseAdSlotController implements InterstitialAdContainerDelegate, CreativeAdapterDelegate {

    //
    // Nested Classes
    //

    // LoadState cycle:
    //   IDLE -> LOADING_AD -> AD_READY
    //               |------> FAILED
    //  FAILED -> show -> LOADING_AD
    //      \---> load -> LOADING_AD
    // AD_READY -> show -> IDLE
    public interface Interstitial {
        public enum LoadState {
            IDLE("idle"),
            LOADING_AD("loading"),
            AD_READY("ready"),
            FAILED("failed");

            private final String mJsonValue;
            private LoadState(final String value) {
                mJsonValue = value;
            }

            /**
             * show() passes this string to reportAttemptAd as the load state, so an ad that is
             * ready is reported as "ready".
             */
            public String getJsonValue() {
                return mJsonValue;
            }

            /**
             * True only for the two end states of a load; IDLE and LOADING_AD return false.
             */
            public boolean hasCompletedLoading() {
                return this == AD_READY || this == FAILED;
            }
        }

        public enum DisplayState {
            IDLE,
            WAITING_FOR_AD,
            OPENING_CONTAINER,
            DISPLAYED_AD;

            /**
             * Maps each display state to the event enum used in reports; DISPLAYED_AD is reached
             * by the final return.
             */
            public AdEvent.DisplayState getEventState() {
                if (this == IDLE) {
                    return AdEvent.DisplayState.Idle;
                } else if (this == WAITING_FOR_AD) {
                    return AdEvent.DisplayState.Waiting;
                } else if (this == OPENING_CONTAINER) {
                    return AdEvent.DisplayState.Opening;
                }
                return AdEvent.DisplayState.Displayed;
            }
        }
    }

    //
    // Constants And Enums
    //
    private static final String LOG_TAG = "BaseInterstitialController";

    /**
     * Set the first time adCompleted runs for an ad. onAdContainerCreated checks it so that a
     * container arriving after completion is closed at once. Cleared by
     * setInternalAdParametersToInitial.
     */
    public boolean mAdCompleted;
    private AdContainer mAdContainer;
    /**
     * Holds the chosen line item in its ad field. It is cleared on reset, while the impression,
     * click, close and reward paths read mAdResult.ad.
     */
    public AdSlotResult mAdResult;
    /**
     * Set by show(). The elapsed times in reportShowLineItem, reportDisplayedAd and reportFailedAd
     * are measured from it.
     */
    public long mAttemptStartTime;
    public Interstitial.DisplayState mDisplayState;
    private ProgressDialog mProgressDialog;
    public Interstitial.LoadState mLoadState;
    /**
     * Set to Never by setInternalStatesToInitial and passed unchanged to the load and
     * continue-loading reports.
     */
    public AdEvent.RestartState mRestartState;
    /**
     * Stays 0 until presentContainer starts opening. handleAdFailure uses the 0 to report no
     * container time.
     */
    public long mOpenContainerTime;
    public long mLoadCreativeStartTime;
    public long mDisplayStartTime;
    /**
     * Together with mLastContainerVisibleTime, 0 means the event has not happened for this ad. A
     * resume is reported only after a hide, and a background only after a visible.
     */
    public long mLastContainerHiddenTime;
    public long mLastContainerVisibleTime;
    public IncentivizedCreditQueue mIncentivizedCreditQueue;
    /**
     * Created lazily by getAndUpdateRequestId, and kept across failed attempts until the ad
     * parameters are cleared.
     */
    public String mRequestId;

    // Dialog asking the user to confirm closing an incentivized ad before the reward was granted
    private AlertDialog mConfirmDismissDialog = null;

    // Context values passed to notifyDelegateFailedMemoryThreshold
    private String PRECACHE = "PRECACHE";
    private String SHOW = "SHOW";

    /**
     * One flag shared by adDidAppear and handleAdFailure: whichever runs first in an attempt sends
     * its reports and the other skips them. Its negation also tells reportContinueLoadAd whether
     * nothing was reported yet.
     */
    public boolean mDidReportImpression;
    public String mSurfaceName;
    /**
     * presentContainer raises the volume to the ad's level, and every reset restores it.
     */
    private final AdVolumeSettings mVolumeSettings;
    /**
     * Registered in the constructor and handed to the activity or dialog as the container's key
     * for this controller. It is removed only when destroy() finally runs.
     */
    private final InterstitialAdContainerDelegateProvider.
            InterstitialAdContainerDelegateId mInterstitialContainerDelegateId;

    // What will actually display the ad for us
    public CreativeAdapter mCreativeAdapter = null;

    // destroy() was requested while the ad was not idle; it runs once the ad is reset.
    public boolean mDestroyDeferred = false;
    /**
     * Set once per ad by onIncentivizedAdCredit and cleared at the end of reset. While it is
     * false, closing an incentivized ad opens the confirmation dialog instead.
     */
    public boolean mRewardCreditGranted = false;
    /**
     * Set by setInternalStatesToLoading: true for a load started while nothing was being displayed
     * (a preload), false for a load started by show().
     */
    private boolean mIsPrecache = false;
    /**
     * Why the last load failed. show() with precacheOnly reads it to pick the display failure
     * cause, and a continued timeout replaces it with LoadingContinued.
     */
    public AdEvent.FailedLoadAdCause mFailedLoadAdCause;

    /**
     * The pending delayed backgrounded report, kept so that a later hide or
     * cancelPendingReportBackgrounded can remove it from the handler.
     */
    private Runnable mReportBackgroundedAdRunnable = null;

    //
    // Constructors and Lifecycle-related methods
    //

    public BaseInterstitialController(final Context context, final BaseInterstitialControllerParameters options) {
        super(context, options);

        // States and parameters start cleared before the controller is registered with the
        // delegate provider.
        setInternalStatesToInitial();
        setInternalAdParametersToInitial();

        mInterstitialContainerDelegateId = InterstitialAdContainerDelegateProvider.onDelegateCreated(this);
        mIncentivizedCreditQueue = options.mIncentivizedCreditQueue;
        mVolumeSettings = new AdVolumeSettings(context);

        AdLog.m(LOG_TAG, "constructor called " + getAdSlotName() + " ", getActivityContext());
    }

    //
    // Private methods
    //

    private void presentContainer(Activity activity) {
        // The OPENING_CONTAINER state acts as a guard: a second call for the same ad returns
        // before anything is reported or opened twice.
        if (mDisplayState == Interstitial.DisplayState.OPENING_CONTAINER) {
            //Already got called - couldn't remove a dupe delegate call.
            return;
        } else {
            // The state is set before any report or container start, so a re-entrant call during
            // opening already hits the guard.
            mDisplayState = Interstitial.DisplayState.OPENING_CONTAINER;
            mOpenContainerTime = System.currentTimeMillis();
        }

        mVolumeSettings.setDesiredVolume(getVolumeForAd());

        // Only incentivized line items report that the activity started.
        if (mAdResult.ad.isIncentivized()){
            getReportService().reportActivityStarted(mAdResult.ad);
        }

        // Time from show() to the container opening; for example, show at 1000 ms and ad ready at
        // 1600 ms gives 600.
        long attemptElapsed = System.currentTimeMillis() - mAttemptStartTime;
        getReportService().reportShowLineItem(getAd(mAdResult),attemptElapsed);

        // onLoadedAd passes null, so an ad that loads while show() waits opens from the
        // controller's own activity context.
        Context context = activity;
        if (activity == null) {
            context = getActivityContext();
        }
        // Direct adapters present themselves with the surface name and report back through
        // onDisplayedDirectAd and onDirectAdClosed, so no container is created.
        if (isDirect()) {
            mCreativeAdapter.showDirectAd(mSurfaceName);
        } else if (mCreativeAdapter != null && mCreativeAdapter.isAdTranslucent()
                && context instanceof Activity) {
            new InterstitialTranslucentDialog(context, mInterstitialContainerDelegateId.getId()).show();
        } else {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the context is not an
            // Activity. The DELEGATE_ID extra lets the new container find this controller and call
            // onAdContainerCreated.
            Intent intent = new Intent(context, InterstitialActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("DELEGATE_ID", mInterstitialContainerDelegateId.getId());

            context.startActivity(intent);
        }
    }

    /**
     * Shown by show() while the ad is still loading, and removed by onLoadedAd or
     * stopAllPendingDialogAndEvents.
     */
    private void presentLoadingDialog(Activity activity) {
        Context context = activity;
        if (activity == null) {
            context =  getActivityContext();
        }

        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Loading...");

        // Workaround to eliminate the dim effect
        mProgressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so the back key cannot dismiss the spinner while the attempt is waiting.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void reportImpression() {
        // These placeholders are what gets reported when the matching adapter getter throws.
        String networkRequestId = "networkRequestID_missing";
        String networkType = "networkType_missing";
        String adGroupId = "adGroupId_missing";

        try {
            networkRequestId = mCreativeAdapter.getNetworkRequestID();
        } catch(Exception e) { }

        try {
            networkType = mCreativeAdapter.getNetworkType();
        } catch(Exception e) { }

        try {
            adGroupId = mCreativeAdapter.getAdGroupId();
        } catch(Exception e) { }

        // How long a preloaded ad waited between load completion and impression; loaded at 5000 ms
        // and shown at 8000 ms gives 3000. A load started by show() reports 0.
        long precacheDelay= 0;
        if (mIsPrecache){
            precacheDelay  = System.currentTimeMillis() - mLoadCompleteTime;
        }
        getReportService().reportImpression(mAdResult.ad, networkType, precacheDelay);

        // The surfaced impression is only reported when show() was given a non-empty surface name.
        if (mSurfaceName != null && !TextUtils.isEmpty(mSurfaceName)) {
            getReportService().reportImpressionSurfaced(mAdResult.ad, networkType, mSurfaceName, precacheDelay);
        }

        getReportService().reportImpressionDetails(mAdResult.ad.getImpressionId(), mCreativeAdapter.getRevenue(), networkRequestId, networkType, adGroupId, precacheDelay);
    }

    /**
     * Reports the adapter's revenue data for this impression; onReceivedIlrd calls it after
     * sendIlrdToClient.
     */
    private void reportImpressionIlrd() {
        if (mAdResult == null || mAdResult.ad == null || mCreativeAdapter == null) {
            AdLog.w(LOG_TAG, "Failed to call reportImpressionIlrd due to line item or creativeAdapter is not available");
            return;
        }
        getReportService().reportImpressionIlrd(mAdResult.ad.getImpressionId(),
                mCreativeAdapter.getAdUnitFormat(), mCreativeAdapter);
        // Clear the adapter's revenue data once it has been reported.
        if (mCreativeAdapter != null) {
            mCreativeAdapter.clearRevenueData();
        }
    }

    private void sendIlrdToClient() {
        if (mAdResult != null && mCreativeAdapter != null) {
            // vic stays null when the adapter has no ad content.
            String vic = null;
            if (mCreativeAdapter.getAdContent() != null) {
                vic = mCreativeAdapter.getAdContent().getVic();
            }

            // Forwards the adapter's revenue and impression details to the process-wide impression
            // tracker.
            MeldelixAdsImpressionTracker.getInstance().send(mCreativeAdapter.getRevenue(),
                    new AdImpressionDetails(mAdResult.ad, mCreativeAdapter.getNetworkName(),
                            mCreativeAdapter.getAdGroupId(), vic));
        }
    }

    /**
     * Stores the details of the current impression as the last full-screen impression in local
     * storage; adDidAppear calls it each time the ad appears.
     */
    private void setAdImpressionDetails() {
        if (mCreativeAdapter == null) {
            return;
        }

        String networkType = mCreativeAdapter.getNetworkType();
        String adGroupId = mCreativeAdapter.getAdGroupId();
        String vic = null;
        if (mCreativeAdapter.getAdContent() != null) {
            vic = mCreativeAdapter.getAdContent().getVic();
        }

        DefaultAdLocalStorage.setLastFullScreenAdImpressionDetails(getActivityContext(),
                new AdImpressionDetails(mAdResult.ad, networkType, adGroupId, vic));
    }

    /**
     * The single end point for an ad attempt. It is reached from closes, failures, container
     * destruction and the incentivized dialog.
     */
    public void adCompleted(boolean continueLoading) {
        AdLog.m(LOG_TAG, "completed " + getAdSlotName() + " ",
                getActivityContext());

        // Nothing is loading or showing, for example after a reset, so repeated calls do nothing.
        if (mDisplayState == Interstitial.DisplayState.IDLE &&
                mLoadState == Interstitial.LoadState.IDLE) {
            return;
        }

        // The onAdCompleted hook runs once per ad even when adCompleted is called more than once.
        if(!mAdCompleted) {
            onAdCompleted();
        }
        mAdCompleted = true;
        // If there is no container yet but a non-direct one is opening, the method returns without
        // resetting. onAdContainerCreated later sees mAdCompleted, closes the new container and
        // resets.
        if (mAdContainer != null) {
            mAdContainer.closeAd();
        }
        else if (mDisplayState == Interstitial.DisplayState.OPENING_CONTAINER && !isDirect()) {
            // The container is still being opened.
            return;
        }

        // With continue loading, a show that was still waiting only returns the display to IDLE
        // and stops dialogs and timers. The load state and ad parameters are kept so the load in
        // progress can finish as a preload.
        if (getClientConfigOptions().isContinueLoadingEnabled() && continueLoading) {
            if (mDisplayState == Interstitial.DisplayState.WAITING_FOR_AD) {
                mDisplayState = Interstitial.DisplayState.IDLE;
                stopAllPendingDialogAndEvents();
                return;
            }
            AdLog.e(LOG_TAG, "Unexpected DisplayState " + mDisplayState + " while continuing loading.");
        }

        reset();
    }

    /**
     * Marks the ad as displayed, either from onAdContainerCreated or from a direct adapter.
     */
    public void adDidAppear() {
        AdLog.m(LOG_TAG, "adDidAppear: slot=" + getAdSlotName() + " ", getActivityContext());

        if (MeldelixAdsManager.memoryFeatureEnabled) {
            HashMap<String, Object> memInfo = MemoryUtils.getWithinMemoryThresholdInfo(getActivityContext(),
                    "After showing " + getAdSlotName());
            getReportService().reportMemoryStats(getAdSlotName(), null,
                    AdEvent.MemoryState.AfterShow,
                    (Long) memInfo.get("USED_PSS"),
                    (Long) memInfo.get("AVAILABLE_PSS"),
                    MeldelixAdsManager.getMemoryThreshold(),
                    (Long) memInfo.get("THRESHOLD_PSS"),
                    (Long) memInfo.get("TOTAL_DEVICE_MEM"),
                    (String) memInfo.get("MESSAGE")
            );
        }
        // DISPLAYED_AD tells reset to report a dismissal, and tells onAdContainerHidden that
        // displayed time counts.
        mDisplayState = Interstitial.DisplayState.DISPLAYED_AD;

        // Stop watchdogs
        cancelDisplayTimeout();
        cancelCreativeLoadTimeout();
        cancelExpiryTimeout();

        // If closing is already allowed the adapter is told now; otherwise the startCloseDelay
        // hook decides when.
        if (isCloseAllowed()){
            mCreativeAdapter.onCloseAllowedChanged();
        } else {
            startCloseDelay();
        }

        // Starts the display clock used for the dismissed-ad duration and the background duration;
        // onAdContainerVisible restarts it.
        mDisplayStartTime = System.currentTimeMillis();
        setAdImpressionDetails();

        // Report it shown, only once
        if (!mDidReportImpression) {
            mDidReportImpression = true;
            // Two durations are reported: show at 0, container opening at 600 ms and appearance at
            // 900 ms give 900 and 300.
            getReportService().reportDisplayedAd(mAdResult.ad, System.currentTimeMillis() - mAttemptStartTime, System.currentTimeMillis() - mOpenContainerTime, 0);
            reportImpression();

            // For ThirdParty line items this is left to onReceivedIlrd arriving as an adapter
            // callback.
            if (mAdResult.ad.getAdCreativeType() != LineItem.AdCreativeType.ThirdParty) {
                onReceivedIlrd();
            }
        }

        notifyDelegateDisplayedAd();
    }

    /**
     * Removes the delayed backgrounded report if it is still queued on the handler.
     */
    public void cancelPendingReportBackgrounded() {
        if (mReportBackgroundedAdRunnable != null) {
            getHandler().removeCallbacks(mReportBackgroundedAdRunnable);
        }
        mReportBackgroundedAdRunnable = null;
    }

    /**
     * While an ad is waiting, opening or showing, destroy only sets mDestroyDeferred, and reset
     * calls destroy again once the display state is back to IDLE.
     */
    public void destroy() {
        if (getDisplayState() != Interstitial.DisplayState.IDLE) {
            mDestroyDeferred = true;
        }
        else {
            // A ready ad that was never shown is reported as discarded, with the time since it
            // finished loading.
            if (mLoadState == Interstitial.LoadState.AD_READY) {
                getReportService().reportDiscardedAd(mAdResult.ad, System.currentTimeMillis() - mLoadCompleteTime, AdEvent.DiscardCause.Destroyed);
            }
            reset();
            // Unregistering happens only here, so the delegate id stays valid until the final
            // destroy.
            InterstitialAdContainerDelegateProvider.onDelegateDestroyed(mInterstitialContainerDelegateId);
        }
    }

    /**
     * Runs the onBeforeDestroy hook before the adapter tears down its ad. Nulling the field makes
     * a second call, for example from a posted runnable, return early.
     */
    public void destroyCreativeAdapter() {
        if (mCreativeAdapter == null) {
            return;
        }

        onBeforeDestroy(mCreativeAdapter);

        mCreativeAdapter.destroyAd();
        mCreativeAdapter = null;
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            // dismiss can throw if the dialog's window is already gone; the error is logged, and
            // the field is cleared either way.
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                AdLog.e(LOG_TAG, "Could not properly dismiss progress dialog", e);
            }
            mProgressDialog = null;
        }
    }

    public AdContainer getAdContainer() {
        return mAdContainer;
    }
    public AdSlotResult getAdResult() {
        return mAdResult;
    }

    /**
     * Returns the current id, creating one only when none exists. A failed attempt followed by
     * show() therefore keeps the same id until setInternalAdParametersToInitial clears it.
     */
    public String getAndUpdateRequestId() {
        if (mRequestId == null) {
            mRequestId = UUID.randomUUID().toString();
        }

        return mRequestId;
    }

    public long getAttemptStartTime() {
        return mAttemptStartTime;
    }

    public long getDisplayStartTime() {
        return mDisplayStartTime;
    }

    public Interstitial.DisplayState getDisplayState() {
        return mDisplayState;
    }

    public Interstitial.LoadState getLoadState() {
        return mLoadState;
    }

    public boolean getRewardCreditGranted() {
        return mRewardCreditGranted;
    }

    public String getSurfaceName() {
        return mSurfaceName;
    }

    /**
     * Ends a failed display attempt: it reports at most once per attempt, notifies the delegate,
     * then calls adCompleted.
     */
    public void handleAdFailure(final AdEvent.FailedAdCause failedAdCause, final String message, boolean continueLoading) {
        // A continued load is reported with the Timeout cause, which is the only load failure that
        // handleAdLoadFailure continues.
        if (continueLoading){
            getReportService().reportContinueLoadAd(getAdSlotName(), mAdResult, getAdSlotType(), mIsPrecache,
                    System.currentTimeMillis() - mAttemptStartTime, AdEvent.FailedLoadAdCause.Timeout, message, mCreativesAttempted, mDisplayState.getEventState(), mRestartState, !mDidReportImpression);
        }
        // Report failure details only once.
        if (!mDidReportImpression) {
            mDidReportImpression = true;

            // Time since the container started opening, or 0 if it never opened.
            long time_ms = 0;
            if (mOpenContainerTime != 0) {
                time_ms = System.currentTimeMillis() - mOpenContainerTime;
            }

            // Use the adapter's details if there is one.
            String networkRequestID = "";
            String networkType = "";
            String adGroupId = "";
            Double revenue = null;
            if (mCreativeAdapter != null) {
                networkRequestID = mCreativeAdapter.getNetworkRequestID();
                networkType = mCreativeAdapter.getNetworkType();
                adGroupId = mCreativeAdapter.getAdGroupId();
                revenue = mCreativeAdapter.getRevenue();
            }

            // The impression id stays empty when there is no line item.
            String impressionId = "";
            if (mAdResult != null && mAdResult.ad != null) impressionId = mAdResult.ad.getImpressionId();

            getReportService().reportFailedAd(getAdSlotName(), mAdResult, getAdSlotType(), getSurfaceName(),
                    System.currentTimeMillis() - mAttemptStartTime, 0, failedAdCause, message, time_ms);
            getReportService().reportFailedAdDetails(impressionId, revenue, networkRequestID, networkType, adGroupId, System.currentTimeMillis()
                    - mLoadCompleteTime);

            String requestId = getImpressionId(mAdResult, mRequestId);
            if (failedAdCause == AdEvent.FailedAdCause.Unfulfilled) {

                getReportService().reportUnfulfilled(getAdSlotName(), requestId, getUnfulfilledMask(mAdResult), mLastProviderError);
            }
        }

        // A memory-threshold failure gets its own delegate call with the SHOW context instead of
        // the generic display failure.
        if (failedAdCause == AdEvent.FailedAdCause.MemoryThreshold) {
            notifyDelegateFailedMemoryThreshold(SHOW);
        } else {
            notifyDelegateFailedToDisplayAd(continueLoading);
        }
        // Always last, so the reports and delegate calls above still see the attempt's state
        // before it is reset or set back to IDLE.
        adCompleted(continueLoading);
    }

    public void handleAdLoadFailure(final AdEvent.FailedLoadAdCause failedLoadAdCause, final String errorMessage) {

        // Memory threshold failures are only reported and passed to the delegate.
        if (failedLoadAdCause == AdEvent.FailedLoadAdCause.MemoryThreshold) {
            getReportService().reportFailedLoadAd(getAdSlotName(), mAdResult, getAdSlotType(), mIsPrecache,
                    System.currentTimeMillis() - mLoadStartTime, failedLoadAdCause, errorMessage, mCreativesAttempted,
                    mDisplayState.getEventState(), mRestartState, mLastProviderError);
            notifyDelegateFailedMemoryThreshold(PRECACHE);
            return;
        }

        boolean continueLoading = false;

        // Only a load in progress becomes FAILED. A failure arriving in any other load state can
        // still fail a pending show below.
        if (mLoadState == Interstitial.LoadState.LOADING_AD) {
            mLoadState = Interstitial.LoadState.FAILED;
            mFailedLoadAdCause = failedLoadAdCause;

            getReportService().reportFailedLoadAd(getAdSlotName(), mAdResult, getAdSlotType(), mIsPrecache,
                    System.currentTimeMillis() - mLoadStartTime, failedLoadAdCause, errorMessage, mCreativesAttempted,
                    mDisplayState.getEventState(), mRestartState, mLastProviderError);

            notifyDelegateFailedToLoadAd();

            // A timed-out load under continue loading goes straight back to LOADING_AD with cause
            // LoadingContinued, after the failure was reported. The pending show then fails with
            // continueLoading true, so adCompleted keeps the load instead of resetting.
            if (getClientConfigOptions().isContinueLoadingEnabled()
                    && failedLoadAdCause == AdEvent.FailedLoadAdCause.Timeout) {
                mLoadState = Interstitial.LoadState.LOADING_AD;
                mFailedLoadAdCause = AdEvent.FailedLoadAdCause.LoadingContinued;
                continueLoading = true;
            }
        }

        // Fail a pending show, if any
        if (mDisplayState == Interstitial.DisplayState.WAITING_FOR_AD ||
                mDisplayState == Interstitial.DisplayState.OPENING_CONTAINER) {
            // Unfulfilled and AdAbandoned keep their meaning; every other load cause becomes
            // LoadFailed.
            AdEvent.FailedAdCause failedAdCause = AdEvent.FailedAdCause.LoadFailed;
            if (failedLoadAdCause == AdEvent.FailedLoadAdCause.Unfulfilled) {
                failedAdCause = AdEvent.FailedAdCause.Unfulfilled;
            } else if (failedLoadAdCause == AdEvent.FailedLoadAdCause.AdAbandoned) {
                failedAdCause = AdEvent.FailedAdCause.AdAbandoned;
            }

            handleAdFailure(failedAdCause, errorMessage, continueLoading);
        }
    }

    public void handleIncentivizedCloseBeforeCredit() {
        // Only when an ad container is showing
        if(getAdContainer() != null) {
            // An earlier confirmation dialog is dismissed, so only one is ever open.
            if(mConfirmDismissDialog != null){
                mConfirmDismissDialog.dismiss();
                mConfirmDismissDialog = null;
            }

            // Whole seconds spent in the ad; 12500 ms becomes 12 through integer division.
            final long mDurationInAd = (System.currentTimeMillis() - getDisplayStartTime()) / 1000;

            // Confirming reports true and completes the ad without continued loading. Declining
            // reports false and resumes the adapter.
            mConfirmDismissDialog = BaseCreativeAdapter.getConfirmDismissDialog( getAdContainer().getContext(),
                    mAdResult.ad,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getReportService().reportActivityCancelDialog(mAdResult.ad,mDurationInAd,true);
                            dialog.dismiss();
                            adCompleted(false);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getReportService().reportActivityCancelDialog(mAdResult.ad,mDurationInAd,false);
                            mCreativeAdapter.onAdVisible();
                        }
                    });

            mConfirmDismissDialog.show();
            // The adapter is paused while the dialog covers it.
            mCreativeAdapter.onAdHidden();
        }
    }

    public final boolean isDirect() {
        return mCreativeAdapter != null && mCreativeAdapter.isDirect();
    }

    public boolean isPrecachingForLoad() {
        return mIsPrecache;
    }

    /**
     * Here loadAd only moves the states and reports the request.
     */
    public void loadAd() {
        AdLog.m(LOG_TAG, "loading " + getAdSlotName() + " ", getActivityContext());
        // Sets mIsPrecache from the current display state, so it must run after show() has set
        // WAITING_FOR_AD.
        setInternalStatesToLoading();

        // Keep the existing request id or create one
        getAndUpdateRequestId();

        getReportService().reportLoadAd(getAdSlotName(), getAdSlotType(), mRequestId, mIsPrecache, null);
    }

    /**
     * Needs mCreativeAdapter to be set. The timeout starts before the adapter's load, and
     * onLoadedAd or onFailedToLoadAd ends the attempt.
     */
    public void loadAdCreative() {
        // Load the creative
        mLoadCreativeStartTime = System.currentTimeMillis();
        startCreativeLoadTimeout();
        mCreativeAdapter.loadAd(getActivityContext());
    }

    @Override
    public void onAdContainerCreated(final AdContainer adContainer) {

        // A container that arrives when no ready ad is held, for example after a reset, is closed
        // at once.
        if (mLoadState != Interstitial.LoadState.AD_READY) {
            adContainer.closeAd();
            return;
        }
        mAdContainer = adContainer;

        // adCompleted may have been called before the container was created
        if (mAdCompleted) {
            adContainer.closeAd();
            reset();
        } else {
            // The onBeforeShow hook runs before the adapter renders into the container;
            // adDidAppear then marks the ad displayed.
            onBeforeShow(mCreativeAdapter, adContainer);
            mCreativeAdapter.showAd(mAdContainer);
            adDidAppear();
        }
    }

    @Override
    public void onAdContainerDestroyed(AdContainer container) {
        // Callbacks from a container other than the current one, such as a stale one from an
        // earlier ad, are ignored.
        if (mAdContainer != container) {
            return;
        }

        // A destroyed container ends the ad without continued loading.
        adCompleted(false);
    }

    @Override
    public void onAdContainerHidden(AdContainer container) {
        if (mAdContainer != container) {
            return;
        }

        if (mCreativeAdapter != null) {
            mCreativeAdapter.onAdHidden();
        }

        mLastContainerHiddenTime = System.currentTimeMillis();

        // Report backgrounding only if the container was visible before. The report is
        // posted with a delay and replaced by any later one.
        if (mLastContainerVisibleTime != 0){
            // Time from the display start to the hide; a display start at 2000 ms and a hide at
            // 9000 ms give 7000. It counts as displayed time only in DISPLAYED_AD, and as 0
            // otherwise.
            long totalReportTime = mLastContainerHiddenTime - mDisplayStartTime;
            long displayedElapsedTime = 0;
            if (mDisplayState == Interstitial.DisplayState.DISPLAYED_AD) {
                displayedElapsedTime = totalReportTime;
            }
            final long displayedDurationMs = displayedElapsedTime;
            final long backgroundDuration = totalReportTime;
            // The state is captured now because the runnable runs 10 seconds later, after the
            // state may have changed.
            final AdEvent.DisplayState displayState = mDisplayState.getEventState();

            cancelPendingReportBackgrounded();
            mReportBackgroundedAdRunnable = new Runnable() {
                @Override
                public void run() {
                    // mAdResult may have been cleared by a reset before the runnable runs.
                    if (mAdResult != null) {
                        getReportService().reportBackgroundedAd(mAdResult.ad, displayState, 0, backgroundDuration, displayedDurationMs);
                    }
                }
            };
            // Report backgrounded ad 10 seconds after view is backgrounded.
            getHandler().postDelayed(mReportBackgroundedAdRunnable, 10000);
        }
    }

    @Override
    public void onAdContainerVisible(AdContainer container) {
        if (mAdContainer != container) {
            return;
        }

        if (mCreativeAdapter != null) {
            mCreativeAdapter.onAdVisible();
        }

        mLastContainerVisibleTime = System.currentTimeMillis();

        // Restarting the display clock means later background and dismiss durations are measured
        // from the latest return to view.
        if (mDisplayState == Interstitial.DisplayState.DISPLAYED_AD){
            mDisplayStartTime = System.currentTimeMillis();
        }

        // The resume report carries the time away; hidden at 9000 ms and visible at 15000 ms gives
        // 6000.
        if (mLastContainerHiddenTime != 0) {
            getReportService().reportResumedAd(mAdResult.ad, mDisplayState.getEventState(), mLastContainerVisibleTime - mLastContainerHiddenTime, false);
        }
    }

    @Override
    public void onClickedAd(CreativeAdapter adapter) {
        // A click closes the container only when the line item asks for it; otherwise the ad stays
        // open.
        if (mAdResult.ad.shouldCloseOnClickthrough()){
            // clicked on ad
            if (mAdContainer != null) {
                mAdContainer.closeAd();
            }
        }
    }

    @Override
    public void onCreativeAdapterRequestClose(final CreativeAdapter adapter) {

        // Special case for incentivized ads that are closed before the reward was granted
        if( !mRewardCreditGranted && mAdResult.ad.isIncentivized() ){
            handleIncentivizedCloseBeforeCredit();
            return;
        }

        // Closing the container leads, through its callbacks, to the usual completion path.
        if (mAdContainer != null) {
            mAdContainer.closeAd();
        }
    }

    @Override
    public void onDirectAdClosed(final CreativeAdapter adapter) {
        // The identity check ignores callbacks from an adapter that was already replaced or
        // destroyed.
        if (mCreativeAdapter != adapter) {
            return;
        }

        adCompleted(false);
    }

    @Override
    public void onDisplayedDirectAd(final CreativeAdapter adapter) {
        if (mCreativeAdapter != adapter) {
            return;
        }

        adDidAppear();
    }

    @Override
    public void onFailedToDisplayDirectAd(final CreativeAdapter adapter) {
        if (mCreativeAdapter != adapter) {
            return;
        }

        // A direct ad that cannot display ends the attempt without continued loading.
        handleAdFailure(AdEvent.FailedAdCause.DisplayFailed, "onFailedToDisplayDirectAd", false);
    }

    @Override
    public void onFailedToLoadAd(final CreativeAdapter adapter, final String providerError) {
        if (mCreativeAdapter != adapter) {
            return;
        }

        // The load has ended, so its watchdog must not fire a second failure.
        cancelCreativeLoadTimeout();

        // Third-party line items report a provider failure; others a content load failure.
        if (mAdResult != null && mAdResult.ad != null &&
                mAdResult.ad.getAdCreativeType() == LineItem.AdCreativeType.ThirdParty) {
            // For ThirdParty items mFailedLoadAdCause is left as it was. The provider error is
            // kept in mLastProviderError for the load-failure and unfulfilled reports.
            mProviderFailed = true;
            getReportService().reportFailedLoadLineItem(mAdResult.ad, System.currentTimeMillis() - mLoadStartTime, AdEvent.FailedLoadLineItemCause.ProviderFailed,
                    providerError);
            mLastProviderError = providerError;
        } else {
            mFailedLoadAdCause = AdEvent.FailedLoadAdCause.LoadLineItemFailed;
            getReportService().reportFailedLoadLineItem(getAdSlotName(), mRequestId, null, System.currentTimeMillis() - mLoadStartTime,
                    AdEvent.FailedLoadLineItemCause.LoadContentFailed, providerError);
        }

        handleAdLoadFailure(mFailedLoadAdCause, providerError);
    }

    @Override
    public void onIncentivizedAdCredit() {
        // May be called multiple times; the credit is granted only once
        if (AdLog.isEnabled()) {
            AdLog.i(LOG_TAG, "onIncentivizedAdCredit");
        }
        if (mRewardCreditGranted == true) {
            return;
        }
        mRewardCreditGranted = true;

        // Without a line item the granted flag stays set, but nothing is queued or shown.
        LineItem lineItem = null;
        if (mAdResult != null) {
            lineItem = mAdResult.ad;
        }
        if (lineItem == null) {
            return;
        }

        IncentivizedReward reward = lineItem.getIncentivizedReward();
        // If there's no reward to be granted - no reason to queue it or show the callback
        if (reward == null) return;
        // A reward without worth is not reported, queued or announced.
        if (!reward.hasWorth()) return;
        getReportService().reportActivityClientComplete(lineItem);

        // Queue the credit
        if (mIncentivizedCreditQueue != null) {
            // The credit is tagged with the surface of the current show before it is queued.
            IncentivizedCredit credit = lineItem.getIncentivizedCredit();
            credit.setSurfaceName(mSurfaceName);
            mIncentivizedCreditQueue.addCredit(credit);
        }

        mCreativeAdapter.showToast(lineItem.getIncentivizedCongratsMsg(), lineItem.getToastDuration());
    }

    @Override
    public void onLoadedAd(final CreativeAdapter adapter) {
        if (mCreativeAdapter != adapter) {
            return;
        }

        // Marks the ad ready and records the completion time that later discard and precache-delay
        // figures are measured from.
        mLoadState = Interstitial.LoadState.AD_READY;
        mLoadCompleteTime = System.currentTimeMillis();

        // Two durations are reported: the whole load since mLoadStartTime, and the creative alone
        // since loadAdCreative.
        getReportService().reportLoadedAd(mAdResult.ad, mIsPrecache, false, System.currentTimeMillis() - mLoadStartTime, System.currentTimeMillis() - mLoadCreativeStartTime, mCreativesAttempted, mDisplayState.getEventState(), mRestartState);
        getReportService().reportLoadedAdDetails(mAdResult.ad, mRequestId, adapter.getNetworkRequestID(),
                adapter.getNetworkType(), adapter.getNetworkLineItemId(), adapter.getPublisherRevenue(),
                adapter.getBannerAdSize());

        notifyDelegateLoadedAd();

        // Only a show that is waiting opens the container now. A preload stays AD_READY until
        // show() presents it.
        if (getDisplayState() == Interstitial.DisplayState.WAITING_FOR_AD){
            dismissProgressDialog();
            presentContainer(null);
        }
    }

    @Override
    public void onReceivedIlrd() {
        // The client is sent the revenue first, because reportImpressionIlrd clears the adapter's
        // revenue data after reporting it.
        sendIlrdToClient();
        reportImpressionIlrd();
    }

    @Override
    public void onUserRequestedClose(final AdContainer adContainer) {
        if (mAdContainer != adContainer) {
            return;
        }

        // Ignore the request until closing is allowed
        if (isCloseAllowed()) {
            if(mCreativeAdapter != null) {
                mCreativeAdapter.requestClose();
            }
            else {
                adCompleted(false);
            }
        }

    }

    public void reset() {
        reset(false);
    }

    public void setAdContainer(AdContainer adContainer) {
        mAdContainer = adContainer;
    }

    /**
     * The zero timestamps mean "not happened yet" to the container, resume and failure reports.
     * Clearing mRequestId gives the next attempt a fresh id.
     */
    @Override
    public void setInternalAdParametersToInitial () {
        super.setInternalAdParametersToInitial();

        mAdResult = null;
        mRequestId = null;
        mAdContainer = null;
        mDidReportImpression = false;
        mAdCompleted = false;
        mFailedLoadAdCause = null;
        mLastContainerHiddenTime = 0;
        mLastContainerVisibleTime = 0;
        mOpenContainerTime = 0;
        mLoadCreativeStartTime = 0;
        mAttemptStartTime = 0;
        mDisplayStartTime = 0;
    }

    public void setInternalStatesToInitial() {
        mDisplayState = Interstitial.DisplayState.IDLE;
        mLoadState = Interstitial.LoadState.IDLE;
        mRestartState = AdEvent.RestartState.Never;
    }

    /**
     * mIsPrecache is true for a load started while nothing was displayed, and false when show() is
     * already waiting for it.
     */
    public void setInternalStatesToLoading() {
        mLoadStartTime = System.currentTimeMillis();
        mLoadState = Interstitial.LoadState.LOADING_AD;
        mIsPrecache = mDisplayState == Interstitial.DisplayState.IDLE;
    }

    public void setRequestId(final String requestId){
        mRequestId = requestId;
    }

    public void show(Activity activity, boolean precacheOnly, String surfaceName) {

        AdLog.d(LOG_TAG, "show: precachedOnly=" + precacheOnly + ", displayState=" + mDisplayState);
        // We don't allow concurrent regular calls
        if (mDisplayState != Interstitial.DisplayState.IDLE) {
            AdLog.d(LOG_TAG, "  ==> display state is not IDLE, bailing!");
            return;
        }

        // A failed load is restarted when the caller does not want only precached ads.
        if (mLoadState == Interstitial.LoadState.FAILED && !precacheOnly) {
            AdLog.d(LOG_TAG, "show: loadState == FAILED and not precachedOnly, calling reset(true)");
            // The display state is IDLE here, so only forceRestart makes reset clear the failed
            // ad's state. loadAd below then starts over from LOADING_AD.
            reset(true);
        }

        if (TextUtils.isEmpty(surfaceName)) {
            AdLog.w(LOG_TAG, "Empty surfaceName passed. You should be passing a non-empty surfaceName.");
        }

        // The surface is stored even when empty; the impression reports skip the surfaced call in
        // that case.
        mSurfaceName = surfaceName;
        mDisplayState = Interstitial.DisplayState.WAITING_FOR_AD;

        mAttemptStartTime = System.currentTimeMillis();

        // if the request ID already exists we will want to keep it for this operation until we have a successful load
        getAndUpdateRequestId();

        // Time since the last load began, or 0 if nothing was ever loaded.
        long loadTime = 0;
        if (mLoadState != Interstitial.LoadState.IDLE) {
            loadTime = System.currentTimeMillis() - mLoadStartTime;
        }

        // Without a line item, the request id stands in the report's impression id field.
        String impressionId;
        if (mAdResult != null && mAdResult.ad != null) {
            impressionId = mAdResult.ad.getImpressionId();
        } else {
            impressionId = mRequestId;
        }

        String networkType = "";
        String adGroupId = "";
        if (mCreativeAdapter != null) {
            networkType = mCreativeAdapter.getNetworkType();
            adGroupId = mCreativeAdapter.getAdGroupId();
        }

        getReportService().reportAttemptAd(getAdSlotName(), getAdSlotType(), mLoadState.getJsonValue(), loadTime, 0, impressionId, networkType, adGroupId);

        // Memory Stats
        if (MeldelixAdsManager.memoryFeatureEnabled) {
            HashMap<String, Object> memInfo = MemoryUtils.getWithinMemoryThresholdInfo(getActivityContext(),
                    "Showing " + getAdSlotName());
            getReportService().reportMemoryStats(getAdSlotName(), null, AdEvent.MemoryState.BeforeShow,
                    (Long) memInfo.get("USED_PSS"),
                    (Long) memInfo.get("AVAILABLE_PSS"),
                    MeldelixAdsManager.getMemoryThreshold(),
                    (Long) memInfo.get("THRESHOLD_PSS"),
                    (Long) memInfo.get("TOTAL_DEVICE_MEM"),
                    (String) memInfo.get("MESSAGE")
                    );

            // Fail the show if the device is over the memory threshold
            if (MeldelixAdsManager.isMemoryThresholdEnabled() && !((Boolean)memInfo.get("IS_WITHIN_MEMORY_THRESHOLD"))) {
                // The display state is already WAITING_FOR_AD, so the failure path resets the
                // attempt through adCompleted.
                String message = (String)memInfo.get("MESSAGE");
                handleAdFailure(AdEvent.FailedAdCause.MemoryThreshold,message,false);
                return;
            }
        }

        if (precacheOnly) {
            // Only an already precached ad may be shown
            if (mLoadState == Interstitial.LoadState.LOADING_AD) {
                // Still loading: abandon this show attempt
                mDisplayState = Interstitial.DisplayState.IDLE;

                getReportService().reportFailedAd(getAdSlotName(), mAdResult, getAdSlotType(), getSurfaceName(), System.currentTimeMillis() - mAttemptStartTime, 0, AdEvent.FailedAdCause.AdAbandoned,
                        "game called i12.show with precachedOnly and we were still loading.", 0);

                notifyDelegateFailedToDisplayAd(false);
                return;
            } else if (mLoadState == Interstitial.LoadState.IDLE) {
                // A slot that never loaded fails with NoAd; handleAdFailure then ends the attempt.
                handleAdFailure(AdEvent.FailedAdCause.NoAd, "game called i12.show with precachedOnly flag without ever trying to precache", false);
                return;
            } else if (mLoadState == Interstitial.LoadState.FAILED) {
                // Based on the reason for why it failed, mark it as such
                AdEvent.FailedAdCause adCause;
                if (mFailedLoadAdCause == AdEvent.FailedLoadAdCause.Unfulfilled) {
                    adCause = AdEvent.FailedAdCause.Unfulfilled;
                } else {
                    adCause = AdEvent.FailedAdCause.LoadFailed;
                }

                handleAdFailure(adCause, "game called i12.show with precachedOnly flag but precache failed", false);
                return;
            }
        }
        // loadAd runs only when the ad is not already AD_READY, so a precached ad keeps its
        // state and mIsPrecache for the check below.
        if (mLoadState != Interstitial.LoadState.AD_READY) {
            loadAd();
        }

        // The display watchdog covers both waiting for the load and opening the container.
        startDisplayTimeout();

        // A ready ad opens immediately. A loading one shows the spinner until onLoadedAd opens the
        // container or a failure ends the attempt.
        if (mLoadState == Interstitial.LoadState.AD_READY) {
            presentContainer(activity);
        } else if (mLoadState == Interstitial.LoadState.LOADING_AD) {
            presentLoadingDialog(activity);
        }
    }

    public void startCloseDelay() {
        // Subclasses can use this.
    }

    public void cancelCloseDelay() {
        // Subclasses can use this.
    }

    /**
     * Clears everything that could still fire for an attempt, whether the attempt is reset or only
     * its display is abandoned.
     */
    public void stopAllPendingDialogAndEvents(){
        //Removes dialogs and events that have not fired yet.
        dismissProgressDialog();
        cancelDisplayTimeout();
        cancelCreativeLoadTimeout();
        cancelCloseDelay();
        cancelPendingReportBackgrounded();
        cancelExpiryTimeout();
    }

    public void reset(boolean forceRestart) {
        // Runs on every path, so the volume raised in presentContainer is always put back.
        mVolumeSettings.restoreVolume();

        if (mDisplayState == Interstitial.DisplayState.DISPLAYED_AD) {
            // report this event here so that DISPLAYED_AD state still holds the correct value
            getReportService().reportDismissedAd(mAdResult.ad, System.currentTimeMillis() - mDisplayStartTime);
            notifyDelegateDismissedAd();
        }

        if (mCreativeAdapter != null) {
            // Destroy the adapter on the handler's thread
            if (Looper.myLooper() == getHandler().getLooper()) {
                // The adapter stays referenced until the posted runnable runs when reset is called
                // off the handler's thread.
                destroyCreativeAdapter();
            } else {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        destroyCreativeAdapter();
                    }
                });
            }
        }

        // When a destroy was deferred, destroy() runs now, with the display state already IDLE,
        // and performs the final reset and delegate removal itself. The parameters and pending
        // events are cleared before that, because the nested reset sees IDLE and skips them.
        if (forceRestart || mDisplayState != Interstitial.DisplayState.IDLE) {
            setInternalStatesToInitial();
            setInternalAdParametersToInitial();
            stopAllPendingDialogAndEvents();

            if (mDestroyDeferred) {
                mDestroyDeferred = false;
                destroy();
                return;
            }
        }

        // These run on every path. When the deferred destroy returns early, the reset nested
        // inside destroy reaches them instead.
        if (mConfirmDismissDialog != null){
            mConfirmDismissDialog.dismiss();
            mConfirmDismissDialog = null;
        }
        mRewardCreditGranted = false;
    }

    @Override
    public void handleSerialW2EProceed() {
        // Subclasses can use this.
    }

    //
    // Public methods
    //

    public abstract void cancelCreativeLoadTimeout();
    public abstract void cancelDisplayTimeout();
    public abstract void cancelExpiryTimeout();
    public abstract void notifyDelegateDismissedAd();
    public abstract void notifyDelegateDisplayedAd();
    public abstract void notifyDelegateFailedMemoryThreshold(String message);
    public abstract void notifyDelegateFailedToDisplayAd(boolean continueLoading);
    public abstract void notifyDelegateFailedToLoadAd();
    public abstract void notifyDelegateLoadedAd();
    public abstract void notifyDelegateSkippedAd();
    /**
     * Called at most once per ad, from adCompleted.
     */
    public void onAdCompleted(){}
    public abstract void startCreativeLoadTimeout();
    public abstract void startDisplayTimeout();
    public abstract void startExpiryTimeout();
}
