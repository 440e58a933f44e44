package com.meldelix.words2.launch.ui;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.adjust.sdk.Adjust;
import com.bugsnag.android.Bugsnag;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.meldelix.words2.ActivityManager;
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
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.common.widget.AnimatedTextView;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.taskmanager.domain.TaskManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class Words2LaunchActivity extends Words2UXBaseActivity implements EventBus.IEventHandler
{
    private static final String logTag = Words2LaunchActivity.class.getName();

    /**
     * Each constant maps to the value of the "launchAction" key.
     */
    public enum LaunchAction
    {
        GameList("showGameList"),
        Store("showStore"),
        Settings("showSettings"),

        UserAccountSettings("showUserAccountSettings"),

        FacebookContacts("showFacebookContacts"),

        ShowGameCreate("showGameCreate"),
        ShowGame("showGame"),
        ShowConversation("showConversation"),
        GameCreate("createGame")
        ;

        private final String mValue;
        private final int mHash;

        LaunchAction(String value) {
            mValue = value;
            mHash = mValue.hashCode();
        }

        /**
         * The cached hash lets most mismatches fail on an int compare before equals(). Callers
         * must pass value.hashCode() as the hash.
         */
        public static boolean matchesAction(LaunchAction action, String value, int hash) {
            if(action.mHash == hash && action.mValue.equals(value)) {
                return true;
            }
            return false;
        }

        public final String getValue() {return mValue;}

        public static String getKey() {return "launchAction";}
    }

    /**
     * Time when we tried last to fetch pre-auth experiments
     * */
    protected static long preAuthExperimentFetchTime = -1;

    /**
     * indicates if we are still waiting for a Network connection to start auth. if we aren't
     * connected, we will display a "waiting for network" state to the user
     * */
    protected boolean waitingForNetwork = false;

    /**
     * indicates if first attempt experiments have been fetched and variants (auth exp&pos) have
     * been received from the server.
     * */
    protected boolean waitingForExperimentVariants = false;

    /**
     * variant assignments and network connection are both satisfied
     * */
    protected boolean hardGatePassed = false;

    private boolean upgradeDialogShown = false;
    private AtomicBoolean eosAssignHandled = new AtomicBoolean(false);
    private AtomicBoolean launchRequested = new AtomicBoolean(false);

    /**
     * when set, launching the app is skipped
     */
    private AtomicBoolean launchSuppressed = new AtomicBoolean(false);

    /**
     * this flag it used to prevent multiple calls to {@link Words2LaunchActivity#launchAppContinue()}
     */
    private AtomicBoolean launchContinued = new AtomicBoolean(false);

    /**
     * runs the hard gate polling loop started in onResume()
     */
    private final Handler hardGateHandler = new Handler(Looper.getMainLooper());

    /**
     * tracks the top of funnel and a click on the day one local notification, once the hard gate is passed
     */
    private final TaskManager.TaskToken passHardGateTask = new TaskManager.TaskToken<>("PassHardGate", TaskManager.Priority.NORM,
            TaskManager.Strategy.QUEUE, new Runnable() {
        @Override
        public void run() {
            trackHelper.countFlowsAuthAndFtue(true, "top_of_funnel", null, null);
            // The "scheduled_for" extra marks a launch from the day-one local notification. This
            // records the click and the day-one login, then clears the scheduled alarm time.
            if (getIntent().getExtras() != null) {
                String scheduledFor = getIntent().getExtras().getString("scheduled_for");
                if (scheduledFor != null) {
                    trackHelper.pushNotificationMessageClickedUid("notif", "ok", "local", "d1_auth",
                            null, null, scheduledFor,
                            String.valueOf(app.getAuthManager().getAnonymousUserId()), true);
                    SharedPreferences.Editor editor = app.getSharedPreferences("PREF_D1_NOTIF", 0).edit();
                    editor.putBoolean("HAS_LOGGED_IN_ON_D1", true);
                    editor.remove("TIME_SCHEDULED_ALARM_FOR");
                    editor.apply();
                }
            }
        }
    });

    @Inject
    protected Words2Application app;
    @Inject
    protected Words2ZTrackHelper trackHelper;

    @Inject
    protected EventBus eventBus;

    @Inject ConfigManager configManager;

    @Inject
    protected Words2ConnectivityManager connectivityManager;

    @Inject
    protected W2DeepLinkManager deepLinkManager;

    @Inject FacebookManager facebookManager;

    @Inject
    protected GameCenter gameCenter;

    @Inject
    protected WFPerformanceMetricsManager performanceMetricsManager;

    @Inject
    protected RNHelper rnHelper;

    @Inject
    protected LapsedUserManager lapsedUserManager;

    @Inject
    protected Words2UserCenter userCenter;

    @Inject
    protected Words2ZLMCManager zlmcManager;

    @Override
    public @Nullable
    Words2UXBaseFragment newFragment() {
       return null;
    }

    /**
     * Uses the striped background theme when there is no connection.
     */
    protected void setThemeOnCreation() {
        if (!connectivityManager.isConnected()) {
            // add a theme which has a background gradient
            this.setTheme(R.style.Theme_StripedBackground);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before setThemeOnCreation(), which reads the injected
        // connectivityManager.
        buildObjectGraph();

        // The theme must be set before super.onCreate() and setContentView() for it to apply to
        // the inflated layout.
        setThemeOnCreation();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_static);
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        eventBus.registerEvent(new Event.Type[] {
                Event.Type.EOS_ASSIGN_SUCCEEDED,
                Event.Type.EOS_ASSIGN_FAILED
        }, this);

        // Each fresh start clears the shared deauthorized flag before any auth flow runs.
        Words2UXBaseActivity.sUserWasDeauthorized.set(false);

        if (!this.isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                Log.w(logTag, "Main Activity is not the root.  Finishing Main Activity instead of launching.");
                this.finish();
                return;
            }
        }

        // The URI is passed to Adjust before the deep link manager handles the intent. getData()
        // may be null.
        Adjust.appWillOpenUrl(getIntent().getData());
        deepLinkManager.handleDeepLink(getIntent(), this);

        // if the splash hasn't been shown, show it.
        if (!app.hasShownSplash()) {
            showSplash();
        }

        preHardGateCheckInit();
    }

    protected void showSplash() {
        findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);
        app.setShownSplash(true);
    }

    protected void buildObjectGraph() {
        W2ComponentProvider.get().newW2LaunchActivityDxComponent(new W2LaunchActivityDxModule(this)).inject(this);
    }

    /**
     * launch app when both eosAssign has succeeded or failed and requested launch has came
     */
    private void launchWhenReady() {
        if (launchRequested.get() && !launchSuppressed.get() && !launchContinued.get()) {
            launchAppContinue();
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED: {
                // We only complete the eos assignment if the launched activity has not yet started.
                if (!launchSuppressed.get() && !launchContinued.get()) {
                    completeEosAssign();
                }
                break;
            }
            case EOS_ASSIGN_FAILED: {
                completeEosAssign();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Guarded by eosAssignHandled, so a second event (success after failure or the reverse) does
     * nothing. Deregistering stops further dispatches to this activity.
     */
    private void completeEosAssign() {
        // Execute only once regardless of success or failure.
        if (eosAssignHandled.get() == true) {
            return;
        }
        eosAssignHandled.set(true);
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_FAILED, this);
        launchWhenReady();
    }

    @Override
    public void onResume() {
        super.onResume();

        // If the user is authenticated, go forward. This is technically checked below as well.
        // But we can do it right away here.
        if (hasAuthenticatedUser()) {
            passHardGate();
        } else  {
            // The runnable reposts itself: every 500 ms while there is no network, every 100 ms
            // while experiment variants are pending. It stops once the user is authenticated,
            // the gate passes, or the activity pauses.
            final Handler handler = hardGateHandler;
            handler.removeCallbacksAndMessages(null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // If we aren't authenticated, check for network conditions. If we don't have a network,
                    // show the user the waiting for network connection screen.
                    if (!hasAuthenticatedUser()) {
                        if (!CurrentDevice.hasActiveNetwork(app.getApplicationContext())) {
                            // If we weren't waiting for network previously, then show the
                            // "waiting for network connection" state for the user.
                            if (!waitingForNetwork) {
                                showWaitingForNetworkConnection();
                            }

                            // So we don't have a connection, and we are displaying a connection
                            // UI to the user, check again soon.
                            handler.postDelayed(this, 500);
                            return;
                        }

                        // If we have a connection, make sure the pre-auth experiment variants have been
                        // fetched.
                        if (!hasPassedExperimentHardGate()) {
                            // If we weren't previously waiting for experiment variants,
                            // display the waiting for experiment variants state
                            // and fetch the pre-auth experiments.
                            if (!waitingForExperimentVariants) {
                                showWaitingForExperimentVariantsAndFetchPreAuthExperiments();
                            }

                            // Check again, slightly faster than for network.
                            handler.postDelayed(this, 100);
                            return;
                        }

                        // We got passed variant assignments and have a connection, and user
                        // is still not authenticated. Go through to the next step.
                        passHardGate();
                    }
                    else
                    {
                        passHardGate();
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        hardGateHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * Can be override for custom implementation
     */
    protected void preHardGateCheckInit(){
        // Reset the pre-auth experiment fetch state.
        preAuthExperimentFetchTime = -1;
        Words2Application.resetHasFetchedPreAuthExperiments();
    }

    /**
     * Show logic for waiting for experiment variants.
     * Will also fetch the pre AuthExperiments
     */
    protected void showWaitingForExperimentVariantsAndFetchPreAuthExperiments() {
        updatePreAuthExperimentFetchTime();
        app.tryGetAnonymousSessionAndPreAuthExperiments();
        showWaitingForExperimentVariants();
    }

    protected void showWaitingForNetworkConnection() {
        TextView noNetworkText = (TextView)findViewById(R.id.splash_message_no_network);
        noNetworkText.setVisibility(View.VISIBLE);
        noNetworkText.setText(R.string.network_required_to_play);

        TextView subText = (TextView)findViewById(R.id.splash_message_subtext);
        if (subText != null) {
            subText.setVisibility(View.VISIBLE);
            subText.setText(R.string.network_searching);
        }

        AnimatedTextView ellipsize = (AnimatedTextView) findViewById(R.id.splash_ellipsize);
        if (ellipsize != null) {
            ellipsize.setVisibility(View.VISIBLE);
            ellipsize.animateText("...");
        }

        ImageView networkIcon = (ImageView) findViewById(R.id.network_icon);
        networkIcon.setVisibility(View.VISIBLE);

        final View spinner = findViewById(R.id.splash_spinner);
        spinner.setVisibility(View.GONE);

        final View splashLogo = findViewById(R.id.splash_logo);
        if (splashLogo != null) {
            splashLogo.setVisibility(View.VISIBLE);
        }

        final View guideStyle = findViewById(R.id.splash_screen_spacing);
        if (guideStyle != null) {
            guideStyle.setVisibility(View.GONE);
        }

        waitingForNetwork = true;
        waitingForExperimentVariants = false;
    }

    protected void showWaitingForExperimentVariants() {
        TextView waitingFor = (TextView) findViewById(R.id.splash_message_waiting_for);
        if (waitingFor != null) {
            waitingFor.setVisibility(View.VISIBLE);
            waitingFor.setText(R.string.auth_experiments_incoming);
        }

        // turn off network icon and sub-message
        ImageView networkIcon = (ImageView) findViewById(R.id.network_icon);
        if (networkIcon != null) {
            networkIcon.setVisibility(View.GONE);
        }
        TextView noNetworkText = (TextView)findViewById(R.id.splash_message_no_network);
        if (noNetworkText != null) {
            noNetworkText.setVisibility(View.GONE);
        }

        TextView subText = (TextView) findViewById(R.id.splash_message_subtext);
        if (subText != null) {
            subText.setVisibility(View.GONE);
        }

        AnimatedTextView ellipsize = (AnimatedTextView) findViewById(R.id.splash_ellipsize);
        if (ellipsize != null) {
            ellipsize.setVisibility(View.GONE);
        }

        // turn on the spinner
        final View spinner = findViewById(R.id.splash_spinner);
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }

        waitingForNetwork = false;
        waitingForExperimentVariants = true;
    }

    /**
     * Check to see if fetching the pre auth experiments has timed out
     *
     * @return true if a fetch was started and timed out
     */
    protected static boolean isFetchPreAuthExperimentsTimedOut() {
        // -1 means no fetch has started, so nothing can have timed out yet.
        if (preAuthExperimentFetchTime == -1) {
            return false;
        }

        // A fetch counts as timed out 10 * 1000 = 10000 ms after
        // updatePreAuthExperimentFetchTime(). For example, a fetch started at t=0 times out at any
        // check after t=10000.
        boolean timedOut = (System.currentTimeMillis() - Words2LaunchActivity.preAuthExperimentFetchTime > 10 * 1000);
        return timedOut;
    }

    /**
     * Records the current time as the start of the pre auth experiment fetch.
     */
    protected void updatePreAuthExperimentFetchTime() {
        preAuthExperimentFetchTime = System.currentTimeMillis();
    }

    /**
     * Will pass only if pre auth experiments are fetched (may or may not have succeeded)
     * or we timed out.
     *
     * @return true if you can pass hardGate.
     */
    protected boolean hasPassedExperimentHardGate() {
        boolean timedOut = isFetchPreAuthExperimentsTimedOut();
        if (timedOut) {
            // Reset the preAuthExperimentFetchTime if timed out.
            preAuthExperimentFetchTime = -1;
        }

        // pre auth experiments fetched or timed out, return true.
        return Words2Application.hasFetchedPreAuthExperiments() || timedOut;
    }

    /**
     * Can run on every onResume(), but each run submits the same QUEUE task token, so the funnel
     * tracking depends on how TaskManager handles resubmission.
     */
    protected void passHardGate() {
        passHardGateTask.submit();

        // reset state indicators.
        waitingForNetwork = false;
        waitingForExperimentVariants = false;
        hardGatePassed = true;

        // Login flow entry waits until the splash has been shown. showSplash() sets this flag in
        // onStart().
        if (app.hasShownSplash()) {
            startLoginFlowEntry();
        }
    }

    /**
     * Starts the login flow entry once the hard gate has been passed.
     */
    protected void startLoginFlowEntry() {
        if (hardGatePassed) {
            final boolean wasDeauthorized = configManager.getBoolean("flag_logout", false);
            flowEntry(wasDeauthorized, false);

            // if the "waiting for" string is still on the screen hide it and the spinner.
            View waitingFor = findViewById(R.id.splash_message_waiting_for);
            if (waitingFor != null) {
                waitingFor.setVisibility(View.INVISIBLE);
            }

            final View spinner = findViewById(R.id.splash_spinner);
            if (spinner != null) {
                spinner.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A temp user never counts as authenticated. Otherwise either an encoded authentication or a
     * GWF cookie is enough. A missing user counts as unauthenticated.
     */
    public boolean hasAuthenticatedUser() {
        // completely authed if have w2 user and user not temp user already.
        try {
            User user = userCenter.getUser();
            if (userCenter.isTempUser(user)) {
                return false;
            }
            return (user.getEncodedAuthentication() != null || user.getGWFCookie() != null);
        } catch (UserNotFoundException e) {
            // fall through.
        }

        return false;
    }

    protected void launchApp() {
        if (launchSuppressed.get() || launchContinued.get()) {
            return;
        }
        // Must be set before the branches below, because launchWhenReady() only continues when a
        // launch has been requested.
        launchRequested.set(true);

        // Precedence is !connected || (handlingDeepLink && !shouldWait): offline always continues
        // at once, and so does a deep link that does not wait for optimizations. Otherwise the
        // launch waits for the EOS assign events.
        if (!connectivityManager.isConnected() || deepLinkManager.handlingDeepLink()
                && !deepLinkManager.shouldWaitForOptimizations()) {
            // if not connected, or if handling a deep link that doesn't wait for optimizations,
            // then launch now.
            launchAppContinue();
        } else if (!eosAssignHandled.get()) {
            // The launch is only recorded here. launchWhenReady() continues it once
            // completeEosAssign() runs on an EOS_ASSIGN_SUCCEEDED or EOS_ASSIGN_FAILED event.
            zlmcManager.checkAndUpdateToken();
        } else {
            launchAppContinue();
        }
    }

    /**
     * This will launch the main part of the app, call only once per flow entry. finish()s when the transition completes.
     */
    protected void launchAppContinue() {
        // launchContinued makes this method run at most once per activity, even though
        // launchApp(), launchWhenReady() and the SSO callbacks can all reach it.
        if (launchContinued.get()) {
            return;
        }
        launchContinued.set(true);

        Intent intent;
        intent = new Intent(this, app.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));

        // CLEAR_TOP with SINGLE_TOP reuses an existing game list instance and delivers the intent
        // to it, rather than stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // we should only handle the launch action if *not* handing a deep link
        if (!deepLinkManager.handlingDeepLink()) {
            final Uri intentData = getIntent().getData();
            if (intentData != null && intentData.getQueryParameter(LaunchAction.getKey()) != null) {
                // if there is launch action, forward any extras to the game list
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }

                // forward the query parameters into the intent.
                for (String queryParameterName : Utils.getSafeQueryParameterNames(intentData)) {
                    // Only the literal values "true" and "false" become boolean extras. Values
                    // such as "1" or "TRUE" are passed as strings.
                    final String paramValue = intentData.getQueryParameter(queryParameterName);
                    // "true" and "false" are passed as booleans, everything else as strings
                    if (paramValue.equals("true") || paramValue.equals("false")) {
                        boolean value = paramValue.equals("true");
                        intent.putExtra(queryParameterName, value);
                    } else {
                        intent.putExtra(queryParameterName, paramValue);
                    }
                }
            }
        }

        boolean referralToShow = W2ComponentProvider.get().provideReferralsManager().checkRecipientDialogMayWantToShow();

        // FTUE help and tips are only enabled for new users going through the normal launch flow
        // to the Game List.
        if (!deepLinkManager.handlingDeepLink() &&
                !referralToShow &&
                !app.seenFTUESinceV3() &&
                !userCenter.getUserPreferences().isFirstTimeUserExperienceCompleted() &&
                lapsedUserManager.isUserNew()
                ) {
            userCenter.getUserPreferences().setIsLocalUserHelpAndTipsEnabled(true);
        }

        startActivity(intent);
        this.finish();
    }

    protected void launchLoginActivity() {
        final boolean userWasDeauthorized = getIntent().getBooleanExtra("USER_DEAUTHORIZED", false);
        int autoLaunchFlowOrdinal = getIntent().getIntExtra("EXECUTE_AUTH_FLOW", -1);
        Words2AuthActivity.AuthFlow autoLaunchFlow = null;
        // An out-of-range or missing ordinal (default -1) leaves the flow null, so no auth flow is
        // auto-executed.
        if (autoLaunchFlowOrdinal >= 0 && autoLaunchFlowOrdinal < Words2AuthActivity.AuthFlow.values().length) {
            autoLaunchFlow = Words2AuthActivity.AuthFlow.values()[autoLaunchFlowOrdinal];
        }

        startLoginActivity(userWasDeauthorized, autoLaunchFlow);
    }

    private void startLoginActivity(boolean userDeauthorized, @Nullable Words2AuthActivity.AuthFlow autolaunchFlow) {
        Intent loginIntent = new Intent(this, app.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.Login));

        loginIntent.putExtra("USER_DEAUTHORIZED", userDeauthorized);

        if(autolaunchFlow != null)
        {
            // The flow is stored as a Serializable enum, while launchLoginActivity() reads
            // "EXECUTE_AUTH_FLOW" as an int ordinal.
            loginIntent.putExtra("EXECUTE_AUTH_FLOW", autolaunchFlow);
        }

        startActivity(loginIntent);
        this.finish();
    }

    @Override
    public void onUserDeauthorized()
    {
    }

    @Override
    public void launchActivityPostDeauthorization()
    {
        startLoginActivity(true, null);
    }

    /**
     * Shows the forced upgrade dialog if an upgrade is required, otherwise launches either the login flow
     * or the app depending on whether the user is authenticated.
     *
     * @param userDeauthorized User was deauthorized.
     * @param isAutoEntry not used.
     */
    protected void flowEntry(boolean userDeauthorized, boolean isAutoEntry) {
        // When an upgrade is required the flow stops here. The dialog cannot be cancelled, and
        // upgradeDialogShown keeps it from being rebuilt on later entries.
        if (app.isUpgradeRequired()) {
            final BasicConfirmationDialogData[] confirmationData = new BasicConfirmationDialogData[1];

           confirmationData[0] = new BasicConfirmationDialogData(this, this.getString(R.string.upgrade_dialog_title), null, 0, this.getString(R.string.upgrade_dialog_message), this.getString(R.string.general_ok), null);
            if (!upgradeDialogShown) {
                final ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
                dialogBuilder.setBasicData(confirmationData[0]);
                dialogBuilder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        trackUpgradeDialog(true);
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(app.getForcedUpgradeUrl(false)));
                        startActivity(intent);
                        getDialog().dismiss();
                    }
                });
                Dialog dialog = dialogBuilder.getResult();
                dialog.setCancelable(false);
                trackUpgradeDialog(false);
                dialog.show();
                upgradeDialogShown = true;
            }

            return;
        }

        if (userDeauthorized) {
            launchLoginActivity();

            trackHelper.countFlowsAuthAndFtue(true, "top_of_auth_funnel", "returning", null);
            return;
        }

        if (hasAuthenticatedUser()) {
            userCenter.updateZLiveSSOToken(false);
            launchApp();
            return;
        }

        trackHelper.countFlowsAuthAndFtue(true, "top_of_auth_funnel", "new", null);

        // log in with the device SSO token if there is one, otherwise show the login screen
        String ssoToken = userCenter.getDeviceZLiveSSOToken();
        // Both null and an empty token skip SSO and go to the login screen.
        if (!TextUtils.isEmpty(ssoToken)) {
            flowZLiveSSOLogin(ssoToken, false);
        } else {
            launchLoginActivity();
            if (getIntent().getBooleanExtra("FROM_RN_AUTH_FLOW", false)) {
                rnHelper.sendEvent("onboardingAuthFlowViewed", null);
            }
        }
    }

    protected void flowZLiveSSOLogin(String ssoToken, boolean autoLaunch) {
        app.getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.SSO);

        try {
            userCenter.loginZLiveSSOUser(ssoToken, new AppModelCallback<User>() {
                @Override
                public void onComplete(final User user) {
                    trackHelper.countFlowsAuthCompletion(true,
                            "sso_connect", "success", null, "Ss", "22", String.valueOf(user.getUserId()));

                    configManager.setBoolean("flag_logout", false);

                    // A Facebook ID above 0 means the SSO user has Facebook linked. The attach
                    // button is clicked programmatically, and the launch continues from its
                    // callbacks.
                    if (user.getFacebookId() > 0) {
                        AuthWidgetFacebookAttachButton fbButton = new AuthWidgetFacebookAttachButton(Words2LaunchActivity.this);
                        fbButton.setZTrackAuth(true);
                        fbButton.setUseServerFBToken(true);
                        fbButton.setAutoCancelOnFailure(true );
                        fbButton.setOnFinishListener(new AuthWidgetFacebookAttachButton.FacebookButtonListener(){
                            @Override
                            public boolean offerFBDisconnect() {
                                return false;
                            }

                            @Override
                            public boolean offerImportFriends() {
                                return true;
                            }

                            @Override
                            public void onFacebookClick(boolean linked, boolean selected) {
                            }

                            @Override
                            public void onFacebookCancel() {
                                trackHelper.countFlowsAuthCompletion(false,
                                        "fb_connect", "gwf_cached_fb_token_zlive_failed", null);

                                trackHelper.countFlowsAuthCompletion(true,
                                        "fb_connect", "failed", null, "Ff");

                                finishSsoLogin();
                            }

                            @Override
                            public void onFacebookAttached() {
                                trackHelper.countFlowsAuthCompletion(false,
                                        "fb_connect", "gwf_cached_fb_token_zlive_success", null);

                                trackHelper.countFlowsAuthCompletion(true,
                                        "fb_connect", "success", null, "Fs", "22", String.valueOf(user.getUserId()));

                                finishSsoLogin();
                            }

                            @Override
                            public void onFacebookInitialConnect() {
                            }

                            @Override
                            public void onFacebookDisconnected() {
                            }

                            @Override
                            public void onFacebookFriendsUpdated() {
                                // launch once the current facebook user matches the logged in user
                                FacebookUser fbUser = facebookManager.getCurrentFacebookUser();
                                // Launch only when the active Facebook session belongs to the same
                                // account as the SSO user. launchContinued keeps any later
                                // duplicate from launching twice.
                                if (fbUser != null && fbUser.getId() == user.getFacebookId() ) {
                                    Words2LaunchActivity.this.launchApp();
                                }
                            }

                            @Override
                            public Activity getActivity() {
                                return Words2LaunchActivity.this;
                            }
                        });

                        fbButton.performClick();
                    } else {
                        finishSsoLogin();
                    }
                }

                // The launch continues even if the user lookup fails. The exception is reported
                // rather than stopping the flow.
                private void finishSsoLogin() {
                    // tag crash reports and tracking with the logged in user
                    try {
                        User currentUser = userCenter.getUser();
                        Crashlytics.setString( "GWF_ID", String.valueOf( currentUser.getUserId() ) );
                        Crashlytics.setUserIdentifier(String.valueOf( currentUser.getMeldelixAccountId() ));
                        Bugsnag.setUser(String.valueOf( currentUser.getMeldelixAccountId() ), "n/a", "n/a");
                        Crashlytics.setBool( "FB_CONNECTED", facebookManager.isSessionValid());

                        trackHelper.ztAssociateMapping(currentUser);
                        trackHelper.countFlowsAuthAndFtue(false,"z_sc_gameslist", "viewed", null, "z", "22", String.valueOf(currentUser.getUserId()));

                        app.getInstallTracker().trackLogin(currentUser);

                        trackHelper.countBuildInfo( "sku", app.getApplicationContext() );

                    } catch ( final UserNotFoundException e ) {
                        app.caughtException( e );
                    }
                    launchApp();
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String errMsg) {
                    trackHelper.countFlowsAuthCompletion(true,
                            "sso_connect", "failed", null, "Sf");

                    Log.e(logTag, "loginZLiveSSOUser failed: " + errMsg);

                    // if we failed token login, show the login screen.
                    launchLoginActivity();
                }
            }, true);
        } catch(IllegalStateException e) {
            Log.e(logTag, "IllegalStateException: " + e);
            launchApp();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // only pass activity result to the FB SDK if it's a facebook request
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        } else {
            // otherwise let super handle it
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Track when an upgrade dialog event happens.
     *
     * @param clickEvent True if it is a click tracking. The user's click on the upgrade dialog.
     *                   False if it is the view tracking. User's viewing of the upgrade dialog.
     */
    private void trackUpgradeDialog(boolean clickEvent) {
        String localizedString = null;
        String userID = null;

        try {
            final User user = userCenter.getUser();
            userID = String.valueOf(user.getUserId());
            // comma separated enabled languages
            localizedString =  TextUtils.join(",", LocalizationManager.getEnabledLanguageStringsForUser(user));
        }
        catch(UserNotFoundException e) {
            // It will be fine.
        }
        catch(Exception e) {
            app.caughtException(e);
        }

        final String iPageActionDialog = clickEvent ? "click" : "view";
        trackHelper.countFlowsForcedUpgradeDialog(iPageActionDialog, userID, localizedString);

        // version gating: minimum client version, current software code, OS version and active game count
        String eventId = "hard_gate";
        String eventValue = clickEvent ? "yes" : "viewed";
        // -1 is recorded when the config has no MinimumClientVersion.
        String expr1 = String.valueOf(configManager.getInt("MinimumClientVersion", -1));
        String expr2 = String.valueOf(configManager.getSoftwareCode());
        String deviceId = null;
        String osVersion = CurrentDevice.getOSVersion();
        String totalGamesInProgress = String.valueOf(gameCenter.getActiveGames());
        trackHelper.countFlowsVersionGating(eventValue, eventId, expr1, expr2, deviceId, osVersion,totalGamesInProgress);
    }
}
