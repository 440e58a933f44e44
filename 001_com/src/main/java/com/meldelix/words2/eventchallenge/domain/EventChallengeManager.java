/*
 * Tracks the active event challenge of one challenge type and drives its player-facing UI: goal
 * inline notifications and the end-of-event reward dialog. Once initialize passes the eligibility
 * checks, it subscribes to the repository's active-challenge stream and converts each item with
 * the subclass's createTypedChallengeController. onChallengeUpdated merges each converted item
 * into activeChallenge, moves started NEW challenges to IN_PROGRESS, shows rewards for
 * NEWLY_COMPLETED ones and republishes through challengeRelay. Notifications and reward dialogs
 * that arrive while canShowUI is false wait in pendingNotifications and pendingRewardDialogData,
 * and a second subscription flushes them when the interstitial ad is reported hidden.
 * activeNotificationCount holds the reward dialog back while counted notifications are on screen,
 * and onLogout resets this state so initialize can run again.
 */
package com.meldelix.words2.eventchallenge.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.challenge.domain.ChallengeRewardController;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.ui.InventoryItemDisplayData;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialog;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Contains logic for initializing the event challenge and for retrieving the active challenge and
 * registering for upcoming challenges. This also contains logic for displaying inline notifications
 * for events.
 */
public abstract class EventChallengeManager<T extends EventChallengeController> implements EventBus.IEventHandler, PopupManager.IPopupReceiver {
    public final Words2Application application;
    protected final ChallengeRepository challengeRepository;
    protected final Words2ZoomController zoomController;
    protected final EconomyManager economyManager;
    protected final EventChallengeConfig eventChallengeConfig;
    public final ImageLoaderManager imageLoaderManager;
    protected final ExceptionLogger exceptionLogger;
    protected final EventChallengeWebViewNavigatorFactory webViewNavigatorFactory;
    protected final EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory;
    protected final ChallengeManager challengeManager;
    protected final EventBus eventBus;
    protected final EventChallengeTaxonomyHelper taxonomyHelper;
    protected final PopupManager popupManager;
    protected final Words2UserCenter userCenter;
    protected ServerTimeProvider serverTimeProvider;
    protected ChallengeType challengeType;
    /**
     * Guards initialize so that both stream subscriptions are registered at most once per login;
     * onLogout sets it back to false.
     */
    protected AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Holds the two subscriptions made in initialize. onLogout clears it but keeps it usable for
     * the next initialize.
     */
    protected CompositeSubscription subscriptions;
    /**
     * A BehaviorRelay, so each new subscriber of getUpdatedEventChallenge first receives the last
     * challenge pushed by onChallengeUpdated and then every later one.
     */
    protected Relay<T, T> challengeRelay;
    /**
     * Notifications shown from the pending queue and not yet dismissed. The reward dialog waits
     * until this reaches zero. It is incremented only in interstitialAdSubscriber and decremented
     * in visualListener.onDismissed.
     */
    protected int activeNotificationCount;
    private InventoryManager inventoryManager;
    /**
     * Null until a challenge loads. Only onChallengeUpdated replaces it, and onLogout leaves it
     * untouched.
     */
    private T activeChallenge;
    protected String className;
    private EconomyEOSConfig economyEosConfig;
    /**
     * Single slot: a newer dialog queued before the old one is shown replaces it.
     */
    private GenericRewardDialogData pendingRewardDialogData;
    /**
     * Every add and every drain synchronizes on this list itself, because image-loader callbacks
     * and the ad-state subscriber both reach it.
     */
    private List<PendingNotification> pendingNotifications;

    /**
     * challengeTypeServerKey is stored as challengeType and selects which repository stream and
     * which active challenge this manager follows.
     */
    public EventChallengeManager(Words2Application application,
                                 ChallengeRepository challengeRepository,
                                 Words2ZoomController zoomController,
                                 EconomyManager economyManager,
                                 EconomyEOSConfig economyEOSConfig,
                                 EventChallengeConfig eventChallengeConfig,
                                 ImageLoaderManager imageLoaderManager,
                                 ExceptionLogger exceptionLogger,
                                 EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                                 EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory,
                                 ChallengeManager challengeManager,
                                 EventBus eventBus,
                                 EventChallengeTaxonomyHelper taxonomyHelper,
                                 PopupManager popupManager,
                                 Words2UserCenter userCenter,
                                 ServerTimeProvider serverTimeProvider,
                                 InventoryManager inventoryManager,
                                 ChallengeType challengeTypeServerKey) {
        this.application = application;
        this.challengeRepository = challengeRepository;
        this.zoomController = zoomController;
        this.economyManager = economyManager;
        this.economyEosConfig = economyEOSConfig;
        this.eventChallengeConfig = eventChallengeConfig;
        this.imageLoaderManager = imageLoaderManager;
        this.exceptionLogger = exceptionLogger;
        this.webViewNavigatorFactory = webViewNavigatorFactory;
        this.rewardDialogNavigatorFactory = rewardDialogNavigatorFactory;
        this.challengeManager = challengeManager;
        this.eventBus = eventBus;
        this.taxonomyHelper = taxonomyHelper;
        this.popupManager = popupManager;
        this.userCenter = userCenter;
        this.serverTimeProvider = serverTimeProvider;
        this.challengeType = challengeTypeServerKey;
        this.inventoryManager = inventoryManager;
        this.pendingNotifications = new ArrayList<>();
        this.className = this.getClass().getSimpleName();
        // Registers with the popup manager during construction, so popup queries reach this
        // instance even if initialize never succeeds. getPopupManagerId is overridable, and a
        // subclass override is what decides the id used here.
        this.popupManager.registerPopupQuery(this.getPopupManagerId(), this);
        this.subscriptions = new CompositeSubscription();
        this.challengeRelay = BehaviorRelay.create();
    }

