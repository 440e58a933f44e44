/*
 * Splash screen that decides where the app goes at launch: the login screen, the game list, or a
 * forced-upgrade dialog. onStart records notification clicks, passes the intent to the deep link
 * manager, shows the splash and clears the pre-auth experiment state. onResume either passes the
 * hard gate at once for an authenticated user, or polls on the main-thread handler until there is
 * a network connection and the experiments are fetched or timed out. passHardGate then leads to
 * startLoginFlowEntry and flowEntry, which choose the upgrade dialog, the login activity, an SSO
 * login or launchApp. launchApp may wait for an EOS assignment event from the event bus, and the
 * four atomic flags make sure the game list activity is started at most once.
 */
package com.meldelix.wwf3.launch.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bugsnag.android.Bugsnag;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.chartboost.heliumsdk.impl.D1NotificationRunnable;
import com.chartboost.heliumsdk.impl.ForcedUpgradeClickListener;
import com.facebook.FacebookSdk;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.common.widget.AnimatedTextView;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.deeplink.domain.Words2DeepLinkUtils;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class Words2LaunchActivity extends Words2UXBaseActivity implements EventBus.IEventHandler
{
  public static final String TAG = Words2LaunchActivity.class.getName();

  /**
   * Static, so it is shared by every instance. Holds the wall-clock time in milliseconds when the
   * pre-auth experiment fetch was last requested, or -1 when no fetch is being timed;
   * preHardGateCheckInit and a timed-out gate check both set it back to -1.
   */
  public static long preAuthExperimentFetchTime = -1;
  private static final long FETCH_TIMEOUT_MS = 10000;

  public static final String EXTRA_EXECUTE_AUTH_FLOW = "EXECUTE_AUTH_FLOW";

  /**
   * Returns true only after a fetch has been timed and more than 10 000 ms have passed. For
   * example, a fetch requested at t=1 000 gives false at 11 000 (exactly 10 000 elapsed) and true
   * at 11 001; while the time is -1 the result is always false.
   */
  public static boolean isFetchPreAuthExperimentsTimedOut() {
    if (preAuthExperimentFetchTime == -1) {
      return false;
    }
    return System.currentTimeMillis() - preAuthExperimentFetchTime > FETCH_TIMEOUT_MS;
  }

  /**
   * Launch actions that can be requested through the launch URI.
   */
  public enum LaunchAction {
    GameList("showGameList"),
    Store("showStore"),
    Settings("showSettings"),
    UserAccountSettings("showUserAccountSettings"),
    FacebookContacts("showFacebookContacts"),
    ShowGameCreate("showGameCreate"),
    ShowGame("showGame"),
    ShowConversation("showConversation"),
    GameCreate("createGame");

    /**
     * Caches the string's hash so matchesAction can reject most non-matching values with an int
     * comparison before it calls equals.
     */
    LaunchAction(String val) {
      mValue = val;
      mHash = val.hashCode();
    }

    /**
     * The caller must pass val's own hashCode; if the hash passed does not match, the result is
     * false even when the strings are equal.
     */
    public static boolean matchesAction(LaunchAction action, String val, int hash) {
      return action.mHash == hash && action.mValue.equals(val);
    }

    public String getValue() {
      return mValue;
    }

    /**
     * Name of the query parameter whose presence makes launchAppContinue copy the launch URI's
     * parameters into the game list intent.
     */
    public static String getKey() { return "launchAction"; }

    private final String mValue;
    private final int mHash;
  }

  /**
   * The show* methods set these flags so the polling runnable builds each waiting screen once, not
   * on every pass; passHardGate clears both.
   */
  public boolean waitingForNetwork = false;
  public boolean waitingForExperiments = false;
  /**
   * Set only in passHardGate; until then startLoginFlowEntry does nothing.
   */
  public boolean hardGatePassed = false;
  /**
   * Stops flowEntry from showing the forced-upgrade dialog more than once for this activity
   * instance.
   */
  public boolean upgradeDialogShown = false;

  /**
   * Set by the first EOS event that handleEosAssignFinished handles; after that, launchApp
   * continues without waiting.
   */
  public AtomicBoolean eosHandled = new AtomicBoolean(false);
  /**
   * Set by launchApp, so that an EOS event arriving later knows a launch is pending and continues
   * it.
   */
  public AtomicBoolean launchRequested = new AtomicBoolean(false);
  /**
   * Every launch path checks this flag before going on; while it is true, neither launchApp nor
   * the EOS handlers start the game list.
   */
  public AtomicBoolean appLaunchBlocked = new AtomicBoolean(false);
  /**
   * Set once launchAppContinue runs, so repeated calls from SSO callbacks or events cannot start
   * the game list twice.
   */
  public AtomicBoolean launchContinued = new AtomicBoolean(false);

  // Runs the hard gate polling loop started in onResume(); cleared in onPause().
  private final Handler hardGateHandler = new Handler(Looper.getMainLooper());

  @Inject
  public Words2Application application;

  @Inject
  public Words2ZTrackHelper ztrackHelper;

  @Inject
  public EventBus eventBus;

  @Inject
  public ConfigManager configManager;

  @Inject
  public Words2ConnectivityManager connectivityManager;

  @Inject
  public W2DeepLinkManager deepLinkManager;

  @Inject
  public FacebookManager facebookManager;

  @Inject
  public GameCenter gameCenter;

  @Inject
  public WFPerformanceMetricsManager performanceMetricsManager;

  @Inject
  public Words2UserCenter userCenter;

  @Inject
  public Words2ZLMCManager zlmcManager;

  public void buildObjectGraph() {
    W2ComponentProvider.get().newW2LaunchActivityDxComponent(new W2LaunchActivityDxModule(this)).inject(this);
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    // This activity uses a static layout and only handles intents. No fragments are used.
    return null;
  }

  /**
   * Tracks a click on a push notification that launched this activity.
   * @param intent
   */
  public void doNotifClickTrackingIfRequired(Intent intent){
    if(intent == null){
      return;
    }
    Bundle extras = intent.getExtras();
    if (extras == null) {
      return;
    }
    // A missing extra reads as false, so both tracking events below require FROM_NOTIFICATION to
    // be explicitly true.
    boolean fromNotfication = extras.getBoolean("FROM_NOTIFICATION");
    String sendkey = extras.getString("sendkey");

    // The first event is sent only when there is a non-empty send key.
    if(fromNotfication && !TextUtils.isEmpty(sendkey)){
      ztrackHelper.pushNotificationMessageClicked(
          "notif",
          sendkey,
          "messaging_service",
          null,
          null,
          null,
          null,
          "clicked",
          null,
          false);
    }
    String pushNotifCategory = extras.getString("ztrack_key");

    // This event is independent of the first one, so one intent can log both; an empty send key is
    // sent as null here.
    if (fromNotfication && Words2DeepLinkUtils.isDeepLinkCategory(pushNotifCategory)) {
      ztrackHelper.pushNotificationMessageClicked(
          "notif",
          TextUtils.isEmpty(sendkey) ? null : sendkey,
          pushNotifCategory,
          null,
          null,
          null,
          null,
          "clicked",
          "app_open",
          false);
      }
  }

  /**
   * Resolves the login activity class through the activity manager, passes on the deauthorization
   * flag and optional flow, then finishes this activity so Back does not return to the splash.
   */
  public final void startLoginActivity(boolean userDeauthorized, @Nullable Words2AuthActivity.AuthFlow executeAuthFlow) {
    Class<?> loginClass =
        application.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.Login);
    Intent authIntent = new Intent(Words2LaunchActivity.this, loginClass);
    // we propagate this notification through the intent so that LoginActivity can get it and do a dialog.
    authIntent.putExtra("USER_DEAUTHORIZED", userDeauthorized);
    // When no flow is given the extra is left out entirely, rather than stored as null.
    if (executeAuthFlow != null) {
      authIntent.putExtra(EXTRA_EXECUTE_AUTH_FLOW, executeAuthFlow);
    }

    startActivity(authIntent);
    finish();
  }

  @Override
  public void launchActivityPostDeauthorization() {
    // After a deauthorization the login screen opens with the flag set and no preselected auth
    // flow.
    startLoginActivity(true, null);
  }

  @Override
  public void onUserDeauthorized() {
    // no-op
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The start time is taken before injection, so the cold boot timing includes building the
    // object graph.
    long startTime = System.currentTimeMillis();
    // Must come first: performanceMetricsManager and connectivityManager are only available after
    // injection.
    buildObjectGraph();
    performanceMetricsManager.beginTiming("analytics_load_time",
            "cold_boot", startTime);

    // The theme is applied before super.onCreate and setContentView, so it is in effect when the
    // layout is inflated.
    setThemeOnCreation();

    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_static);
    // Binding comes after setContentView because it looks up views in the inflated layout.
    ButterKnife.bind(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Listens for both EOS outcomes; handleEosAssignFinished deregisters both after the first one
    // it handles.
    eventBus.registerEvent(new Event.Type[] {
            Event.Type.EOS_ASSIGN_SUCCEEDED,
            Event.Type.EOS_ASSIGN_FAILED
        },
        this);

    // The deauthorized flag is cleared on every start, so a stale logout from an earlier session
    // does not carry over.
    Words2UXBaseActivity.sUserWasDeauthorized.set(false);

    // When the task already has activities below this one, a launcher MAIN intent finishes here
    // without running the launch logic; intents with other actions or categories still go through.
    if (!isTaskRoot()){
      final Intent intent = this.getIntent();
      String intentAction = intent.getAction();
      if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction
          .equals(Intent.ACTION_MAIN)) {
        Log.w(TAG,
            "Main Activity is not the root.  Finishing Main Activity instead of "
                + "launching.");
        finish();
        return;
      }
    }

    final Intent intent = getIntent();

    // Notification tracking runs before deep link handling, and both see the same launch intent.
    doNotifClickTrackingIfRequired(intent);

    // Deeplink handling
    deepLinkManager.handleDeepLink(intent, this);

    // only show the splash if it has not been shown yet.
    if (!application.hasShownSplash()) {
      showSplash();
    }
    // Runs on every start, so the gate waits for a fresh experiment fetch instead of trusting an
    // earlier result.
    preHardGateCheckInit();
  }

  /**
   * True when the stored user is not the temp user and has an encoded authentication or a GWF
   * cookie; a missing user gives false.
   */
  public boolean hasAuthenticatedUser() {
    try {
      User currUser = userCenter.getUser();
      // make sure the user is not the 'temp' user.
      if (userCenter.isTempUser(currUser)) {
        return false;
      }
      return currUser.getEncodedAuthentication() != null || currUser.getGWFCookie() != null;
    } catch (UserNotFoundException e) {
      return false;
    }
  }

  public boolean hasPassedExperimentHardGate() {
    // A timed-out wait counts as passing the gate. The timestamp is cleared so that a later check
    // starts a new 10 s window.
    boolean timedOut = isFetchPreAuthExperimentsTimedOut();
    if (timedOut) {
      // Reset for the next check.
      preAuthExperimentFetchTime = -1;
    }

    return (Words2Application.hasFetchedPreAuthExperiments() || timedOut);
  }

  // Polls until a network connection and the pre-auth experiments are available before attempting login.
  @Override
  public void onResume() {
    super.onResume();

    // An authenticated user skips the polling loop entirely.
    if (!hasAuthenticatedUser()) {
      final Handler handler = hardGateHandler;
      // Removes any earlier loop, so two runnables never poll at the same time after repeated
      // resumes.
      handler.removeCallbacksAndMessages(null);
      // The runnable reschedules itself until the gate passes. It polls the network every 500 ms
      // and the experiments every 100 ms, and re-checks authentication on each pass. It stops once
      // the gate passes or the activity pauses; onResume starts it again.
      handler.post(new Runnable() {
        @Override
        public void run() {
          if (!hasAuthenticatedUser()) {
            if (!CurrentDevice.hasActiveNetwork(application.getApplicationContext())) {
              // Wait for a network connection.
              if (!waitingForNetwork) {
                showWaitingForNetworkConnection();
              }
              handler.postDelayed(this, 500);
            } else if (!hasPassedExperimentHardGate()) {
              if (!waitingForExperiments) {
                // The fetch is started only when the loop enters the experiment-wait state.
                // Because waitingForExperiments then stays true, later passes do not fetch again;
                // a network drop calls showWaitingForNetworkConnection, which clears that flag, so
                // a new fetch and a new timeout window start when the network returns.
                showWaitingForExperimentVariantsAndFetchPreAuthExperiments();
              }
              handler.postDelayed(this, 100);
            } else {
              passHardGate();
            }
          } else {
            // Already authenticated. Skip the gate requirements.
            passHardGate();
          }
        }
      });
    } else {
      passHardGate();
    }
  }

  @Override
  public void onPause() {
    // Stops the polling loop so no callbacks run while the activity is paused; onResume starts it
    // again.
    hardGateHandler.removeCallbacksAndMessages(null);
    super.onPause();
  }

  public void passHardGate() {
    // Runs on a background thread, so it does not delay the UI changes below.
    UIUtils.runOnBackgroundThread(new D1NotificationRunnable(this));

    waitingForNetwork =  false;
    waitingForExperiments = false;
    hardGatePassed = true;

    // Enter the login flow once the splash has been shown.
    if (application.hasShownSplash()) {
      startLoginFlowEntry();
    }
  }

  /**
   * Clears both the timeout timestamp and the application's fetched-experiments flag, so
   * hasPassedExperimentHardGate returns false until a new fetch finishes or times out.
   */
  public void preHardGateCheckInit() {
    preAuthExperimentFetchTime = -1;
    Words2Application.resetHasFetchedPreAuthExperiments();
  }

  public void startLoginFlowEntry() {
    // Only enter the login flow once the gate has been passed.
    if (hardGatePassed) {
      // The "flag_logout" config value, false by default, sends the user to the login screen; a
      // successful SSO login sets it back to false.
      boolean loginRequested = configManager.getBoolean("flag_logout", false);
      flowEntry(loginRequested, false);
      // Hide spinner.
      View view = findViewById(R.id.splash_message_waiting_for);
      if (view != null) {
        view.setVisibility(View.INVISIBLE);
      }
      view = findViewById(R.id.splash_spinner);
      if (view != null) {
        view.setVisibility(View.INVISIBLE);
      }
    }
  }

  public void setThemeOnCreation() {
    // The striped background theme is used only when there is no connection at creation time;
    // otherwise the default theme stays.
    if (!connectivityManager.isConnected()) {
      setTheme(R.style.Theme_StripedBackground);
    }
  }

  public void showSplash() {
    // The application-level flag means later starts of this activity skip the splash.
    findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);
    application.setShownSplash(true);
  }

  public void updatePreAuthExperimentFetchTime() {
    preAuthExperimentFetchTime = System.currentTimeMillis();
  }
  /**
   * Displayed while waiting for an experiment to be assigned.
   */
  public void showWaitingForExperimentVariants() {
    TextView waitingForMessage = (TextView) findViewById(R.id.splash_message_waiting_for);
    if (waitingForMessage != null) {
      waitingForMessage.setVisibility(View.VISIBLE);
      waitingForMessage.setText(R.string.auth_experiments_incoming);
    }
    ImageView networkIcon = (ImageView) findViewById(R.id.network_icon);
    if (networkIcon != null) {
      networkIcon.setVisibility(View.GONE);
    }
    TextView message = (TextView) findViewById(R.id.splash_message_no_network);
    if (message != null) {
      message.setVisibility(View.GONE);
    }
    TextView subtext = (TextView) findViewById(R.id.splash_message_subtext);
    if (subtext != null) {
      subtext.setVisibility(View.GONE);
    }
    AnimatedTextView ellipsize = (AnimatedTextView) findViewById(R.id.splash_ellipsize);
    if (ellipsize != null) {
      ellipsize.setVisibility(View.GONE);
    }
    View spinner = findViewById(R.id.splash_spinner);
    if (spinner != null) {
      spinner.setVisibility(View.VISIBLE);
    }

    // Switches the loop into the experiment-wait state; the network-wait state is turned off.
    waitingForNetwork = false;
    waitingForExperiments = true;
  }

  public void showWaitingForExperimentVariantsAndFetchPreAuthExperiments() {
    // The timestamp is set before the request, so the 10 s timeout is measured from when the fetch
    // was asked for.
    updatePreAuthExperimentFetchTime();
    application.tryGetAnonymousSessionAndPreAuthExperiments();
    showWaitingForExperimentVariants();
  }

  /**
   * Displayed while waiting for the next attempt for connection.
   */
  public void showWaitingForNetworkConnection() {
    TextView message = (TextView) findViewById(R.id.splash_message_no_network);
    message.setVisibility(View.VISIBLE);
    message.setText(R.string.network_required_to_play);

    TextView subtext = (TextView) findViewById(R.id.splash_message_subtext);
    if (subtext != null) {
      subtext.setVisibility(View.VISIBLE);
      subtext.setText(R.string.network_searching);
    }

    AnimatedTextView ellipsize = (AnimatedTextView) findViewById(R.id.splash_ellipsize);
    if (ellipsize != null) {
      ellipsize.setVisibility(View.VISIBLE);
      ellipsize.animateText("...");
    }

    final ImageView imageView =
        (ImageView) findViewById(R.id.network_icon);
    imageView.setVisibility(View.VISIBLE);

    findViewById(R.id.splash_spinner).setVisibility(View.GONE);
    View w2Logo = findViewById(R.id.splash_logo);
    if (w2Logo != null) {
      w2Logo.setVisibility(View.VISIBLE);
    }
    View spaceView = findViewById(R.id.splash_screen_spacing);
    if (spaceView != null) {
      spaceView.setVisibility(View.GONE);
    }

    // Clearing waitingForExperiments here means the next experiment-wait pass starts a new fetch.
    waitingForNetwork = true;
    waitingForExperiments = false;
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED:
        // A success is ignored once the launch is blocked or has already continued; a failure
        // always reaches the handler, which has its own once-only guard.
        if (!appLaunchBlocked.get() && !launchContinued.get()) {
          handleEosAssignFinished();
        }
        break;
      case EOS_ASSIGN_FAILED:
        handleEosAssignFinished();
        break;
      default:
        break;
    }
  }

  // after EOS assignment finished or failed, continue launching the app.
  public final void handleEosAssignFinished() {
    // Only the first EOS event is acted on; later ones return at once.
    if (eosHandled.get()) {
      return;
    }
    eosHandled.set(true);
    eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_FAILED, this);

    // Continues only if launchApp has already asked for a launch. Otherwise launchApp later sees
    // eosHandled set and continues directly.
    if (launchRequested.get() && !appLaunchBlocked.get() && !launchContinued.get()) {
      launchAppContinue();
    }
  }

  /**
   * Checks in this order: forced upgrade, logout flag, authenticated user, device SSO token, and
   * finally the login screen. Only the first case that applies runs.
   */
  public void flowEntry(boolean loginRequested, boolean userDeauthorized) {
    if (application.isUpgradeRequired()) {
      BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(
          this,
          getString(R.string.upgrade_dialog_title),
          null,
          0,
          getString(R.string.upgrade_dialog_message),
          getString(R.string.general_ok),
          null
      );
      // The dialog data is built on each call, but the dialog itself is shown only once.
      if (!upgradeDialogShown) {
        ForcedUpgradeClickListener clickListener = new ForcedUpgradeClickListener(this);
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(dialogData);
        builder.setPositiveListener(clickListener);
        final Dialog dialog = builder.getResult();
        // A non-cancelable dialog can only be left through its OK button, which is handled by the
        // forced-upgrade listener.
        dialog.setCancelable(false);
        trackForcedUpgradeDialog(false);
        dialog.show();
        upgradeDialogShown = true;
      }
    } else if (loginRequested) {
      launchLoginActivity();
      // top of auth funnel
      ztrackHelper.countFlowsAuthAndFtue(true, "top_of_auth_funnel",
        "returning", null);
    } else if (hasAuthenticatedUser()) {
      // User is authenticated in app. This could be after a user was just logged in, or an
      // authenticated session was loaded from storage.
      userCenter.updateZLiveSSOToken(false);

      launchApp();
    } else {
      // authenticated user can not be found
      // check to see if any SSO ticket can be found
      ztrackHelper.countFlowsAuthAndFtue(true, "top_of_auth_funnel",
        "new", null);
      // Used when there is no authenticated user; an empty or null token sends the user to the
      // login screen instead.
      String sso = userCenter.getDeviceZLiveSSOToken();
      if (!TextUtils.isEmpty(sso)) {
        // ZLive SSO code path
        flowZLiveSSOLogin(sso, false);
      } else {
        launchLoginActivity();
      }
    }
  }

  public void flowZLiveSSOLogin(String token, final boolean userInitiated) {
    // The auth manager is marked as SSO before the login call, so the status is set even if the
    // call fails.
    application.getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.SSO);
    try {
      userCenter.loginZLiveSSOUser(token, new AppModelCallback<User>() {
        // Records the user for Bugsnag and for analytics, then always calls launchApp. A missing
        // user is reported but does not stop the launch.
        private void proceedToApp() {
          try {
            User user = userCenter.getUser();
            Bugsnag.setUser(String.valueOf(user.getMeldelixAccountId()), "n/a",
                "n/a");

            ztrackHelper.ztAssociateMapping(user);
            ztrackHelper.countFlowsAuthAndFtue(false /*startFlow*/,
                "z_sc_gameslist",
                "viewed",
                null /*reason*/, "z", "22", String.valueOf(user.getUserId()));
            ztrackHelper.countBuildInfo("sku",
                application.getApplicationContext());
          } catch (UserNotFoundException e) {
            application.caughtException(e);
          }
          launchApp();
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String message) {
          ztrackHelper.countFlowsAuthCompletion(true, "sso_connect",
              "failed", null, "Sf");
          // On failure the user goes to the login screen instead of the game list.
          CommonUtils.logErrorStrings("loginZLiveSSOUser failed: ", message, TAG);
          launchLoginActivity();
        }

        @Override
        public void onComplete(final User user) {
          ztrackHelper.countFlowsAuthCompletion(true, "sso_connect",
              "success", null, "Ss",
              "22", String.valueOf(user.getUserId()));
          // Clear the logout flag.
          configManager.setBoolean("flag_logout", false);
          // A positive Facebook id means the SSO user already has Facebook attached, so the attach
          // widget reconnects it before the launch.
          if (user.getFacebookId() > 0) {
            // If the SSO'd user has already attached FB, reconnect it before continuing.
            final AuthWidgetFacebookAttachButton fbAttachButton = new AuthWidgetFacebookAttachButton(
                Words2LaunchActivity.this);
            fbAttachButton.setZTrackAuth(true);
            fbAttachButton.setUseServerFBToken(true);
            fbAttachButton.setAutoCancelOnFailure(true);
            fbAttachButton.setOnFinishListener(new AuthWidgetFacebookAttachButton.FacebookButtonListener() {
              @Override
              public void onFacebookClick(boolean initClick, boolean initConnect) {
              }

              @Override
              public void onFacebookFriendsUpdated() {
                final FacebookUser fbUser = facebookManager.getCurrentFacebookUser();
                // Launches only when the current Facebook user is the same account as the SSO
                // user; launchApp's flags keep this and a later proceedToApp from launching twice.
                if (fbUser != null && fbUser.getId() == user.getFacebookId()) {
                  launchApp();
                }
              }

              @Override
              public void onFacebookAttached() {
                ztrackHelper.countFlowsAuthCompletion(false, "fb_connect",
                    "gwf_cached_fb_token_zlive_success", null);
                ztrackHelper.countFlowsAuthCompletion(true, "fb_connect",
                    "success", null, "Fs",
                    "22", String.valueOf(user.getUserId()));
                proceedToApp();
              }

              @Override
              public void onFacebookCancel() {
                ztrackHelper.countFlowsAuthCompletion(false, "fb_connect",
                    "gwf_cached_fb_token_zlive_failed", null);
                ztrackHelper.countFlowsAuthCompletion(true, "fb_connect",
                    "failed", null, "Ff");
                // A cancelled or failed attach still proceeds, so Facebook problems never stop the
                // launch.
                proceedToApp();
              }

              @Override
              public void onFacebookInitialConnect() {
              }

              @Override
              public void onFacebookDisconnected() {
              }

              @Override
              public boolean offerFBDisconnect() {
                return false;
              }

              @Override
              public boolean offerImportFriends() {
                // Tells the widget to offer a friend import, which can lead to
                // onFacebookFriendsUpdated above.
                return true;
              }

              @Override
              public Activity getActivity() {
                return Words2LaunchActivity.this;
              }
            });
            // Starts the attach flow from code; the listener above receives the result.
            fbAttachButton.performClick();
          } else {
            proceedToApp();
          }
        }
      }, true);
    } catch (IllegalStateException e) {
      // If the SSO login call throws this exception, the app launches directly without the login
      // callbacks.
      Log.e(TAG, "IllegalStateException: "+e);
      launchApp();
    }
  }

  // When online and not handling a deep link, waits for the EOS assignment before continuing.
  public void launchApp() {
    if (!appLaunchBlocked.get() && !launchContinued.get()) {
      launchRequested.set(true);
      // Waits when online and either no deep link is being handled or the deep link should wait
      // for optimizations. Offline, or with a deep link that does not wait, it continues at once.
      if (connectivityManager.isConnected()
          && (!deepLinkManager.handlingDeepLink() || deepLinkManager.shouldWaitForOptimizations())) {
        if (!eosHandled.get()) {
          // Returns without launching; because launchRequested is now set, the launch resumes from
          // handleEosAssignFinished when an EOS event arrives.
          zlmcManager.checkAndUpdateToken();
          return;
        }
        launchAppContinue();
        return;
      }
      launchAppContinue();
    }
  }

  public void launchLoginActivity() {
    final Intent intent = getIntent();
    final boolean deauthorized = intent.getBooleanExtra("USER_DEAUTHORIZED", false);
    // The flow is read as an int ordinal; -1 means none. For example, ordinal 2 selects the third
    // AuthFlow constant, while an ordinal at or past the number of constants gives null.
    final int executeAuthFlowOrd = intent.getIntExtra(EXTRA_EXECUTE_AUTH_FLOW, -1);
    final Words2AuthActivity.AuthFlow executeAuthFlow;
    if (executeAuthFlowOrd < 0) {
      executeAuthFlow = null;
    } else {
      Words2AuthActivity.AuthFlow[] allFlows = Words2AuthActivity.AuthFlow.values();
      if (executeAuthFlowOrd < allFlows.length) {
        executeAuthFlow = allFlows[executeAuthFlowOrd];
      } else {
        executeAuthFlow = null;
      }
    }

    startLoginActivity(deauthorized, executeAuthFlow);
  }

  public void launchAppContinue() {
    if (launchContinued.get()) {
      return;
    }
    // The flag is set before the activity starts, so any later call returns at the check above.
    launchContinued.set(true);
    final Class<?> gameListClass =
        application.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList);
    final Intent intent = new Intent(Words2LaunchActivity.this, gameListClass);

    // Brings an existing game list to the front in a new or existing task instead of stacking
    // another copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_SINGLE_TOP |
        Intent.FLAG_ACTIVITY_NEW_TASK);

    // If we are not doing deeplink behavior, branch out for launchActions.
    if (!deepLinkManager.handlingDeepLink()) {
      // The launch action and its parameters come from the launch intent's URI.
      Uri uri = getIntent().getData();
      // Extras and query parameters are copied only when the URI has a launchAction parameter;
      // otherwise the game list starts without them.
      if (uri != null && uri.getQueryParameter(LaunchAction.getKey()) != null) {
        if (getIntent().getExtras() != null) {
          intent.putExtras(getIntent().getExtras());
        }
        Set<String> params = Utils.getSafeQueryParameterNames(uri);
        // "true" and "false" values are passed on as booleans
        for (String param : params) {
          String value = uri.getQueryParameter(param);
          // For example, ?launchAction=showStore&promo=true gives the String extra
          // launchAction="showStore" and the boolean extra promo=true.
          if (!value.equals("true") && !value.equals("false")) {
            intent.putExtra(param, value);
          }
          else {
            intent.putExtra(param, value.equals("true"));
          }
        }
      }
    }

    startActivity(intent);
    // Finishing keeps the splash out of the back stack once the game list starts.
    finish();
  }

  // Facebook request codes are handled by the Facebook manager.
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (FacebookSdk.isFacebookRequestCode(requestCode)) {
      facebookManager.onActivityResult(requestCode, resultCode, data);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * isClick chooses the labels sent: "click" and "yes" for a click, "view" and "viewed" for a
   * view. flowEntry sends the view event.
   */
  public final void trackForcedUpgradeDialog(boolean isClick) {
    String userId = null;
    String langs = null;

    try {
      User user = userCenter.getUser();
      userId = String.valueOf(user.getUserId());
      langs = TextUtils.join(",", LocalizationManager.getEnabledLanguageStringsForUser(user));
    } catch (UserNotFoundException unfe) {
      //It may happen that we have not found the user loaded in storage in which case we don't have langs and user
      }catch (Exception e) {
      application.caughtException(e);
    }

    ztrackHelper.countFlowsForcedUpgradeDialog(isClick ? "click" : "view", userId, langs);

    String status = isClick ? "yes" : "viewed";
    // A missing MinimumClientVersion config value is sent as "-1".
    String minimumClientVersion = String.valueOf(configManager.getInt("MinimumClientVersion", -1));
    String currentClientVersion = String.valueOf(configManager.getSoftwareCode());
    String activeGames = String.valueOf(gameCenter.getActiveGames());

    ztrackHelper.countFlowsVersionGating(status, "hard_gate", minimumClientVersion, currentClientVersion, null,
        CurrentDevice.getOSVersion(), activeGames);
  }
}
