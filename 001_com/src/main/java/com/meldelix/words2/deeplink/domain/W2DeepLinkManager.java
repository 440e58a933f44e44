/*
 * Routes incoming deep links to the app's screens and keeps track of whether a link is still
 * pending. handleRNMercuryLink follows HTTP redirects on a background thread and then calls
 * handleDeepLink on the main thread. handleDeepLink accepts links it recognises, clears earlier
 * pending state, returns to the main screen and sends the URI to React Native as
 * "deepLinkReceived". Parameters come back through handleRNParams into tryHandleParams, which
 * either routes the action now or stores the bundle in deferredParams. A deferred bundle is
 * retried from onMainScreenResumed, onUserAuthenticated or an EOS event, and resetPendingState
 * clears the shared flags after routing, logout or didProcessDeepLinkRN.
 */
package com.meldelix.words2.deeplink.domain;
import com.meldelix.wwf3.deeplink.domain.Words2DeepLinkUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.Words2UXActivityNavigator;
import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorData;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogPresenterData;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.discover.ui.DiscoverProfileCardData;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigatorFactory;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.editprofile.ui.EditProfileNavigatorFactory;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayCardData;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayCardNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * One shared instance holds the deep-link state between activities. It is its own EventBus
 * handler: it registers one event type at a time while waiting and handles four types in
 * onEventDispatched.
 */
@Singleton
public class W2DeepLinkManager implements EventBus.IEventHandler {
    private static final String TAG = "W2DeepLinkManager";
    /**
     * When there is no wf_user_id, handleCreateAction starts a random game only if wf_smart_match
     * parses to this value.
     */
    private static final Integer SMART_MATCH_VALUE = 1;
    /**
     * handleActionNavigate opens profile editing only if wf_edit parses to this value; any other
     * value goes to the navigateToProfile hook.
     */
    private static final Integer EDIT_FLAG_VALUE = 1;
    /**
     * The wf_action values that isKnownAction accepts and routeAction dispatches; tryHandleParams
     * and resolveRedirects both test against this list.
     */
    private static final List<String> ACTION_NAMES = Arrays.asList("create", "game", "chat", "discover", "navigate", "open");
    /**
     * The wf_feature values that let tryHandleParams route a bundle that has no known wf_action.
     */
    private static final List<String> REFERRAL_FEATURES = Collections.singletonList("referrals");

    private W2BranchManager branchManager;
    protected ExceptionLogger exceptionLogger;
    protected Words2Application application;
    private Words2UserCenter userCenter;
    private EditProfileNavigatorFactory editProfileNavigatorFactory;
    private EOSManager eosManager;
    private EventBus eventBus;
    private Words2ZTrackHelper trackHelper;
    private Words2UXActivityNavigatorFactory uxActivityNavigatorFactory;
    private FeaturedUserManager featuredUserManager;
    private DiscoverProfileSingleCardNavigatorFactory discoverProfileSingleCardNavigatorFactory;
    private W2ReferralsManager referralsManager;
    private MatchOfTheDayManager matchOfTheDayManager;
    private MatchOfTheDayCardNavigatorFactory matchOfTheDayCardNavigatorFactory;
    private EventChallengeWebViewNavigatorFactory eventChallengeWebViewNavigatorFactory;
    private EventChallengeManager<?> eventChallengeManager;
    private EconomyEOSConfig economyEosConfig;
    private W2BadgeEOSConfig badgeEosConfig;
    private GameCenter gameCenter;
    private RNHelper rnHelper;

    protected Map<String, Class> classMap;
    /**
     * True while this handler is registered for EOS_ASSIGN_SUCCEEDED, so repeated isReadyToProcess
     * checks register only once.
     */
    private boolean eosAssignRegistered = false;
    /**
     * Copied from wf_wait_for_optimizations by tryHandleParams; isReadyToProcess and
     * shouldWaitForOptimizations read it.
     */
    private boolean waitForOptimizations = false;
    /**
     * Becomes true once tryHandleParams has looked at a non-null bundle; until then
     * shouldWaitForOptimizations reports true.
     */
    private boolean paramsChecked = false;
    /**
     * Reported by handlingDeepLink. It is set when a link is accepted or handed to the redirect
     * resolver, and cleared by resetPendingState.
     */
    private boolean deepLinkInProgress = false;
    /**
     * A bundle that passed the action check but could not be routed yet. Every retry path passes
     * it back into tryHandleParams.
     */
    private Bundle deferredParams;
    /**
     * Created lazily by registerSubscription, then unsubscribed and set to null in logout.
     */
    private CompositeSubscription subscriptions;
    /**
     * True from the moment the game invite dialog is shown until it is dismissed. It keeps
     * handlingDeepLink true after resetPendingState has already cleared deepLinkInProgress.
     */
    private boolean inviteDialogShowing = false;
    CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory;
    private CreateGameAgainstUserDialogNavigatorFactory createGameAgainstUserDialogNavigatorFactory;
    /**
     * Holds the last dialog navigator created by openCreateGameAgainstUser; clearPendingNavigators
     * sets it back to null.
     */
    private CreateGameAgainstUserDialogNavigator createGameAgainstUserNavigator = null;
    protected GameNavigatorFactory gameNavigatorFactory;

