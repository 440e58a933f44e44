/*
 * Hosts the sign-in screens and hands off to the game list once a user is signed in. onCreate
 * injects dependencies, sets the layout, loads the initial fragment and may start a config fetch.
 * newFragment builds an auth fragment whose arguments copy the intent's extras. While resumed, the
 * activity observes game refreshes, and a refresh that reports removed games launches the app.
 * Activity results are routed to the top auth fragment. launchApp runs the one-time preAppLaunch
 * setup, then starts the game list and finishes this activity.
 */
package com.meldelix.wwf3.auth.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.collection.LongSparseArray;

import com.bugsnag.android.Bugsnag;
import com.facebook.FacebookSdk;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.FragmentManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.config.data.GetConfigCommandResult;
import com.meldelix.wwf3.config.domain.Config;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.facebook.domain.FacebookLoginListener;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.wwf3.localization.domain.LocalizationManager;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import java.util.Set;

import javax.inject.Inject;

public class Words2AuthActivity extends Words2UXBaseActivity implements Words2AuthFragment.Words2AuthFragmentListener, IGameCenterObserver {

  public enum AuthFlow {
    FACEBOOK,
    EMAIL,
  }

  /**
   * Intent extra keys. newFragment copies both into the fragment's arguments, so callers set them
   * on the intent that starts this activity.
   */
  public interface IntentKey {
    String USER_DEAUTHORIZED_EXTRA = "USER_DEAUTHORIZED";
    String EXECUTE_AUTH_FLOW = "EXECUTE_AUTH_FLOW";
  }

  @Inject public FragmentManager fragmentManager;
  @Inject public ConfigManager configManager;
  @Inject public FacebookManager facebookManager;
  @Inject public GameObservers gameObservers;
  @Inject public GdprActivityHelper gdprActivityHelper;
  @Inject public WFPerformanceMetricsManager performanceMetricsManager;
  @Inject public IUtilityCenter utilityCenter;
  @Inject public ZLMCManager zlmcManager;

  /**
   * Time in milliseconds when a Facebook login last started; 0 means none has started yet.
   */
  public long lastFacebookLoginTime;
  /**
   * Set only at the very end of preAppLaunch, so an exception thrown before that point lets a
   * later call retry the whole setup.
   */
  public boolean appLaunchPrepared = false;

  public void buildObjectGraph() {
    W2ComponentProvider
        .get()
        .newW2AuthActivityDxComponent(new W2AuthActivityDxModule(this))
        .inject(this);
  }

  public void launchApp() {
    launchApp(null);
  }

  @Override
  public void launchApp(String toastMessage) {
    // Prepare the authenticated user's state before leaving auth.
    preAppLaunch();

    // Launch the game list activity
    Intent intent = new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    // CLEAR_TOP together with SINGLE_TOP reuses an existing game list instance and removes the
    // activities above it. finish() then drops this activity, so Back cannot return to it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    finish();
  }

  @Override
  public void onAllGameActionsSubmitted(long gameId) {
    // doing nothing
  }

  @Override
  public void launchFacebookLogin(FacebookLoginListener listener) {
    // With a zero minimum, the check only drops calls made within the same millisecond. If the
    // last login started at 1000 and the time is now 1000, 1000 < 1000 is false and the call is
    // ignored; at 1001 it proceeds.
    long minLoginTime = 0;

    if (lastFacebookLoginTime == 0 || lastFacebookLoginTime < (System.currentTimeMillis() - minLoginTime)) {
      facebookManager.login(this, listener, "auth");
      lastFacebookLoginTime = System.currentTimeMillis();
    }
  }

