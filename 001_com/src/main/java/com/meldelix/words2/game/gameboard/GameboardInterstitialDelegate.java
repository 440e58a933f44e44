/*
 * Shows a full-screen interstitial ad on the game board after a move, tags it with targeting
 * values, and decides how play continues once the ad ends, fails, is skipped or never appears.
 * onDisplayInterstitial posts a delayed task on the board view that loads the single held
 * InterstitialAd, fills its targeting parameters and shows it. The ad's delegate callbacks, the
 * house-ads callback and the no-show path all lead to continueAfterAd, which either finishes at
 * once or first asks the house-ads manager to try a house ad. A shared-preferences record of the
 * last ad's network and creative feeds a timed report that fires if a shown ad stays unresponsive.
 * initialize must run before use and shutdown when the delegate is done.
 */
package com.meldelix.words2.game.gameboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.ui.game.Words2GameFragment;
import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.reactnative.RNSettingsManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

/*
 A delegate class for managing interstitial/house ad displays on the Gameboard.
 */
@Singleton
public class GameboardInterstitialDelegate implements EventBus.IEventHandler {
    private static final String logTag = GameboardInterstitialDelegate.class.getSimpleName();
    private static final String zadeLogTag = logTag + "(ZADE)";

    /**
     * Static, so it is built when the class loads and needs Words2Application.getInstance() to
     * already return the application; holds the JSON and the network and creative strings written
     * by onLoadedAd and onDisplayedAd.
     */
    private static final SharedPreferences crashInfoPrefs = Words2Application.getInstance().getSharedPreferences("wwft_crash_info", Context.MODE_PRIVATE);

    /**
     * Weak references keep this singleton from holding the view or fragment alive; null means the
     * setter was last called with null or never called.
     */
    private WeakReference<View> gameboardView;
    private WeakReference<Words2GameFragment> gameFragment;

    /**
     * At most one ad is held; loadInterstitialAd creates one only while this is null, and the
     * skip, dismiss and non-fatal failure callbacks null it before loading a replacement.
     */
    private InterstitialAd interstitialAd;

    private Words2Application application;
    private RNSettingsManager settingsManager;
    /**
     * A Handler built with no Looper binds to the constructing thread's Looper, so construction
     * must happen on a thread that has one.
     */
    private Handler handler = new Handler();
    /**
     * Kept as one instance so every removeCallbacks call cancels the same posted report.
     */
    private Runnable unresponsiveAdRunnable = () -> reportUnresponsiveAd();

    @Inject
    public GameboardInterstitialDelegate(Words2Application application, RNSettingsManager settingsManager) {
        this.application = application;
        this.settingsManager = settingsManager;
    }

