/*
 * Wraps an interstitial ad, created from a payload string, in the BaseDAPFullScreenAd interface
 * that DAPController uses. The constructor registers this wrapper as the interstitial's delegate.
 * Each InterstitialAdDelegate callback is then passed on to the DAPFullScreenAdDelegate without
 * its ad id or event type. After destroy the interstitial reference is null, so isAvailable
 * returns false and precache, show and destroy do nothing.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;

import com.meldelix.sdk.mobileads.model.IncentivizedReward;

public class DAPInterstitialAd implements BaseDAPFullScreenAd, InterstitialAdDelegate
{
  private InterstitialAd interstitialAd;
  private DAPFullScreenAdDelegate dapDelegate;


  public DAPInterstitialAd(Activity context, String payload, DAPFullScreenAdDelegate dapDelegate)
  {
    this.interstitialAd = MeldelixAdsManager.createInterstitialAd(context, payload);
    // Registering here routes the interstitial's load, display, click and dismiss events into the
    // callbacks below.
    this.interstitialAd.setDelegate(this);
    this.dapDelegate = dapDelegate;
  }

  @Override
  public boolean isAvailable()
  {
    if (this.interstitialAd != null) { return this.interstitialAd.isAvailable(); }
    return false;
  }

  @Override
  public void precache()
  {
    if (this.interstitialAd != null) { this.interstitialAd.precache(); }
  }

  @Override
  public void show(Activity activity, String surfaceName)
  {
    // The interstitial's show takes only the surface name, while DAPRewardedAd also passes the
    // activity.
    if (this.interstitialAd != null) { this.interstitialAd.show(surfaceName); }
  }

  /** An interstitial grants no reward. */
  @Override
  public IncentivizedReward reward()
  {
    return null;
  }

  @Override
  public void destroy()
  {
    if(this.interstitialAd != null)
    {
      this.interstitialAd.destroy();
      this.interstitialAd = null;
    }
  }

  @Override
  public float getVolumeForAd(String adId)
  {
    // DAPController answers with its DAPDelegate's volume, or 1 if it has none. With no delegate
    // set here, the result is 0.
    if (dapDelegate != null)
    {
      return dapDelegate.getVolumeForExpandedDAPAd();
    }
    return 0;
  }

  @Override
  public void onClickedAd(String adId, String eventType)
  {
    if (dapDelegate != null) { dapDelegate.onClickedFullScreenAd(); }
  }

  @Override
  public void onDismissedAd(String adId, boolean creditGranted, String eventType)
  {
    // creditGranted is passed through, and DAPController hands it to its DAPDelegate as
    // rewardCredited.
    if (dapDelegate != null) { dapDelegate.onDismissedFullScreenAd(creditGranted);}
  }

  @Override
  public void onDisplayedAd(String adId, String eventType)
  {
    if (dapDelegate != null) { dapDelegate.onDisplayedFullScreenAd(); }
  }

  @Override
  public void onFailedMemoryThreshold(String errorMsg, String adId, String eventType)
  {
    if (dapDelegate != null) { dapDelegate.onFailedMemoryThresholdFullScreenAd(errorMsg, adId); }
  }

  @Override
  public void onFailedToDisplayAd(String adId, boolean creditGranted, String eventType)
  {
    // The ad id and creditGranted flag are dropped; the delegate only learns that display failed.
    if (dapDelegate != null) { dapDelegate.onFailedToDisplayFullScreenAd(); }
  }

  @Override
  public void onFailedToLoadAd(String adId)
  {
    if (dapDelegate != null) { dapDelegate.onFailedToLoadFullScreenAd(); }
  }

  @Override
  public void onLoadedAd(String adId)
  {
    if (dapDelegate != null) { dapDelegate.onLoadedFullScreenAd();}
  }

  /**
   * Skips are not passed on to the delegate.
   */
  @Override
  public void onSkippedAd(String adId) {}

}
