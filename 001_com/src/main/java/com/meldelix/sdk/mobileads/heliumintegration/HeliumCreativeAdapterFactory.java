/*
 * Builds the Helium creative adapter that matches the requested adapter type. It pulls the line
 * item, delegate, report service and configuration out of the parameter map through the base
 * factory's getters.
 */
package com.meldelix.sdk.mobileads.heliumintegration;

import com.meldelix.sdk.mobileads.AdConfiguration;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapter;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.CreativeAdapterFactory;
import com.meldelix.sdk.mobileads.CreativeAdapterType;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.Map;

public class HeliumCreativeAdapterFactory extends CreativeAdapterFactory {
    public static CreativeAdapter instantiate(final CreativeAdapterType adapterType,
            final Map<String, Object> param) {
        final LineItem ad = getLineItem(param);
        final CreativeAdapterDelegate delegate = getCreativeAdapterDelegate(param);
        final AdReportService adReportService = getAdReportService(param);
        final AdConfiguration config = getAdConfiguration(param);
        CreativeAdapter adapter = null;

        switch (adapterType) {
            case CreativeBannerAdapter:
                // Banners also need the maximum size entries; unboxing a missing entry throws
                // `NullPointerException`. The width and height later pick a leaderboard, medium or
                // standard banner size.
                final int maxAdWidth = (Integer) param.get("CreativeAdapterFactoryMaxAdWidth");
                final int maxAdHeight = (Integer) param.get("CreativeAdapterFactoryMaxAdHeight");

                adapter = new HeliumBannerCreativeAdapter(ad, delegate, adReportService, config, maxAdWidth, maxAdHeight);
                break;
            case CreativeInterstitialAdapter:
                // Unlike the other two types, the interstitial adapter is built without the
                // configuration.
                adapter = new HeliumInterstitialCreativeAdapter(ad, delegate, adReportService);
                break;
            case CreativeRewardedAdapter:
                adapter = new HeliumRewardedCreativeAdapter(ad, delegate, adReportService, config);
                break;
            // Any other adapter type yields null, which callers must handle.
            default:
                break;
        }
        return adapter;
    }
}