  @Override
  public void launchRNLogin() {
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The cast requires the top fragment to be a Words2AuthFragment. Facebook request codes are
    // tested first, so they never reach the numeric cases below.
    Words2AuthFragment topFragment = (Words2AuthFragment)getTopFragment();
    if (FacebookSdk.isFacebookRequestCode(requestCode)) {
      topFragment.onFacebookResult(requestCode, resultCode, data);
    } else {
      switch (requestCode) {
        case 801:
          topFragment.onCaptchaResult(requestCode, resultCode);
          break;
        case 800:
          topFragment.onUserAccountSupportResult(resultCode);
          break;
        default:
          super.onActivityResult(requestCode, resultCode, data);
          break;
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Build the Dagger object graph
    buildObjectGraph();

    // Injected fields are used from here on, so buildObjectGraph must run first.
    performanceMetricsManager.invalidateTiming("analytics_load_time", "cold_boot");

    setContentView(getActivityLayoutId());

    loadInitialFragment();

    // Fetch config when a server config URL is set and a fetch is due
    if (Words2Application.getInstance().getServerConfigUrl() != null) {
      // Both conditions must hold for a fetch. The callbacks are empty, so the fetched result and
      // any error are ignored here.
      if (Config.shouldFetchConfig(false)) {
        Words2Config.init();
        utilityCenter.fetchConfig(new AppModelCallback<GetConfigCommandResult>() {
          @Override
          public void onComplete(GetConfigCommandResult result) {

          }

          @Override
          public void onError(AppModelErrorCode errorCode, String error) {

          }
        });
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Paired with addObserver in onResume, so this activity is registered as an observer only
    // while it is resumed.
    gameObservers.removeObserver(this);
    gdprActivityHelper.onPause();
  }

  @Override
  public void onRefresh(Set<Long> updatedGameIds, Set<Long> addedGameIds, Set<Long> removedGameIds, LongSparseArray<GameOverReason> gameOverReasons, Set<Long> outOfSyncIds) {
    // Any non-null set triggers the launch, even an empty one. The guard in preAppLaunch stops
    // repeated refreshes from redoing the setup, but each refresh still starts the game list
    // again.
    if (removedGameIds != null) {
      // Launch into the game list.
      launchApp();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    gameObservers.addObserver(this);
    gdprActivityHelper.onResume();
  }

  @Override
  public void onGameCreated(Game game) {
    // doing nothing
  }

  @Override
  public void onRefreshError(AppModelErrorCode errorCode, String error) {
    // doing nothing
  }

  @Override
  public void onSubmitMoveStarted(Move move) {
    // doing nothing
  }

  @Override
  public void onSubmitMoveFinished(Move move) {
    // doing nothing
  }

  @Override
  public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String error) {
    // doing nothing
  }

  @Override
  public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String error) {
    // doing nothing
  }

  @Override
  public void onUserDeauthorized() {
    // doing nothing
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    Words2AuthActivity.AuthFlow flow = null;
    // Missing extras yield false and null. The flow is put into the arguments only when it is
    // present, so the fragment sees the key as absent rather than as null.
    boolean userDeauthorized = getIntent().getBooleanExtra(IntentKey.USER_DEAUTHORIZED_EXTRA, false);

    flow = (Words2AuthActivity.AuthFlow)getIntent().getSerializableExtra(Words2AuthActivity.IntentKey.EXECUTE_AUTH_FLOW);

    Bundle arguments = new Bundle();
    arguments.putBoolean(Words2AuthActivity.IntentKey.USER_DEAUTHORIZED_EXTRA, userDeauthorized);

    if (null != flow) {
      arguments.putSerializable(Words2AuthActivity.IntentKey.EXECUTE_AUTH_FLOW, flow);
    }

    Words2AuthFragment authFragment = fragmentManager.newAuthFragment();
    authFragment.setArguments(arguments);
    return authFragment;
  }

  public void preAppLaunch() {
    // Only prepare once, this can be called repeatedly.
    if (appLaunchPrepared) return;

    try {
      // A UserNotFoundException here skips the rest of this block, including the language default
      // and all the tracking calls. The exception is passed to caughtException, and the steps
      // after the try still run.
      User user = Words2Application.getInstance().getUserCenter().getUser();

      LocalizationManager.setDefaultLanguage(getApplicationContext());

      Bugsnag.setUser(String.valueOf(user.getMeldelixAccountId()), "n/a", "n/a");

      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue((boolean)false,
              "z_sc_gameslist",
              "viewed",
              null,
              "z",
              "22",
              String.valueOf(user.getUserId()));

      Words2ZTrackHelper.getInstance().ztAssociateMapping(user);
      Words2ZTrackHelper.getInstance().countBuildInfo("sku", Words2Application.getInstance().getApplicationContext());
    } catch (UserNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }

    // Clear the logout flag now that we've authed
    configManager.setBoolean("flag_logout", false);

    // Update ZLive's SSO token
    Words2Application.getInstance().getUserCenter().updateZLiveSSOToken(true);

    // Refresh the ZLMC token
    zlmcManager.checkAndUpdateToken(true);

    // Marking done only here means the user-data steps, the flag_logout reset and both token
    // refreshes have all run before later calls return early at the guard.
    appLaunchPrepared = true;
  }
}
