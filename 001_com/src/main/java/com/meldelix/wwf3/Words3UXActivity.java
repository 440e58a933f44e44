/*
 * Builds the main screen from a React Native fragment, an optional native game board fragment, a
 * splash overlay and banner ads, by overriding hooks of Words2UXActivity. createUI inflates the
 * layout, binds views, handles the launch intent, attaches the RN fragment with an optional
 * initial route, and adds the game fragment once a user exists. Incoming intents go through
 * processIntent, which hands them to ForceUpdateManager while an update blocks the app;
 * resumeProcessingIntent sends an intent through processIntent again. Dependencies come from
 * injectProtocolComponent. The splash overlay, mainContainer and banner-ad fields are shared state
 * read by the visibility and ad callbacks.
 */
package com.meldelix.wwf3;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2DxComponent;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.words2.ui.game.Words2GameFragment;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.reactnative.RNFragment;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNInlineNotificationHelper;
import com.meldelix.wwf3.reactnative.RNMainContainer;
import com.meldelix.wwf3.reactnative.RNNavigationHelper;
import com.meldelix.wwf3.reactnative.SplashScreen;
import com.meldelix.wwf3.tooltip.ui.HighlightViewEvent;

import javax.inject.Inject;

public class Words3UXActivity extends Words2UXActivity {
    public W3UXActivityDxComponent dxComponent;

    @Inject
    public Words2ZTrackHelper trackHelper;

    @Inject
    public DebugMenuNavigator debugMenuNavigator;

    @Inject
    public RNHelper rnHelper2;

    @Inject
    public ForceUpdateManager forceUpdateManager;

    /**
     * Looked up in createUI; its id is the container the RNFragment transaction adds into.
     */
    public FrameLayout rnFragmentContainer;
    /**
     * enableRNTouches and disableRNTouches cast this to RNMainContainer, so the main_container
     * view in the layout must be that type or those calls throw ClassCastException.
     */
    public LinearLayout mainContainer;

    /**
     * Null when the inflated layout has no splash view, or after hideSplash has removed it;
     * isShowingSplashOverlay reports exactly this.
     */
    @Nullable
    @BindView(R.id.ux_activity_splash)
    public SplashScreen mSplashOverlay;

    public interface IntentKey extends Words2UXActivity.IntentKey {
    }

