/*
 * Keeps one Zoom client session open while the device is online and the app is in the foreground,
 * and sends outgoing Zoom commands through it. init registers connectivity, foreground and
 * event-bus listeners and starts a connection; going offline or to the background closes the
 * session, and coming back calls ensureConnected. A socket disconnect event leads to either an
 * immediate retry or a backoff timer. The connected event resets the backoff, starts a periodic
 * heartbeat and flushes commands queued while no session was usable. The friend-list and
 * typing-indicator helpers build commands and send them only when a session is connected.
 */
package com.meldelix.words2.appmodel;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.zoom.ZoomClientSession;
import com.meldelix.wfframework.zoom.ZoomClientSessionFactory;
import com.meldelix.wfframework.zoom.commands.ZoomAddFriendsCommand;
import com.meldelix.wfframework.zoom.commands.ZoomCommand;
import com.meldelix.wfframework.zoom.commands.ZoomHeartBeatCommand;
import com.meldelix.wfframework.zoom.commands.ZoomSendMessageCommand;
import com.meldelix.wfframework.zoom.commands.ZoomSetFriendsCommand;
import com.meldelix.wfframework.zoom.commands.ZoomStartSessionCommand;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

@Singleton
public class Words2ZoomController implements EventBus.IEventHandler {

  // Exponential backoff will grow websocket reconnect attempts:
  // first retry attempt will take retry_constant * retry_multiplier amount of ms
  // second retry attempt will take retry_constant * retry_multiplier^2 ms
  // third retry attempt will take retry_constant * retry_multiplier^3 ms


  private final static int MAX_RECONNECT_ATTEMPTS = Words2Config.getZoomMaxSocketReconnectRetryAttempts();
  /**
   * Each reconnect multiplies currentReconnectDelay by this value before scheduling, so with a
   * start of 1000 ms and a multiplier of 2 the waits are 2000, 4000 and 8000 ms.
   */
  private final static int RECONNECT_DELAY_MULTIPLIER = Words2Config.getZoomSocketReconnectAttemptDelayMultiplier();
  private final static long RECONNECT_START_DELAY_MILLIS = Words2Config.getZoomSocketReconnectAttemptStartDelayInMillis();

  /**
   * Every queued command starts with this many flush attempts; flushPendingCommands decrements it
   * on each failed send and drops the command once it reaches zero.
   */
  private final static int COMMAND_RETRY_COUNT = Words2Config.getZoomCommandRetryInerval();

  /**
   * Period of the heartbeat task started by scheduleSocketConnectionCheck.
   */
  private final static int SOCKET_CHECK_INTERVAL_SECONDS = Words2Config.getZoomSocketCheckInterval();

  /**
   * issueCommand adds to pendingCommands only while its size is below this cap, so commands that
   * arrive when the queue is full are discarded.
   */
  private final static int MAX_COMMAND_QUEUE_SIZE = Words2Config.getZoomCommandMaxQueueSize();

  private final static String TAG = Words2ZoomController.class.getSimpleName();
  /**
   * Commands that could not be sent, paired with their remaining flush attempts. tearDown sets
   * this to null and init creates it again.
   */
  private ConcurrentLinkedQueue<ZoomCommandAndRetryCount> pendingCommands;
  private final ScheduledExecutorService scheduler;
  /**
   * Handle of the repeating heartbeat; socketCheckTask reads it to skip work once it has been
   * cancelled.
   */
  ScheduledFuture socketCheckFuture;
  private Timer reconnectTimer;
  private ZoomClientSessionFactory sessionFactory;

  /**
   * Current socket session, or null when closed. The offline and background listeners, a
   * disconnect event and a failed startSession all reset it to null, and startSession creates a
   * new one only while it is null.
   */
  ZoomClientSession session;

  /**
   * Wait used by the next scheduleReconnect after multiplying; reset to
   * RECONNECT_START_DELAY_MILLIS when the socket connects.
   */
  private long currentReconnectDelay;

  /**
   * Reconnects scheduled since the last successful connect, compared against
   * MAX_RECONNECT_ATTEMPTS.
   */
  private int reconnectAttempts;

  /**
   * Guards init so its listeners and event registrations are added only once until tearDown clears
   * the flag.
   */
  private boolean initialized;

