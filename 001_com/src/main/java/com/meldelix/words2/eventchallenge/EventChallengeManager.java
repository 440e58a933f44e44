/*
 * Tracks the one active event challenge from the challenge repository, wraps it in an
 * EventChallengeController, and publishes each accepted update through a relay. initialize() runs
 * once per login and only when the feature, the economy and the device language are enabled and
 * the device is not a tablet. It then subscribes to three streams: repository updates,
 * goal-completion zoom messages and interstitial ad state. Goal completions become inline
 * notifications, which are queued while notifications cannot be shown. A newly completed challenge
 * leads to a reward dialog built from its package and badge rewards, held in pendingRewardData
 * until the screen is free. onLogout clears the subscriptions and pending state, so a later
 * EOS_ASSIGN_SUCCEEDED event can initialize again.
 */
package com.meldelix.words2.eventchallenge;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.challenge.ChallengeRewardController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wfframework.zoom.messages.GoalCompletionZoomMessage;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.challenge.ChallengeManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.inventory.ui.InventoryItemDisplayData;
import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialog;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.EventChallengeNotificationHandler;
import com.meldelix.wwf2.free.PendingGoalNotification;
import com.meldelix.wwf2.free.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps EventChallenge state in sync and exposes an interface
 * for getting the current controller or a stream of updates.
 */
@Singleton
public class EventChallengeManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver
{
  /**
   * Log tag used for caught exceptions and for the warning about goal messages for other
   * challenges.
   */
  static final String TAG = EventChallengeManager.class.getSimpleName();

  final Words2Application app;
  final ImageLoaderManager imageLoaderManager;
  final ExceptionLogger exceptionLogger;
  private final ChallengeRepository challengeRepository;
  private final Words2ZoomController zoomController;
  private final EconomyManager economyManager;
  private final Words2EconomyManager oldEconomyManager;
  private final EventChallengeConfig config;
  private final EventChallengeWebViewNavigatorFactory webViewNavigatorFactory;
  private final EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory;
  private final ChallengeManager challengeManager;
  private final EventBus eventBus;
  final EventChallengeTaxonomyHelper taxonomyHelper;
  private final PopupManager popupManager;
  final Words2UserCenter userCenter;

  /**
   * Set only at the very end of initialize and reset by onLogout; it blocks a second initialize
   * and gates isEnabled.
   */
  private boolean initialized = false;

  /**
   * Null until a challenge is loaded; after that it is only replaced by updates carrying the same
   * challenge id.
   */
  EventChallengeController activeChallenge;
  // If we get a message to show an inline notification about a goal completion but can't show it right now
  // (an interstitial is showing, for example) we queue it up here and show it once we can.
  List<PendingGoalNotification> pendingInlineNotifications;
  /**
   * Reward dialog data waiting for a moment when inline notifications can be shown; it is shown
   * and cleared either by the interstitial subscriber or by the dismissal listener once
   * visibleNotificationCount reaches zero.
   */
  GenericRewardDialogData pendingRewardData;
  /**
   * Attached to every inline notification this manager shows, both those shown directly and those
   * drained from the queue.
   */
  Words2InlineNotification.VisualListener inlineNotificationListener = new Words2InlineNotification.VisualListener() {
    @Override
    public final void onDisplayed(Words2InlineNotification notification) {

    }

    @Override
    public final void onDismissed(Words2InlineNotification notification) {
      // Only notifications drained from the pending queue increment the count, but directly shown
      // ones use this listener too, so without the clamp dismissing those would push the count
      // below zero.
      if (--visibleNotificationCount < 0) {
        visibleNotificationCount = 0;
      }

      // Clear the listener
      notification.setVisualListener(null);

      // If we have a pending reward that should display after we dismiss the last inline notification in
      // this batch, do so
      if (Words2InlineNotification.canShowInlineNotif() && pendingRewardData != null && visibleNotificationCount == 0) {
        // Showing the pending dialog is tied to the last dismissal so it does not appear on top of
        // a queued notification still on screen; clearing it afterwards ensures it is shown only
        // once.
        showRewardDialog(pendingRewardData, app.getCurrentActivity());
        pendingRewardData = null;
      }
    }
  };