    @Override
    public void addGameFragment() {
        // At most one game fragment is added: the add is skipped if one already exists or if
        // sUserWasDeauthorized is set. commitAllowingStateLoss lets the add go through even after
        // state has been saved.
        if (gameFragment == null && !sUserWasDeauthorized.get()) {
            gameFragment = new Words2GameFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.game_frame, gameFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void createUI() {
        this.setContentView(R.layout.words3_ux_activity_rn);
        gameBoardContainer = (ViewGroup) findViewById(R.id.game_frame);

        mainContainer = findViewById(R.id.main_container);

        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout; because mSplashOverlay is @Nullable, a missing view leaves it null instead of
        // failing.
        ButterKnife.bind(this);

        // processIntent reads the extras, so a launch intent without extras skips it entirely;
        // this runs before the RN fragment is added.
        if (getIntent() != null && getIntent().getExtras() != null) {
            processIntent(getIntent());
        }

        rnFragmentContainer = findViewById(R.id.rn_fragment_container);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // An empty or missing RN_INITIAL_ROUTE_NAME gives null props; a value such as "Home"
        // becomes a bundle with initialRouteName = "Home" for the RN fragment.
        String initialRouteName = getIntent().getStringExtra("RN_INITIAL_ROUTE_NAME");
        Bundle navigationProps = TextUtils.isEmpty(initialRouteName) ?
                null :
                CommonUtils.bundleOfString("initialRouteName", initialRouteName);
        t.add(rnFragmentContainer.getId(), RNFragment.create("wf", navigationProps, true));
        t.commit();

        // Without a user, no game fragment is added here; addGameFragment can still add it later
        // because it checks for an existing fragment itself.
        if (app.getUserCenter().hasUser()) {
            addGameFragment();
        }
    }

    @Override
    public void disableRNTouches() {
        ((RNMainContainer)mainContainer).disableRNTouches();
    }

    @Override
    public void enableRNTouches() {
        ((RNMainContainer)mainContainer).enableRNTouches();
    }

    @Override
    public void firstTimeSetupBannerAdViews() {
        // Only setup the banner ads if the user doesn't have permanent no ads
        if (!Words2Application.getInstance().hasPermanentNoAds()) {
            setupBannerAdViews((ViewGroup) findViewById(R.id.ad_container), Words3Application.getInstance().getMobileAdsBannerAdSlotName());
        }
    }

    @Override
    public void hideMainContainer() {
        // The container is hidden only when the EOS config has the game board disabled; with it
        // enabled, this call leaves the container visible.
        if (!reactNativeEOSConfig.isGameboardEnabled()) {
            mainContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideSplash() {
        if (mSplashOverlay != null) {
            // Fades to alpha 0 over 350 ms. Both onAnimationEnd and onAnimationCancel lead to the
            // same cleanup, so the overlay is removed even if the fade is interrupted.
            mSplashOverlay.animate().alpha(0.0F).setDuration(350).setListener(new Animator.AnimatorListener() {
                public final void onSplashAnimationDone() {
                    // Makes cleanup run at most once: after the first run mSplashOverlay is null,
                    // so a later end or cancel callback does nothing. The parent check also skips
                    // an overlay that is already detached.
                    if (mSplashOverlay != null && mSplashOverlay.getParent() != null) {
                        mSplashOverlay.stopSpinner();
                        ((ViewGroup) mSplashOverlay.getParent()).removeView(mSplashOverlay);
                        mSplashOverlay = null;
                        // Dispatched after the field is cleared, so listeners already see
                        // isShowingSplashOverlay return false.
                        eventBus.dispatchEvent(new Event(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED));
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onSplashAnimationDone();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    onSplashAnimationDone();
                }

                @Override
                public void onAnimationStart(Animator animation) {

                }
            });
        }
    }

    @Override
    public void highlightView(@NonNull View view, boolean isHighlightAvailable) {
        handleHighlight();
    }

    @Override
    public void injectProtocolComponent() {
        // Builds a fresh W3 activity component around a W2ProtocolDxModule bound to this activity
        // and injects the fields. It must run before any method that reads trackHelper, rnHelper2,
        // forceUpdateManager or debugMenuNavigator.
        dxComponent = W3ComponentProvider.get().newW3UXActivityComponent(new W2ProtocolDxModule(this));
        dxComponent.inject(this);
    }

    @Override
    public boolean isMainUIVisible() {
        // True only when the container is visible and the game board is not showing.
        // Words3UXActivityNavigator uses this to choose between switching the page in place and
        // starting the game list activity.
        return mainContainer.getVisibility() == View.VISIBLE && !onGameboard;
    }

    @Override
    public boolean isShowingSplashOverlay() {
        return mSplashOverlay != null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super so the React instance manager also receives results for requests
        // started from RN code.
        rnHelper2.getReactInstanceManager().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBannerAdViewsHidden(boolean isAnimate) {
        if (mBannerView != null) {
            mBannerView.onViewHidden();
            // With animation, the container stays attached. It is removed only when hiding is
            // immediate and it is still a child of mAdContainerParent.
            if (!isAnimate && mAdContainerParent != null && mAdContainer != null && mAdContainer.getParent() == mAdContainerParent) {
                mAdContainerParent.removeView(mAdContainer);
            }
        }
    }

    @Override
    public void onBannerAdViewsShown() {
        if (mBannerView != null) {

            // Show the ads now
            if (mAdContainerParent != null && mAdContainer.getParent() == null) {
                UIUtils.expandView(mAdContainerParent, 300,
                        () -> mAdContainerParent.addView(mAdContainer));
            }
            mBannerView.onViewShown();
        }
    }

    @Override
    public void onEventDispatched(Event e) {
        super.onEventDispatched(e);
        if (e instanceof HighlightViewEvent) {
            // Any HighlightViewEvent hides the banner ads, passing the event class name to
            // hideBannerAdViews.
            hideBannerAdViews(HighlightViewEvent.class.getName());
        }
    }

    @Override
    public void onGamelistSynced(boolean fromCacheFirst) {
        // GAMES_LIST_SYNCED goes out first. The blocked-users refresh runs only when flagged, and
        // the flag is cleared right away, so later syncs skip it until something sets the flag
        // again.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMES_LIST_SYNCED));

        if (BlockUsersManager.getInstance().shouldUpdateBlockedUsers()) {
            BlockUsersManager.getInstance().getBlockedUsers(this, null, true);
            BlockUsersManager.getInstance().setUpdateBlockedUsers(false);
        }

        // The entry notification is skipped for cache-first results and while a deep link is being
        // handled.
        if (!fromCacheFirst && !deepLinkManager.handlingDeepLink()) {
            entryNotifManager.showEntryNotificationIfAppropriate();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLogoutActionsFinished() {
        W3ComponentProvider.get().provideHelpshiftManager().clearUserData();
        forceUpdateManager.onLogout();
        adsManager.logout();
        rnHelper2.handleLogout();
    }

    @Override
    public void processIntent(Intent intent) {
        // While an update blocks the app, the intent is only stored; neither super.processIntent
        // nor the extras handling below runs.
        if (forceUpdateManager.isBlockedForForcedUpdate()) {
            forceUpdateManager.setLatestIntent(intent);
            return;
        }

        super.processIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.getBoolean("FROM_NOTIFICATION")) {
                if (extras.getBoolean("FROM_SOLO_SERIES_BOT_UNLOCKED_NOTIFICATION")) {
                    // The challenge path joins the two ids with a dash: challenge_id "12" and
                    // bot_index "3" give "12-3", and missing values default to "-1", giving
                    // "-1--1".
                    String botIndex = extras.getString("bot_index", "-1");
                    String challengePath = CommonUtils.concatThreeStrings(
                            extras.getString("challenge_id", "-1"),
                            "-",
                            botIndex);

                    trackHelper.pushNotificationMessageClicked(
                            null,
                            "bot_unlocked",
                            LocalizationManager.getDeviceUIGameLanguageCode(),
                            null,
                            "fast_solo_series",
                            challengePath,
                            "clicked",
                            null,
                            null,
                            0L);
                    RNNavigationHelper.navigateToSoloChallengeLadder();
                }
            } else if (extras.getBoolean("is_rn_local_intent")){
                // For RN local notifications, the cold-boot timing is invalidated before the
                // action is handed to RN. A missing notificationId becomes the string "0".
                performanceMetricsManager.invalidateTiming("analytics_load_time", "cold_boot");
                RNInlineNotificationHelper.handleLocalNotifAction(
                        String.valueOf(intent.getIntExtra("notificationId", 0)),
                        intent.getStringExtra("prefix"));
            }
        }
    }

    @Override
    public void resumeProcessingIntent(Intent intent) {
        this.processIntent(intent);
    }

    @Override
    public void setupManagers() {
        // This local variable shadows the dxComponent field. The delegates are initialized in this
        // order on the calling thread; initTaskTokenManagers is only scheduled on a background
        // thread, so it may not have finished when MANAGERS_INITIALIZED is dispatched.
        Words2DxComponent dxComponent = W3ComponentProvider.get();
        dxComponent.providePopUpManager().init();
        dxComponent.provideGameboardInterstitialDelegate().initialize();
        dxComponent.provideGameboardDataDelegate().initialize();
        dxComponent.provideGameboardChatDelegate().initialize();
        dxComponent.provideGameboardLifecycleDelegate().initialize();
        W3ComponentProvider.get().provideAchievementsUIManager().initialize();
        UIUtils.runOnBackgroundThread(this::initTaskTokenManagers);

        // Let listeners know that the managers have been initialized
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.MANAGERS_INITIALIZED));
    }

    @Override
    public void showDebugMenu() {
        // Opens the debug menu at its table-of-contents section.
        DebugMenuNavigatorData debugMenuNavigatorData = DebugMenuNavigatorData.builder()
                .setSectionType(DebugMenuSection.SectionType.TABLE_OF_CONTENTS)
                .build();
        debugMenuNavigator.execute(debugMenuNavigatorData);
    }

    @Override
    public void showMainContainer() {
        mainContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void reapplyHighlight() {

    }

    @Override
    public boolean shouldReapplyHighlight() {
        // Always false, so callers relying on this check never reapply a highlight.
        return false;
    }

    public final void handleHighlight() {

    }
}