    /**
     * Attached to every notification built by createInlineNotification, so each dismissal feeds
     * back into the reward-dialog gating.
     */
    protected Words2InlineNotification.VisualListener visualListener = new Words2InlineNotification.VisualListener() {
        @Override
        public void onDisplayed(Words2InlineNotification notification) {
            // nothing for now
        }

        @Override
        public void onDismissed(Words2InlineNotification notification) {
            // Math.max keeps the count at zero or above when dismissals outnumber the counted
            // shows, for example for notifications shown directly rather than from the queue.
            activeNotificationCount = Math.max(0, activeNotificationCount - 1);
            notification.setVisualListener(null);
            // A dismissal may be the last thing a queued reward dialog was waiting for, so the
            // dialog is retried here.
            tryToDisplayPendingRewardDialog();
        }
    };

    /**
     * shouldInitialize is evaluated before compareAndSet, so every call refreshes the config, even
     * on an already initialized manager. Only the first eligible call after construction or logout
     * registers the streams, and repeated EOS_ASSIGN_SUCCEEDED events do nothing after that.
     */
    public synchronized void initialize() {
        if (shouldInitialize() && initialized.compareAndSet(false, true)) {
            // debounce(500 ms) passes only the last item of any burst, so rapid repository updates
            // convert once. The argument to startWith is evaluated right here on the calling
            // thread, which prepends the current stored challenge (possibly null) without waiting
            // for a repository emission. A conversion failure ends this stream through onError,
            // and challengeSubscriber logs it.
            registerSubscription(
                    this.challengeRepository
                        .getActiveChallengeObservable(this.challengeType)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .map(new Func1<ChallengeController, T>() {
                            @Override
                            public T call(ChallengeController challengeController) {
                                return createChallengeController(challengeController);
                            }
                        })
                        .startWith(loadActiveChallenge())
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(forwardTo(challengeSubscriber)));
            // Only NOT_SHOWING_INTERSTITIAL passes the filter. Each such signal is delayed 350 ms
            // on the main thread, so the queue flush in interstitialAdSubscriber runs on the main
            // thread, where the notifications are created and shown.
            registerSubscription(this.application.getInterstitialAdState()
                            .filter(new Func1<Words2Application.InterstitialAdState, Boolean>() {
                                @Override
                                public Boolean call(Words2Application.InterstitialAdState interstitialAdState) {
                                    return EventChallengeManager.isInterstitialAdHidden(interstitialAdState);
                                }
                            })
                            .delay(350, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(forwardTo(this.interstitialAdSubscriber)));
            // Subclass hook. It runs after both subscriptions exist and only on the call that
            // actually initialized.
            onPostInitialize();
            String serverKey = this.challengeType.getServerKey();
            StringBuilder outputString = new StringBuilder("");
            outputString.append(serverKey).append(" has been initialized");
        }
    }

    /**
     * Func1 cannot throw checked exceptions, so Exceptions.propagate wraps the
     * InvalidEventChallengeDataException unchecked, and RxJava routes it to the subscriber's
     * onError.
     */
    private T createChallengeController(ChallengeController challengeController) {
        try {
            return createTypedChallengeController(challengeController);
        } catch (InvalidEventChallengeDataException e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * In RxJava 1 a Subscriber stays unsubscribed once its subscription ends. Wrapping the
     * long-lived field subscribers in a fresh Subscriber for each subscribe lets them serve again
     * after onLogout clears the old subscriptions and initialize runs anew.
     */
    private static <V> Subscriber<V> forwardTo(final Subscriber<V> target) {
        return new Subscriber<V>() {
            @Override
            public void onCompleted() {
                target.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                target.onError(e);
            }

            @Override
            public void onNext(V value) {
                target.onNext(value);
            }
        };
    }

    private static Boolean isInterstitialAdHidden(Words2Application.InterstitialAdState interstitialAdState) {
        return interstitialAdState == Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL;
    }

    /**
     * Should this particular event challenge manager initialize?
     * @return true if it should initialize
     */
    protected boolean shouldInitialize() {
        // Refreshes the config before reading it, so the decision uses current values. All four
        // conditions must hold: the event is enabled, the device UI language is eligible, the
        // economy is enabled, and the device is not a tablet.
        eventChallengeConfig.refresh();
        return this.eventChallengeConfig.isEnabled()
                // check if the device language is eligible
                && this.eventChallengeConfig.isLanguageEligible(LocalizationManager.getDeviceUIGameLanguageCode())
                // check if economy is enabled or not
                && this.economyEosConfig.isEconomyEnabled()
                // ignore if it's tablet
                && !application.isTablet();
    }

    protected void registerSubscription(Subscription subscription) {
        this.subscriptions.add(subscription);
    }

    /**
     * If the manager is initialized and has an active challenge.
     *
     * @return true if an event is enabled
     */
    public boolean isEnabled() {
        // onLogout resets initialized but not activeChallenge, so after logout this returns false
        // while hasActiveChallenge may still return true.
        return this.initialized.get() && hasActiveChallenge();
    }

    /**
     * May return {@code null} if {@link #initialize()} has not been called yet, or
     * if the event has expired.
     *
     * @return the active challenge, or {@code null}
     */
    @Nullable
    public T getActiveChallenge() {
        return this.activeChallenge;
    }

    /**
     * Exposes the relay read-only. It emits only challenges that onChallengeUpdated accepted,
     * meaning ones whose id matched the held challenge.
     */
    public Observable<T> getUpdatedEventChallenge() {
        return challengeRelay;
    }

    /**
     * Utility method to determine whether or not there is an active event challenge.
     *
     * @return true if there is an active challenge, false otherwise
     */
    public boolean hasActiveChallenge() {
        return this.activeChallenge != null;
    }

    /**
     * Retrieve the completion timestamp for the current active event challenge.
     *
     * @return the completion timestamp (0 if there's no active challenge)
     */
    public long getCompletionTimestamp() {
        // The repository resolves the timestamp from the underlying ChallengeController. 0L marks
        // that no challenge is held.
        if (this.activeChallenge != null) {
            ChallengeController challenge = activeChallenge.getChallenge();
            return this.challengeRepository.getCompletionTimestamp(challenge);
        }
        return 0L;
    }

    /**
     * Loads the active challenge, if any, from the repository.
     *
     * @return the loaded active challenge, or null if loading failed or there is no active challenge.
     */
    @Nullable
    private T loadActiveChallenge() {
        // Synchronous repository read. Data that the subclass rejects is logged under className
        // and treated the same as no active challenge, so callers only ever see a valid typed
        // controller or null.
        ChallengeController challenge = this.challengeRepository.getActiveChallenge(this.challengeType);
        if (challenge != null) {
            try {
                return createTypedChallengeController(challenge);
            } catch (InvalidEventChallengeDataException e) {
                this.exceptionLogger.caughtException(className, e);
            }
        }
        return null;
    }

    /**
     * Notifies the event challenge manager of an update to the challenge.
     *
     * @param updatedChallengeController
     *            the updated active challenge, or {@code null} if no active
     *            challenge.
     */
    private synchronized void onChallengeUpdated(T updatedChallengeController) {
        // Synchronized, so updates from the stream are applied one at a time. A missing or expired
        // held challenge is first reloaded from the repository. The update is then applied only if
        // its id equals the held one. For example, if the held id 7 has expired and the repository
        // now returns id 8, an update for id 8 replaces it and fires NEW_EVENT_CHALLENGE_RECEIVED,
        // while a late update for id 7 is ignored. A null update only triggers the reload.
        boolean oldChallengeNotAvailable = (this.activeChallenge == null);
        boolean hasChallengeExpired = (this.activeChallenge != null && this.activeChallenge.hasExpired());
        if (oldChallengeNotAvailable || hasChallengeExpired) {
            this.activeChallenge = loadActiveChallenge();
        }
        if (updatedChallengeController != null && this.activeChallenge != null && this.activeChallenge.getChallengeId() == updatedChallengeController.getChallengeId()) {
            T oldData = this.activeChallenge;
            this.activeChallenge = updatedChallengeController;
            // The subclass hook sees the old and new controllers before any state transition or
            // relay emission.
            processUpdatedEventChallenge(oldData, this.activeChallenge);
            ChallengeState currentState = this.activeChallenge.getState();
            String updateMessage = "Got a challenge update, the current state = ";
            StringBuilder outputString = new StringBuilder("");
            outputString.append(updateMessage).append(currentState);
            // Only NEW and NEWLY_COMPLETED trigger actions here; any other state only flows on to
            // the event and relay steps below.
            switch (currentState) {
                case NEW:
                    // A NEW challenge whose start time has passed is moved to IN_PROGRESS through
                    // the challenge manager.
                    if (updatedChallengeController.hasStarted()) {
                        this.challengeManager.setState(this.activeChallenge.getChallenge(), ChallengeState.IN_PROGRESS);
                    }
                    break;
                case NEWLY_COMPLETED:
                    // Updates reach this method on stream threads, so the reward dialog work is
                    // posted to the UI thread.
                    UIUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            showActiveChallengeReward();
                        }
                    });
                    break;
            }
            // if there was no usable challenge before, announce the newly loaded one.
            if (oldChallengeNotAvailable || hasChallengeExpired) {
                this.eventBus.dispatchEvent(new Event(Event.Type.NEW_EVENT_CHALLENGE_RECEIVED));
            }
            // Emitted last, so relay subscribers see the challenge only after the state handling
            // above.
            this.challengeRelay.call(this.activeChallenge);
        }
    }

