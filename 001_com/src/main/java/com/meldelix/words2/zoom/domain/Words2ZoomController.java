package com.meldelix.words2.zoom.domain;

import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.data.ZoomClientSession;
import com.meldelix.words2.zoom.data.ZoomClientSessionFactory;
import com.meldelix.wwf3.zoom.data.ZoomMessage;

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

/**
 * The Zoom Controller that serves as the go between for other components and the underlying
 * Zoom Client repository.
 */
@Singleton
public class Words2ZoomController implements EventBus.IEventHandler {
    private static final String LOG_TAG = Words2ZoomController.class.getSimpleName();

    /**
     * Config values are read once at class load, so later config changes do not reach an existing
     * controller.
     */
    private final static int MAX_RECONNECT_RETRY_ATTEMPTS = Words2Config.getZoomMaxSocketReconnectRetryAttempts();
    private final static int RECONNECT_ATTEMPT_DELAY_MULTIPLIER = Words2Config.getZoomSocketReconnectAttemptDelayMultiplier();
    private final static long RECONNECT_ATTEMPT_START_DELAY_IN_MILLIS = Words2Config.getZoomSocketReconnectAttemptStartDelayInMillis();
    private final static int MAX_COMMAND_RETRY = Words2Config.getZoomCommandRetryInerval();
    /**
     * Zero initial delay means the first heartbeat is issued as soon as the check is scheduled.
     */
    private final static int SOCKET_CONNECTION_HEARTBEAT_INTIAL_DELAY_SECONDS = 0;
    private final static int SOCKET_CONNECTION_HEARTBEAT_DELAY_SECONDS = Words2Config.getZoomSocketCheckInterval();
    private static final int MAX_COMMAND_QUEUE_SIZE = Words2Config.getZoomCommandMaxQueueSize();
    private static final String TAG = Words2ZoomController.class.getSimpleName();

    private ExceptionLogger mExceptionLogger;
    private Words2ConnectivityManager mConnectivityManager;
    private Words2ConnectivityManager.ConnectionChangedListener mConnectivityListener;
    private ActivityLifecycleListener mActivityLifecycleListener;
    private ActivityLifecycleListener.ForegroundListener mActivityForegroundListener;
    private Words2UserCenter mUserCenter;

    @SuppressWarnings("FieldCanBeLocal")
    private Timer mScheduleReconnectAttemptTimer;

    private ScheduledFuture mHeartBeatHandle;
    private final ScheduledExecutorService mHeartBeatExecutor;
    private ReactNativeEOSConfig mReactNativeEOSConfig;

    /**
     * Guards init() so listeners and event handlers are registered once; tearDown() clears it so
     * init() can run again.
     */
    private boolean mIsInit;

    /**
     * Reset to zero and the start delay on every ZOOM_SOCKET_CONNECTED, so backoff restarts after
     * each successful connection.
     */
    private int mTotalRetryAttempts;
    private long mReconnectAttemptDelayTime;

    private ZoomClientSessionFactory mZoomClientSessionFactory;
    private ZoomClientSession mZoomClient;
    /**
     * Bounded by MAX_COMMAND_QUEUE_SIZE at insert time; commands beyond the cap are dropped
     * silently. Set to null by tearDown(); init() creates it again.
     */
    private ConcurrentLinkedQueue<ZoomCommandAndRetryCount> mQueueOfCommands;
    /**
     * Used to skip meldelixAccountIds already sent, so addZoomFriendsListId only sends new ones;
     * setZoomFriendsList replaces it wholesale.
     */
    private List<Long> mCachedFriendsListMeldelixAccountIds;
    private PublishRelay<ZoomMessage> mZoomRelay;

    private final Runnable mHeartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // The handle is cancelled on background or disconnect; this check stops a run that was
            // already dispatched from issuing one more heartbeat.
            if (mHeartBeatHandle == null || mHeartBeatHandle.isCancelled()) {
                return;
            }

