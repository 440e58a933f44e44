package com.meldelix.sdk.mobileads.heliumintegration;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.ad.HeliumAd;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.chartboost.heliumsdk.domain.Keywords;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.AdConfiguration;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdValidation;
import com.meldelix.sdk.mobileads.BaseCreativeAdapter;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Map;

/**
 * Base class for all Helium integration creative adapters.
 */
abstract public class BaseHeliumCreativeAdapter extends BaseCreativeAdapter {
    private static final String LOG_TAG = BaseHeliumCreativeAdapter.class.getSimpleName();

    // The string that precedes all Helium network names.
    public static final String HELIUM_PREFIX = "H";

    private static final String AD_NETWORK_TYPE_HELIUM = "Helium";

    // The keys needed to parse Helium's winning bid info map.
    public static final String WINNING_BID_INFO_PARTNER_ID_KEY = "partner_id";
    public static final String WINNING_BID_INFO_LINE_ITEM_ID_KEY = "line_item_id";
    public static final String WINNING_BID_INFO_PRICE_KEY = "price";

    // Context used to load the ad.
    public Context mContext;

    // Current Helium placement name represented by this creative adapter
    public String mPlacementName;

    // Current Ilrd info pending a callback with the ad's revenue.
    public HeliumIlrdInfo mIlrdInfo;

    // The name of the winning bidder.
    private String mNetworkName;

    // The request id of Helium ad.
    private String mNetworkRequestId;

    // The winning bidder's line item id.
    private String mNetworkLineItemId;

    // The winning bidder's bid price.
    private Double mPrice;

