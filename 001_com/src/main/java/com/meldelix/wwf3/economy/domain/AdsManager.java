package com.meldelix.wwf3.economy.domain;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.annotation.UiThread;

import com.chartboost.heliumsdk.impl.InterstitialQueueRunnable;
import com.chartboost.heliumsdk.impl.AdsPrefsObserver;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Single owner of interstitial state, ad-free flags and actions deferred until an ad ends.
 */
@Singleton
public class AdsManager implements EventBus.IEventHandler {

  /** List of runnables that need to execute once an ad is finished */
  public final List<Runnable> pendingActions;
  public final Words2Application application;
  public final ZADEAdManager adManager;
  public InterstitialAd interstitialAd;
  public SimpleAppModelCallback adsCallback;
  public final Words2ZTrackHelper trackHelper;
  public final EventBus eventBus;
  public final Words2UserPreferences userPreferences;
  public RNObservableBoolean noAds;
  public RNObservableBoolean noBannerAds;
  public RNObservableBoolean permanentNoAds;
  public final List<RNObservable.RNObserver<Boolean>> observers = new ArrayList<>();

  @Inject
  public AdsManager(Words2UserPreferences userPreferences,
                    EventBus eventBus,
                    Words2Application application,
                    ZADEAdManager adManager,
                    Words2ZTrackHelper trackHelper) {
    this.userPreferences = userPreferences;
    this.application = application;
    pendingActions = new ArrayList<Runnable>();
    this.adManager = adManager;
    this.trackHelper = trackHelper;
    this.eventBus = eventBus;

    // Initialize the observables.
    noAds = createPersistedObservable("ads.hasNoAds",
        "hasNoAdsPref", false);
    noBannerAds = createPersistedObservable("ads.hasNoBannerAds",
        "hasNoBannerAdsPref", false);
    permanentNoAds = createPersistedObservable("ads.hasPermanentNoAds",
        "hasPermanentNoAdsPref", false);

    // Registers for the post-interstitial and post-move events that release deferred actions.
    eventBus.registerEvent(new Event.Type[] {Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN,
        Event.Type.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN,
        Event.Type.AFTER_PVP_MOVE_PLAYED,
        Event.Type.AFTER_SOLO_CHALLENGE_MOVE_PLAYED}, this);
  }

  /**
   * Runs and removes all the actions that are pending to be ran.
   */
  @UiThread
  public final synchronized void runPendingActions() {
    // Each action is removed only after it runs, so one that throws stays queued and the rest
    // wait.
    Iterator<Runnable> it = pendingActions.iterator();

    while (it.hasNext()) {
      Runnable action = it.next();
      action.run();
      it.remove();
    }
  }

  /**
   * Seeds the observable from the saved preference and attaches an observer keyed by prefKey;
   * observers are also held in the list.
   */
  public final RNObservableBoolean createPersistedObservable(String key, String prefKey, boolean defaultValue) {
    SharedPreferences sharedPreferences = userPreferences.getSharedPreferences();
    boolean initialValue = sharedPreferences.getBoolean(prefKey, defaultValue);
    RNObservableBoolean observable = new RNObservableBoolean(key, initialValue, false);
    RNObservable.RNObserver<Boolean> observer = new AdsPrefsObserver(this, prefKey);
    observers.add(observer);
    observable.addObserver(observer);
    return observable;
  }

  public void createInterstitialAd() {
    InterstitialAdDelegate delegate = new InterstitialAdDelegate() {
      @Override
      public float getVolumeForAd(String placementName) {
        // Ad volume follows the game sound setting: 1 when on, 0 when muted.
        return W2ComponentProvider.get().provideSettingsManager().isGameSoundEnabled() ? 1f : 0f;
      }

      @Override
      public void onClickedAd(String adSlotName, String sourceAdSlot) {
        if (interstitialAd != null) {
          trackHelper.countAdClickedInterstitial(interstitialAd.getRequestId(), adSlotName);
        }
      }

      @Override
      public void onDismissedAd(String adSlotName, boolean fromPreloadQueue, String sourceAdSlot) {
        if (interstitialAd != null) {
          trackHelper.countAdDismissedInterstitial(interstitialAd.getRequestId(), adSlotName);
        }
        // Dismissal, skip and display failure all clear the showing flag so later deferred actions
        // are not held back.
        application.setIsShowingInterstitial(false);
        precacheNextAd();
        if (adsCallback != null) {
          adsCallback.onComplete(null);
        }
      }

      @Override
      public void onDisplayedAd(String adSlotName, String sourceAdSlot) {
        // Ensure we have an applicable ZADEAd object.
        if (interstitialAd != null) {
          ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(getActivity(), ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.DISPLAYED);
          trackHelper.countAdDisplayedInterstitial(interstitialAd.getRequestId(), adSlotName);
        }
      }

      @Override
      public void onFailedMemoryThreshold(String adSlotName, String errorMessage, String sourceAdSlot) {
        if (interstitialAd != null) {
          trackHelper.countAdFailedMemoryThresholdInterstitial(interstitialAd.getRequestId(), errorMessage);
        }
        if (adsCallback != null) {
          adsCallback.onError(AppModelErrorCode.AdFailed, "Failed memory threshold");
        }
      }

      @Override
      public void onFailedToDisplayAd(String adSlotName, boolean wasPreloaded, String sourceAdSlot) {
        if (interstitialAd != null) {
          trackHelper.countAdFailedInterstitial(interstitialAd.getRequestId(), adSlotName);
        }

        application.setIsShowingInterstitial(false);

        // A new ad is precached only when wasPreloaded is false.
        if (!wasPreloaded) {
          precacheNextAd();
        }

        if (adsCallback != null) {
          adsCallback.onError(AppModelErrorCode.AdFailed, "Show interstitial ad failed to display");
        }
      }

      @Override
      public void onFailedToLoadAd(String adSlotName) {
        if (interstitialAd != null) {
          trackHelper.countAdFailedToLoadInterstitial(interstitialAd.getRequestId(), adSlotName);
        }
      }

      @Override
      public void onLoadedAd(String adSlotName) {
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(getActivity(), ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.LOADED);
      }

      @Override
      public void onSkippedAd(String adSlotName) {
        if (interstitialAd != null) {
          trackHelper.countAdSkippedInterstitial(interstitialAd.getRequestId(), adSlotName);
        }
        application.setIsShowingInterstitial(false);
        precacheNextAd();

        if (adsCallback != null) {
          adsCallback.onComplete(null);
        }
      }
    };

    // The result may be null; showInterstitialAd checks for that after trying to create one.
    interstitialAd = this.adManager.createInterstitialAd(delegate, null, getActivity());
  }

