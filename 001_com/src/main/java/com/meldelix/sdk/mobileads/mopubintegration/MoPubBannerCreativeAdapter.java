/*
 * Loads and shows a MoPub banner through a MoPubView that is rebuilt on each fresh load. loadAd
 * reads the keywords and either sends them through AmazonPrebidUtil, which calls internalLoadAd
 * itself with possibly merged keywords, or calls internalLoadAd directly. internalLoadAd replaces
 * the view, lets the delegate see it, configures it and starts the load. The banner listener
 * callbacks then record network details and report load, failure and click back to the delegate. A
 * reuse reloads the existing view instead of building a new one.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import android.app.Activity;
import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.MoPubViewLoadResult;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

/**
 * MoPubBannerCreativeAdapter is a creative adapter for MoPub creatives that retrieves an ad,
 * loads the ad creative from the ad network and fetches banner layout to display on the specified
 * container.
 */
public class MoPubBannerCreativeAdapter extends BaseMoPubCreativeAdapter implements MoPubView.BannerAdListener {
    private static final String LOG_TAG = MoPubBannerCreativeAdapter.class.getSimpleName();

    private MoPubView mMoPubBannerView;
    /**
     * Copied from the banner's refresh interval on each successful load; it stays 0 until the
     * first load.
     */
    private int mRotationInterval = 0;

    /* Only to be accessed by MoPubCreativeAdapterFactory */
    MoPubBannerCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService mReportService) {
        super(ad, delegate, mReportService);
    }

    @Override
    public View getContent() {
        return mMoPubBannerView;
    }

    @Override
    public void cancelLoadAd() {
        if (mMoPubBannerView != null) {
            mMoPubBannerView.cancelLoadAd();
        }
    }

    @Override
    public void resetCancelFlag() {
        if (mMoPubBannerView != null) {
            mMoPubBannerView.resetCancelFlag();
        }
    }

    @Override
    public void loadAd(final Activity context) {
        final String keywords = getKeywords();

        if (MeldelixAdsManager.isAmazonPrebidEnabled()) {
            // This adapter is passed on and later cast back. The prebid path calls internalLoadAd
            // from its bid callback, or right away when prebid config is missing.
            AmazonPrebidUtil.performPrebidAdLoad(mAd.getAdSlotType(), context, mContent.getVic(), keywords, mAd.getRequestId(), MoPubBannerCreativeAdapter.this);
        } else {
            this.internalLoadAd(context, keywords);
        }
    }

    /**
     * Public so that AmazonPrebidUtil can finish the load after the bid request.
     */
    public void internalLoadAd(final Activity context, String keywords) {
        // Clean up old view, if there is one.
        if (mMoPubBannerView != null) {
            mMoPubBannerView.destroy();
        }

        // When there is no delegate, no new view is created or loaded.
        if (mDelegate != null) {
            mMoPubBannerView = new MoPubView(context);
            // The delegate is told about the view before the listener is set and before loadAd.
            // Lifecycle services can therefore attach to the view before any content arrives.
            mDelegate.onCreatedView(mMoPubBannerView, this);
            mMoPubBannerView.setBannerAdListener(this);
            mMoPubBannerView.setAdUnitId(mContent.getVic());
            mMoPubBannerView.setKeywords(keywords);
            // With autorefresh off, the view loads only when this adapter calls loadAd, here or in
            // onReusedAd.
            mMoPubBannerView.setAutorefreshEnabled(false);
            MoPubViewLoadResult loadResult = mMoPubBannerView.loadAd();
            // false marks a fresh load; onReusedAd reports true for a reload.
            mReportService.reportLoadCreativeResult(mAd, this, false, loadResult.toString());
        }
    }

    @Override
    public void destroyAd() {
        if (mMoPubBannerView != null) {
            mMoPubBannerView.destroy();
            // The listener is cleared so that the destroyed view no longer calls back into this
            // adapter.
            mMoPubBannerView.setBannerAdListener(null);
            mMoPubBannerView = null;
        }

        super.destroyAd();
    }

    @Override
    public void showAd(AdContainer container) {
        mContainer = container;

        if (mMoPubBannerView != null) {
            mContainer.showAd(mMoPubBannerView);
            // Runs only when a view exists; in the base class onAdVisible is empty.
            onAdVisible();
        }
    }

    public int getRotationInterval() {
        return mRotationInterval;
    }

    @Override
    public void onReusedAd(LineItem newAd) {
        AdLog.i(LOG_TAG, "onReusedAd");

        if (mMoPubBannerView != null) {
            // Reloads with the ad unit id and keywords already set on the view. The report names
            // newAd, while mAd is not changed here.
            MoPubViewLoadResult loadResult = mMoPubBannerView.loadAd();
            mReportService.reportLoadCreativeResult(newAd, this, true, loadResult.toString());
        }
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        AdLog.i(LOG_TAG, "onBannerClicked");

        if (mDelegate != null) {
            mDelegate.onClickedAd(this);
        }

        mReportService.reportClick(mAd, null);
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
        AdLog.d(LOG_TAG, "onBannerCollapsed");
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
        AdLog.d(LOG_TAG, "onBannerExpanded");
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        AdLog.e(LOG_TAG, "onBannerFailed, error code = " + errorCode);

        if (mDelegate != null) {
            // A CANCELLED code, as set off through cancelLoadAd, is reported as
            // "onBannerCancelled" so the delegate can tell it apart from other failures.
            mDelegate.onFailedToLoadAd(this, errorCode == MoPubErrorCode.CANCELLED ? "onBannerCancelled" : "onBannerFailed");
        }
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        AdLog.i(LOG_TAG, "onBannerLoaded");

        // These fields are filled before onLoadedAd, so getNetwork and getRotationInterval already
        // hold the new values when the delegate runs.
        mNetwork = banner.getCustomEventClassName();
        mNetworkCreativeId = banner.getNetworkCreativeId();
        mRotationInterval = banner.getRefreshInterval();
        mDelegate.onLoadedAd(this);
    }

    @Override
    public String getNetworkType() {
        // Instead of the "MoPub" constant from the base class, this returns the current view's
        // custom event class name. It reads the view, so it needs one to be present.
        return mMoPubBannerView.getCustomEventClassName();
    }

    @Override
    public String getNetworkCreativeId() {
        return mMoPubBannerView.getNetworkCreativeId();
    }
}
