package com.meldelix.wfframework.popups;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.notifications.inline.InlineNotificationManager;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.user.LapsedUserManager;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PopupManager: Manages popups and their display rules.
 *
 *   Popup receivers register under an id. Once user data, EOS and games have loaded,
 *   the receivers are queried in the dialog priority order from EOS. Popups that want
 *   to show are queued and shown one at a time, subject to the cooldown and frequency
 *   rules in the EOS popup config and the view records.
 */

@Singleton
public class PopupManager implements EventBus.IEventHandler {
    static String logTag = PopupManager.class.getSimpleName();

    // Instances of wiring.
    private EventBus eventBus;
    private final EOSManager eosManager;
    private final ExceptionLogger exceptionLogger;
    private final ILocalStorage localStorage;
    private ConfigManager configManager;
    private PopupPriorities priorities; // Advice from EOS on how to prioritize dialogs
    
    // Dynamic internal resources
    HashMap<String, PopupData> popupData;
    ConcurrentHashMap<String, PopupReceiverEntry> receivers; // receivers of popups
    LinkedBlockingQueue<String> popupQueue;                  // queue of popups to fire
    private static boolean launchedFromDeepLink = false;     // Set if the app was launched by a deep link

    private long startupTime; // Session start, in seconds
    private AtomicBoolean queryInProgress = new AtomicBoolean(false); // Are we in the middle of querying dialogs.
    AtomicBoolean queueDrainPosted = new AtomicBoolean(false); // If we're posted to drain the queue.
    private int timeMultiplier = 1; // Speeds up popup timing (PopupSpeedIncrease)
    private boolean pendingShowRequest = false; // We are waiting for data, due to early request.
    private boolean queryBypassed = false;      // True to skip querying the receivers.
    private Context pendingContext = null;      // Context for callbacks while we wait.
    
    // Data loading flags 
    // Popups aren't queried until all of this data has loaded.
    private List<String> dialogOrder; // Snapshot of the dialog order used by the current query.
    private AtomicBoolean loaded = new AtomicBoolean(false);
    private AtomicBoolean userDataFetched = new AtomicBoolean(false);
    private AtomicBoolean eosAssigned = new AtomicBoolean(false);
    private AtomicBoolean gamesSynced = new AtomicBoolean(false);

    // Send queries (dialog states) in priority order, one at a time.
    private int queryIndex = 0;   // Where the current query resumes in dialogOrder
    private int queryAttempts = 0;// How many times we have re-queried, if we have taken too many, skip this Dialog
    
    @Inject
    PopupManager(EventBus eventBus_, EOSManager eosManager_, ExceptionLogger exceptionLogger_,
                    ILocalStorage localStorage_, ConfigManager configManager_){
        eventBus = eventBus_;
        eosManager = eosManager_;
        exceptionLogger = exceptionLogger_;
        localStorage = localStorage_;
        configManager = configManager_;
        
        startupTime = System.currentTimeMillis()/1000;
        popupData = new HashMap<String, PopupData>();
        receivers = new ConcurrentHashMap<String, PopupReceiverEntry>();
        popupQueue = new LinkedBlockingQueue<String>();
        dialogOrder = new ArrayList<String>();
        
        // Values of zero or less fall back to 1, keeping the divisions in isEligible and
        // recordShown valid.
        timeMultiplier = configManager.getInt("PopupSpeedIncrease", 1);
        if (timeMultiplier <= 0)
            timeMultiplier = 1;

        // Load up any forced items.
        String forcePopups = configManager.getString("PopupDebugForce", "");
        if (!forcePopups.isEmpty()) {
            // Splitting on commas with any surrounding whitespace lets "A, B" and "A,B" give the
            // same ids.
            List<String> itemList = Arrays.asList(forcePopups.split("\\s*,\\s*"));
            popupQueue.addAll(itemList);
        }

        eventBus.registerEvent(new Event.Type[]{
                Event.Type.EOS_ASSIGN_SUCCEEDED,
                Event.Type.GAMES_DB_UPDATED_AFTER_SYNC,
                Event.Type.USER_DATA_FETCH_COMPLETED,
                Event.Type.APP_FOREGROUNDED}, this);
    }
    
    /**
     * Fetch a copy of the Singleton for convenience.
     * @return the singleton instance
     */
    public static PopupManager getInstance(){
        return WFComponentProvider.get().providePopUpManager();
    }