  // Number of queued inline notifications shown that haven't been dismissed yet
  int visibleNotificationCount;
  /**
   * Holds the three stream subscriptions made in initialize; cleared on logout.
   */
  private CompositeSubscription subscriptions;
  /**
   * A PublishRelay never terminates and does not replay, so a subscriber only sees challenge
   * updates emitted after it subscribes.
   */
  private PublishRelay<EventChallengeController> updateRelay;

  @Inject
  public EventChallengeManager(Words2Application app,
                               ChallengeRepository challengeRepository,
                               Words2ZoomController zoomController,
                               EconomyManager economyManager,
                               Words2EconomyManager oldEconomyManager,
                               EventChallengeConfig config,
                               ImageLoaderManager imageLoaderManager,
                               ExceptionLogger exceptionLogger,
                               EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                               EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory,
                               ChallengeManager challengeManager,
                               EventBus eventBus,
                               EventChallengeTaxonomyHelper taxonomyHelper,
                               PopupManager popupManager,
                               Words2UserCenter userCenter)
  {
    this.app = app;
    this.challengeRepository = challengeRepository;
    this.zoomController = zoomController;
    this.economyManager = economyManager;
    this.oldEconomyManager = oldEconomyManager;
    this.config = config;
    this.imageLoaderManager = imageLoaderManager;
    this.exceptionLogger = exceptionLogger;
    this.webViewNavigatorFactory = webViewNavigatorFactory;
    this.rewardDialogNavigatorFactory = rewardDialogNavigatorFactory;
    this.challengeManager = challengeManager;
    this.eventBus = eventBus;
    this.taxonomyHelper = taxonomyHelper;
    this.popupManager = popupManager;
    this.userCenter = userCenter;

    // This list is also the lock object shared by the code that queues notifications and the code
    // that drains them.
    pendingInlineNotifications = new ArrayList<>();

    // Registers under the same key that onQuery later reports back.
    this.popupManager.registerPopupQuery("EventChallengeReward", this);

    subscriptions = new CompositeSubscription();

    updateRelay = PublishRelay.create();
  }

