/*
 * Wraps a rewarded ad, built from a payload string, in the same BaseDAPFullScreenAd interface as
 * DAPInterstitialAd. The constructor registers this wrapper as the rewarded ad's delegate.
 * RewardedAdDelegate callbacks are passed on to the DAPFullScreenAdDelegate, with the reward
 * outcome read from the RewardedController at dismissal. After destroy, every BaseDAPFullScreenAd
 * method does nothing or returns false or null.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;

import com.meldelix.sdk.mobileads.model.IncentivizedReward;

public class DAPRewardedAd implements BaseDAPFullScreenAd, RewardedAdDelegate
{
  private RewardedAd rewardedAd;
  private DAPFullScreenAdDelegate dapDelegate;

  public DAPRewardedAd(Activity context, String payload, DAPFullScreenAdDelegate dapDelegate)
  {
    this.rewardedAd = MeldelixAdsManager.createRewardedAd(context, payload);
    // Registering here routes the rewarded ad's events into the callbacks below.
    this.rewardedAd.setDelegate(this);
    this.dapDelegate = dapDelegate;
  }

  @Override
  public boolean isAvailable()
  {
    if (rewardedAd != null) { return rewardedAd.isAvailable(); }
    return false;
  }

  @Override
  public void precache()
  {
    if (rewardedAd != null) { rewardedAd.precache(); }
  }

  @Override
  public void destroy()
  {
    if(rewardedAd != null)
    {
      rewardedAd.destroy();
      rewardedAd = null;
    }
  }

  @Override
  public IncentivizedReward reward()
  {
    // Returns the rewarded ad's reward, or null once destroy has cleared it.
    if (rewardedAd != null) { return rewardedAd.reward(); }
    return null;
  }

  @Override
  public void show(Activity activity, String surfaceName)
  {
    // Unlike the interstitial, show needs the activity as well as the surface name.
    if (rewardedAd != null) { rewardedAd.show(activity, surfaceName); }
  }

  @Override
  public void onClickedAd(RewardedController controller)
  {
    if (dapDelegate != null) { dapDelegate.onClickedFullScreenAd(); }
  }

  @Override
  public void onDismissedAd(RewardedController controller)
  {
    if (dapDelegate != null)
    {
      // The credit flag is read from the controller at dismissal, and DAPController passes it to
      // its DAPDelegate as rewardCredited.
      dapDelegate.onDismissedFullScreenAd(controller.getRewardCreditGranted());
    }
  }

  @Override
  public void onDisplayedAd(RewardedController controller)
  {
    if (dapDelegate != null) { dapDelegate.onDisplayedFullScreenAd(); }
  }

  /**
   * Expiry is not passed on to the delegate.
   */
  @Override
  public void onExpiredAd(RewardedController controller)
  {
  }

  @Override
  public void onFailedMemoryThreshold(String errorMsg, String adId, String eventType)
  {
    if (dapDelegate != null)
    {
      dapDelegate.onFailedMemoryThresholdFullScreenAd(errorMsg, adId);
    }
  }

  @Override
  public void onFailedToDisplayAd(RewardedController controller)
  {
    if (dapDelegate != null) { dapDelegate.onFailedToDisplayFullScreenAd(); }
  }

  @Override
  public void onFailedToLoadAd(String adId)
  {
    if (dapDelegate != null) { dapDelegate.onFailedToLoadFullScreenAd(); }
  }

  @Override
  public void onLoadedAd(RewardedController controller)
  {
    if (dapDelegate != null) { dapDelegate.onLoadedFullScreenAd(); }
  }

}