    private CreateRandomGameNavigatorFactory createRandomGameNavigatorFactory;
    /**
     * Holds the last random-game navigator created by handleCreateAction; clearPendingNavigators
     * sets it back to null.
     */
    private CreateRandomGameNavigator createRandomGameNavigator = null;
    private SettingsNavigatorFactory settingsNavigatorFactory;
    private W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory;
    private StoreNavigatorFactory storeNavigatorFactory;

    /**
     * Only stores the injected collaborators and creates an empty classMap; no event registration
     * happens until a link needs to wait.
     */
    @Inject
    public W2DeepLinkManager(W2BranchManager branchManager, ExceptionLogger exceptionLogger,
            Words2Application application, EditProfileNavigatorFactory editProfileNavigatorFactory,
            Words2UserCenter userCenter, EOSManager eosManager, EventBus eventBus, Words2ZTrackHelper trackHelper,
            Words2UXActivityNavigatorFactory uxActivityNavigatorFactory,
            StoreNavigatorFactory storeNavigatorFactory,
            FeaturedUserManager featuredUserManager,
            DiscoverProfileSingleCardNavigatorFactory discoverProfileSingleCardNavigatorFactory,
            CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory,
            GameNavigatorFactory gameNavigatorFactory, W2ReferralsManager referralsManager,
            W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory,
            SettingsNavigatorFactory settingsNavigatorFactory, MatchOfTheDayManager matchOfTheDayManager,
            MatchOfTheDayCardNavigatorFactory matchOfTheDayCardNavigatorFactory,
            CreateGameAgainstUserDialogNavigatorFactory createGameAgainstUserDialogNavigatorFactory,
            CreateRandomGameNavigatorFactory createRandomGameNavigatorFactory,
            EventChallengeWebViewNavigatorFactory eventChallengeWebViewNavigatorFactory,
            EventChallengeManager<?> eventChallengeManager,
            EconomyEOSConfig economyEosConfig,
            W2BadgeEOSConfig badgeEosConfig,
            GameCenter gameCenter, RNHelper rnHelper) {
        this.branchManager = branchManager;
        this.exceptionLogger = exceptionLogger;
        this.application = application;
        this.editProfileNavigatorFactory = editProfileNavigatorFactory;
        this.userCenter = userCenter;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.uxActivityNavigatorFactory = uxActivityNavigatorFactory;
        this.storeNavigatorFactory = storeNavigatorFactory;
        this.featuredUserManager = featuredUserManager;
        this.discoverProfileSingleCardNavigatorFactory = discoverProfileSingleCardNavigatorFactory;
        this.createGameAgainstUserNavigatorFactory = createGameAgainstUserNavigatorFactory;
        this.gameNavigatorFactory = gameNavigatorFactory;
        this.referralsManager = referralsManager;
        this.badgeCaseNavigatorFactory = badgeCaseNavigatorFactory;
        this.settingsNavigatorFactory = settingsNavigatorFactory;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.matchOfTheDayCardNavigatorFactory = matchOfTheDayCardNavigatorFactory;
        this.createGameAgainstUserDialogNavigatorFactory = createGameAgainstUserDialogNavigatorFactory;
        this.createRandomGameNavigatorFactory = createRandomGameNavigatorFactory;
        this.eventChallengeManager = eventChallengeManager;
        this.eventChallengeWebViewNavigatorFactory = eventChallengeWebViewNavigatorFactory;
        this.trackHelper = trackHelper;
        this.economyEosConfig = economyEosConfig;
        this.badgeEosConfig = badgeEosConfig;
        this.gameCenter = gameCenter;
        this.rnHelper = rnHelper;
        this.classMap = new HashMap<>();
    }

    /**
     * Add subscription to be cancelled on user logout.
     */
    protected void registerSubscription(final Subscription subscription) {
        // Created on demand because logout sets the field to null. In RxJava 1 an unsubscribed
        // CompositeSubscription also unsubscribes anything added to it later, so each session
        // after logout needs a new one.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * Deep link handler which will be called by React Native
     */
    public void handleRNMercuryLink(final String deepLinkURL) {
        // A null or empty URL returns at once and leaves all flags untouched.
        if (TextUtils.isEmpty(deepLinkURL)) {
            return;
        }

        // Wrapped in an ACTION_VIEW intent so resolveRedirects can read the URL through getData.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkURL));

        // mark the deep link as in progress
        deepLinkInProgress = true;
        // defer postpones the blocking network work until subscription, which runs on the executor
        // scheduler; the result is observed on the main thread, as the @UiThread handleDeepLink
        // requires. If no redirect leads to a known action, the observable completes empty,
        // handleDeepLink is never called, and resolveRedirects has already cleared the flag set
        // above. Errors go only to exceptionLogger.
        Observable.defer(() -> resolveRedirects(intent))
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resolvedIntent -> handleDeepLink((Intent) resolvedIntent), exceptionLogger::caughtException);
    }

    /**
     * Handle the params sent from RN
     */
    public void handleRNParams(final JSONObject params) {
        // Posted to the UI thread because tryHandleParams is @UiThread and reads the current
        // activity.
        UIUtils.runOnUIThread(() -> applyJsonParams(params));
    }

    /**
     * Handle a deep link intent that was not received by the launch activity
     */
    @UiThread
    public boolean handleDeepLink(final Intent intent) {
        // A null activity makes fromDeeplinkCallback false, so recognised links always take the
        // main-screen path and never the branchManager hand-off.
        return handleDeepLink(intent, null);
    }