    private void showActiveChallengeReward() {
        // Reads activeChallenge when the posted runnable runs, not the update that triggered it.
        this.showRewardDialog(this.activeChallenge);
    }

    /**
     * Utility method which returns the string that performs substitution of the token
     * which is present.
     *
     * @param text      The text having the token.
     * @param tokenMap  Contains key: token name, value: token value.
     *
     * @return String after performing the substitution operation on the token.
     */
    public String performStringSubstitions(String text, Map<String, String> tokenMap) {
        // Empty text or an empty map returns the text unchanged. Each key is replaced literally
        // (String.replace, not a regex), in the map's iteration order. For example, "Win {n}
        // tiles" with {"{n}":"5"} becomes "Win 5 tiles".
        if (MapUtils.isEmpty(tokenMap) || TextUtils.isEmpty(text)) {
            return text;
        }

        for (String key : tokenMap.keySet()) {
            text = text.replace(key, tokenMap.get(key));
        }
        return text;
    }

    /**
     * Shows an inline notification for the given goal completion.
     *
     * @param goalController The goal controller that has just completed.
     * @param tokenMap  Contains key: token name, value: token value.
     * @param goalImageUrl optional override for the goal's image URL
     * @param infoIconOverlay if non-empty, appended to the title after removing its "!"
     */
    protected void displayGoalCompletionInlineNotif(@NonNull final ChallengeGoalController goalController,
                                                    @Nullable Map<String, String> tokenMap,
                                                    final String goalImageUrl, String infoIconOverlay) {
        // Without a progress label or ids, the completion branch below is used.
        displayGoalCompletionInlineNotif(goalController, tokenMap, goalImageUrl, infoIconOverlay, null, null);
    }