  /**
   * Synchronized so that concurrent calls cannot register the streams twice; when the feature
   * gates fail it returns without setting initialized, so a later call tries again.
   */
  public synchronized void initialize() {
    if (initialized) {
      return;
    }

    // The config is refreshed before its enabled and language flags are read.
    config.refresh();
    boolean eventChallengeFeatureEnabled = config.isEnabled();
    boolean economyFeatureEnabled = economyManager.isEnabled();
    boolean languageIsEligible = config.isLanguageEligible(LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());
    boolean platformIsTablet = app.isTablet();

    // All four conditions must hold; for example an eligible language on a tablet still returns
    // here with nothing subscribed.
    if (!(eventChallengeFeatureEnabled && economyFeatureEnabled && languageIsEligible && !platformIsTablet)) {
      return;
    }

    // Check for updates to the current active challenge
    subscriptions.add(challengeRepository.getActiveChallengeObservable(ChallengeType.EVENT)
        .map(EventChallengeManager::toEventChallenge)
        .subscribeOn(Schedulers.io())
        .subscribe(forwardTo(activeChallengeSubscriber)));

    // Seeds the current challenge synchronously instead of waiting for the stream; when
    // activeChallenge is null, updateActiveChallenge loads it again and compares ids before
    // accepting this value.
    updateActiveChallenge(loadActiveChallenge());

    // Check for goal completions for the current active challenge
    subscriptions.add(zoomController.getZoomMessages()
        .filter(EventChallengeManager::isGoalCompletionMessage)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(forwardTo(zoomMessageSubscriber)));

    // Check for the right times to show the reward popup for the challenge
    subscriptions.add(app.getInterstitialAdState()
        .filter(EventChallengeManager::isNotShowingInterstitial)
        .delay(350, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(forwardTo(interstitialAdSubscriber)));

    // Set only after all three subscriptions exist, so every early return above leaves a retry
    // possible.
    initialized = true;
  }

  /**
   * Each subscribe gets a fresh wrapper, so clearing the subscriptions on logout unsubscribes the
   * wrapper and not the shared field subscriber, and a later initialize can subscribe the same
   * field again.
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

  /**
   * Exceptions.propagate wraps the checked exception in an unchecked one so it can be thrown from
   * inside map.
   */
  public static EventChallengeController toEventChallenge(ChallengeController input) {
    try {
      return new EventChallengeController(input);
    } catch (InvalidEventChallengeDataException e) {
      throw Exceptions.propagate(e);
    }
  }

  /**
   * Returns a boxed Boolean so the method reference fits the Rx filter function.
   */
  public static Boolean isGoalCompletionMessage(ZoomMessage message) {
    return message.messageType() == ZoomMessageType.GOAL_COMPLETION;
  }

  public static Boolean isNotShowingInterstitial(Words2Application.InterstitialAdState state) {
    return state == Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL;
  }

  /**
   * True only after a successful initialize and while a challenge is held.
   */
  public boolean isEnabled() {
    return initialized && hasActiveChallenge();
  }

  @Nullable
  public EventChallengeController getActiveChallenge()
  {
    return activeChallenge;
  }

  public Observable<EventChallengeController> getUpdatedEventChallenge() {
    return updateRelay;
  }

  public boolean hasActiveChallenge() {
    return activeChallenge != null;
  }

  /**
   * Returns 0 when no challenge is active; otherwise the repository supplies the value.
   */
  public long getCompletionTimestamp() {
    if (activeChallenge != null) {
      return challengeRepository.getCompletionTimestamp(activeChallenge.getChallenge());
    }

    return 0L;
  }

  //region private helpers

  private EventChallengeController loadActiveChallenge() {

    // Returns null both when the repository has no active event challenge and when its data is
    // invalid, in which case the exception is logged.
    ChallengeController challengeController = challengeRepository.getActiveChallenge(ChallengeType.EVENT);
    try {
      if (challengeController != null) {
        return new EventChallengeController(challengeController);
      }
    } catch (InvalidEventChallengeDataException e) {
      exceptionLogger.caughtException(TAG, e);
    }

    return null;
  }

  /**
   * Accepts only updates whose challenge id matches the held challenge; for example, with
   * challenge 7 held, an update for id 9 is ignored and nothing is emitted on the relay.
   */
  private synchronized void updateActiveChallenge(EventChallengeController eventChallengeController) {
    // Initialize the current active challenge
    boolean statusChange = activeChallenge == null;
    if (statusChange) {
      activeChallenge = loadActiveChallenge();
    }

    if (eventChallengeController == null || activeChallenge == null) {
      return;
    }

    // A stream value for a different challenge never replaces the held one.
    if (activeChallenge.getChallenge().getChallengeId() != eventChallengeController.getChallenge().getChallengeId()) {
      return;
    }

    // Hold onto the current active challenge
    activeChallenge = eventChallengeController;

    // Update the active challenge based upon it's current state
    final ChallengeState state = activeChallenge.getChallenge().getState();
    new StringBuilder().append("Got a challenge update, the current state = ").append(state);
    // NEW is moved to IN_PROGRESS, and NEWLY_COMPLETED starts the reward flow; other states only
    // store the controller and emit it.
    switch(state) {
      case NEW:
        challengeManager.setState(activeChallenge.getChallenge(), ChallengeState.IN_PROGRESS);
        break;
      case NEWLY_COMPLETED:
         // start the reward flow
        UIUtils.runOnUIThread(() -> collectAndShowRewards(activeChallenge));
        break;
    }

    // statusChange is true only when activeChallenge was null on entry, so the event fires only on
    // that transition.
    if (statusChange) {
      // Dispatch the EventChallengeReceived event for the first time
      eventBus.dispatchEvent(new Event(Event.Type.NEW_EVENT_CHALLENGE_RECEIVED));
    }

    // Every accepted update is emitted, including the first one.
    updateRelay.call(activeChallenge);
  }

  /**
   * Runs the reward flow for the held challenge; collectAndShowRewards expects it to be non-null.
   */
  public static void showActiveChallengeReward(EventChallengeManager manager) {
    manager.collectAndShowRewards(manager.activeChallenge);
  }

  public static EventChallengeWebViewNavigatorFactory getWebViewNavigatorFactory(EventChallengeManager manager) {
    return manager.webViewNavigatorFactory;
  }

  //endregion

  //region observers

  private Subscriber<EventChallengeController> activeChallengeSubscriber = new Subscriber<EventChallengeController>() {

    @Override
    public final void onCompleted() {

    }

    // Errors, including the wrapped InvalidEventChallengeDataException, are only logged; after
    // onError this stream delivers no further updates.
    @Override
    public final void onError(Throwable e) {
      exceptionLogger.caughtException(TAG, e);
    }


    @Override
    public final void onNext(EventChallengeController eventChallengeController) {
      updateActiveChallenge(eventChallengeController);
    }
  };

  /**
   * Errors and completion are ignored; all the work happens in onNext.
   */
  private Subscriber<ZoomMessage> zoomMessageSubscriber = new Subscriber<ZoomMessage>() {
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
    }


    @Override
    public final void onNext(ZoomMessage zoomMessage) {

      // We have a goal completion zoom message, that means the user has completed a goal in the challenge
      userCenter.getCurrentUserData(null, ThreadMode.BackgroundThread);

      // The cast relies on the GOAL_COMPLETION filter in initialize letting only this message type
      // through.
      JSONObject zoomData = ((GoalCompletionZoomMessage)zoomMessage).data();

      // Get the challenge id from the zoom message
      long challengeIdFromZoom = 0;
      // A message without challenge_id gives 0, which is discarded below unless the held challenge
      // id is also 0.
      challengeIdFromZoom = zoomData.optLong("challenge_id", 0);
      new StringBuilder("Got a goal completion zoom message data = ").append(zoomData);

      // If the zoom message is ever about a challenge other than the current active challenge, don't process it
      if (activeChallenge == null || activeChallenge.getChallenge().getChallengeId() != challengeIdFromZoom) {
        Log.w(TAG, "Discarding goal completion message for a non-active challenge with id=" + challengeIdFromZoom);
        return;
      }

      // The "type" value serves as the tracking key for taxonomy events and for the notification
      // handler.
      final String trackingKey =  zoomData.optString("type");
      final String custom_data = zoomData.optString("goal_config_data");
      // Without goal_config_data no notification is shown.
      if (!TextUtils.isEmpty(custom_data)) {
        try {
          // goal_config_data holds URL-encoded JSON whose entries are keyed by language code;
          // decoding or parse failures go to the catch below.
          final String jsonString = URLDecoder.decode(custom_data, "UTF8");
          final JSONObject json = new JSONObject(jsonString);

          // Extract localized info from json
          final String language = LocalizationManager.getDeviceUIGameLanguage().toLanguageCode();
          // If there is no entry for the device language, nothing is shown.
          JSONObject json_lang = json.optJSONObject(language);

          if (json_lang != null) {
            final String title = json_lang.optString("goal_completed_notification_title");
            final String subtitle = json_lang.optString("goal_completed_notification_subtitle");

            // Initialize the image preload and inline notification display
            String imageURL = json_lang.optString("complete_image");
            // No complete image, fall back to the widget image
            if (TextUtils.isEmpty(imageURL) && activeChallenge != null) {
              imageURL = activeChallenge.getWidgetImageUrl();
            }
            // Every load outcome ends in showInlineNotification; a failure or a cancel passes a
            // null bitmap, so the notification still shows, without an image.
            W2ImageLoadingListener preloadImageListener = new W2ImageLoadingListener() {
              @Override
              public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                showInlineNotification(loadedImage);
              }

              @Override
              public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                showInlineNotification(null);
              }

              @Override
              public final void onLoadingCancelled(String imageUri, View view) {
                showInlineNotification(null);
              }

              private void showInlineNotification(@Nullable Bitmap bitmap) {
                // When notifications cannot be shown, the captured title, subtitle, bitmap and key
                // are queued for interstitialAdSubscriber; queued items are not counted yet.
                if (!Words2InlineNotification.canShowInlineNotif()) {
                  // queue up the notification until it can be shown
                  synchronized (pendingInlineNotifications) {
                    pendingInlineNotifications.add(new PendingGoalNotification(EventChallengeManager.this, title,
                        subtitle, bitmap, trackingKey));
                  }
                }
                else {
                  Words2InlineNotification notif = null;
                  // With no current activity the notification is dropped rather than queued.
                  if (app.getCurrentActivity() != null) {
                    notif = Words2InlineNotification.makeInlineNotif(app.getCurrentActivity(), bitmap, title, subtitle,
                        null, Words2Config.getInlineNotifShowDuration(), new EventChallengeNotificationHandler(EventChallengeManager.this,
                            app, getActiveChallenge(), taxonomyHelper, trackingKey), null);
                    // Directly shown notifications do not increment visibleNotificationCount, but
                    // their dismissal still decrements it; that is why the listener clamps it.
                    notif.setVisualListener(inlineNotificationListener);
                  }

                  if (notif != null) {
                    notif.show();
                    taxonomyHelper.trackInlineNotifDisplayed(trackingKey);
                  }
                }
              }
            };


            // Title and subtitle are both required; without an image URL the listener is called at
            // once with a null bitmap, skipping the load.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle)) {
              if (!TextUtils.isEmpty(imageURL)) {
                // If all the fields we want data set for are set, preload imageURL, and then set the rest up in the completion block.
                imageLoaderManager.loadImageFromURL(imageURL, preloadImageListener);
              }
              else {
                preloadImageListener.onLoadingComplete(imageURL, null, null);
              }
            }

          }
        } catch(UnsupportedEncodingException | JSONException e) {
          // Decoding and parse failures are logged, and no notification is shown.
          exceptionLogger.caughtException(TAG, e);
        }
      }
    }
  };

  /**
   * Drains the notification queue and the pending reward each time the interstitial is reported as
   * not showing.
   */
  private Subscriber<Words2Application.InterstitialAdState> interstitialAdSubscriber = new Subscriber<Words2Application.InterstitialAdState>()
  {
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Words2Application.InterstitialAdState adState) {

      // While notifications still cannot show, the queue and the pending reward are kept for a
      // later emission.
      if (!Words2InlineNotification.canShowInlineNotif()) {
        return;
      }

      // Locks the same list that showInlineNotification locks when it queues, so items are not
      // added while the loop iterates.
      synchronized(pendingInlineNotifications) {
        // show any pending inline notifications we queued up while showing an interstitial
        for (PendingGoalNotification item : pendingInlineNotifications) {
          Words2InlineNotification notif = null;
          if (app.getCurrentActivity() != null) {
            notif = Words2InlineNotification.makeInlineNotif(app.getCurrentActivity(), item.bitmap, item.title,
                item.subtitle, null, Words2Config.getInlineNotifShowDuration(),
                new EventChallengeNotificationHandler(EventChallengeManager.this, app, getActiveChallenge(),
                    taxonomyHelper, item.trackingKey), null);
            notif.setVisualListener(inlineNotificationListener);
          }

          if (notif != null) {
            // Mark this as a displayed inline notif that might need a dialog displayed when dismissed
            visibleNotificationCount++;

            notif.show();
            taxonomyHelper.trackInlineNotifDisplayed(item.trackingKey);
          }
        }

        // The queue is cleared even for items skipped because no activity was current, so those
        // are lost.
        pendingInlineNotifications.clear();
      }

      // Show a pending reward dialog now unless a queued inline notification is still visible;
      // otherwise it is shown once the last one is dismissed.
      if (Words2InlineNotification.canShowInlineNotif() && pendingRewardData != null && visibleNotificationCount == 0) {
        // Reached only when no drained notification was shown; otherwise the dismissal listener
        // shows the dialog later.
        showRewardDialog(pendingRewardData, app.getCurrentActivity());
        pendingRewardData = null;
      }
    }
  };

  //endregion



  public synchronized void onLogout() {
    // Clearing unsubscribes the current subscriptions but keeps the composite usable, so a new
    // initialize after logout can register fresh subscriptions.
    subscriptions.clear();
    // Queued notifications from the previous session are discarded.
    pendingInlineNotifications.clear();

    pendingRewardData = null;
    visibleNotificationCount = 0;

    // Lets the next EOS_ASSIGN_SUCCEEDED event run initialize again; activeChallenge is kept as it
    // is.
    initialized = false;
  }

  /**
   * Collects package ids and badges from challenge-level rewards, then asynchronously fetches all
   * packages on io, keeps those whose identifier was collected, builds the dialog data and hands
   * it on the main thread to showOrQueueRewardDialog; errors are logged. Example: rewards [package
   * "p1", badge B, goal-tied package "p2"] give packageIds ["p1"] and badges [B].
   */
  private void collectAndShowRewards(@NonNull EventChallengeController controller)
  {
    final List<ChallengeRewardController> rewards = controller.getChallenge().getRewards();
    final List<String> packageIds = new ArrayList<>();
    final List<BadgeController> badges = new ArrayList<>();

    // Collect the challenge-level rewards; rewards tied to a single goal are skipped.
    for (ChallengeRewardController challengeRewardController : rewards) {
      if (challengeRewardController.hasChallengeGoalId()) {
        continue;
      }

      switch (challengeRewardController.getType()) {
        case PACKAGE:
          // For PACKAGE rewards the unique id is used as the package identifier string.
          String packageId = (String)challengeRewardController.getUniqueIdForRewardType();
          packageIds.add(packageId);
          break;
        case BADGE:
          BadgeController badgeController = challengeRewardController.getBadgeController();
          // Badge rewards without a controller are skipped.
          if (badgeController != null) {
            badges.add(badgeController);
          }
          break;
      }
    }

    // Request the package data from the economy manager
    economyManager.getAllPackages()
      .filter(pkg -> packageIds.contains(pkg.packageIdentifier()))
      .toList()
      .map(__ -> buildRewardDialogData(badges, controller, __))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(data -> { showOrQueueRewardDialog(data); }, exceptionLogger::caughtException);
  }

  /**
   * The top row gets at most one entry, the first badge's image URL, while its quantity and image
   * lists stay empty; the bottom row gets one quantity and one icon for each enabled product with
   * a non-zero quantity.
   */
  private GenericRewardDialogData buildRewardDialogData(@NonNull List<BadgeController> badges, EventChallengeController controller, List<com.meldelix.wfframework.economy.Package> packages) {

    List<String> textRewardTop = new ArrayList<>();
    ArrayList<String> textQuantityTop = new ArrayList<>();
    ArrayList<Integer> imageRewardTop = new ArrayList<>();

    List<String> textRewardBottom = new ArrayList<>();
    List<Integer> imageRewardBottom= new ArrayList<>();

    if (badges.size() > 0) {
      textRewardTop.add(W2BadgeUtils.getImageUrl(badges.get(0), app.shouldShowAds()));
    }

    GenericRewardDialogData data;
    com.meldelix.wfframework.economy.Package pkg;

    InventoryItemDisplayData displayData;
    Iterator iterator = packages.iterator();
    while (iterator.hasNext()) {
      pkg = (com.meldelix.wfframework.economy.Package)iterator.next();

      //iterate through products
      List<Product> products = pkg.products();
      for (Product product : products) {
        // Products with quantity 0 add nothing to the dialog.
        if (product.quantity() != 0) {
          // get the key for the product type
          InventoryItemType itemType = InventoryItemType.fromKey(product.productIdentifier());
          if (itemType == InventoryItemType.INVALID) {
            itemType = InventoryItemType.fromKey(product.productType());
          }

          // filter out item types that are not enabled or relevant
          boolean typeEnabled = true;
          // filter out disabled products based on environment
          if (!economyManager.isProductEnabled(itemType))
            typeEnabled = false;

          // make sure the user has started a game and does not have no ads
          else if (itemType == InventoryItemType.NO_ADS ||
              itemType == InventoryItemType.NO_ADS_ANDROID ||
              itemType == InventoryItemType.NO_ADS_TEMP) {

            // No-ads items are listed only if the user has started and has none of UPP, a paid SKU
            // or the no-ads IAP.
            if (!oldEconomyManager.getHelper().hasStarted())
              typeEnabled = false;

            // don't offer no ads if they already have UPP, any paid SKU or the no ads IAP
            else if (oldEconomyManager.hasUPPOrPaidSKUOrHasNoAdsIAP())
              typeEnabled = false;
          }

          // Both bottom lists get an entry together, so they stay index-aligned; for example an
          // enabled product with quantity 3 adds "3" and its icon.
          if (typeEnabled) {
            // text reward is quantity and name of package
            textRewardBottom.add(Integer.toString(product.quantity()));

            // look up the display data by product identifier, falling back to the product type
            displayData = InventoryItemDisplayData.fromKey(product.productIdentifier());
            // Like the item type, display data falls back from the product identifier to the
            // product type.
            if (displayData.equals(InventoryItemDisplayData.INVALID)) {
              displayData = InventoryItemDisplayData.fromKey(product.productType());
            }

            imageRewardBottom.add(displayData.getIconResource());
          }
        }
      }
    }

    // The close button and bottom header texts come from string resources; the header and
    // description come from the challenge.
    data = GenericRewardDialogData.builder()
        .textHeader(controller.getCongratsDialogTitle())
        .textDescription(controller.getCongratsDialogSubtitle())
        .textCloseButton(app.getString(R.string.common_dialog_ok))
        .textRewardTop(textRewardTop)
        .textQuantityTop(textQuantityTop)
        .imageRewardTop(imageRewardTop)
        .textHeaderBottom(app.getString(R.string.events_reward_bottom_title))
        .textRewardBottom(textRewardBottom)
        .imageRewardBottom(imageRewardBottom)
        .taxonomyFunctions(new GenericRewardDialogData.TaxonomyFunctions() {
          @Override
          public void onDisplay() {
            taxonomyHelper.trackRewardDialogDisplayed();
          }

          @Override
          public void onClose() {
            taxonomyHelper.trackRewardDialogClicked();
          }
        })
        .build();

    return data;
  }

  /**
   * A later call while notifications cannot show overwrites any earlier pending data, so only the
   * latest dialog is kept.
   */
  private void showOrQueueRewardDialog(GenericRewardDialogData rewardData)
  {
    // If the reward screen stuff hasn't shown yet then try to show it now, or wait until the
    // app window is no longer obscured by the interstitial
    if (Words2InlineNotification.canShowInlineNotif()) {
      showRewardDialog(rewardData, app.getCurrentActivity());
    } else {
      pendingRewardData = rewardData;
    }
  }

  /**
   * After the navigator runs, a challenge still in NEWLY_COMPLETED is moved to COMPLETED.
   */
  private void showRewardDialog(@NonNull GenericRewardDialogData rewardData, @NonNull Words2UXBaseActivity currentActivity)
  {
    rewardDialogNavigatorFactory.create(currentActivity).execute(rewardData);

    if (activeChallenge != null) {
      ChallengeController challenge = activeChallenge.getChallenge();
      if (challenge != null && challenge.getState() == ChallengeState.NEWLY_COMPLETED) {
        challengeManager.setState(challenge, ChallengeState.COMPLETED);
      }
    }
  }

  /**
   * When the popup manager asks this receiver to show, the reward flow runs for the held
   * challenge, if there is one.
   */
  @Override
  public void onShowPopup(Context context) {
    if (activeChallenge != null) {
      collectAndShowRewards(activeChallenge);
    }
  }

  /**
   * Always answers DOESNT_WANT_TO_SHOW for the "EventChallengeReward" key.
   */
  @Override
  public void onQuery(final PopupManager.PopupCallback<PopupManager.QueryState> popupCallback) {
    popupCallback.onQueryComplete("EventChallengeReward", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
  }

  /**
   * Reports whether a generic reward dialog is currently showing.
   */
  @Override
  public boolean isShowingPopup() {
    return GenericRewardDialog.isShowingDialog();
  }

  /**
   * Only EOS_ASSIGN_SUCCEEDED is handled; it calls initialize, which does nothing if already
   * initialized.
   */
  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED:
        initialize();
        break;
    }
  }
}
