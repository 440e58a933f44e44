/*
 * Wraps one MoPub interstitial for the ad SDK: it loads it, shows it on request and relays MoPub's
 * listener callbacks to the creative delegate and the report service. loadAd either hands this
 * adapter to the Amazon prebid helper or calls internalLoadAd directly. internalLoadAd replaces
 * any earlier interstitial and registers this adapter as its listener. The mIsPresenting flag, set
 * in showDirectAd and cleared on dismissal or failure, decides whether a MoPub failure is reported
 * as a load failure or a display failure.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

public class MoPubInterstitialCreativeAdapter extends BaseMoPubCreativeAdapter implements MoPubInterstitial.InterstitialAdListener {

    private static final String LOG_TAG = MoPubInterstitialCreativeAdapter.class.getSimpleName();
    /**
     * Created by internalLoadAd, and destroyed and set to null by destroyAd, so most calls here
     * check it for null first.
     */
    private MoPubInterstitial mMoPubInterstitial;
    // True from show() until dismissal; decides whether a failure is a display or a load failure
    private boolean mIsPresenting = false;

    MoPubInterstitialCreativeAdapter(LineItem lineItem, CreativeAdapterDelegate delegate, AdReportService reportService) {
        super(lineItem, delegate, reportService);

    }

    @Override
    public void cancelLoadAd() {
        if (mMoPubInterstitial != null) {
            mMoPubInterstitial.cancelLoadAd();
        }
    }

    @Override
    public void resetCancelFlag() {
        if (mMoPubInterstitial != null) {
            mMoPubInterstitial.resetCancelFlag();
        }
    }

    @Override
    public void loadAd(final Activity activity) {
        // Keywords come from the base class and go to both load paths unchanged.
        String keywords = getKeywords();

        // The prebid path gets the slot type, the content's vic, the keywords, the request id and
        // this adapter. The other path builds the MoPub interstitial right away.
        if (MeldelixAdsManager.isAmazonPrebidEnabled()) {
            AmazonPrebidUtil.performPrebidAdLoad(mAd.getAdSlotType(), activity, mContent.getVic(), keywords, mAd.getRequestId(), this);
        } else {
            internalLoadAd(activity, keywords);
        }
    }

    public void internalLoadAd(final Activity activity, final String keywords) {
        // The old interstitial is destroyed before the field is overwritten, so it is released
        // rather than left alive alongside the new one.
        if (mMoPubInterstitial != null) {
            mMoPubInterstitial.destroy();
        }
        // Without a delegate nothing is created or loaded, so no listener callbacks follow.
        if (mDelegate != null) {
            mMoPubInterstitial = new MoPubInterstitial(activity, mContent.getVic());
            // The listener is set before load(), so the load outcome arrives in
            // onInterstitialLoaded or onInterstitialFailed.
            mMoPubInterstitial.setInterstitialAdListener(MoPubInterstitialCreativeAdapter.this);
            mMoPubInterstitial.setKeywords(keywords);
            mMoPubInterstitial.load();
        }
    }

    @Override
    public void destroyAd() {
        if (mMoPubInterstitial != null) {
            mMoPubInterstitial.destroy();
            mMoPubInterstitial = null;
        }
        // The MoPub object is released first, then base-class cleanup runs.
        super.destroyAd();
    }

    @Override
    public void showAd(AdContainer parent) {
        // no-op
    }

    @Override
    public void showDirectAd() {
        // Does nothing if nothing was loaded. The flag is set before show(), so a failure raised
        // while showing is treated as a display failure.
        if (mMoPubInterstitial != null) {
            mIsPresenting = true;
            mMoPubInterstitial.show();
        }
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        AdLog.d(LOG_TAG, "onInterstitialClicked");

        if (mDelegate != null) {
            mDelegate.onClickedAd(this);
        }
        // The click is reported even when no delegate is attached.
        mReportService.reportClick(mAd, null);
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        AdLog.d(LOG_TAG, "onInterstitialDismissed");

        mDelegate.onDirectAdClosed(this);
        mIsPresenting = false;
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        AdLog.e(LOG_TAG, "onInterstitialFailed, error code = " + errorCode);

        // A failure after showDirectAd calls onFailedToDisplayDirectAd and resets the flag. A
        // failure before any show calls onFailedToLoadAd with the MoPub error code in the message.
        if (mIsPresenting) {
            mDelegate.onFailedToDisplayDirectAd(this);
            mIsPresenting = false;
        } else {
            mDelegate.onFailedToLoadAd(this, "MoPub: onInterstitialFailed, error code = " + errorCode);
        }

    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        AdLog.i(LOG_TAG, "onInterstitialLoaded");

        // Network name and creative id go into base-class fields before the delegate is told, so
        // the delegate can already read them.
        mNetwork = interstitial.getCustomEventClassName();
        mNetworkCreativeId = interstitial.getNetworkCreativeId();
        mDelegate.onLoadedAd(this);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        AdLog.d(LOG_TAG, "onInterstitialShown");

        mDelegate.onDisplayedDirectAd(this);
    }

    @Override
    public String getNetworkType() {
        // Reads the live interstitial rather than the mNetwork field saved on load.
        return mMoPubInterstitial.getCustomEventClassName();
    }

    @Override
    public String getNetworkCreativeId() {
        return mMoPubInterstitial.getNetworkCreativeId();
    }
}
