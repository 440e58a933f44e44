/*
 * Decides which registered popups show after app events and in what order. Receivers register
 * under a string id for one or more PopupEvents in containersByEvent; an event reaching
 * onEventDispatched leads to tryToShowPopup, which hands work to a background HandlerThread.
 * queryPopups walks popupOrder, filters each popup by its PopupData rules against a stored JSON
 * view record, asks each receiver whether it wants to show, queues the willing ids, and
 * processWantToShowQueue posts the show to the main looper. The state field tracks this cycle, and
 * setState mirrors SHOWING_POPUP into nativeShowingPopup. init must run before tryFinishLoading,
 * which fills popupOrder only once initStage has reached 2.
 */
package com.meldelix.wwf3.popups.domain;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.chartboost.heliumsdk.impl.ShowPopupTask;
import com.chartboost.heliumsdk.impl.PopupManagerCheckRunnable;
import com.chartboost.heliumsdk.impl.PopupVisibilityObserver;
import com.chartboost.heliumsdk.impl.TryShowPopupRunnable;
import com.chartboost.heliumsdk.impl.wx1;
import com.chartboost.heliumsdk.impl.xx1;
import com.chartboost.heliumsdk.impl.PopupQueueRunnable;
import com.chartboost.heliumsdk.impl.zx1;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.eos.domain.EOSManager;
import com.meldelix.wwf3.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNObservable;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;
import com.meldelix.wwf3.user.domain.IUserCenter;
import com.meldelix.wwf3.user.domain.LapsedUserManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class PopupManager
  implements EventBus.IEventHandler
{
  /**
   * Looper of the dedicated "PopupManager" HandlerThread; suppress, unsuppress, dismiss,
   * try-to-show and first-sync work is posted here, while show tasks go to the main looper.
   */
  public final Handler handler;
  public RNHelper rnHelper;

  /**
   * Rebuilt by each loadPopupConfig; keyed by popup name, the same string used in popupOrder and
   * as the container id.
   */
  public HashMap<String, PopupData> popupDataByName;
  /**
   * Registration and getAllContainers lock on this map so that the per-event maps are read and
   * replaced consistently.
   */
  public ConcurrentHashMap<PopupEvent, ConcurrentHashMap<String, PopupContainer>> containersByEvent;
  /**
   * Ids that answered WANT_TO_SHOW during the current query pass; queryPopups clears it at the
   * start of every pass.
   */
  public LinkedBlockingQueue<String> wantToShowQueue;
  public LinkedBlockingQueue<PresentAfterPopupsContainer> presentAfterQueue;
  /**
   * Priority order taken from priorities.getDialogPriorities(); queryPopups visits popups in this
   * order and can stop at the first one that forbids a following popup.
   */
  public List<String> popupOrder;
  public PopupPriorities priorities;
  /**
   * Seconds since the epoch, set by init and on every APP_FOREGROUNDED; Session frequency compares
   * it with the stored lastShownTime.
   */
  public long sessionStartTime;
  public State state = State.IDLE;
  /**
   * Set to 1 here and by onLogout, moved to 2 by init, and to 3 or 4 by tryFinishLoading;
   * queryPopups tests for 5 before requerying.
   */
  public int initStage = 1;
  public boolean loggedIn;
  /**
   * Last event handed to tryToShowPopup after a move or interstitial; it is replayed when the
   * splash is dismissed.
   */
  public PopupEvent lastEvent = PopupEvent.ON_GAMES_LIST_ENTERED;
  public AtomicBoolean gamesListVisible = new AtomicBoolean(false);

  public boolean queueEnabled = true;
  /**
   * Remembers the immediatePopups flag of the last queryPopups call, so that a requery uses the
   * same filter.
   */
  public boolean onlyImmediate;

  /**
   * While this is true, tryShowPresentAfter does not present anything.
   */
  public RNObservableBoolean rnShowingPopup;
  public RNObservableBoolean nativeShowingPopup;

  public RNObservable.RNObserver<Boolean> rnShowingObserver;

  public AdsManager adsManager;
  public final ConfigManager configManager;
  public final EOSManager eosManager;
  public final EventBus eventBus;
  public final ExceptionLogger exceptionLogger;
  public ForceUpdateManager forceUpdateManager;
  public final Words2Application application;
  public final ActivityLifecycleListener lifecycleListener;
  public final IUserCenter userCenter;
  public final PopupTaxonomyHelper taxonomyHelper;

  public static enum PopupEvent {
    ON_GAMES_LIST_ENTERED,
    AFTER_PVP_INTERSTITIAL_SHOWN,
    AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN, // Ads-related
    AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN,
    AFTER_PVP_MOVE_PLAYED,
    AFTER_SOLO_CHALLENGE_MOVE_PLAYED, // Gameboard-related
    NONE
  }

  /**
   * An item waiting for the popup queue to empty; one that returns false from canShowOnGameboard
   * stays queued while the app is on the gameboard.
   */
  public static abstract class PresentAfterPopupsContainer {
    abstract public void onShow();
    abstract public String getDebugName();
    public boolean canShowOnGameboard() { return true; }
  }

  /**
   * onQuery's answer decides whether a popup is queued; isPopupImmediate is read once, at
   * registration, and isShowingPopup is polled by this manager's isShowingPopup.
   */
  public static interface IPopupReceiver {
    public QueryState onQuery(String popupName);
    public void onShowPopup(String popupName, Context context);
    public boolean isShowingPopup();
    public boolean isPopupImmediate();
  }

  public static enum State {
    IDLE,
    QUERYING,
    PROCESSING_QUEUE,
    PROCESS_MAY_WANT_TO_SHOW,
    SHOWING_POPUP,
    IDLE_QUERY_IMMEDIATE_ONLY,
    SUSPENDED
  }

  /**
   * UNSET means the receiver has not been asked since the last reset; IN_PROGRESS is set just
   * before asking.
   */
  public static enum QueryState { WANT_TO_SHOW, DOESNT_WANT_TO_SHOW, MAY_WANT_TO_SHOW, UNSET, IN_PROGRESS }

  /**
   * Holds its receiver weakly, so registration alone does not keep it alive; once it is collected,
   * getReceiver returns null, the container is skipped, and its id can be registered again.
   */
  public class PopupContainer {
    public WeakReference<IPopupReceiver> receiver;
    public QueryState queryState;
    public boolean immediate;

    public PopupContainer(IPopupReceiver popupReceiver, boolean immediate)
    {
      this.receiver = new WeakReference<IPopupReceiver>(popupReceiver);
      this.queryState = QueryState.UNSET;
      this.immediate = immediate;
    }

    public IPopupReceiver getReceiver()
    {
      if (this.receiver != null)
      {
        return this.receiver.get();
      }
      return null;
    }
  }

  /**
   * Any type without its own case, including the three listed first, maps to
   * ON_GAMES_LIST_ENTERED, which tryToShowPopup ignores.
   */
  public static PopupEvent popupEventFor(Event.Type eventType)
  {
    switch (eventType)
    {
    case APP_FOREGROUNDED:
    case GAMESLIST_HIDDEN:
    case GAMESLIST_VISIBLE:
    default:
      return PopupEvent.ON_GAMES_LIST_ENTERED;
    case AFTER_PVP_INTERSTITIAL_SHOWN:
      return PopupEvent.AFTER_PVP_INTERSTITIAL_SHOWN;
    case AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN:
      return PopupEvent.AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN;
    case AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN:
      return PopupEvent.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN;
    case AFTER_PVP_MOVE_PLAYED:
      return PopupEvent.AFTER_PVP_MOVE_PLAYED;
    case AFTER_SOLO_CHALLENGE_MOVE_PLAYED:
      return PopupEvent.AFTER_SOLO_CHALLENGE_MOVE_PLAYED;
    }
  }

  /**
   * Being on the gameboard outranks login: a logged-in user on the gameboard still gets SUSPENDED,
   * and a logged-out user off it gets IDLE_QUERY_IMMEDIATE_ONLY.
   */
  public final State resolveIdleState()
  {
    if (application.isOnGameboard())
    {
      return State.SUSPENDED;
    }
    else if (loggedIn)
    {
      return State.IDLE;
    }
    return State.IDLE_QUERY_IMMEDIATE_ONLY;
  }

  /**
   * Returns a copy, so callers iterate without holding the lock; the HashSet drops repeats of the
   * same container object.
   */
  public final List<PopupContainer> getAllContainers()
  {
    Set<PopupContainer> set = new HashSet<>();
    synchronized (this.containersByEvent)
    {
      for (ConcurrentHashMap<String, PopupContainer> map : containersByEvent.values())
      {
        set.addAll(map.values());
      }
    }
    return new ArrayList<>(set);
  }

  /**
   * Presents at most one item per call, and only while no React Native popup is up and state is
   * not SHOWING_POPUP; it returns true once an item has been posted to the main looper.
   */
  public final boolean tryShowPresentAfter()
  {
    if (hasPendingPresentAfter())
    {
      if (!rnShowingPopup.get() && state != State.SHOWING_POPUP)
      {
        // A null poll retries only while hasPendingPresentAfter still reports an eligible item, so
        // the loop ends once no item qualifies.
        while (hasPendingPresentAfter())
        {
          PresentAfterPopupsContainer container = pollPresentAfter();
          if (container != null)
          {
            new Handler(Looper.getMainLooper()).post(new wx1(this, container));
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Off the gameboard this takes the queue head; on it, this takes the first item in queue order
   * that can show there.
   */
  private PresentAfterPopupsContainer pollPresentAfter()
  {
    if (!application.isOnGameboard())
    {
      return presentAfterQueue.poll();
    }
    for (PresentAfterPopupsContainer container : presentAfterQueue)
    {
      // remove returns false if another thread already took the item, and the scan then moves on;
      // the queue's weakly consistent iterator does not throw on such changes.
      if (container.canShowOnGameboard() && presentAfterQueue.remove(container))
      {
        return container;
      }
    }
    return null;
  }

  /**
   * Each polled id is asked again; the first that still answers WANT_TO_SHOW is posted for display
   * and ends the call with true. Ids whose container is missing or whose receiver has been
   * collected are dropped without a query.
   */
  public final boolean processWantToShowQueue(PopupEvent event)
  {
    if (!queueEnabled || wantToShowQueue.size() == 0)
    {
      return false;
    }
    Map<String, PopupContainer> eventContainers = containersByEvent.get(event);
    if (eventContainers == null) {
      String concat = "processWantToShowQueue for PopupEvent: " + event + " has no containers";
      return false;
    }
    while (wantToShowQueue.size() > 0)
    {
      // While SHOWING_POPUP nothing more is taken from the queue.
      if (state == State.SHOWING_POPUP) {
        break;
      }
      final String popupId = wantToShowQueue.poll();
      if (popupId == null) {
        continue;
      }
      final PopupContainer container = eventContainers.get(popupId);
      if (container == null || container.getReceiver() == null) {
        continue;
      }
      if (container.getReceiver().onQuery(popupId) == QueryState.WANT_TO_SHOW) {
        new Handler(Looper.getMainLooper()).post(new ShowPopupTask(this, event, popupId));
        return true;
      }
      // A popup that changed its answer after being queued is marked so that it is not asked again
      // before the next reset, and the change is logged.
      container.queryState = QueryState.DOESNT_WANT_TO_SHOW;
      exceptionLogger.caughtException(new Exception ("Something bad happened when trying to show " + popupId));
    }
    return false;
  }

  /**
   * The receiver is asked even when the id is not registered for this event, but that answer is
   * then discarded.
   */
  public final void applyQueryResult(String popupId, Map<String, PopupContainer> eventContainers, IPopupReceiver receiver)
  {
    QueryState queryState = receiver.onQuery(popupId);
    if (eventContainers.containsKey(popupId))
    {
      // An UNSET answer is stored as DOESNT_WANT_TO_SHOW; since queryPopups only asks UNSET
      // containers, this keeps the receiver from being asked again until resetQueryStates.
      if (queryState == QueryState.UNSET)
      {
        eventContainers.get(popupId).queryState = QueryState.DOESNT_WANT_TO_SHOW;
      }
      else
      {
        String concat = popupId + " - on query complete - new state " + queryState;
        eventContainers.get(popupId).queryState = queryState;
      }
    }
    else
    {
      Log.e("PopupManager", "queryPopupStates - ERROR: Received result on unregistered popup.");
    }
  }

  /**
   * Reads the JSON kept under "PopupViewRecord", keyed by popup name, with timesShown,
   * lastShownTime and lastViewCapReachedTime in each entry. An empty value yields an empty object;
   * unparsable text is logged and cleared, so the error is reported once.
   */
  public final JSONObject loadViewRecord() {
    String jsonViewRecords = configManager.getString("PopupViewRecord", "");
    if (!jsonViewRecords.isEmpty())
    {
      try
      {
        return new JSONObject(jsonViewRecords);
      }
      catch (JSONException e)
      {
        exceptionLogger.caughtException(new Exception("Bad JSON reading view records."));
        configManager.setString("PopupViewRecord", "");
      }
    }
    return new JSONObject();
  }

  /**
   * When the same id is registered for several events, whichever map the ConcurrentHashMap
   * iteration reaches first supplies the container.
   */
  public PopupContainer getPopupContainer(String popupId)
  {
    for (Map.Entry<PopupEvent, ConcurrentHashMap<String, PopupContainer>> containers : containersByEvent.entrySet())
    {
      ConcurrentHashMap<String, PopupContainer> map = containers.getValue();

      if (map.get(popupId) != null)
      {
        return map.get(popupId);
      }
    }

    return null;
  }

  public State getState()
  {
    return state;
  }

  /**
   * Makes every registered container eligible to be asked again in the next queryPopups.
   */
  public final void resetQueryStates()
  {
    for (PopupContainer container : getAllContainers())
    {
      container.queryState = QueryState.UNSET;
    }
  }

  /**
   * Pass in the new state, will set this.state = newState
   *
   * Changes the nativeShowingPopup value as well
   * @param newState
   */
  public final void setState(State newState)
  {
    String concat = "state change: " + this.state + " to " + newState;
    this.state = newState;
    nativeShowingPopup.set(newState == State.SHOWING_POPUP);
  }

  @Inject
  public PopupManager(EventBus eventBus, EOSManager eosManager,
                      ExceptionLogger exceptionLogger, ConfigManager configManager,
                      Words2Application application, IUserCenter userCenter,
                      PopupTaxonomyHelper taxonomyHelper, AdsManager adsManager,
                      ActivityLifecycleListener activityLifecycleListener, RNHelper rnHelper,
                      ForceUpdateManager forceUpdateManager)
  {
    this.eventBus = eventBus;
    this.eosManager = eosManager;
    this.exceptionLogger = exceptionLogger;
    this.configManager = configManager;
    this.application = application;
    this.userCenter = userCenter;
    this.taxonomyHelper = taxonomyHelper;
    this.adsManager = adsManager;
    this.forceUpdateManager = forceUpdateManager;
    this.lifecycleListener = activityLifecycleListener;
    this.rnHelper = rnHelper;

    // The thread is started here, before any work is posted, because the handler needs its looper.
    HandlerThread thread = new HandlerThread("PopupManager");
    thread.start();
    this.handler = new Handler(thread.getLooper());

    this.popupDataByName = new HashMap<>();
    this.containersByEvent = new ConcurrentHashMap<>();
    this.wantToShowQueue = new LinkedBlockingQueue<>();
    this.presentAfterQueue = new LinkedBlockingQueue<>();
    this.popupOrder = new ArrayList<>();

    rnShowingPopup = new RNObservableBoolean("popups.isRnShowingPopup", false, false);
    rnShowingObserver = new PopupVisibilityObserver(this);
    rnShowingPopup.addObserver(rnShowingObserver);

    nativeShowingPopup = new RNObservableBoolean("popups.isNativeShowingPopup", false);

    // Only these types reach onEventDispatched through this registration; GAMES_SYNC_FIRST_UPDATE
    // and AFTER_LIGHTNING_ROUND_GAME_FINISHED have no case in popupEventFor.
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
        Event.Type.AFTER_LIGHTNING_ROUND_GAME_FINISHED }, this);

    // If the user is not logged in, only popups that want to be
    // shown immediately are queried.
    if (!userCenter.hasLoggedInUser())
    {
      setState(State.IDLE_QUERY_IMMEDIATE_ONLY);
    }
  }

  /**
   * Acts only on its first call after construction or logout, recording the session start in
   * seconds and unlocking tryFinishLoading.
   */
  public void init()
  {
    if (this.initStage == 1)
    {
      this.sessionStartTime = System.currentTimeMillis() / 1000;
      this.initStage = 2;
    }
  }

  /**
   * Asks the live receivers rather than reading the state field, so it reports a popup that is
   * showing outside this manager's cycle.
   */
  public boolean isShowingPopup()
  {
    for (PopupContainer container : getAllContainers())
    {
      IPopupReceiver receiver = container.getReceiver();
      if (receiver != null && receiver.isShowingPopup())
      {
        String concat = "isShowingPopup: " + receiver;
        return true;
      }
    }
    return false;
  }

  /**
   * Reloads lapsed-user data, then rebuilds the popup table from the optimization's variables;
   * only values that begin with "{" are parsed, and bad JSON is logged and skipped. A missing
   * optimization leaves the table empty, and priorities is replaced on every call.
   */
  public final void loadPopupConfig()
  {
    LapsedUserManager.sharedInstance().load(false);
    this.popupDataByName.clear();
    Optimization optimizationData = eosManager.getOptimization("wwf2_popup_config");
    if (optimizationData != null) {
      Map<String, String> variables = optimizationData.getVariables();
      for (Map.Entry<String, String> specificContainer : variables.entrySet())
      {
        String name = specificContainer.getKey();
        String jsonString = specificContainer.getValue();
        if (!jsonString.startsWith("{")) continue;

        // Let's add the popup to the list of possible popups
        // This is simply for populating the table, we are not registering it in registerPopupQuery yet.
        try
        {
          JSONObject json = new JSONObject(jsonString);
          PopupData data = new PopupData(name, json);
          this.popupDataByName.put(name, data);
        }
        catch (JSONException e)
        {
          exceptionLogger.caughtException(new Exception("Bad JSON in EOS variable."));
        }
      }

      String concat = Integer.toString(this.popupDataByName.size());
    }

    this.priorities = new PopupPriorities();
  }

  /**
   * Off the gameboard any queued item counts; on it, only items that allow the gameboard count.
   */
  public final boolean hasPendingPresentAfter() {
    if (presentAfterQueue.size() == 0)
      return false;

    if (application.isOnGameboard())
    {
      for (PresentAfterPopupsContainer container : presentAfterQueue)
      {
        if (container.canShowOnGameboard())
          return true;
      }
      return false;
    }
    else
    {
      return true;
    }
  }

  /**
   * Builds the show queue for one event, then shows something or picks the next state; with
   * immediatePopups, only containers registered as immediate are considered.
   */
  public final void queryPopups(PopupEvent event, boolean immediatePopups, boolean shouldProcessMayWants)
  {
    onlyImmediate = immediatePopups;
    wantToShowQueue.clear();
    Map<String, PopupContainer> eventContainers = containersByEvent.get(event);
    boolean queryResultChecked = false;
    if (eventContainers == null) {
      String concat = "No listeners for PopupEvent: " + event;
    }
    else {
      int count = this.popupOrder.size();
      // The view record is read once per pass and is not updated inside the loop.
      JSONObject records = loadViewRecord();
      for (int i = 0; i < count; i++)
      {
        String popupId = this.popupOrder.get(i);
        String concat = popupId + " - check if should show for event " + event;
        PopupData data = this.popupDataByName.get(popupId);
        if (data == null) {
          continue;
        }
        PopupContainer container = eventContainers.get(popupId);
        if (container == null || (immediatePopups && !container.immediate)) {
          continue;
        }
        boolean shouldCheckResult = false;
        JSONObject viewRecord = records.optJSONObject(data.getName());
        // A popup with no view record passes the frequency and cooldown checks whatever its
        // settings.
        if (viewRecord == null) {
          shouldCheckResult = true;
        }
        else {
          int timesShown = viewRecord.optInt("timesShown", 0);
          long lastShown = viewRecord.optInt("lastShownTime", 0);
          long lastViewCap = viewRecord.optInt("lastViewCapReachedTime", 0);
          PopupData.PopupFrequency frequency = data.getFrequency();
          long secondsDifference = 0L;
          long capSecondsDifference = 0L;
          // Counts calendar days, rounding up, from today's midnight. With midnight at T, a popup
          // last shown at T-3600 gives (3600+86399)/86400 = 1 and passes Day, while one shown at
          // T+100 today gives 86299/86400 = 0.
          if (data.resetAtMidnight()) {
            // start of the current day
            long currentUnixSeconds = (new DateTime()).withTimeAtStartOfDay().getMillis() / 1000L;
            secondsDifference = (currentUnixSeconds - lastShown + 86399L) / 86400L;  // use only days since midnight, 00:00:00
            capSecondsDifference = (currentUnixSeconds - lastViewCap + 86399L) / 86400L;  // use only days since midnight, 00:00:00
          }
          else {
            // Counts whole elapsed days: a popup last shown 23 hours ago gives 82800/86400 = 0 and
            // is not yet due for Day.
            long currentUnixSeconds = System.currentTimeMillis() / 1000L;
            secondsDifference = (currentUnixSeconds - lastShown) / 86400L;    // use true days
            capSecondsDifference = (currentUnixSeconds - lastViewCap) / 86400L;
          }

          // Cooldown is measured in the same day units from lastViewCapReachedTime. With cooldown
          // 3 and the cap reached 2 days ago, 2 < 3 skips the popup whatever its frequency; a
          // missing cap time reads as 0 and passes.
          if (data.getCooldown() <= 0 || capSecondsDifference >= data.getCooldown())
          {
            switch (frequency) {
              case Session:
                // Passes only if the popup was last shown before the current session began.
                if (this.sessionStartTime > lastShown)
                  shouldCheckResult = true;
                break;
              case Day:
                if (secondsDifference >= 1)
                  shouldCheckResult = true;
                break;
              case Week:
                if (secondsDifference >= 7)
                  shouldCheckResult = true;
                break;
              case Lifetime:
                if (timesShown <= 0) {
                  shouldCheckResult = true;
                }
                break;
              case None:
                shouldCheckResult = true;
                break;
            }
          }
        }
        if (!shouldCheckResult) continue;

        IPopupReceiver receiver = container.getReceiver();
        if (receiver == null) continue;
        // A receiver is asked only once per reset cycle; IN_PROGRESS marks it before the
        // synchronous query, and applyQueryResult then overwrites it.
        if (container.queryState == QueryState.UNSET) {
          container.queryState = QueryState.IN_PROGRESS;
          applyQueryResult(popupId, eventContainers, receiver);
        }

        // A MAY_WANT_TO_SHOW popup is never queued; it only sets the flag used after the loop, and
        // only when shouldProcessMayWants is true.
        if (container.queryState == QueryState.MAY_WANT_TO_SHOW)
        {
          if (shouldProcessMayWants)
          {
            // If nothing gets shown below, this forwards us to
            // PROCESS_MAY_WANT_TO_SHOW (or queries again).
            queryResultChecked = true;
          }
        }
        else if (container.queryState != QueryState.DOESNT_WANT_TO_SHOW &&
            !wantToShowQueue.contains(popupId) &&
            container.queryState == QueryState.WANT_TO_SHOW) {
          concat = popupId + " - queuing for display - " + container.queryState;
          wantToShowQueue.add(popupId);

          // Track queued popups.
          taxonomyHelper.trackPopupQueued(popupId);

          // If this popup allows the next one to show, continue processing
          // Otherwise break out of the for loop
          if (!data.getCanShowNextPopUp())
          {
            break;
          }
        }
      }
    }

    // Present-after items alone are enough to enter processing, even when the want-to-show queue
    // is empty.
    if (wantToShowQueue.size() > 0 || presentAfterQueue.size() > 0)
    {
      setState(State.PROCESSING_QUEUE);
      // Present-after items are tried only if no popup was posted, and the call also returns if
      // another path has already reached SHOWING_POPUP.
      if (processWantToShowQueue(event) || tryShowPresentAfter() || state == State.SHOWING_POPUP)
      {
        return;
      }
    }
    // With may-wants and initStage 5, one requery runs with shouldProcessMayWants false, so it
    // cannot recurse again; otherwise the manager waits in PROCESS_MAY_WANT_TO_SHOW.
    if (queryResultChecked)
    {
      if (this.initStage == 5)
      {
        setState(State.QUERYING);
        queryPopups(event, this.onlyImmediate, false);
      }
      else
      {
        setState(State.PROCESS_MAY_WANT_TO_SHOW);
      }
    }
    else
    {
      setState(resolveIdleState());
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType())
    {
    case APP_FOREGROUNDED:
      // A new session: query answers are forgotten, and the config and order are reloaded before
      // the state is reset, which happens only if no receiver is showing and the games list is
      // visible.
      this.sessionStartTime = System.currentTimeMillis() / 1000;
      this.resetQueryStates();
      loadPopupConfig();
      List<String> list = new ArrayList<>();
      list.addAll(this.priorities.getDialogPriorities());
      this.popupOrder = list;

      this.loggedIn = userCenter.hasLoggedInUser();
      if (!this.isShowingPopup() && gamesListVisible.get())
      {
        if (this.loggedIn) {
          this.setState(State.IDLE);
        }
        else {
          this.setState(State.IDLE_QUERY_IMMEDIATE_ONLY);
        }
      }
      break;
    case GAMES_SYNC_FIRST_UPDATE:
      this.handler.post(new PopupManagerCheckRunnable(this));
      break;
    case MAIN_ACTIVITY_SPLASH_DISMISSED:
      // Deregistering first means the splash is handled once; the replayed lastEvent is ignored if
      // it is still ON_GAMES_LIST_ENTERED.
      this.eventBus.deregisterEvent(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED, this);
      tryToShowPopup(lastEvent);
      break;
    case GAMESLIST_VISIBLE:
      gamesListVisible.set(true);
      break;
    case GAMESLIST_HIDDEN:
      gamesListVisible.set(false);
      break;
    case AFTER_PVP_MOVE_PLAYED:
    case AFTER_SOLO_CHALLENGE_MOVE_PLAYED:
      // This branch and the interstitial branch test shouldShowAds oppositely, so with ads popups
      // follow the interstitial, and without ads they follow the move.
      if (!adsManager.shouldShowAds())
      {
        unsuppressPopups();
        lastEvent = popupEventFor(event.getEventType());
        tryToShowPopup(lastEvent);
      }
      break;
    case AFTER_PVP_INTERSTITIAL_SHOWN:
    case AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN:
    case AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN:
      if (adsManager.shouldShowAds())
      {
        unsuppressPopups();
        lastEvent = popupEventFor(event.getEventType());
        tryToShowPopup(lastEvent);
      }
      // Sent for every interstitial event, whether or not popups were triggered.
      rnHelper.sendEvent("onAdDismissed", "InterstitialDismiss");
      break;
    case AFTER_LIGHTNING_ROUND_GAME_FINISHED:
      if (!adsManager.shouldShowAds())
      {
        // Without ads, a finished lightning round sends the same dismissal event as the
        // interstitial path.
        rnHelper.sendEvent("onAdDismissed", "InterstitialDismiss");
      }
      break;
    }
  }

  /**
   * Clears the stored view records and last-shown time, and drops the queues, config and order.
   * Registrations in containersByEvent survive with UNSET answers; initStage returns to 1, so init
   * and tryFinishLoading must run again before popupOrder is refilled.
   */
  public void onLogout()
  {
    this.resetQueryStates();
    this.configManager.setString("PopupViewRecord", "");
    this.configManager.setLong("lastPopUpShownTime", 0);
    // reset all the things
    this.popupDataByName = new HashMap<>();
    this.wantToShowQueue = new LinkedBlockingQueue<>();
    this.presentAfterQueue = new LinkedBlockingQueue<>();
    this.popupOrder = new ArrayList<>();
    this.priorities = null;
    this.sessionStartTime = 0;
    this.initStage = 1;
    setState(State.IDLE_QUERY_IMMEDIATE_ONLY);
  }

  public void popupDismissed()
  {
    handler.post(new PopupQueueRunnable(this));
  }

  /**
   * Call this to register a popup. Make sure to use a personalized identifier for this popup,
   * because the same receiver may get multiple queries.
   * @param identifiableString The id of the popup receiver
   * @param receiver The popup receiver
   * @param trigger The popup event this is associated with
   */
  public void registerPopupQuery(String identifiableString, IPopupReceiver receiver, PopupEvent trigger)
  {
    registerPopupQuery(identifiableString, receiver, Collections.singletonList(trigger));
  }
  
  public void suppressPopups()
  {
    this.handler.post(new xx1(this));
  }

  /**
   * Stays at stage 3 until EOSManager reports a successful update, so the caller must call again;
   * after stage 4, further calls do nothing.
   */
  public void tryFinishLoading()
  {
    if (this.initStage == 2 || this.initStage == 3)
    {
      EOSManager eosManager = EOSManager.getInstance();
      if (eosManager.hasUpdatedSuccessfullyAtLeastOnce())
      {
        loadPopupConfig();
        List<String> list = new ArrayList<>();
        list.addAll(this.priorities.getDialogPriorities());
        this.popupOrder = list;
        this.initStage = 4;
      }
      else {
        this.initStage = 3;
      }
    }
  }

  /**
   * ON_GAMES_LIST_ENTERED and a pending forced update are both rejected here; everything else is
   * handed to the background thread.
   */
  public synchronized void tryToShowPopup(PopupEvent event)
  {
    if (event == PopupEvent.ON_GAMES_LIST_ENTERED) {
      return;
    }
    if (forceUpdateManager.isBlockedForForcedUpdate())
    {
      // Don't show any popups if force update is required
      return;
    }

    this.handler.post(new TryShowPopupRunnable(this, event));
  }

  public void unsuppressPopups()
  {
    this.handler.post(new zx1(this));
  }

  /**
   * Call this to register a popup. Make sure to use a personalized identifier for this popup,
   * because the same receiver may get multiple queries.
   * @param identifiableString The id of the popup receiver
   * @param receiver The popup receiver
   * @param gimmeOne The popup events this is associated with
   */
  public void registerPopupQuery(String identifiableString, IPopupReceiver receiver, List<PopupEvent> gimmeOne) {
    // Events are processed in list order. A live duplicate id aborts the whole call at that event,
    // and events earlier in the list stay registered, while a container whose receiver has been
    // collected is replaced.
    if (receiver == null) {
      Log.e("PopupManager", "registerPopupQuery - ERROR: Not able to register popup because receiver is null.");
      return;
    }

    synchronized (this.containersByEvent)
    {
      for (PopupEvent event : gimmeOne)
      {
        ConcurrentHashMap<String, PopupContainer> eventContainers = containersByEvent.get(event);
        if (eventContainers == null)
          eventContainers = new ConcurrentHashMap<>();

        if (eventContainers.containsKey(identifiableString) && eventContainers.get(identifiableString).getReceiver() != null) {
          Log.e("PopupManager", "registerPopupQuery - ERROR: Not able to register popup because this id is not unique");
          return;
        }
        String concat = "registerPopupQuery: " + identifiableString + " - " + event + " Adding dialog for: " + receiver.getClass().getName();
        eventContainers.put(identifiableString, new PopupContainer(receiver, receiver.isPopupImmediate()));
        containersByEvent.put(event, eventContainers);
      }
    }
  }

  public boolean isGameboardShowingDialog() {
    return false;
  }
}
