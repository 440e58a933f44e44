/*
 * Hosts the game board: it inflates a GL surface driven by a cocos2d-x renderer, registers itself
 * as the delegate for native board calls through Words2Bindings and Words2Callbacks, and forwards
 * those calls to the hosting activity's listener, usually by hopping to the UI thread or queueing
 * work on the GL thread. It also runs the ads around the board: one interstitial kept in
 * interstitialAd, which is built lazily, precached, shown after a delay and rebuilt after each
 * skip, dismiss or failure; a banner on large tablets that is detached in landscape; a native
 * fast-mode ad on phones; and a house-ad fallback. The flags closeAfterMoveCount, dontDisplayAd
 * and adSuppressed come from the launching intent, are reset on hide and pause, and gate every ad
 * decision. Registrations made in onAttach and onCreate are undone in onDestroy.
 */
package com.meldelix.words2.ui.game;



import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.economy.GameMigrator;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils;
import com.meldelix.wwf3.game.ui.Words2GLSurfaceView;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.Event.Type;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;
import com.meldelix.toybox.notifications.inline.InlineNotificationManager;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.Words2Constants$Words2DialogId;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils.AnalyticsMoveType;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.eastereggs.GameBoardDebugDialog;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.economy.GameMigrator.GameMigrationListener;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Bindings.Words2BindingDelegate;
import com.meldelix.words2.jni.Words2Bindings.Words2CallbacksDelegate;
import com.meldelix.words2.jni.Words2Bindings.WordsBannerAdListener;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.ads.ui.WebAdView;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager.HouseAdsManagerCallback;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.nativeads.NativeAdView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.AdFinishedRunnable;
import com.meldelix.wwf2.free.GameboardRenderer;
import com.meldelix.wwf2.free.InlineNotificationRunnable;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ShowGameboardRunnable;
import com.meldelix.wwf2.free.SubmitMoveFailedRunnable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;

public class Words2GameFragment extends Words2BaseGameFragment implements EventBus.IEventHandler, Words2Bindings.Words2BindingDelegate, Words2Bindings.Words2CallbacksDelegate, Words2Bindings.WordsBannerAdListener {

    private static final String logTag = Words2GameFragment.class.getSimpleName();
    static final String zadeLogTag = logTag + "(ZADE)";

    /**
     * Captured in onCreateView and read only by enableFastModeAds, which builds the native ad from
     * activityRef.get(); that call returns null once the activity has been collected.
     */
    WeakReference<Activity> activityRef;
    /**
     * Set only when onCreateView gets past the large-tablet ads check; otherwise it stays null,
     * together with adContainer and bannerAdView, and the banner helpers d() and e() then have
     * nothing to move.
     */
    ViewGroup rootView;
    ViewGroup adContainer;
    WebAdView bannerAdView;
    /**
     * Written by the banner listener callbacks; in portrait it decides whether e() re-adds the
     * banner container, so a banner that never reported itself shown is not re-added on rotation
     * or resume.
     */
    private boolean bannerShown;
    private Words2ProgressView loadingView;
    private View surfaceViewOverlay;
    private GameboardRenderer cocosRenderer;
    private Words2GLSurfaceView glSurfaceView;

    /**
     * The single interstitial this fragment owns; null means none exists.
     * createInterstitialAdIfAllowed builds one only when this is null, so the skip, dismiss and
     * failure callbacks clear it first whenever they want a fresh ad.
     */
    InterstitialAd interstitialAd;

    ViewGroup gameLayout;
    NativeAdView nativeAdView;
    /**
     * Static and created when the class loads, so the application instance must already exist. It
     * holds, under LAST_INTERSTITIAL_AD, a JSON summary of the last loaded or displayed
     * interstitial; onCreate, skip and dismiss remove it, so the entry remains only until the ad
     * is skipped or dismissed or a new fragment is created.
     */
    static final SharedPreferences crashInfoPrefs = Words2Application.getInstance().getSharedPreferences("wwft_crash_info", Context.MODE_PRIVATE);

    /**
     * Read from the CLOSE_AFTER_MOVE extra in initializeGameFragment and used as the postDelayed
     * delay after a submitted move; for example 1500 closes the board 1.5 s after the move is
     * accepted, and 0 closes it on the next message loop pass. b() resets it to -1.
     */
    int closeAfterMoveCount = -1;   //number of milliseconds to wait before closing out the gameboard fragment.  -1 indicates not to close out the gameboard.
    /**
     * Taken from the DONT_DISPLAY_AD extra, which reads as false when absent; while true,
     * isAdAllowed refuses interstitials and banner showing.
     */
    private boolean dontDisplayAd = false;
    /**
     * Set to true once a move is submitted in close-after-move mode so no interstitial starts
     * while the board is closing; initializeGameFragment clears it for the next game.
     */
    boolean adSuppressed = false;

