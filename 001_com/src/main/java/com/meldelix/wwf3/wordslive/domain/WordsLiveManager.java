package com.meldelix.wwf3.wordslive.domain;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.alarms.domain.LocalNotificationReceiver;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.performancemetrics.WFPerformanceMetricsUtils;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.zoom.data.WordsLiveGameCompletionMessage;
import com.meldelix.words2.zoom.data.WordsLiveTechnicalIssuesZoomMessage;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.instantgamerules.domain.InstantGameRulesManager;
import com.meldelix.wwf3.jni.Words3Bindings;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.data.WordsLiveManifestGameData;
import com.meldelix.wwf3.wordslive.data.WordsLiveManifestQuizGameData;
import com.meldelix.wwf3.wordslive.data.WordsLiveNotificationData;
import com.meldelix.wwf3.wordslive.data.WordsLiveQuizSchedule;
import com.meldelix.wwf3.wordslive.data.WordsLiveRepository;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequest;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestClose;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestCustom;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestExperiments;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestFriends;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestGameStart;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestGames;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestGetDeviceData;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestInit;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestNotification;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestSetDeviceData;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestShare;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestTokenRefresh;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestUser;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestVibration;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigator;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigatorData;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigatorFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveImageLoaderManager;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorData;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory;

import dagger.Lazy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;

/**
 * Singleton that is both the event-bus handler for foreground, background and inline-launch events
 * and the popup receiver for "WordsLiveFTUE"; both registrations are made only once the feature
 * has started in handleOptimization.
 */
@Singleton
public class WordsLiveManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver, WordsLiveConstants {

    private static final String logTag = "WordsLiveManager";

    private final WordsLiveEOSConfig eosConfig;
    private final ExceptionLogger exceptionLogger;
    private final EOSManager eosManager;
    private final ReactNativeEOSConfig reactNativeEosConfig;
    private final Words2Application application;
    private final InstantGameRulesManager gameRulesManager;
    private final WordsLiveRepository repository;
    private final EventBus eventBus;
    private final PopupManager popupManager;
    private final WordsLiveFTUENavigatorFactory ftueNavigatorFactory;
    private final ServerTimeProvider serverTimeProvider;
    private final WordsLiveImageLoaderManager imageLoaderManager;
    private final WFPerformanceMetricsManager performanceMetricsManager;
    private final Words2ZoomController zoomController;
    private final WordsLiveHelper helper;
    private final WordsLiveNavigatorFactory navigatorFactory;
    /**
     * Package-private and lazily provided; the helper is fetched with get() at each tracking call.
     */
    final Lazy<WordsLiveTaxonomyHelper> taxonomyHelper;
    private final InventoryManager inventoryManager;
    private final MysteryBoxManager mysteryBoxManager;
    private final ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;
    private final Gson gson;
    private final Words2InstallTracker installTracker;

    /**
     * Set by compareAndSet in handleOptimization so start-up work runs once per start, cleared by
     * logout; refreshWordsLiveManifest and logout return early while it is false.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    private Subscription closeWebViewSubscription;

    /**
     * Last accepted manifest body, null before the first successful fetch and after logout; a new
     * response equal to it is ignored.
     */
    private WordsLiveManifestGameData manifestGameData;

    /**
     * Kept sorted ascending by startTimeUtc after each manifest change, and also used as the lock
     * that serializes manifest processing.
     */
    private final List<WordsLiveQuizSchedule> schedules = new ArrayList<>();
    /**
     * First schedule that is upcoming or started within the expiry threshold, or null when none
     * qualifies.
     */
    private WordsLiveQuizSchedule nextSchedule;
    private WordsLiveManifestQuizGameData currentGame;

    /**
     * The same array is used to register and to deregister, so both calls cover exactly these
     * three event types.
     */
    private final Event.Type[] eventTypes = new Event.Type[]{Event.Type.APP_FOREGROUNDED, Event.Type.APP_BACKGROUNDED, Event.Type.WORDS_LIVE_SHOW_WEBVIEW_FROM_INLINE};

    /**
     * Lets isEnabled pass while the EOS config is disabled; set only by a deep link in the
     * referral-control variant and reset on every optimization update and on logout.
     */
    private boolean referralEnabled = false;
    private boolean showedFtue = false;
    private boolean showingPopup = false;
    private boolean hasTechnicalIssues = false;
    private boolean gameCompleted;

    /**
     * A value of -1 means no foreground refresh has happened yet, so the first APP_FOREGROUNDED
     * after start or logout always refreshes.
     */
    private long lastForegroundTimeMs = -1;
    private Subscription manifestRefreshSubscription;
    private Subscription manifestPollingSubscription;
    private Subscription memorySamplingSubscription;

    /**
     * Shared counter behind nextMessageId; outgoing requests, replies and error messages all draw
     * from it, so ids run "1", "2", "3" in creation order.
     */
    long messageCounter;
    @Nullable
    PublishRelay<String> webViewMessageRelay;
    @Nullable
    Subscription webViewMessageSubscription;
    @Nullable
    private Subscription inlineNotificationSubscription;
    /**
     * Maps an outgoing message id to the action for its reply; an entry is removed after it runs
     * once, and the whole map is replaced on each attachWebView.
     */
    @Nullable
    Map<String, Action1<JsonElement>> responseHandlers;
    @Nullable
    Words2WebViewBridgeInterface webViewBridge;
    /**
     * JSON parsed from the deep link payload; it stays at its previous value when a new payload is
     * empty or fails to parse.
     */
    @Nullable
    JsonElement entryData;
    // If sendFunctionName has not been set, message sending should be stubbed out.
    String sendFunctionName;

    /**
     * Id of the current game last seen in a manifest; a different id resets gameCompleted and
     * currentGameNotified.
     */
    private String gameId;
    private boolean currentGameNotified;
    /**
     * Local alarms scheduled for the feature, each with an id and a trigger time; every change is
     * written back to the repository by persistScheduledNotifications.
     */
    private List<WordsLiveNotificationData> scheduledNotifications;
    /**
     * Count of mystery boxes reported as earned; a positive value makes onCloseWordsLiveWebView
     * refresh inventory and look for boxes to claim.
     */
    private int mysteryBoxEarnedCount;
    private Subscription zoomMessageSubscription;
    /**
     * BehaviorRelay, so a new subscriber of observeLiveEnabledUpdates at once gets the last
     * eligibility value pushed by handleOptimization.
     */
    private BehaviorRelay<Boolean> liveEnabledRelay;