    /**
     * Turns the stored JSON of the last ad into attributes of an Answers event, one attribute per
     * key; nothing is logged when the record is missing or empty. If the JSON cannot be parsed,
     * the exception is swallowed and the event is still logged with whatever attributes were added
     * before it.
     */
    private static void reportUnresponsiveAd() {
        final String adCreative = crashInfoPrefs.getString("LAST_INTERSTITIAL_AD", "");
        if(!TextUtils.isEmpty(adCreative)) {
            CustomEvent unresponsiveAdEvent = new CustomEvent("Interstitial Ad Unresponsive");

            try {
                JSONObject jsonObject = new JSONObject(adCreative);
                Iterator<String> keys = jsonObject.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    unresponsiveAdEvent.putCustomAttribute(key, jsonObject.getString(key));
                }
            } catch (JSONException e) {

            }

            Answers.getInstance().logCustom(unresponsiveAdEvent);
        }
    }

    /**
     * Called after object creation to wire up any needed objects or event registration (prevents init in constructor)
     */
    public void initialize(){
        // Background and foreground events pause and restart the unresponsive-ad timer in
        // onEventDispatched.
        EventBus.getInstance().registerEvent(Event.Type.APP_BACKGROUNDED, this);
        EventBus.getInstance().registerEvent(Event.Type.APP_FOREGROUNDED, this);
        // Without this callback a closed house ad would never call continueAfterAd(true).
        application.getHouseAdsManager().addCallback(houseAdsCallback);

        // Drops any record left from an earlier run so a later unresponsive report cannot describe
        // a stale ad.
        clearLastInterstitialAdPrefs();
    }

    /**
     * Called when tearing down any object to deregister events or remove callbacks
     */
    public void shutdown() {
        // The ad is destroyed before the references are dropped; deregisterHandler removes this
        // handler from both registered event types.
        destroyAdViews();
        gameboardView = null;
        gameFragment = null;
        application.getHouseAdsManager().removeCallback(houseAdsCallback);
        EventBus.getInstance().deregisterHandler(this);
    }

    /**
     * Forwards the activity pause to the current interstitial ad
     */
    public void onPauseActivity() {
        if (interstitialAd != null) {
            interstitialAd.onPauseActivity();
        }
    }

    /**
     * Forwards the activity resume to the current interstitial ad and precaches it if interstitials can be shown
     */
    public void onResumeActivity() {
        if (interstitialAd != null) {
            interstitialAd.onResumeActivity();

            // Passing true skips the fragment and view check, so precaching depends only on
            // shouldShowAds and on the ads SDK having started.
            if (canShowInterstitial(true)) {
                ZADEAdManager.sharedInstance().precacheInterstitialAd(interstitialAd);
            }
        }
    }

    /**
     * Sets a weak ref of the gameboard view. This will help us determine if gameboard view is visible
     */
    public void setGameboardView(View gameboardView) {
        if (gameboardView != null) {
            this.gameboardView = new WeakReference<>(gameboardView);
        } else {
            this.gameboardView = null;
        }
    }

    /**
     * Sets a weak ref of the gameboard fragment. This will allow us to determine if it is still
     * added to the activity.
     */
    public void setGameFragment(Words2GameFragment gameFragment) {
        if (gameFragment != null) {
            this.gameFragment = new WeakReference<>(gameFragment);
        } else {
            this.gameFragment = null;
        }
    }

    /**
     * Returns null when no view was set or the view has been garbage-collected.
     */
    private View getGameboardView() {
        if (gameboardView != null) {
            return gameboardView.get();
        }

        return null;
    }

    private boolean isGameFragmentAdded() {
        // False if the reference is unset, cleared by the collector, or the fragment is no longer
        // attached.
        return gameFragment != null && gameFragment.get() != null && gameFragment.get().isAdded();
    }

    // Destroys the current interstitial ad, if any.
    public void destroyAdViews() {
        // Nulling the field lets the next loadInterstitialAd call create a fresh ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /*
        Precaches the interstitial ad on the main thread.
     */
    public void precacheOnUIThread() {
        // Posted to the UI thread because it is reached from loadInterstitialAd, which may be
        // called off it.
        UIUtils.runOnUIThread(() -> precacheAd());
    }

    private void precacheAd() {
        if (interstitialAd != null) {
            interstitialAd.precache();
        }
    }

    /*
     Displays an interstitial ad after a short delay if one can be shown on the gameboard.
     Returns true if the display was scheduled.
     */
    public boolean onDisplayInterstitial(final boolean isUserTurn,
                                         final String gameLanguage,
                                         final String wordPlayed,
                                         final int roundScore,
                                         final List<String> words,
                                         final Words2AnalyticsUtils.AnalyticsMoveType moveType) {

        // Set before any check; every branch below eventually reaches continueAfterAd, whose
        // finish path clears it in onInterstitialFinished.
        Words2Application.getInstance().setIsShowingInterstitial(true);
        View view = getGameboardView();
        // The board view must exist because the delayed task is posted on it; the task runs 750 ms
        // later.
        if (view != null && canShowInterstitial(false)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rechecked after the delay since the fragment may have been detached
                    // meanwhile.
                    if (!isGameFragmentAdded()) {
                        Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), false, "not_added");
                        continueAfterAd(false);
                        return;
                    }

                    // ignoreCreated is true, so the can-show checks are skipped and a new ad is
                    // created only if none is held.
                    loadInterstitialAd(true, false);

                    // The ads manager may yield no ad; play then continues without one.
                    if (interstitialAd == null) {
                        Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), false, "ad_null");
                        continueAfterAd(false);
                        return;
                    }

                    // resume the web views on the UI thread
                    UIUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.resumeWebViews();
                        }
                    });

                    // Clears parameters from the previous showing so last move's word and score do
                    // not carry over.
                    interstitialAd.removeAllTargetingParameters();

                    // Unknown language codes fall back to English so the language key always gets
                    // a code.
                    GameLanguage lang = GameLanguage.fromLanguageCode(gameLanguage);
                    if (lang == GameLanguage.UNSUPPORTED) {
                        lang = GameLanguage.ENGLISH;
                    }

                    // set microtargetting params
                    Map<String, AdTargetingValue> targetingValueMap = new HashMap<>();

                    // AdTargetingValue is built from a long here, and from strings and lists
                    // below.
                    targetingValueMap.put(AdTargetingParams.AD_TARGGETING_KEY_TIMESTAMP, new AdTargetingValue(System.currentTimeMillis()));

                    String softwareVersion = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
                    targetingValueMap.put(AdTargetingParams.AD_TARGETING_KEY_APP_VERSION, new AdTargetingValue(softwareVersion));

                    targetingValueMap.put(AdTargetingParams.AD_TARGETING_KEY_SOC, new AdTargetingValue(AdTargetingParams.AD_TARGETING_VALUE_MILLENNIAL));

                    final boolean isSoundEnabled = settingsManager.isGameSoundEnabled();
                    // Sound state is sent as a long: 0 when sound is on, 1 when muted.
                    targetingValueMap.put(AdTargetingParams.AD_TARGETING_KEY_MUTED, new AdTargetingValue((isSoundEnabled ? AdTargetingParams.AD_TARGETING_VALUE_UNMUTED : AdTargetingParams.AD_TARGETING_VALUE_MUTED)));
                    targetingValueMap.put(AdTargetingParams.AD_TARGETING_KEY_ROUND_RESULT_WORD, new AdTargetingValue(wordPlayed));
                    // The int score is widened to long, the numeric form used for targeting values
                    // here.
                    targetingValueMap.put(AdTargetingParams.AD_TARGETING_KEY_ROUND_RESULT, new AdTargetingValue((long) roundScore));
                    targetingValueMap.put(AdTargetingParams.AD_TARGETING_KEY_ROUND_WORD_LIST, new AdTargetingValue(words));
                    // The same word list and score are also sent under the "application." keys, so
                    // each appears under two keys.
                    targetingValueMap.put(AdTargetingParams.AD_TARGETING_KEY_OLD_ROUND_WORD_LIST, new AdTargetingValue(words));
                    targetingValueMap.put(AdTargetingParams.AD_TARGETING_KEY_OLD_ROUND_RESULT, new AdTargetingValue((long) roundScore));

                    // unsupported languages were defaulted to English above
                    targetingValueMap.put(AdTargetingParams.AD_TARGETING_KEY_GAME_LANGUAGE, new AdTargetingValue(lang.toLanguageCode()));
                    // apply the targeting parameters to the ad
                    for (Map.Entry<String, AdTargetingValue> entry : targetingValueMap.entrySet()) {
                        // HashMap order is unspecified, which does not matter since each entry is
                        // a separate key.
                        interstitialAd.addTargetingParameter(entry.getKey(), entry.getValue());
                    }

                    // The attempt is counted before show is called, and the success reason is
                    // counted with true and a null reason right after.
                    Words2ZTrackHelper.getInstance().countAdAttemptInterstitial(interstitialAd.getRequestId(), Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
                    interstitialAd.show(false, "");
                    Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), true, null);
                    Answers.getInstance().logCustom(new CustomEvent("Interstitials Shown")
                            .putCustomAttribute("Version", ApplicationUtils.getVersionName(Cocos2dxHelper.getActivity()))
                            .putCustomAttribute("Move Type", moveType.getAnalyticsString()));
                }
            }, 750);
            // True only means the task was scheduled; if the delayed task later finds no fragment
            // or no ad, it still continues play through continueAfterAd(false).
            return true;
        } else {
            // The reason starts as "UNKNOWN" and is refined only when both the fragment and the
            // view are present. For example, with no UPP, no paid SKU and the SDK started, it
            // stays "UNKNOWN".
            String failureReason = "UNKNOWN";
            if (isGameFragmentAdded() && getGameboardView() != null) {
                InventoryManager inventoryManager = W2ComponentProvider.get().provideInventoryManager();
                if (inventoryManager.hasUPP()) {
                    failureReason = "grandfather_upp";
                } else if (inventoryManager.hasPaidSKU()) {
                    failureReason = "grandfather_paid";
                } else if (!MeldelixAdsManager.wasStarted()) {
                    failureReason = "zade_not_started";
                }
            } else {
                failureReason = "not_added";
            }

            Words2ZTrackHelper.getInstance().countAdNoShowReason("UNKNOWN", false, failureReason);

            // Continue if there are no ads showing otherwise ads callbacks will handle this
            continueAfterAd(!canShowAds(false));
        }

        return false;
    }

    /**
     * Stops inline notifications from appearing over a displayed ad; showInlineNotification turns
     * them back on.
     */
    private void hideInlineNotification() {
        if (Cocos2dxHelper.getActivity() != null) {
            InlineNotificationManager.getInstance(Cocos2dxHelper.getActivity()).setCanShowInlineNotif(false);
        }
    }

    // Decide what we do after an interstitial ad gets shown, is dismissed or was never displayed
    private void continueAfterAd(boolean advanceToNextPlayer) {
        // Wrapped once so the immediate path and the house-ad error path run the same finish
        // action.
        final Runnable interstitialFinishedAction = () -> onInterstitialFinished(advanceToNextPlayer);

        // When advancing, or when the fragment is gone, the flow finishes at once with no house
        // ad.
        if (advanceToNextPlayer || !isGameFragmentAdded()) {
            interstitialFinishedAction.run();
            return;
        }

        // Otherwise, try to show a house ad; the finished action runs if none is shown

        AppModelCallback showHaCallback = new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void returnValue) {

            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // No HA show or some error when trying to show it
                interstitialFinishedAction.run();
            }
        };

        Words2Application.getInstance().getHouseAdsManager().showHouseAd(Cocos2dxHelper.getActivity(), showHaCallback);
    }

    private void onInterstitialFinished(boolean ended) {
        // The ad is over, so a pending unresponsive report is cancelled.
        handler.removeCallbacks(unresponsiveAdRunnable);

        Words2Callbacks.onAdFinished();

        // Cleared here, matching the set in onDisplayInterstitial.
        Words2Application.getInstance().setIsShowingInterstitial(false);
        // Inline notifications come back 400 ms later instead of at once.
        UIUtils.runOnUIThreadDelayed(() -> showInlineNotification(), 400);

        // Events fire only when ended is true and ads are allowed; with ads off,
        // continueAfterAd(true) lands here but canShowAds fails, so no event is sent.
        if (ended) {
            try {
                IGameManager gameManager = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager();
                if (canShowAds(false)) {
                    // Checked in order: co-op or lightning duel first, then solo challenge, then
                    // any non-solo game as PvP; plain solo play gets no event.
                    if (gameManager.getGameBoardMode() == GameBoardMode.COOP ||
                            gameManager.getGameBoardMode() == GameBoardMode.LIGHTNING_DUEL) {
                        W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN));
                    } else if (gameManager.isSoloChallenge()) {
                        W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN));
                    } else if (!gameManager.isSoloPlay()) {
                        W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN));
                    }
                }
            } catch(GameNotFoundException ignored) {

            }
        }
    }

    /**
     * Re-enables inline notifications and shows the next queued one.
     */
    private void showInlineNotification() {
        if (Cocos2dxHelper.getActivity() != null) {
            InlineNotificationManager inlineNotificationManager = InlineNotificationManager.getInstance(Cocos2dxHelper.getActivity());
            inlineNotificationManager.setCanShowInlineNotif(true);
            inlineNotificationManager.popAndDisplay();
        }
    }

    // Preloads the interstitial ad
    public void createInterstitialAd() {
        // ignoreCreated false with bypassPause true means only shouldShowAds and the SDK start
        // state gate creation.
        loadInterstitialAd(false, true);
    }

    // Creates and precaches the interstitial ad if none exists yet
    private synchronized void loadInterstitialAd(boolean ignoreCreated, boolean bypassPause) {
        // The can-show check applies only when ignoreCreated is false; callers that pass true
        // create an ad regardless of visibility.
        if (!ignoreCreated && !canShowInterstitial(bypassPause)) {
            return;
        }

        // A no-op while an ad is held; callers wanting a fresh ad null the field first.
        if (interstitialAd != null) {
            return;
        }

        InterstitialAdDelegate interstitialAdDelegate = new InterstitialAdDelegate() {
            @Override
            public void onLoadedAd(String s) {
                // Records the loaded ad's details. Example: an empty network, provider id "p" and
                // creative id "c" give network "p", the Crashlytics string "c:p", and JSON {"Ad
                // Network":"p","Ad Network Creative Id":"c:p"}.
                AdImpressionDetails impressionDetails = MeldelixAdsManager.getLastFullscreenImpressionDetails(Cocos2dxHelper.getActivity());
                if (impressionDetails != null) {
                    Crashlytics.log(String.format("%s: Ad interstitial was %s with: %s", GameboardInterstitialDelegate.this.toString(), "loaded", impressionDetails.toString()));
                    String network = impressionDetails.getNetwork();
                    if (TextUtils.isEmpty(network)) {
                        network = impressionDetails.getProviderId();
                    }
                    String networkCreativeId = impressionDetails.getNetworkCreativeId() != null ? impressionDetails.getNetworkCreativeId() : "";

                    // Nothing is recorded when both the network and the creative id are empty.
                    if (!TextUtils.isEmpty(network) || !TextUtils.isEmpty(networkCreativeId)) {
                        final String networkNameAndCreative = String.format("%s:%s", networkCreativeId, network);
                        Crashlytics.setString("LAST_INTERSTITIAL_AD", networkNameAndCreative);

                        Map<String, String> adNameAndCreative = new HashMap<>();
                        adNameAndCreative.put("Ad Network", network);

                        if (!TextUtils.isEmpty(networkCreativeId)) {
                            adNameAndCreative.put("Ad Network Creative Id", networkNameAndCreative);
                        }

                        SharedPreferences.Editor editor = crashInfoPrefs.edit();

                        if (adNameAndCreative.containsKey("Ad Network")) {
                            editor.putString("LAST_INTERSTITIAL_AD_NETWORK", adNameAndCreative.get("Ad Network").toString());
                        }

                        if (adNameAndCreative.containsKey("Ad Network Creative Id")) {
                            editor.putString("LAST_INTERSTITIAL_AD_CREATIVE", adNameAndCreative.get("Ad Network Creative Id").toString());
                        }

                        // This JSON is what reportUnresponsiveAd later turns into event
                        // attributes.
                        editor.putString("LAST_INTERSTITIAL_AD", new JSONObject(adNameAndCreative).toString());
                        // apply writes to disk asynchronously and does not report failure.
                        editor.apply();
                    }
                }
            }

            @Override
            public void onFailedToLoadAd(String s) {
                // The field may already be null here, so tracking is skipped in that case.
                if (interstitialAd != null) {
                    Words2ZTrackHelper.getInstance().countAdFailedToLoadInterstitial(interstitialAd.getRequestId(), s);
                }
            }

            @Override
            public void onDisplayedAd(String s) {
                if (interstitialAd != null) {
                    // Same recording as in onLoadedAd, repeated so the record matches the ad
                    // actually displayed.
                    AdImpressionDetails impressionDetails = MeldelixAdsManager.getLastFullscreenImpressionDetails(Cocos2dxHelper.getActivity());
                    if (impressionDetails != null) {
                        Crashlytics.log(String.format("%s: Ad interstitial was %s with: %s", GameboardInterstitialDelegate.this.toString(), "displayed", impressionDetails.toString()));
                        String network = impressionDetails.getNetwork();
                        if (TextUtils.isEmpty(network)) {
                            network = impressionDetails.getProviderId();
                        }
                        String networkCreativeId = impressionDetails.getNetworkCreativeId() != null ? impressionDetails.getNetworkCreativeId() : "";

                        if (!TextUtils.isEmpty(network) || !TextUtils.isEmpty(networkCreativeId)) {
                            final String networkNameAndCreative = String.format("%s:%s", networkCreativeId, network);
                            Crashlytics.setString("LAST_INTERSTITIAL_AD", networkNameAndCreative);

                            Map<String, String> adNameAndCreative = new HashMap<>();
                            adNameAndCreative.put("Ad Network", network);

                            if (!TextUtils.isEmpty(networkCreativeId)) {
                                adNameAndCreative.put("Ad Network Creative Id", networkNameAndCreative);
                            }

                            SharedPreferences.Editor editor = crashInfoPrefs.edit();

                            if (adNameAndCreative.containsKey("Ad Network")) {
                                editor.putString("LAST_INTERSTITIAL_AD_NETWORK", adNameAndCreative.get("Ad Network").toString());
                            }

                            if (adNameAndCreative.containsKey("Ad Network Creative Id")) {
                                editor.putString("LAST_INTERSTITIAL_AD_CREATIVE", adNameAndCreative.get("Ad Network Creative Id").toString());
                            }

                            editor.putString("LAST_INTERSTITIAL_AD", new JSONObject(adNameAndCreative).toString());
                            editor.apply();
                        }
                    }

                    Words2ZTrackHelper.getInstance().countAdDisplayedInterstitial(interstitialAd.getRequestId(), s);
                }

                // Arms the unresponsive report; a click, the finish action or backgrounding
                // cancels it.
                handler.postDelayed(unresponsiveAdRunnable, Words2Config.getAdTrackingTimeOut());

                // Hides inline notifications on the UI thread while the ad is on screen.
                UIUtils.runOnUIThread(() -> hideInlineNotification());
            }

            @Override
            public void onFailedToDisplayAd(String s, boolean fatal) {
                if (interstitialAd != null) {
                    Words2ZTrackHelper.getInstance().countAdFailedInterstitial(interstitialAd.getRequestId(), s);
                }

                //Ensure we continue the application flow since we do not call onAdDismissed when a failure occurs on the ad.
                continueAfterAd(false);

                // On a fatal failure the failed ad stays in the field, so later loadInterstitialAd
                // calls return early until destroyAdViews clears it.
                if(fatal) {
                    // Fatal failure. Do not try to reload.
                    return;
                } else {
                    // Nulled first because loadInterstitialAd returns early while an ad is held;
                    // ignoreCreated true skips the visibility checks.
                    interstitialAd = null;
                    loadInterstitialAd(true, false);
                }
            }

            @Override
            public void onSkippedAd(String s) {
                if (interstitialAd != null) {
                    Words2ZTrackHelper.getInstance().countAdSkippedInterstitial(interstitialAd.getRequestId(), s);
                }

                // Cleared so a later unresponsive report does not describe this ad.
                clearLastInterstitialAdPrefs();

                //We treat a user skipping an ad as a failure.
                continueAfterAd(false);
                // Replaced as after a non-fatal failure.
                interstitialAd = null;
                loadInterstitialAd(true, false);
            }

            @Override
            public void onDismissedAd(String s, boolean completed) {
                if (interstitialAd != null) {
                    Words2ZTrackHelper.getInstance().countAdDismissedInterstitial(interstitialAd.getRequestId(), s);
                }

                clearLastInterstitialAdPrefs();

                // A dismissed ad advances play, unlike a skip or a failure.
                continueAfterAd(true);
                interstitialAd = null;
                loadInterstitialAd(true, false);
            }

            @Override
            public void onClickedAd(String s) {
                if (interstitialAd != null) {
                    Words2ZTrackHelper.getInstance().countAdClickedInterstitial(interstitialAd.getRequestId(), s);
                }

                // Once the ad is clicked, the pending unresponsive report is cancelled.
                handler.removeCallbacks(unresponsiveAdRunnable);
            }

            @Override
            public void onFailedMemoryThreshold(String s, String threshold) {
                if (interstitialAd != null) {
                    // Tracks the reported threshold string, not the first argument.
                    Words2ZTrackHelper.getInstance().countAdFailedMemoryThresholdInterstitial(interstitialAd.getRequestId(), threshold);
                }
            }

            @Override
            public float getVolumeForAd(String s){
                // Ads play at full volume with game sound on and silent otherwise.
                return settingsManager.isGameSoundEnabled() ? 1.0f : 0.0f;
            }
        };
        // Created against the current Cocos2dx activity, then precached on the UI thread.
        interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(interstitialAdDelegate, null, Cocos2dxHelper.getActivity());
        precacheOnUIThread();
    }

    private boolean canShowAds(boolean bypassPause){
        // bypassPause skips only the fragment and view check; shouldShowAds is always required.
        // Example: with no board view, true passes when shouldShowAds is true, while false fails.
        return (bypassPause || (isGameFragmentAdded() && getGameboardView() != null))
                && Words2Application.getInstance().shouldShowAds();
    }

    /**
     * Checks whether ads can be shown and the ads SDK was started
     *
     * @return true if an interstitial can be shown
     */
    private boolean canShowInterstitial(boolean bypassPause) {
        return canShowAds(bypassPause) && MeldelixAdsManager.wasStarted();
    }

    /**
     * Removes only the JSON record; the network and creative keys stay in place.
     */
    private static void clearLastInterstitialAdPrefs() {
        SharedPreferences.Editor editor = crashInfoPrefs.edit();
        editor.remove("LAST_INTERSTITIAL_AD");
        editor.apply();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Events are ignored when there is no activity or the fragment is not attached.
        if (Cocos2dxHelper.getActivity() == null || !isGameFragmentAdded()) {
            return;
        }

        switch(event.getEventType()) {
            case APP_BACKGROUNDED:
                // Time spent in the background does not count toward the unresponsive timeout.
                handler.removeCallbacks(unresponsiveAdRunnable);
                break;
            case APP_FOREGROUNDED:
                // On return, the full timeout restarts, but only if an interstitial is still
                // flagged as showing.
                if (Words2Application.getInstance().isShowingInterstitial()) {
                    handler.postDelayed(unresponsiveAdRunnable, Words2Config.getAdTrackingTimeOut());
                }
                break;
        }
    }

    /**
     * A field initializer, so it exists before initialize registers it.
     */
    private Words2HouseAdsManager.HouseAdsManagerCallback houseAdsCallback = new Words2HouseAdsManager.HouseAdsManagerCallback() {
        @Override
        public void onAdShown() {

        }

        @Override
        public void onAdClosed() {
            // A closed house ad advances play the same way a dismissed interstitial does.
            continueAfterAd(true);
        }
    };

    /**
     * Keys and numeric values used for the targeting map in onDisplayInterstitial; the muted and
     * unmuted values are 1 and 0, and the "Millennial" key always gets 2.
     */
    public interface AdTargetingParams {
        String AD_TARGGETING_KEY_TIMESTAMP                  = "timestamp";
        String AD_TARGETING_KEY_APP_VERSION                 = "appversion";
        String AD_TARGETING_KEY_SOC                         = "Millennial";
        String AD_TARGETING_KEY_MUTED                       = "mute";
        String AD_TARGETING_KEY_ROUND_RESULT_WORD           = "last_move_word";
        String AD_TARGETING_KEY_ROUND_RESULT                = "last_move_score";
        String AD_TARGETING_KEY_ROUND_WORD_LIST             = "words";

        String AD_TARGETING_KEY_OLD_ROUND_WORD_LIST             = "application.lastWordsPlayed";
        String AD_TARGETING_KEY_OLD_ROUND_RESULT                = "application.roundScore";

        String AD_TARGETING_KEY_GAME_LANGUAGE               = "game_language";

        long AD_TARGETING_VALUE_MUTED                       = 1L;
        long AD_TARGETING_VALUE_UNMUTED                     = 0L;

        long AD_TARGETING_VALUE_MILLENNIAL                  = 2L;
    }
}
