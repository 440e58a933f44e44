/*
 * Decides when popup receivers may show, one at a time, in response to games-list, interstitial
 * and move events. Receivers register per PopupEvent under an id. showPopupNow checks the
 * foreground, loading and overlay conditions. queryPopups then asks receivers in configured
 * priority order and filters them through persisted view records. Accepted ids go to
 * wantToShowQueue, and after them a separate presentAfterQueue of deferred work is tried. State
 * changes are serialized on one background HandlerThread, while actual showing is posted to the
 * main looper, where showPopupForInvokeId updates the JSON view record kept in ConfigManager.
 */
package com.meldelix.words2.popups.domain;
import com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class PopupManager implements EventBus.IEventHandler {

  // ====================================================================================================
  // Member Variables
  // ====================================================================================================

  public static enum PopupEvent {
    /**
     * Default pending event; tryToShowPopup ignores it, so its receivers are queried only from
     * onGamesSyncFirstUpdate and the re-queries inside showPopupsForEvent.
     */
    ON_GAMES_LIST_ENTERED,
    AFTER_PVP_INTERSTITIAL_SHOWN,
    AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN,
    AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN,
    AFTER_PVP_MOVE_PLAYED,
    AFTER_SOLO_CHALLENGE_MOVE_PLAYED,
    /**
     * Used by presentAfterPopups for an attempt that, unless receivers registered under NONE,
     * queues no keys and so only reaches presentAfterQueue.
     */
    NONE
  }

  public static enum State {
    /**
     * Ready state for a logged-in user; showPopupNow queries all receivers from here.
     */
    IDLE,
    QUERYING,
    PROCESSING_QUEUE,
    /**
     * Some receiver answered MAY_WANT_TO_SHOW before the post-sync games data arrived;
     * onGamesSyncFirstUpdate re-queries from this state.
     */
    PROCESS_MAY_WANT_TO_SHOW,
    SHOWING_POPUP,
    /**
     * Ready state without a logged-in user, after logout and while data is incomplete;
     * showPopupNow treats it as idle but queryPopups then skips receivers not marked immediate at
     * registration.
     */
    IDLE_QUERY_IMMEDIATE_ONLY,
    /**
     * Set by suppressPopups or by resolveIdleState on the gameboard; showPopupNow starts nothing
     * here until another transition returns to an idle state.
     */
    SUSPENDED
  }

  /**
   * Moves UNSET, INITIALIZED, then LOADED_DATA or WAITING_FOR_EOS, then
   * GAMES_DB_UPDATED_AFTER_SYNC; onLogout returns it to UNSET.
   */
  enum LoadingState {
    UNSET,
    INITIALIZED,
    WAITING_FOR_EOS,
    LOADED_DATA,
    GAMES_DB_UPDATED_AFTER_SYNC,
  }

  /**
   * Per-container answer cache: UNSET means ask again, IN_PROGRESS marks the query being made, and
   * a receiver answering UNSET is stored as DOESNT_WANT_TO_SHOW.
   */
  public static enum QueryState {
    WANT_TO_SHOW,
    DOESNT_WANT_TO_SHOW,
    MAY_WANT_TO_SHOW,
    UNSET,
    IN_PROGRESS
  }

  private static String logTag = "PopupManager";

  /**
   * Mostly changed on the handler thread, but forcePopup, presentPopup, onLogout and the
   * constructor set it on whatever thread calls them.
   */
  private State state = State.IDLE;
  private LoadingState loadingState = LoadingState.UNSET;
  /**
   * Last event a show attempt was made for; reused after the splash closes, after a gameboard
   * dialog closes, and when a dismissal resumes wantToShowQueue.
   */
  private PopupManager.PopupEvent pendingEvent = PopupManager.PopupEvent.ON_GAMES_LIST_ENTERED;
  /**
   * Tracks GAMESLIST_VISIBLE and GAMESLIST_HIDDEN; sync and foreground handling only change state
   * while it is true.
   */
  private AtomicBoolean gamesListVisible = new AtomicBoolean(false);
  private boolean gameboardShowingDialog;
  /**
   * When true, clearing the gameboard dialog flag replays pendingEvent.
   */
  private boolean showPendingAfterDialog;
  /**
   * Remembers whether the last query was immediate-only so later re-queries in
   * onGamesSyncFirstUpdate and showPopupsForEvent repeat the same filter.
   */
  private boolean immediateOnlyQuery;
  /**
   * Refreshed on APP_FOREGROUNDED; chooses IDLE versus IDLE_QUERY_IMMEDIATE_ONLY when popups
   * resume or go idle.
   */
  private boolean hasLoggedIn;
  /**
   * Set by presentPopup; popupDismissed reports it to React Native as scheduledPopupDismissed.
   */
  private String currentPopupId = null;
  /**
   * When false, processWantToShowQueue shows nothing and shouldBlockPopups reports blocking in
   * every state but SUSPENDED.
   */
  private boolean startUpPopupsEnabled = true;

  private final EventBus eventBus;
  private final EOSManager eosManager;
  private final ExceptionLogger exceptionLogger;
  private final ConfigManager configManager;
  private final Words2Application application;
  private final IUserCenter userCenter;
  private final PopupTaxonomyHelper taxonomyHelper;
  private AdsManager adsManager;
  private final ActivityLifecycleListener lifecycleListener;
  private RNHelper rnHelper;

  /**
   * Posts to a dedicated HandlerThread, so showPopupNow, suppression, resume and dismissal work
   * run one at a time in post order.
   */
  private final Handler handler;

  /**
   * Rules per popup key parsed from EOS; rebuilt by loadPopupData and replaced on logout.
   */
  private HashMap<String, PopupData> popupDataMap;
  /**
   * Per event, registered id to container; an id listening to several events has a separate
   * container in each. Registration, deregistration and getAllContainers lock on this map object.
   */
  private ConcurrentHashMap<PopupManager.PopupEvent, ConcurrentHashMap<String, PopupContainer>> containersByEvent;
  /**
   * Keys accepted by the current query in priority order; cleared at the start of each
   * showPopupsForEvent.
   */
  private LinkedBlockingQueue<String> wantToShowQueue;
  /**
   * Deferred work kept across events; drained through processPresentAfterQueue, pruned by the
   * achievement dequeue method, and replaced on logout.
   */
  private LinkedBlockingQueue<PresentAfterPopupsContainer> presentAfterQueue;
  /**
   * Popup keys in query order, copied from popupPriorities by loadDialogPriorities.
   */
  private List<String> dialogPriorities;
  private PopupPriorities popupPriorities;
  /**
   * Session start in epoch seconds; Session-frequency popups last shown before it may show again.
   */
  private long initTimeSeconds;

  /**
   * While true no native popup or present-after work starts; its change to false retries
   * presentAfterQueue.
   */
  private RNObservableBoolean rnShowingPopup;
  private RNObservable.RNObserver<Boolean> rnShowingObserver;

  /**
   * Mirrors state == SHOWING_POPUP through setState, published under popups.isNativeShowingPopup.
   */
  private RNObservableBoolean nativeShowingPopup;

  // ====================================================================================================
  // Initialization
  // ====================================================================================================

  @Inject
  PopupManager(EventBus eventBus, EOSManager eosManager, ExceptionLogger exceptionLogger, ConfigManager configManager, Words2Application application,
               IUserCenter userCenter, PopupTaxonomyHelper popupTaxonomyHelper, AdsManager adsManager, ActivityLifecycleListener lifecycleListener,
               RNHelper rnHelper) {
    this.eventBus = eventBus;
    this.eosManager = eosManager;
    this.exceptionLogger = exceptionLogger;
    this.configManager = configManager;
    this.application = application;
    this.userCenter = userCenter;
    this.taxonomyHelper = popupTaxonomyHelper;
    this.adsManager = adsManager;
    this.lifecycleListener = lifecycleListener;
    this.rnHelper = rnHelper;
    // The thread is started before building the Handler because getLooper returns null for a
    // thread that has not been started.
    HandlerThread handlerThread = new HandlerThread(logTag);
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());

    popupDataMap = new HashMap<>();
    containersByEvent = new ConcurrentHashMap<>();
    wantToShowQueue = new LinkedBlockingQueue<>();
    presentAfterQueue = new LinkedBlockingQueue<>();
    dialogPriorities = new ArrayList<>();

    rnShowingPopup = new RNObservableBoolean("popups.isRnShowingPopup", false);
    rnShowingObserver = value -> onRnShowingChanged(value);
    // onRnShowingChanged reacts only when the flag turns false.
    rnShowingPopup.addObserver(rnShowingObserver);
    nativeShowingPopup = new RNObservableBoolean("popups.isNativeShowingPopup", false);

    // MAIN_ACTIVITY_SPLASH_DISMISSED is not in this list; showPopupNow subscribes to it only while
    // a splash overlay defers a show.
    this.eventBus.registerEvent(new Event.Type[] {
      Event.Type.GAMES_SYNC_FIRST_UPDATE,
      Event.Type.APP_FOREGROUNDED,
      Event.Type.GAMESLIST_HIDDEN,
      Event.Type.GAMESLIST_VISIBLE,

      Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN,
      Event.Type.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN,
      Event.Type.AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN,

      Event.Type.AFTER_PVP_MOVE_PLAYED,
      Event.Type.AFTER_SOLO_CHALLENGE_MOVE_PLAYED,

      Event.Type.AFTER_LIGHTNING_ROUND_GAME_FINISHED
    }, this);

    // Without a logged-in user only immediate receivers are queried until a later transition
    // chooses IDLE.
    if (!userCenter.hasLoggedInUser()) {
      setState(PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY);
    }
  }

  private void onRnShowingChanged(Boolean value) {
    // Posted so present-after processing is ordered with the other state work on the handler
    // thread.
    if (!value) handler.post(() -> processPresentAfterQueue());
  }

  public void init() {
    // Only the first call after construction or logout records the session start and advances to
    // INITIALIZED; later calls do nothing.
    if (this.loadingState == LoadingState.UNSET) {
      this.initTimeSeconds = System.currentTimeMillis() / 1000L;
      setLoadingState(LoadingState.INITIALIZED);
    }
  }

  private void setLoadingState(LoadingState state) {
    this.loadingState = state;
    new StringBuilder("loading state change: ").append(this.loadingState.toString());
  }

  /**
   * The only place state changes after construction, so nativeShowingPopup always matches
   * SHOWING_POPUP.
   */
  private void setState(PopupManager.State state) {
    new StringBuilder("state change: ").append(this.state).append(" to ").append(state);
    this.state = state;
    nativeShowingPopup.set(state == State.SHOWING_POPUP);
  }

  public void setIsGameboardShowingDialog(boolean setGameboardShowingDialog) {
    this.gameboardShowingDialog = setGameboardShowingDialog;
    // Replays pendingEvent only when a show was deferred with showPendingAfterDialog and the
    // dialog has now closed.
    if (this.showPendingAfterDialog && !this.gameboardShowingDialog) {
      this.showPendingAfterDialog = false;
      this.setPendingEvent(this.pendingEvent);
    }
  }

  public boolean isGameboardShowingDialog() {
    return this.gameboardShowingDialog;
  }

  public PopupManager.State getState() {
    return this.state;
  }

  // ====================================================================================================
  // API
  // ====================================================================================================

  public void onLogout() {
    // cleanup on logout
    this.resetQueryStates();
    // Wipes persisted view counts and the last-show time so the next user starts with no caps or
    // cooldowns; registered containers are kept, with their cached answers reset above.
    this.configManager.setString("PopupViewRecord", "");
    this.configManager.setLong("lastPopUpShownTime", 0L);
    this.popupDataMap = new HashMap<>();
    this.wantToShowQueue = new LinkedBlockingQueue<>();
    this.presentAfterQueue = new LinkedBlockingQueue<>();
    this.dialogPriorities = new ArrayList<>();
    this.popupPriorities = null;
    this.initTimeSeconds = 0;
    // UNSET lets init run again; popupPriorities stays null until loadPopupData, and
    // showPopupNow's loading-state test keeps it from being read before then.
    this.setLoadingState(LoadingState.UNSET);
    this.setState(State.IDLE_QUERY_IMMEDIATE_ONLY);
  }

  public void registerPopupQuery(String id, IPopupReceiver receiver) {
    // Shortcut that registers for ON_GAMES_LIST_ENTERED only.
    this.registerPopupQuery(id, receiver, PopupEvent.ON_GAMES_LIST_ENTERED);
  }

  public void registerPopupQuery(String id, IPopupReceiver receiver, PopupEvent listenForEvent) {
    this.registerPopupQuery(id, receiver, Collections.singletonList(listenForEvent));
  }

  /**
   * Stores one container per listed event under id; isPopupImmediate is sampled now, so
   * immediate-only queries never see later changes in the receiver.
   */
  public void registerPopupQuery(String id, IPopupReceiver receiver, List<PopupEvent> listenForEvents) {
    if (receiver == null) {
      Log.e(logTag, "registerPopupQuery - ERROR: Not able to register popup because receiver is null.");
      return;
    }

    synchronized (this.containersByEvent) {
      for (PopupEvent listenForEvent : listenForEvents) {
        ConcurrentHashMap<String, PopupContainer> popupContainers = containersByEvent.get(listenForEvent);
        // A map for an event seen for the first time is only added to containersByEvent at the end
        // of this iteration.
        if (popupContainers == null) popupContainers = new ConcurrentHashMap<>();


        // A still-live receiver under this id ends the whole call, so events earlier in the list
        // keep their new container; an id whose receiver was collected is overwritten.
        if (popupContainers.containsKey(id) && popupContainers.get(id).getReceiver() != null) {
          Log.e(logTag, "registerPopupQuery - ERROR: Not able to register popup because this id is not unique");
          return;
        }

        new StringBuilder("registerPopupQuery: ").append(id).append(" - ").append(listenForEvent).append(" Adding dialog for: ").append(receiver.getClass().getName());

        // Replacing a container also resets its query state to UNSET.
        popupContainers.put(id, new PopupContainer(receiver, receiver.isPopupImmediate()));
        containersByEvent.put(listenForEvent, popupContainers);
      }
    }
  }

  public void deregisterPopUpQuery(String id) {
    // Removes id from every event; the error is logged only when no event had it.
    boolean removed = false;
    synchronized (containersByEvent) {
      for (Map.Entry<PopupEvent, ConcurrentHashMap<String, PopupContainer>> eventListEntry : containersByEvent.entrySet()) {
        PopupEvent event = eventListEntry.getKey();
        ConcurrentHashMap<String, PopupContainer> containers = eventListEntry.getValue();
        if (containers.containsKey(id)) {
          removed = true;
          new StringBuilder("deregisterPopUpQuery - Removing ").append(id).append(" from ").append(event).append(" popup list");
          containers.remove(id);
        }
      }
    }

    if (!removed) {
      Log.e(logTag, "deregisterPopUpQuery - ERROR: not able to deregister popup because it has not been registered: " + id);
    }
  }

  /**
   * Queues work on the caller's thread, then tries to run it at once only when idle or blocked;
   * otherwise dismissal, the React Native flag clearing or a later query pass picks it up.
   */
  public void presentAfterPopups(PresentAfterPopupsContainer presentAfterContainer) {
    new StringBuilder("adding presentAfterPopups: ").append(presentAfterContainer.getDebugName());
    presentAfterQueue.add(presentAfterContainer);

    // From an idle state the NONE attempt reaches showPopupsForEvent, which processes
    // presentAfterQueue once showPopupNow's checks pass; from any other state showPopupNow drains
    // the queue only if shouldBlockPopups holds.
    if (this.state == State.IDLE || this.state == State.IDLE_QUERY_IMMEDIATE_ONLY || this.shouldBlockPopups()) {
      this.tryToShowPopup(PopupEvent.NONE);
    }
  }

  /**
   * Rebuilds popupDataMap from the wwf2_popup_config variables, keeping only values that start
   * like JSON objects; a value that fails to parse is reported and skipped. popupPriorities is
   * recreated even when the optimization is absent, so loadDialogPriorities can follow.
   */
  private void loadPopupData() {
    LapsedUserManager.sharedInstance().load(false);
    this.popupDataMap.clear();
    Optimization popupOpt = eosManager.getOptimization("wwf2_popup_config");
    if (popupOpt != null) {
      Map<String, String> keyValues = popupOpt.getVariables();
      for (Iterator iterator = keyValues.entrySet().iterator(); iterator.hasNext(); ) {
        Map.Entry<String, String> entry = (Map.Entry) iterator.next();
        String key = entry.getKey();
        String value = entry.getValue();
        new StringBuilder().append(key).append(" = ").append(value);

        if (value.startsWith("{")) {
          try {
            JSONObject jsonvalue = new JSONObject(value);
            PopupData data = new PopupData(key, jsonvalue);
            this.popupDataMap.put(key, data);
          } catch (JSONException e) {
            exceptionLogger.caughtException(new Exception("Bad JSON in EOS variable."));
          }
        }
      }

      new StringBuilder("populatePopupData - added ").append(Integer.toString(this.popupDataMap.size())).append(" items.");
    }
    this.popupPriorities = new PopupPriorities();
  }

  // ====================================================================================================
  // Events
  // ====================================================================================================

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case GAMESLIST_HIDDEN: {
        this.gamesListVisible.set(false);
        break;
      }
      case GAMESLIST_VISIBLE: {
        this.gamesListVisible.set(true);
        break;
      }
      // Interstitials trigger popups only when ads are shown. unsuppressPopups and tryToShowPopup
      // both post to the handler, so the state is idle again before showPopupNow runs.
      // onAdDismissed goes to React Native in either case.
      case AFTER_PVP_INTERSTITIAL_SHOWN:
      case AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN:
      case AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN: {
        if (adsManager.shouldShowAds()) {
          this.unsuppressPopups();
          this.setPendingEvent(toPopupEvent(event.getEventType()));
        }
        rnHelper.sendEvent("onAdDismissed", "InterstitialDismiss");

        break;
      }

      case AFTER_LIGHTNING_ROUND_GAME_FINISHED: {
        // With ads enabled this signal is left to the interstitial case above.
        if (!adsManager.shouldShowAds()) rnHelper.sendEvent("onAdDismissed", "InterstitialDismiss");
        break;
      }

      case AFTER_PVP_MOVE_PLAYED:
      // Played moves are the trigger when ads are off, mirroring the interstitial case when ads
      // are on.
      case AFTER_SOLO_CHALLENGE_MOVE_PLAYED: {
        if (!adsManager.shouldShowAds()) {
          this.unsuppressPopups();
          this.setPendingEvent(toPopupEvent(event.getEventType()));
        }
        break;
      }
      case GAMES_SYNC_FIRST_UPDATE: {
        // Run on the handler thread; onGamesSyncFirstUpdate deregisters the event, so only the
        // first sync after registration is handled.
        handler.post(() -> onGamesSyncFirstUpdate());
        break;
      }
      case APP_FOREGROUNDED: {
        // Starts a new session: Session-frequency popups become eligible and every receiver will
        // be asked again. loadPopupData must precede loadDialogPriorities, which reads the
        // popupPriorities it creates. State becomes idle only if the games list is visible and
        // nothing is showing.
        this.initTimeSeconds = System.currentTimeMillis() / 1000L;
        this.resetQueryStates();
        this.loadPopupData();
        this.loadDialogPriorities();
        this.hasLoggedIn = userCenter.hasLoggedInUser();
        if (!this.isShowingPopup()) {
          if (this.gamesListVisible.get()) {
            this.setState(hasLoggedIn ? State.IDLE : State.IDLE_QUERY_IMMEDIATE_ONLY);
          }
        }
        break;
      }


      case MAIN_ACTIVITY_SPLASH_DISMISSED: {
        // Reached after showPopupNow deferred a show for the splash overlay; deregistering first
        // stops later splash events from retrying.
        eventBus.deregisterEvent(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED, this);
        tryToShowPopup(this.pendingEvent);
        break;
      }
      default:
        break;
    }
  }

  // =====================================================================================================
  // Popup helpers
  // =====================================================================================================

  public void forcePopup(String invokeId, IPopupReceiver receiver) {
    // Skips data rules, view records and priorities. If a receiver is already showing or there is
    // no live activity, state is left at QUERYING.
    this.setState(PopupManager.State.QUERYING);
    if (!this.isShowingPopup()) {
      Activity currentActivity = application.getCurrentActivity();
      if (currentActivity != null && !currentActivity.isFinishing()) {
        this.setState(PopupManager.State.SHOWING_POPUP);
        receiver.onShowPopup(invokeId, currentActivity);
      }
    }
  }

  /**
   * Shows a registered receiver by id from whichever event holds it, without the eligibility
   * checks or view-record update queued popups get; the id is kept for the dismissal event.
   */
  public void presentPopup(String invokeId) {
    PopupContainer containerToShow = getPopupContainer(invokeId);
    IPopupReceiver receiver = containerToShow != null ? containerToShow.getReceiver() : null;

    if (receiver != null) {

      Words2UXBaseActivity currentActivity = application.getCurrentActivity();
      if (currentActivity != null) {
        currentPopupId = invokeId;
        receiver.onShowPopup(invokeId, currentActivity);
        setState(PopupManager.State.SHOWING_POPUP);
        taxonomyHelper.trackPopupQueued(invokeId);
      }
    }
  }

  public PopupContainer getPopupContainer(String popupId) {
    // need to lookup the popup receiver that contains this invokeId
    for (Map.Entry<PopupEvent, ConcurrentHashMap<String, PopupContainer>> listenerMap:containersByEvent.entrySet()) {
      ConcurrentHashMap<String, PopupContainer> phs = listenerMap.getValue();
      if (phs.get(popupId) != null) {
        return phs.get(popupId);
      }
    }
    return null;
  }

  private void setPendingEvent(PopupManager.PopupEvent event) {
    // tryToShowPopup drops ON_GAMES_LIST_ENTERED, so that value is stored without a show attempt.
    this.pendingEvent = event;
    this.tryToShowPopup(this.pendingEvent);
  }

  // ====================================================================================================
  // Helper Classes
  // ====================================================================================================

  public interface IPopupReceiver {
    /**
     * Asked during queries and again right before showing; answering UNSET counts as not wanting
     * to show.
     */
    QueryState onQuery(String id);

    void onShowPopup(String invokeId, Context context);

    /**
     * Read once at registration to mark the container immediate.
     */
    boolean isPopupImmediate();

    /**
     * Polled by isShowingPopup and after onShowPopup to decide whether SHOWING_POPUP is entered.
     */
    boolean isShowingPopup();
  }

  /**
   * The weak reference keeps a registration from holding the receiver alive; each user here skips
   * containers whose receiver has been collected.
   */
  public class PopupContainer {

    WeakReference<IPopupReceiver> receiverRef;

    /**
     * Cached answer reused until resetQueryStates, a show or re-registration puts it back to
     * UNSET.
     */
    QueryState queryState;
    boolean immediate;

    PopupContainer(IPopupReceiver receiver, boolean isImmediate) {
      this.receiverRef = new WeakReference(receiver);
      this.queryState = QueryState.UNSET;
      this.immediate = isImmediate;
    }

    public IPopupReceiver getReceiver() {
      return this.receiverRef != null ? (IPopupReceiver)this.receiverRef.get() : null;
    }


  }

  /**
   * Deferred work queued by presentAfterPopups and run via onShow on the main thread when no
   * native or React Native popup is showing.
   */
  public abstract static class PresentAfterPopupsContainer {

    public abstract String getDebugName();

    public abstract void onShow();

    /**
     * On the gameboard only items returning true are taken from the queue; the others wait until
     * the gameboard is left.
     */
    public boolean canShowOnGameboard() {
      return true;
    }
  }

  // ====================================================================================================
  // Handle Changes in PopupEvents & dispatch to Popups
  // ====================================================================================================

  private static PopupManager.PopupEvent toPopupEvent(Event.Type type) {
    // Event types without a matching PopupEvent map to ON_GAMES_LIST_ENTERED, which tryToShowPopup
    // then ignores.
    switch (type) {
      case AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN:
        return PopupEvent.AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN;
      case AFTER_PVP_INTERSTITIAL_SHOWN:
        return PopupEvent.AFTER_PVP_INTERSTITIAL_SHOWN;
      case AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN:
        return PopupEvent.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN;
      case AFTER_PVP_MOVE_PLAYED:
        return PopupEvent.AFTER_PVP_MOVE_PLAYED;
      case AFTER_SOLO_CHALLENGE_MOVE_PLAYED:
        return PopupEvent.AFTER_SOLO_CHALLENGE_MOVE_PLAYED;
      default:
        return PopupEvent.ON_GAMES_LIST_ENTERED;
    }
  }


  /**
   * First sync with EOS ready: init, then LOADED_DATA. If EOS is not ready and the games list is
   * visible, the state drops to immediate-only. If the data had already loaded, the sync advances
   * to GAMES_DB_UPDATED_AFTER_SYNC and a parked PROCESS_MAY_WANT_TO_SHOW query runs again with MAY
   * answers ignored.
   */
  private void onGamesSyncFirstUpdate() {
    this.eventBus.deregisterEvent(Event.Type.GAMES_SYNC_FIRST_UPDATE, this);
    if (this.loadingState == LoadingState.UNSET) {
      this.init();
    }

    if (this.loadingState == LoadingState.INITIALIZED) {
      this.tryFinishLoading();
      if (this.gamesListVisible.get() && this.loadingState == LoadingState.LOADED_DATA) {
        this.tryToShowPopup(PopupEvent.ON_GAMES_LIST_ENTERED);
      } else if (this.gamesListVisible.get() && this.state != PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY) {
        this.setState(PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY);
      }
    } else if (this.loadingState == LoadingState.LOADED_DATA) {
      this.setLoadingState(LoadingState.GAMES_DB_UPDATED_AFTER_SYNC);
      if (this.gamesListVisible.get() && this.state == PopupManager.State.PROCESS_MAY_WANT_TO_SHOW) {
        this.setState(PopupManager.State.QUERYING);
        this.showPopupsForEvent(PopupEvent.ON_GAMES_LIST_ENTERED, this.immediateOnlyQuery, false);
      } else if (this.state != PopupManager.State.SHOWING_POPUP) {
        this.setState(PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY);
      }
    }

  }

  /**
   * Loads rules only once EOS has updated successfully, otherwise parks in WAITING_FOR_EOS for a
   * later call to finish; other loading states are left untouched.
   */
  public void tryFinishLoading() {
    if (this.loadingState == LoadingState.INITIALIZED || this.loadingState == LoadingState.WAITING_FOR_EOS) {
      if (EOSManager.getInstance().hasUpdatedSuccessfullyAtLeastOnce()) {
        this.loadPopupData();
        this.loadDialogPriorities();
        this.setLoadingState(LoadingState.LOADED_DATA);
      } else {
        this.setLoadingState(LoadingState.WAITING_FOR_EOS);
      }
    }

  }

  /**
   * synchronized covers only the post; the attempt itself runs later on the handler thread.
   */
  public synchronized void tryToShowPopup(PopupManager.PopupEvent eventToCheck) {
    // Requests for ON_GAMES_LIST_ENTERED return without posting; that event's receivers are
    // queried by the direct showPopupsForEvent call in onGamesSyncFirstUpdate.
    if (eventToCheck == PopupEvent.ON_GAMES_LIST_ENTERED) return;
    handler.post(() -> showPopupNow(eventToCheck));
  }

  /**
   * From either idle state this claims QUERYING and checks foreground, loaded data, no React
   * Native or native popup and the enable flag before querying; any failed check returns to the
   * idle state it started from. From other states it can only drain presentAfterQueue.
   */
  private void showPopupNow(PopupEvent eventToCheck) {
    this.pendingEvent = eventToCheck;
    if (this.state == PopupManager.State.IDLE || this.state == PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY) {
      new StringBuilder("tryToShowPopup - Event: ").append(eventToCheck);

      // Captured before QUERYING overwrites the state, so both the query filter and the fallback
      // state keep the original flavor.
      boolean immediateOnlyQuery = this.state == PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY;
      this.setState(PopupManager.State.QUERYING);
      new StringBuilder("tryToShowPopup loadingState: ").append(this.loadingState.toString()).append(" state: ").append(this.state.toString()).append(" event: ").append(eventToCheck);

      boolean hasPopupShown = false;
      // loadingState is tested before popupPriorities is used; both accepted states are reached
      // only after loadPopupData has built it.
      if (!lifecycleListener.isBackground()
        && (this.loadingState == PopupManager.LoadingState.LOADED_DATA
          || this.loadingState == PopupManager.LoadingState.GAMES_DB_UPDATED_AFTER_SYNC
        )
        && !rnShowingPopup.get()
        && !this.isShowingPopup() && this.popupPriorities.getEnablePopups()) {
        Words2UXActivity singleUXActivity = lifecycleListener.getSingleUXActivity();
        Activity currentActivity = application.getCurrentActivity();
        if (currentActivity != null && !currentActivity.isFinishing() && currentActivity instanceof Words2UXActivity) {
          // While the splash overlay is up the show is deferred to MAIN_ACTIVITY_SPLASH_DISMISSED,
          // and the state returns to idle below.
          if (singleUXActivity != null && singleUXActivity.isShowingSplashOverlay()) {
              eventBus.registerEvent(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED, this);
          } else if (!W2ComponentProvider.get().provideDeepLinkManager().handlingDeepLink()) {
            this.setState(PopupManager.State.QUERYING);
            this.showPopupsForEvent(eventToCheck, immediateOnlyQuery, true);
            // Set once querying starts whether or not anything appears; from here
            // showPopupsForEvent decides the state.
            hasPopupShown = true;
          }
        }
      }

      if (!hasPopupShown) {
        this.setState(immediateOnlyQuery ? PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY : PopupManager.State.IDLE);
      }
    } else {
      if (shouldBlockPopups()) {
        // Try to present "blocked" popups (such as pre game tray popups) even if we are currently showing another popup
        processPresentAfterQueue();
      } else {
        new StringBuilder("tryToShowPopup blocked, state is ").append(this.state);
      }
    }
  }

  // ====================================================================================================
  // Query Popups
  // ====================================================================================================

  private void loadDialogPriorities() {
    // Takes a copy of the configured order; popupPriorities must exist, so this runs after
    // loadPopupData.
    List<String> priorities = new ArrayList<>();
    priorities.addAll(this.popupPriorities.getDialogPriorities());
    this.dialogPriorities = priorities;
  }

  /**
   * Queries the event's receivers, then shows from wantToShowQueue or presentAfterQueue. With
   * nothing shown and a MAY answer it either re-queries with queryEnabled false, which cannot
   * report MAY and so recurses once at most, or parks in PROCESS_MAY_WANT_TO_SHOW until the
   * post-sync update.
   */
  private void showPopupsForEvent(PopupEvent whichEvent, boolean immediateOnly, boolean queryEnabled) {
    this.immediateOnlyQuery = immediateOnly;
    boolean mayWantToShow = false;
    // Drops keys left from an earlier event so only this query's answers are processed.
    this.wantToShowQueue.clear();
    Map<String, PopupManager.PopupContainer> popupContainers = this.containersByEvent.get(whichEvent);
    if (popupContainers != null) {
      mayWantToShow = this.queryPopups(whichEvent, popupContainers, immediateOnly, queryEnabled);
    } else {
      new StringBuilder("No listeners for PopupEvent: ").append(whichEvent);
    }

    if (this.wantToShowQueue.size() > 0 || this.presentAfterQueue.size() > 0) {
      this.setState(PopupManager.State.PROCESSING_QUEUE);
      // presentAfterQueue is tried only when no queued key was posted; true means a show was
      // posted to the main thread, which sets SHOWING_POPUP later.
      boolean didShow = this.processWantToShowQueue(whichEvent) || this.processPresentAfterQueue();
      if (!didShow && this.state != PopupManager.State.SHOWING_POPUP) {
        if (mayWantToShow) {
          if (this.loadingState == PopupManager.LoadingState.GAMES_DB_UPDATED_AFTER_SYNC) {
            this.setState(PopupManager.State.QUERYING);
            this.showPopupsForEvent(whichEvent, this.immediateOnlyQuery, false);
          } else {
            this.setState(PopupManager.State.PROCESS_MAY_WANT_TO_SHOW);
          }
        } else {
          this.setState(this.resolveIdleState());
        }
      }
    } else if (mayWantToShow) {
      if (this.loadingState == PopupManager.LoadingState.GAMES_DB_UPDATED_AFTER_SYNC) {
        this.setState(PopupManager.State.QUERYING);
        this.showPopupsForEvent(whichEvent, this.immediateOnlyQuery, false);
      } else {
        this.setState(PopupManager.State.PROCESS_MAY_WANT_TO_SHOW);
      }
    } else {
      this.setState(this.resolveIdleState());
    }
  }

  /**
   * Off the gameboard the idle flavor follows hasLoggedIn; on the gameboard popups stay suspended
   * until something resumes them.
   */
  private State resolveIdleState() {
    if (!application.isOnGameboard()) {
      return this.hasLoggedIn ? PopupManager.State.IDLE : State.IDLE_QUERY_IMMEDIATE_ONLY;
    } else {
      return PopupManager.State.SUSPENDED;
    }
  }

  /**
   * Walks dialogPriorities, so only keys present in both popupDataMap and this event's containers
   * are considered, in configured rather than registration order. Returns whether an eligible
   * receiver answered MAY_WANT_TO_SHOW while queryEnabled.
   */
  private boolean queryPopups(PopupManager.PopupEvent whichEvent, Map<String, PopupContainer> popupReceivers, boolean immediateOnly, boolean queryEnabled) {
    PopupData myPopupData = null;
    boolean mayWantToShow = false;
    int len = this.dialogPriorities.size();
    // Read once per pass, so every key is judged against the records as stored before this pass.
    JSONObject popupViewRecords = this.loadViewRecord();

    for (int i = 0; i < len; ++i) {
      String key = this.dialogPriorities.get(i);
      new StringBuilder().append(key).append(" - check if should show for event ").append(whichEvent);

      myPopupData = this.popupDataMap.get(key);
      if (myPopupData == null) {
        new StringBuilder().append(key).append(" - myPopupData is null - not showing");
      } else {
        PopupContainer popupReceiver = popupReceivers.get(key);
        if (popupReceiver == null) {
          new StringBuilder().append(key).append(" - PopupReceiver is null - not showing");
        } else if (!immediateOnly || popupReceiver.immediate) {
          if (!this.canShowPopupData(myPopupData, popupViewRecords)) {
            new StringBuilder().append(key).append(" - canShowPopup returned false - not showing");
          } else {
            IPopupReceiver receiver = popupReceiver.getReceiver();
            if (receiver == null) {
              new StringBuilder().append(key).append(" - received destroyed - not showing");
            } else {
              // Only UNSET containers are asked; a stored answer is reused until reset.
              if (popupReceiver.queryState == QueryState.UNSET) {
                popupReceiver.queryState = QueryState.IN_PROGRESS;
                new StringBuilder().append(key).append(" - state is UNSET - query the receiver");

                queryReceiver(key, popupReceivers, receiver);
              }

              if (popupReceiver.queryState == PopupManager.QueryState.MAY_WANT_TO_SHOW) {
                new StringBuilder().append(key).append(" - MAY_WANT_TO_SHOW - not showing");

                if (queryEnabled) {
                  mayWantToShow = true;
                }
              } else if (popupReceiver.queryState == PopupManager.QueryState.DOESNT_WANT_TO_SHOW) {
                new StringBuilder().append(key).append(" - DOESNT_WANT_TO_SHOW - not showing");
              } else if (!this.wantToShowQueue.contains(key) && popupReceiver.queryState == PopupManager.QueryState.WANT_TO_SHOW) {
                new StringBuilder().append(key).append(" - queuing for display - ").append(popupReceiver.queryState);

                this.wantToShowQueue.add(key);
                taxonomyHelper.trackPopupQueued(key);
                // A popup that does not allow another after it ends the pass. Example: order A, B,
                // C with A wanting to show and disallowing next queues only A, and B and C keep
                // their earlier answers.
                if (!myPopupData.getCanShowNextPopUp()) {
                  new StringBuilder().append(key).append(" will not show next. break.");
                  break;
                }

                new StringBuilder().append(key).append(" can show next. continue querying");
              }
            }
          }
        } else {
          new StringBuilder().append(key).append(" - not querying as querying immediate only and receiver is not immediate");
        }
      }
    }

    return mayWantToShow;
  }

  /**
   * Asks synchronously and stores the answer in the container; if the id was removed during the
   * call only an error is logged.
   */
  private static void queryReceiver(String id, Map<String, PopupContainer> popupReceivers, IPopupReceiver receiver) {
    QueryState queryResult = receiver.onQuery(id);
    if (popupReceivers.containsKey(id)) {
      if (queryResult == QueryState.UNSET) {
        popupReceivers.get(id).queryState = QueryState.DOESNT_WANT_TO_SHOW;
        new StringBuilder().append(id).append(" - on query complete UNSET - set to DOESNT_WANT_TO_SHOW");
      } else {
        new StringBuilder().append(id).append(" - on query complete - new state ").append(queryResult);

        popupReceivers.get(id).queryState = queryResult;
      }
    } else {
      Log.e(logTag, "queryPopupStates - ERROR: Received result on unregistered popup.");
    }

  }

  // ====================================================================================================
  // Display Popups
  // ====================================================================================================

  public void suppressPopups() {
    // Posted so suspension is ordered with other state work on the handler thread.
    handler.post(() -> suppressPopupState());
  }

  private void suppressPopupState() {
    this.setState(PopupManager.State.SUSPENDED);
  }

  public void unsuppressPopups() {
    // Posted for the same ordering; a following tryToShowPopup runs after the resume.
    handler.post(() -> resumePopupState());
  }

  private void resumePopupState() {
    // Sets the idle flavor chosen by hasLoggedIn regardless of the current state.
    this.setState(hasLoggedIn ? State.IDLE : State.IDLE_QUERY_IMMEDIATE_ONLY);
  }

  /**
   * True as soon as any live receiver in any event reports showing; it scans the snapshot from
   * getAllContainers, so receivers are called without the registration lock held.
   */
  public boolean isShowingPopup() {
    Iterator iterator = this.getAllContainers().iterator();

    PopupContainer container;
    IPopupReceiver receiver;
    do {
      if (!iterator.hasNext()) {
        return false;
      }

      container = (PopupContainer)iterator.next();
      receiver = container.getReceiver();
    } while(receiver == null || !receiver.isShowingPopup());

    new StringBuilder("isShowingPopup: ").append(receiver);

    return true;
  }

  public boolean canShowPopup(String id) {
    // Same rules as the query pass; unknown ids give false.
    return canShowPopupData(this.popupDataMap.get(id), this.loadViewRecord());
  }

  public void setStartUpPopupsEnabled(boolean isEnabled) {
    startUpPopupsEnabled = isEnabled;
  }

  private boolean shouldBlockPopups() {
    // Grouped as (start-up popups disabled and not SUSPENDED) or on the gameboard, so the
    // gameboard blocks in every state.
    return !startUpPopupsEnabled && this.state !=  PopupManager.State.SUSPENDED || application.isOnGameboard();
  }

  /**
   * Builds a map keyed by popup id from the stored records; ids without data are omitted and ids
   * never shown report zeros. The count goes under timeShown, and times are doubles because
   * WritableMap has no long setter.
   */
  public WritableMap getPopupData(List<String> popupList) {
    JSONObject json = this.loadViewRecord();
    WritableMap map = new WritableNativeMap();

    for (String popupId:popupList) {
      PopupData data = this.popupDataMap.get(popupId);
      if (data != null) {
        JSONObject popupEntry = json.optJSONObject(data.getName());
        if (popupEntry == null) {
          popupEntry = new JSONObject();
        }

        int timesShown = popupEntry.optInt("timesShown", 0);
        long lastShownTime = (long)popupEntry.optInt("lastShownTime", 0);
        long lastViewCapReachedTime = (long)popupEntry.optInt("lastViewCapReachedTime", 0);
        WritableMap entry = new WritableNativeMap();
        entry.putString("key", popupId);
        entry.putInt("timeShown", timesShown);
        entry.putDouble("lastShownTime", (double)lastShownTime);
        entry.putDouble("lastViewCapReachedTime", (double)lastViewCapReachedTime);
        map.putMap(popupId, entry);
      }
    }

    return map;
  }

  // ====================================================================================================
  // Utilities
  // ====================================================================================================

  private List<PopupContainer> getAllContainers() {
    // Collects container objects from every event into a set under the registration lock and
    // returns a copy callers can iterate without the lock.
    HashSet uniqueReceivers = new HashSet();
    synchronized (this.containersByEvent) {
      Iterator iterator = this.containersByEvent.values().iterator();

      while (iterator.hasNext()) {
        ConcurrentHashMap<String, PopupContainer> eventPopups = (ConcurrentHashMap) iterator.next();
        uniqueReceivers.addAll(eventPopups.values());
      }

      return new ArrayList(uniqueReceivers);
    }
  }

  /**
   * A missing or empty record gives an empty object; unparsable text is reported and erased so
   * later reads start fresh.
   */
  private JSONObject loadViewRecord() {
    String jsonString = this.configManager.getString("PopupViewRecord", "");
    if (!jsonString.isEmpty()) {
      try {
        return new JSONObject(jsonString);
      } catch (JSONException e) {
        this.exceptionLogger.caughtException(new Exception("Bad JSON reading view records."));
        this.configManager.setString("PopupViewRecord", "");
      }
    }

    return new JSONObject();
  }

  private boolean canShowPopupData(PopupData popupData, JSONObject popupViewRecords) {
    // Null data means the popup is not configured and is refused; a popup with no record has never
    // been shown and is allowed.
    if (popupData == null) {
      return false;
    } else {
      JSONObject popupDataRecord = popupViewRecords.optJSONObject(popupData.getName());
      if (popupDataRecord == null) {
        return true;
      } else {
        int timesShown = popupDataRecord.optInt("timesShown", 0);
        long lastShownTime = (long)popupDataRecord.optInt("lastShownTime", 0);
        long lastViewCapReachedTime = (long)popupDataRecord.optInt("lastViewCapReachedTime", 0);
        long DAY_IN_S = 86400L;
        PopupData.PopupFrequency mode = popupData.getFrequency();

        long serverTimeSeconds;
        long deltaDays;
        long deltaDaysV;
        // With resetAtMidnight the clock is today's midnight, matching how showPopupForInvokeId
        // stores lastShownTime for such popups; a popup shown at any hour on one day then counts
        // as one day old from the next midnight.
        if (popupData.resetAtMidnight()) {
          serverTimeSeconds = (new DateTime()).withTimeAtStartOfDay().getMillis() / 1000L;
          deltaDays = (serverTimeSeconds - lastShownTime) / DAY_IN_S;
          deltaDaysV = (serverTimeSeconds - lastViewCapReachedTime) / DAY_IN_S;
        } else {
          serverTimeSeconds = System.currentTimeMillis() / 1000L;
          deltaDays = (serverTimeSeconds - lastShownTime) / DAY_IN_S;
          deltaDaysV = (serverTimeSeconds - lastViewCapReachedTime) / DAY_IN_S;
        }

        int cooldownDays = popupData.getCooldown();
        // Cooldown counts from when the view cap was last reached; a stored 0 means never, giving
        // a huge gap. Example: cooldown 3 with the cap reached 2 days ago gives 2 < 3, refused.
        if (cooldownDays > 0 && deltaDaysV < (long)cooldownDays) {
          return false;
        } else {
          // Session allows a popup last shown before this session began. Day needs a whole day
          // since the last show, e.g. 30 hours gives 108000 / 86400 = 1. Week needs 7 days,
          // Lifetime needs timesShown still 0, and any other frequency is allowed.
          switch (mode) {
            case Session:
              if (this.initTimeSeconds > lastShownTime) {
                return true;
              }

              return false;
            case Day:
              if (deltaDays >= 1L) {
                return true;
              }

              return false;
            case Week:
              if (deltaDays >= 7L) {
                return true;
              }

              return false;
            case Lifetime:
              if (timesShown <= 0) {
                return true;
              }

              return false;
            default:
              return true;
          }
        }
      }
    }
  }

  public void popupDismissed(String invokeId) {
    new StringBuilder("Popup Dismissed - ").append(invokeId);
    // Tracks completion for the id before resuming the queues.
    taxonomyHelper.trackPopupComplete(invokeId);
    this.popupDismissed();
  }

  public void popupDismissed() {
    // Posts the resume step and sends React Native the id last shown through presentPopup, if any.
    handler.post(() -> onPopupDismissedInternal());
    if (currentPopupId != null) {
      rnHelper.sendEvent("scheduledPopupDismissed", currentPopupId);
    }
  }

  private void onPopupDismissedInternal() {
    // Acts only while SHOWING_POPUP, so a stray dismissal does not disturb a query; it tries the
    // rest of wantToShowQueue for pendingEvent, then presentAfterQueue.
    if (this.state == PopupManager.State.SHOWING_POPUP) {
      this.setState(PopupManager.State.PROCESSING_QUEUE);
      // Grouped as (neither queue posted) or state not SHOWING_POPUP; both queues only post to the
      // main thread, so state is usually still PROCESSING_QUEUE here and becomes idle, and the
      // posted show later sets SHOWING_POPUP.
      if (!this.processWantToShowQueue(this.pendingEvent) && !this.processPresentAfterQueue() || this.state != PopupManager.State.SHOWING_POPUP) {
        this.setState(this.resolveIdleState());
      }
    }
  }

  private void resetQueryStates() {
    // Marks every container UNSET so the next pass asks each receiver again.
    Iterator iterator = this.getAllContainers().iterator();

    while(iterator.hasNext()) {
      PopupContainer receiver = (PopupContainer) iterator.next();
      receiver.queryState = QueryState.UNSET;
    }

  }

  /**
   * Takes keys in order and asks each receiver once more, since its answer may have changed since
   * queuing. The first WANT_TO_SHOW is posted to the main thread and returns true; any other
   * answer marks the container DOESNT_WANT_TO_SHOW, is reported, and the next key is tried.
   */
  private boolean processWantToShowQueue(PopupManager.PopupEvent eventKey) {
      if (!startUpPopupsEnabled || 0 == wantToShowQueue.size()) {
        // Start-up popups disabled or nothing to show
        return false;
      }

    Map<String, PopupContainer> popupContainers = this.containersByEvent.get(eventKey);
    if (popupContainers == null) {
      new StringBuilder("processWantToShowQueue for PopupEvent: ").append(eventKey).append(" has no containers");
      return false;
    } else {
      while (this.wantToShowQueue.size() > 0) {
        // Stops once a popup is up; the remaining keys wait for onPopupDismissedInternal.
        if (this.state == PopupManager.State.SHOWING_POPUP) {
          break;
        }

        String key = this.wantToShowQueue.poll();
        if (key == null) {
          continue;
        }

        PopupContainer popupReceiver = popupContainers.get(key);
        if (popupReceiver == null || popupReceiver.getReceiver() == null) {
          continue;
        }

        QueryState queryResult = popupReceiver.getReceiver().onQuery(key);
        if (queryResult == QueryState.WANT_TO_SHOW) {
          new Handler(Looper.getMainLooper()).post(() -> showPopupForInvokeId(eventKey, key));
          return true;
        }

        popupReceiver.queryState = QueryState.DOESNT_WANT_TO_SHOW;
        this.exceptionLogger.caughtException(new Exception("Something bad happened when trying to show " + key));
      }

      return false;
    }
  }

  /**
   * Posts at most one present-after item to the main thread and returns true; refuses while a
   * React Native or native popup shows or nothing eligible is queued.
   */
  private boolean processPresentAfterQueue() {

    if (!hasPresentAfterPopupReady() || rnShowingPopup.get() || this.state == PopupManager.State.SHOWING_POPUP) {
      return false;
    } else {
      // We have a present after popup to show and no javascript popup showing, so show this present after popup
      while (hasPresentAfterPopupReady()) {
        PresentAfterPopupsContainer presentAfterContainer = pollPresentAfterPopup();
        // The poll can return null if the queue changed after the readiness check; the loop then
        // checks again.
        if (presentAfterContainer == null) {
          continue;
        }
        new Handler(Looper.getMainLooper()).post(() -> presentAfterPopup(presentAfterContainer));
        return true;
      }

      return false;
    }
  }

  /**
   * Off the gameboard this takes the oldest item; on it, the oldest item that canShowOnGameboard,
   * taken only if remove still finds it.
   */
  private PresentAfterPopupsContainer pollPresentAfterPopup() {
    if (!application.isOnGameboard()) {
      return presentAfterQueue.poll();
    }
    for (PresentAfterPopupsContainer present:presentAfterQueue) {
      if (present.canShowOnGameboard() && presentAfterQueue.remove(present)) {
        return present;
      }
    }
    return null;
  }

  /**
   * Mirrors pollPresentAfterPopup: on the gameboard only items allowed there count as ready.
   */
  private boolean hasPresentAfterPopupReady() {
    if (presentAfterQueue.size() == 0) return false;


    if (application.isOnGameboard()) {
      for (PresentAfterPopupsContainer present:presentAfterQueue) {
        if (present.canShowOnGameboard()) {
          return true;
        }
      }
      return false;
    }

    return true;
  }

  /**
   * Runs on the main thread; SHOWING_POPUP is set before onShow, so a popupDismissed call made for
   * this work passes the check in onPopupDismissedInternal.
   */
  private void presentAfterPopup(PresentAfterPopupsContainer presentAfterContainer) {
    new StringBuilder("presenting present after popup - ").append(presentAfterContainer.getDebugName());
    this.setState(PopupManager.State.SHOWING_POPUP);
    presentAfterContainer.onShow();
  }

  /**
   * Runs on the main thread: shows the receiver, sets the state from whether it really showed,
   * then updates the popup's view record and the last-show time. Nothing happens if the activity
   * is gone or the id is no longer registered for the event.
   */
  private void showPopupForInvokeId(PopupManager.PopupEvent eventKey, String invokeId) {
    Activity currentActivity = this.application.getCurrentActivity();
    if (currentActivity != null && !currentActivity.isFinishing()) {
      Map<String, PopupContainer> popupContainers = this.containersByEvent.get(eventKey);
      if (popupContainers == null) {
        new StringBuilder("ShowPopup exiting. Something went wrong. PopupContainers are null for event: ").append(eventKey).append(" invokeId: ").append(invokeId);
      } else {
        PopupContainer popupReceiver = popupContainers.get(invokeId);
        if (popupReceiver != null && popupReceiver.getReceiver() != null) {
          popupReceiver.getReceiver().onShowPopup(invokeId, currentActivity);
          // this is to deal with cases when the receiver doesn't know if it should be showing the popup until its on complete
          if (!popupReceiver.getReceiver().isShowingPopup()) {
            // A receiver that declines at show time leaves the manager in immediate-only idle, not
            // plain IDLE.
            this.setState(PopupManager.State.IDLE_QUERY_IMMEDIATE_ONLY);
          } else {
            this.setState(PopupManager.State.SHOWING_POPUP);
          }

          PopupData popupData = this.popupDataMap.get(invokeId);
          if (popupData != null) {
            // Reset so the next pass asks this receiver again instead of reusing WANT_TO_SHOW.
            popupReceiver.queryState = QueryState.UNSET;
            JSONObject json = this.loadViewRecord();
            JSONObject popupDataRecord = json.optJSONObject(popupData.getName());
            if (popupDataRecord == null) {
              popupDataRecord = new JSONObject();
            }

            int timesShown = popupDataRecord.optInt("timesShown", 0);
            popupDataRecord.optInt("lastViewCapReachedTime", 0);
            long lastShownTime = (long)popupDataRecord.optInt("lastShownTime", 0);
            long serverTimeSeconds;
            if (popupData.resetAtMidnight()) {
              serverTimeSeconds = (new DateTime()).withTimeAtStartOfDay().getMillis() / 1000L;
            } else {
              serverTimeSeconds = System.currentTimeMillis() / 1000L;
            }

            long DAY_IN_S = 86400L;
            long deltaDays = (serverTimeSeconds - lastShownTime) / DAY_IN_S;
            int cooldownDays = popupData.getCooldown();
            // Once a full cooldown has passed since the last show, the count restarts at 1,
            // otherwise it grows. Example: cooldown 7 with the last show 10 days ago gives
            // timesShown 1.
            if (deltaDays >= (long)cooldownDays && cooldownDays > 0) {
              timesShown = 1;
            } else {
              timesShown++;
            }

            int viewCap = popupData.getViewCap();
            long lastViewCapReachedTime;
            // Reaching the cap on a non-Lifetime popup zeroes the count and stamps
            // lastViewCapReachedTime, starting the cooldown in canShowPopupData; e.g. cap 3 on the
            // third show gives 0 and now. Any other show writes 0 there. Lifetime popups keep
            // counting, so their count stays above 0.
            if (timesShown >= viewCap && viewCap > 0 && popupData.getFrequency() != PopupData.PopupFrequency.Lifetime) {
              timesShown = 0;
              lastViewCapReachedTime = serverTimeSeconds;
            } else {
              lastViewCapReachedTime = 0L;
            }

            try {
              popupDataRecord.put("timesShown", timesShown);
              popupDataRecord.put("lastShownTime", serverTimeSeconds);
              popupDataRecord.put("lastViewCapReachedTime", lastViewCapReachedTime);
              json.put(popupData.getName(), popupDataRecord);
              String jsonString = "";
              if (json.length() == 0) {
                this.configManager.setString("PopupViewRecord", jsonString);
              } else {
                jsonString = json.toString();
                this.configManager.setString("PopupViewRecord", jsonString);
              }
            } catch (JSONException e) {
              this.exceptionLogger.caughtException(new Exception("Error writing view records to JSON."));
            }

            // Stored in real seconds even when the record uses midnight time.
            this.configManager.setLong("lastPopUpShownTime", System.currentTimeMillis() / 1000L);
          }

          if (popupData != null) {
            taxonomyHelper.trackPopupStart(popupData.getName());
          }

        }
      }
    }
  }

  public void dequeuePresentAfterPopupContainerForAchievementCompletedDialog() {
    // Removes every queued item named AchievementCompleted; a LinkedBlockingQueue iterator does
    // not throw when items are removed during iteration.
    for (PresentAfterPopupsContainer container:presentAfterQueue) {
      if (container.getDebugName().equals("AchievementCompleted")) {
        presentAfterQueue.remove(container);
      }
    }
  }
}