    /**
     * Requires a non-null activeChallenge, which is dereferenced immediately. A non-null
     * progressLabel chooses the progress title and the progress display and tap hooks; otherwise
     * the completion title and image fallbacks apply.
     */
    protected void displayGoalCompletionInlineNotif(@NonNull final ChallengeGoalController goalController,
                                                    @Nullable final Map<String, String> tokenMap,
                                                    final String goalImageUrl, final String infoIconOverlay,
                                                    final String progressLabel, Set<Integer> notificationIds) {
        final String language = LocalizationManager.getDeviceUIGameLanguageCode();
        Map<String, Object> customData = null;
        // Sponsored events try the sponsored custom view data first. An empty result falls back to
        // the goal's own localized data.
        if (activeChallenge.usingSponsoredContent()) {
            customData = ChallengeManagerUtils.getSponsoredLocalizedCustomViewData(
                    language, goalController.getCustomViewData(),
                    "event_sponsored", true);
        }
        if (MapUtils.isEmpty(customData)) {
            customData = goalController.getLocalizedCustomData(language);
        }
        // A "native_client" key switches the notification texts to that override data. The image
        // lookup below still reads the unswitched customData.
        final Map<String, Object> notificationCustomData = customData.containsKey("native_client")
                ? ChallengeManagerUtils.tryGetDataWithOverrideKey(customData, "native_client")
                : customData;
        final String titleKey = progressLabel != null ? "goal_progress_notification_title" : "goal_completed_notification_title";
        String message = ChallengeManagerUtils.extractField(notificationCustomData, titleKey, null, String.class);
        message = performStringSubstitions(message, tokenMap);
        if (!TextUtils.isEmpty(infoIconOverlay)) {
            // Every "!" in the title is removed before the overlay is appended. For example, "Goal
            // done!" with overlay " +" becomes "Goal done +".
            message = message.replace("!", "").concat(infoIconOverlay);
        }
        final String subMessage =
                performStringSubstitions(ChallengeManagerUtils.extractField(notificationCustomData,
                        "goal_completed_notification_subtitle", null, String.class),
                        tokenMap);

        String imageUrl;
        // On the progress path, goalImageUrl is used as given (an empty one means no image is
        // loaded), and progressLabel travels in the imageUrlErrorLabel slot along with
        // notificationIds. The return keeps the completion path from also running.
        if (progressLabel != null) {
            displayInlineNotification(message, subMessage, goalImageUrl, new Runnable() {
                @Override
                public void run() {
                    onGoalNotificationDisplayed(goalController);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    onGoalNotificationTapped(goalController);
                }
            }, progressLabel, notificationIds);
            return;
        } else if (TextUtils.isEmpty(goalImageUrl)) {
            imageUrl = ChallengeManagerUtils.extractField(customData,
                    "complete_image", null, String.class);
            if (TextUtils.isEmpty(imageUrl)
                    && this.activeChallenge != null) {
                imageUrl = this.activeChallenge.getWidgetImageUrl();
            }
        } else {
            imageUrl = goalImageUrl;
        }

        displayInlineNotification(message, subMessage, imageUrl, new Runnable() {
            @Override
            public void run() {
                onGoalNotificationShownFallback(goalController);
            }
        }, new Runnable() {
            @Override
            public void run() {
                onGoalNotificationClicked(goalController);
            }
        });
    }

    /**
     * Records that the progress notification was displayed.
     */
    private void onGoalNotificationDisplayed(@NonNull ChallengeGoalController goalController) {
        taxonomyHelper.trackGoalCompletionInlineNotifDisplayed(goalController, this.activeChallenge);
    }

