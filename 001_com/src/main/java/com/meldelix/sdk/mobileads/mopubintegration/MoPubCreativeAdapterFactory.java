/*
 * Builds the MoPub creative adapter for a given adapter type from an argument map. Each call first
 * turns off MoPub's use of the user's location. It then reads the line item, delegate and report
 * service from fixed keys in argsMap and constructs a banner or interstitial adapter. Any other
 * type returns null.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import com.mopub.common.MoPub;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapter;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.CreativeAdapterFactory;
import com.meldelix.sdk.mobileads.CreativeAdapterType;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.Map;

/**
 * MoPubCreativeAdapterFactory is a CreativeAdapterFactory for creatives available through the
 * MoPub network.
 */
public class MoPubCreativeAdapterFactory extends CreativeAdapterFactory {
	
	public static CreativeAdapter instantiate(CreativeAdapterType type, Map<String, Object> argsMap) {
        // Disables use of the user's location when soliciting ads
        MoPub.setLocationAwareness(MoPub.LocationAwareness.DISABLED);
        // If a key is missing, a null argument reaches the constructor. A value of the wrong type
        // throws ClassCastException.
        LineItem mAd = (LineItem) argsMap.get("CreativeAdapterFactoryAd");
        CreativeAdapterDelegate delegate = (CreativeAdapterDelegate) argsMap.get("CreativeAdapterFactoryDelegate");
        AdReportService reportService = (AdReportService) argsMap.get("CreativeAdapterFactoryReportService");
        BaseMoPubCreativeAdapter adapter = null;

        // The switch has no default, so a type that matches neither case leaves adapter null.
        switch (type) {
	    case CreativeBannerAdapter:
            adapter = new MoPubBannerCreativeAdapter(mAd, delegate, reportService);
            break;

	    case CreativeInterstitialAdapter:
            adapter = new MoPubInterstitialCreativeAdapter(mAd, delegate, reportService);
            break;
	    }
		
		return adapter;
	}
}
