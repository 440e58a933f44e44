/*
 * Loads and shows a GAM banner in an AdManagerAdView. loadAd stores the context, then either loads
 * right away with the line item's targeting or, when Amazon prebid is enabled, hands itself to a
 * BiddingController. That controller calls initializeAd to build the view, loadBidsForAmazon to
 * fetch bids and finally loadAdForBidding with the bid keywords. Each view build destroys the
 * earlier view, hands the new one to the delegate and wires an AdListener whose callbacks feed the
 * delegate and report service. Network name, type and request id come from the view's ResponseInfo
 * and are null until a view exists and has response info.
 */
package com.meldelix.sdk.mobileads.gamintegration;

import android.content.Context;
import android.view.View;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.chartboost.heliumsdk.impl.GamBannerPaidEventListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.meldelix.sdk.mobileads.AdConfiguration;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.amazon.MeldelixGAMAmazonPrebidFetcher;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.BannerAdSizes;

import java.util.Map;

public class GAMBannerCreativeAdapter extends BaseGAMCreativeAdapter {

    public static final String LOG_TAG = GAMBannerCreativeAdapter.class.getSimpleName();
    /**
     * Requested maximum size; a width and height equal to the medium size pick the medium
     * rectangle, otherwise the width drives an adaptive size.
     */
    private int mMaxAdWidth;
    private int mMaxAdHeight;
    /**
     * Set by loadAd and needed by view creation, adaptive sizing and the Amazon fetcher, so loadAd
     * must run before any of them.
     */
    private Context mContext;
    private BiddingController mBiddingController;
    public AdManagerAdView mGAMBannerView;
    /**
     * Separate from the base class's request field; holds the request this class last sent to the
     * view.
     */
    private AdManagerAdRequest mGAMRequest;

