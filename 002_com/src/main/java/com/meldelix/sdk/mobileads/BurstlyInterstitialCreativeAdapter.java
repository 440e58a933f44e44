package com.meldelix.sdk.mobileads;

import android.app.Activity;

import com.meldelix.sdk.mobileads.model.AdModel;

/**
 * Interstitial adapter over a Burstly view. Loading only precaches; showing requests the ad and
 * returns false, with the outcome arriving later through the full-screen and failure callbacks.
 */
public class BurstlyInterstitialCreativeAdapter extends BaseBurstlyCreativeAdapter 
{
    private static final String LOG_TAG = BurstlyInterstitialCreativeAdapter.class.getSimpleName();

    private static final String INTERSTITIAL_BURSTLY_VIEW = "interstitialBurstlyView";

    private boolean mAdPresented;

    private long mBeginShowTime;
    private long mShowTime;
    private int mAttemptLoadCount;

    /**
     * Create a new instance of BurstlyInterstitialCreativeAdapter.
     * @param ad the Ad model to handle
     * @param localTargetingParams the local targeting parameters for this ad
     * @param delegate the delegate that will receive callbacks
     * @param reportService the ad report service to log metrics to the ad server
     * @param configuration the configuration to use when determining behavior of this Interstitial ad
     */
    BurstlyInterstitialCreativeAdapter(AdModel ad, AdTargetingParameters localTargetingParams, CreativeAdapterDelegate delegate, 
            AdReportService reportService, AdConfiguration configuration) 
    {
        super(ad, localTargetingParams, delegate, reportService, configuration);
    }

    @Override
    public void loadAd(Activity context)
    {
        super.loadAd(context);

        // precache the ad so it can be shown later
        mBurstlyView.precacheAd();
        
        mBurstlyView.onShowActivity();
    }

    @Override
    public boolean showAd(AdContainer container, long timeoutSeconds) {
        // setup the container
        mContainer = container;

        // mark us presenting an Ad
        mIsPresenting = true;
        // Start of the show timer; the failed and displayed reports both measure from here.
        mBeginShowTime = System.currentTimeMillis();

        // attempting to show the ad
        mReportService.reportAttempt3pAd(mAd);

        // ask burstly to send us an ad if possible
        if (mBurstlyView != null)
        {
            // The int cast applies to timeoutSeconds before the multiply, so 5 seconds becomes
            // 5000 ms. A timeout above Integer.MAX_VALUE seconds is truncated by the cast first.
            mBurstlyView.sendRequestForAd((int)timeoutSeconds * 1000);
        }

        // we will be called back when the ad has been shown or has failed
        // to be shown
        return false;
    }

    @Override
    public boolean isSafeToRotate() {
        return true;
    }

    @Override
    public boolean isDirect() {
        return true;
    }

    @Override
    public boolean isSafeToReuse() {
        // interstitial ads can't be reused
        return false;
    }

    @Override
    public void requestClose() {
        // close is handled by the Burstly ad control an interstitial can be 
        // removed only when the control dismisses its fullscreen presentation
    }

    @Override
    public void onCloseAllowedChanged() {
        super.onCloseAllowedChanged();

        if (sBurstlyDecorator != null)
        {
            sBurstlyDecorator.showCloseButton();
        }
    }

    @Override
    public void onReusedAd(AdModel ad) {
        // this will not get called since isSafeToReuse is always false
    }

    @Override
    public void onAdVisible() {
        // this is not needed for interstitial creatives
    }

    @Override
    public void onAdHidden() {
        // this is not needed for interstitial creatives
    }

    @Override
    String getBurstlyViewIdPrefix() {
        return INTERSTITIAL_BURSTLY_VIEW;
    }

    @Override
    public void onCallerActivityResume() {
        if (mBurstlyView != null)
        {
            mBurstlyView.onShowActivity();
        }
    }

    @Override
    public void onCallerActivityPause() {
        if (mBurstlyView != null)
        {
            mBurstlyView.onHideActivity();
        }
    }

    @Override
    public void failedToDisplayAds() 
    {
        // mIsPresenting tells a failure during showAd apart from one during loading. A show
        // failure is reported as a display failure, and any other failure goes to the base
        // handling.
        if (mIsPresenting) {
            mIsPresenting = false;

            mReportService.reportFailed3pAd(mAd, System.currentTimeMillis() - mBeginShowTime);
            mDelegate.onFailedToDisplayDirectAd(this);
        } 
        else
        {
            super.failedToDisplayAds();
        }
    }

    @Override
    public void attemptingToLoad(String adNetwork) {
        super.attemptingToLoad(adNetwork);
    }

    @Override
    public void adNetworkPresentFullScreen(String adNetwork) {
        // Only the first full-screen presentation is reported. Later calls are ignored because
        // mAdPresented is never reset.
        if (!mAdPresented) {
            mIsPresenting = false;

            mAdPresented = true;
            // mShowTime is the base of the dismissal duration reported in
            // adNetworkDismissFullScreen.
            mShowTime = System.currentTimeMillis();

            mReportService.reportDisplayed3pAd(mAd, System.currentTimeMillis() - mBeginShowTime);
            mDelegate.onDisplayedDirectAd(this);
        }
    }

    @Override
    public void adNetworkDismissFullScreen(String adNetwork) {
        // If dismissal arrives with no earlier presentation, mShowTime is still 0, so the reported
        // duration is the whole current epoch time.
        mReportService.reportDismissed3pAd(mAd, System.currentTimeMillis() - mShowTime);        
        mDelegate.onDirectAdClosed(this);
    }

    @Override
    public void didPrecacheAd(String adNetwork)
    {
        // the ad is now loaded so stop the timer and inform the delegate
        if (mIsLoading) 
        {
            mIsLoading = false;

            mReportService.reportLoaded3pAd(mAd, System.currentTimeMillis() - mBeginLoadTime, adNetwork, mAttemptLoadCount, false);
            mDelegate.onLoadedAd(this);
        }
    }
}
