package com.meldelix.wwf3.watchtoearn.domain;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.RewardedAd;
import com.meldelix.sdk.mobileads.RewardedAdDelegate;
import com.meldelix.sdk.mobileads.RewardedController;
import com.meldelix.sdk.mobileads.MeldelixImpressionData;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.watchtoearn.data.WatchToEarnRepository;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnErrorDialogNavigator;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.widget.CenteredImageSpan;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardDisplayData;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.reactnative.RNHelper;

import com.jakewharton.rxrelay.PublishRelay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Owns at most one rewarded ad object, tied to one slot name, and forwards its lifecycle to React
 * Native as named events.
 */
@Singleton
public class WatchToEarnManager {
  public Words2Application application;
  public RewardedAd rewardedAd;
  public RNHelper rnHelper;
  public RewardedAdDelegate rewardedAdDelegate;
  private final WatchToEarnRepository repository;
  /* Emits once for each rewarded video whose credit was granted. */
  private final PublishRelay<Void> videoWatchedRelay = PublishRelay.create();

  @Inject
  public WatchToEarnManager(Words2Application application, RNHelper rnHelper, WatchToEarnRepository repository) {
    this.application = application;
    this.rnHelper = rnHelper;
    this.repository = repository;

    // One delegate is built per manager and reused for every rewarded ad it creates, so callbacks
    // for any slot reach the same events.
    rewardedAdDelegate = new RewardedAdDelegate() {
      @Override
      public void onLoadedAd(RewardedController rewardedController) {
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(WatchToEarnManager.this.application.getApplicationContext(),
            ZADEAdManager.AdType.REWARDED,
            ZADEAdManager.AdStatus.LOADED);
        WatchToEarnManager.this.rnHelper.sendEvent("rewardedAdDidLoad", null);
      }

      @Override
      public void onFailedToLoadAd(String adId) {
        WatchToEarnManager.this.rnHelper.sendEvent("rewardedAdDidFailToLoad", null);
      }

      @Override
      public void onDisplayedAd(RewardedController rewardedController) {
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(WatchToEarnManager.this.application.getApplicationContext(),
            ZADEAdManager.AdType.REWARDED,
            ZADEAdManager.AdStatus.DISPLAYED);
        WatchToEarnManager.this.rnHelper.sendEvent("rewardedAdDidDisplay", null);
      }

      @Override
      public void onFailedToDisplayAd(RewardedController rewardedController) {
        WatchToEarnManager.this.rnHelper.sendEvent("rewardedAdDidFailToDisplay", null);
      }

      @Override
      public void onClickedAd(RewardedController rewardedController) {

      }

      @Override
      public void onDismissedAd(RewardedController rewardedController) {
        // The dismiss event carries the granted credit so the JS side can tell whether the reward
        // was earned.
        WatchToEarnManager.this.rnHelper.sendEvent("rewardedAdDidDismiss", rewardedController.getRewardCreditGranted());
      }

      @Override
      public void onExpiredAd(RewardedController rewardedController) {

      }

      @Override
      public void onFailedMemoryThreshold(String errorMsg, String adId, String eventType) {

      }
    };
  }

  public boolean isWatchToEarnEnabled() {
    // Defaults to disabled when the optimization or the variable is missing.
    return EOSManager.getOptimizationVariable(
        EOSManager.getInstance().getOptimization("wwf3_watch_to_earn"), "WatchToEarnEnabled", false);
  }

  /**
   * True once the views at this location reach the location's daily view cap (read from the
   * wwf3_watch_to_earn optimization; a missing cap is 0, so nothing is offered there).
   */
  public boolean reachedSurfacingLocationLimit(WatchToEarnSurfacingLocation location) {
    return location.getViews() >= location.mViewCap;
  }

  /**
   * Watch-to-earn is offered at a location while the feature is enabled and the location's view
   * cap is not reached.
   */
  public boolean canShowWatchToEarn(WatchToEarnSurfacingLocation location) {
    return isWatchToEarnEnabled() && !reachedSurfacingLocationLimit(location);
  }

