/*
 * Runs a banner-slot ad that can carry a full-screen interstitial or rewarded ad, using
 * BaseBannerController for loading, presenting and rotation. When presentAd runs, it copies the
 * offer text from the queued content. It then looks through the queued line items for a
 * full-screen ad and precaches one if found, holding the banner back until onLoadedFullScreenAd
 * fires. The full-screen wrapper reports back through the DAPFullScreenAdDelegate callbacks, which
 * pass events on to the registered DAPDelegate and tear the wrapper down on failure or dismissal.
 * openFullscreenAd shows the wrapper on the surface name given at construction.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.IncentivizedReward;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

public class DAPController
    extends BaseBannerController implements DAPDelegateListener, DAPFullScreenAdDelegate
{
  /**
   * Ad unit format string returned by determineAdUnitFormat.
   */
  private static final String DAP = "DAP";
  private static final String LOG_TAG = DAPController.class.getSimpleName();
  /**
   * Per instance, so each DAPController keeps its own title and subtitle from its last
   * updateWithAdContent call.
   */
  private String title;
  private String subTitle;
  /**
   * Optional listener. Every callback and notify method checks it for null, so events that arrive
   * before setDelegate are dropped.
   */
  private DAPDelegate mDAPDelegate;
  /**
   * Full-screen wrapper for the current queued result. It is null when the result has none, after
   * a failed load, display failure or dismissal, and after destroy. While it is set, DAPView
   * ignores window visibility changes.
   */
  private BaseDAPFullScreenAd baseFullScreenAd;
  /**
   * Used by show and by the surfaced impression report; when empty, reportImpression skips that
   * report and logs a warning.
   */
  private String mSurfaceName;

  public DAPController(Activity context, BannerControllerParameters params, String surfaceName)
  {
    super(context, params);
    this.mSurfaceName = surfaceName;
    AdLog.m(
        LOG_TAG, "constructor called " + this.getAdSlotName() + " ", this.getActivityContext()
                                                                         );
  }

  @Override
  public void setDelegate(DAPDelegate delegate)
  {
    mDAPDelegate = delegate;
  }

  /**
   * Fires when the precached full-screen ad is ready. Only now is the banner presented, because
   * presentAd skipped the parent call when it found a full-screen ad.
   */
  @Override
  public void onLoadedFullScreenAd()
  {
    // Calls the parent directly rather than this class's presentAd, which would destroy the
    // wrapper and create a new one.
    super.presentAd();
    if (mDAPDelegate != null) { mDAPDelegate.onLoadedFullScreenAd(this); }
  }

  @Override
  public void presentAd()
  {
    // parse adContent and updateWithAdContent(adContent);
    if (mQueuedCreativeAdapter != null && mQueuedCreativeAdapter.getAdContent() != null)
    {
      // When the queued adapter or its content is null, the title and subtitle from the previous
      // result are kept.
      updateWithAdContent(mQueuedCreativeAdapter.getAdContent());
    }

    // Load the appropriate fullscreen content if any
    loadFullScreenAdIfExists();

    // With no full-screen ad the banner is presented at once. Otherwise presentation waits for
    // onLoadedFullScreenAd, or on a failed load the state goes back to IDLE and rotation restarts.
    if (baseFullScreenAd == null)
    {
      super.presentAd();
    }
    else {
      mAdResult = mQueuedAdResult; // Wait for the fullscreen content to load before
                                   // presenting the small banner
    }
  }

  @Override
  public boolean openFullscreenAd()
  {
    // Returns false when the current result had no full-screen ad or the wrapper was already torn
    // down. True only means show was requested, not that the ad was displayed.
    if (baseFullScreenAd != null)
    {
      baseFullScreenAd.show((Activity) this.getActivityContext(),
                                 mSurfaceName);
      return true;
    }
    return false;
  }

  /**
   * Returns the item's first DAP_ASSET content, or null if it has none, in which case the caller
   * moves on to the next line item.
   */
  private AdContent getFullScreenAdContents(
      LineItem queuedAdResult)
  {
    // Return first one matching AdContent.ContentClass.DAP_ASSET
    for (AdContent content : queuedAdResult.getAdContents())
    {
      if (content.getContentClass() == AdContent.ContentClass.DAP_ASSET)
      {
        return content;
      }
    }
    return null;
  }

  /**
   * Destroys any earlier wrapper first, so a controller holds at most one full-screen ad. Only the
   * first DapWithFullscreenAd item that has DAP_ASSET content is used. The closing break ends the
   * loop even when its subtype is neither Interstitial nor Rewarded, and then baseFullScreenAd
   * stays null.
   */
  private void loadFullScreenAdIfExists()
  {
    destroyFullScreenAdIfExists();

    // Search the queue for a dapWithFullscreenAd
    for (LineItem queuedAdResult : mQueuedAdResult.ads)
    {
      // If it doesn't match, continue looking
      if (queuedAdResult.getAdCreativeType() != LineItem.AdCreativeType.DapWithFullscreenAd)
      {
        continue;
      }

      // If it isn't the right kind of AdContent, continue looking
      AdContent queuedAdContent = getFullScreenAdContents(queuedAdResult);
      if (queuedAdContent == null)
      {
        continue;
      }

      // Create and precache the ad based on the subtype (interstitial or rewarded)
      LineItem.AdSlotType subType = LineItem.AdSlotType.getByKey(
          queuedAdContent.getSubType()
                                                                );
      switch (subType)
      {
        case Interstitial:
          // The controller passes itself as the delegate, so the precache result comes back
          // through onLoadedFullScreenAd or onFailedToLoadFullScreenAd.
          baseFullScreenAd = new DAPInterstitialAd((Activity) this.getActivityContext(),
              queuedAdContent.getPayload(),
              this);
          baseFullScreenAd.precache();
          break;
        case Rewarded:
          baseFullScreenAd = new DAPRewardedAd((Activity) this.getActivityContext(),
           queuedAdContent.getPayload(),
           this);
          baseFullScreenAd.precache();
          break;
        default:
      }
      break;
    }
  }

  public String getTitle()
  {
    return title;
  }

  public String getSubTitle()
  {
    return subTitle;
  }

  public String getSurfaceName()
  {
    return mSurfaceName;
  }

  public BaseDAPFullScreenAd getBaseFullScreenAd()
  {
    return baseFullScreenAd;
  }

  private void updateWithAdContent(AdContent adContent)
  {
    title = adContent.getOfferText();
    subTitle = adContent.getOfferSubText();
  }

  @Override
  public ImageCreativeAdapter.PlacementType getPlacementType()
  {
    return ImageCreativeAdapter.PlacementType.DynamicAdPlacement;
  }



  @Override
  public float getOpacityForAd(LineItem ad)
  {
    return 0;
  }

  @Override
  public LineItem.AdCreativeType getAdCreativeType(LineItem ad)
  {
    // Uses the item's subtype creative type, not its own type; a null item gives null.
    return (ad != null) ? ad.getSubTypeAdCreativeType() : null;
  }

  /**
   * After the parent's report, also reports a surfaced impression with the surface name and the
   * creative adapter's network type. If there is no adapter, the network type is the string
   * networkType_missing.
   */
  @Override
  public void reportImpression()
  {
    super.reportImpression();
    if (!TextUtils.isEmpty(mSurfaceName))
    {
      String networkType = "networkType_missing";
      if (mCreativeAdapter != null)
         networkType = mCreativeAdapter.getNetworkType();
      // mAdResult is set either by the parent's presentAd or directly in presentAd while a
      // full-screen ad is pending.
      getReportService().reportImpressionSurfaced(mAdResult.ad, networkType, mSurfaceName, 0);
    }
    else
    {
      AdLog.w(LOG_TAG, "Empty surfaceName passed. You should be passing a non-empty surfaceName.");
    }

  }

  @Override
  public int getDefaultRotationInterval()
  {
    // Takes the DAP-specific rotation interval from the configuration.
    return this.getConfiguration().getDefaultDapRotationInterval();
  }

  /**
   * These notify hooks turn the parent's banner events into DAPDelegate icon callbacks, each
   * passing this controller.
   */
  @Override
  public void notifyDelegateLoadedAd()
  {
    if (mDAPDelegate != null)
    {
      mDAPDelegate.onLoadedDAPIcon(this);
    }
  }

  @Override
  public void notifyDelegateFailedAd()
  {
    if (mDAPDelegate != null)
    {
      mDAPDelegate.onFailedDAPIcon(this);
    }
  }

  @Override
  public void notifyDelegateDisplayedAd()
  {
    if (mDAPDelegate != null)
    {
      mDAPDelegate.onDisplayedDAPIcon(this);
    }
  }

  @Override
  public void notifyDelegateClickedAd()
  {
    if (mDAPDelegate != null)
    {
      mDAPDelegate.onClickedDAPIcon(this);
    }
  }
  @Override
  public void notifyDelegateFailedMemoryThreshold(String errorMsg)
  {
    if (mDAPDelegate != null)
    {
      // Passes this controller's slot name, while the full-screen variant passes on the slot name
      // supplied by the wrapper.
      mDAPDelegate.onFailedMemoryThreshold(errorMsg, this.getAdSlotName());
    }
  }
  @Override
  public boolean isAdaptiveRotateEnabled()
  {
    return false;
  }

  @Override
  public boolean isBannerHiddenLoadEnabled()
  {
    return false;
  }

  @Override
  public float getVolumeForExpandedBannerAd()
  {
    // Defaults to full volume (1) when no delegate is set; getVolumeForExpandedDAPAd below follows
    // the same rule.
    if (mDAPDelegate != null)
    {
      return mDAPDelegate.getVolumeForExpandedDAPAd(this);
    }
    return 1;
  }

  @Override
  public String determineAdUnitFormat()
  {
    return DAP;
  }

  /**
   * The wrapper is dropped, the load state is set back to IDLE and rotation restarts. The banner
   * that presentAd held back is not presented here.
   */
  @Override
  public void onFailedToLoadFullScreenAd()
  {
    if (mDAPDelegate != null) { mDAPDelegate.onFailedToLoadFullScreenAd(this); }
    destroyFullScreenAdIfExists();
    this.mLoadState = Banner.LoadState.IDLE;
    startRotation();
  }

  @Override
  public void onClickedFullScreenAd()
  {
    if (mDAPDelegate != null) { mDAPDelegate.onClickedFullScreenAd(this); }
  }

  @Override
  public void onDisplayedFullScreenAd()
  {
    if (mDAPDelegate != null) { mDAPDelegate.onDisplayedFullScreenAd(this); }
  }

  /**
   * Releases the creative adapter before notifying, then drops the wrapper. Unlike dismissal, this
   * path does not touch rotation.
   */
  @Override
  public void onFailedToDisplayFullScreenAd()
  {
    destroyCreativeAdapter();
    if (mDAPDelegate != null) { mDAPDelegate.onFailedToDisplayFullScreenAd(this); }
    destroyFullScreenAdIfExists();
  }

  /**
   * Releases the creative adapter and the wrapper, then calls stopRotation and rotate in that
   * order to move the slot on.
   */
  @Override
  public void onDismissedFullScreenAd(boolean rewardCredited)
  {
    destroyCreativeAdapter();
    if (mDAPDelegate != null) { mDAPDelegate.onDismissedFullScreenAd(this, rewardCredited); }
    destroyFullScreenAdIfExists();
    stopRotation();
    rotate();
  }
  @Override
  public void onFailedMemoryThresholdFullScreenAd(String errorMsg, String adSlotName)
  {
    if (mDAPDelegate != null) { mDAPDelegate.onFailedMemoryThreshold(errorMsg, adSlotName); }

  }

  private void destroyFullScreenAdIfExists()
  {
    // Setting the field to null after destroy makes repeated calls harmless, and afterwards reward
    // returns null and openFullscreenAd returns false.
    if (baseFullScreenAd != null) {baseFullScreenAd.destroy(); baseFullScreenAd = null;}
  }

  public IncentivizedReward reward()
  {
    // Null when there is no wrapper; DAPInterstitialAd also returns null.
    if (baseFullScreenAd != null)  {return baseFullScreenAd.reward();}
    return null;
  }

  @Override
  public void destroy()
  {
    // The wrapper is released before the parent's teardown.
    if (baseFullScreenAd != null)  {baseFullScreenAd.destroy();}
    baseFullScreenAd = null;
    super.destroy();

  }

  /**
   * Queried by DAPInterstitialAd.getVolumeForAd; returns 1 when no DAPDelegate is set.
   */
  @Override
  public float getVolumeForExpandedDAPAd()
  {
    if (mDAPDelegate != null)
    {
      return mDAPDelegate.getVolumeForExpandedDAPAd(this);
    }
    return 1;
  }

}
