/*
 * Base for adapters serving MoPub creatives. They report as direct and as safe to rotate and
 * reuse. Validation requires the content's VIC, which the error message treats as the MoPub ad
 * unit id. The class also formats the keyword string with the impression id and slot name.
 * Explicit clicks are not supported and are only logged.
 */
package com.meldelix.sdk.mobileads;

import android.text.TextUtils;

import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.model.LineItem;

public abstract class BaseMoPubCreativeAdapter extends BaseCreativeAdapter {

    private static final String LOG_TAG =  BaseMoPubCreativeAdapter.class.getSimpleName();

    BaseMoPubCreativeAdapter(String appId, LineItem ad, AdTargetingParameters localTargetingParams, CreativeAdapterDelegate delegate, AdReportService reportService, AdConfiguration configuration) {
        // appId and localTargetingParams are accepted but not passed on or stored.
        super(ad, delegate, reportService, configuration);
    }

    @Override
    public void onAdVisible() { /*  do nothing */ }

    @Override
    public void onAdHidden() { /*  do nothing */ }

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
        // The VIC check is skipped when base validation already failed, so the earlier message
        // stands.
        if (result.isValid()) {
            String vic = mContent.getVic();
            if (result.isValid() && TextUtils.isEmpty(vic)) {
                result.errorMessage = "mopub ad unit id is missing";
            }
        }

        return result;
    }

    /**
     * Example: ("abc", "slot1") gives
     * "z_impression_id:abc,z_slot_name:slot1,z_torroza:true,z_min_version:4.1.4".
     */
    static String buildMoPubKeywordString(String impressionId, String adSlotName) {
        // String.format renders a null argument as the text "null" instead of throwing.
        return String.format("z_impression_id:%s,z_slot_name:%s,z_torroza:true,z_min_version:4.1.4",
                impressionId, adSlotName);
    }
}
