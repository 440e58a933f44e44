/*
 * Wraps a banner view that the ad manager supplies for a named slot, places it in a container and
 * forwards lifecycle calls to it. The constructor sizes the container for the bottom, community
 * and top banner slots. It then configures the banner with a background and a delegate. The first
 * loaded ad reveals a hidden container with a slide-up animation. Failures, memory-threshold
 * failures, displays and clicks are each counted with the tracking phylum, the software version
 * and the ads SDK version. A display also dispatches a banner-started event. destroy hides,
 * dismisses, detaches and destroys the banner, then drops it so later calls do nothing.
 */
package com.meldelix.words2.ads.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.meldelix.sdk.mobileads.BannerAdDelegate;
import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf2.free.R;

public class WebAdView implements IBannerAd {
    private ViewGroup container;
    private BannerView bannerView;
    /**
     * Read when each tracking call fires, not captured at construction, so setAdZTrackPhylum
     * relabels every later event.
     */
    private String adZTrackPhylum;

    public WebAdView(@NonNull Context context, @NonNull ViewGroup container, @NonNull String adSlotName, @NonNull String adZTrackPhylum) {
        this.container = container;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.bannerView = ZADEAdManager.sharedInstance().getBannerAd((Activity)context, adSlotName);
        this.adZTrackPhylum = adZTrackPhylum;

        // Bottom, community or top banner
        if(adSlotName.equals(Words2Application.getInstance().getMobileAdsBannerAdSlotName()) ||
                adSlotName.equals(Words2Application.getInstance().getMobileAdsCommunityBannerAdSlotName()) ||
                adSlotName.equals(Words2Application.getInstance().getMobileAdsBannerTopAdSlotName())) {

            // This runs before the null-banner check, so the container is resized even when no
            // banner is available.
            ViewGroup.LayoutParams bannerParams = this.container.getLayoutParams();
            if (bannerParams != null) {
                bannerParams.height = (int) context.getResources().getDimension(R.dimen.banner_height);
            }
        }

        // Failure, nothing to show.
        if (this.bannerView == null) {
            // The failure is reported as a caught exception; no delegate is set and nothing is
            // added to the container.
            Words2Application.getInstance().caughtException(new NullPointerException("NULL BANNER AD"));
            return;
        }

        final String softwareVersion = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
        // The animation starts one banner height below the resting position and slides up to 0
        // over 250 ms; fill-after keeps the banner at its end position once the animation
        // finishes.
        final TranslateAnimation showAnimation = new TranslateAnimation(0F, 0F, context.getResources().getDimensionPixelSize(R.dimen.banner_height), 0F);
        showAnimation.setDuration(250L);
        showAnimation.setFillAfter(true);

        this.bannerView.setBackgroundColor(context.getResources().getColor(R.color.banner_ad_background));

        this.bannerView.setDelegate(new BannerAdDelegate() {
            // Time of the most recent display for this delegate, used to measure time to click; it
            // stays 0 until onDisplayedAd first runs.
            private long displayedAtMillis = 0;
            @Override
            public void onLoadedAd(String s) {
                if (WebAdView.this.container != null) {
                    // The animation only plays when the container is not already visible, so later
                    // loads into a shown container do not replay it.
                    if (WebAdView.this.container.getVisibility() != View.VISIBLE) {
                        WebAdView.this.container.setVisibility(View.VISIBLE);
                        WebAdView.this.container.startAnimation(showAnimation);
                    }
                }
            }

            @Override
            public void onFailedAd(String s) {
                Words2ZTrackHelper.getInstance().countAdTracking("failedBanner", WebAdView.this.adZTrackPhylum, null, softwareVersion, s, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
            }

            @Override
            public void onFailedMemoryThreshold(String s, String s1) {
                // The second string argument, not the first, is sent as the tracking detail for
                // memory-threshold failures.
                Words2ZTrackHelper.getInstance().countAdTracking("failedMemoryThresholdBanner", WebAdView.this.adZTrackPhylum, null, softwareVersion, s1, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
            }

            @Override
            public void onDisplayedAd(String s) {
                displayedAtMillis = System.currentTimeMillis();
                Words2ZTrackHelper.getInstance().countAdTracking("displayedBanner", WebAdView.this.adZTrackPhylum, null, softwareVersion, s, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.BANNER_AD_STARTED));
            }

            @Override
            public void onClickedAd(String s) {
                long clickedAtMillis = System.currentTimeMillis();
                // Example: displayed at 10000 ms and clicked at 13500 ms gives 3500, sent as the
                // string "3500". A click before any display subtracts 0 and sends the raw current
                // time.
                long scrollTime = clickedAtMillis - displayedAtMillis;

                Words2ZTrackHelper.getInstance().countAdTracking("clickedBanner", WebAdView.this.adZTrackPhylum, null, softwareVersion, s, String.valueOf(scrollTime), ZADEAdManager.sharedInstance().getMobileAdsVersion());
            }

            @Override
            public float getVolumeForExpandedBannerAd(String s) {
                // Expanded banner ads are always played at full volume.
                return 1.0f;
            }
        });
        // The banner is only added to an empty container, so a container that already holds a
        // child is left as is.
        if (this.container != null && this.container.getChildCount() == 0 && this.bannerView != null) {
            this.container.addView(this.bannerView);
        }
    }

    @Override
    public void destroy() {
        // If the bannerView exists and we have a container for it
        if (this.bannerView != null && this.container != null) {
            ZADEAdManager adManager = ZADEAdManager.sharedInstance();
            // The container is hidden before the banner is dismissed and removed.
            this.container.setVisibility(View.GONE);
            // Hide the ads
            adManager.dismissBannerAd(this.bannerView);
            // If we have a bannerView
            if (this.bannerView != null) {
                // If we have a container
                if (this.container != null) {
                    // Remove the banner view from the container
                    this.container.removeView(this.bannerView);
                }

                // We finally destroy java object
                this.bannerView.destroy();
            }
            // After this, destroy, onViewHidden and onViewShown all do nothing, because each
            // checks bannerView for null.
            this.bannerView = null;
        }
    }

    @Override
    public void onViewHidden() {
        // Forwarded only while a banner exists, so calls before a failed construction or after
        // destroy are ignored.
        if (this.bannerView != null) {
            this.bannerView.onViewHidden();
        }
    }

    @Override
    public void onViewShown() {
        if (this.bannerView != null) {
            this.bannerView.onViewShown();
        }
    }

    public void setAdZTrackPhylum(String adZTrackPhylum) {
        this.adZTrackPhylum = adZTrackPhylum;
    }
}
