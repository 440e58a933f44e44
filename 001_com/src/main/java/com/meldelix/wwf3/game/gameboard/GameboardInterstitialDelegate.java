/*
 * Decides whether and how to show a full-screen interstitial ad on the game board after a move,
 * builds the ad with targeting data, and reacts to its lifecycle callbacks. onDisplayInterstitial
 * checks the gameboard view, ad permissions and connectivity. It then either ends the ad flow at
 * once, shows a house ad when offline, or schedules a delayed attempt that loads, targets and
 * shows mInterstitialAd. loadInterstitialAd keeps one ad instance in that shared field, and its
 * delegate callbacks count analytics, end the flow through runAdStateUpdate and reload through
 * reloadInterstitial. initialize and shutdown must bracket use, since they register and remove the
 * house-ads callback.
 */
package com.meldelix.wwf3.game.gameboard;

import android.view.View;

import com.chartboost.heliumsdk.impl.HouseAdRunnable;
import com.chartboost.heliumsdk.impl.InterstitialPrecacheTask;
import com.chartboost.heliumsdk.impl.InterstitialFinishedRunnable;
import com.chartboost.heliumsdk.impl.InlineNotificationPopper;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameLanguage;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.game.ui.Words2GameFragment;
import com.meldelix.wwf3.reactnative.RNSettingsManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardInterstitialDelegate {
    /**
     * Class name with a fixed suffix appended, giving "GameboardInterstitialDelegate(ZADE)".
     */
    public static final String logTag = GameboardInterstitialDelegate.class.getSimpleName() + "(ZADE)";
    /**
     * Weak references let this singleton point at the fragment and view without keeping them
     * alive; readers go through isGameFragmentAdded and getGameboardView, which treat a cleared
     * reference like an unset one.
     */
    public WeakReference<Words2GameFragment> mGameFragment;
    public WeakReference<View> mGameboardView;
    /**
     * The one ad instance; it is null until loadInterstitialAd creates it, and destroyAdViews and
     * the non-PAL branch of reloadInterstitial set it back to null so a new one can be built.
     */
    public InterstitialAd mInterstitialAd;
    public RNSettingsManager mSettingsManager;
    public final Words2ConnectivityManager mConnectivityManager;
    public Words2Application mWords2Application;
    public AdsManager mAdsManager;

    /**
     * Registered in initialize and removed in shutdown; closing a house ad ends the ad flow with
     * the reset flag true, the same way a dismissed interstitial does.
     */
    public Words2HouseAdsManager.HouseAdsManagerCallback mHouseAdsCallback = new Words2HouseAdsManager.HouseAdsManagerCallback() {
        @Override
        public void onAdShown() {
            // Nothing to do
        }

        @Override
        public void onAdClosed() {
            runAdStateUpdate(GameboardInterstitialDelegate.this, true);
        }
    };

    // Targeting parameter keys for interstitial ads.
    public interface AdTargetingParams {
        // Current time in milliseconds.
        String TIMESTAMP = "timestamp";

        // The app version string.
        String APP_VERSION = "appversion";

        // Identifier for the age partition used to target ads.
        String AGE_CATEGORY_ID = "Millennial";

        // Whether the game's sound is muted.
        String GAME_MUTED = "mute";

        // Contains the last word played.
        String LAST_MOVE_WORD = "last_move_word";

        // Used for the score from the last move.
        String LAST_MOVE_SCORE = "last_move_score";

        /**
         * WORD_LIST and LAST_WORDS_PLAYED both receive the same word list, and ROUND_SCORE repeats
         * the value sent under LAST_MOVE_SCORE.
         */
        String WORD_LIST = "words";
        String LAST_WORDS_PLAYED = "application.lastWordsPlayed";
        String ROUND_SCORE = "application.roundScore";

        // The game language.
        String GAME_LANGUAGE = "game_language";
    }

    /**
     * Only stores collaborators; no ad is created until createInterstitialAd, loadInterstitialAd
     * or onDisplayInterstitial runs.
     */
    @Inject
    public GameboardInterstitialDelegate(Words2Application mWords2Application, RNSettingsManager mSettingsManager, Words2ConnectivityManager connectivityManager, AdsManager adsManager) {
        this.mWords2Application = mWords2Application;
        this.mSettingsManager = mSettingsManager;
        this.mConnectivityManager = connectivityManager;
        this.mAdsManager = adsManager;
    }

    /**
     * Must run before ads are shown so that house-ad closes end the ad flow; shutdown undoes it.
     */
    public void initialize() {
        // Initialize any resources needed by us
        mWords2Application.getHouseAdsManager().addCallback(mHouseAdsCallback);
    }

    /**
     * Destroy all resources used by us
     */
    public void shutdown() {
        // The ad is destroyed before the references are dropped; after shutdown
        // isGameFragmentAdded is false, so any pending delayed show ends without showing.
        destroyAdViews();
        mGameboardView = null;
        mGameFragment = null;

        mWords2Application.getHouseAdsManager().removeCallback(mHouseAdsCallback);
    }

    /**
     * Sets the gameboard view that will show the interstitial. Passing null clears it.
     *
     * @param view The view to set as the gameboard.
     */
    public void setGameboardView(View view) {
        if (view != null) {
            mGameboardView = new WeakReference<>(view);
        } else {
            mGameboardView = null;
        }
    }

    public void setGameFragment(Words2GameFragment gameFragment) {
        if (gameFragment != null) {
            mGameFragment = new WeakReference<>(gameFragment);
        } else {
            mGameFragment = null;
        }
    }

    public final View getGameboardView() {
        // Returns null both when no view was set and when the referenced view has been
        // garbage-collected.
        return mGameboardView != null ? mGameboardView.get() : null;
    }
    /**
     * Returns false only when the ad flow is ended on the spot; true means a house ad or a delayed
     * attempt was scheduled, not that an ad will actually appear.
     */
    public boolean onDisplayInterstitial(final boolean resetInterstitialScheduledFlag, final String gameLanguage, final String lastWord, final int roundScore, final List<String> words, final Words2AnalyticsUtils.AnalyticsMoveType moveType) {
        // Set before any check, so the flag is on even on the path that returns false at once.
        Words2Application.getInstance().setIsShowingInterstitial(true);
        final View gameboardView = getGameboardView();
        if (gameboardView == null || !canShowInterstitial(false)) {
            // Example of the reason chosen: if the fragment is added and the view exists, there is
            // no permanent no-ads and shouldShowAds is false, the reason is "temp_no_ads"; with no
            // fragment or view it is "not_added".
            Words2ZTrackHelper.getInstance().countAdNoShowReason("UNKNOWN",
                    false,
                    (isGameFragmentAdded() && getGameboardView() != null) ? ((mAdsManager.hasPermanentNoAds() ? "grandfather_paid" :
                            !mAdsManager.shouldShowAds() ? "temp_no_ads" :
                                    !MeldelixAdsManager.wasStarted() ? "zade_not_started" : "UNKNOWN")) : "not_added");
            // With no gameboard view isAdAllowed fails and the flag is true; with view, fragment
            // and ads allowed but the ads SDK not started it is false.
            final boolean adFailed = !isAdAllowed(false);
            new InterstitialFinishedRunnable(this, adFailed).run();
            return false;
        }

        // When offline the network ad is skipped and a house ad is run on the UI thread instead,
        // still returning true.
        if (!mConnectivityManager.isConnected()) {
            UIUtils.runOnUIThread(new HouseAdRunnable(this));
            return true;
        }

        // Runs 750 ms later on the view's handler; the fragment may have been removed in that
        // time, hence the recheck before loading.
        gameboardView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGameFragmentAdded()) {
                    Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), false, "not_added");
                    runAdStateUpdate(GameboardInterstitialDelegate.this, false);
                    return;
                }
                // force bypasses canShowInterstitial, but an ad that already exists is reused
                // rather than replaced.
                loadInterstitialAd(true, false);
                if (mInterstitialAd != null) {
                    // Remove any previously set targeting parameters
                    mInterstitialAd.removeAllTargetingParameters();

                    // An unsupported code falls back to English, so game_language always holds a
                    // code the game supports.
                    GameLanguage resolvedGameLanguage = GameLanguage.fromLanguageCode(gameLanguage);
                    if (resolvedGameLanguage == GameLanguage.UNSUPPORTED) {
                        resolvedGameLanguage = GameLanguage.ENGLISH;
                    }

                    // Collect the targeting parameters for this interstitial.
                    final HashMap<String, AdTargetingValue> adsTargetingParameters = new HashMap<>();
                    adsTargetingParameters.put(AdTargetingParams.TIMESTAMP, new AdTargetingValue(System.currentTimeMillis()));
                    adsTargetingParameters.put(AdTargetingParams.APP_VERSION, new AdTargetingValue(W2ComponentProvider.get().provideConfigManager().getSoftwareVersion()));
                    adsTargetingParameters.put(AdTargetingParams.AGE_CATEGORY_ID, new AdTargetingValue(2L));
                    // Inverse of the sound setting: 1 when sound is off, 0 when it is on.
                    adsTargetingParameters.put(AdTargetingParams.GAME_MUTED, new AdTargetingValue(mSettingsManager.isGameSoundEnabled() ? 0L : 1L));
                    adsTargetingParameters.put(AdTargetingParams.LAST_MOVE_WORD, new AdTargetingValue(lastWord));
                    adsTargetingParameters.put(AdTargetingParams.LAST_MOVE_SCORE, new AdTargetingValue((long) roundScore));
                    adsTargetingParameters.put(AdTargetingParams.WORD_LIST, new AdTargetingValue(words));
                    adsTargetingParameters.put(AdTargetingParams.LAST_WORDS_PLAYED, new AdTargetingValue(words));
                    adsTargetingParameters.put(AdTargetingParams.ROUND_SCORE, new AdTargetingValue((long) roundScore));
                    adsTargetingParameters.put(AdTargetingParams.GAME_LANGUAGE, new AdTargetingValue(resolvedGameLanguage.toLanguageCode()));

                    for (Map.Entry<String, AdTargetingValue> entry : adsTargetingParameters.entrySet()) {
                        mInterstitialAd.addTargetingParameter(entry.getKey(), entry.getValue());
                    }

                    // The attempt is counted before show(), so attempts include shows that later
                    // fail through onFailedToDisplayAd.
                    Words2ZTrackHelper.getInstance().countAdAttemptInterstitial(mInterstitialAd.getRequestId(), Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());

                    mInterstitialAd.show(false, "");

                    // Recorded as shown as soon as show() returns, whatever the SDK later reports
                    // through the delegate.
                    Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), true, null);
                } else {
                    // Reached when createInterstitialAd handed back null even on a forced load.
                    Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), false, "ad_null");
                    runAdStateUpdate(GameboardInterstitialDelegate.this, false);
                }
            }
        }, 750);

        return true;
    }

    /**
     * Static so the anonymous callbacks and inner runnables can end the ad flow with an explicit
     * instance and reset flag.
     */
    public static void runAdStateUpdate(GameboardInterstitialDelegate instance, boolean resetInterstitialScheduledInLastMoveFlag) {
        new InterstitialFinishedRunnable(instance, resetInterstitialScheduledInLastMoveFlag).run();
    }

    /**
     * Hands precaching of the current ad to a background thread so the caller, often the UI
     * thread, is not blocked.
     */
    public void precacheOnBackgroundThread() {
        UIUtils.runOnBackgroundThread(new InterstitialPrecacheTask(this));
    }

    public void createInterstitialAd() {
        // Not forced but with the view check skipped, so the ad can be created before the
        // gameboard view exists, as long as ads are allowed and the ads SDK was started.
        loadInterstitialAd(false, true);
    }

    /**
     * Synchronized so a UI-thread call and a background call cannot both see a null field and
     * build two ads; the early return keeps an existing ad in place.
     */
    public final synchronized void loadInterstitialAd(boolean force, boolean ignoreViewCheck) {
        if (force || canShowInterstitial(ignoreViewCheck)) {
            if (mInterstitialAd != null) {
                return;
            }

            // Each callback null-checks the field because destroyAdViews or a reload may have
            // cleared it before the SDK calls back.
            InterstitialAdDelegate delegate = new InterstitialAdDelegate() {
                @Override
                public void onClickedAd(String adSlot, String sessionId) {
                    if (mInterstitialAd != null) {
                        Words2ZTrackHelper.getInstance().countAdClickedInterstitial(mInterstitialAd.getRequestId(), adSlot);
                    }
                }

                @Override
                public void onDisplayedAd(String adSlot, String sessionId) {
                    if (mInterstitialAd != null) {
                        mWords2Application.getRNHelper().sendEvent("interstitialAdDidDisplay", null);
                        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(Cocos2dxHelper.getActivity(), ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.DISPLAYED);
                        Words2ZTrackHelper.getInstance().countAdDisplayedInterstitial(mInterstitialAd.getRequestId(), adSlot);
                    }

                    // Posted to the UI thread even when the field is null, since the ad was
                    // displayed either way.
                    UIUtils.runOnUIThread(new InlineNotificationPopper(GameboardInterstitialDelegate.this));
                }

                @Override
                public void onSkippedAd(String adSlot) {
                    if (mInterstitialAd != null) {
                        Words2ZTrackHelper.getInstance().countAdSkippedInterstitial(mInterstitialAd.getRequestId(), adSlot);
                    }

                    runAdStateUpdate(GameboardInterstitialDelegate.this, false);

                    // reload the interstitial.
                    reloadInterstitial(GameboardInterstitialDelegate.this);
                }

                @Override
                public void onFailedToDisplayAd(String adSlot, boolean shouldRetry, String sessionId) {
                    if (mInterstitialAd != null) {
                        Words2ZTrackHelper.getInstance().countAdFailedInterstitial(mInterstitialAd.getRequestId(), adSlot);
                    }

                    runAdStateUpdate(GameboardInterstitialDelegate.this, false);

                    // When the SDK says it will retry, the current ad is kept; otherwise a fresh
                    // one is fetched.
                    if (!shouldRetry) {
                        // If we failed to display we should re-download a new one.
                        reloadInterstitial(GameboardInterstitialDelegate.this);
                    }
                }

                @Override
                public void onFailedToLoadAd(String adSlot) {
                    if (mInterstitialAd != null) {
                        Words2ZTrackHelper.getInstance().countAdFailedToLoadInterstitial(mInterstitialAd.getRequestId(), adSlot);
                    }
                }

                @Override
                public void onLoadedAd(String adSlot) {
                    ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(Cocos2dxHelper.getActivity(), ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.LOADED);
                }

                @Override
                public void onDismissedAd(String adSlot, boolean isFinished, String sessionId) {
                    if (mInterstitialAd != null) {
                        Words2ZTrackHelper.getInstance().countAdDismissedInterstitial(mInterstitialAd.getRequestId(), adSlot);
                    }

                    // Unlike skip and display failure, a dismissal ends the flow with the reset
                    // flag true, and then always reloads.
                    runAdStateUpdate(GameboardInterstitialDelegate.this, true);
                    reloadInterstitial(GameboardInterstitialDelegate.this);
                }

                @Override
                public float getVolumeForAd(String adSlot) {
                    // Ad audio follows the game's sound setting: full volume or silent, nothing
                    // between.
                    return mSettingsManager.isGameSoundEnabled() ? 1f : 0f;
                }

                @Override
                public void onFailedMemoryThreshold(String failureReason, String adSlot, String sessionId) {
                    if (mInterstitialAd != null) {
                        Words2ZTrackHelper.getInstance().countAdFailedMemoryThresholdInterstitial(mInterstitialAd.getRequestId(), adSlot);
                    }
                }
            };

            // Built against the current Cocos2d-x activity and then precached at once on a
            // background thread.
            mInterstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(delegate, null, Cocos2dxHelper.getActivity());
            precacheOnBackgroundThread();
        }
    }

    /**
     * Under PAL the same instance is precached again; otherwise the field is nulled first, because
     * loadInterstitialAd returns early while an ad exists.
     */
    public static void reloadInterstitial(GameboardInterstitialDelegate instance) {
        if (ZADEAdManager.sharedInstance().isUsingPALForInterstitial()) {
            instance.precacheOnBackgroundThread();
        } else {
            instance.mInterstitialAd = null;
            instance.loadInterstitialAd(true, false);
        }
    }

    /**
     * Adds the requirement that the ads SDK has started to the checks in isAdAllowed.
     */
    public final boolean canShowInterstitial(boolean ignoreViewCheck) {
        return isAdAllowed(ignoreViewCheck) && MeldelixAdsManager.wasStarted();
    }

    public final boolean isAdAllowed(boolean ignoreViewCheck) {
        // With ignoreViewCheck false, the fragment must be added and the view present; in every
        // case the application must allow ads.
        return (ignoreViewCheck || (isGameFragmentAdded() && getGameboardView() != null)) && Words2Application.getInstance().shouldShowAds();
    }

    public final boolean isGameFragmentAdded() {
        // False if no fragment was set, if it was collected, or if it is not currently added to
        // its activity.
        return mGameFragment != null && mGameFragment.get() != null && mGameFragment.get().isAdded();
    }

    public void onPauseActivity() {
        if (mInterstitialAd != null) {
            mInterstitialAd.onPauseActivity();
        }
    }

    /**
     * The ad is resumed first; precaching is then attempted with the view check skipped, since the
     * gameboard may not be on screen yet.
     */
    public void onResumeActivity() {
        if (mInterstitialAd != null) {
            mInterstitialAd.onResumeActivity();
            // Re-precache the interstitial on resume.
            if (canShowInterstitial(true)) {
                ZADEAdManager.sharedInstance().precacheInterstitialAd(mInterstitialAd);
            }
        }
    }

    public void destroyAdViews() {
        if (mInterstitialAd != null) {
            // Destroyed before the field is cleared; a later load then builds a new ad.
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }
    }

    /**
     * Co-op and lightning duel share one event; solo challenge has its own; other non-solo games
     * count as PvP, and plain solo play sends nothing.
     */
    public final void dispatchInterstitialShownEvent(IGameManager gameManager) {
        if (gameManager.getGameBoardMode() == GameBoardMode.COOP || gameManager.getGameBoardMode() == GameBoardMode.LIGHTNING_DUEL) {
            W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN));
        } else if (gameManager.isSoloChallenge()) {
            W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN));
        } else if (!gameManager.isSoloPlay()) {
            W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN));
        }
    }
}