  private Words2ConnectivityManager.ConnectionChangedListener connectivityListener;

  private ActivityLifecycleListener.ForegroundListener foregroundListener;

  private PublishRelay<ZoomMessage> zoomMessageRelay;

  ActivityLifecycleListener activityLifecycleListener;

  /**
   * Meldelix account ids already reported to Zoom as friends; addZoomFriendsListId adds to it and
   * syncZoomFriends replaces it with the full list.
   */
  List<Long> appFriendsMeldelixAccountIds;

  @Inject
  Words2ZoomController(ZoomClientSessionFactory sessionFactory,
                       @Named("zoom_relay") PublishRelay<ZoomMessage> zoomMessageRelay,
                       ActivityLifecycleListener activityLifecycleListener) {
    this.activityLifecycleListener = activityLifecycleListener;
    this.reconnectAttempts = 0;
    this.currentReconnectDelay = RECONNECT_START_DELAY_MILLIS;
    this.sessionFactory = sessionFactory;
    this.session = null;
    // A single thread runs the heartbeat, so heartbeat runs never overlap one another.
    this.scheduler = Executors.newScheduledThreadPool(1);
    this.pendingCommands = new ConcurrentLinkedQueue<ZoomCommandAndRetryCount>();
    this.appFriendsMeldelixAccountIds = new ArrayList<Long>();
    this.zoomMessageRelay = zoomMessageRelay;
  }

  /**
   * Returns the controller supplied by the dependency component, so callers share the instance the
   * component holds.
   */
  public static Words2ZoomController getInstance() {
    return W2ComponentProvider.get().provideWords2ZoomController();
  }

  /**
   * Must run before commands are issued, because it recreates pendingCommands after a tearDown and
   * registers the listeners that drive reconnection.
   */
  public void init() {
    if (!this.initialized) {
      this.initialized = true;
      if (this.pendingCommands == null) {
        this.pendingCommands = new ConcurrentLinkedQueue<ZoomCommandAndRetryCount>();
      }
      this.connectivityListener = new Words2ConnectivityManager.ConnectionChangedListener() {
        @Override
        public final void onDisconnected() {
          // Stops the heartbeat and any pending reconnect timer before closing the session, so
          // neither restarts a connection while the device is offline.
          Words2ZoomController.this.cancelSocketConnectionCheck();
          Words2ZoomController.this.cancelReconnect();
          if (Words2ZoomController.this.session != null) {
            Words2ZoomController.this.session.closeSession();
          }
          Words2ZoomController.this.session = null;
        }

        @Override
        public final void onConnected() {
          // Reconnects only if no session is usable and the app is visible; a background app waits
          // for onBecameForeground instead.
          if (!isAvailable() && Words2ZoomController.this.activityLifecycleListener.isForeground()) {
            Words2ZoomController.this.ensureConnected();
          }
        }
      };

      this.foregroundListener = new ActivityLifecycleListener.ForegroundListener() {
        @Override
        public final void onBecameForeground() {
          if (!isAvailable()) {
            Words2ZoomController.this.ensureConnected();
          }
        }

        @Override
        public final void onBecameBackground() {
          Words2ZoomController.this.cancelSocketConnectionCheck();
          Words2ZoomController.this.cancelReconnect();
          if (Words2ZoomController.this.session != null) {
            Words2ZoomController.this.session.closeSession();
          }
          Words2ZoomController.this.session = null;
        }
      };

      Words2Application.getInstance().getConnectivityManager().addConnectivityListener(this.connectivityListener);
      this.activityLifecycleListener.addListener(this.foregroundListener);
      // Only the connected and disconnected events are acted on in onEventDispatched; the typing
      // events reach its default branch.
      EventBus.getInstance().registerEvent(Event.Type.ZOOM_SOCKET_CONNECTED, this);
      EventBus.getInstance().registerEvent(Event.Type.ZOOM_SOCKET_DISCONNECTED, this);
      EventBus.getInstance().registerEvent(Event.Type.ZOOM_CLIENT_STARTED_TYPING, this);
      EventBus.getInstance().registerEvent(Event.Type.ZOOM_CLIENT_FINISHED_TYPING, this);
      this.ensureConnected();
    }
  }