    /**
     * Records the tap after opening the web view.
     */
    private void onGoalNotificationTapped(@NonNull ChallengeGoalController goalController) {
        // On tap, the user will be redirected to a progress web view.
        displayEventChallengeWebView();
        taxonomyHelper.trackGoalCompletionInlineNotifClicked(goalController, this.activeChallenge);
    }

    /**
     * Completion-path display hook; it tracks the same display event as the progress path.
     */
    private void onGoalNotificationShownFallback(@NonNull ChallengeGoalController goalController) {
        taxonomyHelper.trackGoalCompletionInlineNotifDisplayed(goalController, this.activeChallenge);
    }

    /**
     * Completion-path tap hook; it mirrors onGoalNotificationTapped.
     */
    private void onGoalNotificationClicked(@NonNull ChallengeGoalController goalController) {
        // On tap, the user will be redirected to a progress web view.
        displayEventChallengeWebView();
        taxonomyHelper.trackGoalCompletionInlineNotifClicked(goalController, this.activeChallenge);
    }

    protected void displayInlineNotification(String message, String subMessage, String imageUrl,
                                             Runnable onPrimaryAction, Runnable onSecondaryAction) {
        // No error label and no notification ids.
        displayInlineNotification(message, subMessage, imageUrl, onPrimaryAction, onSecondaryAction,
                null, null);
    }

    /**
     * Displays an inline notification, loading its image first if a URL is given. If UI can't be
     * shown right now, the notification is queued.
     */
    protected void displayInlineNotification(final String message, final String subMessage,
                                             final String imageUrl, final Runnable onPrimaryAction,
                                             final Runnable onSecondaryAction, final String imageUrlErrorLabel,
                                             final Set<Integer> notificationIds) {
        // All three load outcomes funnel into showInlineNotification, so a failed or cancelled
        // load still shows the notification, only without an image.
        final W2ImageLoadingListener listener = new W2ImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                showInlineNotification(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                showInlineNotification(null);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                showInlineNotification(null);
            }

            private void showInlineNotification(@Nullable Bitmap image) {
                // canShowUI is checked when the image callback fires, not when the request was
                // made. A queued entry keeps the already loaded bitmap, so the later flush needs
                // no reload.
                if (!EventChallengeManager.this.canShowUI()) {
                    synchronized (pendingNotifications) {
                        pendingNotifications.add(new PendingNotification(message, subMessage, image,
                                onPrimaryAction, onSecondaryAction, imageUrlErrorLabel,
                                notificationIds));
                    }
                } else {
                    // A null result (no current activity) drops the notification without queuing
                    // it. The primary action, which is the display tracking hook, runs only when
                    // the notification is actually shown.
                    Words2InlineNotification inlineNotification = createInlineNotification(message, subMessage,
                            image, onSecondaryAction, imageUrlErrorLabel, notificationIds);
                    if (inlineNotification != null) {
                        inlineNotification.show();

                        if (onPrimaryAction != null) {
                            onPrimaryAction.run();
                        }
                    }
                }
            }
        };

