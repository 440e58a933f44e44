/*
 * Hosts the sign-in screen and hands the user on to the game list once they are signed in.
 * onCreate injects dependencies and sets the layout. It also shows the auth fragment, whose
 * arguments newFragment copies from the launching intent, and may fetch server config to rebuild
 * the sticker map. The fragment calls back in through its listener methods, and results from other
 * activities are routed back to the top fragment by request code. Leaving the screen goes through
 * launchApp, or through checkActiveGamesForFTUEv3, which forces a game refresh and launches from
 * onRefresh; both run preAppLaunch first.
 */
package com.meldelix.words2.auth.ui;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.collection.LongSparseArray;

import com.bugsnag.android.Bugsnag;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.auth.domain.FirebaseAuthManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.config.data.GetConfigCommandResult;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import java.util.Set;

import javax.inject.Inject;

public class Words2AuthActivity extends Words2UXBaseActivity implements
        Words2AuthFragment.Words2AuthFragmentListener, IGameCenterObserver {
    private static final String TAG = "Words2AuthActivity";
    
    @Inject
    FragmentManager fragmentManager;
    
    @Inject
    StickersManager stickersManager;

    @Inject
    ConfigManager configManager;
    
    @Inject
    FacebookManager facebookManager;
    
    @Inject
    GameCenter gameCenter;
    
    @Inject
    GameObservers gameObservers;

    @Inject
    GameSyncManager gameSyncManager;

    @Inject
    GdprActivityHelper gdprActivityHelper;

    @Inject
    IUtilityCenter utilityCenter;

    @Inject
    ZLMCManager zlmcManager;

    /**
     * Wall-clock milliseconds when launchFacebookLogin last started a login; 0 until the first
     * one.
     */
    private long lastFacebookLoginTime;
    /**
     * Set at the end of preAppLaunch so a second call in the same activity instance returns at
     * once. This happens, for example, when checkActiveGamesForFTUEv3 already ran it and onRefresh
     * then calls launchApp.
     */
    private boolean preAppLaunched = false;

    /**
     * Flow the fragment is asked to start, passed as a serializable intent extra under
     * IntentKey.EXECUTE_AUTH_FLOW.
     */
    public enum AuthFlow {
        FACEBOOK,
        EMAIL,
        PHONE,
    }

    /**
     * Keys read from the launching intent's extras; newFragment copies the values into the
     * fragment's arguments under the same names.
     */
    public interface IntentKey {
        String EXECUTE_AUTH_FLOW = "EXECUTE_AUTH_FLOW";
        String USER_DEAUTHORIZED = "USER_DEAUTHORIZED";
    }

    protected void buildObjectGraph() {
        W2ComponentProvider.get().newW2AuthActivityDxComponent(new W2AuthActivityDxModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes right after super.onCreate so the injected managers are set before the
        // layout, fragment and config steps that follow.
        buildObjectGraph();

        setContentView(getActivityLayoutId());

        loadInitialFragment();

        // Fetch the server config and build the sticker map from it
        if (Words2Application.getInstance().getServerConfigUrl() != null &&
                Config.shouldFetchConfig()) {
            // The fetch runs only when a server config URL is set and Config allows a fetch. On
            // success the sticker map is rebuilt from the new config; errors are ignored and the
            // screen carries on without it.
            Words2Config.init();

            utilityCenter.fetchConfig(new AppModelCallback<GetConfigCommandResult>() {
                @Override
                public final void onComplete(GetConfigCommandResult obj) {
                    stickersManager.initStickerMapFromConfig(Words2Application.getInstance().getBaseContext());
                }

                @Override
                public final void onError(AppModelErrorCode errorCode, String errorMessage) {
                }
            });
        }
    }

    @Override
    public void launchRNLogin() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The cast assumes the top fragment is a Words2AuthFragment; this activity only forwards
        // results and handles none itself.
        Words2AuthFragment topFragment = (Words2AuthFragment) getTopFragment();

        // If it is a Facebook Login Intent, get Facebook to capture the result
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            topFragment.onFacebookResult(requestCode, resultCode, data);
        } else {
            // Codes 800 and 801 go to the fragment's account-support and captcha handlers; any
            // other code falls through to the base class.
            switch (requestCode) {
                case 800: // user account support
                    topFragment.onUserAccountSupportResult(resultCode);
                    break;
                case 801: // captcha validation
                    topFragment.onCaptchaResult(requestCode, resultCode);
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        gdprActivityHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops game-refresh callbacks while the screen is not in the foreground. Registration
        // happens only in checkActiveGamesForFTUEv3.
        gameObservers.removeObserver(this);
        gdprActivityHelper.onPause();
    }

    /**
     * Opens the game list and finishes this activity.
     */
    @Override
    public void launchApp(String type) {
        preAppLaunch();
        Intent intent;
        intent = new Intent(this, Words2Application.getInstance()
                .getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // CLEAR_TOP with SINGLE_TOP reuses an existing game list instance and removes any
        // activities above it instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent
                .FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing removes the auth screen so Back from the game list does not return to it.
        finish();
    }

    public void launchApp() {
        launchApp(null);
    }

    public void launchAppWithFTUE() {
        // Same as a normal launch here
        launchApp();
    }

    /**
     * Records the signed-in user's ids in the crash reporters, Bugsnag and analytics, clears the
     * stored logout flag and asks for token updates. It does this at most once per activity
     * instance.
     */
    protected void preAppLaunch() {
        if (preAppLaunched) {
            return;
        }

        // If the user cannot be loaded, the exception is reported and all the identity tracking is
        // skipped. The flag and token steps after the catch still run either way.
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser();
            LocalizationManager.setDefaultLanguage(this.getApplicationContext());
            Crashlytics.setString("GWF_ID", String.valueOf(user.getUserId()));
            Crashlytics.setUserIdentifier(String.valueOf(user.getMeldelixAccountId()));
            // Email and name are passed as the placeholder "n/a"; only the account id identifies
            // the user.
            Bugsnag.setUser(String.valueOf(String.valueOf(user.getMeldelixAccountId())), "n/a", "n/a");
            Crashlytics.setBool("FB_CONNECTED", facebookManager.isSessionValid());

            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(
                    false, "z_sc_gameslist", "viewed", null, "z", "22",
                    String.valueOf(user.getUserId()));

            Words2ZTrackHelper.getInstance().ztAssociateMapping(user);
            Words2Application.getInstance().getInstallTracker().trackLogin(user);

            Words2ZTrackHelper.getInstance().countBuildInfo("sku", Words2Application.getInstance()
                    .getApplicationContext());
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }

        configManager.setBoolean("flag_logout", false);
        Words2Application.getInstance().getUserCenter().updateZLiveSSOToken(true);
        zlmcManager.checkAndUpdateToken(true);

        // The flag is set even when the user lookup failed, so a failed attempt is not retried by
        // a later launch.
        preAppLaunched = true;
    }

    @Override
    public void launchFacebookLogin(final FacebookLoginListener listener) {
        // When the guard passes, login starts with "auth" as its source argument and the start
        // time is stamped afterwards.
        if (lastFacebookLoginTime == 0 || lastFacebookLoginTime < System.currentTimeMillis()) {
                facebookManager.login(this, listener, "auth");
                lastFacebookLoginTime = System.currentTimeMillis();
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Missing extras give false and null. The flow is copied only when non-null, so the
        // fragment sees no EXECUTE_AUTH_FLOW key rather than a null value.
        boolean userDeauthorized = this.getIntent().getBooleanExtra(
                IntentKey.USER_DEAUTHORIZED, false);
        AuthFlow authFlow = (AuthFlow) this.getIntent()
                .getSerializableExtra(IntentKey.EXECUTE_AUTH_FLOW);

        Bundle bundle = new Bundle();
        bundle.putBoolean(IntentKey.USER_DEAUTHORIZED, userDeauthorized);
        if (authFlow != null) {
            bundle.putSerializable(IntentKey.EXECUTE_AUTH_FLOW, authFlow);
        }

        Words2AuthFragment fragment = fragmentManager.newAuthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs preAppLaunch, registers for refresh callbacks, then forces a sync on a worker thread
     * named "auth_refresh" so the UI thread is not blocked. The outcome arrives in onRefresh. If
     * the user cannot be found, the sync is skipped and launchApp is called from that worker
     * thread.
     */
    public void checkActiveGamesForFTUEv3() {
        preAppLaunch();
        gameObservers.addObserver(this);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    gameSyncManager.refreshState(SyncService.SyncServicePollType.Force, null, null);
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                    launchApp();
                }
            }
        });
        thread.setName("auth_refresh");
        thread.start();
    }

    /**
     * This and the other empty callbacks below do nothing on this screen; among the game events
     * only onRefresh acts.
     */
    @Override
    public void onUserDeauthorized() {

    }

    @Override
    public void onRefreshStarted() {

    }

    @Override
    public void onRefresh(Set<Long> newGameIds, Set<Long> updatedGameIds,
            Set<Long> removedGameIds, Set<Long> outOfSyncGameIds,
            LongSparseArray<GameOverReason> gameOverReasons,
            Set<Long> endedPoolIds) {
        // Only a refresh that reports a non-null out-of-sync set launches. With one or more active
        // games it calls launchApp, otherwise launchAppWithFTUE, which here does the same thing.
        if (outOfSyncGameIds != null) {
            // Launch with the FTUE only when there are no active games
            if (gameCenter.getActiveGames() > 0) {
                launchApp();
            } else {
                launchAppWithFTUE();
            }
        }
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {

    }

    @Override
    public void onGameCreated(Game game) {

    }

    @Override
    public void onSubmitMoveStarted(Move move) {

    }

    @Override
    public void onSubmitPartialMoveError(PartialMove pMove, AppModelErrorCode errorCode, String errorMessage) {

    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {

    }

    @Override
    public void onSubmitMoveFinished(Move move) {

    }

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage) {

    }
}
