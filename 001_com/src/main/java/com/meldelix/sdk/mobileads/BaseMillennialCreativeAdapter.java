/*
 * Base for adapters that serve ads through the Millennial SDK proxy. It holds the app id, the
 * local targeting parameters and timing and presenting state for subclasses. Validation adds two
 * checks on top of the base checks: the SDK must be present and a vendor integration code must be
 * set. getRequestParams builds the parameter map shared by every request, tagged with the slot,
 * app, creative, line item and request ids. Here loadAd only stamps the start time, and
 * visibility, hiding and explicit click are no-ops.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.model.LineItem;

public abstract class BaseMillennialCreativeAdapter extends BaseCreativeAdapter {

    private static final String LOG_TAG =  BaseMillennialCreativeAdapter.class.getSimpleName();

    protected String mAppId;

    final AdTargetingParameters mLocalTargetingParams;
    /**
     * Wall-clock milliseconds taken at the most recent loadAd call.
     */
    protected long mBeginLoadTime;
    protected long mBeginShowTime;
    protected long mShowTime;

    /**
     * Starts false in the constructor.
     */
    protected boolean mIsPresenting;

    BaseMillennialCreativeAdapter(String appId, LineItem ad, AdTargetingParameters localTargetingParams, CreativeAdapterDelegate delegate, AdReportService reportService, AdConfiguration configuration) {
        super(ad, delegate, reportService, configuration);
        mLocalTargetingParams = localTargetingParams;
        mIsPresenting = false;
        mAppId = appId;
    }

    /**
     * Builds up the map of request parameters that are common to all millennial ad requests.
     */
    protected MillennialProxy$MillennialRequestProxy getRequestParams() {
        MillennialProxy$MillennialRequestProxy params = new MillennialProxy$MillennialRequestProxy();
        params.put("meldelix_adSlotName", mAd.getAdSlotName());
        params.put("meldelix_appId", mAppId);
        // Fixed client version string, the same one sent by the MoPub keyword string and the
        // ObroRio view.
        params.put("meldelix_clientVersion", "4.1.4");
        // Numeric ids are converted to decimal strings, so creative id 42 is sent as "42".
        params.put("meldelix_creativeId", Long.toString(mAd.getCreativeId()));
        params.put("meldelix_lineItemId", Long.toString(mAd.getLineItemId()));
        params.put("meldelix_requestId", mAd.getRequestId());

        return params;
    }

    @Override
    public AdValidation validateAd() {
        AdValidation validation = super.validateAd();
        // The extra checks run only when base validation passed, so the base error message is
        // never overwritten.
        if (validation.isValid()) {
            // A missing SDK is reported before a missing vendor integration code, so only one
            // message is set.
            if (!MillennialProxy$MillennialSdkProxy.hasMillennial()) {
                validation.errorMessage = "millennial sdk could not be found";
            } else if (TextUtils.isEmpty(mContent.getVic())) {
                validation.errorMessage = "millennial ad requires vendor integration code";
            }
        }
        return validation;
    }

    @Override
    public void loadAd(Activity activity) {
        // Only the start time is recorded here.
        mBeginLoadTime = System.currentTimeMillis();
    }

    @Override
    public void onAdVisible() {
        // do nothing
    }

    @Override
    public void onAdHidden() {
        // do nothing
    }

    @Override
    public void doExplicitClick() {
        // not implemented
    }
}
