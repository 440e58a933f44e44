package com.meldelix.sdk.mobileads;

import android.app.Activity;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Interstitial slot controller. It picks one creative from a select-ads result, loads it through a
 * CreativeAdapter and reports lifecycle events to the delegate. When mPretendToShowAd is set,
 * show() reports a skipped ad instead of displaying one.
 */
class InterstitialController extends BaseInterstitialController implements InterstitialAd, SelectAdsListener {
    private static final String LOG_TAG = InterstitialController.class.getSimpleName();

    private InterstitialAdDelegate mAdDelegate;

    private Runnable mCloseDelayRunnable = null;
    private boolean mCloseAllowed = false;
    private int mCloseDelaySec = 0;
    private Runnable mDisplayTimeoutRunnable = null;

    private boolean mPretendToShowAd;
    private final Random mRandom = new Random();

    public InterstitialController(Activity context, InterstitialControllerParameters parameters) {
        super(context, parameters);
        // The frequency roll happens once per load cycle. It is rolled again only after a pretend
        // show or a reset, so precache() and show() agree on whether the ad is real.
        mPretendToShowAd = !shouldShowAd();
    }

    /**
     * Decides from the configured ad frequency (in percent) whether an ad
     * should really be shown.
     */
    protected boolean shouldShowAd() {
        boolean result = false;
        int adFrequency = getConfiguration().getDefaultInterstitialAdFrequency();
        if (adFrequency > 0) {
            if (adFrequency >= 100) {
                result = true;
            } else {
                // This draws 1..100 inclusive. A frequency of 30 passes on draws 1 through 30,
                // which is a 30% chance. A frequency of 0 or less never shows, and 100 or more
                // always shows.
                int random = mRandom.nextInt(100) + 1;
                if (random <= adFrequency) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Returns null for an unhandled creative type. The callers pass that null to
     * validateCreativeAdapter, which rejects it.
     */
    CreativeAdapter createCreativeAdapter(AdModel ad) {
        BaseCreativeAdapter adapter = null;
        switch (ad.getAdCreativeType()) {
            case Image:
                adapter = new ImageCreativeAdapter(ad, ImageCreativeAdapter.PlacementType.Interstitial, this, getReportService(), getConfiguration());
                break;
            case Video:
                adapter = new VideoCreativeAdapter(ad, this, getReportService(), getConfiguration());
                break;
            case Rich:
                // Only creatives with internal feature access get the internal MRAID adapter.
                // Everything else uses the plain MRAID adapter.
                if (ad.hasInternalFeaturesAccess()) {
                    adapter = new MRAIDInternalCreativeAdapter(ad, MRAIDCreativeAdapter.PlacementType.Interstitial, this, getReportService(), getConfiguration());
                } else {
                    adapter = new MRAIDCreativeAdapter(ad, MRAIDCreativeAdapter.PlacementType.Interstitial, this, getReportService(), getConfiguration());
                }
                break;
            case ThirdParty:
                adapter = new BurstlyInterstitialCreativeAdapter(ad, getLocalTargetingParameters(), this, getReportService(), getConfiguration());
                break;
            default:
                AdLog.e(LOG_TAG, "CreativeAdapter not implemented yet for " + ad.getAdCreativeType());
                break;
        }
        return adapter;
    }

    @Override
    public String getRequestId() {
        return mRequestId;
    }

    @Override
    public void precache() {
        // A failed load is reset so it can be retried. Any state other than IDLE means a load is
        // already in progress or done, so this call is ignored.
        if (getLoadState() == Interstitial.LoadState.FAILED) {
            reset(false);
        } else if (getLoadState() != Interstitial.LoadState.IDLE) {
            return;
        }

        // In pretend mode no request is made. The delegate is still told the ad loaded, so the
        // app's flow matches a real load.
        if (mPretendToShowAd) {
            notifyDelegateLoadedAd();
        } else {
            loadAd();
        }
    }

    @Override
    public void show() {
        show(false);
    }

    @Override
    public void show(boolean precachedOnly) {
        // Ignored while an ad is already showing or waiting, so a double tap does not start a
        // second display.
        if (getDisplayState() != Interstitial.DisplayState.IDLE) {
            return;
        }

        if (mPretendToShowAd) {
            getReportService().reportSkippedAd(getAdSlotName(), 0, getAdSlotType());

            notifyDelegateSkippedAd();

            // Roll again so the next show() gets its own frequency decision.
            mPretendToShowAd = !shouldShowAd();
        } else {
            // Attempt to load any client targeted creatives when the show
            // operation is requested before calling super.show().
            boolean shownClientTargeting = tryLoadingClientTargetedCreative();
            // If we shown an ad using client targeting, always allow the show
            // operation.
            super.show(shownClientTargeting ? false : precachedOnly);
        }
    }

    @Override
    public boolean isLoaded() {
        return (getLoadState() == Interstitial.LoadState.AD_READY);
    }

    @Override
    public void onResumeActivity() {
        if (mCreativeAdapter != null)
            mCreativeAdapter.onCallerActivityResume();
    }

    @Override
    public void onPauseActivity() {
        if (mCreativeAdapter != null)
            mCreativeAdapter.onCallerActivityPause();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The delegate is kept while destruction is deferred, so it can still receive the final
        // callbacks.
        if (!mDestroyDeferred) {
            mAdDelegate = null;
        }
    }

    @Override
    public void setDelegate(InterstitialAdDelegate adDelegate) {
        mAdDelegate = adDelegate;
    }

    /**
     * Results for an older or unknown request id are dropped. This keeps a stale response from
     * replacing the current ad.
     */
    @Override
    public void onSelectAdsComplete(String requestId, List<SelectAdsResult> results) {
        // make sure it's for same request as ours.
        if ((mRequestId != null) && mRequestId.equals(requestId)) {
            // Select zero or one ads.
            mAdResult = null;
            if (results.size() > 0) {
                mAdResult = results.get(0);
            }

            // Make sure we get at least 1 creative whose SDK is supported and
            // values available.
            AdValidation validation = validateAdResult(mAdResult, false);

            if (!validation.isValid()) {
                adCompleted(validation.failureCause, validation.errorMessage);
            } else {
                // Don't give the ad to report service at this time.
                // When we have found an ad to display, then load it.
                mAdResult.ad = null;
                loadNextCreative();
            }
        }
    }

    /**
     * Picks the first creative that passes model and adapter validation, installs its adapter and
     * starts loading. If none qualifies, the ad completes with the cause from the last failed
     * validation.
     */
    private void loadNextCreative() {
        boolean found = false;
        AdValidation validation = validateAdResult(mAdResult, false);

        if (validation.isValid()) {
            // Find any creative to display
            for (AdModel ad : mAdResult.ads) {
                // If the interstitial ad is not being displayed and the ad has
                // client targeting ads, we should attempt loading the select
                // creative. This is allow clients to change the select creative
                // using client targeting. Please see
                // {@link InterstitialAd#show()} as well.
                // At this point the previous ad has already finished displaying
                // to the user.
                if (getDisplayState() == Interstitial.DisplayState.IDLE) {
                    // While nothing is on screen, client-targeted creatives are left for show() to
                    // pick. Only untargeted ones are preloaded here.
                    if (ad.hasClientTargeting()) {
                        // Don't attempt to load select creatives which do not
                        // have client targeting when this ad model does.
                        // This model will be selected at
                        // tryLoadingClientTargetedCreative()
                        continue;
                    }
                }
                // Validate the ad and make sure it satisfies app's limitations
                validation = validateAdModel(ad);

                if (!validation.isValid()) {
                    continue;
                }

                // Create the appropriate type of CreativeAdapter
                CreativeAdapter adapter = createCreativeAdapter(ad);

                // Make sure the CreativeAdapter is valid and can run ad's SDK
                // version and created from the model
                // If not, then destroy it and iterate to next ad.
                validation = validateCreativeAdapter(adapter);
                // A rejected adapter is destroyed here because nothing else holds a reference to
                // it.
                if (!validation.isValid()) {
                    if (adapter != null) {
                        adapter.destroyAd();
                    }
                    continue;
                }

                // use delay from ad if present
                // otherwise use default delay from configuration (may be zero)
                mCloseDelaySec = ad.getInterstitialCloseDelay();
                // A negative delay from the ad means "unset". The configured default then applies,
                // and that default may be 0 (close allowed at once).
                if (mCloseDelaySec < 0) {
                    mCloseDelaySec = getConfiguration().getDefaultInterstitialCloseDelaySeconds();
                }

                // We have a CreativeAdapter to show ad.
                // Clean up previous Creative if any.
                if (mCreativeAdapter != null) {
                    // The previous adapter is destroyed before it is replaced, so its resources
                    // are not left running.
                    mCreativeAdapter.destroyAd();
                    mCreativeAdapter = null;
                }
                mCreativeAdapter = adapter;

                mAdResult.ad = ad;
                found = true;
                break;
            }

            if (found) {
                // The order is important here.
                // We want to call mCreativeAdapter, so we must set it before
                // calling loadAdCreative()
                loadAdCreative();
                return;
            }

            // failed to find a renderable ad.
            adCompleted(validation.failureCause, validation.errorMessage);
        }
    }

    /**
     * Called from show(). Loads the first valid client-targeted creative, even if another creative
     * is already loading. Returns true if one was started; show() then ignores precachedOnly.
     */
    private boolean tryLoadingClientTargetedCreative() {
        boolean result = false;
        // Make sure we get at least 1 creative whose SDK is supported and
        // values available.
        AdValidation validation = validateAdResult(mAdResult, false);
        if (validation.isValid()) {
            // Find any creative to display
            for (AdModel ad : mAdResult.ads) {
                // Once a load has started, the scan stops at the creative already selected.
                // Creatives listed after it are never preferred, and a repeated show() does not
                // replace it.
                if (getLoadState() != Interstitial.LoadState.IDLE) {
                    // Double Tap
                    if (ad == mAdResult.ad) {
                        break;
                    }
                }
                if (!ad.hasClientTargeting()) {
                    continue;
                }

                // Validate the ad and make sure it satisfies app's limitations
                validation = validateAdModel(ad);

                if (!validation.isValid()) {
                    continue;
                }

                // Create the appropriate type of CreativeAdapter
                CreativeAdapter adapter = createCreativeAdapter(ad);

                // Make sure the CreativeAdapter is valid and can run ad's SDK
                // version and created from the model
                // If not, then destroy it and iterate to next ad.
                validation = validateCreativeAdapter(adapter);
                if (!validation.isValid()) {
                    if (adapter != null) {
                        adapter.destroyAd();
                    }
                    continue;
                }

                // If a different creative was mid-load, that load is reported as abandoned and a
                // new load is reported. The load timer restarts so durations are measured from the
                // switch.
                if ((getLoadState() == Interstitial.LoadState.LOADING_AD) && (ad != mAdResult.ad)) {
                    // We were loading ad but client targeted creative is
                    // selected.
                    getReportService().reportFailedLoadAd(getAdSlotName(), mAdResult, getAdSlotType(), mIsPrecache, mAttemptedToLoadCreative,
                            getDisplayState() == Interstitial.DisplayState.WAITING_FOR_AD, System.currentTimeMillis() - mLoadStartTime, System.currentTimeMillis()
                                    - mLoadCreativeStartTime, AdEvent.FailureCause.AdAbandoned, "abandoned for client targeting");
                    mLoadStartTime = System.currentTimeMillis();
                    getReportService().reportLoadAd(getAdSlotName(), getAdSlotType(), mRequestId, mIsPrecache);
                }

                // Use delay from ad if present; otherwise use default delay
                // from configuration (may be zero)
                mCloseDelaySec = ad.getInterstitialCloseDelay();
                if (mCloseDelaySec < 0) {
                    mCloseDelaySec = getConfiguration().getDefaultInterstitialCloseDelaySeconds();
                }

                // We have a CreativeAdapter to show ad.
                // Clean up previous Creative if any.
                if (mCreativeAdapter != null) {
                    mCreativeAdapter.destroyAd();
                    mCreativeAdapter = null;
                }
                mCreativeAdapter = adapter;

                mAdResult.ad = ad;
                // The state is forced to LOADING_AD because this path can start a load from IDLE
                // without going through loadAd().
                mLoadState = Interstitial.LoadState.LOADING_AD;

                // The order is important here.
                // We want to call mCreativeAdapter, so we must set it before
                // calling loadAdCreative()
                loadAdCreative();
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public boolean isCloseAllowed() {
        return mCloseAllowed;
    }

    @Override
    protected void startCloseDelay() {
        mCloseDelayRunnable = new Runnable() {
            @Override
            public void run() {
                setCloseAllowed();
            }
        };

        // The delay is in seconds; for example, 5 gives a 5000 ms post. A zero delay allows
        // closing immediately, so no handler post is made.
        if (mCloseDelaySec > 0) {
            // The 1000L multiplier makes the product a long, so the milliseconds value is computed
            // in long arithmetic.
            getHandler().postDelayed(mCloseDelayRunnable, mCloseDelaySec * 1000L);
        } else {
            setCloseAllowed();
        }
    }

    @Override
    void cancelCloseDelay() {
        if (mCloseDelayRunnable != null) {
            getHandler().removeCallbacks(mCloseDelayRunnable);
            mCloseDelayRunnable = null;
        }
    }

    /**
     * The adapter is told so it can update its close control.
     */
    void setCloseAllowed() {
        mCloseAllowed = true;
        if (mCreativeAdapter != null)
            mCreativeAdapter.onCloseAllowedChanged();
    }

    @Override
    void startDisplayTimeout() {
        mDisplayTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                onDisplayTimeout();
            }
        };

        // The configured timeout in seconds is converted to milliseconds. When it fires, the
        // display is abandoned through adCompleted.
        getHandler().postDelayed(mDisplayTimeoutRunnable, getConfiguration().getDefaultInterstitialTimeoutSeconds() * 1000L);
    }

    private void onDisplayTimeout() {
        adCompleted(AdEvent.FailureCause.AdAbandoned, "onDisplayTimeout");
    }

    @Override
    void cancelDisplayTimeout() {
        if (mDisplayTimeoutRunnable != null) {
            getHandler().removeCallbacks(mDisplayTimeoutRunnable);
            mDisplayTimeoutRunnable = null;
        }
    }

    @Override
    protected void loadAd() {
        // The select request is only sent from IDLE. This prevents duplicate requests for the same
        // slot.
        if (getLoadState() != Interstitial.LoadState.IDLE) {
            return;
        }

        super.loadAd();

        // Start select ad request to Ad Server
        getRemoteService().selectAds(Collections.singletonList(getAdSlotName()), mRequestId, getLocalTargetingParameters(), this);
    }

    /**
     * Reset the state of the controller.
     */
    @Override
    protected void reset(boolean forceReset) {
        super.reset(forceReset);

        // Each reset starts a new cycle with a fresh frequency roll, and closing is blocked again
        // until the next close delay.
        mPretendToShowAd = !shouldShowAd();

        mCloseAllowed = false;
    }

    @Override
    void notifyDelegateLoadedAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onLoadedAd(getAdSlotName());
        }
    }

    @Override
    void notifyDelegateFailedToLoadAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onFailedToLoadAd(getAdSlotName());
        }
    }

    @Override
    void notifyDelegateDisplayedAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onDisplayedAd(getAdSlotName());
        }
    }

    @Override
    void notifyDelegateFailedToDisplayAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onFailedToDisplayAd(getAdSlotName());
        }
    }

    @Override
    void notifyDelegateDismissedAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onDismissedAd(getAdSlotName(), mRewardCreditGranted);
        }
    }

    @Override
    void notifyDelegateSkippedAd() {
        if (mAdDelegate != null) {
            mAdDelegate.onSkippedAd(getAdSlotName());
        }
    }

    @Override
    public void onClickedAd(CreativeAdapter creativeAdapter) {
        if (mAdDelegate != null) {
            mAdDelegate.onClickedAd(getAdSlotName());
        }
    }
}