            checkConnectionState();
        }

        private void checkConnectionState() {
            // The heartbeat goes through issueCommand, so when the socket is down it also triggers
            // reconnect() and queues itself.
            final ZoomCommand heartBeatCommand = new ZoomHeartBeatCommand();
            issueCommand(heartBeatCommand);
        }
    };

    @Inject
    Words2ZoomController(final ZoomClientSessionFactory zoomClientSessionFactory,
                         @Named("zoom_relay") PublishRelay<ZoomMessage> zoomRelay,
                         ActivityLifecycleListener activityLifecycleListener,
                         Words2ConnectivityManager connectivityManager,
                         ExceptionLogger exceptionLogger, Words2UserCenter userCenter,
                         ReactNativeEOSConfig config) {
        mActivityLifecycleListener = activityLifecycleListener;
        mConnectivityManager = connectivityManager;
        mExceptionLogger = exceptionLogger;
        mUserCenter = userCenter;
        mTotalRetryAttempts = 0;
        mReconnectAttemptDelayTime = RECONNECT_ATTEMPT_START_DELAY_IN_MILLIS;
        mZoomClientSessionFactory = zoomClientSessionFactory;
        mZoomClient = null;
        // A single thread, so heartbeat runs never overlap each other.
        mHeartBeatExecutor = Executors.newScheduledThreadPool(1);
        mQueueOfCommands = new ConcurrentLinkedQueue<>();
        mCachedFriendsListMeldelixAccountIds = new ArrayList<>();
        mZoomRelay = zoomRelay;
        mReactNativeEOSConfig = config;
    }

    public static Words2ZoomController getInstance() {
        return W2ComponentProvider.get().provideWords2ZoomController();
    }

    /**
     * Initialize the controller by registering our listeners and event handlers.
     */
    public void init() {
        if (mIsInit) {
            return;
        }

        mIsInit = true;
        if (mQueueOfCommands == null) {
            mQueueOfCommands = new ConcurrentLinkedQueue<>();
        }

        //Init connectivity manager listener
        mConnectivityListener = new Words2ConnectivityManager.ConnectionChangedListener() {
            @Override
            public void onDisconnected() {
                cancelSocketConnectionCheck();
                cancelReconnectionAttempt();
                if (mZoomClient != null) {
                    mZoomClient.closeSession();
                }
                mZoomClient = null;
            }

            @Override
            public void onConnected() {
                // Only reconnect while in the foreground; a background app waits for
                // onBecameForeground instead.
                if (!isAvailable() && mActivityLifecycleListener.isForeground()) {
                    reconnect();
                }
            }
        };

        //Init activity listener
        mActivityForegroundListener = new ActivityLifecycleListener.ForegroundListener() {
            @Override
            public void onBecameForeground() {
                if (!isAvailable()) {
                    reconnect();
                }
            }

            @Override
            public void onBecameBackground() {
                cancelSocketConnectionCheck();
                cancelReconnectionAttempt();
                if (mZoomClient != null) {
                    mZoomClient.closeSession();
                }

                mZoomClient = null;
            }
        };

        mConnectivityManager.addConnectivityListener(mConnectivityListener);
        mActivityLifecycleListener.addListener(mActivityForegroundListener);

        // Register Events
        EventBus.getInstance().registerEvent(Event.Type.ZOOM_SOCKET_CONNECTED, this);
        EventBus.getInstance().registerEvent(Event.Type.ZOOM_SOCKET_DISCONNECTED, this);
        EventBus.getInstance().registerEvent(Event.Type.ZOOM_CLIENT_STARTED_TYPING, this);
        EventBus.getInstance().registerEvent(Event.Type.ZOOM_CLIENT_FINISHED_TYPING, this);

        // Attempts a first connection immediately; if offline or backgrounded, this schedules a
        // delayed retry instead.
        reconnect();
    }

    public Observable<ZoomMessage> getZoomMessages() {
        return mZoomRelay;
    }


    /**
     * Cancel the runnable that checks the socket connection.
     */
    synchronized public void cancelSocketConnectionCheck() {
        if (mHeartBeatHandle != null) {
            mHeartBeatHandle.cancel(true);
        }
    }

    /**
     * Schedule the socket connection check as a recurring task at fixed rate.
     */
    synchronized public void scheduleSocketConnectionCheck() {
        // Cancels any previous heartbeat so repeated connect events never leave two recurring
        // checks running.
        if (mHeartBeatHandle != null) {
            mHeartBeatHandle.cancel(true);
        }

        mHeartBeatHandle = mHeartBeatExecutor.scheduleAtFixedRate(
                mHeartBeatRunnable,
                SOCKET_CONNECTION_HEARTBEAT_INTIAL_DELAY_SECONDS,
                SOCKET_CONNECTION_HEARTBEAT_DELAY_SECONDS,
                TimeUnit.SECONDS
        );
    }

    /**
     * Tears down the connection to the Zoom server.
     */
    public void tearDown() {
        if (mZoomClient != null) {
            mZoomClient.closeSession();
            mZoomClient = null;
        }

        if (mQueueOfCommands != null) {
            mQueueOfCommands.clear();
            mQueueOfCommands = null;
        }
        mIsInit = false;

        if (mConnectivityListener != null) {
            mConnectivityManager.removeConnectivityListener(mConnectivityListener);
            mConnectivityListener = null;
        }
        cancelSocketConnectionCheck();
        cancelReconnectionAttempt();

        if (mActivityForegroundListener != null) {
            mActivityLifecycleListener.removeListener(mActivityForegroundListener);
            mActivityForegroundListener = null;
        }
        EventBus.getInstance().deregisterHandler(this);
    }

    /**
     * Attempts to reconnect the zoom client after a growing delay.
     * The delay and the number of attempts come from the configuration.
     */
    synchronized private void scheduleReconnectAttempt() {
        // Do not try to reconnect automatically if Internet connectivity is not available...
        if (!canAttemptSocketReconnect()) {
            return;
        }

        // If there are more than MAX_RECONNECT_RETRY_ATTEMPTS do nothing...
        if (mTotalRetryAttempts > MAX_RECONNECT_RETRY_ATTEMPTS) {
            return;
        }

        // Only one pending timer may exist; a new schedule replaces the old one.
        cancelReconnectionAttempt();

        // Increment
        mTotalRetryAttempts = mTotalRetryAttempts + 1;

        // Grow the delay by the multiplier on every attempt.
        mReconnectAttemptDelayTime = mReconnectAttemptDelayTime * RECONNECT_ATTEMPT_DELAY_MULTIPLIER;

        // A new Timer (and thread) per attempt; cancelReconnectionAttempt cancels it so the thread
        // ends.
        mScheduleReconnectAttemptTimer = new Timer();
        mScheduleReconnectAttemptTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                reconnect();
            }
        }, mReconnectAttemptDelayTime);
    }

    /**
     * Cancels the reconnection attempt.
     */
    synchronized private void cancelReconnectionAttempt() {
        if (mScheduleReconnectAttemptTimer != null) {
            mScheduleReconnectAttemptTimer.cancel();
            mScheduleReconnectAttemptTimer = null;
        }
    }

    /**
     * Attempts to reconnect the Zoom connection if possible. If the connection is
     * not possible it will schedule another reconnect attempt.
     */
    synchronized private void reconnect() {
        if (canAttemptSocketReconnect()) {
            if (socketConnect()) {
                return;
            }
        } else {
            scheduleReconnectAttempt();
        }
    }

    /**
     * Connects to the Zoom server and starts a session.
     */
    synchronized private boolean socketConnect() {
        try {
            // An existing session counts as connected even if its socket is not yet up, so this
            // never creates a second session.
            if (mZoomClient != null) {
                return true;
            }

            // The session is stored before the start command is issued; if that fails, the
            // unstarted session is closed and dropped below.
            mZoomClient = mZoomClientSessionFactory.create(mZoomRelay);
            ZoomStartSessionCommand command =
                    new ZoomStartSessionCommand.ZoomStartSessionDataBuilder(
                            Words2Application.getInstance().getUserCenter()
                                    .getUser().getMeldelixAccountId(),
                            Words2Application.getInstance().getMeldelixWordsAppId(),
                            Words2Application.getInstance().getZTrackClientId())
                            .getFriendNotifications(true)
                            .shouldHide(false)
                            .build();
            mZoomClient.issueCommand(command);
            return true;
        } catch (UserNotFoundException e) {
        } catch (Exception e) {
            mExceptionLogger.caughtException(
                    new Exception("There was a problem with reconnecting connection", e));
            scheduleReconnectAttempt();
        }
        if (mZoomClient != null) {
            mZoomClient.closeSession();
            mZoomClient = null;
        }
        return false;
    }

    private boolean canAttemptSocketReconnect() {
        return mConnectivityManager.isConnected() && mActivityLifecycleListener.isForeground();
    }

    /**
     * A bool method that tries to send a message to the zoom server if we can
     *
     * @param command The zoom command we're sending
     * @return true if we were able to send the command to the client, false otherwise.
     */
    private boolean attemptToSendCommand(ZoomCommand command) {
        // Unlike issueCommand, this never queues or reconnects when unavailable; the command is
        // simply dropped and false returned.
        if (isAvailable()) {
            issueCommand(command);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the zoom client to the actively subscribed client.
     */
    public ZoomClientSession getZoomSession() {
        return mZoomClient;
    }

    /**
     * Issues a command to the underlying zoom client if not subscribed, queues the command
     * with its retry count to be retried later.
     *
     * @param command the command to issue.
     */
    synchronized public void issueCommand(ZoomCommand command) {
        // Commands that throw while connected, or arrive while disconnected, are queued with
        // MAX_COMMAND_RETRY attempts for replay on the next connect event.
        if (isAvailable()) {
            try {
                mZoomClient.issueCommand(command);
            } catch (Exception e) {
                mExceptionLogger.caughtException(e);
                if (mQueueOfCommands.size() < MAX_COMMAND_QUEUE_SIZE) {
                    mQueueOfCommands.add(new ZoomCommandAndRetryCount(command, MAX_COMMAND_RETRY));
                }
            }
        } else {
            // reconnect() runs before queuing; it returns without waiting for the socket, so the
            // command is queued and replayed on ZOOM_SOCKET_CONNECTED.
            reconnect();
            if (mQueueOfCommands.size() < MAX_COMMAND_QUEUE_SIZE) {
                mQueueOfCommands.add(new ZoomCommandAndRetryCount(command, MAX_COMMAND_RETRY));
            }
        }
    }

    /**
     * Add the meldelixAccountIds of a group of friend roster IDs.
     *
     * @param friendsListIds user ids of the friends to add
     */
    public void addZoomFriendsListId(final List<Long> friendsListIds) {
        // Deferred so user lookups run on the executor scheduler instead of the caller's thread.
        Observable.defer(() -> {
            final List<Long> friendsListMeldelixAccountIds = new ArrayList<>();
            for (final Long friendsListId : friendsListIds) {
                try {
                    final Long meldelixAccountId = mUserCenter.getUser(friendsListId).getMeldelixAccountId();
                    // The cache is updated before the send, so ids are treated as sent even when
                    // attemptToSendCommand drops the command.
                    if (!mCachedFriendsListMeldelixAccountIds.contains(meldelixAccountId)) {
                        mCachedFriendsListMeldelixAccountIds.add(meldelixAccountId);
                        friendsListMeldelixAccountIds.add(meldelixAccountId);
                    }
                } catch (UserNotFoundException e) {
                    Log.e(LOG_TAG, "Could not find user with id: " + friendsListId, e);
                }
            }

            // An empty add list is never sent.
            if (friendsListMeldelixAccountIds.size() > 0) {
                try {
                    long uid = mUserCenter.getUser().getMeldelixAccountId();
                    attemptToSendCommand(new ZoomAddFriendsCommand(String.valueOf(uid),
                            friendsListMeldelixAccountIds));
                } catch (UserNotFoundException e) {
                }
            }

            return Observable.just(true);
        })
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(result -> {
                }, mExceptionLogger::caughtException);
    }


    /**
     * Adds the current user's friend roster MeldelixAccountIds.
     */
    public void setZoomFriendsList() {
        Observable.defer(() -> {
            // The cache is replaced, not merged, so it matches the full roster sent by the set
            // command.
            mCachedFriendsListMeldelixAccountIds =
                    Words2Application.getInstance().getUserCenter().getAllAppFriendsMeldelixAccountIds();
            final List<Long> friendsListMeldelixAccountIds = new ArrayList<>();
            friendsListMeldelixAccountIds.addAll(mCachedFriendsListMeldelixAccountIds);
            try {
                attemptToSendCommand(new ZoomSetFriendsCommand(
                        String.valueOf(Words2Application.getInstance().getUserCenter().getUser()
                                .getMeldelixAccountId()),
                        friendsListMeldelixAccountIds))
                ;
                return Observable.just(true);
            } catch (UserNotFoundException e) {
                mExceptionLogger.caughtException(e);
                return Observable.just(false);
            }
        })
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(result -> {
                }, mExceptionLogger::caughtException);
    }

    /**
     * Helper method to send typing indicator messages.
     *
     * @param opponentMeldelixAccountId The opponent's meldelixAccountId this is sent towards.
     * @param conversationId         ID of the conversation.
     * @param isTyping               bool whether the opposite end should show the "typing" indicator or not.
     */
    public void sendTypingIndicatorMessage(long opponentMeldelixAccountId, String conversationId, boolean isTyping) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "user_is_typing");
            json.put("conversation_id", conversationId);
            json.put("is_typing", isTyping);
            // The JSON payload is URL-encoded so it fits in the space-separated command string.
            // Uses the platform default charset overload.
            ZoomCommand command = new ZoomSendMessageCommand(URLEncoder.encode(json.toString()), opponentMeldelixAccountId);
            attemptToSendCommand(command);
        } catch (JSONException ex) {
            Log.e(LOG_TAG, "Could not send typing indicator message", ex);
        }
    }

    /**
     * A bool value that indicates whether the zoom client is available for use
     *
     * @return true if the zoom client is available, connected and ready for commands. False otherwise.
     */
    public boolean isAvailable() {
        // Read into a local so a concurrent null assignment between the null check and
        // isConnected() cannot cause a NullPointerException.
        ZoomClientSession zoomClient = mZoomClient;
        return zoomClient != null && zoomClient.isConnected();
    }

    /**
     * Receive and consume events from {@link com.meldelix.wwf3.base.eventbus.EventBus#dispatchEvent(Event)}.
     *
     * @param event Raw event object, see {@link Event}.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case ZOOM_SOCKET_CONNECTED:
                if (mQueueOfCommands != null && !mQueueOfCommands.isEmpty()) {
                    // Replay runs on its own thread so the event dispatcher is not blocked by
                    // sends.
                    new Thread(() -> {
                        // Commands with no retries left are polled and dropped. A failed send puts
                        // the command back at the tail with one retry fewer and stops the replay
                        // until the next connect event. Only the entries queued now are tried, as a
                        // send that throws queues its command again.
                        int remaining = mQueueOfCommands.size();
                        while (remaining-- > 0 && !mQueueOfCommands.isEmpty()) {
                            ZoomCommandAndRetryCount commandAndRetry = mQueueOfCommands.poll();
                            if (commandAndRetry != null) {
                                if (commandAndRetry.shouldRetry()) {
                                    final boolean sent = attemptToSendCommand(commandAndRetry.getCommand());
                                    if (!sent) {
                                        commandAndRetry.decrementRetry();
                                        mQueueOfCommands.add(commandAndRetry);
                                        return;
                                    }
                                }
                            }
                        }
                    }).start();
                }

                scheduleSocketConnectionCheck();

                // A successful connection resets backoff so the next disconnect starts from the
                // initial delay again.
                mTotalRetryAttempts = 0;
                mReconnectAttemptDelayTime = RECONNECT_ATTEMPT_START_DELAY_IN_MILLIS;
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED));
                break;
            case ZOOM_SOCKET_DISCONNECTED:
                // The session is dropped so isAvailable() is false and the next reconnect builds a
                // new one.
                mZoomClient = null;
                // The event's flag tells whether to reconnect right away
                if ((Boolean) ((ParametizedEvent) event).getParamObject()) {
                    reconnect();
                } else {
                    scheduleReconnectAttempt();
                }

                EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED));
                break;
        }
    }

    /**
     * A struct class for retrying zoom commands
     */
    public class ZoomCommandAndRetryCount {
        private ZoomCommand mCommand;
        private int mRetryCount;

        public ZoomCommandAndRetryCount(ZoomCommand command, int retryCount) {
            mCommand = command;
            mRetryCount = retryCount;
        }

        public ZoomCommand getCommand() {
            return mCommand;
        }

        public boolean shouldRetry() {
            return mRetryCount > 0;
        }

        public void decrementRetry() {
            mRetryCount--;
        }
    }
}
