/*
 * Hosts the authentication screen. After injection it loads the auth fragment and, when a server
 * config URL is set and a fetch is due, fetches config and then builds the sticker map. The
 * fragment drives it through listener callbacks: launchApp runs one-time post-login setup in
 * preAppLaunch and opens the game list. checkActiveGamesForFTUEv3 registers this activity as a
 * game-center observer and forces a background refresh, whose onRefresh result then opens the game
 * list. onPause removes the observer, and activity results are routed to the top auth fragment.
 */
package com.meldelix.words2.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.sync.SyncService$SyncServicePollType;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import com.meldelix.wfframework.zlmc.ZLMCManager;
import com.meldelix.words2.ActivityManager$ActivityIdentifier;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.localization.LocalizationManager;

import java.util.Set;

import javax.inject.Inject;

/**
 * Words2 log in and signup screen.
 */
public class Words2AuthActivity extends Words2UXBaseActivity
        implements IGameCenterObserver, Words2AuthFragment$Words2AuthFragmentListener {
    private static final String tag = Words2AuthActivity.class.getSimpleName();

    @Inject
    ConfigManager configManager;
    @Inject
    FacebookManager facebookManager;
    @Inject
    IUtilityCenter utilityCenter;
    @Inject
    ZLMCManager zlmcManager;
    @Inject
    Words2GameCenter gameCenter;

    @Inject
    StickersManager stickersManager;

    /**
     * Wall-clock time of the last Facebook login request, 0 until the first one;
     * launchFacebookLogin reads and updates it.
     */
    private long lastFacebookLoginTime;
    /**
     * Makes preAppLaunch run its tracking and token updates at most once per activity instance,
     * even though launchApp and checkActiveGamesForFTUEv3 both call it.
     */
    private boolean preAppLaunched = false;

    /**
     * Returns true, and onUserDeauthorized below is empty, so this screen adds no handling of its
     * own for deauthorization.
     */
    @Override
    protected boolean blockAutoFinishOnUserDeauthorized() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any use of the @Inject fields, including the utilityCenter
        // and stickersManager calls below.
        W2ComponentProvider.get().inject(this);

        setContentView(getActivityLayoutId());

        loadInitialFragment();

        // When a server config URL is set, fetch the config and load the sticker map from it.
        if (Words2Application.getInstance().getServerConfigUrl() != null
                && Config.shouldFetchConfig()) {
            // Words2Config.init runs before the fetch starts. The error callback does nothing, so
            // the sticker map is only built after a successful fetch.
            Words2Config.init();
            utilityCenter.fetchConfig(new AppModelCallback<GetConfigCommandResult>() {
                @Override
                public void onComplete(GetConfigCommandResult result) {
                    stickersManager
                            .initStickerMapFromConfig(Words2Application.getInstance().getBaseContext());
                }

                @Override
                public void onError(AppModelErrorCode code, String errorMessage) {
                }
            });
        }
    }

    @Override
    protected Words2UXBaseFragment newFragment() {

        // Passes the deauthorized flag on to the fragment, defaulting to false when the starting
        // intent lacks the extra.
        boolean userDeauthorized = getIntent().getBooleanExtra("USER_DEAUTHORIZED", false);

        Bundle args = new Bundle();
        args.putBoolean("USER_DEAUTHORIZED", userDeauthorized);

        Words2AuthFragment fragment = Words2Application.getInstance().getFragmentManager().newAuthFragment();
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    protected void onUserDeauthorized() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Assumes the top fragment is a Words2AuthFragment; any other fragment type throws
        // ClassCastException here, before the request code is checked.
        Words2AuthFragment authFragment = ((Words2AuthFragment) getTopFragment());

        // Facebook SDK request codes go to the fragment. Of the other codes, only 800 is handled
        // here, as the account-support result; all others go to the base class.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            authFragment.onFacebookResult(requestCode, resultCode, data);
        } else {
            switch (requestCode) {
                case 800:
                    authFragment.onUserAccountSupportResult(resultCode);
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregisters the observer that checkActiveGamesForFTUEv3 adds.
        gameCenter.removeObserver(this);
    }

    /* Words2AuthFragmentListener */

    @Override
    public void launchApp() {
        preAppLaunch();

        // Opens the activity class mapped to GameList, then finishes so this screen is closed.
        Intent intent = new Intent(this,
                Words2Application.getInstance().getActivityManager()
                        .getActivityClass(ActivityManager$ActivityIdentifier.GameList));
        startActivity(intent);

        finish();
    }

    public void launchAppWithFTUE() {
        // Delegates straight to launchApp, so both branches in onRefresh open the same screen.
        launchApp();
    }

    protected void preAppLaunch() {
        if (!preAppLaunched) {
            try {
                // getUser may throw UserNotFoundException. In that case the tracking below is
                // skipped and the exception is only reported, but the logout flag, the token
                // updates and the run-once flag still execute.
                User user = Words2Application.getInstance().getUserCenter().getUser();
                LocalizationManager.setDefaultLanguage(getApplicationContext());

                Crashlytics.setUserIdentifier(String.valueOf(user.getUserId()));
                Crashlytics.setBool("FB_CONNECTED", facebookManager.isSessionValid());

                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false,
                        "z_sc_gameslist",
                        "viewed",
                        null, "z",
                        "22",
                        String.valueOf(user.getUserId()));

                Words2ZTrackHelper.getInstance().ztAssociateMapping(user);

                /**
                 * Track installs.
                 */
                Words2Application.getInstance().getInstallTracker().trackLogin(user);

                Words2ZTrackHelper.getInstance().countBuildInfo("sku",
                        Words2Application.getInstance().getApplicationContext());
            } catch (UserNotFoundException ex) {
                Words2Application.getInstance().caughtException(ex);
            }

            configManager.setBoolean("flag_logout", false);
            Words2Application.getInstance().getUserCenter().updateZLiveSSOToken(true);
            zlmcManager.checkAndUpdateToken(true);
            preAppLaunched = true;
        }
    }


    @Override
    public void launchFacebookLogin(FacebookLoginListener facebookLoginListener) {
        // A login starts unless the stored time is not earlier than now. For example, a second
        // call in the same millisecond (stored 1000, now 1000) is dropped, while any later call
        // goes through and records the new time.
        if (lastFacebookLoginTime == 0 || lastFacebookLoginTime < System.currentTimeMillis()) {
            facebookManager.login(this, facebookLoginListener);
            lastFacebookLoginTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onRefreshStarted() {
    }

    @Override
    public void onRefresh(Set<Long> yourTurnGameIds, Set<Long> theirTurnGameIds,
                          Set<Long> completedGameIds, Set<Long> updatedGameIds,
                          LongSparseArray<GameOverReason> gameOverReasons,
                          Set<Long> deletedGameIds, boolean isForceRefresh) {
        // Only a refresh with a non-null updated-ID set leads anywhere. An active-game count of
        // zero or below picks launchAppWithFTUE, and any positive count picks launchApp.
        if (updatedGameIds != null) {
            int activeGames = gameCenter.getActiveGames();
            if (activeGames <= 0) {
                launchAppWithFTUE();
            } else {
                launchApp();
            }
        }
    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {
    }

    @Override
    public void onGameCreated(Game game) {
        // Not listening to these events. Empty implementation.
    }

    @Override
    public void onSubmitMoveStarted(Move move) {
        // Not listening to these events. Empty implementation.
    }

    @Override
    public void onSubmitMoveFinished(Move move) {
        // Not listening to these events. Empty implementation.
    }

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage) {
        // Not listening to these events. Empty implementation.
    }

    @Override
    public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode,
                                         String errorMessage) {
        // Not listening to these events. Empty implementation.
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {
        // Not listening to these events. Empty implementation.
    }

    @Override
    public void checkActiveGamesForFTUEv3() {
        // Setup runs first. The observer is added before the thread starts, so the refresh result
        // cannot arrive before this activity is listening.
        preAppLaunch();

        gameCenter.addObserver(this);

        // Refresh on a separate thread; results arrive through onRefresh.
        Thread refreshThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // On success the result reaches this activity only through onRefresh. If the
                    // user cannot be found, the exception is reported and launchApp is called from
                    // this background thread.
                    gameCenter.refreshState(SyncService$SyncServicePollType.Force);
                } catch (UserNotFoundException ex) {
                    // Fail safe to game list.
                    Words2Application.getInstance().caughtException(ex);
                    launchApp();
                }
            }
        }
        );
        refreshThread.setName("auth_refresh");
        refreshThread.start();
    }
}
