/*
 * Gives one access point to title, text, image URLs and call-to-action for a native ad from any of
 * three supported networks. The constructor checks the concrete ad type once, keeps a typed
 * reference and records the provider. Each getter then switches on that provider to call the
 * matching reference.
 */
package com.meldelix.sdk.cna;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.FacebookNative;
import com.mopub.nativeads.GooglePlayServicesNative;
import com.mopub.nativeads.StaticNativeAd;

/**
 * Abstracts access to the supported base native ad types.
 */

public final class CNANativeAdDataProvider
{
    /**
     * unknown is only the initial value; a finished constructor always replaces it, because
     * unsupported types throw.
     */
    public enum Provider {unknown, mopub, google, facebook}
    private BaseNativeAd baseNativeAd;
    public FacebookNative.FacebookVideoEnabledNativeAd facebookNativeAd;
    private GooglePlayServicesNative.GooglePlayServicesNativeAd googlePlayNativeAd;
    public StaticNativeAd mopubNativeAd;
    public Provider provider = Provider.unknown;

    public CNANativeAdDataProvider(BaseNativeAd baseNativeAd)
    {
        this.baseNativeAd = baseNativeAd;
        // Type checks run in this order and the first match wins, so a class passing several
        // checks is treated as the earliest one.
        if (this.baseNativeAd instanceof FacebookNative.FacebookVideoEnabledNativeAd) {
            this.facebookNativeAd = (FacebookNative.FacebookVideoEnabledNativeAd)baseNativeAd;
            this.provider = CNANativeAdDataProvider.Provider.facebook;
        }else if (this.baseNativeAd instanceof GooglePlayServicesNative.GooglePlayServicesNativeAd) {
            this.googlePlayNativeAd = (GooglePlayServicesNative.GooglePlayServicesNativeAd)baseNativeAd;
            this.provider = CNANativeAdDataProvider.Provider.google;
        }else if (this.baseNativeAd instanceof StaticNativeAd) {
            this.mopubNativeAd = (StaticNativeAd)baseNativeAd;
            this.provider = Provider.mopub;
        }else   throw new RuntimeException("Unsupported base native ad type.");
    }

    /**
     * The returned label is what the loader passes to its load event; the Google provider is
     * labelled "AdMob".
     */
    final String getProviderName(){
        switch (this.provider)
        {
            case mopub:
                return "MoPub";

            case google:
                return "AdMob";

            case facebook:
                return "Facebook";

            default:
                return "Unknown";
        }
    }

    public final String getTitle(){
        switch (this.provider)
        {
            case mopub:
                return mopubNativeAd.getTitle();

            case google:
                return googlePlayNativeAd.getTitle();

            case facebook:
                return facebookNativeAd.getTitle();

            default:
                // Reached only if provider was set to unknown after construction, since the field
                // is public.
                return null;
        }
    }

    public final String getText(){
        switch (this.provider)
        {
            case mopub:
                return mopubNativeAd.getText();

            case google:
                return googlePlayNativeAd.getText();

            case facebook:
                return facebookNativeAd.getText();

            default:
                return null;
        }
    }

    /**
     * No facebook case here or in getIconImageUrl, so Facebook ads always yield null for both
     * image URLs.
     */
    public final String getMainImageUrl(){
        switch (this.provider)
        {
            case mopub:
                return mopubNativeAd.getMainImageUrl();

            case google:
                return googlePlayNativeAd.getMainImageUrl();

            default:
                return null;
        }
    }

    public final String getIconImageUrl(){
        switch (this.provider)
        {
            case mopub:
                return mopubNativeAd.getIconImageUrl();

            case google:
                return googlePlayNativeAd.getIconImageUrl();

            default:
                return null;
        }
    }

    public final String getCallToAction(){
        switch (this.provider)
        {
            case mopub:
                return mopubNativeAd.getCallToAction();

            case google:
                return googlePlayNativeAd.getCallToAction();

            case facebook:
                return facebookNativeAd.getCallToAction();

            default:
                return null;
        }
    }

}