  public Observable<ZoomMessage> getZoomMessages() {
    return this.zoomMessageRelay;
  }


  /**
   * Synchronized with scheduleSocketConnectionCheck so a cancel and a reschedule cannot interleave
   * on socketCheckFuture.
   */
  public synchronized void cancelSocketConnectionCheck() {
    if (this.socketCheckFuture != null) {
      this.socketCheckFuture.cancel(true);
    }
  }

  public synchronized void scheduleSocketConnectionCheck() {
    if (this.socketCheckFuture != null) {
      this.socketCheckFuture.cancel(true);
    }
    // Any earlier heartbeat is cancelled first, so at most one repeating task runs; an initial
    // delay of 0 sends the first heartbeat at once.
    this.socketCheckFuture = this.scheduler.scheduleAtFixedRate(this.socketCheckTask, 0, SOCKET_CHECK_INTERVAL_SECONDS, TimeUnit.SECONDS);
  }

  private final Runnable socketCheckTask = new Runnable() {
    @Override
    public final void run() {
      // Skips the heartbeat if the future has been cancelled but this run had already started.
      if (Words2ZoomController.this.socketCheckFuture != null && !Words2ZoomController.this.socketCheckFuture.isCancelled()) {
        // Goes through issueCommand, so a heartbeat sent while no session is usable triggers
        // ensureConnected and is queued.
        Words2ZoomController.this.issueCommand(new ZoomHeartBeatCommand());
      }

    }
  };

  /**
   * Reverses init: closes the session, empties and drops the queue, stops timers, unregisters
   * every listener and clears initialized so init can run again.
   */
  public void tearDown() {
    if (this.session != null) {
      this.session.closeSession();
      this.session = null;
    }

    if (this.pendingCommands != null) {
      this.pendingCommands.clear();
      this.pendingCommands = null;
    }

    this.initialized = false;
    if (this.connectivityListener != null) {
      Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(this.connectivityListener);
      this.connectivityListener = null;
    }
    this.cancelSocketConnectionCheck();
    this.cancelReconnect();

    if (this.foregroundListener != null) {
      this.activityLifecycleListener.removeListener(this.foregroundListener);
      this.foregroundListener = null;
    }
    EventBus.getInstance().deregisterHandler(this);
  }

  private synchronized void scheduleReconnect() {
    // Attempts continue while reconnectAttempts is at most MAX_RECONNECT_ATTEMPTS, so with a
    // maximum of 3 up to four timers are scheduled before the controller stops retrying until the
    // next successful connect.
    if (isConnectedAndForeground() && (reconnectAttempts <= MAX_RECONNECT_ATTEMPTS)) {
      // Cancels any earlier timer so only one reconnect is ever pending.
      cancelReconnect();
      reconnectAttempts++;
      currentReconnectDelay *= RECONNECT_DELAY_MULTIPLIER;

      reconnectTimer = new Timer();
      reconnectTimer.schedule(new TimerTask() {
        public final void run() {
          // On the timer thread this reenters ensureConnected, which either starts a session or
          // schedules the next, longer wait.
          ensureConnected();
        }
      }, currentReconnectDelay);
    }
  }

  final synchronized void cancelReconnect() {
    if (reconnectTimer != null) {
      reconnectTimer.cancel();
      reconnectTimer = null;
    }
  }

  /**
   * Opens a session when online and in the foreground; otherwise it goes to scheduleReconnect,
   * which also does nothing unless online and in the foreground.
   */
  final synchronized void ensureConnected() {
    if (isConnectedAndForeground()) {
      if (startSession() == true) {
      }
    } else {
      scheduleReconnect();
    }
  }

