/*
 * Wraps a network banner that the shared ad manager supplies for a slot, and places it in a host
 * container. For the main, community and top banner slots, the container height is set from a
 * computed banner height times screen density, but never below a dimension resource. The banner's
 * delegate reveals the container with a slide-in on load and tracks display, click, failure and
 * memory-threshold events under the current tracking phylum. destroy hides the container,
 * dismisses and detaches the banner and clears the reference, after which the visibility callbacks
 * do nothing.
 */
package com.meldelix.wwf3.ads.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.meldelix.sdk.mobileads.BannerAdDelegate;
import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.sdk.mobileads.BaseBannerView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.wwf3.ads.domain.ZADEHelper;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;

public class WebAdView implements IBannerAd {
  /**
   * Null when the manager returned no banner or after destroy; every method checks it before use.
   */
  public BannerView bannerView;
  /**
   * Read through WebAdView.this when each event fires, so setAdZTrackPhylum changes the category
   * of later events.
   */
  public String adZTrackPhylum;
  public ViewGroup container;

  public WebAdView(@NonNull final Context context,
                   @NonNull final ViewGroup container,
                   @NonNull final String adSlotName,
                   @NonNull final String adZTrackPhylum) {
    this.container = container;
    // The context is cast to Activity, so passing any other kind of Context throws
    // ClassCastException.
    bannerView = ZADEAdManager.sharedInstance().getBannerAd((Activity) context, adSlotName);
    this.adZTrackPhylum = adZTrackPhylum;

    // Calculating the height of the container based on the density of the device
    // and the banner height defined by the ad network. Anything less than the resource "banner_height" will
    // be raised to the resource "banner_height"
    if ((adSlotName.equals(Words2Application.getInstance().getMobileAdsBannerAdSlotName()) ||
        adSlotName.equals(Words2Application.getInstance().getMobileAdsCommunityBannerAdSlotName()) ||
        adSlotName.equals(Words2Application.getInstance().getMobileAdsBannerTopAdSlotName())) &&
        this.container.getLayoutParams() != null) {
      float density = context.getResources().getDisplayMetrics().density;
      int defaultHeight = (int) context.getResources().getDimension(R.dimen.banner_height);
      // For example, a calculated height of 50 at density 2.75 gives 137.5, rounded up to 138 px;
      // if banner_height is 150 px, the container gets 150.
      int adjustedHeight = (int) (Math.ceil(ZADEHelper.calculateBannerHeight(context) * density));
      this.container.getLayoutParams().height = Math.max(adjustedHeight, defaultHeight);
      ZADEAdManager.sharedInstance().updateBannerPropertiesInSharedPreference(context);
    }

    // A missing banner is reported as an exception but not thrown; no delegate is set and nothing
    // is added to the container.
    if (bannerView == null) {
      String errorMessage = "NULL BANNER AD";
      Words2Application.getInstance().caughtException(new NullPointerException(errorMessage));
    } else {
      final String softwareVersion = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
      // Slides from banner_height pixels below into place over 250 ms; fillAfter keeps the view at
      // its end position.
      final Animation slideAnim = new TranslateAnimation(0, 0, context.getResources().getDimensionPixelSize(R.dimen.banner_height), 0);
      slideAnim.setDuration(250);
      slideAnim.setFillAfter(true);
      bannerView.setBackgroundColor(context.getResources().getColor(R.color.banner_ad_background));
      bannerView.setDelegate(new BannerAdDelegate() {
        // Stays zero until the first display, so a click before any display reports elapsed time
        // measured from the epoch.
        private long displayedAtMillis = 0;

        @Override
        public void onLoadedAd(String placement) {
          ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(context, ZADEAdManager.AdType.BANNER, ZADEAdManager.AdStatus.LOADED);
          // Only animates when the container is not already visible, so later loads do not replay
          // the slide-in.
          if (WebAdView.this.container != null && WebAdView.this.container.getVisibility() != View.VISIBLE) {
            WebAdView.this.container.setVisibility(View.VISIBLE);
            WebAdView.this.container.startAnimation(slideAnim);
          }
        }

        @Override
        public void onClickedAd(String placement) {
          long now = System.currentTimeMillis();
          // For example, display at 1000 ms and click at 4500 ms send "3500" as the elapsed value.
          long elapsed = now - this.displayedAtMillis;
          Words2ZTrackHelper.getInstance().countAdTracking("clickedBanner",
              WebAdView.this.adZTrackPhylum,
              null,
              softwareVersion,
              placement,
              String.valueOf(elapsed),
              ZADEAdManager.sharedInstance().getMobileAdsVersion());
        }

        @Override
        public void onDisplayedAd(String placement) {
          ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(context, ZADEAdManager.AdType.BANNER, ZADEAdManager.AdStatus.DISPLAYED);
          // Reset on every display, so clicks are timed from the most recent display.
          this.displayedAtMillis = System.currentTimeMillis();
          Words2ZTrackHelper.getInstance().countAdTracking("displayedBanner",
              WebAdView.this.adZTrackPhylum,
              null,
              softwareVersion,
              placement,
              null,
              ZADEAdManager.sharedInstance().getMobileAdsVersion());
          EventBus.getInstance().dispatchEvent(new Event(Event.Type.BANNER_AD_STARTED));
        }

        @Override
        public void onFailedAd(String placement) {
          Words2ZTrackHelper.getInstance().countAdTracking("failedBanner",
              WebAdView.this.adZTrackPhylum,
              null,
              softwareVersion,
              placement,
              null,
              ZADEAdManager.sharedInstance().getMobileAdsVersion());
        }

        @Override
        public void onFailedMemoryThreshold(String placement, String reason) {
          // The failure reason goes in the argument where the other events pass the placement.
          Words2ZTrackHelper.getInstance().countAdTracking("failedMemoryThresholdBanner",
              WebAdView.this.adZTrackPhylum,
              null,
              softwareVersion,
              reason,
              null,
              ZADEAdManager.sharedInstance().getMobileAdsVersion());
        }

        @Override
        public float getVolumeForExpandedBannerAd(String adSlotName) {
          return 1.0f;
        }
      });
      // The banner is only attached to an empty container; a container that already holds a child
      // keeps it, and the banner is not added.
      if (this.container != null && this.container.getChildCount() == 0) {
        if (bannerView != null) {
          this.container.addView(bannerView);
        }
      }
    }
  }

  @Override
  public void destroy() {
    // A second call does nothing because bannerView is cleared at the end.
    if (bannerView != null && container != null) {
      ZADEAdManager mobileAdsAdListener = ZADEAdManager.sharedInstance();
      // Hidden first, then dismissed through the manager, detached from the container and
      // destroyed, in that order.
      container.setVisibility(View.GONE);
      mobileAdsAdListener.dismissBannerAd(bannerView);
      if (bannerView != null) {
        if (container != null) {
          container.removeView(bannerView);
        }
        bannerView.destroy();
      }
      bannerView = null;
    }
  }

  @Override
  public void onViewHidden() {
    if (bannerView != null) {
      bannerView.onViewHidden();
    }
  }

  @Override
  public void onViewShown() {
    if (bannerView != null) {
      bannerView.onViewShown();
    }
  }

  /**
   * Affects only events that fire after the call.
   */
  public void setAdZTrackPhylum(String adZTrackPhylum) {
    this.adZTrackPhylum = adZTrackPhylum;
  }

}