        // An empty URL skips the loader and completes synchronously on the caller's thread with a
        // null bitmap.
        if (!TextUtils.isEmpty(imageUrl)) {
            this.imageLoaderManager.loadImageFromURL(imageUrl, listener);
        } else {
            listener.onLoadingComplete(imageUrl, null, null);
        }
    }

    /**
     * Builds the notification against the current activity, using the configured show duration
     * cast to int. A click runs onSecondaryAction, and visualListener is attached so the dismissal
     * feeds the reward-dialog gating. It returns null when there is no current activity.
     */
    protected Words2InlineNotification createInlineNotification(final String message,
                                                                final String subMessage,
                                                                final Bitmap image,
                                                                @Nullable final Runnable onSecondaryAction,
                                                                final String imageUrlErrorLabel,
                                                                final Set<Integer> notificationIds) {
        if (application.getCurrentActivity() != null) {
            Words2InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(
                    this.application.getCurrentActivity(), null, image, message, subMessage,
                    null, (int) Words2Config.getInlineNotifShowDuration(), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            invokeOnClick(onSecondaryAction, v);
                        }
                    }, null);
            inlineNotification.setVisualListener(visualListener);
            return inlineNotification;
        } else {
            return null;
        }
    }

    private static void invokeOnClick(@Nullable Runnable onClick, View v) {
        if (onClick != null) {
            onClick.run();
        }
    }

    /**
     * Displays a web view for the current event challenge.
     */
    protected void displayEventChallengeWebView() {
        // Needs a current, non-finishing activity and an active challenge. Otherwise nothing is
        // shown.
        Words2UXBaseActivity activity = this.application.getCurrentActivity();
        if (activity != null
                && !activity.isFinishing()
                && this.activeChallenge != null) {
            this.webViewNavigatorFactory.create(activity).execute(this.activeChallenge);
        }
    }

    /**
     * Shows the reward dialog, if we have one queued up.
     */
    protected void tryToDisplayPendingRewardDialog() {
        // A queued dialog needs both UI availability and zero counted notifications. Clearing the
        // slot after presenting means it is shown only once.
        if (!canShowUI()) {
            return;
        }

        if (pendingRewardDialogData != null &&
                activeNotificationCount == 0) {
            presentRewardDialog(pendingRewardDialogData, application.getCurrentActivity());
            pendingRewardDialogData = null;
        }
    }

    /**
     * Called when the player logs out of the app. We clear the event data here.
     */
    public synchronized void onLogout() {
        // Clearing unsubscribes the current subscriptions but keeps the composite usable, so a new
        // initialize after logout can register fresh subscriptions.
        this.subscriptions.clear();
        this.pendingNotifications.clear();
        this.pendingRewardDialogData = null;
        this.activeNotificationCount = 0;
        // With initialized false again, the next EOS_ASSIGN_SUCCEEDED or initialize call registers
        // the streams again. activeChallenge and the relay's last value are kept.
        this.initialized.set(false);
    }

    /**
     * Displays the rewards dialog for the active event challenge.
     */
    protected void showRewardDialog(@NonNull final EventChallengeController eventChallengeController) {
        // Rewards tied to a goal are skipped. Badges are collected directly, and package rewards
        // contribute their ids. For example, rewards badge A, package "p1", and package "p2" tied
        // to goal 3 yield badgeList [A] and idList ["p1"]. The economy's packages are then
        // filtered by those ids on the executor, turned into dialog data, and shown or queued on
        // the main thread.
        ChallengeController challengeData = eventChallengeController.getChallenge();
        List<ChallengeRewardController> rewards = challengeData.getRewards();

        final List<String> idList = new ArrayList<>();
        final List<BadgeController> badgeList = new ArrayList<>();

        /**
         *  now go through the rewards
         *  packages have a separate step for reward display
         *  badges are collected and passed into that step
         *  also, if this reward is for a goal instead, no need to show in reward dialog
         */
        for (ChallengeRewardController reward : rewards) {
            if (!reward.hasChallengeGoalId()) {
                switch (reward.getType()) {
                    case BADGE:
                        BadgeController badgeController = reward.getBadgeController();
                        if (badgeController != null) {
                            badgeList.add(badgeController);
                        }
                        break;
                    case PACKAGE:
                        idList.add(reward.getUniqueIdForRewardType());
                        break;
                    default:
                        break;
                }
            }
        }

        // toList gathers every matching package before building, so one dialog covers all package
        // rewards. Any error is only logged and no dialog appears.
        economyManager.getAllPackages()
                .filter(new Func1<Package, Boolean>() {
                    @Override
                    public Boolean call(Package rewardPackage) {
                        return EventChallengeManager.isPackageRewarded(idList, rewardPackage);
                    }
                }).toList()
                .map(new Func1<List<Package>, GenericRewardDialogData>() {
                    @Override
                    public GenericRewardDialogData call(List<Package> aPackageList) {
                        return buildRewardDialogData(badgeList, eventChallengeController, aPackageList);
                    }
                })
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                new Action1<GenericRewardDialogData>() {
                    @Override
                    public void call(GenericRewardDialogData genericRewardDialogData) {
                        showOrQueueRewardDialog(genericRewardDialogData);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        exceptionLogger.caughtException(throwable);
                    }
                });
    }

    private static Boolean isPackageRewarded(List idList, Package aPackage) {
        // Matches on the package identifier by equals, so duplicates in idList do not duplicate
        // packages.
        return idList.contains(aPackage.packageIdentifier());
    }

    /**
     * Only the first badge's image URL fills the top section, and quantityTop and imageRewardTop
     * stay empty. Each product with a nonzero quantity adds one quantity string and one icon to
     * the bottom lists.
     */
    private GenericRewardDialogData buildRewardDialogData(List badgeList,
                                                          @NonNull EventChallengeController eventChallengeController,
                                                          List aPackageList) {
        /**
         *  Badges are shown at the top of the post action modal, only the first one is used.
         *  If we have one, its image url goes into the top reward text.
         */
        List<String> textRewardTop = new ArrayList<>();
        List<String> quantityTop = new ArrayList<>();
        List<Integer> imageRewardTop = new ArrayList<>();

        if (badgeList.size() > 0) {
            String imageUrl = W2BadgeUtils.getImageUrl((BadgeController)badgeList.get(0), this.application.shouldShowAds());
            textRewardTop.add(imageUrl);
        }

        /**
         * For our purposes we don't care about the package, here we add the rewards for the display.
         * All rewards are built into textRewardBottom
         */
        List<String> textRewardBottom = new ArrayList<>();
        List<Integer> imageRewardBottom = new ArrayList<>();

        Iterator pIt = aPackageList.iterator();
        while(pIt.hasNext()) {
            Package rewardPackage = (Package)pIt.next();
            Iterator it = rewardPackage.products().iterator();
            while (it.hasNext()) {
                Product product = (Product) it.next();
                if (product.quantity() != 0) {
                    // The item type is resolved from the product identifier first and from the
                    // product type when that gives INVALID. The display data below uses the same
                    // fallback.
                    InventoryItemType inventoryItemType = InventoryItemType.fromKey(product.productIdentifier());
                    if (inventoryItemType == InventoryItemType.INVALID) {
                        inventoryItemType = InventoryItemType.fromKey(product.productType());
                    }
                    // && binds tighter than ||, so a product is listed when it is enabled and is
                    // either not an ad-removal type or the player has no UPP, paid SKU or no-ads
                    // purchase. For example, a NO_ADS product is shown only to a player who does
                    // not already own ad removal.
                    if (this.economyManager.isProductEnabled(inventoryItemType)
                            && (inventoryItemType != InventoryItemType.NO_ADS &&
                            inventoryItemType != InventoryItemType.NO_ADS_ANDROID &&
                            inventoryItemType != InventoryItemType.NO_ADS_TEMP &&
                            inventoryItemType != InventoryItemType.NO_THIRD_PARTY_ADS_GOOD_CODE ||
                            !this.inventoryManager.hasUPPOrPaidSKUOrHasNoAdsIAP())) {
                        // The quantity and the icon are added together, so textRewardBottom and
                        // imageRewardBottom stay index-aligned.
                        textRewardBottom.add(Integer.toString(product.quantity()));
                        InventoryItemDisplayData displayData = InventoryItemDisplayData.fromKey(product.productIdentifier());
                        if (displayData.equals(InventoryItemDisplayData.INVALID)) {
                            displayData = InventoryItemDisplayData.fromKey(product.productType());
                        }

                        imageRewardBottom.add(displayData.getIconResource());
                    }
                }
            }
        }

        /**
         * The rest of the data, mostly the congrats text
         */
        String title = eventChallengeController.getCongratsDialogTitle();
        String description = eventChallengeController.getCongratsDialogSubtitle();
        String textClose = this.application.getString(R.string.common_dialog_ok);
        String textHeaderBottom = this.application.getString(R.string.events_reward_bottom_title);

        GenericRewardDialogData dialogData = GenericRewardDialogData.builder()
                .textHeader(title)
                .textDescription(description)
                .textCloseButton(textClose)
                .textRewardTop(textRewardTop)
                .textQuantityTop(quantityTop)
                .imageRewardTop(imageRewardTop)
                .textHeaderBottom(textHeaderBottom)
                .textRewardBottom(textRewardBottom)
                .imageRewardBottom(imageRewardBottom)
                .taxonomyFunctions(new GenericRewardDialogData.TaxonomyFunctions() {
                    // Tracking reads activeChallenge at display and close time, not the controller
                    // the dialog was built from, and passes null when none is held.
                    @Override
                    public void onDisplay() {
                        taxonomyHelper.trackRewardDialogDisplayed(activeChallenge != null ?
                                activeChallenge.getName() : null);
                    }

                    @Override
                    public void onClose() {
                        taxonomyHelper.trackRewardDialogClicked(activeChallenge != null ?
                                activeChallenge.getName() : null);
                    }
                }).build();

        return dialogData;
    }

    private void showOrQueueRewardDialog(GenericRewardDialogData dialogData) {
        // When UI cannot be shown, the dialog waits in the single pending slot for
        // tryToDisplayPendingRewardDialog.
        if (canShowUI()) {
            presentRewardDialog(dialogData, application.getCurrentActivity());
        } else {
            pendingRewardDialogData = dialogData;
        }
    }

    private void presentRewardDialog(@NonNull GenericRewardDialogData dialogData,
                                     @NonNull Words2UXBaseActivity activity) {
        // The challenge is marked COMPLETED only when the dialog is actually presented, not when
        // it is queued.
        this.rewardDialogNavigatorFactory.create(activity).execute(dialogData);
        setChallengeCompleted();
    }

    /**
     * Set challenge state {@link ChallengeState#NEWLY_COMPLETED} to {@link ChallengeState#COMPLETED}
     */
    public void setChallengeCompleted() {
        // Does nothing unless the held challenge is NEWLY_COMPLETED, so repeated calls are
        // harmless.
        if (this.activeChallenge != null) {
            ChallengeController challenge = activeChallenge.getChallenge();
            if (challenge != null && challenge.getState() == ChallengeState.NEWLY_COMPLETED) {
                challengeManager.setState(challenge, ChallengeState.COMPLETED);
            }
        }
    }

    /**
     * Helper method to determine whether or not we can show UI elements.
     *
     * @return true if inline notifications can be shown, false if not.
     */
    protected boolean canShowUI() {
        return Words2InlineNotification.canShowInlineNotif();
    }

    /**
     * Shows the reward dialog for the active challenge, if any.
     * @param uniqueIdentifier Unique ID of the popup unit
     * @param context    Context of the current fragment or activity
     */
    @Override
    public void onShowPopup(String uniqueIdentifier, Context context) {

        // Ignores the identifier and the context, and shows the reward dialog for any held
        // challenge regardless of its state.
        if (this.activeChallenge != null) {
            showRewardDialog(this.activeChallenge);
        }
    }

    /**
     * Check if there is anything to show in particular unit
     * @return return if there is unit that needs to be shown or not
     */
    @Override
    public PopupManager.QueryState onQuery(String popupIdentifier) {
        // Always declines, so this receiver never asks the popup manager for a slot.
        return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    /**
     * Will be used to communicate if certain popup units are currently in progress e.g. if reward
     * dialog is being shown.
     * @return return bool to indicate if it's showing or not.
     */
    @Override
    public boolean isShowingPopup() {
        // True while any GenericRewardDialog is showing, not only one opened by this manager.
        return GenericRewardDialog.isShowingDialog();
    }

    /**
     * Respond to external events dispatched to the app.
     *
     * @param event the event
     */
    @Override
    public void onEventDispatched(Event event) {
        // Only EOS_ASSIGN_SUCCEEDED is handled. It calls initialize, which is a no-op once the
        // manager is initialized.
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                initialize();
                break;
            default:
                break;
        }
    }

    /**
     * Fetch latest list of challenges through the repository.
     */
    public void fetchChallenges() {
        this.challengeRepository.fetchChallenges();
    }

    /**
     * Creates a type-specific {@link EventChallengeController}. This is useful for not needing a cast from the
     * base class.
     *
     * @param serverData the server data to populate the controller with
     * @return an initialized controller
     * @throws InvalidEventChallengeDataException thrown if the data is not for the correct event type
     */
    protected abstract T createTypedChallengeController(@NonNull ChallengeController serverData)
            throws InvalidEventChallengeDataException;

    /**
     * The popup identifier for any created reward dialogs.
     *
     * @return the popup id
     */
    protected String getPopupManagerId() {
        // Called from the constructor to register with the popup manager.
        return "EventChallengeReward";
    }

    /**
     * @see PopupManager.IPopupReceiver#isPopupImmediate()
     */
    @Override
    public boolean isPopupImmediate() {
        // Default for the popup manager.
        return false;
    }

    /**
     * Called after successfully initializing this manager.
     */
    protected void onPostInitialize() {
        // do nothing
    }

    /**
     * Should unclaimed mystery boxes be opened immediately?
     *
     * @return true if one is opened, false otherwise
     */
    @UiThread
    public boolean openUnclaimedMysteryBoxes() {
        // Default: opens nothing and returns false.
        return false;
    }

    /**
     * Called whenever the event challenge has updated.
     * @param existingEventChallenge the previously active event challenge
     * @param updatedEventChallenge the updated event challenge
     */
    protected void processUpdatedEventChallenge(@NonNull T existingEventChallenge, @NonNull T updatedEventChallenge) {
        // Default no-op. It is called inside the synchronized onChallengeUpdated before state
        // handling and relay emission.
        return;
    }

    /**
     * Snapshot of everything needed to build a notification later. imageUrl receives the
     * imageUrlErrorLabel argument and goalIds receives notificationIds.
     */
    final class PendingNotification {
        final String title;
        final String subtitle;
        final Bitmap image;
        final Runnable onPrimaryAction;
        final Runnable onSecondaryAction;
        final String imageUrl;
        final Set<Integer> goalIds;

        PendingNotification(String title, String subtitle, Bitmap image,
                            Runnable onPrimaryAction, Runnable onSecondaryAction,
                            String imageUrl, Set<Integer> notificationIds) {
            this.title = title;
            this.subtitle = subtitle;
            this.image = image;
            this.onPrimaryAction = onPrimaryAction;
            this.onSecondaryAction = onSecondaryAction;
            this.imageUrl = imageUrl;
            this.goalIds = notificationIds;
        }
    }

    /**
     * Receives typed challenges from the repository stream. After onError, which is only logged,
     * no more updates arrive until a later initialize.
     */
    private Subscriber<T> challengeSubscriber = new Subscriber<T>() {
        @Override
        public void onCompleted() {
            // noop
        }

        @Override
        public void onError(Throwable e) {
            // After an error the stream has ended.
            exceptionLogger.caughtException(className, e);
        }

        @Override
        public void onNext(T challengeController) {
            onChallengeUpdated(challengeController);
        }
    };

    /**
     * Called for each hidden-ad signal. If UI can be shown, it rebuilds and shows every queued
     * notification in order, counts each one shown and runs its display hook, then clears the
     * whole queue, including entries that could not be created. If UI cannot be shown, the queue
     * is kept for the next signal. Errors are ignored.
     */
    private Subscriber<Words2Application.InterstitialAdState> interstitialAdSubscriber = new Subscriber<Words2Application.InterstitialAdState>() {
        @Override
        public void onCompleted() {
            // noop
        }

        @Override
        public void onError(Throwable e) {
            // noop
        }

        @Override
        public void onNext(Words2Application.InterstitialAdState interstitialAdState) {
            if (EventChallengeManager.this.canShowUI()) {
                synchronized (pendingNotifications) {
                    for (PendingNotification pendingNotification : pendingNotifications) {
                        Words2InlineNotification notification = createInlineNotification(
                                pendingNotification.title, pendingNotification.subtitle,
                                pendingNotification.image, pendingNotification.onSecondaryAction,
                                pendingNotification.imageUrl, pendingNotification.goalIds);
                        if (notification != null) {
                            // Counting here holds the reward dialog back. For example, after two
                            // flushed notifications the count is 2, and only the second dismissal
                            // brings it to 0 and lets the dialog through.
                            activeNotificationCount++;
                            notification.show();
                            if (pendingNotification.onPrimaryAction != null) {
                                pendingNotification.onPrimaryAction.run();
                            }
                        }
                    }
                    pendingNotifications.clear();
                }
                // Runs after the flush, so a dialog waiting only for UI availability appears now,
                // provided no flushed notification is still counted.
                tryToDisplayPendingRewardDialog();
            }
        }
    };
}