    @Inject
    public WordsLiveManager(WordsLiveEOSConfig eosConfig,
                            ExceptionLogger exceptionLogger,
                            EOSManager eosManager,
                            ReactNativeEOSConfig reactNativeEosConfig,
                            Words2Application application,
                            InstantGameRulesManager gameRulesManager,
                            WordsLiveRepository repository,
                            EventBus eventBus,
                            PopupManager popupManager,
                            WordsLiveFTUENavigatorFactory ftueNavigatorFactory,
                            ServerTimeProvider serverTimeProvider,
                            WordsLiveImageLoaderManager imageLoaderManager,
                            WFPerformanceMetricsManager performanceMetricsManager,
                            Words2ZoomController zoomController,
                            WordsLiveHelper helper,
                            WordsLiveNavigatorFactory navigatorFactory,
                            Lazy<WordsLiveTaxonomyHelper> taxonomyHelper,
                            InventoryManager inventoryManager,
                            MysteryBoxManager mysteryBoxManager,
                            ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
                            @Named("w3_autovalue_gson") Gson gson,
                            Words2InstallTracker install_tracker) {
        this.eosConfig = eosConfig;
        this.exceptionLogger = exceptionLogger;
        this.eosManager = eosManager;
        this.reactNativeEosConfig = reactNativeEosConfig;
        this.application = application;
        this.gameRulesManager = gameRulesManager;
        this.repository = repository;
        this.eventBus = eventBus;
        this.popupManager = popupManager;
        this.ftueNavigatorFactory = ftueNavigatorFactory;
        this.serverTimeProvider = serverTimeProvider;
        this.imageLoaderManager = imageLoaderManager;
        this.performanceMetricsManager = performanceMetricsManager;
        this.zoomController = zoomController;
        this.helper = helper;
        this.navigatorFactory = navigatorFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.inventoryManager = inventoryManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
        this.gson = gson;
        this.installTracker = install_tracker;

        // Starts with an empty list so the notification helpers work even before a persisted list
        // is restored.
        scheduledNotifications = new ArrayList<>();
        liveEnabledRelay = BehaviorRelay.create();

        // Every emission of the "words_live" optimization runs handleOptimization on the executor
        // scheduler; this is the only path that sets the started flag.
        eosManager.getOptimizationObservable("words_live")
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::handleOptimization);
    }

    /**
     * Called by the popup manager for the "WordsLiveFTUE" popup; popupId and context are not used,
     * and the FTUE navigator runs on the application's current activity with the FTUE flow
     * context.
     */
    @Override
    public void onShowPopup(String popupId, Context context) {
        final WordsLiveFTUENavigatorData data = WordsLiveFTUENavigatorData.builder()
                .flowContext(WordsLiveFTUENavigator.FlowContext.FTUE)
                .build();

        ftueNavigatorFactory.create(application.getCurrentActivity()).execute(data);
    }

    /**
     * Wants to show whenever the feature is enabled; neither showedFtue nor showingPopup is
     * consulted here.
     */
    @Override
    public PopupManager.QueryState onQuery(String popupId) {
        if (!isEnabled()) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
        return PopupManager.QueryState.WANT_TO_SHOW;
    }

    /**
     * Reports the flag set from outside through setShowingPopup.
     */
    @Override
    public boolean isShowingPopup() {
        return showingPopup;
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    public void setShowingPopup(boolean showingPopup) {
        this.showingPopup = showingPopup;
    }

    /**
     * Emits the result of isEnabled after each optimization update, replaying the latest value to
     * late subscribers.
     */
    public Observable<Boolean> observeLiveEnabledUpdates() {
        return liveEnabledRelay.asObservable();
    }

    /**
     * Reloads the EOS config, re-evaluates eligibility and, on the first eligible call, starts the
     * feature; it runs on the executor thread that delivers the optimization.
     */
    private void handleOptimization(Optimization optimization) {
        eosConfig.initialize();

        // Reset the referral override; a deep link may enable it again.
        referralEnabled = false;

        // compareAndSet makes the start block run once even if two updates arrive together; later
        // updates skip it until logout clears the flag.
        if (isEnabled() && started.compareAndSet(false, true)) {

            // started is already true at this point, so this fetch passes the guard in
            // refreshWordsLiveManifest.
            refreshWordsLiveManifest();
            startManifestPolling();

            // Only technical-issue, game-completion and game-start messages get through the filter
            // to handleZoomMessage.
            zoomMessageSubscription = zoomController.getZoomMessages()
                    .filter(WordsLiveManager::isWordsLiveZoomMessage)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(this::handleZoomMessage);

            // Restores alarms persisted before; on a parse failure the error is logged and the
            // list becomes empty, and on success entries whose time has passed are dropped at
            // once.
            String serializedNotifications = repository.getScheduledNotifications();
            if (!TextUtils.isEmpty(serializedNotifications)) {
                try {
                    // A TypeToken is needed because the element type of a generic list cannot be
                    // read at runtime through a plain Class.
                    Type listOfFriendBannersType =
                            new TypeToken<ArrayList<WordsLiveNotificationData>>() {}.getType();
                    scheduledNotifications =
                            gson.fromJson(serializedNotifications, listOfFriendBannersType);

                    pruneExpiredScheduledNotifications();
                }
                catch (Exception e) {
                    exceptionLogger.caughtException(logTag, e);
                    scheduledNotifications = new ArrayList<>();
                }
            }

            // Registered only after start, so popup queries and app events are not received while
            // the feature has not started.
            popupManager.registerPopupQuery("WordsLiveFTUE", this);
            eventBus.registerEvent(eventTypes, this);
        }

        // Notify any listeners whether the user is eligible to enter the flow
        liveEnabledRelay.call(isEnabled());

        // Runs on every update, not only on start; while the started flag is false it returns at
        // once.
        refreshWordsLiveManifest();
    }

    /**
     * Returns a boxed Boolean so the method reference fits the Rx filter function.
     */
    private static Boolean isWordsLiveZoomMessage(ZoomMessage message) {
        return message.messageType() == ZoomMessageType.WORDS_LIVE_TECHNICAL_ISSUES
                || message.messageType() == ZoomMessageType.WORDS_LIVE_GAME_COMPLETION
                || message.messageType() == ZoomMessageType.WORDS_LIVE_GAME_START;
    }

    /**
     * Each cast relies on the message type matching its message subclass; unrelated types fall to
     * the default branch and do nothing.
     */
    private void handleZoomMessage(ZoomMessage message) {
        switch (message.messageType()) {
            case WORDS_LIVE_TECHNICAL_ISSUES:
                WordsLiveTechnicalIssuesZoomMessage technicalIssuesZoomMessage =
                        (WordsLiveTechnicalIssuesZoomMessage) message;
                updateTechnicalIssues(technicalIssuesZoomMessage.technicalIssues());
                break;

            case WORDS_LIVE_GAME_COMPLETION:
                WordsLiveGameCompletionMessage gameCompletionMessage =
                        (WordsLiveGameCompletionMessage) message;
                setGameCompleted(gameCompletionMessage.isGameComplete());
                break;

            case WORDS_LIVE_GAME_START:
                //  Schedule an inline notification after a random delay between 0 and the configured stagger maximum.
                long delay = Math.round(eosConfig.getInlineNotificationDisplayStaggerMaxThresholdSeconds() * 1000L * Math.random());

                // The timer fires once, is observed on the main thread and calls onGameStartDelay;
                // errors are swallowed. With a stagger maximum of 30 seconds and a random value of
                // 0.25, delay is round(30 * 1000 * 0.25) = 7500 ms, so players get staggered
                // banners instead of all at the same moment.
                inlineNotificationSubscription = Observable.timer(delay, TimeUnit.MILLISECONDS)
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onGameStartDelay, Actions.empty());
                break;

            default:
                break;
        }
    }

    /**
     * Writes the whole list as one JSON string, so the stored copy always matches memory after
     * pruning.
     */
    private void persistScheduledNotifications() {
        // Prune expired notifications first (expired = notification time in the past)
        pruneExpiredScheduledNotifications();

        String serializedNotifications = gson.toJson(scheduledNotifications);
        repository.setScheduledNotifications(serializedNotifications);
    }

    /**
     * Uses the server-adjusted clock; an entry whose time equals now counts as expired. Matches
     * are collected first and removed afterwards, because removing while iterating would throw
     * ConcurrentModificationException.
     */
    public void pruneExpiredScheduledNotifications() {
        long now = serverTimeProvider.getClientServerAdjustedTime();
        List<WordsLiveNotificationData> expired = new ArrayList<>();
        for (WordsLiveNotificationData notification : scheduledNotifications) {
            if (notification.time() <= now) {
                expired.add(notification);
            }
        }

        scheduledNotifications.removeAll(expired);
    }

    @Override
    public void onEventDispatched(final Event event) {
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                // Refresh the manifest on foreground, at most once per warm launch cooldown period.
                long now = serverTimeProvider.getClientServerAdjustedTime();
                // Example: with a cooldown of 300 seconds and a last refresh at time T, a
                // foreground at T + 200 s skips the fetch and one at T + 310 s fetches and moves
                // the mark to T + 310 s; the mark changes only when a fetch is made.
                if (lastForegroundTimeMs < 0
                        || TimeUnit.MILLISECONDS.toSeconds(now - lastForegroundTimeMs) >= eosConfig.getManifestFetchWarmLaunchCooldownSeconds()) {
                    lastForegroundTimeMs = now;
                    refreshWordsLiveManifest();
                }

                // Polling is restarted on every foreground, whatever the cooldown decided, and
                // startManifestPolling cancels any running interval first.
                startManifestPolling();
                break;

            case APP_BACKGROUNDED:
                // Backgrounding stops periodic fetches; no final refresh is made.
                cancelManifestPolling();
                break;

            case WORDS_LIVE_SHOW_WEBVIEW_FROM_INLINE:
                // Launch the flow on the main thread.
                Words2UXBaseActivity activity = application.getCurrentActivity();
                // Only a UX activity that reports being on the gameboard triggers the native call
                // to return to the game list.
                if (activity instanceof Words2UXActivity && ((Words2UXActivity) activity).isOnGameboard()) {
                    // Leave the gameboard before showing the webview
                    Words3Bindings.returnToGameList();
                }

                // The navigator is created on the UI thread, and the click is tracked whether or
                // not the gameboard had to be left.
                UIUtils.runOnUIThreadImmediate(this::launchWordsLiveNavigator);
                taxonomyHelper.get().trackScheduledNotificationsClicked();

                break;
        }
    }

    /**
     * Builds empty navigator data and runs the flow on whatever activity the application reports
     * as current.
     */
    private void launchWordsLiveNavigator() {
        // Launch the Navigator Flow
        final WordsLiveNavigatorData data = WordsLiveNavigatorData.builder().build();

        navigatorFactory.create(application.getCurrentActivity()).execute(data);
    }

    /**
     * A period of zero or less turns polling off. The first tick comes one full period after
     * subscribing, not at once; with 60 seconds the manifest is fetched at 60 s, 120 s and so on.
     * Cancelling first keeps at most one interval alive.
     */
    private void startManifestPolling() {
        int pollingSeconds = eosConfig.getManifestPollingSeconds();
        if (pollingSeconds > 0) {
            cancelManifestPolling();

            manifestPollingSubscription = Observable.interval(pollingSeconds, TimeUnit.SECONDS)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(this::onManifestPoll, Actions.empty());
        }
    }

    /**
     * The tick count is ignored; each tick just requests a fresh manifest.
     */
    private void onManifestPoll(Long interval) {
        refreshWordsLiveManifest();
    }

    private void onMemorySample(Long interval) {
        reportMemoryUsage();
    }

    /**
     * Does nothing unless memory sampling is running, which only attachWebView starts; it stops
     * sampling, records one last sample and sends on a background thread. Because cancelling nulls
     * the subscription, a second call sends nothing until sampling restarts.
     */
    void sendPerformanceMetrics() {
        if (memorySamplingSubscription != null) {
            cancelMemorySampling();
            reportMemoryUsage();

            UIUtils.runOnBackgroundThread(performanceMetricsManager::send);
        }
    }

    /**
     * Records the current memory use in megabytes under the "words_live" key.
     */
    private void reportMemoryUsage() {
        performanceMetricsManager.trackMemoryUsage("words_live", WFPerformanceMetricsUtils.getMemoryUsageMB());
    }

    /**
     * Called when the feature is entered through a deep link; it stores the launch payload and may
     * turn on referral access.
     */
    public void onEnteredThroughDeepLink(final String entryData) {
        // Set the json payload that launches Words Live
        if (!TextUtils.isEmpty(entryData)) {
            try {
                this.entryData = new JsonParser().parse(entryData);
            }
            catch (Exception e) {
                exceptionLogger.caughtException(logTag, e);
            }
        }

        // Users in the referral_control variant are enabled once referred.
        if (!eosConfig.isEnabled() && eosConfig.isReferralControl()) {
            referralEnabled = true;

            // save the state of the referral for future case.
            repository.setUserReferred();

            // Request an EOS refresh now that the referral bit has been set.
            application.updateSingleOptimization("words_live");
        }
    }

    /**
     * Reads the persisted referral flag, which is separate from the in-memory referralEnabled used
     * by isEnabled.
     */
    public boolean isUserReferred() {
        return repository.isUserReferred();
    }

    /**
     * Enabled means (referred or EOS-enabled) and an English device UI. Example: a referred user
     * with a French UI gets false, and an EOS-enabled user with an English UI gets true.
     */
    public boolean isEnabled() {
        // Neither referred nor enabled through EOS
        if ((!referralEnabled && !eosConfig.isEnabled())) {
            return false;
        }

        // Only available when the device UI language is English.
        return LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH;
    }

    @Nullable
    public JsonElement getEntryData() {
        return entryData;
    }

    /**
     * Binds a webview and resets the message pipeline; it must run before messages can be handled,
     * since handleWebViewMessage returns early without a bridge and sendWordsLiveMessageRequest
     * registers no handler without the map. Handlers pending from an earlier attach are dropped
     * with the old map.
     */
    final void attachWebView(Words2WebViewBridgeInterface webViewBridge) {
        this.webViewBridge = webViewBridge;

        responseHandlers = new HashMap<>();
        webViewMessageRelay = PublishRelay.create();
        webViewMessageSubscription = webViewMessageRelay
                .asObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::handleWebViewMessage,
                        exceptionLogger::caughtException);

        // Starts the timing of the init request under the "analytics_load_time" metric.
        performanceMetricsManager.beginTiming("analytics_load_time", "words_live_init_request");

        // We don't want to bother with issuing a memory snapshot or connecting a memory
        // sampler if performance monitoring is disabled
        if (performanceMetricsManager.getPerformanceMonitoringEnabled()) {
            // If memory sampling is enabled, immediately sample first then setup a cadence
            // for subsequent memory sampling
            final long periodicSeconds = eosConfig.getPeriodicMemorySamplingSeconds();
            // One sample is taken at once, then one every periodicSeconds; any earlier sampler is
            // cancelled first so only one runs. Zero or less leaves sampling off.
            if (periodicSeconds > 0) {
                reportMemoryUsage();

                cancelMemorySampling();

                memorySamplingSubscription = Observable.interval(periodicSeconds, TimeUnit.SECONDS)
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(this::onMemorySample, Actions.empty());
            }
        }
    }

    /**
     * Sends the provided message type to the WordsLive webview.
     *
     * @param type           - Type of WordsLiveRequest to send to the WebView
     * @param responseAction - Optional handler for the webview's response to this message request
     * @param payload        - Optional payload data for the webview to act on
     */
    public void sendWordsLiveMessageRequest(String type,
                                            @Nullable Action1<JsonElement> responseAction,
                                            @Nullable JsonElement payload) {
        // An unknown type yields no message, so nothing is sent and no handler is stored. Outgoing
        // requests carry no responseTo.
        String messageId = nextMessageId();
        WordsLiveMessage message = createMessageByType(messageId, type, payload, null);
        if (message == null) {
            return;
        }

        // register any outbound message handler rules for this message
        if (responseHandlers != null && responseAction != null) {
            // The handler is stored under the new id before sending, so a reply arriving quickly
            // still finds it.
            responseHandlers.put(messageId, responseAction);
        }

        sendMessageToWebView(message);
    }

    /**
     * Returns null when no base URL is configured. For a base value B the result is B followed by
     * "?toNativeName=AndroidWordsLive.javaScriptBridgeCall", which names the native bridge the
     * page should call.
     */
    @Nullable
    public String buildUrl() {
        String baseUrl = eosConfig.getBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }

        return baseUrl
                + "?toNativeName="
                + "AndroidWordsLive"
                + '.'
                + "javaScriptBridgeCall";
    }

    /**
     * Name of the JavaScript function that receives native messages; until it is set, every
     * outgoing message is dropped.
     */
    public void setSendFunctionName(String sendFunctionName) {
        this.sendFunctionName = sendFunctionName;
    }

    /**
     * Validates one inbound string step by step and answers each failure with an ErrorResponse.
     * The first failures cannot name a message id, so their error has no responseTo; once the id
     * is known it is used as responseTo, and an unknown type gets the "UNSUPPORTED_REQUEST" code.
     */
    @WorkerThread
    private void handleWebViewMessage(String message) {
        if (webViewBridge == null) {
            return;
        }

        if (TextUtils.isEmpty(message)) {
            sendMessageToWebView(createErrorMessage(null, "Message was empty", null));
            return;
        }

        JsonObject jsonObject;
        try {
            // Input that parses as JSON but is not an object, such as an array or a number, throws
            // on getAsJsonObject and gets the same parse error.
            jsonObject = new JsonParser().parse(message).getAsJsonObject();
        }
        catch (Exception e) {
            sendMessageToWebView(createErrorMessage(null, "Message was not parse-able", null));
            return;
        }

        final String messageId = JsonUtils.getAsString(jsonObject, "id");
        if (TextUtils.isEmpty(messageId)) {
            sendMessageToWebView(createErrorMessage(null, "Message id was null or is empty", null));
            return;
        }
        final String type = JsonUtils.getAsString(jsonObject, "type");
        if (TextUtils.isEmpty(type)) {
            sendMessageToWebView(createErrorMessage(null, "Message type was null or is empty", messageId));
            return;
        }

        final String responseTo = JsonUtils.getAsString(jsonObject, "responseTo");
        // A missing "payload" key gives a null payload; responseTo is used only by the response
        // types.
        final WordsLiveMessage wordsLiveMessage = createMessageByType(messageId, type, jsonObject.get("payload"), responseTo);
        if (wordsLiveMessage == null) {
            sendMessageToWebView(createErrorMessage("UNSUPPORTED_REQUEST", "Unable to handle message type: " + type, messageId));
            return;
        }

        // If the message being processed is a response to a previous message, then
        // run the appropriate handler
        if (wordsLiveMessage instanceof WordsLiveMessageResponse) {
            // The handler runs on the executor thread, at most once, and is then removed; a reply
            // to an unknown or already answered id gets an error back.
            WordsLiveMessageResponse responseMessage = (WordsLiveMessageResponse) wordsLiveMessage;

            String responseToId = responseMessage.getResponseTo();
            if (!TextUtils.isEmpty(responseToId)) {
                Action1<JsonElement> action = responseHandlers.get(responseToId);
                if (action != null) {
                    action.call(responseMessage.getMessagePayload());
                    responseHandlers.remove(responseToId);
                }
                else {
                    sendMessageToWebView(createErrorMessage(null, "No response handler is present for this message", responseMessage.getMessageId()));
                }
            }
            else {
                sendMessageToWebView(createErrorMessage(null, responseMessage.getMessageType() + " response has no responseTo key", responseMessage.getMessageId()));
            }
        }

        // If the message being processed is a request to perform an action on native
        // then handle its processing then return the appropriate response (if available)
        else if (wordsLiveMessage instanceof WordsLiveMessageRequest) {
            // The request does its own work and builds its reply with a fresh id; a null reply
            // means nothing is sent back.
            WordsLiveMessageRequest requestMessage = (WordsLiveMessageRequest) wordsLiveMessage;
            WordsLiveMessage responseMessage = requestMessage.processAndBuildResponseMessage(nextMessageId());
            if (responseMessage != null) {
                sendMessageToWebView(responseMessage);
            }
        }
    }

    /**
     * Maps a wire type string to its message class; unknown types return null. Pause and resume
     * share the generic request class and keep their type string, and only the two response types
     * carry responseTo. The type must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    @Nullable
    private static WordsLiveMessage createMessageByType(@NonNull String messageId,
                                                        @NonNull String type,
                                                        @Nullable JsonElement payload,
                                                        @Nullable String responseTo) {
        switch (type) {
            case "InitRequest":
                return new WordsLiveMessageRequestInit(messageId, payload);
            case "UserRequest":
                return new WordsLiveMessageRequestUser(messageId, payload);
            case "FriendsRequest":
                return new WordsLiveMessageRequestFriends(messageId, payload);
            case "GamesRequest":
                return new WordsLiveMessageRequestGames(messageId, payload);
            case "PauseRequest":
                // fall-through
            case "ResumeRequest":
                return new WordsLiveMessageRequest(messageId, payload, type);
            case "GetDeviceDataRequest":
                return new WordsLiveMessageRequestGetDeviceData(messageId, payload);
            case "SetDeviceDataRequest":
                return new WordsLiveMessageRequestSetDeviceData(messageId, payload);
            case "CloseRequest":
                return new WordsLiveMessageRequestClose(messageId, payload);
            case "GameStartRequest":
                return new WordsLiveMessageRequestGameStart(messageId, payload);
            case "ExperimentsRequest":
                return new WordsLiveMessageRequestExperiments(messageId, payload);
            case "CustomRequest":
                return new WordsLiveMessageRequestCustom(messageId, payload);
            case "TokenRefreshRequest":
                return new WordsLiveMessageRequestTokenRefresh(messageId, payload);
            case "ShareRequest":
                return new WordsLiveMessageRequestShare(messageId, payload);
            case "NotificationRequest":
                return new WordsLiveMessageRequestNotification(messageId, payload);
            case "VibrationRequest":
                return new WordsLiveMessageRequestVibration(messageId, payload);
            case "AckResponse":
                return new WordsLiveMessageResponse(
                        messageId,
                        payload,
                        responseTo,
                        "AckResponse");
            case "ErrorResponse":
                return new WordsLiveMessageResponseError(messageId, payload, responseTo);
            default:
                return null;
        }
    }

    /**
     * Note the argument order: the error class receives the new id, then responseTo, then the code
     * and the text.
     */
    private WordsLiveMessage createErrorMessage(String code, String errorMessage, String responseTo) {
        return new WordsLiveMessageResponseError(nextMessageId(), responseTo, code, errorMessage, null);
    }

    /**
     * Serializes on the calling thread, then evaluates on the UI thread, where Android requires
     * WebView calls to be made. Null messages and a missing function name are logged and dropped.
     */
    public void sendMessageToWebView(WordsLiveMessage message) {
        if (message == null) {
            Log.e(logTag, "Attempting to send null message.");
            return;
        }

        if (TextUtils.isEmpty(sendFunctionName)) {
            Log.e(logTag, "Attempting to send a message to WordsLive without " +
                    "a javascript function name available.");
            return;
        }

        final String json = message.toJsonObject().toString();
        UIUtils.runOnUIThread(() -> evaluateInWebView(json));
    }

    /**
     * Wraps the JSON as a call argument; with a function name "receive" and message {"id":"3"} the
     * script is receive({"id":"3"}), since a JSON object is a valid JavaScript expression. Without
     * a bridge the message is lost and the case is logged as an exception.
     */
    private void evaluateInWebView(String message) {
        if (webViewBridge != null) {
            webViewBridge.evaluateJavaScript(sendFunctionName + "(" + message + ")", null);
        } else {
            exceptionLogger.caughtException(logTag, new NullPointerException("mWebViewInterface is null, message = " + message));
        }
    }

    /**
     * Synchronized because ids are drawn from caller threads and executor threads alike; each call
     * returns the next value, the first being "1".
     */
    private synchronized String nextMessageId() {
        messageCounter += 1;
        return String.valueOf(messageCounter);
    }

    /**
     * Does nothing, not even the runnable, when no webview is attached. The close is posted to the
     * UI thread, and the runnable waits for the first current activity that is not finishing; if
     * none arrives within 3000 ms the timeout error is swallowed and the runnable never runs.
     */
    public void closeWebView(@Nullable Runnable closeRunnable) {
        if (webViewBridge != null) {
            UIUtils.runOnUIThread(webViewBridge::closeWebView);

            // If there was a runnable provided, run it once a live activity is available,
            // giving up after the timeout.
            if (closeRunnable != null) {
                // Cancels an earlier pending wait, so only the latest runnable can run.
                cancelCloseWebViewWait();

                closeWebViewSubscription = application.getCurrentActivityObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(WordsLiveManager::isActivityAlive)
                        .timeout(3000L, TimeUnit.MILLISECONDS)
                        .subscribe(activity -> runWhenActivityReady(closeRunnable, activity), Actions.empty());
            }
        }
    }

    /**
     * Returns a boxed Boolean for the Rx filter; a null or finishing activity is skipped.
     */
    private static Boolean isActivityAlive(Words2UXBaseActivity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Unsubscribes before running, so later activity emissions cannot run the runnable a second
     * time; the activity argument is not used.
     */
    private void runWhenActivityReady(@Nullable Runnable closeRunnable, Words2UXBaseActivity activity) {
        cancelCloseWebViewWait();

        closeRunnable.run();
    }

    /**
     * Looks up unclaimed box ids for the WORDS_LIVE claim type with a 5-second limit; empty lists
     * are filtered out, claiming happens on the main thread and errors, timeouts included, are
     * ignored.
     */
    private void fetchUnclaimedMysteryBoxes() {
        mysteryBoxManager.getUnclaimedMysteryBoxIdsByClaimTypeObservable(ClaimableItem.ClaimType.WORDS_LIVE)
                .subscribeOn(W2Schedulers.executorScheduler())
                .timeout(5, TimeUnit.SECONDS)
                .filter(WordsLiveManager::isNotEmpty)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::claimMysteryBox, Actions.empty());
    }

    /**
     * Raw List so it fits any element type in the filter.
     */
    private static Boolean isNotEmpty(List list) {
        return list.size() > 0;
    }

    /**
     * Handles one box per call: the ids are sorted ascending in place and the last, largest one is
     * taken, so [7, 3, 9] becomes [3, 7, 9] and id 9 is claimed. Nothing happens if there is no
     * live activity or the box type is NONE.
     */
    private void claimMysteryBox(List<Long> claimables) {
        // Sort so the latest claimable is processed
        if (claimables.size() > 1) {
            Collections.sort(claimables);
        }

        long claimableId = claimables.get(claimables.size() - 1);
        final Words2UXBaseActivity currentActivity = application.getCurrentActivity();
        if (currentActivity != null
                && !currentActivity.isFinishing()
                && mysteryBoxManager.getMysteryBoxType(claimableId) != MysteryBoxType.NONE) {
            ClaimableMysteryBoxNavigatorData navigatorData
                    = ClaimableMysteryBoxNavigatorData.builder()
                    .titleOverride(application.getString(R.string.words_live_mystery_box_reward_flow_title))
                    .subtitleOverride(application.getString(R.string.words_live_mystery_box_reward_flow_subtitle))
                    .claimableId(claimableId)
                    .forceCollectFlow(true)
                    .build();

            // With the reward flow enabled the box manager is told first; the collect flow is
            // launched either way, forced and with feature-specific titles.
            if (reactNativeEosConfig.isRewardFlowEnabled()) {
                mysteryBoxManager.onReceiveMysteryBox(navigatorData);
            }

            mysteryBoxNavigatorFactory.create(currentActivity).execute(navigatorData);
        }

    }

    /**
     * Each cancel helper unsubscribes and nulls its field, so a later null check sees nothing
     * running and a repeated call does nothing.
     */
    private void cancelCloseWebViewWait() {
        if (closeWebViewSubscription != null) {
            closeWebViewSubscription.unsubscribe();
            closeWebViewSubscription = null;
        }
    }

    private void cancelManifestRefresh() {
        if (manifestRefreshSubscription != null) {
            manifestRefreshSubscription.unsubscribe();
            manifestRefreshSubscription = null;
        }
    }

    private void cancelManifestPolling() {
        if (manifestPollingSubscription != null) {
            manifestPollingSubscription.unsubscribe();
            manifestPollingSubscription = null;
        }
    }

    private void cancelMemorySampling() {
        if (memorySamplingSubscription != null) {
            memorySamplingSubscription.unsubscribe();
            memorySamplingSubscription = null;
        }
    }

    /**
     * Returns at once if the feature never started. Otherwise it deregisters, clears game and
     * schedule state, stops every stored subscription and timer, and deschedules all local alarms.
     * Fields such as showedFtue, hasTechnicalIssues, entryData and the webview bridge keep their
     * values.
     */
    public void logout() {
        if (!started.get()) {
            return;
        }

        // Deregister the event handler, manager popup registration
        popupManager.deregisterPopUpQuery("WordsLiveFTUE");
        eventBus.deregisterEvent(eventTypes, this);

        // reset started to allow registered again.
        started.set(false);
        referralEnabled = false;
        currentGame = null;
        nextSchedule = null;
        manifestGameData = null;

        cancelCloseWebViewWait();
        cancelManifestRefresh();
        cancelManifestPolling();
        cancelMemorySampling();

        if (zoomMessageSubscription != null) {
            zoomMessageSubscription.unsubscribe();
            zoomMessageSubscription = null;
        }

        unscheduleInlineNotification();

        schedules.clear();

        lastForegroundTimeMs = -1;
        imageLoaderManager.clear();
        gameCompleted = false;
        gameId = null;

        // Deschedules each stored alarm and persists the now empty list.
        clearScheduledNotifications();
    }

    /**
     * Game rules for this feature are tracked under the "words_live" key.
     */
    public boolean hasAcceptedWordsLiveGameRules() {
        return gameRulesManager.hasUserAcceptedGameRules("words_live");
    }

    public int getNumberOfAcceptedWordsLiveGameRules() {
        return gameRulesManager.getNumberOfAcceptedGameRules("words_live");
    }

    /**
     * If the rules were already accepted, nothing happens and the action is not run. Otherwise
     * acceptance runs asynchronously, the action runs on the executor thread only when the result
     * is true, and errors are logged.
     */
    public void acceptWordsLiveGameRules(Runnable action) {
        if (!gameRulesManager.hasUserAcceptedGameRules("words_live")) {
            gameRulesManager.acceptGameRules(application, "words_live")
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(hasAcceptedRules -> onRulesAccepted(action, hasAcceptedRules), exceptionLogger::caughtException);
        }
    }

    /**
     * The action may be null; the install tracker records acceptance only when the rules were
     * accepted.
     */
    private void onRulesAccepted(Runnable action, Boolean hasAcceptedRules) {
        // If the user accepted the rules and the action is not null, run it.
        if (hasAcceptedRules) {
            if (action != null) {
                action.run();
            }

            installTracker.trackLiveAcceptRules();
        }
    }

    /**
     * Fetches the manifest from the configured URL; it does nothing before start or when the URL
     * is empty. The response is handled on the executor thread and errors are only logged.
     */
    public void refreshWordsLiveManifest() {
        if (!started.get()) {
            return;
        }

        final String gameManifestUrl = eosConfig.getGameManifestUrl();
        if (TextUtils.isEmpty(gameManifestUrl)) {
            return;
        }

        cancelManifestRefresh();

        repository.getWordsLiveManifestData(gameManifestUrl)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onManifestResponse, this::handleManifestError);
    }

    /**
     * A non-success response is ignored and the previous manifest stays in use. An equal manifest
     * is skipped too, so no event fires and the schedule is not recomputed.
     */
    private void onManifestResponse(Response<WordsLiveManifestGameData> response) {
        if (!response.isSuccessful()) {
            return;
        }

        boolean sameAsCurrent;
        WordsLiveManifestGameData newManifestDataResponse = response.body();

        if (manifestGameData != null) {
            sameAsCurrent = manifestGameData.equals(newManifestDataResponse);
        } else {
            sameAsCurrent = false;
        }

        // exit if the data hasn't changed.
        if (sameAsCurrent) {
            return;
        }

        // Actual, updated game manifest data
        manifestGameData = newManifestDataResponse;

        // Manifest fetches from polling, foregrounding and optimization updates can finish on
        // different executor threads; locking on schedules keeps their processing from
        // overlapping.
        synchronized (schedules) {
            currentGame = manifestGameData.currentGame();
            if (currentGame != null) {
                // Only a new game id resets completion and notification state; repeated manifests
                // for the same game keep gameCompleted.
                if (!currentGame.gameId().equals(gameId)) {
                    gameCompleted = false; // reset for new game
                    gameId = currentGame.gameId();
                    currentGameNotified = false;
                }
            } else {
                gameCompleted = false; // no current game
                currentGameNotified = false;
            }

            // The old selection is cleared first, so a manifest with no schedules leaves
            // nextSchedule null instead of keeping a stale one.
            nextSchedule = null;
            schedules.clear();

            List<WordsLiveQuizSchedule> newSchedules = manifestGameData.schedule();
            if (ListUtils.isEmpty(newSchedules)) {
                newSchedules = Collections.emptyList();
            }

            // Reset cached schedule info
            schedules.addAll(newSchedules);

            // Ensure that the schedules list is sorted ascending by startTimeUtc
            // for proper handling of game time fail-over
            if (schedules.size() > 1) {
                Collections.sort(schedules, WordsLiveManager::compareSchedules);
            }

            // Picks the first schedule, in start order, that is upcoming or started less than the
            // expiry threshold ago. Example with a 600-second threshold and starts at now - 900 s,
            // now - 120 s and now + 3600 s: the first is too old, the second gives -120 with 120 <
            // 600 and is chosen. If all are too old, nextSchedule stays null, and a start time of
            // 0 gives -1, which counts as current whenever the threshold exceeds 1.
            for (WordsLiveQuizSchedule schedule : schedules) {
                long secondsTillNextGame = getSecondsTillNextGame(schedule);
                // A game that has started counts as current until the expiry threshold has passed;
                // after that the next scheduled game is attempted instead.
                boolean isCurrent = (secondsTillNextGame <= 0 &&
                        Math.abs(secondsTillNextGame) < eosConfig.getManifestGameExpiryThresholdSeconds());
                if (isCurrent || secondsTillNextGame > 0) {
                    nextSchedule = schedule;
                    break;
                }
            }

            // A null techIssues counts as false. updateTechnicalIssues fires its own event when
            // the state changes, so this branch fires one only when it did not, giving exactly one
            // WORDS_LIVE_UPDATED per processed manifest.
            if (!updateTechnicalIssues(manifestGameData.techIssues() != null && manifestGameData.techIssues())) {
                // if the technical issues state did not change, still notify listeners
                // since the schedule information has been updated
                eventBus.dispatchEvent(new Event(Event.Type.WORDS_LIVE_UPDATED));
            }

            // While there are technical issues, any pending game-start banner timer is cancelled.
            if (hasTechnicalIssues()) {
                unscheduleInlineNotification();
            }
            else {
                checkInlineNotificationEnabled();
            }
        }
    }

    private void handleManifestError(Throwable throwable) {
        exceptionLogger.caughtException(logTag, throwable);
    }

    /**
     * Long.compare gives the ascending start-time order without the overflow risk of subtracting
     * and casting.
     */
    private static int compareSchedules(WordsLiveQuizSchedule o1, WordsLiveQuizSchedule o2) {
        return Long.compare(o1.startTimeUtc(), o2.startTimeUtc());
    }

    @Nullable
    public WordsLiveManifestQuizGameData getCurrentWordsLiveScheduledGame() {
        return currentGame;
    }

    @Nullable
    public WordsLiveQuizSchedule getNextWordsLiveScheduledGame() {
        return nextSchedule;
    }

    /**
     * Prefers the current game's id, then the next schedule's question set, and returns an empty
     * string when neither exists.
     */
    public String getWordsLiveGameId() {
        if (currentGame != null) {
            return currentGame.gameId();
        }

        if (nextSchedule != null) {
            return nextSchedule.questionSet();
        }

        return "";
    }

    /**
     * A null schedule returns -1, the same value as a start time of 0.
     */
    public long getSecondsTillNextGame(WordsLiveQuizSchedule schedule) {
        if (schedule != null) {
            return secondsUntilStart(schedule.startTimeUtc());
        }

        return -1;
    }

    /**
     * Same rule as the schedule overload: null gives -1.
     */
    public long getSecondsTillNextGame(WordsLiveManifestQuizGameData game) {
        if (game != null) {
            return secondsUntilStart(game.startTimeUtc());
        }

        return -1;
    }

    /**
     * A start time of 0 is treated as unknown and gives -1. Otherwise the millisecond gap to the
     * server-adjusted now is truncated toward zero: 90,500 ms gives 90, and -1,500 ms, a game that
     * started 1.5 s ago, gives -1.
     */
    private long secondsUntilStart(long startTimeUtc) {
        if (startTimeUtc == 0) {
            return -1;
        }

        DateTime gameStartTime = new DateTime(startTimeUtc, DateTimeZone.UTC);
        return TimeUnit.SECONDS.convert(
                gameStartTime.getMillis() - serverTimeProvider.getClientServerAdjustedTime(),
                TimeUnit.MILLISECONDS);
    }

    /**
     * In-memory only; it is not persisted and logout leaves it unchanged.
     */
    public void setShowedFtue(boolean value) {
        this.showedFtue = value;
    }

    public boolean showedFtue() {
        return showedFtue;
    }

    public boolean hasTechnicalIssues() {
        return hasTechnicalIssues;
    }

    /**
     * Returns whether the state changed. On a change it fires WORDS_LIVE_UPDATED and shows the
     * matching banner on the UI thread; false to true gives the issue banner and returns true,
     * while true to true does nothing and returns false.
     */
    private boolean updateTechnicalIssues(boolean hasIssues) {
        if (hasTechnicalIssues != hasIssues) {
            hasTechnicalIssues = hasIssues;

            eventBus.dispatchEvent(new Event(Event.Type.WORDS_LIVE_UPDATED));

            UIUtils.runOnUIThreadImmediate(this::showTechnicalIssueNotification);
            return true;
        }

        return false;
    }

    /**
     * The flag is read when this runs on the UI thread, so the banner matches the state at display
     * time. Both banners need the technical-difficulty config flag and permission to show inline
     * banners; the issue banner has no button and cancels the game-start timer, while the recovery
     * banner uses the normal title, the prize text and a PLAY button.
     */
    private void showTechnicalIssueNotification() {
        final boolean showNotification = hasTechnicalIssues;

        if (!eosConfig.isTechnicalDifficultyInlineNotificationEnabled()
                || !Words2InlineNotification.canShowInlineNotif()) {
            return;
        }

        String title = eosConfig.getTechnicalDifficultyInlineNotificationTitle();
        String desc = eosConfig.getTechnicalDifficultyInlineNotificationDescription();
        final String cta;
        if (showNotification) {
            cta = null;
            // WordsLive has technical issues.
            unscheduleInlineNotification();
        }
        else {
            cta = "PLAY";
            // WordsLive is back again - repaint the inline notification
            title = eosConfig.getInlineNotificationTitle();
            // "%prize%" in the configured text is replaced by the helper's formatted amount of the
            // current game, else of the next schedule, else of 0.
            desc = eosConfig
                    .getInlineNotificationDescription()
                    .replace("%prize%", helper.getPrizeAmountString(getPrizeAmount()));
            checkInlineNotificationEnabled();
        }

        final Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(
                application.getCurrentActivity(),
                null,
                BitmapFactory.decodeResource(application.getResources(), R.drawable.wwflive_icon_notif),
                title,
                desc,
                cta,
                Words2Config.getInlineNotifShowDuration(),
                view -> onTechnicalIssueNotifClicked(showNotification, view),
                view -> onTechnicalIssueNotifExit(view)
        );

        inlineNotif.setVisualListener(new Words2InlineNotification.VisualListener() {
            @Override
            public final void onDisplayed(Words2InlineNotification notification) {
                taxonomyHelper.get().trackInlineNotifView(true);
            }

            @Override
            public final void onDismissed(Words2InlineNotification notification) { }
        });

        inlineNotif.showXButton();
        inlineNotif.show();
    }

    /**
     * Fires WORDS_LIVE_UPDATED only when the value actually changes.
     */
    public void setGameCompleted(boolean complete) {
        if (gameCompleted != complete) {
            gameCompleted = complete;
            eventBus.dispatchEvent(new Event(Event.Type.WORDS_LIVE_UPDATED));
        }
    }

    public boolean isGameComplete() {
        return gameCompleted;
    }

    /**
     * A null count is ignored; a set value is consumed and reset to 0 by onCloseWordsLiveWebView.
     */
    public void setMysteryBoxEarnedCount(Integer earnedCount) {
        if (earnedCount != null) {
            mysteryBoxEarnedCount = earnedCount;
        }
    }

    /**
     * The current game's prize wins over the next schedule's; with neither the amount is 0.
     */
    private int getPrizeAmount() {
        int prizeAmount = 0;
        if (currentGame != null) {
            prizeAmount = currentGame.prizeAmount();
        }
        else if (nextSchedule != null) {
            prizeAmount = nextSchedule.prizeAmount();
        }
        return prizeAmount;
    }

    /**
     * Not forced, so the config flag for inline banners still applies.
     */
    private void onGameStartDelay(Long delay) {
        showInlineNotification(false);
    }

    private void checkInlineNotificationEnabled() {
        eosConfig.isInlineNotificationEnabled();
    }

    /**
     * Stops only the pending game-start timer; a banner already on screen is not removed.
     */
    public void unscheduleInlineNotification() {
        if (inlineNotificationSubscription != null) {
            inlineNotificationSubscription.unsubscribe();
            inlineNotificationSubscription = null;
        }
    }

    /**
     * Forcing skips the config flag, but the banner still needs the gameboard or permission to
     * show inline banners.
     */
    public void debugShowInlineNotification() {
        showInlineNotification(true);
    }

    /**
     * Goes through the same change check, event and banner as a manifest or zoom message.
     */
    public void debugSetHasTechnicalIssues(boolean value) {
        updateTechnicalIssues(value);
    }

    /**
     * On the gameboard the banner is sent to native code as JSON with the keys inline_body_text,
     * cta_text and host_image_url; elsewhere an in-app banner is shown if allowed, and in both
     * cases the prize placeholder is filled in.
     */
    private void showInlineNotification(final boolean forceShow) {
        if (!eosConfig.isInlineNotificationEnabled() && !forceShow) {
            return;
        }

        if (application.isOnGameboard()) {
            // On the gameboard the inline notification is shown through the native bindings
            JSONObject gameboardNotification = new JSONObject();
            try {
                gameboardNotification.put("inline_body_text",
                        eosConfig.getGameboardInlineNotificationDescription()
                                .replace("%prize%", helper.getPrizeAmountString(getPrizeAmount())));
                gameboardNotification.put("cta_text", "PLAY NOW");
                gameboardNotification.put("host_image_url", helper.getImageAssetUrlForImage(eosConfig.getGameboardInlineNotificationImage()));
                Words3Bindings.showWordsLiveInline(gameboardNotification.toString());
            }
            catch (JSONException e) {
                // A JSON failure is logged and no banner is shown on the gameboard.
                exceptionLogger.caughtException(logTag, e);
            }
        }
        else if (Words2InlineNotification.canShowInlineNotif()) {
            String desc = eosConfig.getInlineNotificationDescription()
                    .replace("%prize%", helper.getPrizeAmountString(getPrizeAmount()));

            final Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(
                    application.getCurrentActivity(),
                    null,
                    BitmapFactory.decodeResource(application.getResources(), R.drawable.wwflive_icon_notif),
                    eosConfig.getInlineNotificationTitle(),
                    desc,
                    "PLAY",
                    Words2Config.getInlineNotifShowDuration(),
                    this::onInlineNotifClicked,
                    this::onInlineNotifExit
            );

            inlineNotif.setVisualListener(new Words2InlineNotification.VisualListener() {
                @Override
                public final void onDisplayed(Words2InlineNotification notification) {
                    taxonomyHelper.get().trackInlineNotifView(false);
                }

                @Override
                public final void onDismissed(Words2InlineNotification notification) { }
            });

            inlineNotif.showXButton();
            inlineNotif.show();
        }
    }

    /**
     * Opens the flow on the current activity and records a click on a normal, not technical-issue,
     * banner.
     */
    private void onInlineNotifClicked(View v) {
        WordsLiveNavigatorData data = WordsLiveNavigatorData.builder().build();

        navigatorFactory.create(application.getCurrentActivity()).execute(data);
        taxonomyHelper.get().trackInlineNotifClick(false);
    }

    /**
     * Records the dismissal of a normal banner.
     */
    private void onInlineNotifExit(View v) {
        taxonomyHelper.get().trackInlineNotifExit(false);
    }

    /**
     * When the banner was the technical-issue one, a click only records tracking and does not open
     * the flow.
     */
    private void onTechnicalIssueNotifClicked(boolean showTechnicalIssueNotification, View v) {
        if (!showTechnicalIssueNotification) {
            // Launch the Navigator Flow
            final WordsLiveNavigatorData data = WordsLiveNavigatorData.builder().build();

            navigatorFactory.create(application.getCurrentActivity()).execute(data);
        }
        taxonomyHelper.get().trackInlineNotifClick(true);
    }

    private void onTechnicalIssueNotifExit(View v) {
        taxonomyHelper.get().trackInlineNotifExit(true);
    }

    /**
     * Deschedules by id with an intent for the same receiver, then clears the list and persists it
     * as an empty JSON array.
     */
    public void clearScheduledNotifications() {
        for (WordsLiveNotificationData notification : scheduledNotifications) {
            Intent notificationIntent = new Intent(application, LocalNotificationReceiver.class);
            AlarmScheduler.descheduleAlarm(application, notification.id(), notificationIntent);
        }
        scheduledNotifications.clear();
        persistScheduledNotifications();
    }

    /**
     * The alarm is descheduled and the cancel is tracked even if the id is not in the list; every
     * stored entry with that id is then removed and the list persisted.
     */
    public void cancelNotification(int id) {
        Intent notificationIntent = new Intent(application, LocalNotificationReceiver.class);
        AlarmScheduler.descheduleAlarm(application, id, notificationIntent);

        taxonomyHelper.get().trackScheduledNotificationsCancelled(String.valueOf(id), nextSchedule != null ? nextSchedule.questionSet() : null);

        List<WordsLiveNotificationData> notifications = scheduledNotifications;
        List<WordsLiveNotificationData> toRemove = new ArrayList<>();
        for (WordsLiveNotificationData notification : notifications) {
            if (notification.id() == id) {
                toRemove.add(notification);
            }
        }
        scheduledNotifications.removeAll(toRemove);
        persistScheduledNotifications();
    }

    public void scheduleNotification(int id,
                                     long time,
                                     @Nullable String title,
                                     @NonNull String message,
                                     @Nullable String imageUrl) {
        Intent notificationIntent = new Intent(application, LocalNotificationReceiver.class);
        notificationIntent.putExtra("code", 4);
        notificationIntent.putExtra("id", id);
        notificationIntent.putExtra("msg", message);
        if (!TextUtils.isEmpty(title)) {
            notificationIntent.putExtra("title", title);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            notificationIntent.putExtra("img_url", imageUrl);
        }

        String url = application.getString(R.string.application_data_scheme) + "://" +
                application.getString(R.string.application_data_host) +
                "?wf_action=navigate&wf_screen=words_live";
        notificationIntent.putExtra("url", url);

        AlarmScheduler.scheduleAlarm(application, id, time, notificationIntent, true);

        WordsLiveTaxonomyHelper taxonomyHelper = this.taxonomyHelper.get();
        String nextGameId = nextSchedule != null ? nextSchedule.questionSet() : null;
        float hours = (time - System.currentTimeMillis()) / (60 * 60 * 1000f);
        taxonomyHelper.trackScheduledNotificationsScheduled(String.valueOf(id), nextGameId, String.valueOf(hours));

        // Remove previous notifications that match this id
        for (int i = scheduledNotifications.size() - 1; i >= 0; i--) {
            if (scheduledNotifications.get(i).id() == id) {
                scheduledNotifications.remove(i);
            }
        }

        WordsLiveNotificationData notification = WordsLiveNotificationData.builder()
                .id(id)
                .time(time)
                .build();

        scheduledNotifications.add(notification);

        persistScheduledNotifications();
    }

    /**
     * Returns a copy, so callers cannot change the tracked list.
     */
    public List<WordsLiveNotificationData> getScheduledNotifications() {
        return new ArrayList<>(scheduledNotifications);
    }

    /**
     * Acts only after boxes were earned: the count is reset first, inventory is refreshed, and
     * unclaimed boxes are fetched only when the refresh completes; on an error the error is logged
     * and no fetch is made.
     */
    public void onCloseWordsLiveWebView() {
        if (mysteryBoxEarnedCount > 0) {
            // Attempt to fetch unclaimed mystery boxes after user has received a mystery
            // box reward, on webview close.

            // reset before async call, just in case a box was awarded while
            // waiting on repository calls.
            mysteryBoxEarnedCount = 0;

            inventoryManager.refreshInventoryItems()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(WordsLiveManager::ignoreVoid,
                            this::logError,
                            this::fetchUnclaimedMysteryBoxes);
        }
    }

    /**
     * Gives the refresh's item callback somewhere to go; only completion and errors matter.
     */
    private static void ignoreVoid(Void voidArg) {
        // Explicitly ignore a void result.
    }

    private void logError(Throwable throwable) {
        exceptionLogger.caughtException(logTag, throwable);
    }
}
