/*
 * Splash and launcher activity that decides where the app goes at start-up. onCreate injects
 * dependencies, picks a theme, registers for the two EOS assignment events and starts a Branch
 * session. onResume then runs a main-thread polling loop that waits for a network and for pre-auth
 * experiments before passHardGate calls flowEntry. flowEntry chooses between a forced-upgrade
 * dialog, the login screen, an SSO login, or launchApp. launchApp and the EOS event handler share
 * a set of atomic flags, so navigation to the game list or a deep link waits for the EOS result,
 * may first show a welcome screen, and is carried out by launchAppContinue. The static
 * preAuthFetchStartTime is shared by every instance of the activity.
 */
package com.meldelix.words2.ui.launch;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.manager.TaskManager;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.performancemetrics.WFPerformanceMetricsManager;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2DxComponent;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.deeplink.Words2DeepLinkUtils;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.gameslist.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.widget.AnimatedTextView;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.zlmc.Words2ZLMCManager;
import com.meldelix.wwf2.free.R;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class Words2LaunchActivity extends Words2UXBaseActivity implements EventBus.IEventHandler {

    static final String logTag = Words2LaunchActivity.class.getName();

    /**
     * Timeout in milliseconds with two uses: it caps the wait for pre-auth experiments and sets
     * the length of the welcome percentage animation.
     */
    private static final long SHOW_DIALOG_TIMEOUT = 10000;

    /**
     * Wall-clock time at which the last pre-auth experiment fetch started, or -1 when no fetch is
     * being timed. Because it is static, it outlives a single activity instance;
     * preHardGateCheckInit and hasPassedExperimentHardGate reset it.
     */
    private static long preAuthFetchStartTime = -1;

    @Inject protected EventBus eventBus;

    @Inject ConfigManager mConfigManager;
    @Inject FacebookManager facebookManager;
    @Inject protected WFPerformanceMetricsManager performanceMetricsManager;
    @Inject protected LapsedUserManager mLapsedUserManager;
    @Inject
    protected Words2Application application;
    @Inject
    protected Words2ZTrackHelper zTrackHelper;
    @Inject
    protected Words2GameCenter gameCenter;
    @Inject
    protected Words2UserCenter userCenter;
    @Inject
    protected W2ReactUXEOSConfig eosConfig;
    @Inject
    protected W2ReactUXTaxonomyHelper taxonomyHelper;
    @Inject
    protected Words2ConnectivityManager connectivityManager;
    @Inject
    protected Words2ZLMCManager zlmcManager;

    /**
     * These two flags make each waiting screen draw only once per stretch of the polling loop. The
     * two show methods keep them mutually exclusive, and passHardGate clears both.
     */
    protected boolean networkWaitShown = false;
    protected boolean experimentWaitShown = false;

    /**
     * Keeps the forced-upgrade dialog from being built again when flowEntry runs a second time,
     * for example from a later onResume.
     */
    private boolean upgradeDialogShown = false;

    /**
     * Last value produced by the welcome percentage animation, from 0 to 100.
     */
    int welcomePercent = 0;

    /**
     * Set once the first EOS result has been processed. After that, further EOS events and results
     * are ignored and launchApp no longer waits.
     */
    private AtomicBoolean eosResultHandled = new AtomicBoolean(false);
    /**
     * Records that launchApp asked to leave the splash while the EOS result was still pending, so
     * loadBannerAds resumes the launch once the result arrives.
     */
    private AtomicBoolean launchRequested = new AtomicBoolean(false);
    private AtomicBoolean welcomeShown = new AtomicBoolean(false);
    /**
     * True while a delayed launch is posted. It blocks launchApp and the EOS success path from
     * starting a second launch.
     */
    private AtomicBoolean splashDelayActive = new AtomicBoolean(false);
    /**
     * Set by launchAppContinue on its first run, so that any later launch request does nothing.
     */
    private AtomicBoolean launchContinued = new AtomicBoolean(false);

    /**
     * Uptime in milliseconds taken at the top of onCreate. launchAppContinue reports the time
     * elapsed since then when the welcome screen was shown.
     */
    private long launchStartTime = 0;

    /**
     * Main-looper handler that carries only the hard-gate polling runnable, so onPause can cancel
     * the whole loop by clearing it.
     */
    private final Handler hardGateHandler = new Handler(Looper.getMainLooper());

    /**
     * Named actions whose labels can appear as the value of the launchAction query parameter of a
     * launch URI. Each constant caches the String hashCode of its label.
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

        private final String label;
        private final int keyHash;

        LaunchAction(String labelIn) {
            label = labelIn;
            keyHash = this.label.hashCode();
        }

        public final String getValue() {
            return label;
        }

        public static String getKey() {
            return "launchAction";
        }

        /**
         * Checks the cached hash first and compares strings only when the hashes match. The caller
         * must pass rhs.hashCode() as rhsHash, or a real match is reported as false. For example,
         * ("showStore", "showStore".hashCode()) returns true for Store, while a different hash
         * returns false without any string comparison.
         */
        public static boolean matchesAction(LaunchAction action, String rhs, int rhsHash) {
            boolean equals = false;

            if (action.keyHash == rhsHash) {
                equals = action.label.equals(rhs);
            }

            return equals;
        }
    }

    /**
     * Uses the striped theme only when there is no connection at creation time. It runs before
     * super.onCreate and setContentView, so the theme applies to the splash layout.
     */
    protected void setThemeOnCreation() {
        if (!connectivityManager.isConnected()) {
            setTheme(R.style.Theme_StripedBackground);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        launchStartTime = SystemClock.uptimeMillis();

        final Words2DxComponent component = W2ComponentProvider.get();
        // Injection has to come first, because setThemeOnCreation and the rest of onCreate use the
        // injected fields.
        component.inject(this);

        setThemeOnCreation();

        super.onCreate(savedInstanceState);

        // Listens for the outcome of EOS assignment. loadBannerAds deregisters both events after
        // the first result it handles.
        eventBus.registerEvent(new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED, Event.Type.EOS_ASSIGN_FAILED}, this);

        Words2UXBaseActivity.userDeauthorized = false;

        // When a launcher MAIN intent reaches an instance that is not the root of its task, this
        // instance finishes at once instead of starting a second launch flow on top of the
        // existing task.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                Log.w(logTag, "Main Activity is not the root.  Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }

        // Hands the launch URI to Adjust and opens a Branch session with the same URI. Referral
        // parameters go to the referrals manager only when Branch reports no error; errors are
        // dropped.
        Adjust.appWillOpenUrl(getIntent().getData());
        Branch branch = Branch.getInstance();
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if(error == null) {
                    component.provideReferralsManager().handleBranchInitParams(referringParams);
                }
            }
        }, getIntent().getData(), this);

        setContentView(R.layout.splash);

        // Only the first creation in the process shows the spinner and marks the splash as shown.
        // Later creations with an authenticated user go straight to flowEntry and skip the
        // pre-auth reset. onResume can still call passHardGate and run flowEntry again; once
        // launchContinued is set, the repeat causes no second navigation.
        if (!application.hasShownSplash()) {
            findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);
            application.setShownSplash(true);
        } else {
            if (hasAuthenticatedUser()) {
                flowEntry(mConfigManager.getBoolean("flag_logout", false), false);
                return;
            }
        }

        // Clears the fetch timer and the application's fetched flag, so the hard gate in onResume
        // waits for a fresh pre-auth experiment fetch.
        preHardGateCheckInit();
    }

    // Swaps the regular splash for the returning-user welcome screen
    final void isWatch2EarnAdsEnabled() {
        // Does nothing unless the application-wide splash flag has been set, which onCreate does
        // on the first creation.
        if (!application.hasShownSplash()) {
            return;
        }

        View splashRegular = findViewById(R.id.splash_regular);
        View splashReturn = findViewById(R.id.splash_return);
        // The layout may lack either splash variant; in that case the regular splash stays
        // unchanged.
        if (splashRegular == null || splashReturn == null) {
            return;
        }
        splashRegular.setVisibility(View.INVISIBLE);
        splashReturn.setVisibility(View.VISIBLE);

        String name = "";
        // With no cached user, the name stays empty and the exception is ignored, which selects
        // the no-name banner below.
        try { name = userCenter.getUser().getDisplayName();} catch (UserNotFoundException e) {}

        TextView welcomeBannerView = (TextView)findViewById(R.id.text_welcome_banner);
        if (!TextUtils.isEmpty(name)) {
            welcomeBannerView.setText(application.getString(R.string.return_cell_welcome_header, name));
        } else {
            welcomeBannerView.setText(application.getString(R.string.return_splash_welcome_noname));
        }

        final TextView welcomeFactView = (TextView)findViewById(R.id.text_welcome_fact);
        if (welcomeFactView != null) {
            welcomeFactView.setText(eosConfig.getMessageSplashFact());
        }

        // The percentage counter runs only while navigation has not happened. It animates from 0
        // to 100 over SHOW_DIALOG_TIMEOUT (10000 ms) with the default ValueAnimator interpolator,
        // so the text goes from "0%" to "100%" at an uneven speed.
        if (!launchContinued.get()) {
            final TextView welcomePercentView = (TextView)findViewById(R.id.text_welcome_percent);
            if (welcomePercentView != null) {
                ValueAnimator animator = ValueAnimator.ofInt(0, 100);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        welcomePercent = (Integer) animation.getAnimatedValue();
                        welcomePercentView.setText(String.valueOf(welcomePercent) + "%");
                    }
                });
                animator.setDuration(SHOW_DIALOG_TIMEOUT);
                animator.start();
            }
        }
    }

    @Override
    public void onEventDispatched(final Event event) {
        // A success result is ignored while a delayed launch is pending or after navigation. A
        // failure result is always passed on. In both cases loadBannerAds acts only on the first
        // result it receives.
        Event.Type eventType = event.getEventType();
        switch (eventType) {
            case EOS_ASSIGN_SUCCEEDED:
                if (!splashDelayActive.get() && !launchContinued.get()) {
                    loadBannerAds(true);
                }
                break;
            case EOS_ASSIGN_FAILED:
                loadBannerAds(false);
                break;
        }
    }

    /**
     * Handles the first EOS result only. The welcome screen is chosen when assignment succeeded,
     * eosConfig.init() returns true, the user is lapsed, the config asks for the welcome screen
     * and it has not been shown yet. Because of short-circuiting, init() is called only after a
     * success. For example, if launchApp ran online first and then EOS_ASSIGN_FAILED arrives, no
     * welcome screen is shown, the events are deregistered, and launchAppContinue runs at once.
     */
    private void loadBannerAds(boolean assigned) {
        if (!eosResultHandled.get()) {
            if (assigned &&
                    eosConfig.init() &&
                    mLapsedUserManager.isUserLapsed() &&
                    eosConfig.showScreenWelcome() &&
                    !welcomeShown.get()) {
                // The flag is set before the UI work is posted, so the launch decision below
                // already takes the delayed path even though the welcome view may not be on screen
                // yet.
                welcomeShown.set(true);

                UIUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checks the config again on the UI thread before swapping to the welcome
                        // view.
                        if (eosConfig.showScreenWelcome()) {
                            isWatch2EarnAdsEnabled();
                        }
                    }
                });
            }

            eosResultHandled.set(true);

            eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
            eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_FAILED, this);

            // Resumes a launch that launchApp deferred while waiting for this result. A launch
            // that is already delayed or finished is left alone.
            if (launchRequested.get() && !splashDelayActive.get() && !launchContinued.get()) {
                if (welcomeShown.get()) {
                    launchAppDelayed();
                } else {
                    launchAppContinue();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // An authenticated user passes the gate at once. Otherwise a runnable polls on the main
        // looper and checks authentication again on each run, so a login that happens meanwhile
        // also ends the loop.
        super.onResume();
        if (!hasAuthenticatedUser()) {
            final Handler handler = hardGateHandler;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!hasAuthenticatedUser()) {
                        // Poll until there is a network and the pre-auth experiments are in
                        if (!CurrentDevice.hasActiveNetwork(application.getApplicationContext())) {
                            if (!networkWaitShown) {
                                showWaitingForNetworkConnection();
                            }
                            // Without a network, the network screen is shown once and the check
                            // repeats every 500 ms.
                            handler.postDelayed(this, 500);
                        } else if (!hasPassedExperimentHardGate()) {
                            if (!experimentWaitShown)  {
                                // The experiment fetch and its timer start only when the
                                // experiment screen is not already shown. Because
                                // showWaitingForNetworkConnection clears experimentWaitShown,
                                // losing and then regaining the network starts a new fetch and
                                // restarts the 10-second timer.
                                showWaitingForExperimentVariantsAndFetchPreAuthExperiments();
                            }
                            // With a network but no experiments yet, the check repeats every 100
                            // ms until the fetch completes or times out.
                            handler.postDelayed(this, 100);
                        } else {
                            passHardGate();
                        }
                    } else {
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
        // Clearing every callback stops the polling loop while the activity is paused; onResume
        // starts it again. The delayed launch in launchAppDelayed uses its own handler and is not
        // cancelled here.
        hardGateHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    protected void preHardGateCheckInit() {
        preAuthFetchStartTime = -1;
        Words2Application.resetHasFetchedPreAuthExperiments();
    }

    /**
     * The timer starts before the fetch is requested, so the gate gives up SHOW_DIALOG_TIMEOUT
     * after this call even if the fetch never reports back.
     */
    protected void showWaitingForExperimentVariantsAndFetchPreAuthExperiments() {
        updatePreAuthExperimentFetchTime();

        // If we're not logged in, fetch unauth experiments
        application.tryGetAnonymousSessionAndPreAuthExperiments();

        // Show interstital
        showWaitingForExperimentVariants();
    }

    /**
     * The no-network message, network icon, spinner and logo views are looked up without null
     * checks, so the splash layout must contain them. The subtext, ellipsis and spacing views are
     * optional.
     */
    protected void showWaitingForNetworkConnection() {
        final TextView message = (TextView) findViewById(R.id.splash_message_no_network);

        message.setVisibility(View.VISIBLE);
        message.setText(R.string.network_required_to_play);

        // show subtext
        final TextView bottomMessage = (TextView) findViewById(R.id.splash_message_subtext);
        if (bottomMessage != null) {
            bottomMessage.setVisibility(View.VISIBLE);
            bottomMessage.setText(R.string.network_searching);
        }

        // add ellipsize
        final AnimatedTextView ellipsize = (AnimatedTextView) findViewById(R.id.splash_ellipsize);
        if (ellipsize != null) {
            ellipsize.setVisibility(View.VISIBLE);
            ellipsize.animateText("...");
        }

        ImageView network_icon = (ImageView)findViewById(R.id.network_icon);
        network_icon.setVisibility(View.VISIBLE);

        findViewById(R.id.splash_spinner).setVisibility(View.GONE);
        findViewById(R.id.splash_logo).setVisibility(View.VISIBLE);

        View splashSpacing = findViewById(R.id.splash_screen_spacing);
        if (splashSpacing != null) {
            splashSpacing.setVisibility(View.GONE);
        }

        networkWaitShown = true;
        experimentWaitShown = false;
    }

    /**
     * Switches the splash from the network screen to the experiment-waiting screen. The waiting
     * message, network icon, no-network message and spinner must exist in the layout.
     */
    protected void showWaitingForExperimentVariants() {
        final TextView message = (TextView) findViewById(R.id.splash_message_waiting_for);
        message.setVisibility(View.VISIBLE);
        message.setText(R.string.auth_experiments_incoming);

        ((ImageView) findViewById(R.id.network_icon)).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.splash_message_no_network)).setVisibility(View.GONE);

        final TextView bottomMessage = (TextView) findViewById(R.id.splash_message_subtext);
        if (bottomMessage != null) {
            bottomMessage.setVisibility(View.GONE);
        }

        final AnimatedTextView ellipsize = (AnimatedTextView) findViewById(R.id.splash_ellipsize);
        if (ellipsize != null) {
            ellipsize.setVisibility(View.GONE);
        }

        findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);

        networkWaitShown = false;
        experimentWaitShown = true;
    }

    /**
     * Reports a timeout only while a fetch is being timed and more than 10000 ms of wall-clock
     * time have passed. A start at time t is not timed out at t+10000 but is timed out at t+10001.
     */
    protected static boolean isFetchPreAuthExperimentsTimedOut() {
        return (preAuthFetchStartTime != -1
                && (System.currentTimeMillis() - preAuthFetchStartTime > SHOW_DIALOG_TIMEOUT));
    }

    protected void updatePreAuthExperimentFetchTime() {
        preAuthFetchStartTime = System.currentTimeMillis();
    }

    protected boolean hasPassedExperimentHardGate() {
        final boolean expired = isFetchPreAuthExperimentsTimedOut();
        if (expired) {
            // Resetting to -1 means the timeout is reported only once; a later fetch starts a new
            // timer.
            preAuthFetchStartTime = -1;
        }

        // If we've got pre-auth experiments we're done
        return Words2Application.hasFetchedPreAuthExperiments() || expired;
    }

    protected void passHardGate() {
        // Queues the funnel and notification tracking task defined in passHardGateToken before the
        // flow continues.
        passHardGateToken.submit();

        networkWaitShown = false;
        experimentWaitShown = false;

        // The stored flag_logout config value (default false) decides whether flowEntry sends the
        // user to login.
        flowEntry(mConfigManager.getBoolean("flag_logout", false), false);

        findViewById(R.id.splash_message_waiting_for).setVisibility(View.INVISIBLE);
        findViewById(R.id.splash_spinner).setVisibility(View.INVISIBLE);
    }

    /**
     * A cached user counts as authenticated unless it is a temporary user or has neither an
     * encoded authentication nor a GWF cookie. Having no cached user at all also returns false.
     */
    public boolean hasAuthenticatedUser() {
        boolean hasUser = true;
        try {
            final User loggedInUser = userCenter.getUser();
            if (userCenter.isTempUser(loggedInUser) ||
                    (loggedInUser.getEncodedAuthentication() == null && loggedInUser.getGWFCookie() == null)) {
                hasUser = false;
            }
        } catch (final UserNotFoundException unfe) {
            // expected case that happens when there is no cached user.
            hasUser = false;
        }
        return hasUser;
    }

    /**
     * Ignored once a delayed launch is pending or navigation has happened. Offline, the launch
     * continues without waiting for EOS. Online with no EOS result yet, it refreshes the token and
     * leaves launchRequested set so loadBannerAds finishes the launch later. After the result, a
     * shown welcome screen takes the delayed path.
     */
    protected void launchApp() {
        if (!splashDelayActive.get() && !launchContinued.get()) {
            launchRequested.set(true);
            if (!connectivityManager.isConnected()) {
                launchAppContinue();
            } else if (!eosResultHandled.get()) {
                zlmcManager.checkAndUpdateToken();
            } else if (welcomeShown.get()) {
                launchAppDelayed();
            } else {
                launchAppContinue();
            }
        }
    }

    protected void launchAppDelayed() {
        // The debugSplashDelay value is read as seconds. For example, 3 posts the launch for 3000
        // ms, and 0 continues at once.
        int delay = mConfigManager.getInt("debugSplashDelay", 0);
        if (delay == 0) {
            launchAppContinue();
        } else {
            // Set before posting, so launchApp and the EOS success path cannot start another
            // launch during the delay.
            splashDelayActive.set(true);

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchAppContinue();
                }
            }, delay * 1000L);
        }
    }

    /**
     * Runs its body at most once per instance because of launchContinued. When the welcome screen
     * was shown, it tracks its end and the time since onCreate; for example, onCreate at uptime
     * 1000 and this call at 4500 report 3500. A handled deep link invalidates the load-time and
     * cold-boot metrics and skips the game list. Every path that runs the body finishes this
     * activity.
     */
    protected void launchAppContinue() {
        if (!launchContinued.get()) {
            launchContinued.set(true);

            if (welcomeShown.get()) {
                taxonomyHelper.trackWelcomeDone();

                Long duration = SystemClock.uptimeMillis() - launchStartTime;
                taxonomyHelper.trackReactLoaded(duration);
            }

            if (Words2DeepLinkUtils.handleDeepLink(getIntent(), this, false)) {
                performanceMetricsManager.invalidateTiming(WFPerformanceMetricsManager.analyticsLoadTimeMetric, WFPerformanceMetricsManager.coldBootMetric);
            } else {
                final Intent gameListIntent = new Intent(this, application.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                // These flags reuse an existing game list activity and clear whatever sits above
                // it, instead of stacking a new copy.
                gameListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);

                // get the URI the activity was launched with
                final Uri uri = getIntent().getData();
                // Extras and query parameters are copied only when the URI carries a launchAction
                // parameter. Each name returned by Utils.getSafeQueryParameterNames is copied:
                // "true" and "false" become boolean extras and any other value stays a string. For
                // example, ?launchAction=showGame&flag=true adds the boolean extra flag=true,
                // provided that name is returned.
                if (uri != null) {
                    // check if there is a launch action in the URI
                    final String action = uri.getQueryParameter(LaunchAction.getKey());
                    // if there is an action, its query parameters are passed on in the intent
                    if (action != null) {
                        // also if an extras is associated with intent, include those as well
                        if (getIntent().getExtras() != null) {
                            gameListIntent.putExtras(getIntent().getExtras());
                        }
                        final List<String> disallowedNames = Utils.getSafeQueryParameterNames(uri);
                        for (final String disallowedName : disallowedNames) {
                            final String value = uri.getQueryParameter(disallowedName);
                            if (value.equals("true") || value.equals("false")) {
                                gameListIntent.putExtra(disallowedName, value.equals("true"));
                            } else {
                                gameListIntent.putExtra(disallowedName, value);
                            }
                        }
                    }
                }

                // Help and tips are turned on only for a new user who has not completed or seen
                // the first-time experience since V3, and only when no referral recipient dialog
                // may want to show.
                if (! W2ComponentProvider.get().provideReferralsManager().checkRecipientDialogMayWantToShow() &&
                        ! application.seenFTUESinceV3() &&
                        ! userCenter.getUserPreferences().isFirstTimeUserExperienceCompleted() &&
                        mLapsedUserManager.isUserNew()) {
                    userCenter.getUserPreferences().setIsLocalUserHelpAndTipsEnabled(true);
                }

                startActivity(gameListIntent);
            }
            finish();
        }
    }

    /**
     * Returning true from blockAutoFinishOnUserDeauthorized, together with this empty handler,
     * leaves the splash running when the user is deauthorized.
     */
    @Override
    protected void onUserDeauthorized() {
    }

    @Override
    protected boolean blockAutoFinishOnUserDeauthorized() {
        return true;
    }

    protected void launchLoginActivity() {
        // Passes the USER_DEAUTHORIZED extra (default false) on to the login screen, then finishes
        // so the splash is not left in the back stack.
        final boolean userDeauthorizedExtra = getIntent().getBooleanExtra("USER_DEAUTHORIZED", false);

        final Intent loginActivity = new Intent(this, application.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.Login));
        loginActivity.putExtra("USER_DEAUTHORIZED", userDeauthorizedExtra);
        startActivity(loginActivity);
        finish();
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results for Facebook request codes, such as the attach flow started during SSO login, go
        // to facebookManager; all other results go to the base class.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The checks run in a fixed order. A required upgrade wins and stops the flow at a dialog that
     * is built once. Next, a forced logout goes to login. An authenticated user gets the SSO token
     * refreshed and launchApp. Anyone else is tracked as new and logged in by the device SSO token
     * if one exists, or sent to the login screen.
     */
    protected void flowEntry(boolean forceLogout, boolean doSplashHasRun) {
        if (application.isUpgradeRequired()) {
            final String title = getString(R.string.upgrade_dialog_title);
            final String msg = getString(R.string.upgrade_dialog_message);
            final String buttonText = getString(R.string.general_ok);

            final BasicConfirmationDialogData forcedUpgradeDialogData = new BasicConfirmationDialogData(
                    this, title, null, 0, msg, buttonText, null);

            if (!upgradeDialogShown) {
                final ConfirmationDialogBuilder alertDialogBuilder = new ConfirmationDialogBuilder();
                alertDialogBuilder.setBasicData(forcedUpgradeDialogData);
                alertDialogBuilder.setPositiveListener(
                        new ConfirmationDialogBuilder.DialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Records the click before opening the upgrade URL returned by
                                // getForcedUpgradeUrl(false) in an ACTION_VIEW intent.
                                trackForcedUpgradeDialog(true);

                                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(application.getForcedUpgradeUrl(false)));
                                startActivity(intent);
                                getDialog().dismiss();
                            }
                        });

                final Dialog rateDialog = alertDialogBuilder.getResult();
                // The dialog cannot be cancelled, so the user cannot dismiss it and continue past
                // a required upgrade.
                rateDialog.setCancelable(false);

                trackForcedUpgradeDialog(false);
                rateDialog.show();

                upgradeDialogShown = true;
            }
        } else if (forceLogout) {
            launchLoginActivity();
            zTrackHelper.countFlowsAuthAndFtue(true, "top_of_auth_funnel", "returning", null);
        } else {
            if (hasAuthenticatedUser()) {
                userCenter.updateZLiveSSOToken(false);
                launchApp();
            } else {
                zTrackHelper.countFlowsAuthAndFtue(true, "top_of_auth_funnel", "new", null);
                String token = userCenter.getDeviceZLiveSSOToken();
                if (!TextUtils.isEmpty(token)) {
                    flowZLiveSSOLogin(token, false);
                } else {
                    launchLoginActivity();
                }
            }
        }
    }

    /**
     * Collects the user id and a comma-joined list of enabled languages. Both stay null when there
     * is no user, and other exceptions are reported through the application. It then sends a view
     * or click event, plus a version-gating event with the MinimumClientVersion config value (-1
     * when unset), the software code, the OS version and the active games.
     */
    final void trackForcedUpgradeDialog(final boolean clicked) {
        String userId = null;
        String enabledLanguages = null;

        try {
            final User user = userCenter.getUser();
            userId = String.valueOf(user.getUserId());
            enabledLanguages = TextUtils.join(",", LocalizationManager.getEnabledLanguageStringsForUser(user));
        } catch (final UserNotFoundException e) {

        } catch (final Exception e) {
            application.caughtException(e);
        }

        final String dialogAction = clicked ? "click" : "view";
        zTrackHelper.countFlowsForcedUpgradeDialog(dialogAction, userId, enabledLanguages);

        final String hardGateAction = clicked ? "yes" : "viewed";
        zTrackHelper.countFlowsVersionGating(hardGateAction, "hard_gate", String.valueOf(mConfigManager.getInt("MinimumClientVersion", -1)),
                String.valueOf(mConfigManager.getSoftwareCode()), null, CurrentDevice.getOSVersion(), String.valueOf(gameCenter.getActiveGames()));
    }

    /**
     * Marks the session as SSO and logs in with the token. On success it clears flag_logout. If
     * the user has a Facebook id, it clicks an attach button to reconnect Facebook and continues
     * from the button callbacks; otherwise it continues at once. A login error sends the user to
     * the login screen, and an IllegalStateException thrown by the call still launches the app.
     */
    protected void flowZLiveSSOLogin(String ssoToken, boolean doSplashHasRun) {
        application.getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.SSO);

        try {
            userCenter.loginZLiveSSOUser(ssoToken, new AppModelCallback<User>() {
                @Override
                public void onComplete(final User user) {
                    zTrackHelper.countFlowsAuthCompletion(true, "sso_connect",
                            "success", null, "Ss", "22", String.valueOf(user.getUserId()));
                    mConfigManager.setBoolean("flag_logout", false);
                    if (user.getFacebookId() > 0) {
                        AuthWidgetFacebookAttachButton btn = new AuthWidgetFacebookAttachButton(Words2LaunchActivity.this);
                        btn.setZTrackAuth(true);
                        btn.setUseServerFBToken(true);
                        btn.setOnFinishListener(new AuthWidgetFacebookAttachButton.FacebookButtonListener() {
                            @Override
                            public void onFacebookFriendsUpdated() {
                                FacebookUser fbUser = facebookManager.getCurrentFacebookUser();
                                // Launches only when the current Facebook user matches the id on
                                // the SSO user. Attach or cancel can also reach launchApp; once
                                // launchContinued is set, a second call does nothing.
                                if (fbUser != null && fbUser.getId() == user.getFacebookId()) {
                                    launchApp();
                                }
                            }

                            @Override
                            public void onFacebookClick(boolean start, boolean fail) {

                            }

                            @Override
                            public boolean offerFBDisconnect() {
                                return false;
                            }

                            @Override
                            public boolean offerImportFriends() {
                                return true;
                            }

                            @Override
                            public void onFacebookInitialConnect() {

                            }

                            @Override
                            public void onFacebookAttached() {
                                zTrackHelper.countFlowsAuthCompletion(true, "fb_connect",
                                        "success", null, "Fs", "22", String.valueOf(user.getUserId()));
                                continueLaunch();
                            }

                            @Override
                            public void onFacebookDisconnected() {

                            }

                            @Override
                            public void onFacebookCancel() {
                                zTrackHelper.countFlowsAuthCompletion(true, "fb_connect",
                                        "failed", null, "Ff");
                                continueLaunch();
                            }

                            @Override
                            public Activity getActivity() {
                                return Words2LaunchActivity.this;
                            }
                        });
                        btn.performClick();
                    } else {
                        continueLaunch();
                    }

                }

                @Override
                public void onError(AppModelErrorCode errorCode, final String message) {
                    zTrackHelper.countFlowsAuthCompletion(true, "sso_connect",
                            "failed", null, "Sf");
                    Log.e(logTag, "loginZLiveSSOUser failed: " + message);
                    launchLoginActivity();
                }

                // Sets Crashlytics identifiers, the tracking association, build info and the
                // install-tracker login for the stored user. A missing user is reported, and the
                // app is launched in either case.
                final void continueLaunch() {
                    try {
                        User user = userCenter.getUser();
                        Crashlytics.setUserIdentifier(String.valueOf(user.getUserId()));
                        Crashlytics.setBool("FB_CONNECTED", facebookManager.isSessionValid());

                        zTrackHelper.ztAssociateMapping(user);
                        zTrackHelper.countFlowsAuthAndFtue(false, "z_sc_gameslist",
                                "viewed", null, "z", "22", String.valueOf(user.getUserId()));

                        application.getInstallTracker().trackLogin(user);
                        zTrackHelper.countBuildInfo("sku", application.getApplicationContext());
                    } catch (UserNotFoundException e) {
                        application.caughtException(e);
                    }
                    launchApp();
                }
            }, true);
        } catch (IllegalStateException e) {
            Log.e(logTag, "IllegalStateException: " + e);
            launchApp();
        }
    }


    /**
     * Runs through TaskManager with the QUEUE strategy at normal priority. It reads zTrackHelper
     * and the intent only when it runs, which is after injection. It tracks the top of the funnel
     * and, when the launch came from a local notification carrying scheduled_for, tracks the click
     * and updates PREF_D1_NOTIF: it marks the day-one login and removes the stored alarm time,
     * written asynchronously with apply().
     */
    private final TaskManager.TaskToken passHardGateToken = new TaskManager.TaskToken<>("PassHardGate", TaskManager.Priority.NORM, TaskManager.Strategy.QUEUE, new Runnable() {
        @Override
        public void run() {
            zTrackHelper.countFlowsAuthAndFtue(true, "top_of_funnel", null, null);

            if (getIntent().getExtras() != null) {
                String from = getIntent().getExtras().getString("scheduled_for");
                if (from != null) {
                    zTrackHelper.pushNotificationMessageClickedUid("notif", "ok", "local", "d1_auth", null, null, from, String.valueOf(application.getAuthManager().getAnonymousUserId()), true);

                    SharedPreferences notifPrefs = application.getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = notifPrefs.edit();
                    prefsEditor.putBoolean("HAS_LOGGED_IN_ON_D1", true);
                    prefsEditor.remove("TIME_SCHEDULED_ALARM_FOR");
                    prefsEditor.apply();
                }
            }
        }
    });
}