  private synchronized boolean startSession() {

    boolean ret = true;
    try {
      if (session == null) {
        // The session gets the shared relay, so incoming messages reach subscribers of
        // getZoomMessages.
        session = sessionFactory.create(zoomMessageRelay);

        // The start command carries the user's Meldelix account id, the app id and the tracking
        // client id, asks for friend notifications and marks the user as not hidden.
        ZoomStartSessionCommand sessionCommand = new ZoomStartSessionCommand.ZoomStartSessionDataBuilder(
          Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId(),
          Words2Application.getInstance().getMeldelixWordsAppId(),
          Words2Application.getInstance().getZTrackClientId())
          .getFriendNotifications(true)
          .shouldHide(false)
          .build();

        // Start the session
        this.session.issueCommand(sessionCommand);
      }
    } catch (UserNotFoundException e) {
      // With no signed-in user no reconnect is scheduled, because retrying cannot succeed until a
      // user exists.
      ret = false;
    } catch (Exception ex) {
      Words2Application.getInstance().caughtException(new Exception("There was a problem with reconnecting connection", ex));
      ret = false;
      // Any other failure is reported and retried with backoff.
      scheduleReconnect();
    }
    // Closes a session created before the failure so the next attempt starts from null.
    if (!ret && session != null) {
      session.closeSession();
      session = null;
    }
    return ret;
  }

  private boolean isConnectedAndForeground() {
    return Words2Application.getInstance().getConnectivityManager().isConnected()
        && this.activityLifecycleListener.isForeground();
  }

  private boolean sendCommandIfAvailable(ZoomCommand command) {
    boolean ret = false;
    if (isAvailable()) {
      issueCommand(command);
      ret = true;
    }
    return ret;
  }

  /**
   * When a session is usable the command is sent at once; a send that throws queues the command.
   * Otherwise the command is queued after a reconnect is started, and the queue is flushed on the
   * next ZOOM_SOCKET_CONNECTED.
   */
  public synchronized void issueCommand(ZoomCommand command) {
    if (isAvailable()) {
      try {
        session.issueCommand(command);
      } catch (Exception ex) {
        Words2Application.getInstance().caughtException(ex);
        if (this.pendingCommands.size() < MAX_COMMAND_QUEUE_SIZE) {
          // Add the command to the queue, something happens but it is still marked as available.
          this.pendingCommands.add(new ZoomCommandAndRetryCount(command, COMMAND_RETRY_COUNT));
        }
      }
    } else {
      // We couldn't send the command; try and ensure connectivity, then queue it up
      this.ensureConnected();
      if (this.pendingCommands.size() < MAX_COMMAND_QUEUE_SIZE) {
        this.pendingCommands.add(new ZoomCommandAndRetryCount(command, COMMAND_RETRY_COUNT));
      }
    }
  }

