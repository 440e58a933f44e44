/*
 * MRAID creative adapter variant that reports support for internal features and carries a
 * FacebookDelegate. Both constructors pass null as the parent's fifth argument and keep the
 * delegate for getFacebookDelegate. The second one also forwards the float o unchanged.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;

/**
 * Internal creative adapter
 */
public class MRAIDInternalCreativeAdapter extends MRAIDCreativeAdapter {

    /**
     * Stored as given and returned as is, so it may be null.
     */
    private FacebookDelegate mFacebookDelegate = null;
    public MRAIDInternalCreativeAdapter(LineItem lineItem, MRAIDWebView.PlacementType placementType,
                                        CreativeAdapterDelegate creativeAdapterDelegate, FacebookDelegate delegate,
                                        AdReportService reportService, AdConfiguration adConfiguration) {
        super(lineItem, placementType, creativeAdapterDelegate, reportService, null, adConfiguration);
        this.mFacebookDelegate = delegate;
    }

    public MRAIDInternalCreativeAdapter(LineItem lineItem, MRAIDWebView.PlacementType placementType,
                                        CreativeAdapterDelegate creativeAdapterDelegate,
                                        FacebookDelegate delegate,
                                        AdReportService reportService, AdConfiguration adConfiguration, float o) {
        super(lineItem, placementType, creativeAdapterDelegate, reportService, null, adConfiguration, o);
        this.mFacebookDelegate = delegate;
    }

    @Override
    public boolean supportsInternalFeatures() {
        // Returns true unconditionally for every instance.
        return true;
    }

    @Override
    public FacebookDelegate getFacebookDelegate() {
        return mFacebookDelegate;
    }
}
