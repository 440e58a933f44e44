/*
 * Builds the GAM creative adapter for a requested type from a config map, reading the line item,
 * delegate, report service and configuration through inherited helpers; banners also read their
 * maximum size.
 */
package com.meldelix.sdk.mobileads.gamintegration;

import com.meldelix.sdk.mobileads.AdConfiguration;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapter;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.CreativeAdapterFactory;
import com.meldelix.sdk.mobileads.CreativeAdapterType;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.Map;

public class GAMCreativeAdapterFactory extends CreativeAdapterFactory {

    public static CreativeAdapter instantiate(CreativeAdapterType adapterType, Map<String, Object> config) {
        LineItem ad = getLineItem(config);
        CreativeAdapterDelegate delegate = getCreativeAdapterDelegate(config);
        AdReportService reportService = getAdReportService(config);
        AdConfiguration mAdConfiguration = getAdConfiguration(config);

        switch (adapterType) {
            case CreativeBannerAdapter: {
                // Unboxing to int throws NullPointerException if either size key is absent, and a
                // non-Integer value gives ClassCastException.
                int maxAdWidth = (Integer) config.get("CreativeAdapterFactoryMaxAdWidth");
                int maxAdHeight = (Integer) config.get("CreativeAdapterFactoryMaxAdHeight");
                return new GAMBannerCreativeAdapter(ad, delegate, reportService, mAdConfiguration,maxAdWidth, maxAdHeight);

            }
            case CreativeInterstitialAdapter: {
                // The interstitial adapter is built without the AdConfiguration that the other two
                // receive.
                return new GAMInterstitialCreativeAdapter(ad, delegate, reportService);
            }
            case CreativeRewardedAdapter: {
                return new GAMRewardedCreativeAdapter(ad, delegate, reportService,mAdConfiguration);
            }
            // Any other adapter type returns null, so callers must handle a missing adapter.
            default: {
                return null;
            }
        }
    }

}