  /**
   * Runs on the IO scheduler; only an id not yet in appFriendsMeldelixAccountIds produces a
   * command, and that command lists just the new id.
   */
  public void addZoomFriendsListId(final Long id) {
    Observable.defer(new Func0<Observable<Boolean>>() {
      @Override
      public Observable<Boolean> call() {
        boolean ret = true;
        try {
          // The id is translated to the Meldelix account id that Zoom uses.
          Long zulTwoId = Words2Application.getInstance().getUserCenter().getUser(id).getMeldelixAccountId();
          // The id is recorded even when the command is not sent, so a later call with the same id
          // sends nothing; syncZoomFriends later sends the full list.
          if (!Words2ZoomController.this.appFriendsMeldelixAccountIds.contains(zulTwoId)) {
            Words2ZoomController.this.appFriendsMeldelixAccountIds.add(zulTwoId);

            // Now inform zoom of the more up to date list
            List<Long> currentMeldelixAccountIds = new ArrayList<Long>();
            currentMeldelixAccountIds.add(zulTwoId);

            // construct a new zoom add friends command
            ZoomAddFriendsCommand addFriendsCommand = new ZoomAddFriendsCommand(
              String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId()),
              currentMeldelixAccountIds);

            // Sent only if a session is connected; otherwise the add is not queued.
            Words2ZoomController.this.sendCommandIfAvailable(addFriendsCommand);
          }
        } catch (UserNotFoundException e) {
          e.printStackTrace();
          ret = false;
        }
        return Observable.just(ret);
      }
    })
        .subscribeOn(Schedulers.io())
        .subscribe();
  }

  public void setZoomFriendsList() {
    Observable.defer(() -> syncZoomFriends(this))
        .subscribeOn(Schedulers.io())
        .subscribe();
  }

  /**
   * Replaces the cached friend ids with the full list from the user center and sends it in a
   * single set-friends command, emitting false if the current user cannot be found.
   */
  public static Observable syncZoomFriends(Words2ZoomController zoomController) {
    boolean ret = true;
    List<Long> currentMeldelixAccountIds = new ArrayList<Long>();

    zoomController.appFriendsMeldelixAccountIds = Words2Application.getInstance().getUserCenter().getAllAppFriendsMeldelixAccountIds();
    // The command gets a separate copy, not the cached list that addZoomFriendsListId keeps adding
    // to.
    currentMeldelixAccountIds.addAll(zoomController.appFriendsMeldelixAccountIds);
    try {
      ZoomSetFriendsCommand setFriendsCommand = new ZoomSetFriendsCommand(
        String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId()),
        currentMeldelixAccountIds);
      zoomController.sendCommandIfAvailable(setFriendsCommand);
    } catch (UserNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
      ret = false;
    }
    return Observable.just(ret);
  }

  /**
   * Builds a small JSON payload, for example type user_is_typing with the conversation id and the
   * flag, URL-encodes its text and sends it only when a session is connected; the message is not
   * queued otherwise.
   */
  public void sendTypingIndicatorMessage(long meldelixFriendId, String conversationId, boolean isTyping) {
    JSONObject messageObject = new JSONObject();
    try {
      messageObject.put("type", "user_is_typing");
      messageObject.put("conversation_id", conversationId);
      messageObject.put("is_typing", isTyping);

      // URL-encoding turns braces, quotes and colons into percent escapes such as %7B and %22.
      ZoomSendMessageCommand sendCommand = new ZoomSendMessageCommand(URLEncoder.encode(messageObject.toString()), meldelixFriendId);
      this.sendCommandIfAvailable(sendCommand);

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public boolean isAvailable() {
    return session != null && session.isConnected();
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case ZOOM_SOCKET_CONNECTED:
        // handle any pending commands
        if (this.pendingCommands != null && !this.pendingCommands.isEmpty()) {
          // Flushing runs on a new thread instead of the thread dispatching the event.
          Thread t = new Thread(() -> flushPendingCommands(this));
          t.start();
        }

        this.scheduleSocketConnectionCheck();

        // reset any timers
        this.reconnectAttempts = 0;
        this.currentReconnectDelay = RECONNECT_START_DELAY_MILLIS;
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED));
        break;
      case ZOOM_SOCKET_DISCONNECTED:
        this.session = null;
        // The event carries a Boolean: true reconnects at once, false waits for the backoff timer.
        boolean cancelled = (Boolean) ((ParametizedEvent) event).getParamObject();
        if (cancelled) {
          // lets try and reconnect right away!
          this.ensureConnected();
        } else {
          // lets try and reconnect!
          this.scheduleReconnect();
        }
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED));
        break;
      default:
        break;
    }
  }

  /**
   * Bounds the pass to the queue size at entry, so a command put back during the pass is not
   * polled again in the same pass. Commands with no retries left are polled and dropped. For
   * example, with COMMAND_RETRY_COUNT 2 a command that fails twice is discarded on the third
   * flush.
   */
  public static void flushPendingCommands(Words2ZoomController zoomController) {
    int remaining = zoomController.pendingCommands.size();
    while (remaining-- > 0 && !zoomController.pendingCommands.isEmpty()) {
      ZoomCommandAndRetryCount nextCommand = zoomController.pendingCommands.poll();
      if ((nextCommand != null) && nextCommand.shouldRetry()) {
        if (!zoomController.sendCommandIfAvailable(nextCommand.getCommand())) {
          // the command was not able to be sent, we'll put it back in the queue
          nextCommand.decrementRetry();
          zoomController.pendingCommands.add(nextCommand);
          // Stops after the first failed send, since later commands would meet the same
          // unavailable session.
          break;
        }
      }
    }
  }

  /**
   * Couples a queued command with the number of flush attempts it has left.
   */
  public class ZoomCommandAndRetryCount {
    private ZoomCommand command;
    private int retryCount;

    public ZoomCommandAndRetryCount(ZoomCommand zoomCommand, int retryCount) {
      this.command = zoomCommand;
      this.retryCount = retryCount;
    }

    public ZoomCommand getCommand() {
      return command;
    }

    public boolean shouldRetry() {
      return retryCount > 0;
    }

    public void decrementRetry() {
      retryCount--;
    }
  }

}