    /**
     * Allows Popup instances to be registered.
     * 
     * @param popupId the id of the popup (same as key for EOS priorities)
     * @param receiver the popup.
     */
    public void registerPopupQuery (String popupId, IPopupReceiver receiver) {
        if (receiver == null) {
            Log.e(logTag, "registerPopupQuery - ERROR: Not able to register popup because receiver is null.");
        } else if (receivers.containsKey(popupId) && receivers.get(popupId).getReceiver() != null) {
            Log.e(logTag, "registerPopupQuery - ERROR: Not able to register popup because this id is not unique");
        } else {
            // The string is built and thrown away, so nothing is logged.
            new StringBuilder()
                .append("registerPopupQuery - Adding dialog for:").append(receiver.getClass().getName())
                .toString();
            receivers.put(popupId, new PopupReceiverEntry(this, receiver));
        }
    }
    
    
    /**
     * onEventDispatched - callback for when a corresponding event has been fired.
     *  
     * @param event the event that occurred.
     **/
    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType())
        {
            case USER_DATA_FETCH_COMPLETED :
                eventBus.deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
                userDataFetched.set(true);
                // Falls through: user data completion also marks EOS as assigned.
                
            case EOS_ASSIGN_SUCCEEDED : 
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                eosAssigned.set(true);
                loadPopupData(false);
                break;
                
            case GAMES_DB_UPDATED_AFTER_SYNC:
                eventBus.deregisterEvent(Event.Type.GAMES_DB_UPDATED_AFTER_SYNC, this);
                gamesSynced.set(true);
                loadPopupData(false);
                break;
                
            case APP_FOREGROUNDED :
                // Reset all query states.
                launchedFromDeepLink = false;
                // Clearing every state makes the next query ask every receiver again in this
                // foreground session.
                for (Iterator<PopupReceiverEntry> it = receivers.values().iterator(); it.hasNext(); ) {
                    PopupReceiverEntry receiverData = it.next();
                    receiverData.state = QueryState.UNSET;
                }
                break;
                
        }
    }
    
    
    /**
     * loadPopupData - read the popup config from EOS into popup data records.
     * @param forceLoad - if this is true, then we make it happen anyway.
     */
    private void loadPopupData(boolean forceLoad) {
        if (loaded.get())
            return;
        
        
        // Handle empty accounts, let us continue since we have no challenges.
        if (!gamesSynced.get()) {
            // If there are stored games, treat the games as synced.
            List<Game> games = localStorage.getGames();
            if ((games != null) && (games.size() > 0)) {
                gamesSynced.set(true);
            }
        }

        // forceLoad comes from the 4 second timeout in tryToShowPopup and loads with whatever data
        // has arrived by then.
        if (forceLoad || (userDataFetched.get() && eosAssigned.get() && gamesSynced.get())) {
            // Set before loading so that repeat events or timeouts return early and the load runs
            // only once.
            loaded.set(true);
            
            LapsedUserManager.sharedInstance().load(true);

            // Now fetch all my key-value pairs
            popupData.clear();
            
            Optimization optimization = eosManager.getOptimization("wwf2_popup_config");
            if (optimization != null) {
                Map<String,String> map = optimization.getVariables();
                Iterator<Map.Entry<String,String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String,String> entry = it.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    
                    new StringBuilder()
                        .append(key)
                        .append(" = ")
                        .append(value)
                        .toString();
                    
                    // Only values that look like JSON objects become popup records. Other EOS
                    // variables in this optimization are ignored.
                    if (value.startsWith("{")) {
                        try {
                            JSONObject dataObject = new JSONObject(value);
                            PopupData data = new PopupData(key, dataObject);
                            popupData.put(key, data);
                        } catch(JSONException e) {
                            exceptionLogger.caughtException(new Exception("Bad JSON in EOS variable."));
                        }
                    }
                }
                
                new StringBuilder()
                    .append("populatePopupData - added ")
                    .append(Integer.toString(popupData.size()))
                    .append(" items.")
                    .toString();
            }
            
            priorities = new PopupPriorities();

            // If we have a pending request, then open it now.
            if (pendingShowRequest) {
                tryToShowPopup(pendingContext);
            }
        }
    }

    
    /**
     * tryToShowPopup: Begin the process of asking whether or not we want to show popups.
     *  Queued popups are shown first. Otherwise the receivers are queried in priority order,
     *  unless the startup cooldown is active.
     *  If the data has not loaded yet, the request waits for it, and the data is force-loaded after a delay.
     *  
     * @param context the context to use (or null, for delayed queries)
     */
    public void tryToShowPopup(@Nullable final Context context) {
        if (loaded.get() == false) {
            // Wait for data to arrive first.
            pendingShowRequest = true;
            pendingContext = context;
            // Each early call posts its own timeout. After the first load, later timeouts return
            // at the loaded check.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable notLoadedTimeoutTask = new Runnable() {
                @Override
                public void run() {
                    loadPopupData(true);
                }
            };
            mainHandler.postDelayed(notLoadedTimeoutTask, 4000);
            return;
        }
        pendingShowRequest = false;
        pendingContext = null;

        // Don't do any of this if a popup is already showing
        if (isShowingPopup()) {
            return;
        }

        // If one is queued, then launch it instead.
        if (popupQueue.size() > 0) {
            scheduleQueueDrain(context);
            return;
        }

        // Skip popups once after a deep link launch.
        if (launchedFromDeepLink){
            launchedFromDeepLink = false;
            return;
        }

        // Popups must be enabled by the EOS priorities.
        if ((priorities == null) || !priorities.getEnablePopups()){
            return;
        }

        // Are we under time guards to stop re-popping of startup popups.
        
        boolean underCooldown = false;
        if (loaded.get() && (priorities != null) && priorities.getEnablePopups()) {
            long lastPopupTime = configManager.getLong("lastPopUpShownTime", 0);
            
            // A popup recorded after this session started keeps the cooldown on for the rest of
            // the session, however many hours are configured.
            if (startupTime < lastPopupTime) {
                underCooldown = true;
            } else {
                long cooldownHours = priorities.getTimeCooldownStartup();
                if (cooldownHours != 0) {
                    long currTime = System.currentTimeMillis() / 1000;
                    // Integer division binds left to right, so this is ((currTime - lastPopupTime)
                    // / 3600) * timeMultiplier: whole hours are truncated first and then
                    // multiplied. Example: 5400 seconds elapsed with multiplier 2 gives 1 * 2 = 2
                    // hours.
                    long elapsedHours = (currTime - lastPopupTime) / 3600*timeMultiplier;
                    if (elapsedHours < cooldownHours)
                        underCooldown = true;
                }
            }
        }
        
        if (underCooldown) {
            return;
        }
        
        // Things are ready to start querying.
        if (queryInProgress.compareAndSet(false, true) == false) {
            // If it was not false, there is already a query in progress, don't start another.
            return;
        }
        // If an inline notification is showing, bail out to avoid simultaneous popups.
        if (InlineNotificationManager.isShowingInlineNotif()) {
            queryInProgress.set(false);
            return;
        }
        
        buildDialogOrder();
        // Read at the start of each query. When it is set, every eligible popup with a receiver is
        // queued without being asked.
        queryBypassed = configManager.getBoolean("PopupQueryBypass", false);
        // A new query starts from the top of the order with a fresh attempt count.
        queryIndex = 0;
        queryAttempts = 0;
        queryNextPopup(context);
    }
    
    /**
     * buildDialogOrder: Apply debugging forcing, and copy the dialog order locally.
     *  
     *  Dialog order can be forced by passing a list of Popup ID strings in configManager.setString("PopupDebugShow", "PopupA, PopupB").
     */
    private void buildDialogOrder() {
        dialogOrder.clear();
        String forcePopup = configManager.getString("PopupDebugShow", "");
        // A split of a non-empty string always gives at least one element, so the size check below
        // always passes.
        if (!forcePopup.isEmpty()) {
            List<String> forceList = Arrays.asList(forcePopup.split("\\s*,\\s*"));
            if (forceList.size()>0) {
                List<String> localOrder = priorities.getDialogPriorities();
                int localSize = localOrder.size();
                int forceSize = forceList.size();
                // The forced ids keep the EOS priority order, not the order they are listed in,
                // and ids missing from the EOS list are dropped.
                for (int localIndex = 0; localIndex < localSize; localIndex++) {
                    String target = localOrder.get(localIndex);
                    for (int forceIndex = 0; forceIndex < forceSize; forceIndex++) {
                        if (forceList.get(forceIndex).contentEquals(target)) {
                            dialogOrder.add(target);
                        }
                    }
                }
            }
        } else {
            // Normal querying, by priority order.
            dialogOrder.addAll(priorities.getDialogPriorities());
        }
    }
    
    /**
     * queryNextPopup: Walks the dialog order from queryIndex, querying receivers one at a time
     *  and queueing the popups that may be shown. Resumed from the query callback.
     * 
     * Only called during state changes (queryInProgress).
     * 
     * It stops when:
     *   - A receiver has to be queried (the answer resumes the walk)
     *   - A queued popup doesn't allow a next popup
     *   - Dialog list runs out of candidates.
     *   A dialog that answers Maybe more than four times in a row is skipped.
     *   
     * @param context - sent onwards.
     */
    private void queryNextPopup(@Nullable final Context context) {
        // Resumes at queryIndex, where the last receiver was asked, so the entries before it are
        // not walked again.
        for(int count = queryIndex, length = dialogOrder.size();
            count < length; count++) {
            
            String identifier = dialogOrder.get(count);
            PopupData activePopup = popupData.get(identifier);
            if (activePopup == null) { 
                continue;
            } 
            // Check popup lifetime
            if (!isEligible(activePopup))
                continue;
            
            // Do we have a receiver that can answer all this?
            PopupReceiverEntry receiverData = receivers.get(identifier);
            if (receiverData == null) { continue; }
            
            // Check if we are bypassing
            if (queryBypassed == false) {
                final IPopupReceiver receiver = receiverData.getReceiver();
                if (receiver == null) {
                    Log.e(logTag,
                            "queryPopupStates - Receiver for stateContainer has been destroyed");
                    continue;
                }
                
                
                // Go through states.
                if (receiverData.state == QueryState.UNSET) {
                    queryAttempts = 0;
                    queryIndex = count;
                    receiverData.state = QueryState.IN_PROGRESS;
                    queryReceiver(context, receiver);
                    return;
                } else if (receiverData.state == QueryState.MAY_WANT_TO_SHOW){
                    // Query it again after a delay, up to four times, then skip it.
                    queryAttempts++;
                    if (queryAttempts <= 4) {
                        queryIndex = count;
                        receiverData.state = QueryState.IN_PROGRESS;
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        Runnable querySafetyWatchdogTask = new Runnable() {
                            @Override
                            public void run() {
                                queryReceiver(context, receiver);
                            }
                        };
                        // Re-asks after 2 seconds. A receiver can be re-asked at most four times
                        // in a row before the walk skips it.
                        mainHandler.postDelayed(querySafetyWatchdogTask, 2000);
                        return;
                    } else {
                        // Cycle along to the next one we can get an answer to. 
                        queryAttempts = 0;
                        continue;
                    }
                } else  {
                    queryAttempts = 0;
                    
                    // Only item we skip is "don't want to show".
                    if (receiverData.state == QueryState.DOESNT_WANT_TO_SHOW) {
                        continue;
                    }
    
                    // Someone wants to show a popup, or their query is still in progress.
                    
                    queueDialog(identifier, null);
                    // A popup that disallows followers ends the walk, so lower priorities are not
                    // asked or queued.
                    if (activePopup.getCanShowNextPopUp() == false) {
                        break;
                    }
                }
            } else {
                queueDialog(identifier, null);
                // If this one doesn't allow another popup after it, stop here.
                if (activePopup.getCanShowNextPopUp() == false) {
                    break;
                }
            }
        }
        
        // After the "break" event, reset the query lists.
        queryIndex = 0;
        queryAttempts = 0;
        queryInProgress.set(false);
        if (popupQueue.size() > 0) {
            scheduleQueueDrain(context);
        }
    }

    /**
     * queryReceiver: Query a receiver and store its answer, then continue
     *  the query walk in queryNextPopup.
     *  
     * @param context - the context for callbacks
     * @param receiver - the object with an answer
     */
    final void queryReceiver(final @Nullable Context context, final IPopupReceiver receiver) {
        receiver.onQuery(new PopupCallback<QueryState>() {
            @Override
            public void onQueryComplete(final String dialogId, final QueryState value) {
                // Save the result!
                if (receivers.containsKey(dialogId) == true) {
                    // An UNSET answer would make the walk ask the receiver again, so it is stored
                    // as DOESNT_WANT_TO_SHOW.
                    if (value == QueryState.UNSET) {
                        receivers.get(dialogId).state = QueryState.DOESNT_WANT_TO_SHOW;
                    } else  {
                        receivers.get(dialogId).state = value;
                    }
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable querySafetyWatchdogTask = new Runnable() {
                        @Override
                        public void run() {
                            queryNextPopup(context);
                        }
                    };
                    // Continues the walk on the main thread, whatever thread the answer came from.
                    mainHandler.post(querySafetyWatchdogTask);
                } else {
                    Log.e(logTag, "queryPopupStates - ERROR: Received result on unregistered popup.");
                }
            }
        });
    }

    
    /**
     * queueDialog: A public API for adding a pop up that you want to show.
     *   If the data hasn't loaded yet, the request waits for it.
     * 
     * @param popupId the id of the popup (same as key for EOS priorities)
     * @param context the context, or null to only queue the popup.
     */
    public void queueDialog(String popupId, Context context) {
        popupQueue.add(popupId);
        // Before loading, the queued id waits and is sent through tryToShowPopup once the data has
        // loaded.
        if (loaded.get() == false) {
            pendingShowRequest = true;
            pendingContext = context;
        } else if (context != null) {
            scheduleQueueDrain(context);
        }
    }
    
    /**
     * scheduleQueueDrain - Post the queue drain to the UI Thread, unless it is already posted.
     *  
     * @param context the context to show the popups with. 
     */
    private void scheduleQueueDrain(final @Nullable Context context) {
        // Only one drain loop runs at a time. It clears the flag once it finds the queue empty.
        if (queueDrainPosted.compareAndSet(false, true)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable selfTask = new Runnable() {
                @Override
                public void run() {
                    drainQueue(context);
                }
            };
            mainHandler.post(selfTask);
        }
    }
    
    /**
     * drainQueue - Shows the next queued popup if none is showing, then runs again
     *  after two seconds until the queue is empty.
     * @param context - the context to show the popup with.
     */
    private void drainQueue(final @Nullable Context context) {
        if (popupQueue.size() == 0) {
            queueDrainPosted.set(false);
            return;
        }
        
        // Shows at most one popup per pass and re-checks every 2 seconds, so queued popups never
        // overlap.
        if(isShowingPopup() == false){
            String nextId = popupQueue.poll();
            if (nextId != null) {
                PopupReceiverEntry nextPopup = receivers.get(nextId);
                // An id with no receiver is taken off the queue and dropped without being shown or
                // recorded.
                if (nextPopup != null) {
                    IPopupReceiver receiver = nextPopup.getReceiver();
                    // The context is the one given when the drain started. Popups queued later use
                    // it as well.
                    if (receiver != null)
                        receiver.onShowPopup(context);
                    
                    // Record the view.
                    PopupData data = popupData.get(nextId);
                    // Popups without EOS records are shown but leave no view record and do not
                    // update the cooldown time.
                    if (receiver != null && data != null) {
                        recordShown(data);
                    }
                }
            }
        }
        
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable selfTask = new Runnable() {
            @Override
            public void run() {
                drainQueue(context);
            }
        };
        mainHandler.postDelayed(selfTask, 2000);
    }
    
    
    /**
     * isQueryInProgress: Set while the receivers are being queried.
     * 
     * @return true if the query is in progress.
     */
    public boolean isQueryInProgress(){
        return queryInProgress.get();
    }
    
    /**
     * onLaunchedFromDeepLink: Skips the next popup check, unless the app is foregrounded first.
     */
    public static void onLaunchedFromDeepLink(){
        launchedFromDeepLink = true;
    }
    
    /**
     * getDebugStatus - Printable status.
     * @return string
     */
    public String getDebugStatus() {
        if (priorities == null) {
            return "Dialog information is not initialized.";
        }
        
        String enabledStatus = priorities.getEnablePopups() ? "Enabled" : "Disabled";
        String currentPersonString = priorities.getCurrentPersonaNameDebug();
        String dialogOrder = TextUtils.join(", ", priorities.getDialogPriorities());
        String debugStatus = configManager.getString("PopupDebugShow", "(none)");
        // Stored in seconds. The Date conversion below multiplies by 1000 for milliseconds.
        Long lastViewTime = configManager.getLong("lastPopUpShownTime", 0);
        boolean queryBypassed = configManager.getBoolean("PopupQueryBypass", false);
        
        String lastTimeString;
        if (lastViewTime == 0) {
            lastTimeString = "Never.";
        } else {
            Date lastShow = new Date(lastViewTime * 1000);
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd, hh:mma");
            lastTimeString = format.format(lastShow);
        }
        
        StringBuilder builder = new StringBuilder()
            .append("=== Current Status ===\n")
            .append("Feature is: ").append(enabledStatus).append("\n")
            .append("Persona is: ").append(currentPersonString).append("\n")
            .append("Force Debug: ").append(debugStatus).append("\n")
            .append("Loaded:") .append(loaded).append("/User:").append(userDataFetched)
                .append("/EOS:").append(eosAssigned).append("/Games:").append(gamesSynced).append("\n")
            .append("Query Check is: ").append(queryBypassed ? "Bypassed (off)\n" : "Enabled (on)\n")
            .append("(Last Query Check was: ").append(this.queryBypassed ? "Bypassed (off))\n" : "Enabled (on))\n")
            .append("EOS Dialog Order: ").append(dialogOrder).append("\n")
            .append("Last dialog was shown at: ").append(lastTimeString).append("");
            
        return builder.toString();
    }
    
    /**
     * getDebugQueries - Printable table of who answered the queries.
     * @return - string
     */
    public String getDebugQueries() {
        if (priorities == null) {
            return "Dialog information is not initialized.";
        }
        
        StringBuilder builder = new StringBuilder()
            .append("=== Dialog Status ===\n");
        List<String> dialogOrder = priorities.getDialogPriorities();
        for(int count = 0, length = dialogOrder.size(); count < length; count++) {
            String identifier = dialogOrder.get(count);
            builder.append(identifier).append(": ");
            
            PopupReceiverEntry receiverData = receivers.get(identifier);
            if (receiverData == null) {
                builder.append("Error, unregistered dialog\n");
                continue;
            }
            
            PopupData data = popupData.get(identifier);
            if (data == null) {
                builder.append("Error, EOS data not found\n");
                continue;
            }
            
            if (isEligible(data) == false) {
                builder.append("Cooldown, won't show\n");
                continue;
            }
            
            switch(receiverData.state) {
                case WANT_TO_SHOW:
                    builder.append("Queried, wants to show\n");
                    break;
                case MAY_WANT_TO_SHOW: 
                    builder.append("Queried, may show\n");
                    break;
                case DOESNT_WANT_TO_SHOW:
                    builder.append("Queried, won't show\n");
                    break;
                case UNSET: 
                    builder.append("Unqueried, don't know yet\n");
                    break;
                // Either an unanswered query or a state left over from a finished walk.
                case IN_PROGRESS:
                    builder.append("Query in progress (unfinished?)\n");
                    break;
                    
            }
            
        }
        return builder.toString();
    }
    
    /**
     * getDebugHistory - Printable status of records in view.
     * @return - string
     */
    public String getDebugHistory(){
        StringBuilder builder = new StringBuilder()
            .append("=== View history ===\n")
            .append(configManager.getString("PopupViewRecord", "")).append("\n\n");
        
        // Most recent
        Long lastViewTime = configManager.getLong("lastPopUpShownTime", 0);
        String lastTimeString;
        if (lastViewTime == 0) {
            lastTimeString = "Never.";
        } else {
            Date lastShow = new Date(lastViewTime * 1000);
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd, hh:mma");
            lastTimeString = format.format(lastShow);
        }
            
        builder.append("Last dialog shown: ").append(lastTimeString);
        return builder.toString();
    }
    
    
    /**
     * isShowingPopup: If a showing a dialog or banner, we don't want to trigger pops.
     * @return true if someone says they're showing a popup.
     */
    public boolean isShowingPopup(){
        boolean showingPopup = false;
        for (PopupReceiverEntry entry : receivers.values()) {
            IPopupReceiver receiver = entry.getReceiver();
            if (receiver != null) {
                if (receiver.isShowingPopup()){
                    showingPopup = true;
                    break;
                }
            }
        }
        return showingPopup;
    }
    
    /**
     * getViewRecords: read the actual JSON records, but create a default if there are none.
     * @return object structure with dialog records.
     */
    private JSONObject getViewRecords() {
        String jsonString = configManager.getString("PopupViewRecord", "");
        if (!jsonString.isEmpty()) {
            try {
                return new JSONObject(jsonString);
            } catch(JSONException e) {
                exceptionLogger.caughtException(new Exception("Bad JSON reading view records."));
                // Unreadable records are cleared so the error is not logged on every check, and
                // all popups count as unseen.
                configManager.setString("PopupViewRecord", "");
            }
        }
        return new JSONObject();
    }
    
    /**
     * isEligible: Checks the view records against the popup's cooldown and frequency.
     * 
     * @param popup the popup to check
     * @return true if the popup may be shown.
     */
    private boolean isEligible(PopupData popup) {
        JSONObject data = getViewRecords();
        
        JSONObject localizeData = data.optJSONObject(popup.getName());
        // A popup with no record has never been seen, so no cooldown or frequency rule applies.
        if (localizeData == null) { return true; } // Unseen object, must be eligible
        
        int numTimesDisplayed = localizeData.optInt("timesShown", 0);
        // The seconds are read with optInt, so a stored value outside the int range comes back as
        // a truncated or default value rather than the full long.
        long dateLastDisplayed = localizeData.optInt("lastShownTime", 0);
        long dateLastViewCapReachedInTime = localizeData.optInt("lastViewCapReachedTime", 0);
        PopupData.PopupFrequency freq = popup.getFrequency();
        
        long currentTimeUnits = System.currentTimeMillis() / 1000;
        // Unlike the startup cooldown, days are divided by timeMultiplier, then truncated.
        // Example: 129600 seconds is 1 day, and with multiplier 2 it becomes 0.
        long daysSinceLastView = (currentTimeUnits - dateLastDisplayed) / 86400 / timeMultiplier;
        long daysSinceHittingCap = (currentTimeUnits - dateLastViewCapReachedInTime) / 86400 / timeMultiplier;
        
        int daysCoolDown = popup.getCooldown();
        if (daysCoolDown > 0) {
            // Not eligible during the cooldown after the view cap was reached.
            if (daysSinceHittingCap < daysCoolDown) {
                return false;
            } 
        }
        
        /*
             Session          Not shown since this startup
             Day              At least one day since last dialog view
             Week             At least 7 days since last dialog view
             Lifetime         View count is zero
             Other            No limit
        */
        
        switch(freq) {
            case Session: 
                // Check session was after most recent startup.
                if(startupTime > dateLastDisplayed)
                    return true;
                break;
                
            case Day: 
                if (daysSinceLastView >= 1) return true;
                break;
                
            case Week: 
                if (daysSinceLastView >= 7) return true;
                break;
                
            case Lifetime: 
                // recordShown resets the count to 0 when a view cap is reached, so a Lifetime
                // popup with a cap becomes eligible again once its cooldown ends.
                if (numTimesDisplayed <= 0) return true;
                break;

            // Any other frequency has no limit and shows whenever the cooldown allows.
            default:
                return true;
        }
        
        return false;
    }
    
    /**
     * markShownPopup: Records a view of the popup with the given id.
     * 
     * @param identifier popup name string to lookup
     */
    
    public void markShownPopup(String identifier) {
        PopupData data = popupData.get(identifier);
        if (data == null) {
            new StringBuilder()
                .append("markShownPopup - cannot find ")
                .append(identifier)
                .append(" to update.")
                .toString();
            return;
        }
        recordShown(data);
    }
    
    /**
     * Records a view of the popup in the view records and updates the system-wide popup time.
     * 
     * @param ambiguousPopup - the popup that was shown
     */
    final void recordShown(PopupData ambiguousPopup) {
        
        JSONObject data = getViewRecords();
        JSONObject localizeData = data.optJSONObject(ambiguousPopup.getName());
        if (localizeData == null) {
            localizeData = new JSONObject();
        }

        int numDisplayed = localizeData.optInt("timesShown", 0);
        long lastViewCapHitTime = localizeData.optInt("lastViewCapReachedTime", 0);

        long dateLastDisplayed = localizeData.optInt("lastShownTime", 0);
        long currentTimeUnits = System.currentTimeMillis() / 1000;
        long daysSinceLastView = (currentTimeUnits - dateLastDisplayed) / 86400 / timeMultiplier;
        int daysCoolDown = ambiguousPopup.getCooldown();
        // A view that comes at least a cooldown after the previous one restarts the count at 1
        // instead of adding to the old count.
        if (daysCoolDown > 0 && daysSinceLastView  >= daysCoolDown) {
            // Example: cooldown 3 days, last view 4 days ago, so the count becomes 1 whatever it
            // was.
            numDisplayed = 1; // Its a cooldown window, so we restart the counter.
        } else {
            numDisplayed += 1;
        }
        
        int viewCap = ambiguousPopup.getViewCap();
        // Reaching the view cap stamps the cap time and resets the count to 0, which starts the
        // cooldown that isEligible checks. A viewCap of 0 or less never triggers this.
        if (numDisplayed >= viewCap && viewCap > 0) {
            lastViewCapHitTime = currentTimeUnits;
            numDisplayed = 0;
        }
        
        
        try {
            localizeData.put("timesShown", numDisplayed);
            localizeData.put("lastShownTime", currentTimeUnits);
            localizeData.put("lastViewCapReachedTime", lastViewCapHitTime);
            data.put(ambiguousPopup.getName(), localizeData);
            
            // The record always holds this popup, so in practice the full JSON is written.
            String output = (data.length() == 0) ? "" : data.toString();
            configManager.setString("PopupViewRecord", output);
            
        } catch(JSONException e) {
            exceptionLogger.caughtException(new Exception("Error writing view records to JSON."));
        }

        // Ok, this is the system-wide popup cooldown.
        configManager.setLong("lastPopUpShownTime", currentTimeUnits);
    }
    
    
    /**
     * Resets the view records and the popup cooldown.
     */
    public void resetViewRecords() {
        configManager.setString("PopupViewRecord", "");
        configManager.setLong("lastPopUpShownTime", 0); // Reset cooldown.
    }
    
    /**
     * Time multiplier that speeds up popup timing.
     */
    public int getTimeMultiplier(){
        return timeMultiplier;
    }
    
    public void setTimeMultiplier(int multiplier) {
        // This setter does not apply the zero-or-less check from the constructor, and a value of 0
        // would make the day calculations divide by zero.
        timeMultiplier = multiplier;
        configManager.setInt("PopupSpeedIncrease", multiplier);
    }
    
    public boolean isEnabled(){
        return (priorities != null) ? priorities.getEnablePopups() : false;
    }

    /**
     * Popup Receiver. Implement this interface and register it with
     * registerPopupQuery() to take part in the popup system.
     *
     *   You can also show a popup through:
     *      PopupManager.getInstance().queueDialog()
     */
    public interface IPopupReceiver {

        /**
         * onQuery: Asks whether the popup wants to show.
         *   Answer through the callback with WANT_TO_SHOW, DOESNT_WANT_TO_SHOW or MAY_WANT_TO_SHOW.
         */
        public void onQuery(PopupCallback<QueryState> callback);

        /**
         * onShowPopup: Show it!
         */
        public void onShowPopup(Context context);

        /**
         * isShowingPopup: No popups are started while any receiver is showing one.
         * @return true if the popup is showing.
         */
        public boolean isShowingPopup();
    }

    /**
     * PopupCallback: Generic callback for Query State.
     */
    public interface PopupCallback<T> {
        public void onQueryComplete(String popupId, T value);
    }

    /**
     * QueryState
     *   This QueryState is sent in responses to a query.
     *
     * Respond with:
     *   PopupManager.QueryState.WANT_TO_SHOW if you wish to show.
     *   PopupManager.QueryState.MAY_WANT_TO_SHOW if you don't mind being asked again.
     *   PopupManager.QueryState.DOESNT_WANT_TO_SHOW if you do not want to show.
     */
    public enum QueryState {
        /**
         * The popup wants to show; it is queued.
         */
        WANT_TO_SHOW,

        /**
         * The popup doesn't want to show; it is skipped.
         */
        DOESNT_WANT_TO_SHOW,

        /**
         * The popup may want to show; it is queried again after a delay, up to four times,
         * and skipped after that.
         */
        MAY_WANT_TO_SHOW,

        /**
         * Not queried yet. An answer of UNSET is treated as DOESNT_WANT_TO_SHOW.
         */
        UNSET,

        /**
         * The query has been sent, but no answer has arrived yet.
         */
        IN_PROGRESS,


    }
    

    /**
     * A registered receiver and the answer it last gave to a query. The receiver is held weakly:
     * registering does not keep it alive, and a collected receiver reads as null and is skipped.
     */
    static class PopupReceiverEntry {
        private final WeakReference<IPopupReceiver> receiverRef;
        QueryState state;

        PopupReceiverEntry(PopupManager popupManager, IPopupReceiver receiver) {
            this.receiverRef = new WeakReference<IPopupReceiver>(receiver);
            this.state = QueryState.UNSET;
        }

        IPopupReceiver getReceiver() {
            return receiverRef.get();
        }
    }
}