  /**
   * Counts one more watched video at this location, kept per user in the repository.
   */
  public void registerView(WatchToEarnSurfacingLocation location) {
    location.mViews = repository.getViewsForSurfacingLocation(location) + 1;
    repository.setViewsForSurfacingLocation(location);
  }

  /**
   * Ids of the unclaimed watch-to-earn rewards the inventory holds.
   */
  public List<Long> getClaimableItems() {
    List<Long> itemIds = new ArrayList<>();
    for (ClaimableItem item : application.getWords2DxComponent().provideClaimableManager()
        .getClaimableItems(ClaimableItem.ClaimType.WATCH_TO_EARN)) {
      itemIds.add(item.id());
    }
    return itemIds;
  }

  /**
   * Tells the user that the video's reward could not be granted.
   */
  public void showTryAgainErrorDialog() {
    Words2UXBaseActivity activity = application.getCurrentActivity();
    if (activity != null) {
      new WatchToEarnErrorDialogNavigator(activity).execute(
          WatchToEarnErrorDialogNavigator.Data.builder()
              .setTitleResId(R.string.w2e_grant_failed_title)
              .setSubtitleResId(R.string.w2e_grant_failed_message)
              .build());
    }
  }

  public Observable<Void> getVideoWatchedObservable() {
    return videoWatchedRelay.asObservable();
  }