    public GAMBannerCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService, AdConfiguration mAdConfiguration, int mMaxAdWidth, int mMaxAdHeight) {
        super(ad, delegate, reportService, mAdConfiguration);
        this.mMaxAdWidth = mMaxAdWidth;
        this.mMaxAdHeight = mMaxAdHeight;
    }

    /**
     * Returns the required Ad size for GAM to return matching ad from yield groups taking into consideration banner medium ad size of 300x250
     *
     * @return If the size is specified as 300x250, return AdSize.MEDIUM_RECTANGLE
     */
    private AdSize gamBannerMediumSizeOrAdaptiveSize() {
        AdSize gamAdSize;

        if (mMaxAdWidth == BannerAdSizes.MEDIUM_WIDTH && mMaxAdHeight == BannerAdSizes.MEDIUM_HEIGHT) {
            gamAdSize = AdSize.MEDIUM_RECTANGLE;
        } else {
            // The SDK chooses the adaptive height for the current orientation at mMaxAdWidth.
            gamAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, mMaxAdWidth);
        }

        AdLog.d(LOG_TAG, "Setting banner ad size to " + gamAdSize + " with default banner ad size 320x50 to avoid Yield Group targeting being filtered out.");
        return gamAdSize;
    }

    public final ResponseInfo getResponseInfo() {
        BaseAdView baseAdView = mGAMBannerView;
        return baseAdView != null ? baseAdView.getResponseInfo() : null;
    }

    private void initializeGAMBannerView() {
        AdLog.d(LOG_TAG, "initializeGAMBannerView");

        // Destroying the earlier view before replacing it keeps only one live view per adapter.
        if (mGAMBannerView != null) {
            mGAMBannerView.destroy();
        }

        mGAMBannerView = new AdManagerAdView(mContext);
        // The delegate receives the view before its size, unit id and listener are set.
        mDelegate.onCreatedView(mGAMBannerView, this);

        // AdSize.BANNER is offered as a second accepted size alongside the chosen one.
        mGAMBannerView.setAdSizes(gamBannerMediumSizeOrAdaptiveSize(), AdSize.BANNER);
        mGAMBannerView.setAdUnitId(mContent.getVic());
        mGAMBannerView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                GAMBannerCreativeAdapter.this.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                AdLog.d(LOG_TAG, "onAdClosed");
                mReportService.reportBannerCollapseDetails(mAd, getNetworkRequestID(), getNetworkType(), getAdGroupId());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdLog.e(LOG_TAG, CommonUtils.newBuilderWith("onAdFailedToLoad, error code = ").append(loadAdError.getCode()).toString());
                if (mDelegate != null) {
                    mDelegate.onFailedToLoadAd(GAMBannerCreativeAdapter.this, loadAdError.getMessage());
                }
            }

            @Override
            public void onAdLoaded() {
                AdLog.d(LOG_TAG, "onAdLoaded");
                // Failures attaching the paid-event listener are logged and swallowed so that
                // onLoadedAd still reaches the delegate.
                try {
                    mGAMBannerView.setOnPaidEventListener(new GamBannerPaidEventListener(GAMBannerCreativeAdapter.this));
                } catch (Throwable e) {
                    AdLog.e(LOG_TAG, CommonUtils.newBuilderWith("Failed to invoke setOnPaidEventListener, e=").append(e.getMessage()).toString());
                }

                if (mDelegate != null) {
                    mDelegate.onLoadedAd(GAMBannerCreativeAdapter.this);
                }
            }

            @Override
            public void onAdOpened() {
                AdLog.d(LOG_TAG, "onAdOpened");
                mReportService.reportBannerExpandDetails(mAd, getNetworkRequestID(), getNetworkType(), getAdGroupId());
            }
        });
    }

    private void internalLoadAd() {
        AdLog.d(LOG_TAG, "internalLoadAd");
        initializeGAMBannerView();
        // Null keywords mean the request carries only the line item's targeting and, when consent
        // is No, the non personalized flag.
        mGAMRequest = createGAMRequest(null);
        mGAMBannerView.loadAd(mGAMRequest);
    }

    @Override
    public void destroyAd() {
        AdLog.d(LOG_TAG,"destroyAd");
        if( mGAMBannerView != null ) {
            mGAMBannerView.destroy();
            mGAMBannerView = null;
            // Revenue is cleared only when a view existed; the base destroy runs in both cases.
            mRevenueData = null;
        }

        super.destroyAd();
    }

    @Override
    public Long getBannerAdSize() {
        // Returns null until a view exists and GAM has assigned it a size.
        if (mGAMBannerView != null) {
            if (mGAMBannerView.getAdSize() != null) {
                return BannerAdSizes.convertAdSizeToLong(mGAMBannerView.getAdSize().getWidth(), mGAMBannerView.getAdSize().getHeight());
            }
        }

        return null;
    }

    @Override
    public View getContent() {
        return mGAMBannerView;
    }

    @Override
    public String getNetworkName() {
        ResponseInfo responseInfo = getResponseInfo();
        return responseInfo != null ? super.getNetworkType(responseInfo.getMediationAdapterClassName()) : null;
    }

    @Override
    public String getNetworkRequestID() {
        ResponseInfo responseInfo = getResponseInfo();
        return responseInfo != null ? responseInfo.getResponseId() : null;
    }

    @Override
    public String getNetworkType() {
        ResponseInfo responseInfo = getResponseInfo();
        // Adds a ':BAN' suffix to the adapter class's last name segment, marking the type as
        // banner.
        return responseInfo != null ? CommonUtils.appendTwoStringsToString(new StringBuilder(), super.getNetworkType(responseInfo.getMediationAdapterClassName()), ":BAN") : null;
    }

    @Override
    public void initializeAd() {
        initializeGAMBannerView();
    }

    @Override
    public void loadAd(Context context) {
        AdLog.d(LOG_TAG, "loadAd");
        this.mContext = context;

        // With prebid on, the view is built inside BiddingController.loadBids through
        // initializeAd, and loading waits for the Amazon fetch callback.
        if (MeldelixAdsManager.isAmazonPrebidEnabled()) {
            mBiddingController = new BiddingController(this);
            mBiddingController.loadBids();
        } else {
            internalLoadAd();
        }
    }

    @Override
    public void loadAdForBidding(Map<String, String> mutatedBidKeywords) {
        if (mDelegate == null) {
            AdLog.e(LOG_TAG, "loadAdForConcurrentBidding, mDelegate is null");
            return;
        }

        // Guards against a call before initializeAd has built the view; the load is skipped with
        // only a log entry.
        if (mGAMBannerView == null) {
            AdLog.e(LOG_TAG, "loadAdForConcurrentBidding, mGAMBannerView is null");
            return;
        }

        mGAMRequest = createGAMRequest(mutatedBidKeywords);
        mGAMBannerView.loadAd(mGAMRequest);
    }

    @Override
    public void loadBidsForAmazon(MeldelixGAMAmazonPrebidFetcher.FetcherCallback callback) {
        // A new fetcher is created per call, keyed by slot type, ad unit id and request id.
        MeldelixGAMAmazonPrebidFetcher amazonPrebidFetcher = new MeldelixGAMAmazonPrebidFetcher(getAdSlotType(), getVic(), getRequestId(), mContext);
        amazonPrebidFetcher.performPrebidAdLoad(callback);
    }

    @Override
    public void onReusedAd(LineItem ad) {
        AdLog.d(LOG_TAG, "onReusedAd");

        if (mGAMBannerView != null) {
            // Built directly rather than through createGAMRequest, so the refresh carries no
            // custom targeting.
            AdManagerAdRequest adRequestRefresh = new AdManagerAdRequest.Builder().build();
            mGAMBannerView.loadAd(adRequestRefresh);
        }
    }

    @Override
    public void showAd(AdContainer container) {
        AdLog.d(LOG_TAG, "showAd");
        // The container is kept even when no view exists; the view is shown only if it has already
        // been created.
        mContainer = container;

        if (mGAMBannerView != null) {
            mContainer.showAd(mGAMBannerView);
        }
    }

}