    /**
     * Static accessor for the surface; it returns null until onCreateView has run.
     */
    public static Words2GLSurfaceView getGlSurfaceView(Words2GameFragment fragment) {
        return fragment.glSurfaceView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isVisible()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                d();
            } else if (bannerShown) {
                e();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!W2ComponentProvider.get().provideWords2EconomyManager().isMigrated()) {
            W2ComponentProvider.get().provideWords2EconomyManager().addMigrationListener(new GameMigrator.GameMigrationListener() {
                @Override
                public void onMigrationComplete(boolean success) {
                    createInterstitialAd();
                }
            });
        }
        createInterstitialAd();
        // The five event types registered here are the ones onEventDispatched handles; onDestroy
        // removes this handler from all of them with a single deregisterHandler call.
        EventBus.getInstance().registerEvent(Event.Type.PURCHASE_FINISHED, this);
        EventBus.getInstance().registerEvent(Event.Type.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.GET_CONVERSATIONS_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.MARK_MESSAGE_READ_COMPLETED, this);
        EventBus.getInstance().registerEvent(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, this);
    }

    @Override
    public void onResume() {
        // These breadcrumbs surround the super call, so a native crash report shows whether the
        // base onResume finished.
        Words2Bindings.logExtraInfoForNativeCrash("start Words2BaseGameFragment.onResume");
        super.onResume();
        Words2Bindings.logExtraInfoForNativeCrash("end Words2BaseGameFragment.onResume");
        if (glSurfaceView != null) {
            glSurfaceView.onResume();
        }
        createInterstitialAd();
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            d();
        } else if (bannerShown) {
            e();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isAdded()) {
            Words2Callbacks.onHiddenChanged(hidden);
            if (hidden) {
                if (glSurfaceView != null) {
                    Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate");
                    glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY, "hidden");
                } else {
                    Words2Bindings.logExtraInfoForNativeCrash("pauseGLThreadUpdate -- mWords2GLSurfaceView is null!");
                }
                b();
                if (interstitialAd != null) {
                    interstitialAd.onPauseActivity();
                }
            } else {
                if (glSurfaceView != null) {
                    Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate");
                    glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY, "hidden");
                } else {
                    Words2Bindings.logExtraInfoForNativeCrash("resumeGLThreadUpdate -- mWords2GLSurfaceView is null!");
                }
                createInterstitialAd();
            }
        }
    }

    @Override
    public void createInterstitialAd() {
        createInterstitialAdIfAllowed(false, true);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
    }

    /**
     * apply() writes asynchronously, so the removal is not guaranteed to be on disk when this
     * returns.
     */
    static void clearLastInterstitialAd() {
        SharedPreferences.Editor editor = crashInfoPrefs.edit();
        editor.remove("LAST_INTERSTITIAL_AD");
        editor.apply();
    }

    /**
     * Synchronized on the fragment, so two callers cannot both find interstitialAd null and each
     * build an ad.
     */
    private synchronized void createInterstitialAdIfAllowed(boolean ignoreGameFragmentState, boolean replaceAlready) {
        // With ignoreGameFragmentState true, every check is skipped, including shouldShowAds; the
        // delegate callbacks and the delayed show path call it that way. Otherwise
        // canShowInterstitial(replaceAlready) must pass.
        if (!(ignoreGameFragmentState || (canShowInterstitial(replaceAlready)))) {
            return;
        }

        // An existing ad is kept as it is; a caller that wants a new one must clear the field
        // first.
        if (interstitialAd != null) {
            return;
        }
        // Every tracking call in these callbacks reads interstitialAd.getRequestId(), so each one
        // relies on the field still holding the ad that raised the event.
        InterstitialAdDelegate adDelegate = new InterstitialAdDelegate() {
            @Override
            public void onLoadedAd(String placementId) {
                // Records the last full-screen impression to Crashlytics and crashInfoPrefs. The
                // network name falls back to the provider id when empty. The summary string is
                // creative id then network, so creative 42 from network "abc" gives "42:abc".
                AdImpressionDetails details = MeldelixAdsManager.getLastFullScreenImpressionDetails(getContext());
                if (details != null) {
                    Crashlytics.log(String.format("%s: Ad interstitial was %s with: %s", Words2GameFragment.this.toString(), "loaded", details.toString()));
                    String adNetwork = details.getNetwork();
                    if (TextUtils.isEmpty(adNetwork)) {
                        adNetwork = details.getProviderId();
                    }

                    String creativeId = String.valueOf(details.getCreativeId());

                    // Saved when either part is non-empty. The JSON always carries "Ad Network"
                    // and adds "Ad Network Creative Id" (the combined string) only when the
                    // creative id is non-empty.
                    if (!TextUtils.isEmpty(adNetwork) || !TextUtils.isEmpty(creativeId)) {
                        String combined = String.format("%s:%s", creativeId, adNetwork);
                        Crashlytics.setString("LAST_INTERSTITIAL_AD", combined);
                        Map<String, String> data = new HashMap<>();
                        data.put("Ad Network", adNetwork);
                        if (!TextUtils.isEmpty(creativeId)) {
                            data.put("Ad Network Creative Id", combined);
                        }
                        JSONObject jsonObject = new JSONObject(data);
                        SharedPreferences.Editor editor = crashInfoPrefs.edit();
                        editor.putString("LAST_INTERSTITIAL_AD", jsonObject.toString());
                        editor.apply();
                    }
                }
            }

            @Override
            public void onFailedToLoadAd(String placementId) {
                Words2ZTrackHelper.getInstance().countAdFailedToLoadInterstitial(interstitialAd.getRequestId(), placementId);
            }

            @Override
            public void onDisplayedAd(String placementId) {
                // Does the same crash-info bookkeeping as onLoadedAd for the displayed creative,
                // then counts the display.
                AdImpressionDetails details = MeldelixAdsManager.getLastFullScreenImpressionDetails(getContext());
                if (details != null) {
                    Crashlytics.log(String.format("%s: Ad interstitial was %s with: %s", Words2GameFragment.this.toString(), "displayed", details.toString()));
                    String adNetwork = details.getNetwork();
                    if (TextUtils.isEmpty(adNetwork)) {
                        adNetwork = details.getProviderId();
                    }

                    String creativeId = String.valueOf(details.getCreativeId());

                    if (!TextUtils.isEmpty(adNetwork) || !TextUtils.isEmpty(creativeId)) {
                        String combined = String.format("%s:%s", creativeId, adNetwork);
                        Crashlytics.setString("LAST_INTERSTITIAL_AD", combined);
                        Map<String, String> data = new HashMap<>();
                        data.put("Ad Network", adNetwork);
                        if (!TextUtils.isEmpty(creativeId)) {
                            data.put("Ad Network Creative Id", combined);
                        }
                        JSONObject jsonObject = new JSONObject(data);
                        SharedPreferences.Editor editor = crashInfoPrefs.edit();
                        editor.putString("LAST_INTERSTITIAL_AD", jsonObject.toString());
                        editor.apply();
                    }
                }
                Words2ZTrackHelper.getInstance().countAdDisplayedInterstitial(interstitialAd.getRequestId(), placementId);
            }

            @Override
            public void onFailedToDisplayAd(String placementId, boolean triedPrecached) {
                Words2ZTrackHelper.getInstance().countAdFailedInterstitial(interstitialAd.getRequestId(), placementId);
                showHouseAd2(false);
                // A failed precached-only attempt keeps the current ad object; any other failure
                // drops it and builds a replacement at once without the ads checks.
                if (triedPrecached) {
                    // Don't recreate another interstitial ad here; wait until the next event triggers another ad.
                } else {
                    interstitialAd = null;
                    createInterstitialAdIfAllowed(true, false);
                }
            }

            @Override
            public void onSkippedAd(String placementId) {
                Words2ZTrackHelper.getInstance().countAdSkippedInterstitial(interstitialAd.getRequestId(), placementId);
                clearLastInterstitialAd();
                showHouseAd2(false);
                interstitialAd = null;
                createInterstitialAdIfAllowed(true, false);
            }

            @Override
            public void onDismissedAd(String placementId, boolean completedView) {
                if (interstitialAd != null) {
                    Words2ZTrackHelper.getInstance().countAdDismissedInterstitial(interstitialAd.getRequestId(), placementId);
                }
                clearLastInterstitialAd();
                showHouseAd2(true);
                interstitialAd = null;
                createInterstitialAdIfAllowed(true, false);
            }

            @Override
            public void onClickedAd(String s) {
                Words2ZTrackHelper.getInstance().countAdClickedInterstitial(interstitialAd.getRequestId(), s);
            }

            @Override
            public void onFailedMemoryThreshold(String placementId, String reason) {
                Words2ZTrackHelper.getInstance().countAdFailedMemoryThresholdInterstitial(interstitialAd.getRequestId(), reason);
            }

            @Override
            public float getVolumeForAd(String placementId) {
                return Words2Application.getInstance().getUserCenter().getUserPreferences().isSoundsEnabled() ? 1f : 0f;
            }
        };

        // Built from the ad manager singleton with the current activity; the new object is stored
        // before precaching so later calls see it.
        interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(adDelegate, null,
                getActivity());

        // Precaching is posted to the UI thread only while the fragment is added; the runnable
        // checks the field again because it may have been cleared before the runnable runs.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.precache();
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Words2Bindings.logExtraInfoForNativeCrash("start Words2BaseGameFragment.onCreate");
        super.onCreate(savedInstanceState);
        Words2Bindings.logExtraInfoForNativeCrash("end Words2BaseGameFragment.onCreate");
        zTrackWordStrength();
        setBindingsAndDelegates();
        Words2Application.getInstance().getHouseAdsManager().addCallback(houseAdsCallback);
        clearLastInterstitialAd();
    }

    /**
     * Sends the word-strength-meter preference as "on" or "off".
     */
    public void zTrackWordStrength() {
        String buttonName = Words2Application.getInstance().getUserCenter()
                .getUserPreferences()
                .getShouldShowWordStrength() ? "on" : "off";

        Words2ZTrackHelper.getInstance()
                .countStatus("word_strength_meter", null, null, null, buttonName, null, null);
    }

    @Override
    public void onDestroy() {
        Words2Bindings.logExtraInfoForNativeCrash("start Words2BaseGameFragment.onDestroy");
        super.onDestroy();
        Words2Bindings.logExtraInfoForNativeCrash("end Words2BaseGameFragment.onDestroy");
        unsetBindingsAndDelegates();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        EventBus.getInstance().deregisterHandler(this);
        Words2Application.getInstance().getHouseAdsManager().removeCallback(houseAdsCallback);
    }

    @Override
    public void destroyAdViews() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
            Words2Bindings.setBannerAdListener(null);
        }
    }

    /**
     * The native layer calls this fragment through these delegates; onDestroy removes them with
     * unsetBindingsAndDelegates.
     */
    protected void setBindingsAndDelegates() {
        Words2Bindings.setWords2BindingsDelegate(this);
        Words2Callbacks.setWords2CallbacksDelegate(this);
    }

    protected void unsetBindingsAndDelegates() {
        Words2Bindings.unsetWords2BindingsDelegate(this);
        Words2Callbacks.unsetWords2CallbacksDelegate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activityRef = new WeakReference<>(getActivity());

        Words2Bindings.logExtraInfoForNativeCrash("start Words2GameFragment.onCreateView");

        View root = inflater.inflate(R.layout.game, container, false);

        glSurfaceView = (Words2GLSurfaceView) root.findViewById(R.id.words2glsurfaceview_game);
        // The back key is consumed on both down and up, but only the up event calls onBackPressed;
        // every other key returns false and is handled normally.
        glSurfaceView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean hookKeyPressEvent = true;

                switch (keyCode) {
                case android.view.KeyEvent.KEYCODE_BACK:
                    if(event.getAction() == KeyEvent.ACTION_UP) {
                        onBackPressed();
                    }
                break;

                default:
                    hookKeyPressEvent = false;
                }
                return hookKeyPressEvent;
            }
        });

        // A missing optimization counts as false, so the surface keeps its default configuration
        // and no sheen is enabled.
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_gb_celebratory_moment");
        boolean enableSheen = optimization != null && optimization.getVariable("enable_sheen", false);
        if (enableSheen) {
            //Enable a depth buffer if we're showing sheen animations.
            //Any app with depth buffers need to call this before setRenderer to work properly.
            glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 8);
        }

        // The renderer keeps a reference to this fragment; shareGameBoard later puts share
        // requests into its fields.
        cocosRenderer = new GameboardRenderer(this);

        glSurfaceView.setCocos2dxRenderer(cocosRenderer);

        Words2Bindings.logExtraInfoForNativeCrash("end Words2GameFragment.onCreateView");

        gameLayout = (ViewGroup) root.findViewById(R.id.game_layout);

        // The overlay is optional in the layout; without it loadingView stays null and the show
        // and hide helpers skip it.
        surfaceViewOverlay = gameLayout.findViewById(R.id.surface_view_overlay);
        if (surfaceViewOverlay != null) {
            loadingView = (Words2ProgressView) surfaceViewOverlay.findViewById(R.id.game_fragment_loading);
        }

        // don't download the ad if we know that we are unable to show it
        if (!Words2Application.getInstance().shouldShowAds() || !Words2Application.getInstance().isLargeTablet()) {
            // Returning here leaves rootView, adContainer and bannerAdView null and never
            // registers the banner listener, so phones and smaller tablets get no banner.
            return root;
        }

        rootView = (ViewGroup) root;
        adContainer = (ViewGroup) root.findViewById(R.id.game_ad_container);
        String adSlotName = Words2Application.getInstance().getMobileAdsBannerAdSlotName();
        new StringBuilder("setupBannerAdView: adSlotName=").append(adSlotName);
        if (adContainer != null) {
            if (!TextUtils.isEmpty(adSlotName)) {
                // The banner is reported shown as soon as it is created, and this fragment becomes
                // the banner listener, so native banner visibility changes reach onBannerAdShown
                // and onBannerAdHidden.
                bannerAdView = new WebAdView(getActivity(), adContainer, adSlotName, "gameboard");
                bannerAdView.onViewShown();
                Words2Bindings.setBannerAdListener(this);
            }
        }

        return root;
    }

    @Override
    public void onPause() {
        Words2Bindings.logExtraInfoForNativeCrash("start Words2BaseGameFragment.onPause");
        super.onPause();
        Words2Bindings.logExtraInfoForNativeCrash("end Words2BaseGameFragment.onPause");
        if (glSurfaceView == null) {
            Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onPause - Unexpected : SurfaceView is null");
        }
        if(isAdded() == false) {
            Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onPause - Unexpected : !isAdded");
        }
        if(getActivity().isFinishing() == true) {
            Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onPause - Unexpected : activity.isfinishing");
        }

        // The order is: detach the banner, pause the GL surface, reset the close-after-move and
        // no-ad flags, then pause the interstitial.
        d();
        if (glSurfaceView != null) {
            glSurfaceView.onPause();
        }
        b();
        if (interstitialAd != null) {
            interstitialAd.onPauseActivity();
        }
    }

    @Override
    public void initializeGameFragment() {
        super.initializeGameFragment();
        // Look for "Close after move" arguments
        Bundle args = getActivity().getIntent().getExtras();
        if (args != null) {
            closeAfterMoveCount = args.getInt("CLOSE_AFTER_MOVE", -1);
            dontDisplayAd = args.getBoolean("DONT_DISPLAY_AD");
        }
        // Each game starts with ads allowed again. An interstitial kept from before is resumed and
        // precached once more if the non-view checks pass.
        adSuppressed = false;
        if (interstitialAd != null) {
            interstitialAd.onResumeActivity();
            if (canShowInterstitial(true)) {
                ZADEAdManager.sharedInstance().precacheInterstitialAd(interstitialAd);
            }
        }
    }

    /**
     * Drops the close-after-move and no-ad requests and re-enables the native ad's back button;
     * hiding and pausing call it, so an intent's flags last only until the board leaves the
     * screen.
     */
    private void b() {
        closeAfterMoveCount = -1;
        dontDisplayAd = false;
        if (nativeAdView != null) {
            nativeAdView.setBackButtonEnabled(true);
        }
    }

    @Override
    public Words2GameFragment.IWords2GameboardListener getFragmentListener() {
        return (Words2GameFragment.IWords2GameboardListener) super.getFragmentListener();
    }

    /**
     * When there is no surface yet, the runnable is dropped without running.
     */
    public void runOnGLThread(final Runnable r) {
        if (glSurfaceView != null) {
            glSurfaceView.verifyGameBoardReadyAndQueueEvent(r);
        }
    }

    @Override
    public void runOnGameFragmentGLThread(final Runnable r) {
        runOnGLThread(r);
    }

    @Override
    public boolean onBackPressed() {
        if (nativeAdView == null || nativeAdView.isBackButtonEnabled()) {
            Words2Callbacks.onBackButtonPressed();
        }
        return true;
    }

    @Override
    public void onAttachToGame() {
        if (surfaceViewOverlay != null && surfaceViewOverlay.getVisibility() == View.VISIBLE) {
            hideGameboardLoading();
        }
    }

    @Override
    public void onMainSceneReady() {
        getFragmentListener().onMainSceneReady();
    }

    public boolean IsOverlayVisible() {
        return surfaceViewOverlay != null && surfaceViewOverlay.getVisibility() == View.VISIBLE;
    }

    public boolean IsAttachedToGame() {
        return ((glSurfaceView != null) && (glSurfaceView.IsAttachedToGame()));
    }

    public void showGameboardLoading() {
        if (surfaceViewOverlay != null) {
            surfaceViewOverlay.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides hiding the overlay and spinner, this makes the GL surface itself visible, so it
     * needs glSurfaceView to exist.
     */
    public void hideGameboardLoading() {
        if (surfaceViewOverlay != null) {
            surfaceViewOverlay.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        glSurfaceView.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables inline notifications and displays the next queued one; it does nothing once the
     * fragment has no activity.
     */
    public static void popInlineNotification(Words2GameFragment fragment) {
        if (fragment.getActivity() != null) {
            InlineNotificationManager inlineNotificationManager = InlineNotificationManager.getInstance(fragment.getActivity());
            inlineNotificationManager.setCanShowInlineNotif(true);
            inlineNotificationManager.popAndDisplay();
        }
    }

    /**
     * Closes the board in two hops: sound effects are stopped on the GL thread, then the
     * listener's onClose runs on the UI thread. isAdded is checked at each hop because the
     * fragment can detach between them.
     */
    final void c() {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxHelper.stopAllEffects();
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded() && getFragmentListener() != null) {
                                getFragmentListener().onClose(Words2GameFragment.this);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onShowGameboard() {
        getActivity().runOnUiThread(new ShowGameboardRunnable(this, this));
        return true;
    }

    @Override
    public boolean returnToGameList() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    getFragmentListener().hideGameBoard(Words2GameFragment.this);
                }
            }
        });
        return true;
    }

    @Override
    public boolean onShowChat(boolean isPlayer1) {
        pauseFastModeAds();
        return getFragmentListener().showChat(this);
    }

    @Override
    public void onShowDictionary(final String inWord, final int inInvalidPosition, final String inInferredTestIds, float inAddExtraWordStrength) {
        final Words2GameFragment.IWords2GameboardListener fragmentListener = getFragmentListener();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pauseFastModeAds();
                fragmentListener.showDictionary(Words2GameFragment.this, inWord, inInvalidPosition, inInferredTestIds);
            }
        });
    }

    @Override
    public void onShowInvalidWordSubmission(final List<String> inInvalidWords, final String inBoardForWordRef, final long inRoundNumber) {
        final Words2GameFragment.IWords2GameboardListener fragmentListener = getFragmentListener();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pauseFastModeAds();
                fragmentListener.showInvalidWordSubmission(Words2GameFragment.this, inInvalidWords, inBoardForWordRef, inRoundNumber);
            }
        });
    }

    @Override
    public boolean onShowProfile(long inPlayerId) {
        pauseFastModeAds();
        return getFragmentListener().onShowProfile(this, inPlayerId);
    }

    /**
     * Because of operator precedence, ignoreGameFragmentState only replaces the added-with-view
     * test. For example: ignore false, added, view null gives false; ignore true with
     * dontDisplayAd set still gives false.
     */
    private boolean isAdAllowed(boolean ignoreGameFragmentState) {
        return (ignoreGameFragmentState || isAdded() && getView() != null) &&
                !dontDisplayAd && !adSuppressed && Words2Application.getInstance().shouldShowAds();
    }

    /**
     * Adds one requirement to isAdAllowed: the ads manager must already have been started.
     */
    private boolean canShowInterstitial(boolean ignoreGameFragmentState) {
        return isAdAllowed(ignoreGameFragmentState) && MeldelixAdsManager.wasStarted();
    }

    @Override
    public boolean onDisplayInterstitial(final boolean enableDebug, final String languageCode, final String lastWord, final int myScore, final List<String> wordsPlayed, final Words2AnalyticsUtils.AnalyticsMoveType moveType) {

        Words2Application.getInstance().setIsShowingInterstitial(true);

        View v = getView();
        if (v == null || !canShowInterstitial(false)) {
            // The move type is unknown on this path, so "UNKNOWN" is logged. dontDisplayAd and
            // adSuppressed fill the isFtue and closeAfterMove parameters, so a set dontDisplayAd
            // reports "ftue_game_no_show_ads".
            Words2ZTrackHelper.getInstance().countAdNoShowReason("UNKNOWN",
                    false,
                    getNoAdShowReason(false, dontDisplayAd, adSuppressed));
            // When ads are not allowed at all, true runs the finishing runnable at once with no
            // house ad. When ads are allowed but the ads manager has not started, false requests a
            // house ad.
            showHouseAd2(!isAdAllowed(false));
            return false;
        }

        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have detached during the 750 ms delay; in that case the no-show
                // reason is logged and the house-ad path runs instead.
                if (!isAdded()) {
                    Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), false, "not_added");
                    showHouseAd2(false);
                    return;
                }

                // Builds an ad without checks if none exists, for example after an earlier dismiss
                // cleared the field.
                createInterstitialAdIfAllowed(true, false);

                if (interstitialAd == null) {
                    Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), false, "ad_null");
                    showHouseAd2(false);
                    return;
                }

                // WebViews are resumed through a UI-thread post and are not awaited before the
                // show call below.
                UIUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.resumeWebViews();
                    }
                });

                // Targeting from the previous show is cleared first, so stale words and scores do
                // not carry over.
                interstitialAd.removeAllTargetingParameters();
                //
                // Add Targeting parameters
                //
                GameLanguage requestedLanguage = GameLanguage.fromLanguageCode(languageCode);
                if (requestedLanguage == GameLanguage.UNSUPPORTED) {
                    requestedLanguage = GameLanguage.ENGLISH;
                }
                Map<String, AdTargetingValue> params = new HashMap<String, AdTargetingValue>();
                params.put(Words2GameFragment.AdTargetingParams.TIMESTAMP, new AdTargetingValue(System.currentTimeMillis()));
                params.put(Words2GameFragment.AdTargetingParams.APP_VERSION, new AdTargetingValue(W2ComponentProvider.get().provideConfigManager().getSoftwareVersion()));
                params.put(Words2GameFragment.AdTargetingParams.MILLENIAL, new AdTargetingValue(2L));
                // The inverse of getVolumeForAd: 0 when sounds are on and 1 when they are muted.
                params.put(Words2GameFragment.AdTargetingParams.MUTE, new AdTargetingValue(Words2Application.getInstance().getUserCenter().getUserPreferences().isSoundsEnabled() ? 0L : 1L));
                params.put(Words2GameFragment.AdTargetingParams.LAST_MOVE_WORD, new AdTargetingValue(lastWord));
                params.put(Words2GameFragment.AdTargetingParams.LAST_MOVE_SCORE, new AdTargetingValue(myScore));
                params.put(Words2GameFragment.AdTargetingParams.WORDS, new AdTargetingValue(wordsPlayed));

                // The played words and the score are each sent under two keys: the short names
                // above and the dotted application names.
                params.put(Words2GameFragment.AdTargetingParams.APPLICATION_LAST_WORDS_PLAYED, new AdTargetingValue(wordsPlayed));
                params.put(Words2GameFragment.AdTargetingParams.APPLICATION_ROUND_SCORE, new AdTargetingValue(myScore));
                params.put(Words2GameFragment.AdTargetingParams.GAME_LANGUAGE, new AdTargetingValue(requestedLanguage.toLanguageCode()));
                for (Map.Entry<String, AdTargetingValue> entry : params.entrySet()) {
                    interstitialAd.addTargetingParameter(entry.getKey(), entry.getValue());
                }

                Words2ZTrackHelper.getInstance().countAdAttemptInterstitial(interstitialAd.getRequestId(), Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
                pauseFastModeAds();

                // Precached-only mode applies only when the optimization exists and its "on"
                // variable equals "1"; a missing optimization shows normally.
                Optimization interstitialPrecache = EOSManager.getInstance().getOptimization("wwf2_interstitial_showprecachedonly");
                boolean onlyShowPrecached = interstitialPrecache != null &&
                        TextUtils.equals(interstitialPrecache.getVariable("on"), "1");

                interstitialAd.show(onlyShowPrecached, "");

                // Counted as shown as soon as show() is called; whether the ad actually displays
                // arrives later through the delegate callbacks.
                Words2ZTrackHelper.getInstance().countAdNoShowReason(moveType.getAnalyticsString(), true, null);

                Answers.getInstance().logCustom(new CustomEvent("Interstitials Shown")
                        .putCustomAttribute("Version", ApplicationUtils.getVersionName(getContext()))
                        .putCustomAttribute("Move Type", moveType.getAnalyticsString()));
            }
        }, 750L);

        return true;
    }

    /**
     * With true, or when detached, the finishing runnable runs at once. Otherwise a house ad is
     * requested: an error runs the finishing runnable, and success waits for
     * houseAdsCallback.onAdClosed, which calls back here with true.
     */
    final void showHouseAd2(boolean adPlayedOrSkipped) {
        final Runnable makeHouseAdCallback = AdFinishedRunnable.lambdaFactory$(this);
        if (adPlayedOrSkipped || !isAdded()) {
            makeHouseAdCallback.run();
        } else {
            AppModelCallback<Void> callback = new AppModelCallback<Void>() {
                public void onComplete(Void data) {/*empty*/}

                public void onError(AppModelErrorCode errorCode, String errorMsg) {
                    makeHouseAdCallback.run();
                }
            };
            Words2Application.getInstance().getHouseAdsManager().showHouseAd(getActivity(), callback);

            // On larger tablets the right rail is disabled while the house ad is up;
            // onInterstitialFinished enables it again.
            if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
                if (getFragmentListener() != null) {
                    getFragmentListener().disableTabletRightRail();
                }
            }
        }
    }

    // The two members below came with the older base fragment; the built base has no ad state of its own.

    public void handleNoAdsPurchaseFinished() {
        // Ad teardown is posted to the UI thread, and only while added.
        if (isAdded()) {
            getActivity().runOnUiThread(() -> destroyAdViews());
        }
    }

    /**
     * Returns the first reason that applies, in the order of the checks. If every check passes
     * (added with a view, neither flag set, economy started, no purchases, ads manager started),
     * the result stays "UNKNOWN". When detached and isShowPurchaseSuccess is false, the result is
     * "not_added".
     */
    public String getNoAdShowReason(boolean isShowPurchaseSuccess, boolean isFtue, boolean closeAfterMove) {
        String no_ad_show_reason = "UNKNOWN";
        if ((this.isAdded() && getView() != null) || isShowPurchaseSuccess) {
            // don't care about ads if the user is still in the tutorial
            if (isFtue) {
                no_ad_show_reason = "ftue_game_no_show_ads";
            } else if (closeAfterMove) {
                no_ad_show_reason = "close_after_move";
            } else {
                if (!W2ComponentProvider.get().provideWords2EconomyManager().hasEconomyManagerStarted()) {
                    no_ad_show_reason = "meco_not_started";
                } else if (W2ComponentProvider.get().provideWords2EconomyManager().hasNoAdsIAP()) {
                    no_ad_show_reason = "no_ads_purchased";
                } else if (W2ComponentProvider.get().provideWords2EconomyManager().hasUPP()) {
                    no_ad_show_reason = "grandfather_upp";
                } else if (W2ComponentProvider.get().provideWords2EconomyManager().hasPaidSKU()) {
                    no_ad_show_reason = "grandfather_paid";
                } else if (!MeldelixAdsManager.wasStarted()) {
                    no_ad_show_reason = "zade_not_started";
                }
            }
        } else {
            no_ad_show_reason = "not_added";
        }
        return no_ad_show_reason;
    }

    /**
     * Static so that a runnable can call it with the fragment. It re-enables the tablet rail,
     * resumes the native ad, tells native code the ad finished, clears the app-wide showing flag,
     * and 400 ms later runs InlineNotificationRunnable.
     */
    public static void onInterstitialFinished(final Words2GameFragment fragment) {

        // re-enable tablet right rail
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            if (fragment.getFragmentListener() != null) {
                fragment.getFragmentListener().enableTabletRightRail();
            }
        }
        fragment.resumeFastModeAds();

        Words2Callbacks.onAdFinished();
        Words2Application.getInstance().setIsShowingInterstitial(false);

        UIUtils.runOnUIThreadDelayed(InlineNotificationRunnable.lambdaFactory$(fragment), 400L);
    }

    @Override
    public AppModelCallback<ChatMessage> onCreateSendChatCallback(final String inToken) {
        return new AppModelCallback<ChatMessage>() {
            @Override
            public void onComplete(ChatMessage chatMessage) {
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Empty
                    }
                });
            }

            @Override
            public void onError(AppModelErrorCode inErrorCode, String inErrMsg) {
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Empty
                    }
                });
            }
        };
    }

    @Override
    public void shareGameBoard(final int score, final String shareText, final String boardData, final int rows, final int columns, final int specialTiles, final String gameTestId, final boolean shareBoard) {
        new StringBuilder().append(shareText).append("\n").append(Words2Config.getSocialShareUrl());
        GameboardRenderer renderer = cocosRenderer;
        renderer.shareRequested = true;
        renderer.shareText = shareText;
        renderer.gameTestId = gameTestId;
        renderer.shareBoard = shareBoard;
        renderer.specialTiles = specialTiles;
        renderer.zeroScore = score == 0;
        if (renderer.zeroScore) {
            renderer.score = 0;
        } else {
            renderer.score = score;
        }
    }

    @Override
    public void onBannerAdHidden() {
        bannerShown = false;
        d();
    }

    @Override
    public void onBannerAdShown() {
        bannerShown = true;
        if (getActivity() != null) {
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                e();
            }
        }
    }

    /**
     * Removes the container only while rootView is its parent, so calling this twice, or when no
     * banner was set up, changes nothing. The banner is then told it is hidden.
     */
    private void d() {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (adContainer != null && adContainer.getParent() == rootView) {
                    rootView.removeView(adContainer);
                }

                if (bannerAdView != null) {
                    bannerAdView.onViewHidden();
                }
            }
        });
    }

    /**
     * Re-adds the container at the end of rootView only if it currently has no parent. The banner
     * is told it is shown only if ads are allowed, ignoring view state, so dontDisplayAd keeps it
     * quiet while its container is visible.
     */
    private void e() {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (rootView != null && adContainer.getParent() == null) {
                    rootView.addView(adContainer);
                }

                if (bannerAdView != null && isAdAllowed(true)) {
                    bannerAdView.onViewShown();
                }
            }
        });
    }

    @Override
    public AppModelCallback<Game> onCreateRematchGameCallback(final String inToken) {
        return new AppModelCallback<Game>() {
            @Override
            public void onComplete(final Game game) {
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AppModelCallback<IGameManager> callback = onCreateSetCurrentGameCallback(inToken);
                        Words2Application.getInstance().getGameCenter().setCurrentGame(game.getGameId(), callback);
                    }
                });
            }

            @Override
            public void onError(final AppModelErrorCode code, final String inErrMsg) {
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        // The retired-coach dialog offers to create a solo game;
                        // onPositiveButtonClicked handles that choice.
                        if (code == AppModelErrorCode.CoachRetired) {
                            int releaseItem = R.string.create_solo_play_game;
                            String negativeButtonText = getString(R.string.general_cancel);
                            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");

                            showAlertDialog(Words2Constants$Words2DialogId.GameFragment_CoachRetired.dialogOrdinal(),       // dialogId
                                    getString(R.string.words_coach_retired_title),                                          // dialogTitle
                                    getString(Words2Config.getNoWordsCoachError()),                                         // dialogText
                                    getString(releaseItem),                                                                 // positiveButtonText
                                    null,                                                                                   // neutralButtonText
                                    negativeButtonText);                                                                    // negativeButtonText
                        } else if (code == AppModelErrorCode.TooManyOfflineGames) {
                            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
                            showAlertDialog(Words2Constants$Words2DialogId.GameFragment_TooManyOfflineGames.dialogOrdinal(),
                                    getString(R.string.dialog_error),
                                    inErrMsg,
                                    getString(R.string.general_ok),
                                    null,
                                    null);
                        } else {
                            showAlertDialog(Words2Constants$Words2DialogId.GameFragment_Generic.dialogOrdinal(),
                                    getString(R.string.dialog_error),
                                    inErrMsg,
                                    getString(R.string.general_ok),
                                    null,
                                    null);
                        }
                    }
                });
            }
        };
    }

    @Override
    public AppModelCallback<IGameManager> onCreateSetCurrentGameCallback(final String token) {
        return new AppModelCallback<IGameManager>() {
            @Override
            public void onComplete(IGameManager gameService) {
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Words2Callbacks.refreshCurrentGame();
                    }
                });
            }

            @Override
            public void onError(AppModelErrorCode code, String inErrMsg) {
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Empty
                    }
                });
            }
        };
    }

    @Override
    public AppModelCallback<IGameManager> onGoToNextYourTurnGameCallback() {
        final Words2GameFragment.IWords2GameboardListener fragmentListener = getFragmentListener();
        return new AppModelCallback<IGameManager>() {
            @Override
            public void onComplete(IGameManager gameService) {
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Words2Callbacks.gotoNextYourTurnGame();
                        fragmentListener.updateTabletRightRail();
                    }
                });
            }

            @Override
            public void onError(AppModelErrorCode code, String inErrMsg) {
                //Don't do anything here.
            }
        };
    }

    @Override
    public ISubmitGameActionCallback onCreateSendMoveCallback(final String token) {
        return new ISubmitGameActionCallback() {
            @Override
            public void onSubmitStarted(GameAction move) {

            }

            @Override
            public void onSubmitFinished(GameAction gameAction) {
                Move move = (Move) gameAction;
                Intent intent = new Intent();
                intent.putExtra("LAST_MOVE_PLAYED", move.getMoveId());
                intent.putExtra("LAST_MOVE_GAME_ID", move.getGameId());

                if (isAdded()) {
                    Words2Callbacks.updateMoveNotifications();
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }

                // Abort game flow
                if (closeAfterMoveCount >= 0) {
                    adSuppressed = true;
                    if (getView() == null) {
                        c();
                    } else {
                        getView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                c();
                            }
                        }, closeAfterMoveCount);
                    }
                    return;
                }
            }

            @Override
            public void onSubmitFailed(AppModelErrorCode errorCode, String errorMsg) {
                // Failure handling is left to SubmitMoveFailedRunnable, which runs on the GL
                // thread.
                runOnGLThread(SubmitMoveFailedRunnable.lambdaFactory$());
            }
        };
    }

    @Override
    public void onEventDispatched(Event event) {
        if (getActivity() == null) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        switch (event.getEventType()) {
        case PURCHASE_FINISHED:
            PurchaseEvent purchaseEvent = (PurchaseEvent) event;
            switch (purchaseEvent.mecoItem) {
            case NO_ADS_IAP:
                if (event.getEventType() == Event.Type.PURCHASE_FINISHED) {
                    handleNoAdsPurchaseFinished();
                    if (!Words2Application.getInstance().isTablet() && (nativeAdView != null)) {
                        nativeAdView.stopNativeAdController();
                    }
                }
                break;
            default:
                // do nothing
                break;
            }
            break;
        case GET_SUBSCRIBED_CONVERSATIONS_COMPLETED:
        case GET_CONVERSATIONS_COMPLETED:
        case MARK_MESSAGE_READ_COMPLETED:
        case CONVERSATION_NEW_MSG_RECEIVED:
            // The chat events refresh native chat badges only when the host asks for it and the
            // current game passes isGameUsingZConv; any exception here is reported and not
            // rethrown.
            if (getFragmentListener().shouldUpdateChatNotifications()) {
                try {
                    long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
                    if (W2ComponentProvider.get().provideConversationCenter().isGameUsingZConv(currentGameId)) {
                        Words2Callbacks.updateChatNotifications();
                    }
                } catch (Exception e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy; a closed house ad continues the flow
     * through showHouseAd2(true).
     */
    private Words2HouseAdsManager.HouseAdsManagerCallback houseAdsCallback = new Words2HouseAdsManager.HouseAdsManagerCallback() {

        @Override
        public void onAdShown() {
        }

        @Override
        public void onAdClosed() {
            showHouseAd2(true);
        }
    };

    @Override
    public void enableFastModeAds() {
        if (Words2Application.getInstance().isTablet()) {
            return;
        }

        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (Words2Application.getInstance().shouldShowAds()) {
                    if (nativeAdView != null) {
                        nativeAdView.startNativeAdController();
                        nativeAdView.onViewShown();
                    } else if (gameLayout != null && activityRef != null && !Words2Application.getInstance().isTablet() && Words2Application.getInstance().shouldShowAds()) {
                        Activity act = activityRef.get();
                        nativeAdView = new NativeAdView(act, gameLayout, Words2Config.getFastModeNativeAdSlot(), "native_gb_banner");
                    }
                }
            }
        });
    }

    /**
     * Shows the native ad again after an interstitial or another screen paused it; does nothing on
     * tablets or when ads are off.
     */
    public void resumeFastModeAds() {
        if (!Words2Application.getInstance().isTablet() && Words2Application.getInstance().shouldShowAds() && nativeAdView != null) {
            nativeAdView.onViewShown();
        }
    }

    /**
     * Chat, dictionary, invalid-word, profile and interstitial paths call this before covering the
     * board.
     */
    public void pauseFastModeAds() {
        if (!Words2Application.getInstance().isTablet() && Words2Application.getInstance().shouldShowAds()) {
            if (nativeAdView != null) {
                nativeAdView.onViewHidden();
            }
        }
    }

    @Override
    public void disableFastModeAds() {
        if (Words2Application.getInstance().isTablet()) {
            return;
        }

        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (Words2Application.getInstance().shouldShowAds() && nativeAdView != null) {
                    nativeAdView.stopNativeAdController();
                }
            }
        });
    }

    @Override
    public int getFastModeAdHeightInPixels() {
        return Words2Application.getInstance().getFastModeManager().getFastModeAdViewHeightInPixels();
    }

    @Override
    public void openDebugMenu() {
        GameBoardDebugDialog debugDialog = new GameBoardDebugDialog();
        debugDialog.show(getActivity().getSupportFragmentManager(), "GameBoardDebugDialog");
    }

    @Override
    public void showCorruptGameMessage() {
        String dialogTitle = getString(R.string.entergame_json_error_title);
        String dialogText = getString(R.string.entergame_json_error_body);
        String positiveButtonText = getString(R.string.entergame_json_error_ok);
        showAlertDialog(Words2Constants$Words2DialogId.GameFragment_CorruptGameboard.dialogOrdinal(),    // dialogId
                dialogTitle,                                                                                // dialogTitle
                dialogText,                                                                                 // dialogText
                positiveButtonText,                                                                         // positiveButtonText
                null,                                                                                       // neutralButtonText
                null);                                                                                      // negativeButtonText
    }

    @Override
    public void onPositiveButtonClicked(int id, String dialogTag) {
        if (Words2Constants$Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == id) {
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("create");

            AppModelCallback<Game> callback = new AppModelCallback<Game>() {
                @Override
                public void onComplete(final Game game) {
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            AppModelCallback<IGameManager> callback = onCreateSetCurrentGameCallback(null);
                            Words2Application.getInstance().getGameCenter().setCurrentGame(game.getGameId(), callback);
                            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("first_move", null, LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
                            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("succeeded", null, LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
                        }
                    });
                }

                @Override
                public void onError(final AppModelErrorCode code, final String inErrMsg) {
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) {
                                return;
                            }
                            if (code == AppModelErrorCode.CoachRetired) {
                                int releaseItem = R.string.create_solo_play_game;
                                String negativeButtonText = getString(R.string.general_cancel);
                                Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");
                                showAlertDialog(Words2Constants$Words2DialogId.GameFragment_CoachRetired.dialogOrdinal(),
                                        getString(R.string.words_coach_retired_title),
                                        getString(Words2Config.getNoWordsCoachError()),
                                        getString(releaseItem),
                                        null,
                                        negativeButtonText);
                            } else if (code == AppModelErrorCode.TooManyOfflineGames) {
                                Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
                                showAlertDialog(Words2Constants$Words2DialogId.GameFragment_TooManyOfflineGames.dialogOrdinal(),
                                        getString(R.string.dialog_error),
                                        inErrMsg,
                                        getString(R.string.general_ok),
                                        null,
                                        null);
                            } else {
                                showAlertDialog(Words2Constants$Words2DialogId.GameFragment_Generic.dialogOrdinal(),
                                        getString(R.string.dialog_error),
                                        inErrMsg,
                                        getString(R.string.general_ok),
                                        null,
                                        null);
                            }
                            // The failure reason is "too_many_games_limit" for TooManyGames or
                            // TooManyOfflineGames and null for every other code.
                            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("failed",
                                    code == AppModelErrorCode.TooManyGames || code == AppModelErrorCode.TooManyOfflineGames ? "too_many_games_limit" : null,
                                    null);
                        }
                    });

                }
            };

            try {
                W2ComponentProvider.get().provideGameCreateManager()
                        .createOfflineGame(callback,
                                Words2Application.getInstance().getUserCenter().getUserId(),
                                GameCreateType.OfflineSoloMode,
                                -1L,
                                GameData.createForLanguage("en"));
            } catch (UserNotFoundException e) {
                callback.onError(AppModelErrorCode.UserNotFound, getString(R.string.error_message_user_not_found));
            }
        } else if (Words2Constants$Words2DialogId.GameFragment_TooManyOfflineGames.dialogOrdinal() == id) {
            Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("click");
        } else if (Words2Constants$Words2DialogId.GameFragment_CorruptGameboard.dialogOrdinal() == id) {
            getFragmentListener().enableGamelistButtonInput();
        } else {
            super.onPositiveButtonClicked(id, dialogTag);
        }
    }

    @Override
    public void onNegativeButtonClicked(int id, String dialogTag) {
        if (Words2Constants$Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == id) {
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
        } else {
            super.onNegativeButtonClicked(id, dialogTag);
        }
    }

    @Override
    public void onRefreshStarted() {
    }

    @Override
    public void onRefreshError(AppModelErrorCode code, String inErrMsg) {
    }

    @Override
    public void onGameCreated(Game opponentType) {
    }

    @Override
    public void onDialogCanceled(int dialogId) {
        if (Words2Constants$Words2DialogId.GameFragment_CoachRetired.dialogOrdinal() == dialogId) {
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
        } else if (Words2Constants$Words2DialogId.GameFragment_CorruptGameboard.dialogOrdinal() == dialogId) {
            getFragmentListener().enableGamelistButtonInput();
        } else {
            super.onDialogCanceled(dialogId);
        }
    }

    /**
     * What the hosting activity does for the game board: the base listener's calls plus the board's own
     * (dictionary, invalid words, profiles, the tablet rail and the game list's input).
     */
    public interface IWords2GameboardListener extends Words2BaseGameFragment.IGameFragmentListener {
        boolean showGameBoard(Words2BaseGameFragment fragment);

        boolean hideGameBoard(Words2BaseGameFragment fragment);

        void enableGamelistButtonInput();

        boolean onShowProfile(Words2BaseGameFragment fragment, long userId);

        void showDictionary(Words2BaseGameFragment fragment, String word, int pageID, String wordList);

        void showInvalidWordSubmission(Words2BaseGameFragment fragment, List<String> word, String language, long gameId);

        void onMainSceneReady();

        /**
         * Called on the GL thread after native code has moved to the next game where it is the
         * user's turn.
         */
        void updateTabletRightRail();

        /**
         * Used while a house ad is requested on larger tablets; paired with enableTabletRightRail
         * in onInterstitialFinished.
         */
        void disableTabletRightRail();

        void enableTabletRightRail();

        /**
         * Checked for each chat-related event before native chat notifications are refreshed.
         */
        boolean shouldUpdateChatNotifications();
    }

    /**
     * Keys of the targeting parameters sent with an interstitial request (the same keys as
     * GameboardInterstitialDelegate.AdTargetingParams).
     */
    public interface AdTargetingParams {
        String TIMESTAMP = "timestamp";
        String APP_VERSION = "appversion";
        String MILLENIAL = "Millennial";
        String MUTE = "mute";
        String LAST_MOVE_WORD = "last_move_word";
        String LAST_MOVE_SCORE = "last_move_score";
        String WORDS = "words";
        /**
         * onDisplayInterstitial fills this with the same list as WORDS, and
         * APPLICATION_ROUND_SCORE with the same score as LAST_MOVE_SCORE.
         */
        String APPLICATION_LAST_WORDS_PLAYED = "application.lastWordsPlayed";
        String APPLICATION_ROUND_SCORE = "application.roundScore";
        String GAME_LANGUAGE = "game_language";
    }
}