    /**
     * Handle a deep link intent, optionally received by the launch activity
     */
    @UiThread
    public boolean handleDeepLink(final Intent intent, final Words2LaunchActivity activity) {
        // Check intent data
        if (intent == null) {
            // Without an intent there is nothing to read, and the caller learns that the link was
            // not handled.
            return false;
        }

        Bundle bundle = null;

        // Check other params
        Words2UXBaseActivity currentActivity = application.getCurrentActivity();
        // A non-null activity means the launch activity forwarded this intent from its own
        // start-up.
        boolean fromDeeplinkCallback = (activity != null);

        // Check if branch link
        boolean isBranchLink = branchManager.isBranchLink(intent);

        // Check intent data
        boolean containsDataBundle = false;
        // Only intents that carry a data URI can match. Without one, containsDataBundle stays
        // false and the method returns false below.
        if (intent.getData() != null) {
            // Check part of the domain list for the app
            if (Words2DeepLinkUtils.isIntentHandledByUs(intent)) {
                bundle = Words2DeepLinkUtils.createBundleFromIntentParams(intent);
                // Accepted when wf_action is absent or is one of ACTION_NAMES. For example,
                // wf_action=open is accepted, wf_action=foo is rejected, and a link with only
                // wf_feature=referrals is accepted because it has no wf_action key.
                boolean containActionName = !bundle.containsKey("wf_action") || isKnownAction(bundle);
                if (containActionName) {
                    containsDataBundle = true;
                }
            }
        }

        // Read before the intent data can be cleared below, so the original URI still reaches
        // React Native.
        final String uri = intent.getDataString();

        // In the launch-activity case, links recognised by branchManager are handed over as
        // session data and return at once, without resetting state or notifying React Native.
        // Other links coming from the launch activity have their data removed before continuing.
        if (containsDataBundle && fromDeeplinkCallback) {
            if (isBranchLink) {
                branchManager.setInitSessionData(intent.getData());
                deepLinkInProgress = true;
                return true;
            }

            // Clear the data for non branch links so that the intent can only be handled once
            intent.setData(null);
        } else if (!containsDataBundle) {
            // Not a link we handle
            return false;
        }

        // A new accepted link drops any deferred bundle, flags and navigators left from an earlier
        // link before it starts.
        resetPendingState();
        clearPendingNavigators();

        // Navigates back to the main screen only when the current activity is missing, finishing,
        // not a Words2UXActivity or not visible; in that case getUXActivityNavigator may receive
        // null.
        if (!isMainScreenShowing(currentActivity)) {
            // Navigate back to the main screen
            getUXActivityNavigator(currentActivity).execute(null);
        }

        // Set again here because resetPendingState has just cleared it.
        deepLinkInProgress = true;
        // send deepLinkReceived event to RN
        rnHelper.sendEvent("deepLinkReceived", uri);
        // true means the link was accepted; the routing itself waits for parameters to come back
        // through handleRNParams.
        return true;
    }

    /**
     * Attempt to handle params.
     */
    @UiThread
    private boolean tryHandleParams(final Bundle bundle) {
        // Retries from onMainScreenResumed or events pass null when nothing is deferred, and that
        // returns without changing any flag.
        if (bundle == null) {
            return false;
        }

        // Check whether optimizations are required and mark params as checked
        waitForOptimizations = requiresOptimizationWait(bundle);
        paramsChecked = true;
        boolean isDeepLinkActionNameExist = isKnownAction(bundle);
        boolean isReferralFeature = isReferralFeature(bundle);

        // A bundle goes on if either check passes. For example, wf_action=chat passes,
        // wf_feature=referrals with no action passes, and a bundle with neither returns false.
        if (!isDeepLinkActionNameExist && !isReferralFeature) {
            return false;
        }

        deepLinkInProgress = true;

        // Check state
        if (!isReadyToProcess(bundle)) {
            // Kept for a later retry. isReadyToProcess has registered for the auth or EOS event it
            // needs; a main screen that is not showing relies on onMainScreenResumed. Returning
            // true marks the link as accepted but pending.
            deferredParams = bundle;
            return true;
        } else {
            // We are ready to process the params
            deferredParams = null;
        }

        // Tracking happens only when the action is actually routed, so a deferred bundle is
        // counted once, on the successful retry.
        trackFlowsDeepLink(bundle);

        // Route the deep link action
        routeAction(bundle, (Words2UXActivity) application.getCurrentActivity());
        // Clears the pending flags and deferredParams after routing. Dialogs or navigation started
        // by routeAction keep running on their own, and inviteDialogShowing is not touched.
        resetPendingState();

        return true;
    }

    /**
     * Reads wf_action and checks it against ACTION_NAMES with ListUtils; isReferralFeature does
     * the same for wf_feature against REFERRAL_FEATURES.
     */
    private static boolean isKnownAction(@NonNull Bundle bundle) {
        String actionValue = bundle.getString("wf_action");
        return ListUtils.constainsStringIgnoreCase(ACTION_NAMES, actionValue);
    }

    private static boolean isReferralFeature(@NonNull Bundle bundle) {
        String featureValue = bundle.getString("wf_feature");
        return ListUtils.constainsStringIgnoreCase(REFERRAL_FEATURES, featureValue);
    }

