/*
 * Shared base for Google Ad Manager creative adapters: it builds the Ad Manager request, turns
 * paid-event revenue into report fields, and routes clicks to the delegate and report service.
 * createGAMRequest merges bid keywords with the line item's GAM targeting and stores the built
 * request in mGAMRequest. forwardGDPRConsent may then rebuild that request with the non
 * personalized flag. getRevenue and getPrecision both read mRevenueData, which stays null until it
 * is assigned from outside and is cleared by clearRevenueData. The BiddingControllerDelegate hooks
 * are empty here so that subclasses can fill them.
 */
package com.meldelix.sdk.mobileads.gamintegration;

import android.os.Bundle;
import android.text.TextUtils;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.meldelix.sdk.mobileads.AdConfiguration;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdValidation;
import com.meldelix.sdk.mobileads.BaseCreativeAdapter;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.PrivacyConsent;
import com.meldelix.sdk.mobileads.amazon.MeldelixGAMAmazonPrebidFetcher;
import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements BiddingControllerDelegate so that a BiddingController can drive the bid-then-load
 * path of a subclass.
 */
public abstract class BaseGAMCreativeAdapter extends BaseCreativeAdapter implements BiddingControllerDelegate {

    private static final String LOG_TAG = BaseGAMCreativeAdapter.class.getSimpleName();

    /**
     * Key and value put into the AdMob network extras when consent is No; GAM reads npa=1 as a
     * request for non personalized ads.
     */
    private static final String NON_PERSONALIZED_ADS_KEY = "npa";
    private static final String NON_PERSONALIZED_ADS_ENABLED = "1";

    /**
     * Last paid-event value for the loaded ad; null means no revenue yet, which makes getRevenue
     * and getPrecision return null.
     */
    public AdValue mRevenueData = null;
    private AdManagerAdRequest mGAMRequest;

    public enum RevenuePrecisionType {

        PRECISION_UNKNOWN("unknown"),
        PRECISION_ESTIMATED("estimated"),
        PRECISION_PUBLISHER_PROVIDED("publisher_provided"),
        PRECISION_PRECISE("precise");

        private final String precisionType;

        RevenuePrecisionType(String type) {
            precisionType = type;
        }

        public String getPrecisionType() {
            return precisionType;
        }
    }


    /**
     * Micros per currency unit, used to turn AdValue micros into a Double.
     */
    public static final int ONE_MILLION = 1000000;

