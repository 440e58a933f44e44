/*
 * Holds the behaviour shared by the MoPub banner and interstitial adapters built by
 * MoPubCreativeAdapterFactory. It reports every ad as direct and as safe to rotate and reuse. It
 * ignores visibility changes and only logs explicit clicks. It adds a check for the content's ad
 * unit id (vic) to the base validation. It also reads targeting keywords from the ad's "mopub"
 * third-party targeting item, which subclasses pass on when loading.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import android.text.TextUtils;

import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdValidation;
import com.meldelix.sdk.mobileads.BaseCreativeAdapter;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.model.thirdpartytargeting.ThirdPartyTargeting;
import com.meldelix.sdk.mobileads.util.AdLog;

/**
 * BaseMoPubCreativeAdapter is a creative adapter for MoPub creatives.  After the SDK retrieves an
 * ad, this class is responsible for loading the ad creative from the ad network.
 */
public abstract class BaseMoPubCreativeAdapter extends BaseCreativeAdapter {
    private static final String LOG_TAG = BaseMoPubCreativeAdapter.class.getSimpleName();
    private static final String AD_NETWORK_TYPE_MOPUB = "MoPub";

    /**
     * Subclasses fill this from the loaded ad; getNetwork returns it unchanged and gives null
     * before any load.
     */
    protected String mNetwork;
    /**
     * Subclasses store the loaded creative id here, but getNetworkCreativeId in this class returns
     * the content's vic.
     */
    protected String mNetworkCreativeId;

    BaseMoPubCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService mReportService) {
        super(ad, delegate, mReportService);
    }

    @Override
    public void onAdVisible() {

    }

    @Override
    public void onAdHidden() {

    }

    @Override
    public void doExplicitClick() {
        if (AdLog.isEnabled()) {
            AdLog.i(LOG_TAG, "Explicit click not supported by MoPub creative adapters");
        }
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
        return true;
    }

    @Override
    public AdValidation validateAd() {
        AdValidation result = super.validateAd();

        // The id check is added only when base validation passed, so an earlier error message is
        // kept as is.
        if (result.isValid()) {
            String vic = mContent.getVic();

            if (result.isValid() && TextUtils.isEmpty(vic)) {
                // TextUtils.isEmpty is true for both null and "", so either one counts as a
                // missing ad unit id. The message is set on the same result object.
                result.errorMessage = "mopub ad unit id is missing";
            }
        }

        return result;
    }

    protected String getKeywords() {
        String keywords = null;
        ThirdPartyTargeting thirdPartyTargeting = mAd.getThirdPartyTargeting();

        if(thirdPartyTargeting != null) {
            // Only the item stored under the "mopub" key supplies keywords. If either the
            // targeting or that item is absent, getKeywords returns null.
            MoPubTargetingItem item = thirdPartyTargeting.get("mopub", MoPubTargetingItem.class);
            if(item != null) {
                keywords = item.getKeywords();
            }
        }

        return keywords;
    }

    public String getNetwork() {
        return mNetwork;
    }

    @Override
    public String getNetworkType() {
        return AD_NETWORK_TYPE_MOPUB;
    }

    @Override
    public String getNetworkCreativeId() {
        // Returns the ad unit id from the content, not a creative id reported by the network.
        return mContent.getVic();
    }
}