  /**
   * The coins one video grants: the watch_to_earn_coin_reward variable of the wwf3_watch_to_earn
   * optimization (0 when absent), as the taxonomy helper reports it.
   */
  private int getCoinRewardQuantity() {
    return EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf3_watch_to_earn"),
        InventoryItemType.WATCH_TO_EARN_COIN.getKey(), 0);
  }

  /**
   * True when granting one more video's coins would take the balance past the coin cap.
   */
  public boolean willReachCoinCap() {
    return application.getWords2DxComponent().provideEconomyManager().willExceedCoinCap(
        application.getWords2DxComponent().provideInventoryManager().getCoinBalance(), getCoinRewardQuantity());
  }

  /**
   * The reward that trails the watch button's label: the small coin icon, iconSize pixels square,
   * followed by the coins one video grants.
   */
  public SpannableStringBuilder getRewardIconString(int iconSize) {
    Drawable icon = application.getResources().getDrawable(MysteryBoxRewardDisplayData.WATCH_TO_EARN_COIN.getIconResourceSmall());
    icon.setBounds(0, 0, iconSize, iconSize);
    SpannableStringBuilder ssb = new SpannableStringBuilder(" [icon]");
    ssb.setSpan(new CenteredImageSpan(icon), 1, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    int quantity = getCoinRewardQuantity();
    if (quantity > 0) {
      ssb.append(" ").append(String.valueOf(quantity));
    }
    return ssb;
  }

  /**
   * A summary dialog closed after a reward: the next video of the app's slot is requested, so that
   * the next offer has one ready.
   */
  public void onRewardSummaryDialogClosed() {
    requestLoadRewardedAdWithAdSlotName(Words2Application.getInstance().getMobileAdsRewardedAdSlotName());
  }

  /**
   * Silently ignored while no ad object exists.
   */
  public void reportSurfaceClick(String eosAction) {
    if (rewardedAd != null) {
      rewardedAd.didSurfaceClick(eosAction);
    }
  }

  public void reportSurfaced(String eosAction) {
    if (rewardedAd != null) {
      rewardedAd.didSurface(eosAction);
    }
  }

  /**
   * True means a new ad object was made or a precache was queued; false means the mediator is not
   * started, an ad is already available, or creation failed.
   */
  public boolean requestLoadRewardedAdWithAdSlotName(String name) {
    // if a rewarded ad object exists but is for a different slot, destroy it
    if (!Words2Application.getInstance().getMobileAdsRewardedAdSlotName().matches(name)) {
      if (rewardedAd != null) {
        rewardedAd.destroy();
        rewardedAd = null;
      }
    }
    // if an ad object does not exist for the given ad slot, create a new rewarded ad object
    if (rewardedAd == null) {
      // the zade mediator must be running before an ad object can be created
      if (!ZADEAdManager.sharedInstance().wasStarted()) {
        // No failure event here, unlike the failed-creation path below.
        return false;
      }
      rewardedAd = ZADEAdManager.sharedInstance().createRewardedAd(rewardedAdDelegate, name, application.getCurrentActivity());

      // a new object was created
      if (rewardedAd != null) {
        // A freshly created object loads on its own, so no precache call is made.
        return true;
      }
    }

    // does the object already hold an available ad?
    if (rewardedAd != null) {
      // if we already have an ad, we can't do anything else
      if (rewardedAd.isAvailable()) {
        return false;
      } else { // no ad, so queue up an ad request to accept one for the future
        rewardedAd.precache();
        return true;
      }
    } else {
      // the ad object could not be created
      rnHelper.sendEvent("rewardedAdDidFailToLoad", null);
      return false;
    }
  }

  /**
   * Only shows for the configured slot and when an ad is loaded; otherwise nothing is shown and
   * false is returned.
   */
  public boolean requestShowRewardedAdWithAdSlotName(String name, String unlockedState) {
    if (Words2Application.getInstance().getMobileAdsRewardedAdSlotName().matches(name)) {
      if (rewardedAd != null && rewardedAd.isAvailable()) {
        rewardedAd.show(application.getCurrentActivity(), unlockedState);
        return true;
      } else {
        return false;
      }
    }
    return false;
  }

  /**
   * Native surfaces show through the same rewarded-ad call the RN bridge uses, for the app's slot.
   */
  public boolean showRewardedVideo(WatchToEarnSurfacingLocation location) {
    return requestShowRewardedAdWithAdSlotName(Words2Application.getInstance().getMobileAdsRewardedAdSlotName(), location.getTaxonomyIdentifier());
  }

  public AdsDelegate createMobileAdDelegate() {
    return new AdsDelegate() {
      @Override
      public void processCredit(IncentivizedCredit incentivizedCredit) {
        // Credit arriving before the mediator starts is dropped, and no finish event is sent.
        if (!ZADEAdManager.sharedInstance().wasStarted()) {
          return;
        }
        ZADEAdManager.sharedInstance().processCredit(incentivizedCredit);
        rnHelper.sendEvent("rewardedAdDidFinish", null);
        videoWatchedRelay.call(null);
      }

      @Override
      @Deprecated
      public void didTrackImpression(MeldelixImpressionData meldelixImpressionData) {
        // deprecated; didTrackImpressionData is used instead
      }

      @Override
      public void didTrackImpressionData(MeldelixImpressionData meldelixImpressionData) {
        if (meldelixImpressionData != null) {
          ZADEAdManager.logILRDToAppsFlyer(meldelixImpressionData);

          // Forward the revenue data to React Native
          application.getRNHelper().sendEvent("trackAdImpression", meldelixImpressionData.getImpressionData().toString());
        }
      }

      @Override
      public void mediatorSdkInitializationFinished(String message, String data) {
        // Broadcast message that ZADE AdManager is started. Can show Ads now.
        EventBus.getInstance()
            .dispatchEvent(new Event(Event.Type.ZADE_AD_MANAGER_STARTED));

        // Dispatched after the event bus broadcast, so native listeners hear of startup before JS
        // does.
        rnHelper.sendEvent("W2EZadeMediatorInitCompleted", null);
      }

      @Override
      public void sessionStartSuccessful(String zid, String message) {
        ZADEAdManager.sharedInstance().setUpAmazonHeaderPrebidIfEnabled();
      }

      @Override
      public void sessionStartFailure(String errorType, String message) {

      }
    };
  }
}
