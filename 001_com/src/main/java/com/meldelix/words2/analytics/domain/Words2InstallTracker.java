/*
 * Sends app analytics events to the Adjust SDK, mirroring tracked names to Branch and some actions
 * to Facebook and Answers. Public track methods build an AdjustEvent from an AdjustEventData pair
 * with shared callback parameters (buildEvent). routeEvent then asks eventStatus whether to send
 * the event now, queue it, or drop it. Account-creation and registration events are held until the
 * user's install data is fetched; the bus's USER_DATA_FETCH_COMPLETED event or an anonymous
 * session triggers flushPendingEvents, which re-routes the queue. The SDK's success callback sends
 * a one-time ad-id event and compares the app version with the one saved in preferences, and
 * onLogOut resets that state.
 */
package com.meldelix.words2.analytics.domain;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustInstance;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.android.billingclient.api.Purchase;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class Words2InstallTracker implements OnEventTrackingSucceededListener, EventBus.IEventHandler {

    private static final String TAG = Words2InstallTracker.class.getSimpleName();

    /**
     * Routing decision per event name: TRACK sends immediately, TRACK_PENDING holds the event in
     * pendingEvents until a later flush re-checks it, and IGNORE drops it.
     */
    enum AdjustEventStatus {
        TRACK,
        TRACK_PENDING,
        IGNORE
    };

    /**
     * Keeps the event name beside the already built event because routeEvent re-runs eventStatus
     * by name when the queue is flushed.
     */
    static final class PendingAdjustEvent {
        final String eventName;
        final AdjustEvent adjustEvent;

        PendingAdjustEvent(String eventName, AdjustEvent adjustEvent) {
            this.eventName = eventName;
            this.adjustEvent = adjustEvent;
        }
    }

    /**
     * Forwards activity resume and pause to the SDK's session tracking; the other lifecycle
     * callbacks do nothing. One instance is registered on the application in the constructor.
     */
    static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public final void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

        @Override
        public final void onActivityDestroyed(Activity activity) { }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

        @Override
        public final void onActivityStarted(Activity activity) { }

        @Override
        public final void onActivityStopped(Activity activity) { }
    }

    /**
     * The five values are handed unchanged to setAppSecret in the constructor.
     */
    public static class AdjustAppSecret {
        final long secretId;
        final long info1;
        final long info2;
        final long info3;
        final long info4;

        public AdjustAppSecret(long secretId, long info1, long info2, long info3, long info4) {
            this.secretId = secretId;
            this.info1 = info1;
            this.info2 = info2;
            this.info3 = info3;
            this.info4 = info4;
        }
    };

    /**
     * eventName drives eventStatus and the Branch call, and is sent as the event_name callback
     * parameter; eventToken identifies the event to Adjust.
     */
    public static class AdjustEventData {
        final String eventName;
        final String eventToken;

        public AdjustEventData(String eventName, String eventToken) {
            this.eventName = eventName;
            this.eventToken = eventToken;
        }
    };

    /**
     * appToken and appSecret are read in the constructor. Each event field is dereferenced when
     * its action is tracked, so none may be null for an action that is used.
     */
    public static class AdjustConfig {
        final String appToken;
        final AdjustAppSecret appSecret;

        // Tracking events
        final AdjustEventData openEvent;
        final AdjustEventData anonymousSessionEvent;
        final AdjustEventData ftueCompleteEvent;
        final AdjustEventData tutorialStartEvent;
        final AdjustEventData wordPlayedEvent;
        final AdjustEventData purchaseEvent;
        final AdjustEventData loginEvent;
        final AdjustEventData adidReceivedEvent;
        final AdjustEventData gameVersionUpdatedEvent;
        final AdjustEventData createAccountEmailEvent;
        final AdjustEventData createAccountFacebookEvent;
        final AdjustEventData createAccountSmsEvent;
        final AdjustEventData registrationEvent;
        final AdjustEventData pvpGameCreatedEvent;
        final AdjustEventData pvpGameFinishedEvent;
        final AdjustEventData pvpGameWonEvent;
        final AdjustEventData soloChallengeGameCreatedEvent;
        final AdjustEventData soloChallengeGameFinishedEvent;
        final AdjustEventData soloChallengeTier1CompletedEvent;
        final AdjustEventData dlbClaimEvent;
        final AdjustEventData dailyGoalCompletedEvent;
        final AdjustEventData eventMilestone1CompletedEvent;
        final AdjustEventData eventMilestone3CompletedEvent;
        final AdjustEventData liveAcceptRulesEvent;
        final AdjustEventData liveQuestion1AnsweredEvent;
        final AdjustEventData liveQuestion6AnsweredEvent;
        final AdjustEventData liveQuestion12AnsweredEvent;
        final AdjustEventData tileStylesFavoriteEvent;

        public AdjustConfig(String appToken, AdjustAppSecret appSecret, AdjustEventData openEvent,
                            AdjustEventData anonymousSessionEvent, AdjustEventData ftueCompleteEvent,
                            AdjustEventData tutorialStartEvent, AdjustEventData wordPlayedEvent,
                            AdjustEventData purchaseEvent, AdjustEventData loginEvent,
                            AdjustEventData adidReceivedEvent, AdjustEventData gameVersionUpdatedEvent,
                            AdjustEventData createAccountEmailEvent, AdjustEventData createAccountFacebookEvent,
                            AdjustEventData createAccountSmsEvent, AdjustEventData registrationEvent,
                            AdjustEventData pvpGameCreatedEvent, AdjustEventData pvpGameFinishedEvent,
                            AdjustEventData pvpGameWonEvent, AdjustEventData soloChallengeGameCreatedEvent,
                            AdjustEventData soloChallengeGameFinishedEvent, AdjustEventData soloChallengeTier1CompletedEvent,
                            AdjustEventData dlbClaimEvent, AdjustEventData dailyGoalCompletedEvent,
                            AdjustEventData eventMilestone1CompletedEvent, AdjustEventData eventMilestone3CompletedEvent,
                            AdjustEventData liveAcceptRulesEvent, AdjustEventData liveQuestion1AnsweredEvent,
                            AdjustEventData liveQuestion6AnsweredEvent, AdjustEventData liveQuestion12AnsweredEvent,
                            AdjustEventData tileStylesFavoriteEvent) {
            this.appToken = appToken;
            this.appSecret = appSecret;

            this.openEvent = openEvent;
            this.anonymousSessionEvent = anonymousSessionEvent;
            this.ftueCompleteEvent = ftueCompleteEvent;
            this.tutorialStartEvent = tutorialStartEvent;
            this.wordPlayedEvent = wordPlayedEvent;
            this.purchaseEvent = purchaseEvent;
            this.loginEvent = loginEvent;
            this.adidReceivedEvent = adidReceivedEvent;
            this.gameVersionUpdatedEvent = gameVersionUpdatedEvent;
            this.createAccountEmailEvent = createAccountEmailEvent;
            this.createAccountFacebookEvent = createAccountFacebookEvent;
            this.createAccountSmsEvent = createAccountSmsEvent;
            this.registrationEvent = registrationEvent;
            this.pvpGameCreatedEvent = pvpGameCreatedEvent;
            this.pvpGameFinishedEvent = pvpGameFinishedEvent;
            this.pvpGameWonEvent = pvpGameWonEvent;
            this.soloChallengeGameCreatedEvent = soloChallengeGameCreatedEvent;
            this.soloChallengeGameFinishedEvent = soloChallengeGameFinishedEvent;
            this.soloChallengeTier1CompletedEvent = soloChallengeTier1CompletedEvent;
            this.dlbClaimEvent = dlbClaimEvent;
            this.dailyGoalCompletedEvent = dailyGoalCompletedEvent;
            this.eventMilestone1CompletedEvent = eventMilestone1CompletedEvent;
            this.eventMilestone3CompletedEvent = eventMilestone3CompletedEvent;
            this.liveAcceptRulesEvent = liveAcceptRulesEvent;
            this.liveQuestion1AnsweredEvent = liveQuestion1AnsweredEvent;
            this.liveQuestion6AnsweredEvent = liveQuestion6AnsweredEvent;
            this.liveQuestion12AnsweredEvent = liveQuestion12AnsweredEvent;
            this.tileStylesFavoriteEvent = tileStylesFavoriteEvent;
        }
    }

    private SharedPreferences preferences;
    private AuthSessionManager sessionManager;
    private W2BranchManager branchManager;
    private EventBus eventBus;
    private Words2UserCenter userCenter;
    private FacebookManager facebookManager;
    private AdjustConfig adjustConfig;

    /**
     * FIFO queue of TRACK_PENDING events; flushPendingEvents re-routes them in arrival order, and
     * onLogOut empties it.
     */
    private Queue<PendingAdjustEvent> pendingEvents = new ArrayDeque<>();

    private AdjustInstance adjustInstance;

    /**
     * App id kept as text because it is only ever sent as the gameID callback parameter.
     */
    private String gameId;
    /**
     * True once the ad-id event has been sent; onLogOut resets it so the next log-in cycle sends
     * it again.
     */
    private boolean adidSent;
    /**
     * True once the version comparison in the success callback has run; reset by onLogOut.
     */
    private boolean versionChecked;

    @Inject
    public Words2InstallTracker(Words2Application application, @Named("meldelix_app_id") int gameId,
                                AdjustConfig adjustConfig, FacebookManager facebookManager,
                                W2BranchManager branchManager, EventBus eventBus,
                                AuthSessionManager sessionManager, Words2UserCenter userCenter) {
        this.gameId = String.valueOf(gameId);
        this.adjustConfig = adjustConfig;
        this.facebookManager = facebookManager;
        // onLogOut clears this store, which also clears the saved game
        // version.
        this.preferences = application.getSharedPreferences("install_tracker_shared_preferences", Context.MODE_PRIVATE);
        this.branchManager = branchManager;
        this.sessionManager = sessionManager;
        this.userCenter = userCenter;
        this.eventBus = eventBus;

        // The SDK config uses the production environment and registers this object as the success
        // listener, so every successfully tracked event reaches onFinishedEventTrackingSucceeded.
        com.adjust.sdk.AdjustConfig config = new com.adjust.sdk.AdjustConfig(application.getApplicationContext(),
                this.adjustConfig.appToken, "production");
        config.setOnEventTrackingSucceededListener(this);
        config.setAppSecret(adjustConfig.appSecret.secretId, adjustConfig.appSecret.info1, adjustConfig.appSecret.info2,
                adjustConfig.appSecret.info3, adjustConfig.appSecret.info4);
        Adjust.onCreate(config);
        // adjustInstance is taken from the SDK after onCreate and is used for every later
        // trackEvent call in routeEvent.
        adjustInstance = Adjust.getDefaultInstance();
        application.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

        // Only the two game-created types are registered here; USER_DATA_FETCH_COMPLETED is
        // registered on demand by eventStatus.
        eventBus.registerEvent(new Event.Type[]{Event.Type.PVP_GAME_CREATED, Event.Type.SOLO_CHALLENGE_GAME_CREATED}, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case PVP_GAME_CREATED:
                trackWithData(null, adjustConfig.pvpGameCreatedEvent);
                break;
            case SOLO_CHALLENGE_GAME_CREATED:
                trackWithData(null, adjustConfig.soloChallengeGameCreatedEvent);
                break;
            // Reached only after eventStatus registered for it. Deregistering first means one
            // fetch completion triggers a single flush, and eventStatus registers again if an
            // event is still pending.
            case USER_DATA_FETCH_COMPLETED:
                eventBus.deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
                flushPendingEvents();
                break;
        }
    }

    /**
     * Track a user open
     */
    public void trackOpen(Map<String, String> params) {
        AdjustEvent event = buildEvent(adjustConfig.openEvent);
        // Every open event carries UASDKVersion set to "na" before any caller parameters; a null
        // params map adds nothing further.
        event.addCallbackParameter("UASDKVersion", "na");

        if (params != null) {
            for (String key : params.keySet()) {
                event.addCallbackParameter(key, params.get(key));
            }
        }

        trackWithData(event, adjustConfig.openEvent);
    }

    /**
     * To be called whenever Anonymous auth has been initiated.
     */
    public void onAnonymousSessionEstablished() {
        flushPendingEvents();
        trackWithData(null, adjustConfig.anonymousSessionEvent);
    }

    /**
     * Track user login
     */
    public void trackLogin(final User user) {
        // A null user is reported through the application's caughtException hook instead of
        // throwing, and no event is sent.
        if (user == null) {
            Words2Application.getInstance().caughtException(
                    new IllegalArgumentException("Trying to track login with a null user"));
            return;
        }
        facebookManager.logEvent("fb_mobile_complete_registration");

        AdjustEvent event = buildEvent(adjustConfig.loginEvent);
        // "Facebook" is used only when the user has a positive Facebook id and the Facebook
        // session is still valid; a Facebook-linked user with an invalid session is reported as
        // "GWF".
        String registrationMethod = user.getFacebookId() > 0 && facebookManager.isSessionValid() ? "Facebook" : "GWF";
        event.addCallbackParameter("registrar", registrationMethod);

        trackWithData(event, adjustConfig.loginEvent);
    }

    /**
     * Track Finish The Tutorial
     */
    public void trackFTUEComplete() {
        trackWithData(null, adjustConfig.ftueCompleteEvent);
        facebookManager.logEvent("fb_mobile_tutorial_completion");
    }

    /**
     * Tracking plays
     */
    public void trackWordPlayed(Map<String, String> params) {
        AdjustEvent event = buildEvent(adjustConfig.wordPlayedEvent);
        if (params != null) {
            for (String key : params.keySet()) {
                event.addCallbackParameter(key, params.get(key));
            }
        }
        trackWithData(event, adjustConfig.wordPlayedEvent);
        facebookManager.logEvent("fb_mobile_content_view");

        // Besides Adjust, each play logs a Facebook content-view event and an Answers "Moves
        // Played" custom event tagged with the app version name.
        Context appContext = Words2Application.getInstance().getApplicationContext();
        Answers.getInstance().logCustom(new CustomEvent("Moves Played")
                .putCustomAttribute("Version",
                        ApplicationUtils.getVersionName(appContext)));
    }

    /**
     * Track user purchase
     */
    public void trackPurchase(Purchase purchase, com.meldelix.words2.economy.domain.Package pack) {
        String transactionId = purchase.getOrderId();
        // The order id is preferred; when it is empty, a hash computed from the purchase token is
        // used as the transaction id instead.
        if (TextUtils.isEmpty(transactionId)) {
            transactionId = EconomyUtils.computeHash(purchase.getPurchaseToken());
        }

        // fall back to the USD cost when no local price is available
        double usdCost = pack.priceAmount();
        String currencyCode = pack.currencyCode();
        // Either condition switches to USD. Example: priceAmount 2.99 with "EUR" is sent as 2.99
        // EUR, while priceAmount 0 with "EUR" sends the package's USD cost with "USD".
        if (TextUtils.isEmpty(currencyCode) || usdCost == 0) {
            usdCost = Double.valueOf(pack.USDCost());
            currencyCode = "USD";
        }

        trackPurchase(currencyCode, usdCost, transactionId);
    }

    /**
     * Track user purchase
     */
    public void trackPurchase(String currencyCode, double usdCost, String transactionId) {
        // Revenue and currency are set on the Adjust event itself; the transaction id travels as a
        // callback parameter.
        AdjustEvent event = buildEvent(adjustConfig.purchaseEvent);
        event.addCallbackParameter("transaction_id", transactionId);
        event.setRevenue(usdCost, currencyCode);
        trackWithData(event, adjustConfig.purchaseEvent);
    }

    /**
     * Track account creation with email
     */
    public void trackCreateAccountEmail() {
        trackWithData(null, adjustConfig.createAccountEmailEvent);
    }

    /**
     * Track account creation with facebook
     */
    public void trackCreateAccountFacebook() {
        trackWithData(null, adjustConfig.createAccountFacebookEvent);
    }

    /**
     * Track account creation with sms
     */
    public void trackCreateAccountSms() {
        trackWithData(null, adjustConfig.createAccountSmsEvent);
    }

    /**
     * Track solo challenge tier 1 completed event
     */
    public void trackSoloChallengeTier1Completed() {
        trackWithData(null, adjustConfig.soloChallengeTier1CompletedEvent);
    }

    /**
     * Track Daily Letter Bonus claim
     */
    public void trackDLBClaim() {
        trackWithData(null, adjustConfig.dlbClaimEvent);
    }

    /**
     * Track daily goals completed
     */
    public void trackDailyGoalCompleted() {
        trackWithData(null, adjustConfig.dailyGoalCompletedEvent);
    }

    /**
     * Track Event Milestone 1 Completed
     */
    public void trackEventMilestone1Completed() {
        trackWithData(null, adjustConfig.eventMilestone1CompletedEvent);
    }

    /**
     * Track Event Milestone 3 Completed
     */
    public void trackEventMilestone3Completed() {
        trackWithData(null, adjustConfig.eventMilestone3CompletedEvent);
    }

    /**
     * Track Live Event Rules Accept
     */
    public void trackLiveAcceptRules() {
        trackWithData(null, adjustConfig.liveAcceptRulesEvent);
    }

    /**
     * Track Live Move Number of the Question Being Answered
     */
    public void trackLiveQuestionAnswered(int moveCount) {
        // Only moves 1, 6 and 12 have events; any other move count, for example 3, tracks nothing.
        switch (moveCount) {
            case 1:
                trackWithData(null, adjustConfig.liveQuestion1AnsweredEvent);
                break;
            case 6:
                trackWithData(null, adjustConfig.liveQuestion6AnsweredEvent);
                break;
            case 12:
                trackWithData(null, adjustConfig.liveQuestion12AnsweredEvent);
                break;
        }
    }

    /**
     * Track Tile Styles Favorites
     */
    public void trackTileStylesFavorite() {
        trackWithData(null, adjustConfig.tileStylesFavoriteEvent);
    }

    /**
     * Uses the Google advertising id, tagged "gpsadid", when present; when it is null or empty,
     * falls back to the device's Android id, tagged "aid". Runs from the SDK's ad-id callback with
     * the adid captured when the first success arrived.
     */
    private static void associateDevice(String adid, @Nullable String googleAdvertisingId) {
        String advertisingIdType = "gpsadid";
        String advertisingId = googleAdvertisingId;
        if (TextUtils.isEmpty(advertisingId)) {
            advertisingIdType = "aid";
            advertisingId = CurrentDevice.getAndroidId(Words2Application.getInstance().getApplicationContext());
        }
        Words2ZTrackHelper.getInstance().associateDeviceWithAdjust(advertisingId, advertisingIdType, adid);
    }

    /**
     * Public track methods pass null when they need no extra callback parameters; methods that add
     * parameters build the event with buildEvent(data) first so the shared parameters are present.
     */
    private void trackWithData(@Nullable AdjustEvent event, AdjustEventData data) {
        if (event == null) {
            event = buildEvent(data);
        }
        routeEvent(event, data.eventName);
    }

    private void routeEvent(AdjustEvent event, String eventName) {
        // Sending needs both a positive anonymous user id and TRACK status; a TRACK event while
        // the id is zero or negative matches no branch and is neither sent nor queued. Sent events
        // go to the Adjust instance and, by name only, to Branch.
        AdjustEventStatus eventStatus = eventStatus(eventName);
        if (sessionManager.getAnonymousUserId() > 0 && eventStatus == AdjustEventStatus.TRACK) {
            new StringBuilder().append("track adjust event: ").append(eventName);
            adjustInstance.trackEvent(event);
            branchManager.trackEvent(eventName);
        } else if (eventStatus == AdjustEventStatus.TRACK_PENDING) {
            new StringBuilder().append("Add to pending adjust events: ").append(eventName);
            pendingEvents.add(new PendingAdjustEvent(eventName, event));
        } else if (eventStatus == AdjustEventStatus.IGNORE) {
            new StringBuilder().append("ignore adjust event: ").append(eventName);
        }
    }

    private void flushPendingEvents() {
        // Does nothing until the anonymous user id is positive.
        long anonymousUserId = sessionManager.getAnonymousUserId();
        if (anonymousUserId > 0) {
            PendingAdjustEvent adjustEvent;
            // The loop handles at most the queue size taken at entry, because routeEvent may push
            // a still-pending event back onto the same queue; without that bound, such an event
            // would be polled again and again.
            int remaining = pendingEvents.size();
            while (remaining-- > 0 && null != (adjustEvent = pendingEvents.poll())) {
                // Stamps the current anonymous id as ZID, since buildEvent read the id when the
                // event was created, possibly before it was positive.
                adjustEvent.adjustEvent.addCallbackParameter(
                        "ZID",
                        String.valueOf(anonymousUserId));
                routeEvent(adjustEvent.adjustEvent, adjustEvent.eventName);
            }
        }
    }

    /**
     * Only registration and the three account-creation names are gated; every other name is
     * tracked. A temporary user gets IGNORE; unfetched install_date subscribes to
     * USER_DATA_FETCH_COMPLETED and returns TRACK_PENDING; a recently created user gets TRACK;
     * otherwise IGNORE, so an existing account logging in sends no creation event. Calling this
     * also subscribes to the bus as a side effect.
     */
    private AdjustEventStatus eventStatus(String eventName) {
        switch (eventName) {
            case "Registration":
            case "Create_Account_Email":
            case "Create_Account_Facebook":
            case "Create_Account_SMS":
                if (userCenter.isCurrentUserTempUser()) {
                    return AdjustEventStatus.IGNORE;
                }
                if (!userCenter.isUserDataObjectFetched("install_date")) {
                    eventBus.registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
                    return AdjustEventStatus.TRACK_PENDING;
                }
                if (userCenter.isCurrentUserRecentlyCreated()) {
                    return AdjustEventStatus.TRACK;
                }
                return AdjustEventStatus.IGNORE;
        }
        return AdjustEventStatus.TRACK;
    }

    /**
     * Adds the parameters shared by every event: event_name, ZID with whatever anonymous id the
     * session holds now, client_device_ts in whole seconds (1234567 ms becomes "1234" by integer
     * division), GWF when a user exists, and gameID.
     */
    private AdjustEvent buildEvent(AdjustEventData data) {
        AdjustEvent event = new AdjustEvent(data.eventToken);
        event.addCallbackParameter("event_name", data.eventName);
        event.addCallbackParameter("ZID", String.valueOf(sessionManager.getAnonymousUserId()) );
        event.addCallbackParameter("client_device_ts", Long.toString(System.currentTimeMillis() / 1000L));
        // With no current user the GWF parameter is left out and the event is still built and
        // returned.
        try {
            long userId = Words2Application.getInstance().getUserCenter().getUser().getUserId();
            event.addCallbackParameter("GWF", String.valueOf(userId));
        } catch (UserNotFoundException e) {
        }
        event.addCallbackParameter("gameID", gameId);

        return event;
    }

    @Override
    public void onFinishedEventTrackingSucceeded(AdjustEventSuccess adjustEventSuccess) {
        String anonId = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousUserId());
        if (TextUtils.isEmpty(anonId)) {
            Log.w(TAG, "Anon zid is null/empty");
        }

        // Runs once per log-in cycle, on the first success that carries an adid. Setting adidSent
        // before tracking matters: the ad-id event itself triggers this callback again on success,
        // and the flag stops it being resent. The Google ad id is fetched asynchronously and
        // passed to associateDevice with the captured adid.
        if (!adidSent && !TextUtils.isEmpty(adjustEventSuccess.adid)) {
            adidSent = true;
            final String adid = adjustEventSuccess.adid;
            trackWithData(null, adjustConfig.adidReceivedEvent);
            Adjust.getGoogleAdId(Words2Application.getInstance().getApplicationContext(),
                    googleAdvertisingId -> associateDevice(adid, googleAdvertisingId));
        }
        // The version comparison below runs only on the first success callback after start or
        // log-out.
        if (!versionChecked) versionChecked = true;
        else return; // Bail if we've already checked version

        String currentVersion = ApplicationUtils.getVersionName();
        if (TextUtils.isEmpty(currentVersion)) {
            Log.w(TAG, "Current game version is null/empty");
            return;
        }
        // A null or empty stored version means a first run or a cleared store: the current version
        // is saved and no update event is sent. Example: stored "1.2" with current "1.3" sends the
        // update event and saves "1.3"; stored "1.3" with current "1.3" in any letter case does
        // nothing.
        String lastVersion = preferences.getString("game_version", null);
        if (!currentVersion.equalsIgnoreCase(lastVersion)) {
            if (!TextUtils.isEmpty(lastVersion)) {
                new StringBuilder().append("Game has been updated to version:").append(currentVersion);
                trackWithData(null, adjustConfig.gameVersionUpdatedEvent);
            }
            preferences.edit().putString("game_version", currentVersion).apply();
        }
    }

    /**
     * Clears the whole preference store, including the saved version, and resets both flags. After
     * log-out, the next success sends the ad-id event again and saves the version without
     * reporting an update; queued events are discarded unsent.
     */
    public void onLogOut() {
        preferences.edit().clear().apply();
        adidSent = false;
        versionChecked = false;
        pendingEvents.clear();
    }
}