    /**
     * Creates a BaseHeliumCreativeAdapter with the specified line item, creative adapter delegate, and ad reporter.
     *
     * @param ad The line item to load the ad.
     * @param delegate The creative adapter delegate.
     * @param adReportService The ad report service which reports ad events.
     */
    public BaseHeliumCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService adReportService) {
        this(ad, delegate, adReportService, null);
    }

    /**
     * Create a BaseHeliumCreativeAdapter.
     *
     * @param ad The ad to be displayed
     * @param delegate The creative adapter delegate
     * @param adReportService The ad report service which reports ad events.
     * @param config The AdConfiguration
     */
    public BaseHeliumCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate,
            AdReportService adReportService, AdConfiguration config) {
        super(ad, delegate, adReportService, null, config);

    }

    public String getReportingAdType() {
        return "";
    }

    @Override
    public void onAdVisible() {
        // Do nothing.
    }

    @Override
    public void onAdHidden() {
        // Do nothing.
    }

    /**
     * The partner id from the winning bid takes precedence, and the impression-level revenue info
     * is only a fallback.
     */
    @Override
    public String getNetworkName() {
        if (mNetworkName != null) {
            return mNetworkName;
        }
        return (mIlrdInfo == null) ? null : mIlrdInfo.getNetworkName();
    }

    /**
     * Returns the winning bid's request id.
     */
    @Override
    public String getNetworkRequestID() {
        return mNetworkRequestId;
    }

    /**
     * With no network name this gives "Helium" plus the ad type. Otherwise it gives the prefix,
     * name and type, e.g. "H" + "partnerX" + ":BAN" = "HpartnerX:BAN".
     */
    @Override
    public String getNetworkType() {
        if (getNetworkName() == null) {
            return CommonUtils.newBuilderWith(AD_NETWORK_TYPE_HELIUM)
                .append(getReportingAdType())
                .toString();
        }

        return new StringBuffer().append(HELIUM_PREFIX)
            .append(getNetworkName())
            .append(getReportingAdType())
            .toString();
    }

    @Override
    public String getNetworkLineItemId() {
        return mNetworkLineItemId;
    }

    /**
     * Example: a winning bid of 2.5 CPM gives a revenue of 0.0025 for this single impression.
     */
    @Override
    public Double getPublisherRevenue() {
        // The winning bid price is in a cpm unit, so it is divided by 1000.
        return (mPrice != null) ? mPrice / 1000.0 : null;
    }

    @Override
    public String getCountry() {
        return (mIlrdInfo == null) ? null : mIlrdInfo.getCountry();
    }

    /**
     * Without revenue info, this falls back to the base class's ad group id, unlike the other
     * getters here, which return null.
     */
    @Override
    public String getAdGroupId() {
        return (mIlrdInfo == null) ? super.getAdGroupId() : mIlrdInfo.getLineItemId();
    }

    @Override
    public String getAdGroupName() {
        return (mIlrdInfo == null) ? null : mIlrdInfo.getLineItemName();
    }

    @Override
    public Double getRevenue() {
        return (mIlrdInfo == null) ? null : mIlrdInfo.getAdRevenue();
    }

    @Override
    public String getPrecision() {
        return (mIlrdInfo == null) ? null : mIlrdInfo.getPrecision();
    }

    @Override
    public boolean isSafeToReuse() {
        return true;
    }

    @Override
    public boolean isDirect() {
        return true;
    }

    @Override
    public boolean isSafeToRotate() {
        return true;
    }

    @Override
    public void doExplicitClick() {
        if (AdLog.isEnabled()) {
            logDebug(LOG_TAG,"Explicit click not supported by Helium creative adapters");
        }
    }

    /**
     * Dropping the revenue info makes the revenue getters return null again, and getNetworkName
     * falls back to the bid partner id only.
     */
    @Override
    public void clearRevenueData() {
        mIlrdInfo = null;
    }

    public abstract void clearHeliumAd();

    public String getPlacementName() {
        return getVic();
    }

    /**
     * The order matters: the old ad is destroyed before the context changes, and the placement
     * name must be set before subscribing, because the subscription is keyed by that name.
     */
    public void initLoadAd(Context context, HeliumAd heliumAd) {
        // Always destroy any old Helium Ad first.
        destroyHeliumAd(heliumAd);

        // Persist the context.
        mContext = context;

        // Set our Helium placement name.
        mPlacementName = getPlacementName();

        // Always subscribe for Ilrd.
        subscribeIlrd();

        logDebug(LOG_TAG,"initLoadAd");
    }

    public void loadHeliumAd(HeliumAd heliumAd) {
        if (heliumAd == null) {
            return;
        }

        logDebug(LOG_TAG,"loadHeliumAd:", heliumAd);

        // Apply targeting key-values to the Helium Ad object before loading.
        if (mAd != null) {
            Map<String, String> keyValuePairs = mAd.getTargetingParams(MediatorType.HELIUM.toString());

            // Keywords are only touched when targeting pairs exist. A rejected pair is logged and
            // skipped, and the load still goes ahead.
            if (!keyValuePairs.isEmpty()) {
                Keywords keywords = heliumAd.getKeywords();
                if (keywords == null) {
                    AdLog.w(LOG_TAG,"Helium Ad keywords object was null");
                } else {
                    for (Map.Entry<String, String> entry : keyValuePairs.entrySet()) {
                        boolean success = keywords.set(entry.getKey(), entry.getValue());
                        if (!success) {
                            AdLog.w(LOG_TAG, "Helium Ad key-value pair failed, entry: " + entry);
                        }
                    }
                }
            }
        }

        heliumAd.load();
    }

    /**
     * clearHeliumAd runs before destroy, and subclasses may dereference their own ad field there.
     */
    public void destroyHeliumAd(@Nullable HeliumAd heliumAd) {
        if (heliumAd != null) {
            logDebug(LOG_TAG,"Destroyed an existing Helium Ad.", heliumAd);
            clearHeliumAd();
            heliumAd.destroy();
        }
    }

    public void subscribeIlrd() {
        HeliumIlrd.getInstance().subscribe(mPlacementName, this);
    }

    public void unsubscribeIlrd() {
        HeliumIlrd.getInstance().unsubscribe(mPlacementName);
    }

    public void onAdClick(String placementName) {
        logDebug(LOG_TAG,"Ad clicked for placement: " + placementName);

        // Notify the delegate of the click event.
        if (mDelegate != null) {
            mDelegate.onClickedAd(this);
        }

        mReportService.reportClick(mAd, null);

        mReportService.reportClickDetails(mAd, getNetworkRequestID(), getNetworkType(), getAdGroupId());
    }

    /**
     * The first revenue callback unsubscribes, so later callbacks for this placement do not
     * overwrite it, unless a subclass overrides unsubscribeIlrd.
     */
    public void setIlrdInfo(HeliumIlrdInfo ilrdInfo) {
        logDebug(LOG_TAG,"setIlrdInfo: " + ilrdInfo);
        mIlrdInfo = ilrdInfo;
        unsubscribeIlrd();
        if (mDelegate != null) {
            mDelegate.onReceivedIlrd();
        }
    }

    /**
     * Empty or missing partner and line item ids become null. If the price is missing or
     * unparsable, the previous mPrice is kept rather than cleared.
     */
    public void setRequestIdAndWinningBidInfo(String requestId, Map<String, String> winningBidInfo) {
        mNetworkRequestId = requestId;

        // Assign network info from winning bid info map returned by Helium.
        mNetworkName = !TextUtils.isEmpty(winningBidInfo.get(WINNING_BID_INFO_PARTNER_ID_KEY)) ?
                winningBidInfo.get(WINNING_BID_INFO_PARTNER_ID_KEY) : null;

        mNetworkLineItemId = !TextUtils.isEmpty(winningBidInfo.get(WINNING_BID_INFO_LINE_ITEM_ID_KEY)) ?
                winningBidInfo.get(WINNING_BID_INFO_LINE_ITEM_ID_KEY) : null;

        try {
            mPrice = Double.parseDouble(winningBidInfo.get(WINNING_BID_INFO_PRICE_KEY));
        } catch (Exception e) {
            AdLog.w(LOG_TAG,String.format(
                "Failed to parse the string %s to Double. The price could be missing from the winning bid info JSON.",
                winningBidInfo.get(WINNING_BID_INFO_PRICE_KEY)));
        }
    }

    @Override
    public AdValidation validateAd() {
        AdValidation adValidation = super.validateAd();
        if (!adValidation.isValid()) {
            return adValidation;
        }

        // This only sets a message on an already valid result. Whether that marks it invalid
        // depends on AdValidation.
        if (TextUtils.isEmpty(getVic())) {
            adValidation.errorMessage = "Helium placement name is missing";
        }

        return adValidation;
    }

    public void logDebug(String tag, String message) {
        logDebug(tag, message, null);
    }

    /**
     * The ad's hash code tells apart successive ad objects for the same placement in the logs.
     */
    public void logDebug(String tag, String message, HeliumAd heliumAd) {
        StringBuilder sb = CommonUtils.newBuilderWith(message);
        if (heliumAd != null) {
            sb.append(" placementName: ");
            sb.append(heliumAd.getPlacementName());
            sb.append(" heliumAd hashCode: ");
            sb.append(heliumAd.hashCode());
        }
        AdLog.d(tag, sb.toString());
    }

    public void logError(String tag, String message) {
        AdLog.e(tag, mPlacementName + " " + message);
    }

    public String heliumErrorToString(ChartboostMediationAdException exception) {
        return CommonUtils.newBuilderWith("Error code: ")
            .append(exception.getChartboostMediationError().getCode())
            .append(" Reason: ")
            .append(exception.toString())
            .toString();
    }
}