    public BaseGAMCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService) {
        super(ad, delegate, reportService, null);
    }

    public BaseGAMCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService, AdConfiguration mAdConfiguration) {
        super(ad, delegate, reportService, null, mAdConfiguration);
    }

    /**
     * When consent status is No, this replaces mGAMRequest with a new request that carries the
     * non personalized flag along with the custom targeting built just before it.
     */
    private void forwardGDPRConsent() {
        // Reads mGAMRequest, so createGAMRequest must assign the built request before calling
        // this.
        if (PrivacyConsent.getInstance().getStatus() == PrivacyConsent.Status.No) {
            Bundle extras = CommonUtils.bundleOfString(NON_PERSONALIZED_ADS_KEY, NON_PERSONALIZED_ADS_ENABLED);
            AdManagerAdRequest.Builder consentBuilder = new AdManagerAdRequest.Builder();
            Bundle targeting = mGAMRequest.getCustomTargeting();
            for (String key : targeting.keySet()) {
                consentBuilder.addCustomTargeting(key, targeting.getString(key));
            }
            mGAMRequest = (AdManagerAdRequest) consentBuilder
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
    }

    public Map<String, String> buildGAMKeywords(String gamKeywords) {
        return GAMUtils.convertGAMKeywordsToMap(gamKeywords);
    }

    @Override
    public void clearRevenueData() {
        mRevenueData = null;
    }

    public AdManagerAdRequest createGAMRequest(Map<String, String> mutatedBidKeywords) {
        HashMap<String, String> allTargetingParams = new HashMap<>();

        if(mutatedBidKeywords != null && !mutatedBidKeywords.isEmpty()){
            allTargetingParams.putAll(mutatedBidKeywords);
        }

        // Ad targeting goes in after the bid keywords, so on a shared key the line item's value
        // replaces the bid's; for example, bid {k=a} and ad {k=b} give k=b.
        if (mAd != null) {
            Map<String, String> targetingParamsFromAd = mAd.getTargetingParams(MediatorType.GAM.toString());
            allTargetingParams.putAll(targetingParamsFromAd);
        }

        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
        if (!allTargetingParams.isEmpty()) {
            for (Map.Entry<String, String> entry : allTargetingParams.entrySet()) {
                requestBuilder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
        }
        // Stored before forwardGDPRConsent, which reads its targeting and may replace it; the
        // value returned is that possibly replaced request.
        mGAMRequest = requestBuilder.build();
        forwardGDPRConsent();

        return mGAMRequest;
    }

    /**
     * Only logs, and only when logging is enabled; no click is performed.
     */
    @Override
    public void doExplicitClick() {
        if (AdLog.isEnabled()) {
            AdLog.i(LOG_TAG, "Explicit click not supported by GAM creative adapters");
        }
    }

    @Override
    public String getNetworkLineItemId() {
        return getAdGroupId();
    }

    /**
     * Returns the text after the last dot, so com.google.ads.mediation.admob.AdMobAdapter gives
     * AdMobAdapter; null gives an empty string, and a string of only dots, which splits into no
     * parts, comes back unchanged.
     */
    public String getNetworkType(String className) {
        if (className == null)
            return "";

        String[] parts = className.split("\\.");
        if (parts.length > 0) {
            return parts[parts.length - 1];
        }

        return className;
    }

    @Override
    public String getPrecision() {
        AdValue revenueData = getRevenueData();
        if (revenueData == null) {
            return null;
        }

        String precision;
        // Any precision constant outside the four known ones yields an empty string rather than
        // null.
        switch (revenueData.getPrecisionType()) {
            case AdValue.PrecisionType.UNKNOWN:
                precision = RevenuePrecisionType.PRECISION_UNKNOWN.getPrecisionType();
                break;
            case AdValue.PrecisionType.ESTIMATED:
                precision = RevenuePrecisionType.PRECISION_ESTIMATED.getPrecisionType();
                break;
            case AdValue.PrecisionType.PUBLISHER_PROVIDED:
                precision = RevenuePrecisionType.PRECISION_PUBLISHER_PROVIDED.getPrecisionType();
                break;
            case AdValue.PrecisionType.PRECISE:
                precision = RevenuePrecisionType.PRECISION_PRECISE.getPrecisionType();
                break;
            default:
                precision = "";
        }

        return precision;
    }

    @Override
    public Double getRevenue() {
        AdValue revenueData = getRevenueData();
        // For example, 2500 micros gives 2500 / 1000000 = 0.0025; the cast to double avoids
        // integer division, which would give 0.
        return revenueData != null ? (revenueData.getValueMicros() / (double) ONE_MILLION) : null;
    }

    public AdValue getRevenueData() {
        return mRevenueData;
    }

    @Override
    public void initializeAd() {
    }

    @Override
    public boolean isDirect() {
        return true;
    }

    @Override
    public boolean isSafeToReuse() {
        return true;
    }

    @Override
    public boolean isSafeToRotate() {
        return true;
    }

    /**
     * Empty defaults for BiddingControllerDelegate; the banner subclass overrides both so it can
     * fetch Amazon bids and load with them.
     */
    @Override
    public void loadAdForBidding(Map<String, String> mutatedBidKeywords) {
    }

    @Override
    public void loadBidsForAmazon(MeldelixGAMAmazonPrebidFetcher.FetcherCallback callback) {
    }

    /**
     * Called from a subclass's ad listener; it notifies the delegate first, then reports the click
     * and its network details, skipping each step when its target is null.
     */
    public void onAdClicked() {
        AdLog.d(LOG_TAG, "onAdClicked");

        if (mDelegate != null) {
            mDelegate.onClickedAd(this);
        }

        if (mReportService != null) {
            mReportService.reportClick(mAd, null);
            mReportService.reportClickDetails(mAd, getNetworkRequestID(), getNetworkType(), getAdGroupId());
        }
    }

    @Override
    public void onAdHidden() {
    }

    @Override
    public void onAdVisible() {
    }

    @Override
    public AdValidation validateAd() {
        AdValidation ret = super.validateAd();

        if (!ret.isValid()) {
            return ret;
        }

        // Runs only after the base checks pass; an empty or null ad unit id sets an error message
        // on the same result object.
        if (TextUtils.isEmpty(getVic())) {
            ret.errorMessage = "GAM ad unit id is missing";
        }

        return ret;
    }
}