    /**
     * Returns deep link after following redirect to final location. Vital that this be run on background thread.
     */
    private Observable<Intent> resolveRedirects(final Intent intent) {
        // Follows one redirect hop per pass of the loop. Each pass opens a connection with
        // auto-follow turned off and, on a 301, 302 or 303 response, reads Location and builds a
        // bundle from it. It returns at once if that bundle has a known wf_action; otherwise the
        // next pass requests the new URL. Only a Location reached through a redirect is emitted.
        // Any other response code, an IOException or a malformed URL ends the loop and yields an
        // empty observable.
        String correctUrl = intent.getData().toString();
        Intent finalIntent = new Intent();
        boolean hasRedirect;
        HttpURLConnection connection = null;

        do {
            hasRedirect = false;
            try {
                // MalformedURLException is an IOException, so a bad URL is caught by the outer
                // handler and breaks out of the loop.
                URL url = new URL(correctUrl);

                try {
                    connection = (HttpURLConnection)url.openConnection();
                    // Turning off automatic following lets each Location be checked for a known
                    // action before the next hop.
                    connection.setInstanceFollowRedirects(false);
                    int respCode = connection.getResponseCode();

                    // Only these three codes continue the loop; any other code, including 307, 308
                    // and 200, ends it with hasRedirect false.
                    hasRedirect = (respCode == HttpURLConnection.HTTP_MOVED_TEMP
                            || respCode == HttpURLConnection.HTTP_MOVED_PERM
                            || respCode == HttpURLConnection.HTTP_SEE_OTHER);
                    if (hasRedirect) {
                        correctUrl = connection.getHeaderField("Location");
                        finalIntent.setData(Uri.parse(correctUrl));

                        // Check if the intent is for Words.
                        Bundle bundle = Words2DeepLinkUtils.createBundleFromIntentParams(finalIntent);
                        if (isKnownAction(bundle)) {
                            return Observable.just(finalIntent);
                        }
                    }
                    connection.disconnect();

                } catch (IOException e) {
                    // A failed request ends the loop by clearing hasRedirect, after logging.
                    exceptionLogger.caughtException(e);
                    hasRedirect = false;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            } catch (IOException e) {
                exceptionLogger.caughtException(e);
                break;
            }
        } while (hasRedirect);

        // Reached only when no hop led to a known action. This clears the deepLinkInProgress flag
        // that handleRNMercuryLink set before the lookup began.
        resetPendingState();
        return Observable.empty();
    }

    /**
     * Fills eight tracking fields, each from its own bundle key with a fallback: counter defaults
     * to "flows", kingdom to "deeplink", phylum to wf_action, value to wf_game_id and milestone to
     * wf_user_id. Class, family and genus are null when absent. For example, {wf_action=game,
     * wf_game_id=42} gives ("flows", "deeplink", "game", null, null, null, "42", null).
     */
    private void trackFlowsDeepLink(Bundle bundle) {
        String counterValue = "flows";
        if (bundle.containsKey("wf_counter")) {
            counterValue = bundle.getString("wf_counter");
        }

        String kingdomValue = "deeplink";
        if (bundle.containsKey("wf_kingdom")) {
            kingdomValue = bundle.getString("wf_kingdom");
        }

        String phylumValue;
        if (bundle.containsKey("wf_phylum")) {
            phylumValue = bundle.getString("wf_phylum");
        } else {
            phylumValue = bundle.getString("wf_action");
        }

        String classValue = bundle.getString("wf_class");
        String familyValue = bundle.getString("wf_family");
        String genusValue = bundle.getString("wf_genus");

        String valueValue;
        if (bundle.containsKey("wf_value")) {
            valueValue = bundle.getString("wf_value");
        } else {
            valueValue = bundle.getString("wf_game_id");
        }

        String milestoneValue;
        if (bundle.containsKey("wf_milestone")) {
            milestoneValue = bundle.getString("wf_milestone");
        } else {
            milestoneValue = bundle.getString("wf_user_id");
        }

        trackHelper.countFlowsDeepLink(counterValue, kingdomValue, phylumValue, classValue, familyValue, genusValue,
                valueValue, milestoneValue);
    }

    /**
     * Both parts must hold: the activity exists and is not finishing, and it is a Words2UXActivity
     * that reports itself visible. A null activity fails both.
     */
    protected boolean isMainScreenShowing(final Activity currentActivity) {
        boolean isValidActivity = (currentActivity != null && !currentActivity.isFinishing());
        boolean isMainScreenShowing = (currentActivity instanceof Words2UXActivity && ((Words2UXActivity)currentActivity).isVisible());
        return (isValidActivity && isMainScreenShowing);
    }

    /**
     * wf_action takes precedence, and wf_feature is read only when the action is missing or
     * "undefined_action". For example, wf_action=undefined_action with wf_feature=referrals
     * reaches the referrals branch. An action string that matches no case does nothing.
     */
    private void routeAction(final Bundle bundle, final Words2UXActivity activity) {
        String actionName = bundle.getString("wf_action", null);
        String featureName = bundle.getString("wf_feature", null);

        if (actionName != null && !"undefined_action".equals(actionName)) {
            switch (actionName) {
            case "create":
                handleCreateAction(bundle, activity);
                break;
            case "game":
                openGame(bundle, activity);
                break;
            case "chat":
                openGameChat(bundle, activity);
                break;
            case "discover":
                openDiscoverProfile(bundle, activity);
                break;
            case "navigate":
                handleActionNavigate(bundle, activity);
                break;
            case "open":
                handleSoloSeriesAction(bundle, activity);
                break;
            }
        } else if (featureName != null) {
            switch (featureName) {
            case "referrals":
                // The referrals manager takes JSON, so the bundle is turned back into a JSONObject
                // first.
                JSONObject params = Words2DeepLinkUtils.createJSONObjectFromBundle(bundle);
                referralsManager.handleBranchInitParams(params);
                break;
            default:
                // NO-OP
                break;
            }
        }
    }

    /**
     * wf_user_id wins over wf_smart_match. With neither present, or with a smart-match value other
     * than SMART_MATCH_VALUE, nothing happens.
     */
    private void handleCreateAction(final Bundle bundle, final Words2UXActivity activity) {
        Integer smartMatchValue = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_smart_match");
        Long userId = Words2DeepLinkUtils.getSafeStringAsLong(bundle, "wf_user_id");

        if (userId != null) {
            // The locally held user is tried first. On UserNotFoundException the user is fetched
            // through getGWFUsers, and the dialog opens with the first result; an empty result or
            // an error shows nothing.
            try {
                User user = userCenter.getUser(userId);
                openCreateGameAgainstUser(user, activity);
            } catch (UserNotFoundException e) {
                userCenter.getGWFUsers(Arrays.asList(userId), new AppModelCallback<List<User>>() {
                    @Override
                    public final void onComplete(List<User> result) {
                        if (!ListUtils.isEmpty(result)) {
                            User user = result.get(0);
                            openCreateGameAgainstUser(user, activity);
                        }
                    }

                    @Override
                    public final void onError(AppModelErrorCode error, String errorMessage) {
                        // NO-OP
                    }
                });
            }
        } else if (SMART_MATCH_VALUE.equals(smartMatchValue)) {
            createRandomGameNavigator = createRandomGameNavigatorFactory.create(activity);
            createRandomGameNavigator.execute(GameCreateType.DeepLink);
        }
    }

    private void openCreateGameAgainstUser(User user, Words2UXActivity activity) {
        // The navigator is kept in a field so clearPendingNavigators can drop it when a new link
        // arrives or on logout.
        CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(user, 20,
                LocalizationEvent.Subtype.DeepLink_CreateGame, GameCreateType.DeepLink, "deeplink");
        createGameAgainstUserNavigator = createGameAgainstUserDialogNavigatorFactory.create(activity);
        createGameAgainstUserNavigator.execute(data);
    }

    private void openGame(final Bundle bundle, final Words2UXActivity activity) {
        // A null id from getSafeStringAsLong means no game is opened.
        Long gameId = Words2DeepLinkUtils.getSafeStringAsLong(bundle, "wf_game_id");
        if (gameId != null) {
            gameNavigatorFactory.create(activity).execute(gameId);
        }
    }

    private void openGameChat(final Bundle bundle, final Words2UXActivity activity) {
        Long gameId = Words2DeepLinkUtils.getSafeStringAsLong(bundle, "wf_game_id");
        if (gameId != null) {
            // Same path as openGame, except the navigator is told to show the chat when the game
            // opens.
            GameNavigator navigator = gameNavigatorFactory.create(activity);
            navigator.setShowChat(true);
            navigator.execute(gameId);
        }
    }

    private void openDiscoverProfile(final Bundle bundle, final Words2UXActivity activity) {
        Long userId = Words2DeepLinkUtils.getSafeStringAsLong(bundle, "wf_user_id");
        if (userId != null) {
            // Loads a single user asynchronously. The profile card is shown only when a non-null
            // user comes back; errors are ignored.
            DiscoverUserUtilities.getSingleDiscoverUser(userCenter, featuredUserManager, userId, new AppModelCallback<DiscoverUser>() {
                @Override
                public void onComplete(final DiscoverUser discoverUser) {
                    if (discoverUser != null) {
                        DiscoverProfileCardData data = DiscoverProfileCardData.create(discoverUser, new DiscoverProfileCardBrowserDialog.Listener() {
                            @Override
                            public void onDiscoverProfileCardGameStarted() {
                                // NO-OP
                            }

                            @Override
                            public void onDiscoverProfileCardStartGameRequested(final long profileUserId, final DiscoverUser.SourceSetType setType) {
                                GameLanguage gameLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
                                // Uses the user id from the deep link
                                CreateGameAgainstUserData data = CreateGameAgainstUserData.create(userId.longValue(), GameCreateType.DiscoverProfileCard, gameLanguage, "games_list");
                                createGameAgainstUserNavigatorFactory.create(activity).execute(data);
                            }

                            @Override
                            public void onDiscoverProfileCardDismissed() {
                                // NO-OP
                            }
                        }, DiscoverProfileCardData.EntryPoint.DISCOVER);
                        discoverProfileSingleCardNavigatorFactory.create(activity).execute(data);
                    }
                }

                @Override
                public void onError(AppModelErrorCode error, String errorMessage) {
                    // NO-OP
                }
            });
        }
    }

    protected void handleActionNavigate(final Bundle bundle, final Words2UXActivity activity) {
        // A link without wf_screen does nothing.
        String screen = bundle.getString("wf_screen", null);

        if (screen != null) {
            getUXActivityNavigator(activity);

            switch (screen) {
            case "store":
                // The store opens only when the economy feature is on. A tab index that is
                // missing, negative or maps to INVALID is ignored, and the store opens without a
                // tab context; for example, wf_store_tab_index=-1 skips setStoreTabContext.
                if (economyEosConfig.isEconomyEnabled()) {
                    StoreNavigator storeNavigator = storeNavigatorFactory.create(activity);
                    Integer tabIndex = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_store_tab_index");
                    if (tabIndex != null && tabIndex >= 0) {
                        StoreTabEnum storeTab = StoreTabEnum.fromIndex(tabIndex);
                        if (storeTab != StoreTabEnum.INVALID) {
                            storeNavigator.setStoreTabContext(storeTab);
                        }
                    }
                    storeNavigator.execute(StoreView.StoreViewContext.DEEP_LINK);
                }
                break;
            case "profile":
                // Only a wf_edit value of EDIT_FLAG_VALUE opens profile editing; any other value,
                // or none, calls the navigateToProfile hook, which does nothing in this class.
                Integer editExists = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_edit");
                if (EDIT_FLAG_VALUE.equals(editExists)) {
                    editProfileNavigatorFactory.create(activity).execute(null);
                } else {
                    navigateToProfile(activity);
                }
                break;
            case "create_game":
                handleNavigateCreateGameScreen(activity);
                break;
            case "settings":
                settingsNavigatorFactory.create(activity).execute(null);
                break;
            case "referrals_sender":
                // The send dialog is triggered only while no referrals popup is showing and the
                // user is in the sender flow.
                if (!referralsManager.isShowingPopup() && referralsManager.isInSenderFlow()) {
                    referralsManager.triggerSendReferralsDialog("deeplink");
                }
                break;
            case "badges":
                if (badgeEosConfig.isFeatureEnabled()) {
                    try {
                        // getUserId can throw UserNotFoundException; that is logged and no badge
                        // case opens.
                        W2BadgeCaseNavigatorData data = W2BadgeCaseNavigatorData.create(userCenter.getUserId());
                        badgeCaseNavigatorFactory.create(activity).execute(data);
                    } catch (UserNotFoundException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
                break;
            case "motd_profile_card":
                // With the experiment on, a user who is not loaded yet makes this handler wait for
                // DISCOVER_SUGGESTED_FRIENDS_UPDATED, and onEventDispatched shows the card later.
                // With the experiment off, nothing happens.
                if (matchOfTheDayManager.isExperimentEnabled()) {
                    DiscoverUser motDUser = matchOfTheDayManager.getMOTDUser();
                    if (motDUser != null) {
                        showMOTD(motDUser);
                    } else {
                        // If motdUser is null, register for the listener
                        eventBus.registerEvent(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED, this);
                    }
                }
                break;
            case "game_event":
                // If challenges are not enabled yet, this handler waits for
                // NEW_EVENT_CHALLENGE_RECEIVED, and onEventDispatched opens the dialog once one
                // arrives.
                if (eventChallengeManager.isEnabled()) {
                    showEventChallengeDialog();
                } else {
                    eventBus.registerEvent(Event.Type.NEW_EVENT_CHALLENGE_RECEIVED, this);
                }
                break;
            case "team_vs_team":
                navigateToTVT(activity);
                break;
            case "lightning_duel":
                navigateToLightningDuel(activity);
                break;
            case "solo_series_ladder":
                // Auto-start is on only for the exact string "1"; the key has no wf_ prefix.
                String autoStartValue = bundle.getString("autostart");
                boolean isAutoStart = "1".equals(autoStartValue);
                navigateToSoloSeriesLadder(activity, isAutoStart);
                break;
            case "profile_inventory":
                navigateToInventory(activity);
                break;
            case "your_move_or_create_game":
                // show the play screen when there is no your move game
                if (gameCenter.getYourTurnGameCount() <= 0) {
                    handleNavigateCreateGameScreen(activity);
                }
                break;
            case "gameboard_next_game_or_create_game":
                // Needs a non-null activity. The first game from getNextYourTurnGames opens the
                // gameboard, and an empty list falls back to the play screen hook.
                if (activity != null) {
                    // show the next gameboard if there is a your move game obtained, otherwise play screen
                    List<Game> nextYourTurnGames = gameCenter.getNextYourTurnGames();
                    if (nextYourTurnGames.size() > 0) {
                        GameNavigator gameNavigator = gameNavigatorFactory.create(activity);
                        gameNavigator.execute(nextYourTurnGames.get(0).getGameId());
                    } else {
                        handleNavigateCreateGameScreen(activity);
                    }
                }
                break;
            case "game_invite_dialog": {
                String gameIdString = bundle.getString("wf_game_id", null);
                // A value that is not numeric is logged and treated as -1. Empty or missing values
                // also become -1 and are skipped by the check below.
                long gameId = -1L;
                try {
                    gameId = !TextUtils.isEmpty(gameIdString) ? Long.parseLong(gameIdString) : -1L;
                } catch (NumberFormatException e) {
                    exceptionLogger.caughtException(e);
                }
                // The test also rejects zero, so only positive ids are looked up.
                if (gameId > 0) {
                    try {
                        // getGame throws GameNotFoundException and getUserAndProfile may throw
                        // UserNotFoundException. Both are logged, and no dialog is shown.
                        Game game = gameCenter.getGame(gameId);
                        // Display dialog for a game created by another user with a single move
                        if (game != null && game.getCreatedByUserId() != userCenter.getCurrentUserId()
                                && game.getGameDisplayState() == GameDisplayState.MOVE_USER && game.getNumberOfMoves() == 1) {
                            User opponentUser = userCenter.getUserAndProfile(game.getOpponentId());
                            TwoButtonAvatarDialogPresenterData dialogData = TwoButtonAvatarDialogPresenterData.builder()
                                    .title(activity.getString(R.string.game_invite_dialog_title))
                                    .subtitle(activity.getString(R.string.game_invite_dialog_subtitle, opponentUser.getDisplayName()))
                                    .positiveText(activity.getString(R.string.game_invite_dialog_positive_text))
                                    .negativeText(activity.getString(R.string.game_invite_dialog_negative_text))
                                    .user(opponentUser)
                                    .build();

                            // gameId is assigned inside the try above, so the callback needs this
                            // effectively final copy.
                            final long capturedGameId = gameId;
                            TwoButtonAvatarDialogView avatarDialog = new TwoButtonAvatarDialogView(activity, dialogData, new BaseDialogPresenter.SimpleDialogResultCallback<Void>() {
                                @Override
                                public void onComplete(Void ignore) {
                                    // The positive button opens the game that was named in the
                                    // link.
                                    gameNavigatorFactory.create(activity).execute(capturedGameId);
                                }

                                @Override
                                public void onDismiss() {
                                    // Dismissal is the only place that clears the flag set after
                                    // show.
                                    inviteDialogShowing = false;
                                }
                            });
                            avatarDialog.show();
                            // Keeps handlingDeepLink true while the dialog is up, even though
                            // tryHandleParams resets deepLinkInProgress right after routing.
                            inviteDialogShowing = true;
                        }
                    } catch (GameNotFoundException |UserNotFoundException e) {
                        exceptionLogger.caughtException(e);
                    }
                }
                break;
            }
            default:
                break;
            }
        }
    }

    private void handleSoloSeriesAction(final Bundle bundle, final Words2UXActivity activity) {
        // Only wf_game=solo_series leads anywhere; a missing or other value does nothing.
        String game = bundle.getString("wf_game", null);
        if (game == null) {
            return;
        }
        switch (game) {
        case "solo_series":
            handleOpenSoloSeries(activity);
            break;
        default:
            break;
        }
    }

    // Hooks that subclasses can override
    protected Words2UXActivityNavigator getUXActivityNavigator(Words2UXBaseActivity currentActivity) {
        // The link handler may pass a null activity here when no activity is current.
        return uxActivityNavigatorFactory.create(currentActivity);
    }

    /**
     * These hooks do nothing in this class, so the screens that depend on them (profile, create
     * game, team games, lightning duel, solo series, ladder, inventory) open only through an
     * override.
     */
    protected void navigateToProfile(final Words2UXBaseActivity activity) {}
    protected void handleNavigateCreateGameScreen(final Words2UXActivity activity) {}
    protected void navigateToTVT(final Words2UXActivity activity) {}
    protected void navigateToLightningDuel(final Words2UXActivity activity) {}
    protected void handleOpenSoloSeries(final Words2UXActivity activity) {}
    protected void navigateToSoloSeriesLadder(final Words2UXActivity activity, final boolean isAutoStart) {}
    protected void navigateToInventory(final Words2UXActivity activity) {}

    private boolean isReadyToProcess(final Bundle bundle) {
        // Check if this deep link is flagged to require user authentication
        boolean userAuthCheckRequired = true;
        // The auth check is skipped only when wf_user_authentication_not_required parses to 1.
        Integer authenticationNotRequired = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_user_authentication_not_required");
        if (authenticationNotRequired != null && authenticationNotRequired == 1) {
            userAuthCheckRequired = false;
        }

        // Check if user already in memory
        User user = null;
        // A missing user is treated the same as a user whose id is zero or below.
        try {
            user = userCenter.getUser();
        } catch (UserNotFoundException e) {
            // NO-OP
        }
        // Registers for AUTH_CONTEXT_SET so onUserAuthenticated can retry the deferred bundle; the
        // main-screen and optimization checks run only after this one passes.
        if (userAuthCheckRequired && (user == null || user.getUserId() <= 0)) {
            eventBus.registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
            return false;
        }

        // Check if main screen is showing
        Activity activity = application.getCurrentActivity();
        if (!isMainScreenShowing(activity)) {
            // No event is registered here; the retry depends on onMainScreenResumed being called.
            return false;
        }

        // Check if optimizations are required
        if (waitForOptimizations && !eosManager.hasUpdatedSuccessfullyAtLeastOnce()) {
            // Waits only when the link asked for it and EOS has never updated successfully. The
            // flag makes sure repeated retries register just once, and it is cleared once waiting
            // is no longer needed.
            if (!eosAssignRegistered) {
                eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                eosAssignRegistered = true;
            }
            return false;
        } else if (eosAssignRegistered) {
            // No longer waiting, clear the registration flag
            eosAssignRegistered = false;
        }

        return true;
    }

    /**
     * True only when wf_wait_for_optimizations parses to 1; for example, "1" waits, while "0" or a
     * missing key does not.
     */
    private static boolean requiresOptimizationWait(final Bundle bundle) {
        boolean waitForEOSOptimizations = false;
        Integer waitForOpt = Words2DeepLinkUtils.getSafeStringAsInteger(bundle, "wf_wait_for_optimizations");
        if (waitForOpt != null && waitForOpt == 1) {
            // Asked specifically to wait for optimizations
            waitForEOSOptimizations = true;
        }
        return waitForEOSOptimizations;
    }

    /**
     * Reattempt handling params after MainScreen called onResume.
     */
    public void onMainScreenResumed() {
        // When no bundle is deferred, tryHandleParams gets null and returns without changing
        // state.
        tryHandleParams(deferredParams);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Each one-shot registration is removed before acting on it. For AUTH_CONTEXT_SET the
        // removal happens inside onUserAuthenticated.
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                tryHandleParams(deferredParams);
                break;

            case AUTH_CONTEXT_SET:
                onUserAuthenticated();
                break;

            case DISCOVER_SUGGESTED_FRIENDS_UPDATED:
                eventBus.deregisterEvent(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED, this);
                final DiscoverUser motdUser = matchOfTheDayManager.getMOTDUser();
                if (motdUser != null) {
                    // The user is read again after the update; if it is still null, nothing is
                    // shown and the handler is not registered again.
                    UIUtils.runOnUIThreadImmediate(() -> showMotdUser(motdUser));
                }
                break;
            case NEW_EVENT_CHALLENGE_RECEIVED:
                eventBus.deregisterEvent(Event.Type.NEW_EVENT_CHALLENGE_RECEIVED, this);
                UIUtils.runOnUIThreadImmediate(this::showEventChallengeDialog);
                break;
        }
    }

    /**
     * The card appears only if the main screen is visible at this moment; otherwise the request is
     * dropped.
     */
    protected void showMOTD(DiscoverUser motdUser) {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (isMainScreenShowing(activity)) {
            MatchOfTheDayCardData data = MatchOfTheDayCardData.create(motdUser);
            matchOfTheDayCardNavigatorFactory.create(activity).execute(data);
        }
    }

    private void showMotdUser(DiscoverUser motdUser) {
        showMOTD(motdUser);
    }

    /**
     * The dialog opens only when the main screen is visible and an active challenge exists;
     * otherwise nothing happens.
     */
    private void showEventChallengeDialog() {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        EventChallengeController controller = eventChallengeManager.getActiveChallenge();
        if (isMainScreenShowing(activity) && controller != null) {
            eventChallengeWebViewNavigatorFactory.create(activity).execute(controller);
        }
    }

    /**
     * Can also be called directly; it removes the auth registration and then retries whatever
     * bundle is deferred.
     */
    public void onUserAuthenticated() {
        // Stop listening for authentication event
        eventBus.deregisterEvent(Event.Type.AUTH_CONTEXT_SET, this);

        // Reattempt handling params after user has been set
        tryHandleParams(deferredParams);
    }

    /**
     * @return true if the params haven't been checked yet or optimizations are required.
     */
    public boolean shouldWaitForOptimizations() {
        // For example, a fresh start gives true because nothing has been checked. After a bundle
        // without the wait flag it gives false, and after resetPendingState it gives true again.
        return (!paramsChecked || waitForOptimizations);
    }

    public boolean hasDeferredDeepLinkParams() {
        return deferredParams != null;
    }

    /**
     * True while a link is pending or the invite dialog from game_invite_dialog is showing.
     */
    public boolean handlingDeepLink() {
        return deepLinkInProgress || inviteDialogShowing;
    }

    /**
     * Cancels the tracked subscriptions, then clears pending link state and navigators, and
     * finally logs branchManager out.
     */
    public void logout() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        resetPendingState();
        clearPendingNavigators();
        branchManager.logout();
    }

    private void clearPendingNavigators() {
        createGameAgainstUserNavigator = null;
        createRandomGameNavigator = null;
    }

    /**
     * Clears the flags and the deferred bundle only. Event-bus registrations and
     * inviteDialogShowing are left as they are.
     */
    private void resetPendingState() {
        eosAssignRegistered = false;
        deferredParams = null;
        waitForOptimizations = false;
        paramsChecked = false;
        deepLinkInProgress = false;
    }


    /**
     * React Native expects a value, and null signals completion with no data.
     */
    private static void resolvePromise(final Promise promise) {
        // Resolve promise with null
        promise.resolve(null);
    }

    /**
     * Hides the gameboard if it is showing and resolves the promise passed from RN once it is hidden.
     *
     * @param promise promise passed from RN side
     */
    @UiThread
    public void dismissGameBoard(final Promise promise) {
        // The short-circuit makes sure the casts below run only after isMainScreenShowing has
        // confirmed a Words2UXActivity.
        Words2UXBaseActivity currentActivity = application.getCurrentActivity();

        boolean wasOnGameboard = isMainScreenShowing(currentActivity)
                && ((Words2UXActivity) currentActivity).isOnGameboard();

        if (wasOnGameboard) {
            ((Words2UXActivity) currentActivity).hideGameBoard();
        }

        // resolve promise immediately if it's not on gameboard, otherwise after 300ms
        UIUtils.runOnUIThreadDelayed(() -> resolvePromise(promise), wasOnGameboard ? 300L : 0L);
    }

    /**
     * Called from RN once the deep link has been processed.
     */
    public void didProcessDeepLinkRN(String uri, Boolean handledByRN) {
        // We should reset the state once the call back is called
        resetPendingState();
    }

    /**
     * Set JSON params from RN.
     */
    private void applyJsonParams(JSONObject params) {
        // The JSON from React Native is turned into a bundle and sent through the same readiness
        // checks as other links; the accepted-or-not result is not used.
        Bundle bundle = Words2DeepLinkUtils.createBundleFromJsonParams(params);
        tryHandleParams(bundle);
    }
}