  public Activity getActivity() {
    return W2ComponentProvider.get().provideActivityLifecycleListener().getSingleUXActivity();
  }

  /**
   * Determines if this user permanently has no ads.
   *
   * @return true if ads are permanently disabled, false otherwise.
   */
  public boolean hasPermanentNoAds() {
    return permanentNoAds.get();
  }

  /**
   * Drops deferred actions without running them.
   */
  public synchronized void logout() {
    pendingActions.clear();
  }

  @Override
  public void onEventDispatched(final Event event) {
    switch (event.getEventType()) {
      case AFTER_PVP_INTERSTITIAL_SHOWN:
      case AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN:
        // After an interstitial, deferred actions run only for users who get ads; after a move,
        // only for users who do not, since no interstitial will follow.
        if (shouldShowAds()) {
          UIUtils.runOnUIThread(this::runPendingActions);
        }
        break;
      case AFTER_PVP_MOVE_PLAYED:
      case AFTER_SOLO_CHALLENGE_MOVE_PLAYED:
        if (!shouldShowAds()) {
          UIUtils.runOnUIThread(this::runPendingActions);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Defers the submitted action until the interstitial ad finishes, if one may be shown.
   *
   * @param action Action currently being submitted
   */
  public void performActionAfterAdFinishesIfNeeded(final Runnable action) {
    // If the current user should have ads, or an interstitial is currently being shown
    if ((shouldShowAds() && application.isOnGameboard()) || application.isShowingInterstitial()) {
      synchronized (this) {
        pendingActions.add(action);
      }

      // Run the runnable with a delay in case ad fails to show
      UIUtils.runOnUIThreadDelayed(new Runnable() {
        @Override
        public void run() {
          runPendingActions();
        }
      }, 10000L);
    } else {
      // Otherwise, just reschedule the action on the UI thread (as to not block this thread)
      UIUtils.runOnUIThread(action);
    }
  }

  /**
   * Creates an interstitial ad if this user should see ads and none exists yet.
   */
  public void precacheAd() {
    if (!this.application.shouldShowAds()) {
      return;
    }
    if (interstitialAd != null) {
      return; // already pre-cached
    }
    this.createInterstitialAd();
  }

  /**
   * Pre-caches the current interstitial ad or creates a new one for future requests.
   */
  public void precacheNextAd() {
    // With PAL the existing ad is precached again; otherwise it is dropped and a fresh one built
    // in the background, leaving interstitialAd null in between.
    if (ZADEAdManager.sharedInstance().isUsingPALForInterstitial()) {
      // interstitialAd must be non-null on this path.
      UIUtils.runOnBackgroundThread(interstitialAd::precache);
    } else {
      interstitialAd = null;
      UIUtils.runOnBackgroundThread(this::createInterstitialAd);
    }
  }

  /**
   * Determines if this user needs to see ads.
   *
   * @return True if this user should see ads, false otherwise.
   */
  public boolean shouldShowAds() {
    // Driven by the noAds flag here, while precacheAd and showInterstitialAd consult the
    // application's shouldShowAds.
    return !noAds.get();
  }

  /**
   * Determines if this user needs to see ads banners.
   *
   * @return True if they should see ads banners, false otherwise.
   */
  public boolean shouldShowBannerAds() {
    return !noBannerAds.get();
  }

  public void showInterstitialAd(final SimpleAppModelCallback<Void> adsCallback) {
    // Every early exit reports AdFailed through the callback when one is given, so callers always
    // learn an ad was not shown.
    if (!this.application.shouldShowAds()) {
      if (adsCallback != null) {
        adsCallback.onError(AppModelErrorCode.AdFailed, "Should not show ad to this user");
      }
      return;
    }

    if (interstitialAd == null) {
      this.createInterstitialAd();
    }

    if (interstitialAd == null) {
      // Notify the caller that no ads were shown
      if (adsCallback != null) {
        adsCallback.onError(AppModelErrorCode.AdFailed, "show interstitial ad failed");
      }
      return;
    }

    // Stored so the delegate callbacks can report completion or failure for this request.
    this.adsCallback = adsCallback;
    UIUtils.runOnUIThread(new InterstitialQueueRunnable(this));
  }
}
