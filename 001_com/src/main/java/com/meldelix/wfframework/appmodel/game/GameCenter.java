/*
 * Coordinates game state between a local store, a remote game service and registered observers.
 * refreshState polls the service, and its callback stores server properties, hides games the user
 * removed, feeds each game's run of moves through handleIncomingMoves, stores chat messages, tells
 * observers and then posts notifications. A local move or Swap+ partial move is first written to
 * storage and then drained by submitNextLocalGameActionForGame, which allows one action per game
 * in flight and is called again by each success path. setCurrentGame builds the GameManager held
 * in mGameManager on a worker thread, and every access to the observer set synchronizes on it.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.GameAction;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.UserPreferences;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.events.GameMoveSubmittedEvent;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas;
import com.meldelix.wfframework.inventory.exceptions.InsufficientInventoryException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Subclasses tailor behaviour through the hooks that return null or false here: the
 * onCreateIntentFor methods, sendGameOverNotifications, postMiscNotifications and
 * shouldFetchBadgeData. A null intent from a hook means the matching notification is logged and
 * skipped, so the base class by itself posts no game, chat, nudge or local notification.
 */
public class GameCenter extends AppModelCenter implements IGameCenter {

    /**
     * Current-game id that handleIncomingMoves passes on when getCurrentGameId throws, so the
     * viewed-state check compares the changed game against this value.
     */
    public static final long NULL_GAME_ID = -3;

    static final String LOG_TAG = GameCenter.class.getSimpleName();

    /**
     * Move and partial-move submissions count attempts from 0 and retry only while the next count
     * stays below these limits, so with 3 there are at most two resubmissions, delayed 5000 × 1 =
     * 5 s and 5000 × 2 = 10 s after each failure.
     */
    private static final int MAX_SUBMIT_MOVE_RETRIES = 3;
    private static final int MAX_SUBMIT_PARTIAL_MOVE_RETRIES = 3;
    private static final long SUBMIT_RETRY_DELAY_STEP = 5000;
    /**
     * refreshState follows the same scheme: a failed Background or Force refresh is retried with
     * attempts 1 and 2, after 5 s and 10 s, and the third failure is reported to observers.
     */
    private static final int MAX_REFRESH_RETRIES = 3;
    private static final long REFRESH_RETRY_DELAY = 5000;

    /**
     * Registered observers; a HashSet, so registering the same observer twice keeps one entry.
     * Every read and write synchronizes on the set, and the observer callbacks run while that lock
     * is held, so a callback that blocks also holds up other threads that notify or register.
     */
    final Set<IGameCenterObserver> mObservers = new HashSet<>();

    final WFApplication mApplication;

    final IRemoteService mRemoteService;
    public final ILocalStorage mLocalStorage;
    public final EventBus mEventBus;
    public final ExceptionLogger mExceptionLogger;
    public final INotificationManager mNotificationManager;
    protected final IFeatureManager mFeatureManager;
    final IUserCenter mUserCenter;
    protected final SyncServiceManager mSyncServiceManager;

    /**
     * The current game's manager, or null when no game is current. setCurrentGame writes it from a
     * worker thread, exitCurrentGame clears it, and handleIncomingMoves reuses it for server moves
     * of the same game so the open game sees them.
     */
    protected IGameManager mGameManager;

    // Keep track of any GameActions that are in the process of being submitted
    private final LongSparseArray<GameAction> mInFlightGameActions = new LongSparseArray<>();

    /**
     * Server ids whose hidden and viewed-result state must be reapplied when a sync returns those
     * games; applyPreservedStateForGame removes each id once applied, and the setters keep the
     * caller's list itself, so the caller sees those removals.
     */
    private ArrayList<Long> mPreservedHiddenGameIds;
    private ArrayList<Long> mPreservedViewedResultGameIds;

    /**
     * Start time of a game-creation request in milliseconds, or -1 when none is being timed;
     * zTrackLogGameCreateTime reports the elapsed seconds and resets it. A single field means a
     * second request started before the first completes overwrites the start.
     */
    private long mZTrackStartGameTime = -1;

    private final ConfigManager mConfigManager;
    protected final InventoryManager mInventoryManager;
    protected final String mApplicationName;

    public final ZTrackManager mZTrackManager;

    /**
     * Per-game-id answer of isBrandedSoloPlayBypassCache, true or false; this class only adds
     * entries, so a game's first answer is kept for the life of this object.
     */
    private final LongSparseArray<Boolean> mIsBrandedSoloPlayCache = new LongSparseArray<>();

    private LongSparseArray<Boolean> mIsSoloProgressionCache = new LongSparseArray<>();

    /**
     * True while a refresh is running, including the delays between retries; an attempt-0 call is
     * ignored while it is set, whereas retries pass through. The sync's onComplete, the final
     * error branch of handleErrorOnSync and the no-user check clear it.
     */
    boolean mRefreshStateInProgress;

    /**
     * Stores the collaborators; local storage is handed this instance before the remaining fields
     * are assigned, so any call back into this object during setGameCenter finds those fields
     * still null.
     */
    public GameCenter(IUserCenter userCenter,
                      ILocalStorage localStorage,
                      ExceptionLogger exceptionLogger,
                      EventBus eventBus,
                      IRemoteService remoteService,
                      INotificationManager notificationManager,
                      IFeatureManager featureManager,
                      ConfigManager configManager,
                      InventoryManager inventoryManager,
                      WFApplication application,
                      String applicationName,
                      ZTrackManager zTrackManager,
                      SyncServiceManager syncServiceManager) {
        mUserCenter = userCenter;
        mLocalStorage = localStorage;
        mLocalStorage.setGameCenter(this);
        mExceptionLogger = exceptionLogger;
        mEventBus = eventBus;
        mRemoteService = remoteService;
        mNotificationManager = notificationManager;
        mFeatureManager = featureManager;
        mConfigManager = configManager;
        mInventoryManager = inventoryManager;
        mApplication = application;
        mApplicationName = applicationName;
        mZTrackManager = zTrackManager;
        mSyncServiceManager = syncServiceManager;
    }

    /**
     * Throws UserNotFoundException when the user center has no user; createRematchGame calls it
     * only for that check.
     */
    final User getUser() throws UserNotFoundException {
        return mUserCenter.getUser();
    }

    /**
     * Constructs a GameManager for the identified game.
     *
     * @param gameId
     * @return the GameManager, or null if the game could not be found
     * @throws GameNotFoundException
     */
    protected IGameManager constructGameManager(long gameId) throws GameNotFoundException {
        // Reads the game and all its stored moves, sorts them by game id then move index, and
        // splits them into local and non-local lists that keep that order, e.g. sorted [0 server,
        // 1 server, 2 local] gives incoming [0, 1] and local [2]. A missing game is logged and
        // swallowed, so callers must treat null as failure even though the signature declares the
        // exception.
        IGameManager gameManager = null;
        try {
            Game game = mLocalStorage.getGame(gameId);
            List<Move> moves = mLocalStorage.getMoves(gameId);
            // Sorting first matters because both filters preserve order and GameManager receives
            // each list as built.
            Collections.sort(moves, Move.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);
            // separate local moves from all incoming moves in their lists
            List<Move> localMoves = getLocalMoves(moves);
            List<Move> incomingMoves = getNonLocalMoves(moves);
            gameManager = new GameManager(game, incomingMoves, localMoves);
        } catch (GameNotFoundException e) {
            final String errorMsg = "Game not found when trying to init GameManager. gameId: " + gameId;
            mExceptionLogger.log(errorMsg);
            mExceptionLogger.caughtException(new Exception(errorMsg));
        }
        return gameManager;
    }

    /**
     * Ensures a stored user row for the game's opponent when the opponent id equals 4, or when the
     * game is not matchmaking and the id is not -1. An existing user is renamed to the game's
     * opponent name and invalidateOpponent is called on the current manager, whichever game it
     * holds; otherwise a new user is created from the game's opponent id and name.
     */
    final void createOpponentUserIfNecessary(Game game) {
        // Create a new user for an opponent for foreign key relationship
        // Check if existing user else create
        if (game.getOpponentId() == 4L ||
                (!game.isMatchMaking() && game.getOpponentId() != -1L)) {
            try {
                User opponent = mLocalStorage.getUser(game.getOpponentId());
                mLocalStorage.updateUserName(opponent.getUserId(), game.getOpponentName());
                if (hasCurrentGame()) {
                    mGameManager.invalidateOpponent();
                }
            } catch (UserNotFoundException e) {
                User opponent = new User(game.getOpponentId(), game.getOpponentName());
                mLocalStorage.createUser(opponent, false);
            }
        }
    }

    private void handleCustomGameState(IGameManager gameManager) {
    }

    /**
     * Processes incoming moves by storing them in the local database and adding them to the GameManager.
     *
     * @return GameOverReason if the incoming moves resulted in game over, otherwise returns null.
     */
    final GameOverReason handleIncomingMoves(List<Move> moves, boolean fromLocalStorage) {
        // Incoming moves should not be empty
        GameOverReason gameOverReason = null;

        // An empty list or a null first move is reported to the exception logger and yields null
        // without touching storage.
        if (moves.size() == 0 || moves.get(0) == null) {
            String errorMsg = (moves.size() == 0) ? "handleIncomingMoves() does not have a move." + " incomingMoves has size 0." : "handleIncomingMoves() does not have a move." + " incomingMoves.get(0) is null.";
            mExceptionLogger.caughtException(new Exception(errorMsg));
        } else {
            long gameId = moves.get(0).getGameId();
            // If the local storage has any moves of a game, the current game instance should already
            // have those moves as well and be suitable
            IGameManager gameManager = null;
            // No current game leaves gameManager null, which forces the construction below.
            try {
                gameManager = getCurrentGameManager();
            } catch (GameNotFoundException e) {
            }
            // Moves from local storage or for another game need a freshly constructed GameManager
            if (!fromLocalStorage && gameManager != null && gameManager.getGameId() == gameId) {
                // We will reuse the current game instance, because we have received a move from a gameId we have moves for
            } else {
                // Reached for batches read from local storage, when no game is current, or when
                // the current game is a different one; the freshly built manager already holds the
                // stored moves, and a game that cannot be loaded ends the call with null.
                try {
                    gameManager = constructGameManager(gameId);
                } catch (GameNotFoundException e) {
                    Log.e(LOG_TAG, "Error", e);
                    return null;
                }
                if (gameManager == null) {
                    return null;
                }
            }

            // Snapshot taken before any move is applied so the transition to game over can be
            // detected afterwards.
            boolean wasGameOverBeforeIncomingMoves = gameManager.isGameOver();

            ILocalStorage localStorage = mLocalStorage;
            // Local-storage path, used by addMove: only moves the manager reports as NewMove are
            // written and trigger a display-state update; other results are neither stored again
            // nor shown.
            if (fromLocalStorage) {
                // For each move, add to game manager. If new move, put in local storage.
                for (Move move : moves) {
                    IGameManager.AddIncomingMoveResult addMoveResult = gameManager.addIncomingMove(move, true);
                    if (addMoveResult == IGameManager.AddIncomingMoveResult.NewMove) {
                        localStorage.createMove(move);
                        try {
                            mLocalStorage.updateGameDisplayState(gameId, -1L, gameManager.getGameDisplayState(), gameManager.getLastMoveDate(), -1L, null, null);
                        } catch (GameNotFoundException e) {
                            mExceptionLogger.caughtException(e);
                        }
                    }
                }
            } else {
                // Server path: each move is applied to the manager first, and its result decides
                // the storage write. One GameNotFoundException from the display-state update skips
                // the rest of the batch.
                try {
                    for (Move move : moves) {
                        // Update move in local storage
                        IGameManager.AddIncomingMoveResult addMoveResult = gameManager.addIncomingMove(move, false);

                        // ReplacesExistingMoves deletes the stored moves from this index on before
                        // the existence check below, so that check sees storage after the delete
                        // and chooses between update and create accordingly.
                        if (addMoveResult == IGameManager.AddIncomingMoveResult.ReplacesExistingMoves) {
                            localStorage.getMoveStorage().deleteMovesFromMoveIndex(gameId, move.getMoveIndex());
                        }
                        // For a stored move, only NewMove or ReplacesExistingMoves rewrite its id,
                        // date and partial moves, and a vanished row falls back to createMove; any
                        // other result leaves the row as is. A move not yet stored is always
                        // created.
                        if (localStorage.hasMove(move.getGameId(), move.getMoveIndex())) {
                            if (addMoveResult == IGameManager.AddIncomingMoveResult.NewMove ||
                                    addMoveResult == IGameManager.AddIncomingMoveResult.ReplacesExistingMoves) {
                                try {
                                    localStorage.updateMove(move.getGameId(), move.getMoveIndex(), move.getMoveId(), move.getCreatedAt(), move.getPartialMoves());
                                } catch (MoveNotFoundException e) {
                                    localStorage.createMove(move);
                                }
                            }
                        } else {
                            localStorage.createMove(move);
                        }
                        // Runs for every move in the batch, whatever the add result, so the stored
                        // display state and last move date track the manager after each step.
                        mLocalStorage.updateGameDisplayState(gameId, -1L, gameManager.getGameDisplayState(),
                                gameManager.getLastMoveDate(), -1L, null, null);
                        // Handle custom game state
                        handleCustomGameState(gameManager);
                    }
                } catch (GameNotFoundException e) {
                    mExceptionLogger.caughtException(e);
                }
            }

            // Only a not-over to over transition within this batch reaches here; a game that was
            // already over yields null even if more moves arrive.
            if (!wasGameOverBeforeIncomingMoves && gameManager.isGameOver()) {
                if (gameManager.isGameOver()) {
                    // Mark the game over state as viewed if the user is currently looking at this game
                    long currentGameId = NULL_GAME_ID;
                    // When no game is current the id stays NULL_GAME_ID, so the viewed flag is
                    // only set for the game the user has open.
                    try {
                        currentGameId = this.getCurrentGameId();
                    } catch (GameNotFoundException e) {
                    }

                    updatingCurrentDisplayStateViewedIfNecessary(currentGameId, gameId);
                }
                try {
                    // A UserNotFoundException here is logged and the result stays null even though
                    // the game ended.
                    gameOverReason = gameManager.getGameOverReason();
                } catch (UserNotFoundException e) {
                    Log.e(LOG_TAG, "Error", e);
                }
            }
        }
        return gameOverReason;
    }

    /**
     * Hook; with false, sendNotifications only considers your-turn games.
     */
    protected boolean sendGameOverNotifications() {
        return false;
    }

    /**
     * Posts one notification per eligible game while notifications are enabled: pass-and-play
     * games are skipped, and a game qualifies when it is your turn or, if the hook allows, over.
     * Without the unique_notifications feature the loop stops after the first posted notification;
     * given a HashSet, as refreshState passes, which game comes first is not defined.
     */
    public void sendNotifications(Set<Long> gameIds, Intent launchIntent) {
        final UserPreferences userPreferences = mUserCenter.getUserPreferences();
        if (userPreferences.areNotificationsEnabled()) {
            boolean shouldSendGameOverNotifications = sendGameOverNotifications();

            for (Long gameId : gameIds) {
                try {
                    Game game = mLocalStorage.getGame(gameId);

                    if (!game.isPassAndPlay() && ((shouldSendGameOverNotifications && game.isGameOver()) || game.isYourTurn())) {
                        // Create intent for notification.
                        Intent notificationIntent = onCreateIntentForYourTurnNotification(game, launchIntent);
                        if (notificationIntent != null) {
                            // The game-over string for finished games, else
                            // buildGameStatusMessage, falling back to the generic your-move string
                            // when that returns null, as it does for out-of-sync games.
                            String notificationMessage = (game.isGameOver()) ? mApplication.getString(R.string.game_notification_game_over) : buildGameStatusMessage(game);
                            if (notificationMessage == null) {
                                notificationMessage = mApplication.getString(R.string.game_notification_move_user);
                            }

                            // Recorded just before posting, so the count is logged only when an
                            // intent exists.
                            mZTrackManager.ztCount("notification_android", "game", "sent", ApplicationUtils.getConnectionType(mApplication), ApplicationUtils.getVersionName(mApplication), null, null);
                            // The game id cast to int is the notification id; the ringtone comes
                            // from the user's preference parsed as a URI.
                            mNotificationManager.postLocalNotification(mApplication, (int) game.getGameId(), R.drawable.notification_icon, mApplicationName, notificationMessage, notificationIntent, userPreferences.isNotificationVibrationEnabled(), Uri.parse(userPreferences.getNotificationRingetoneUri()), true);
                            if (!mFeatureManager.isActive("unique_notifications")) {
                                // For feature not active, send only one of these.
                                break;
                            }
                        } else {
                            Log.e(LOG_TAG, "No intent was created for the your turn notification. No notification will be shown.", new NullPointerException());
                        }
                    }
                } catch (GameNotFoundException e) {
                    Log.e(LOG_TAG, "Error", e);
                }
            }
        }
    }

    public Intent onCreateIntentForYourTurnNotification(Game game, Intent launchIntent) {
        return null;
    }

    public Intent onCreateIntentForChatNotification(Game game, Intent launchIntent) {
        return null;
    }

    public Intent onCreateIntentForNudgeNotification(Game game, Intent launchIntent) {
        return null;
    }

    public Intent onCreateIntentForLocalNotification(LocalNotification notification, Intent launchIntent) {
        return null;
    }

    /**
     * For each game not using ZConv, only the newest stored chat message is considered, and a
     * notification is posted only when the opponent sent it. The same unique_notifications rule as
     * sendNotifications limits the loop to one notification when the feature is off, and a missing
     * game or opponent user is logged before the loop continues.
     */
    public void sendChatNotification(Set<Long> gameIds, Intent launchIntent) {
        final UserPreferences userPreferences = mUserCenter.getUserPreferences();
        if (userPreferences.areNotificationsEnabled()) {
            for (Long gameId : gameIds) {
                try {
                    Game game = mLocalStorage.getGame(gameId);

                    // Check if conversation is using ZConv
                    if (!WFApplication.getInstance().getConversationCenter().isGameUsingZConv(gameId)) {
                        List<ChatMessage> chatMessages = mLocalStorage.getChatMessageStorage().findByGameId(game.getGameId());
                        if (chatMessages.size() != 0) {
                            ChatMessage chatMessage = chatMessages.get(chatMessages.size() - 1);
                            // Messages from the current user are ignored, so the user is not
                            // notified of their own chat.
                            if (chatMessage.getUserId() == game.getOpponentId()) {
                                User opponentUser = mUserCenter.getUser(chatMessage.getUserId());
                                String senderDisplayName = opponentUser.getDisplayName();
                                if (senderDisplayName != null) {
                                    // The trimmed name is split on single spaces and shortened to
                                    // the first token plus the second token's initial: tokens 'Ab
                                    // Cd Ef' give 'Ab C.'. A double space yields an empty second
                                    // token, so the full trimmed name is kept.
                                    senderDisplayName = senderDisplayName.trim();
                                    // If there is a space between nameFirst and nameLast,
                                    // tokenize to only show first name and last name initial
                                    String[] nameTokens = senderDisplayName.split(" ");
                                    // If there are at least two word tokens with some chars,
                                    // retrieve the first and last name
                                    if (nameTokens.length > 1 &&
                                            nameTokens[0].length() > 0 &&
                                            nameTokens[1].length() > 0) {
                                        senderDisplayName = nameTokens[0] + " " + nameTokens[1].substring(0, 1) + ".";
                                    }
                                }

                                // Create intent for notification
                                Intent notificationIntent = onCreateIntentForChatNotification(game, launchIntent);
                                if (notificationIntent != null) {
                                    mZTrackManager.ztCount("notification_android", "chat", "sent", null, null, null, null);
                                    String notificationMessage = mApplication.getString(R.string.game_notification_chat_message_received, senderDisplayName, chatMessage.getMessage());
                                    mNotificationManager.postLocalNotification(mApplication, (int) game.getGameId(), R.drawable.notification_icon, mApplicationName, notificationMessage, notificationIntent, userPreferences.isNotificationVibrationEnabled(), Uri.parse(userPreferences.getNotificationRingetoneUri()), true);
                                    if (!mFeatureManager.isActive("unique_notifications")) {
                                        // For feature not active, send only one of these.
                                        break;
                                    }
                                } else {
                                    Log.e(LOG_TAG, "No intent was created for the chat notification. No notification will be shown.", new NullPointerException());
                                }
                            }
                        }
                    }
                } catch (UserNotFoundException | GameNotFoundException e) {
                    Log.e(LOG_TAG, "Error", e);
                }
            }
        }
    }

    /**
     * Requires notifications to be enabled, then throws if the game or opponent user cannot be
     * loaded. Returns true whenever the game is waiting on the user, is not over and the opponent
     * id is not 4, even if no intent is created and nothing is posted; false otherwise.
     */
    public boolean generateLocalNudgeNotification(long gameId, Intent launchIntent) throws UserNotFoundException, GameNotFoundException {
        final UserPreferences userPreferences = mUserCenter.getUserPreferences();
        if (!userPreferences.areNotificationsEnabled()) {
            return false;
        }

        Game game = getGame(gameId);

        if (game.getDisplayState() == Game.DisplayState.MOVE_USER && game.getOpponentId() != 4L && !game.isGameOver()) {
            User opponentUser = mUserCenter.getUser(game.getOpponentId());

            // Counted before the intent is built, so the count is recorded even when no
            // notification is posted.
            mZTrackManager.ztCount("notification_android", "nudge", "sent", ApplicationUtils.getConnectionType(mApplication), ApplicationUtils.getVersionName(mApplication), null, null);

            String nudgeMessage = mApplication.getString(R.string.nudge_notification_title);
            String opponentPlayer = mApplication.getString(R.string.nudge_notification_message, opponentUser.getDisplayName());

            // Create intent for notification.
            Intent notificationIntent = onCreateIntentForNudgeNotification(game, launchIntent);
            if (notificationIntent != null) {
                // Unlike the other notifications, the title is the nudge title string and the text
                // carries the opponent's display name.
                mNotificationManager.postLocalNotification(mApplication, (int) game.getGameId(), R.drawable.notification_icon, nudgeMessage, opponentPlayer, notificationIntent, userPreferences.isNotificationVibrationEnabled(), Uri.parse(userPreferences.getNotificationRingetoneUri()), true);
            } else {
                Log.e(LOG_TAG, "No intent was created for the nudge notification. No notification will be shown.", new NullPointerException());
            }
            return true;
        }
        return false;
    }

    /**
     * Entries that are null or lack a launch URI or text are skipped before anything is counted.
     * The tracking count, when a category is set, is recorded before the intent hook runs, so it
     * is logged even if no notification follows.
     */
    public void sendLocalNotifications(List<LocalNotification> notifications, Intent launchIntent) {
        final UserPreferences userPreferences = mUserCenter.getUserPreferences();
        if (userPreferences.areNotificationsEnabled()) {
            for (LocalNotification notif : notifications) {
                if (notif == null || notif.getLaunchUri() == null || notif.getNotificationText() == null) {
                    continue;
                }

                if (notif.getZTrackNotificationCategory() != null) {
                    mZTrackManager.ztCount("notification_android", notif.getZTrackNotificationCategory(), "sent", null, null, null, null);
                }

                // Create intent for notification.
                Intent notificationIntent = onCreateIntentForLocalNotification(notif, launchIntent);
                if (notificationIntent != null) {
                    String notificationMessage = notif.getNotificationText();
                    // The notification id is the launch URI's hash code, so two notifications with
                    // the same URI share an id; no ringtone URI is passed.
                    mNotificationManager.postLocalNotification(mApplication, notif.getLaunchUri().hashCode(), R.drawable.notification_icon, mApplicationName, notificationMessage, notificationIntent, userPreferences.isNotificationVibrationEnabled(), null, true);
                    if (!mFeatureManager.isActive("unique_notifications")) {
                        // For feature not active, send only one of these.
                        break;
                    }
                } else {
                    Log.e(LOG_TAG, "No intent was created for the chat notification. No notification will be shown.", new NullPointerException());
                }
            }
        }
    }

    /**
     * Hook run after every successful sync, after the game, chat and local notifications; the base
     * version does nothing.
     */
    public void postMiscNotifications(Intent mLaunchIntent) {
        // Optional to be overridden by the subclass
    }

    /**
     * Builds a string describing the game status to be used for a notification.
     *
     * @param game
     * @return a message or null
     */
    protected String buildGameStatusMessage(Game game) {
        // Returns null for out-of-sync games and for finished games whose state matches none of
        // the handled cases. The opponent name is the game's stored name unless the opponent id is
        // not 4 and a stored user exists, in which case that user's short display name is used.
        String message = null;
        if (game.isGameOutOfSync()) {
            message = null;
        } else {
            String opponentName = game.getOpponentName();
            if (game.getOpponentId() != 4L) {
                try {
                    User opponent = mLocalStorage.getUser(game.getOpponentId());
                    opponentName = opponent.getShortDisplayName();
                } catch (UserNotFoundException e) {
                    // Ignore
                }
            }

            Context context = mApplication;
            if (game.isGameOver()) {
                if (game.isDeclinedByOpponent()) {
                    message = context.getString(R.string.game_status_invite_declined_opponent);
                } else if (game.isDeclinedByYou()) {
                    message = context.getString(R.string.game_status_invite_declined_user);
                } else {
                    // Resignations count as wins for the other side: WON_USER and
                    // RESIGNED_OPPONENT share one message, WON_OPPONENT and RESIGNED_USER the
                    // other.
                    switch (game.getDisplayState()) {
                        case WON_USER:
                            // fall-through
                        case RESIGNED_OPPONENT:
                            message = context.getString(R.string.game_status_won_user);
                            break;
                        case WON_OPPONENT:
                            // fall-through
                        case RESIGNED_USER:
                            message = context.getString(R.string.game_status_won_opponent);
                            break;
                        case DRAW:
                            message = context.getString(R.string.game_status_draw);
                            break;
                    }
                }
            } else {
                IGameManager gameManager = null;
                try {
                    // An unfinished game needs a manager built from storage to know whose turn it
                    // is and how many moves exist, so the game and its moves are read again for
                    // every message built.
                    gameManager = constructGameManager(game.getGameId());
                } catch (GameNotFoundException e) {
                    return message;
                }

                if (gameManager.isYourTurn()) {
                    // A move count of exactly 1 selects the first-move wording.
                    message = (gameManager.getMoveCount() == 1) ? context.getString(R.string.game_status_first_move_user, opponentName) : context.getString(R.string.game_status_move_user, opponentName);
                } else {
                    message = context.getString(R.string.game_status_move_opponent, opponentName);
                }
            }
        }

        return message;
    }

    /**
     * Store server properties from a user entity in the config manager
     */
    final void storeServerProperties(User user) {
        // Copies known server properties into the config manager one key at a time; an absent key
        // leaves the stored value unchanged. Each value is cast to its expected type, so a value
        // of another type raises ClassCastException.
        if (user.getServerProperties() != null) {
            Map<String, Object> serverPropertiesMap = user.getServerProperties();

            Long backgroundPollTimer = (Long) serverPropertiesMap.get("BackgroundPollTimer");
            Long shortPollTimer = (Long) serverPropertiesMap.get("ShortPollTimer");
            Long longPollTimer = (Long) serverPropertiesMap.get("LongPollTimer");
            Date currentEulaDate = (Date) serverPropertiesMap.get("CurrentEulaDate");
            String features = (String) serverPropertiesMap.get("features");
            Long mergeLockedNotificationTimer = (Long) serverPropertiesMap.get("MergeLockedNotificationTimer");

            if (shortPollTimer != null) {
                mConfigManager.setLong("ShortPollTimer", shortPollTimer);
            }
            if (longPollTimer != null) {
                mConfigManager.setLong("LongPollTimer", longPollTimer);
            }
            if (backgroundPollTimer != null) {
                mConfigManager.setLong("BackgroundPollTimer", backgroundPollTimer);
            }
            if (currentEulaDate != null) {
                // The EULA date is stored as milliseconds since the epoch.
                mConfigManager.setLong("CurrentEulaDate", currentEulaDate.getTime());
            }
            if (mergeLockedNotificationTimer != null) {
                mConfigManager.setLong("MergeLockedNotificationTimer", mergeLockedNotificationTimer);
            }

            // An absent features key keeps the current set, an empty string commits an empty list,
            // and otherwise the string is split on commas without trimming, so 'a,b' gives [a, b]
            // while 'a, b' gives [a, ' b'].
            if (features != null) {
                if (features.length() == 0) {
                    mFeatureManager.commitFeatures(new ArrayList<String>());
                } else {
                    mFeatureManager.commitFeatures(Arrays.asList(features.split(",")));
                }
            }
        }
    }

    /**
     * Keeps the input order, which constructGameManager has already sorted; getNonLocalMoves is
     * its order-preserving complement.
     */
    private List<Move> getLocalMoves(List<Move> sortedMoves) {
        List<Move> localMoves = new ArrayList<Move>();

        for (Move move : sortedMoves) {
            if (move.isLocal()) {
                localMoves.add(move);
            }
        }
        return localMoves;
    }

    private List<Move> getNonLocalMoves(List<Move> sortedMoves) {
        List<Move> nonLocalMoves = new ArrayList<Move>();
        for (Move move : sortedMoves) {
            if (!move.isLocal()) {
                nonLocalMoves.add(move);
            }
        }
        return nonLocalMoves;
    }

    /**
     * Stores a game created outside the remote-service path in the same order as the create
     * callbacks: opponent user, game, observer notification, then the creation-time log, which
     * reports only if a start time was recorded.
     */
    public void finishGameInitializationAndGameCreate(Game game) {
        // Create a new user for an opponent for foreign key relationship
        createOpponentUserIfNecessary(game);
        mLocalStorage.createGame(game);
        synchronized (mObservers) {
            for (IGameCenterObserver observer : mObservers) {
                observer.onGameCreated(game);
            }
        }

        zTrackLogGameCreateTime();

    }

    @Override
    public void addObserver(IGameCenterObserver observer) {
        synchronized (mObservers) {
            mObservers.add(observer);
        }
    }

    @Override
    public void removeObserver(IGameCenterObserver observer) {
        synchronized (mObservers) {
            mObservers.remove(observer);
        }
    }

    /**
     * Initiates a rematch for the provided gameId
     *
     * @param callback
     * @throws UserNotFoundException
     * @throws GameNotFoundException
     */
    @Override
    public void createRematchGame(final long gameId, AppModelCallback<Game> callback, ThreadMode responseThreadMode, boolean fromEndGameActionOption) throws UserNotFoundException, GameNotFoundException {
        // Called only to throw UserNotFoundException when there is no user, before any lookup or
        // request.
        getUser();

        Game game = mLocalStorage.getGame(gameId);

        // The create type records where the rematch was started, the end-of-game option or the
        // board's bottom button; both pass the original game id, opponent, language and game data.
        if (!fromEndGameActionOption) {
            this.createGameAgainstUser(gameId, game.getOpponentId(), Game.CreateType.RematchGameBoardBottomButton, callback, responseThreadMode, game.getGameLanguage(), game.getGameData());
        } else {
            this.createGameAgainstUser(gameId, game.getOpponentId(), Game.CreateType.RematchEogPopup, callback, responseThreadMode, game.getGameLanguage(), game.getGameData());
        }
    }

    /**
     * New games pass -1 as the game id; this overload forwards the given game data.
     */
    @Override
    public void createGameAgainstUser(long opponentId, Game.CreateType createType, AppModelCallback<Game> callback, ThreadMode responseThreadMode, Game.GameLanguage language, GameData gameData) throws UserNotFoundException {
        this.createGameAgainstUser(-1L, opponentId, createType, callback, responseThreadMode, language, gameData);
    }

    /**
     * Same as the game-data overload, but sends GameData.EMPTY.
     */
    public void createGameAgainstUser(long opponentId, Game.CreateType createType, AppModelCallback<Game> callback, ThreadMode responseThreadMode, Game.GameLanguage language) throws UserNotFoundException {
        this.createGameAgainstUser(-1L, opponentId, createType, callback, responseThreadMode, language, GameData.EMPTY);
    }

    /**
     * Creates a rematch or new game.
     *
     * @param gameId    The game id for the rematch, -1 if rematch is a new game.
     * @param opponentId  The user to create the game against.
     * @param callback  Callback to run after the games are created or an error occurs.
     * @param responseThreadMode On which thread to execute the callback.
     * @throws UserNotFoundException
     */
    public void createGameAgainstUser(final long gameId, final long opponentId, Game.CreateType createType, AppModelCallback<Game> callback, ThreadMode responseThreadMode, Game.GameLanguage language, GameData gameData) throws UserNotFoundException {
        // Throws UserNotFoundException when there is no user; a game against the current user's
        // own id is rejected by an error posted to the main thread, without a remote request.
        User currentUser = getUser();

        if (currentUser.getUserId() == opponentId) {
            // Current user cannot create a game against themselves
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(AppModelErrorCode.InvalidOpponent, mApplication.getString(R.string.error_message_opponent_required));
                }
            });
            return;
        }

        // Timing starts here and is reported in the success callback; an error leaves the start
        // time set until the next start or successful creation.
        zTrackStartGameCreateTime();

        // On success the opponent user is stored before the game, then observers, timing and
        // finally the caller are told; errors go straight to the caller. Both branches run on the
        // thread the remote service picks from responseThreadMode.
        AppModelCallback<Game> appModelCallback = new AppModelCallback<Game>() {
            @Override
            public void onComplete(Game result) {
                Game game = result;

                // Create a new user for an opponent for foreign key relationship
                createOpponentUserIfNecessary(game);

                // Store the game
                mLocalStorage.createGame(game);
                synchronized (mObservers) {
                    for (IGameCenterObserver observer : mObservers) {
                        observer.onGameCreated(game);
                    }
                }

                zTrackLogGameCreateTime();

                if (callback != null) {
                    callback.onComplete(game);
                }
            }

            @Override
            public void onError(final AppModelErrorCode errorCode, final String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        };

        // remoteCallback with an identity mapper hands the service's Game straight to
        // appModelCallback.
        mRemoteService.createGameAgainstUser(mApplication, gameId, opponentId, createType, language, gameData, remoteCallback(appModelCallback, game -> game), responseThreadMode);
    }

    /**
     * Offline ids count downwards from the stored preference: a stored value of -5 returns and
     * persists -6. The value is saved before returning, so each call yields a new id even if the
     * game is never created.
     */
    public long getNextOfflineGameId() {
        UserPreferences userPreferences = mUserCenter.getUserPreferences();
        long offlineGameId = userPreferences.getLastOfflineGameId() - 1;
        userPreferences.setLastOfflineGameId(offlineGameId);
        return offlineGameId;
    }

    @Override
    public void createGameAgainstFacebookFriend(final long facebookFriendId, final boolean quickMatch, final Game.CreateType createType, final Game.GameLanguage language, final AppModelCallback<Game> gameCallback, final ThreadMode responseThreadMode) {
        // Throws IllegalStateException, not UserNotFoundException, when there is no user.
        if (!mUserCenter.hasUser()) {
            throw new IllegalStateException("A current user is required");
        }
        zTrackStartGameCreateTime();

        // Stores the opponent user and game, notifies observers, logs the timing and reports to
        // the caller; lookup failures are routed through it as well.
        final AppModelCallback<Game> thisGameCallback = new AppModelCallback<Game>() {
            @Override
            public void onComplete(Game result) {
                createOpponentUserIfNecessary(result);

                // Store the game
                mLocalStorage.createGame(result);

                synchronized (mObservers) {
                    for (final IGameCenterObserver observer : mObservers) {
                        observer.onGameCreated(result);
                    }
                }

                zTrackLogGameCreateTime();

                if (gameCallback != null) {
                    gameCallback.onComplete(result);
                }
            }

            @Override
            public void onError(final AppModelErrorCode errorCode, final String errorMessage) {
                if (gameCallback != null) {
                    gameCallback.onError(errorCode, errorMessage);
                }
            }
        };

        // The first returned user becomes the opponent and the game is created through
        // createGameAgainstUser with GameData.EMPTY; an empty result is reported as
        // InvalidOpponent and a lookup error is passed on unchanged.
        AppModelCallback<List<User>> getUserByFacebookIdCallback = new AppModelCallback<List<User>>() {
            @Override
            public void onComplete(List<User> result) {
                if (result.size() != 0) {
                    // The opponent was found, so create a game against them
                    try {
                        createGameAgainstUser(result.get(0).getUserId(), createType, thisGameCallback, responseThreadMode, language);
                    } catch (UserNotFoundException e) {
                        Log.e(LOG_TAG, "Error", e);
                    }
                } else {
                    // The opponent was not found.
                    thisGameCallback.onError(AppModelErrorCode.InvalidOpponent, mApplication.getString(R.string.error_message_opponent_required));
                }
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                thisGameCallback.onError(errorCode, errorMessage);
            }
        };

        // Find the userId for the provided facebook id
        List<Long> ids = new ArrayList<Long>(1);
        ids.add(facebookFriendId);

        // A one-element id list starts the chain; results arrive on the thread chosen by
        // responseThreadMode.
        mRemoteService.getFacebookUsers(mApplication, ids, remoteCallback(getUserByFacebookIdCallback, users -> users), responseThreadMode);
    }

    @Override
    public Game getGame(long gameId) throws GameNotFoundException {
        return mLocalStorage.getGame(gameId);
    }

    @Override
    public int getYourTurnGameIndex(long gameId) {
        // Returns the zero-based position of the game among non-hidden games waiting on the user,
        // in storage order, matching on server id, or -1 when it is absent or not waiting on the
        // user. For states [MOVE_USER a, MOVE_OPPONENT b, MOVE_USER c], c gives 1.
        final int fixedGame = 0;

        List<Game> games = mLocalStorage.getNonHiddenGames();

        int yourTurnGameIndex = fixedGame;
        for (Game game : games) {
            if (game.getDisplayState() == Game.DisplayState.MOVE_USER) {
                if (game.getServerId() == gameId) {
                    return yourTurnGameIndex;
                }
                ++yourTurnGameIndex;
            }
        }

        return -1;
    }

    @Override
    public int getYourTurnGameCount() {
        return getYourTurnGameCount(-1);
    }

    @Override
    public int getYourTurnGameCount(long excludeGameId) {
        // A non-positive id means no exclusion and uses the storage count directly; otherwise the
        // your-move games are re-filtered to MOVE_USER and the game whose server id matches is
        // left out.
        if (excludeGameId <= 0) {
            return mLocalStorage.getYourMoveGameCount();
        } else {
            int results = 0;
            List<Game> games = mLocalStorage.getYourMoveGames();
            for (Game game : games) {
                if (game.getDisplayState() == Game.DisplayState.MOVE_USER && game.getServerId() != excludeGameId) {
                    ++results;
                }
            }
            return results;
        }
    }

    @Override
    public Game getNextYourTurnGameForGameThatWasAt(int index) {
        List<Game> yourMoveGames = mLocalStorage.getYourMoveGames();

        // Check whether last game is now hidden in DB
        List<Game> actualYourMoveGames = new ArrayList<Game>();
        for (Game game : yourMoveGames) {
            if (game.getDisplayState() == Game.DisplayState.MOVE_USER) {
                actualYourMoveGames.add(game);
            }
        }

        // no your turn games
        if (actualYourMoveGames.size() == 0) {
            return null;
        }

        // The index wraps around: with 3 games, index 4 returns the game at 1. A negative index
        // stays negative after %, so get throws; callers must pass 0 or more.
        index = index % actualYourMoveGames.size();
        return actualYourMoveGames.get(index);
    }

    /**
     * Gets the next your turn games excluding the game that has the provided gameId
     *
     * @param excludeGameId
     */
    @Override
    public List<Game> getNextYourTurnGames(final long excludeGameId) {
        // Null entries are dropped, and games are compared with the excluded id by server id.
        List<Game> yourMoveGames = mLocalStorage.getYourMoveGames();
        List<Game> filteredGames = ListUtils.filter(yourMoveGames, new ListUtils.Filter<Game>() {
            @Override
            public boolean keep(Game object) {
                return object != null && object.getDisplayState() == Game.DisplayState.MOVE_USER && object.getServerId() != excludeGameId;
            }
        });
        return filteredGames;
    }

    /**
     * freshCopy false drops offline games. A negative maxClosedGamesToPurge returns all non-hidden
     * games; 0 returns only matchmaking games and games waiting on either player; a positive N
     * returns those followed by the first N closed or out-of-sync games in storage order and
     * persists HIDDEN for later closed games. Games in other states are left out of any trimmed
     * result.
     */
    @Override
    public List<Game> getGames(int maxClosedGamesToPurge, boolean freshCopy) {
        List<Game> games = mLocalStorage.getNonHiddenGames();

        if (!freshCopy) {
            // Exclude offline games
            List<Game> filtered = new ArrayList<>();
            for (Game game : games) {
                if (!game.isOfflineGame()) {
                    filtered.add(game);
                }
            }

            games = filtered;
        }

        // If there are no games to purge or if we're not supposed to purge any.
        if (games == null || games.size() == 0 || maxClosedGamesToPurge < 0) {
            // A null or empty list, or a negative limit, skips trimming and any hiding.
            return games;
        }

        List<Game> purgedGames = new ArrayList<Game>();

        // Add all of the active games (the list is ordered)
        for (int i = 0; i < games.size(); ++i) {
            Game game = games.get(i);
            if (game != null && (game.getDisplayState() == Game.DisplayState.MATCHMAKING ||
                    game.getDisplayState() == Game.DisplayState.MOVE_USER ||
                    game.getDisplayState() == Game.DisplayState.MOVE_OPPONENT)) {
                purgedGames.add(game);
            }
        }

        // If they only want active games, we're done.
        if (maxClosedGamesToPurge <= 0) {
            return purgedGames;
        }

        // Purge the inactive games
        int closedGameCount = 0;
        for (int i = 0; i < games.size(); ++i) {
            Game game = games.get(i);
            if (game != null && (game.getDisplayState() == Game.DisplayState.DRAW ||
                    game.getDisplayState() == Game.DisplayState.WON_USER ||
                    game.getDisplayState() == Game.DisplayState.WON_OPPONENT ||
                    game.getDisplayState() == Game.DisplayState.RESIGNED_USER ||
                    game.getDisplayState() == Game.DisplayState.RESIGNED_OPPONENT ||
                    game.getDisplayState() == Game.DisplayState.INVITE_DECLINED_USER ||
                    game.isGameOutOfSync())) {
                purgedGames.add(game);
                ++closedGameCount;
                // Collecting continues until N closed games are in the result; reaching N triggers
                // the hiding pass below and ends the scan.
                if (closedGameCount < maxClosedGamesToPurge || maxClosedGamesToPurge <= 0) {
                    continue;
                }

                // Since we purged enough games that are not HIDDEN, we should be sure to
                // keep the rest hidden.
                for (int j = i + 1; j < games.size(); ++j) {
                    Game hideGame = games.get(j);
                    // The hiding pass covers DRAW, WON_USER, WON_OPPONENT, INVITE_DECLINED_USER
                    // and out-of-sync games after the Nth; resigned games are not listed here and
                    // keep their state. Example: N = 2 with closed games c1, c2, c3 returns the
                    // active games plus c1 and c2, and stores c3 as HIDDEN if its state is listed.
                    if (hideGame != null && (hideGame.getDisplayState() == Game.DisplayState.DRAW ||
                            hideGame.getDisplayState() == Game.DisplayState.WON_USER ||
                            hideGame.getDisplayState() == Game.DisplayState.WON_OPPONENT ||
                            hideGame.getDisplayState() == Game.DisplayState.INVITE_DECLINED_USER ||
                            hideGame.isGameOutOfSync())) {
                        try {
                            mLocalStorage.updateGameDisplayState(hideGame.getGameId(), -1L, Game.DisplayState.HIDDEN, null, -1L, null, null);
                        } catch (GameNotFoundException e) {
                            Log.e(LOG_TAG, "Error", e);
                        }
                    }
                }
                break;
            }
        }
        return purgedGames;
    }

    @Override
    public List<Game> getGames(boolean freshCopy, Game.DisplayState... displayStates) {
        return mLocalStorage.getGameStorage().findGames(freshCopy, displayStates);
    }

    /**
     * Public entry points start at attempt 0, so they return at once while another refresh or its
     * retry chain is running.
     */
    @Override
    public void refreshState(SyncService.SyncServicePollType syncServicePollType) throws UserNotFoundException {
        refreshState(syncServicePollType, 0, null);
    }

    @Override
    public void refreshState(SyncService.SyncServicePollType syncServicePollType, Intent extras) throws UserNotFoundException {
        refreshState(syncServicePollType, 0, extras);
    }

    /**
     * The client generates a refresh request and sends it to the API, providing the
     * last sync game date, chat message id, read chats date and move id of the user.
     *
     * @param retryAttempt
     */
    final void refreshState(SyncService.SyncServicePollType syncServicePollType, int retryAttempt, Intent extras) throws UserNotFoundException {
        // Attempt 0 is skipped while a refresh is running; retries, with attempt above 0, come
        // from handleErrorOnSync and must pass.
        if (mRefreshStateInProgress && retryAttempt == 0) {
            return;
        }

        // Without a user the flag is cleared and nothing is sent, which also ends a retry chain
        // whose user has gone.
        boolean hasUser = mUserCenter.hasUser();
        if (!hasUser) {
            mRefreshStateInProgress = false;
            return;
        }

        mRefreshStateInProgress = true;

        // Make sure observers are notified that the refresh is occurring.
        synchronized (mObservers) {
            // Observers hear onRefreshStarted on the calling thread before any request is made.
            for (IGameCenterObserver observer : mObservers) {
                observer.onRefreshStarted();
            }
        }

        // The user's stored sync cursors tell the service what is new since the last sync.
        User user = getUser();
        Date lastSyncGameDate = user.getLastSyncGameDate();
        long lastSyncChatMessageId = user.getLastSyncChatMessageId();
        Date lastSyncReadChatsDate = user.getLastSyncReadChatsDate();
        long lastSyncMoveId = user.getLastSyncMoveId();

        List<Long> serverFriendIds = mUserCenter.getAllAppFriends();

        IRemoteService.PollType pollType = null;

        // No stored game sync date means EmptyDB whatever the poll type; otherwise Background,
        // C2dm and C2dmFail map to Timer, Force to Load, and every other type to Game.
        if (lastSyncGameDate == null) {
            pollType = IRemoteService.PollType.EmptyDB;
        } else {
            switch (syncServicePollType) {
                case Background:
                case C2dm:
                case C2dmFail:
                    pollType = IRemoteService.PollType.Timer;
                    break;
                case Force:
                    pollType = IRemoteService.PollType.Load;
                    break;
                default:
                    pollType = IRemoteService.PollType.Game;
                    break;
            }
        }

        // Callback for the service sync
        AppModelCallback<RemoteServiceSyncResult> syncCallback = new AppModelCallback<RemoteServiceSyncResult>() {
            // Success path order: server properties, hiding games removed by this user, preserved
            // state, moves, chat messages, observers, notifications, and finally clearing the
            // flag. Every game in the result is considered for a your-turn notification, not only
            // those with new moves.
            @Override
            public void onComplete(RemoteServiceSyncResult remoteServiceSyncResult) {
                // Check and store properties in config manager
                storeServerProperties(remoteServiceSyncResult.getUser());

                // Hide the games the current user removed
                onSyncResultCommitted(remoteServiceSyncResult);

                Set<Long> gameNeedNotifiedIds = new HashSet<>();
                Set<Long> gameNeedNotifiedIdsRO = new HashSet<>();

                List<Game> games = remoteServiceSyncResult.getGames();
                for (Game game : games) {
                    gameNeedNotifiedIds.add(game.getGameId());
                    applyPreservedStateForGame(game);
                }

                // Get all of the games with notifications
                List<Move> moves = remoteServiceSyncResult.getMoves();
                if (moves != null && moves.size() > 0) {
                    // Moves are batched by runs of equal game id in the order received, without
                    // the sort handleGamesResponse does: [g1, g1, g2, g1] gives batches [g1, g1],
                    // [g2], [g1]. Each batch goes through the server path of handleIncomingMoves.
                    List<Move> moveGroup = new ArrayList<Move>();
                    long gameId = -1;
                    for (Move move : moves) {
                        // If this gameId is the first gameId (aka, first move being
                        // processed)
                        if (gameId == -1) {
                            moveGroup.add(move);
                            gameId = move.getGameId();
                        } else if (gameId != move.getGameId()) {
                            // Handle group of moveGroup and empty for next group
                            handleIncomingMoves(moveGroup, false);
                            moveGroup.clear();
                            moveGroup.add(move);
                            gameId = move.getGameId();
                        } else {
                            moveGroup.add(move);
                        }
                    }

                    // Handle any remaining moves in last move group
                    if (moveGroup.size() > 0) {
                        handleIncomingMoves(moveGroup, false);
                    }
                }

                // Update all of the chat messages
                List<ChatMessage> chatMessages = remoteServiceSyncResult.getChatMessages();
                for (ChatMessage chatMessage : chatMessages) {
                    // Chats of games using ZConv are skipped and an already stored message id is
                    // not stored twice; each new message queues its game for a chat notification.
                    if (!WFApplication.getInstance().getConversationCenter().isGameUsingZConv(chatMessage.getGameId())
                            && !mLocalStorage.hasChatMessage(chatMessage.getChatMessageId())) {
                        mLocalStorage.createChatMessage(chatMessage, true);
                        gameNeedNotifiedIdsRO.add(chatMessage.getGameId());
                    }
                }

                synchronized (mObservers) {
                    for (IGameCenterObserver observer : mObservers) {
                        observer.onRefresh(null, null, null, null, null, null, true);
                    }
                }

                // Now that all of the state has been reconciled, send the notifications
                sendNotifications(gameNeedNotifiedIds, extras);
                sendChatNotification(gameNeedNotifiedIdsRO, extras);
                if (remoteServiceSyncResult.getLocalNotifications() != null) {
                    sendLocalNotifications(remoteServiceSyncResult.getLocalNotifications(), extras);
                }
                postMiscNotifications(extras);

                // Cleared only after the notifications, so a refresh requested during this
                // callback is ignored.
                mRefreshStateInProgress = false;
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                RemoteServiceErrorCode remoteErrorCode;
                // App-model codes are mapped back to service codes for handleErrorOnSync, which
                // maps them forward again; any other code becomes null and ends as
                // UnexpectedFailure.
                if (errorCode == AppModelErrorCode.NoConnection) {
                    remoteErrorCode = RemoteServiceErrorCode.NoConnection;
                } else if (errorCode == AppModelErrorCode.UnknownServerFailure) {
                    remoteErrorCode = RemoteServiceErrorCode.InternalServerError;
                } else if (errorCode == AppModelErrorCode.Timeout) {
                    remoteErrorCode = RemoteServiceErrorCode.Timeout;
                } else if (errorCode == AppModelErrorCode.UnauthorizedAccess) {
                    remoteErrorCode = RemoteServiceErrorCode.UnauthorizedAccess;
                } else {
                    remoteErrorCode = null;
                }
                handleErrorOnSync(syncServicePollType, retryAttempt, extras, remoteErrorCode);
            }
        };

        // Resync games marked out of sync in the background
        new Thread(new Runnable() {
            // The out-of-sync resync runs on its own thread alongside the sync request, and its
            // results are stored independently of the sync callback.
            @Override
            public void run() {
                resynchronizeOOSGames();
            }
        }).start();

        mRemoteService.serviceSync(mApplication, lastSyncGameDate, lastSyncChatMessageId, lastSyncMoveId, pollType, lastSyncReadChatsDate, serverFriendIds, remoteCallback(syncCallback, result -> result));
    }

    /**
     * Handle all errors that can occur during the refresh process.
     *
     * @param syncServicePollType           The type of the sync that failed
     * @param retryAttempt 				The number of retries already attempted
     * @param extras						extras intent
     * @param errorCode						corresponding error code
     */
    final void handleErrorOnSync(SyncService.SyncServicePollType syncServicePollType, int retryAttempt, Intent extras, RemoteServiceErrorCode errorCode) {

        // Retry if there is an error
        final int nextRetryAttempt = retryAttempt + 1;
        // Only Background and Force refreshes retry: attempts 1 and 2 are scheduled after
        // REFRESH_RETRY_DELAY × attempt, 5 s then 10 s, and the flag stays set in between. Other
        // poll types, or a third failure, go straight to observer notification.
        if ((syncServicePollType == SyncService.SyncServicePollType.Background || syncServicePollType == SyncService.SyncServicePollType.Force) &&
                nextRetryAttempt < MAX_REFRESH_RETRIES) {
            // Prepare a Looper so a Handler can be created on this thread
            if (Looper.myLooper() == null) {
                // A Handler needs a Looper on the current thread, so one is prepared when the
                // callback thread has none.
                Looper.prepare();
            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        refreshState(syncServicePollType, nextRetryAttempt, extras);
                    } catch (UserNotFoundException e) {
                        Log.e(LOG_TAG, "Error", e);
                    }
                }
            }, REFRESH_RETRY_DELAY * nextRetryAttempt);
        } else {
            // The code is translated into an app-model code and a localised message for every
            // observer, and the finally block clears the flag even if an observer throws.
            try {
                final AppModelErrorCode appErrorCode;
                final String errorMessage;

                Context context = mApplication;
                if (errorCode == RemoteServiceErrorCode.NoConnection) {
                    appErrorCode = AppModelErrorCode.NoConnection;
                    // The no-connection message is formatted with the application name.
                    errorMessage = String.format(context.getString(R.string.error_message_internet_connection_required_message), mApplicationName);
                } else if (errorCode == RemoteServiceErrorCode.InternalServerError) {
                    appErrorCode = AppModelErrorCode.UnknownServerFailure;
                    errorMessage = context.getString(R.string.error_message_remote_service_command_unknown_server_error);
                } else if (errorCode == RemoteServiceErrorCode.Timeout) {
                    appErrorCode = AppModelErrorCode.Timeout;
                    errorMessage = context.getString(R.string.error_message_remote_service_command_timeout);
                } else if (errorCode == RemoteServiceErrorCode.UnauthorizedAccess) {
                    appErrorCode = AppModelErrorCode.UnauthorizedAccess;
                    errorMessage = context.getString(R.string.error_message_remote_service_command_access_unauthorized);
                } else {
                    appErrorCode = AppModelErrorCode.UnexpectedFailure;
                    errorMessage = context.getString(R.string.error_message_remote_service_command_unknown_error);
                }

                synchronized (mObservers) {
                    for (IGameCenterObserver observer : mObservers) {
                        observer.onRefreshError(appErrorCode, errorMessage);
                    }
                }

            } finally {
                mRefreshStateInProgress = false;
            }
        }
    }

    /**
     * Hides the games the current user removed and notifies that the games DB was updated.
     */
    final void onSyncResultCommitted(RemoteServiceSyncResult remoteServiceSyncResult) {
        // Games whose gameData stringList holds the current user's id as a decimal string are
        // hidden locally only, without a server update. If the user id cannot be read, nothing is
        // hidden and the GAMES_DB_UPDATED_AFTER_SYNC event is not sent.
        String currentPlayerId;

        try {
            currentPlayerId = String.valueOf(mUserCenter.getUserId());
        } catch (UserNotFoundException e) {
            mExceptionLogger.caughtException(e);
            return;
        }

        List<Game> games = remoteServiceSyncResult.getGames();

        for (int i = 0, gamesSize = games.size(); i < gamesSize; i++) {
            GameData gameData = games.get(i).getGameData();
            if (gameData.stringList != null && gameData.stringList.contains(currentPlayerId)) {
                try {
                    hideGame(games.get(i).getGameId(), false);
                } catch (GameNotFoundException e) {
                    mExceptionLogger.caughtException(e);
                }
            }
        }

        // send an event to reload games UI
        mEventBus.dispatchEvent(new Event(Event.Type.GAMES_DB_UPDATED_AFTER_SYNC));
    }

    /**
     * Inside one storage transaction, each offline game for which storage reports a game with a
     * server id equal to the offline game's id is checked and, if judged a duplicate, marked out
     * of sync. Moves are read, and the server game loaded, by the offline game's server id. A
     * GameNotFoundException ends the whole pass.
     */
    final void sanitizeGamesWithExistingGames() {
        mLocalStorage.performTransaction(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Game> allGames = mLocalStorage.getGames();
                    for (Game game : allGames) {
                        if (game.isOfflineGame() && mLocalStorage.hasGameWithServerId(game.getGameId())) {
                            List<Move> movesForGame = mLocalStorage.getMoves(game.getServerId());

                            boolean isDuplicateGame = false;
                            for (Move move : movesForGame) {
                                // This might be a dupe game
                                long moveServerId = move.getMoveId();
                                // Any move with an id above Move.MOVE_ID_LOCAL counts as a
                                // duplicate and stops the move scan.
                                if (moveServerId > Move.MOVE_ID_LOCAL) {
                                    markGameAsOutOfSync(game.getGameId(), "duplicate_of_server_game");
                                    isDuplicateGame = true;
                                    break;
                                }
                            }

                            movesForGame.clear();

                            // If we couldn't compare the moves, try comparing the board representations in gameData:
                            if (!isDuplicateGame) {
                                Game existingServerGame = mLocalStorage.getGame(game.getServerId());
                                // if either local game or server game have an empty board, we would have compared the moves above.
                                if (!(existingServerGame.getGameData().boardData == null || game.getGameData().boardData == null)) {
                                    // Without a move match the board data arrays are compared
                                    // element by element, but only when both are non-null;
                                    // otherwise the game is not treated as a duplicate.
                                    isDuplicateGame = Arrays.equals(existingServerGame.getGameData().boardData, game.getGameData().boardData);
                                }
                                if (isDuplicateGame) {
                                    markGameAsOutOfSync(game.getGameId(), "duplicate_of_server_game");
                                }
                            }
                        }
                    }
                } catch (GameNotFoundException e) {
                    mExceptionLogger.caughtException(e);
                    return;
                }
            }
        });
    }

    /**
     * Does nothing when the two id sets are equal. Example with server {1, 2} and local {2, 3}: 3
     * is marked with 'unexpected_game_in_section_' plus the suffix, and, only for a full sync, 1
     * is marked with 'expected_game_in_section_' plus the suffix.
     */
    final void reconcileGames(Set<Long> idsOfGamesOnServer, Set<Long> gameIdsInLocalStorage, boolean isIncrementalSync, String outOfSyncReason) {
        if (!idsOfGamesOnServer.equals(gameIdsInLocalStorage)) {

            // Games found on the local client but not on the server
            HashSet<Long> localGameIdsNotOnServer = new HashSet<>();
            localGameIdsNotOnServer.addAll(gameIdsInLocalStorage);
            localGameIdsNotOnServer.removeAll(idsOfGamesOnServer);

            // Mark extra games on client as out of sync
            markGamesAsOOS(localGameIdsNotOnServer, "unexpected_game_in_section_" + outOfSyncReason);

            // if the sync was incremental, we should expect games returned
            // by the sync to not exist locally, so ignore them
            if (!isIncrementalSync) {
                // Games returned by the server not found on the local client
                HashSet<Long> serverGameIdsNotAlreadyLocal = new HashSet<>();
                serverGameIdsNotAlreadyLocal.addAll(idsOfGamesOnServer);
                serverGameIdsNotAlreadyLocal.removeAll(gameIdsInLocalStorage);

                markGamesAsOOS(serverGameIdsNotAlreadyLocal, "expected_game_in_section_" + outOfSyncReason);
            }
        }
    }

    private void markGamesAsOOS(Iterable<Long> gameIds, String reason) {
        for (Long gameId : gameIds) {
            try {
                // Ids of 0 or below are skipped, matchmaking games are never marked, and a game
                // that cannot be loaded is reported with a new exception before the loop moves on.
                if (gameId > 0) {
                    Game game = getGame(gameId);
                    if (game != null) {
                        if (!game.isMatchMaking()) {
                            markGameAsOutOfSync(gameId, reason);
                        }
                    } else {
                        markGameAsOutOfSync(gameId, reason);
                    }
                }
            } catch (GameNotFoundException e) {
                mExceptionLogger.caughtException(new GameNotFoundException("Unable to find game to mark as OOS " + e.getMessage()));
            }
        }
    }

    /**
     * The id comparison runs first, so mGameManager is only asked whether the board is showing
     * when the changed game is the current one.
     */
    final void updatingCurrentDisplayStateViewedIfNecessary(long currentGameId, long gameId) {
        // Only update the DisplayStateViewed to true if the user is currently looking at the game
        // that switched to a game over state.
        if (gameId == currentGameId &&
                mGameManager.isCurrentlyOnTheGameboard()) {
            try {
                mLocalStorage.updateGameCurrentDisplayStateViewed(gameId, true);
            } catch (GameNotFoundException e) {
            }
        }
    }

    /**
     * Resync all games marked out of sync in localstorage
     */
    final void resynchronizeOOSGames() {
        // Errors are ignored; the games keep their OUT_OF_SYNC state and are requested again at
        // the next refresh.
        AppModelCallback<RemoteServiceResyncResult> callback = new AppModelCallback<RemoteServiceResyncResult>() {
            @Override
            public void onComplete(RemoteServiceResyncResult result) {

                handleGamesResponse(result);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {

            }
        };

        List<Long> gameIds;

        // Nothing is sent when no stored game is OUT_OF_SYNC; results reach handleGamesResponse on
        // the thread the service completes on.
        gameIds = mLocalStorage.getGameStorage().getGameIds(false, Game.DisplayState.OUT_OF_SYNC);
        if (gameIds != null && gameIds.size() > 0) {
            mRemoteService.resyncGames(mApplication, gameIds, true, remoteCallback(callback, result -> result));
        }
    }

    /**
     * Stores the games, moves and chat messages returned by a resync.
     *
     * @param result
     */
    final void handleGamesResponse(RemoteServiceResyncResult result) {
        // Opponent users are ensured once per distinct opponent id in the response; every game is
        // then stored with createGame.
        Set<Long> existingUsers = new HashSet<Long>();
        for (Game game : result.getGames()) {
            // Create the opponent user if one does not exist locally
            if (!existingUsers.contains(game.getOpponentId())) {
                createOpponentUserIfNecessary(game);
            }
            existingUsers.add(game.getOpponentId());
            mLocalStorage.createGame(game);
        }

        // The response's move list is sorted in place by game id then move index, so each game's
        // moves are contiguous and ordered before batching, as handleIncomingMoves expects.
        Collections.sort(result.getMoves(), Move.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);

        List<Move> moveGroup = new ArrayList<Move>();
        long gameId = -1;
        for (Move move : result.getMoves()) {
            // If this gameId is the first gameId (aka, first move being
            // processed)
            if (gameId == -1) {
                moveGroup.add(move);
                gameId = move.getGameId();
            } else if (gameId != move.getGameId()) {
                // Handle group of moveGroup and empty for next group
                handleIncomingMoves(moveGroup, false);
                moveGroup.clear();
                moveGroup.add(move);
                gameId = move.getGameId();
            } else {
                moveGroup.add(move);
            }
        }
        // We need to handle any remaining move groups because the previous loop will only handle them if we switch gameId
        if (moveGroup.size() > 0) {
            handleIncomingMoves(moveGroup, false);
        }

        // Insert all of the chat messages into the DB
        for (ChatMessage message : result.getChatMessages()) {
            // Only update the chat messages if the conversation is not using ZConv
            if (!WFApplication.getInstance().getConversationCenter().isGameUsingZConv(message.getGameId())) {
                // Chat messages of games not using ZConv are added only if their id is not yet
                // stored; unlike the sync path, no chat notifications are queued.
                if (!mLocalStorage.hasChatMessage(message.getChatMessageId())) {
                    mLocalStorage.createChatMessage(message, true);
                }
            }
        }
    }

    @Override
    public boolean hasCurrentGame() {
        return mGameManager != null;
    }

    /**
     * Runs on a new thread, and callbacks are always posted to the main thread. The previous game
     * is cleared first, a game whose mode version exceeds getMaximumSupportedGameVersion is
     * refused, and any Throwable while building the manager marks the game out of sync and reports
     * CouldntMakeGameCurrent. Without a callback the manager is still set.
     */
    @Override
    public void setCurrentGame(final long gameId, final AppModelCallback<IGameManager> callback) {
        // We do this on a different thread so that the initialization doesn't block the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Exit the current game, just to make sure we're in a sane state.
                if (hasCurrentGame()) {
                    exitCurrentGame();
                }

                // Create and initialize a new game manager.
                try {
                    Game curGame = getGame(gameId);
                    // A refusal leaves no current game because exitCurrentGame already ran.
                    if (getMaximumSupportedGameVersion() < curGame.getGameModeVersion()) {
                        if (callback != null) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, mApplication.getString(R.string.error_message_game_make_current_failed, String.valueOf(gameId)));
                                }
                            });
                        }
                        return;
                    }
                    IGameManager gameManager;
                    try {
                        // Clears the game's notification under the id the notifiers post it with,
                        // the game id cast to int.
                        mNotificationManager.clearLocalNotification((int) gameId);
                        // constructGameManager returns null rather than throwing for a missing
                        // game, which reaches the error callback without an out-of-sync mark.
                        gameManager = constructGameManager(gameId);
                    } catch (Throwable t) {	// catching errors as well as exceptions
                        Log.e(LOG_TAG, "Failed to construct game manager: " + t.getLocalizedMessage());
                        // Game went out of sync, mark game as OOS
                        markGameAsOutOfSync(gameId, "Game " + gameId + " went out of sync while making current. "
                                + "Reason " + t.getLocalizedMessage());
                        gameManager = null;
                    }
                    // Assigned even when null, so a failed switch leaves no current game.
                    mGameManager = gameManager;

                    if (callback != null) {
                        if (gameManager != null) {
                            mLocalStorage.updateGameCurrentDisplayStateViewed(gameId, true);
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads the field when the posted task runs, not the local
                                    // value, so a later switch before it runs delivers the newer
                                    // manager.
                                    callback.onComplete(mGameManager);
                                }
                            });
                        } else {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, mApplication.getString(R.string.error_message_game_make_current_failed, String.valueOf(gameId)));
                                }
                            });
                        }
                    }
                } catch (GameNotFoundException e) {
                    Log.e(LOG_TAG, "Error", e);

                    if (callback != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, mApplication.getString(R.string.error_message_game_make_current_failed, String.valueOf(gameId)));
                            }
                        });
                    }
                }
            }
        }).start();
    }

    @Override
    public void exitCurrentGame() {
        if (hasCurrentGame()) {
            mGameManager = null;
        }
    }

    @Override
    public long getCurrentGameId() throws GameNotFoundException {
        if (hasCurrentGame()) {
            return mGameManager.getGameId();
        } else {
            throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
        }
    }

    @Override
    public void hideGame(long gameId, boolean sendToServer) throws GameNotFoundException {
        // The game is always hidden locally first; the server is told only when asked, for
        // positive game ids and a positive user id, by setting the game data key 'del_' plus the
        // user id to '1', e.g. 'del_42'. That update goes out through updateGameData without
        // waiting for a result.
        mLocalStorage.updateGameDisplayState(gameId, -1L, Game.DisplayState.HIDDEN, null, -1L, null, null);

        // We will only send the hidden update when sendToServer is true and
        // it is not an offline game (gameId > 0)
        if (sendToServer && gameId > 0) {
            // Mark the game as removed by this user in the game data
            long userId;
            try {
                userId = mUserCenter.getUserId();
                if (userId > 0) {
                    Map<String, String> gbDataUpdates = new HashMap<>();
                    gbDataUpdates.put("del_" + userId, "1");
                    updateGameData(gameId, gbDataUpdates);
                }
            } catch (UserNotFoundException e) {
                mExceptionLogger.caughtException(e);
            }
        }
    }

    @Override
    public void updateGameData(long gameId, Map<String, String> gameData) {
        // Sent on a background thread with empty callbacks and a mapper that returns null, so
        // success and failure are both discarded.
        mRemoteService.updateGameData(mApplication, gameId, gameData, remoteCallback(new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void result) {
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
            }
        }, game -> null), ThreadMode.BackgroundThread);
    }

    @Override
    public IGameManager getCurrentGameManager() throws GameNotFoundException {
        if (hasCurrentGame()) {
            return mGameManager;
        } else {
            throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
        }
    }

    @Override
    public void markGameAsOutOfSync(long gameId, String oosReason) {
        // Ids of 0 or below are ignored. The game's current data is kept and only
        // localOutOfSyncReason is set, so the OUT_OF_SYNC update keeps other fields; a missing
        // game falls back to empty GameData and the failed update is only logged.
        if (gameId > 0) {
            // Retrieve the current version of game data in case there's something valuable you don't want to discard.
            GameData gameBoardUpdates;
            try {
                gameBoardUpdates = this.getGame(gameId).getGameData();
            } catch (GameNotFoundException ex) {
                gameBoardUpdates = new GameData();
            }
            gameBoardUpdates.localOutOfSyncReason = oosReason;
            try {
                mLocalStorage.updateGameDisplayState(gameId, -1L, Game.DisplayState.OUT_OF_SYNC, null, -1L, null, gameBoardUpdates);
            } catch (GameNotFoundException e) {
                mExceptionLogger.log("GameNotFoundException in GameCenter.markGameAsOutOfSync()");
            }

            // Every mark is counted, logged and reported as a caught exception, and the
            // description mentions applying a move whatever the caller.
            final String description = "Game " + gameId + " went out of sync while applying move. " + "Reason: " + oosReason;

            mZTrackManager.logEvent("state_info: active_games: oos", "Description", "Game went out of sync:" + description);
            // The reason is sent as a tracking field together with the game id and software
            // version.
            mZTrackManager.ztCount("oos_games", "android", oosReason, Long.toString(gameId), mConfigManager.getSoftwareVersion(), null, null, true);
            mExceptionLogger.log(description);

            Exception exception = new Exception(description);
            mExceptionLogger.caughtException(exception);
        }
    }

    /**
     * Throws if the game is not stored. The move takes any partial moves already stored for its
     * move index, is written through the local-storage path of handleIncomingMoves inside a
     * transaction, and only then is the submission queue drained, so a move whose submission fails
     * remains stored for submitPendingGameActionsForGame.
     */
    @Override
    public void addMove(long gameId, long userId, int moveIndex, int x1, int x2, int y1, int y2, int promoted, String moveText, int boardChecksum, Map<String, String> customProperties, ISubmitGameActionCallback<Move> callback) throws GameNotFoundException {
        // Verify the game exists locally
        if (!mLocalStorage.getGameStorage().hasGame(gameId)) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }
        // Get the partial moves that will be applied with this move (if any)
        List<PartialMove> partialMoves = mLocalStorage.getPartialMoveStorage().get(gameId, moveIndex);

        final Move move = new Move(gameId, userId, moveIndex, x1, x2, y1, y2, promoted, moveText, boardChecksum, customProperties, partialMoves);

        // Store the new move in the DB within a transaction
        mLocalStorage.performTransaction(new Runnable() {
            @Override
            public void run() {
                // fromLocalStorage is true, so a manager is built from storage and the move is
                // stored only if that manager reports it as new.
                handleIncomingMoves(Collections.singletonList(move), true);
            }
        });

        // Notify that the process is starting
        if (callback != null) {
            // Runs on the caller's thread before any network call.
            callback.onSubmitStarted(move);
        }

        // submit the move
        submitNextLocalGameActionForGame(gameId, callback, null);
    }

    /**
     * After the stored-game check, everything runs later on the io scheduler, so this returns at
     * once and later failures are only logged, never reported to the callback. The inventory is
     * decremented first; insufficient inventory stops before anything is stored.
     */
    @Override
    public void addSwapPlusPartialMove(final long gameId, final String partialMoveText, final int partialMoveIndex, final int moveIndex, final long boardChecksum, final ISubmitGameActionCallback<PartialMove> callback) throws GameNotFoundException {
        // Verify the game exists locally
        if (!mLocalStorage.getGameStorage().hasGame(gameId)) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }

        Observable.defer(new Func0<Observable<PartialMove>>() {
            @Override
            public Observable<PartialMove> call() {
                try {
                    mInventoryManager.decrementSwapPlusInventory(1L);

                    // Make sure the tile_swap_plus feature's version is less than or equal to the game's version
                    int tileSwapPlusVersion = tileSwapPlusVersion();
                    long gameModeVersion = getGame(gameId).getGameModeVersion();

                    // The game's version is raised to the Swap+ version when lower, e.g. game
                    // version 2 with Swap+ version 3 becomes 3; a higher game version is left
                    // alone.
                    if (tileSwapPlusVersion > gameModeVersion) {
                        mLocalStorage.getGameStorage().updateGameVersion(gameId, tileSwapPlusVersion);
                    }

                    // Create the PartialMove
                    final String partialMoveType = "tile_swap_plus";
                    long userId = getUser().getUserId();
                    Date date = new Date();

                    // Note: New PartialMoves always get created with partialMoveId == "local"
                    PartialMove partialMove = new PartialMove("local", gameId, moveIndex, partialMoveIndex, partialMoveType, partialMoveText, userId, (int) boardChecksum, date, null);

                    // Store the PartialMove locally
                    mLocalStorage.createPartialMove(partialMove);

                    // Notify that we're submitting the move
                    if (callback != null) {
                        callback.onSubmitStarted(partialMove);
                    }

                    // Submit the move to the server
                    submitNextLocalGameActionForGame(gameId, callback, null);
                } catch (GameNotFoundException e) {
                    Log.e(LOG_TAG, "ERROR: Unable to get game", e);
                    mExceptionLogger.caughtException(LOG_TAG, e);
                } catch (UserNotFoundException e) {
                    Log.e(LOG_TAG, "ERROR: Unable to get current user", e);
                    mExceptionLogger.caughtException(LOG_TAG, e);
                } catch (InsufficientInventoryException e) {
                    Log.e(LOG_TAG, "ERROR: Insufficient Swap+ inventory", e);
                    mExceptionLogger.caughtException(LOG_TAG, e);
                }

                // Emits nothing; the Observable only moves the work off the calling thread.
                return Observable.empty();
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Throws if the game is not stored, then drains without a callback; with nothing queued this
     * logs the null-previous message and still notifies observers.
     */
    @Override
    public void submitPendingGameActionsForGame(long gameId) throws GameNotFoundException {
        // Verify the game exists locally
        if (!mLocalStorage.getGameStorage().hasGame(gameId)) {
            throw new GameNotFoundException("Unable to find Game for gameId: " + gameId);
        }

        // Kick off GameAction submission
        submitNextLocalGameActionForGame(gameId, null, null);
    }

    /**
     * Submits the next local GameAction of the game, respecting the order in which they are
     * returned by the local storage.
     *
     * @param previousGameAction The last GameAction that was submitted (or NULL for none)
     */
    final void submitNextLocalGameActionForGame(long gameId, ISubmitGameActionCallback callback, GameAction previousGameAction) {
        // Each call submits at most one action; the submit paths call back here with the action
        // they just finished, so actions go one after another in storage order until none remain,
        // and then observers and the callback hear that all are done.
        final GameAction nextGameAction = mLocalStorage.getNextLocalGameAction(gameId);
        if (nextGameAction == null) {
            // Nothing more to submit
            if (previousGameAction == null) {
                // A null previous action with nothing queued means an entry call found the queue
                // empty; that is logged but still reported as completion.
                final String errorMsg = "[GameCenter.submitNextLocalGameActionForGame()] - " +
                        "Finished submitting GameActions but last submitted GameAction was null";
                mExceptionLogger.log(errorMsg);
            }

            // Notify all observers
            synchronized(mObservers) {
                for (IGameCenterObserver observer : mObservers) {
                    observer.onAllGameActionsSubmitted(gameId);
                }
            }

            if (callback != null) {
                callback.onSubmitFinished(previousGameAction);
            }
        } else {
            // A second submission for a game with an action in flight is refused with
            // GameActionSubmissionInProgress, leaving the in-flight one untouched.
            if (isGameActionSubmissionInProgress(gameId)) {
                // Shouldn't get here if we're already waiting on a GameAction
                final String errorMsg = "Trying to submit pending GameAction but there is " +
                        "already a GameAction in-flight";
                Log.e(LOG_TAG, "ERROR: " + errorMsg);

                mExceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - " + errorMsg);

                if (callback != null) {
                    callback.onSubmitFailed(AppModelErrorCode.GameActionSubmissionInProgress, errorMsg);
                }
            } else {
                // Mark the GameAction as in-flight
                markGameActionSubmissionInProgress(nextGameAction);

                // Dispatch to the appropriate submission function based on GameAction type
                if (nextGameAction instanceof Move) {
                    // The in-flight entry is set before dispatch and cleared by each submitter's
                    // success path.
                    submitMove((Move) nextGameAction, callback);
                } else if (nextGameAction instanceof PartialMove) {
                    PartialMove partialMove = (PartialMove) nextGameAction;
                    String partialMoveType = partialMove.getPartialMoveType();
                    // Only tile_swap_plus partial moves are handled; other types and other
                    // GameAction classes report errors to the callback.
                    if (partialMoveType.equals("tile_swap_plus")) {
                        submitSwapPlusPartialMove(partialMove, callback);
                    } else {
                        String errorMsg = "Unrecognized partial move type: " + partialMoveType;
                        Log.e(LOG_TAG, "ERROR: " + errorMsg);
                        mExceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - Unrecognized PartialMove type");
                        if (callback != null) {
                            callback.onSubmitFailed(AppModelErrorCode.InvalidPartialMove, errorMsg);
                        }
                    }
                } else {
                    String errorMsg = "Unrecognized GameAction subclass: " + nextGameAction.getClass().toString();
                    Log.e(LOG_TAG, "ERROR: " + errorMsg);
                    mExceptionLogger.log("[GameCenter.submitNextLocalGameActionForGame()] - " + "Unrecognized GameAction type");
                    if (callback != null) {
                        callback.onSubmitFailed(AppModelErrorCode.InvalidGameAction, errorMsg);
                    }
                }
            }
        }
    }

    /**
     * Observers hear onSubmitMoveStarted for every move, including ones resolved locally.
     */
    private void submitMove(Move move, ISubmitGameActionCallback callback){
        // Notify submission starting
        synchronized(mObservers) {
            for (IGameCenterObserver observer : mObservers) {
                observer.onSubmitMoveStarted(move);
            }
        }

        // Negative game ids are offline games, and moves with text auto_pass are also resolved
        // locally without the server, even in online games.
        final boolean isOfflineGame = move.getGameId() < 0;
        final boolean isAutoPass = move.getText().equals("auto_pass");

        if (isOfflineGame || isAutoPass) {
            // OFFLINE GAME submition
            submitOfflineMove(move, callback);
        } else {
            // ONLINE GAME submition
            final int moveRetryCount = 0;
            submitMoveToServer(move, moveRetryCount, callback);
        }
    }

    /**
     * Submits a move for an offline game and generates the next gameaction
     *
     * @param move The move to submit
     * @param callback The ISubmitGameActionCallback to track
     */
    private void submitOfflineMove(Move move, ISubmitGameActionCallback callback) {

        // The move gets a generated id of (gameId + 1) × 1000 − moveIndex: game -6 at index 3
        // gives -5003, and an auto pass in game 100 at index 3 gives 100997.
        final long gameId = move.getGameId();
        // Generate a new moveId for the move
        final long offlineMoveId = (gameId + 1) * 1000 - move.getMoveIndex();

        // Copy the move and modify the moveId and createdAt date
        Date newCreatedAt = new Date();

        final Move offlineMove = new Move(offlineMoveId, gameId, newCreatedAt, move.getUserId(),
                move.getMoveIndex(), move.getX1(), move.getX2(), move.getY1(), move.getY2(),
                move.getPromoted(), move.getText(), move.getBoardChecksum(),
                move.getCustomProperties(), move.getPartialMoves());

        // Process the move on the client side
        mLocalStorage.performTransaction(new Runnable() {
            @Override
            public void run() {
                // Passing false routes the copy, with its new id and current time, through the
                // server path, so the stored row is updated or created to match.
                handleIncomingMoves(Collections.singletonList(offlineMove), false);
            }
        });

        // The in-flight entry is cleared before observers run and before the next action is
        // fetched.
        markGameActionSubmissionFinished(gameId);

        // Notify submission finished
        synchronized(mObservers) {
            for (IGameCenterObserver observer : mObservers) {
                observer.onSubmitMoveFinished(offlineMove);
            }
        }

        // Fire the points changed message
        String pointsString = offlineMove.getCustomProperties().get("points");
        // A missing or non-numeric points property gives 0, since Integer.parseInt throws
        // NumberFormatException for both.
        int pointsGained;
        try {
            pointsGained = Integer.parseInt(pointsString);
        } catch (NumberFormatException e) {
            Log.e(LOG_TAG, "ERROR: Unable to parse pointsString: " + pointsString);
            mExceptionLogger.caughtException(LOG_TAG, e);
            pointsGained = 0;
        }
        // Every move resolved here, auto passes in online games included, is reported as
        // local-offline.
        boolean isGameLocalOffline = true;
        mEventBus.dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED,
                isGameLocalOffline, isBrandedSoloPlay(gameId), pointsGained));

        // Try to submit the next local move
        submitNextLocalGameActionForGame(gameId, callback, offlineMove);
    }

    /**
     * Submits a move for an online game.
     *
     * @param move The move to submit
     * @param retries The number of retries already attempted
     * @param callback The ISubmitGameActionCallback to track
     */
    final void submitMoveToServer(Move move, int retries, ISubmitGameActionCallback callback) {
        // Records a moves-made stat on each attempt, retries included, as a milestone for FAST
        // board mode and as a value otherwise, then sends the move; the mapper turns the server's
        // move into its id.
        final long gameId = move.getGameId();

        try {
            Game game = getGame(gameId);
            if (game.getGameBoardMode() == Game.GameBoardMode.FAST) {
                mZTrackManager.ztSessionStatCounterIncrementMilestone("moves_made", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
            } else {
                mZTrackManager.ztSessionStatCounterIncrementValue("moves_made", "wordlist", game.getGameLanguage().toLanguageAndCountryCode());
            }
        } catch (GameNotFoundException e) {
            mExceptionLogger.caughtException(e);
        }

        // Callback for the submit
        final Move moveCopy = move;
        final int retriesCopy = retries;
        // On success the server id is used unless it is null or -1, the copy is applied through
        // the server path of handleIncomingMoves, the in-flight entry is cleared, observers and
        // the event bus are told, and the next action is submitted.
        AppModelCallback<Long> submitCallback = new AppModelCallback<Long>() {
            @Override
            public void onComplete(Long result) {
                Log.e(LOG_TAG, "gamecenter submit move for gameId" + gameId + " was successful. " + " New Move Id: " + result);

                // Choose either the server or the local moveId
                long moveId = (result != null && result != -1) ? result : moveCopy.getMoveId();

                // Copy the move and modify the moveId if necessary
                final Move onlineMove = new Move(moveId, moveCopy.getGameId(), moveCopy.getCreatedAt(),
                        moveCopy.getUserId(), moveCopy.getMoveIndex(), moveCopy.getX1(),
                        moveCopy.getX2(), moveCopy.getY1(), moveCopy.getY2(),
                        moveCopy.getPromoted(), moveCopy.getText(), moveCopy.getBoardChecksum(),
                        moveCopy.getCustomProperties(), moveCopy.getPartialMoves());

                // Process the move on the client side
                mLocalStorage.performTransaction(new Runnable() {
                    @Override
                    public void run() {
                        handleIncomingMoves(Collections.singletonList(onlineMove), false);
                    }
                });

                markGameActionSubmissionFinished(gameId);

                // Notify submission finished
                synchronized(mObservers) {
                    for (IGameCenterObserver observer : mObservers) {
                        observer.onSubmitMoveFinished(onlineMove);
                    }
                }

                // Fire the points changed message
                String pointsString = moveCopy.getCustomProperties().get("points");
                int pointsGained;
                try {
                    pointsGained = Integer.parseInt(pointsString);
                } catch (NumberFormatException e) {
                    Log.e(LOG_TAG, "ERROR: Unable to parse pointsString: " + pointsString);
                    mExceptionLogger.caughtException(LOG_TAG, e);
                    pointsGained = 0;
                }
                boolean isGameLocalOffline = false;
                mEventBus.dispatchEvent(new GameMoveSubmittedEvent(Event.Type.GAME_MOVE_SUBMITTED,
                        isGameLocalOffline, isBrandedSoloPlay(gameId), pointsGained));

                // Try to submit the next local move
                submitNextLocalGameActionForGame(gameId, callback, onlineMove);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // Check if we can submit this move later due to network failure
                if (errorCode == AppModelErrorCode.NoConnection || errorCode == AppModelErrorCode.Timeout) {
                    // NoConnection and Timeout retry with a growing delay: the first failure waits
                    // 5 s, the second 10 s, and the third is final. The retry Handler binds to the
                    // callback thread's Looper.
                    final int moveRetryCount = retriesCopy + 1;
                    if (moveRetryCount < MAX_SUBMIT_MOVE_RETRIES) {
                        final long submitMoveRetryDelay = SUBMIT_RETRY_DELAY_STEP * moveRetryCount;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                submitMoveToServer(moveCopy, moveRetryCount, callback);
                            }
                        }, submitMoveRetryDelay);
                        // Break from the callback since we'll be retrying
                        return;
                    }
                }

                // Check for an irrecoverable error
                if (errorCode == AppModelErrorCode.InvalidMove) {
                    // Mark the game as OOS so we resync the data from the server
                    markGameAsOutOfSync(gameId, errorMessage);
                }

                // Notify of failure
                synchronized(mObservers) {
                    // Final failures, including InvalidMove after its out-of-sync mark, reach each
                    // observer and then the callback.
                    for (IGameCenterObserver observer : mObservers) {
                        observer.onSubmitMoveError(moveCopy, errorCode, errorMessage);
                    }
                }
                if (callback != null) {
                    callback.onSubmitFailed(errorCode, errorMessage);
                }
            }
        };

        // Partial moves attached to the move are sent as maps built by PartialMove.toMap, in list
        // order.
        List<Map<String,Object>> partialMovesMapList = new LinkedList<>();
        for (PartialMove partialMove : move.getPartialMoves()) {
            Map<String, Object> partialMoveMap = partialMove.toMap();
            partialMovesMapList.add(partialMoveMap);
        }
        mRemoteService.sendMove(gameId,
                move.getUserId(),
                move.getX1(),
                move.getX2(),
                move.getY1(),
                move.getY2(),
                move.getText(),
                move.getBoardChecksum(),
                move.getMoveIndex(),
                partialMovesMapList,
                move.getCustomProperties(),
                remoteCallback(submitCallback, serverMove -> serverMove.getMoveId()));
    }

    private void submitSwapPlusPartialMove(PartialMove partialMove, ISubmitGameActionCallback callback) {

        // Negative game ids take the offline path; all others go to the server starting at retry
        // count 0.
        final boolean isOfflineGame = partialMove.getGameId() < 0;

        if (isOfflineGame) {
            // OFFLINE GAME submition
            submitOfflineSwapPlusPartialMove(partialMove, callback);
        } else {
            // ONLINE GAME submition
            final int partialMoveRetryCount = 0;
            submitSwapPlusPartialMoveToServer(partialMove, partialMoveRetryCount, callback);
        }
    }

    /**
     * Submits the client-side model changes for an offline game and generates the next gameaction
     *
     * @param partialMove The partial move to submit
     * @param callback The ISubmitGameActionCallback to track
     */
    private void submitOfflineSwapPlusPartialMove(PartialMove partialMove, ISubmitGameActionCallback callback) {
        final long gameId = partialMove.getGameId();

        // Increment the played powerup count
        InventoryItemType itemType = InventoryItemType.SWAP_PLUS;
        // The Swap+ use is recorded asynchronously on the io scheduler; its result is ignored and
        // errors are only logged, so the partial move proceeds regardless.
        UseInventoryItemDatas.UseInventoryItemData useItemData = UseInventoryItemDatas.UseInventoryItemData.create(itemType.getKey(), 1, partialMove.getGameId(), true);
        mInventoryManager.useInventoryItem(useItemData, false)
                .subscribeOn(Schedulers.io())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Log.e(LOG_TAG, "Encountered exception in GameCenter.submitOfflineSwapPlusPartialMove()", e);
                    }
                })
                .subscribe(result -> { }, e -> { });

        // Process the move on the client side
        // Generate a new partialMoveId for the move with the format:
        // {gameId}_{move index}_{partialMove order within the move}
        String offlinePartialMoveId = String.format("%d_%d_%d", gameId, partialMove.getMoveIndex(), partialMove.getPartialMoveIndex());
        // The id format is gameId_moveIndex_partialMoveIndex, e.g. game -6, move 3, partial 0
        // gives '-6_3_0'; the saved copy keeps the custom properties.
        PartialMove offlinePartialMove = new PartialMove(offlinePartialMoveId,
                gameId,
                partialMove.getMoveIndex(),
                partialMove.getPartialMoveIndex(),
                partialMove.getPartialMoveType(),
                partialMove.getPartialMoveText(),
                partialMove.getUserId(),
                partialMove.getBoardChecksum(),
                partialMove.getCreatedAt(),
                partialMove.getCustomProperties());
        mLocalStorage.getPartialMoveStorage().save(offlinePartialMove);

        // No observers are notified for offline partial moves; only the queue continues.
        markGameActionSubmissionFinished(gameId);

        // Try to submit the next local move
        submitNextLocalGameActionForGame(gameId, callback, offlinePartialMove);
    }

    /**
     * Submits a swap plus partialmove for an online game.
     *
     * @param partialMove The partial move to submit
     * @param retries The number of retries already attempted
     * @param callback The ISubmitGameActionCallback to track
     */
    final void submitSwapPlusPartialMoveToServer(PartialMove partialMove, int retries, ISubmitGameActionCallback callback) {
        // The mapper takes the partial move id from the returned intermediate state at this
        // partial move's index and converts it to Long. On success that id, or the local one when
        // null or -1, is saved with custom properties dropped, the in-flight entry is cleared and
        // the next action is submitted.
        final long gameId = partialMove.getGameId();

        // Callback for the submit
        final PartialMove partialMoveCopy = partialMove;
        final int retriesCopy = retries;
        AppModelCallback<Long> submitCallback = new AppModelCallback<Long>() {
            @Override
            public void onComplete(Long result) {
                Log.e(LOG_TAG, "gamecenter submit partial move for gameId" + gameId + " was successful. " + " New Partial Move Id: " + result);

                // Choose either the server or the local partialMoveId
                String partialMoveId = (result != null && result != -1) ? Long.toString(result) : partialMoveCopy.getPartialMoveId();

                // Copy the partial move and modify the partialMoveId if necessary
                PartialMove onlinePartialMove = new PartialMove(partialMoveId,
                        gameId,
                        partialMoveCopy.getMoveIndex(),
                        partialMoveCopy.getPartialMoveIndex(),
                        partialMoveCopy.getPartialMoveType(),
                        partialMoveCopy.getPartialMoveText(),
                        partialMoveCopy.getUserId(),
                        partialMoveCopy.getBoardChecksum(),
                        partialMoveCopy.getCreatedAt(),
                        null);

                // Update the DB
                mLocalStorage.getPartialMoveStorage().save(onlinePartialMove);

                markGameActionSubmissionFinished(gameId);

                // Try to submit the next local move
                submitNextLocalGameActionForGame(gameId, callback, onlinePartialMove);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // Check if we can submit this partial move later due to network failure
                if (errorCode == AppModelErrorCode.NoConnection || errorCode == AppModelErrorCode.Timeout) {
                    // Same retry rule as moves, 5 s then 10 s for NoConnection or Timeout, but a
                    // final failure does not mark the game out of sync.
                    final int partialMoveRetryCount = retriesCopy + 1;
                    if (partialMoveRetryCount < MAX_SUBMIT_PARTIAL_MOVE_RETRIES) {
                        final long submitPartialMoveRetryDelay = SUBMIT_RETRY_DELAY_STEP * partialMoveRetryCount;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                submitSwapPlusPartialMoveToServer(partialMoveCopy, partialMoveRetryCount, callback);
                            }
                        }, submitPartialMoveRetryDelay);
                        // Break from the callback since we'll be retrying
                        return;
                    }
                }

                // Notify of failure
                synchronized(mObservers) {
                    for (IGameCenterObserver observer : mObservers) {
                        observer.onSubmitPartialMoveError(partialMoveCopy, errorCode, errorMessage);
                    }
                }
                if (callback != null) {
                    callback.onSubmitFailed(errorCode, errorMessage);
                }
            }
        };

        // Submit the partial move to the server
        mRemoteService.sendSwapPlusPartialMove(
                partialMove.getGameId(),
                partialMove.getMoveIndex(),
                partialMove.getPartialMoveIndex(),
                partialMove.getPartialMoveText(),
                partialMove.getBoardChecksum(),
                remoteCallback(submitCallback, swapPlusResult -> Long.valueOf(swapPlusResult.gameData().intermediateState().partialMoves().get(partialMoveCopy.getPartialMoveIndex()).partialMoveId())));
    }

    /**
     * Determines whether a GameAction of a particular game is currently being submitted
     *
     * @param gameId
     * @return
     */
    private boolean isGameActionSubmissionInProgress(long gameId) {
        // One slot per game id; any stored action means that game is busy.
        return mInFlightGameActions.get(gameId) != null;
    }

    /**
     * Marks the GameAction submission process as in-progress for the game this GameAction affects
     *
     * @param gameAction
     */
    private void markGameActionSubmissionInProgress(GameAction gameAction) {
        // put replaces any entry for the game, so only the latest action is kept.
        mInFlightGameActions.put(gameAction.getGameId(), gameAction);
    }

    /**
     * Cleans up after the GameAction submission process finishes for the provided gameId
     *
     * @param gameId
     */
    final void markGameActionSubmissionFinished(long gameId) {
        // Frees the game for the next submission; every success path calls it before the next
        // action is fetched.
        mInFlightGameActions.remove(gameId);
    }

    @Override
	public void getCurrentUserData(AppModelCallback<UserData> callback, ThreadMode responseThreadMode) {
		mUserCenter.getCurrentUserData(callback, responseThreadMode);
	}

    private void zTrackStartGameCreateTime() {
        mZTrackStartGameTime = System.currentTimeMillis();
    }

    /**
     * Reports only when a start was recorded, then resets it so a second completion reports
     * nothing. Elapsed time is whole seconds by integer division: 2500 ms gives 2.
     */
    private void zTrackLogGameCreateTime() {
        if (mZTrackStartGameTime != -1) {
            long endTime = System.currentTimeMillis();
            long timeDiffInSec = (endTime - mZTrackStartGameTime) / 1000;
            mZTrackManager.ztCount("server_performance_tracking", "new_game_request", "time_to_respond", ApplicationUtils.getConnectionType(mApplication), ApplicationUtils.getVersionName(mApplication), String.valueOf(timeDiffInSec), null);
            mZTrackStartGameTime = -1;
        }
    }

    @Override
    public boolean isNudgeSupported() {
            return true;
    }

    @Override
    public void nudgeGame(final long gameId, final AppModelCallback<Void> callback, ThreadMode responseThreadMode) throws GameNotFoundException {
        Game game = getGame(gameId);

        final Game previousGame = game;
        AppModelCallback<Void> serverCallback = new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                final Game updatedGame;
                try {
                    updatedGame = mLocalStorage.getGame(gameId);

                    if (mNotificationManager != null && GameCenter.this.isGameNudgeable(updatedGame, previousGame)) {
                        generateLocalNudgeNotification(gameId, null);
                    }
                } catch (GameNotFoundException | UserNotFoundException e) {
                    Log.e(LOG_TAG, "Caught unexpected exception when generating notification of executing nudge", e);
                }

                if (callback != null) {
                    callback.onComplete(result);
                }
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        };
        mRemoteService.nudgeGame(mApplication, gameId, remoteCallback(serverCallback, result -> result), responseThreadMode);

        mLocalStorage.getGameStorage().recordSentNudge(gameId);
    }

    @Override
    public boolean shouldOfferNudge(Game game) {
        // A nudge is offered only when reminders are on, the game is waiting on the opponent and
        // not over, the opponent id is not 4, no nudge timestamp exists and the update time is
        // known.
        boolean shouldOfferNudge = false;
        if (isNudgeSupported()) {
            if (Config.getNudgeRemindersEnabled() && (game != null) && game.getDisplayState() == Game.DisplayState.MOVE_OPPONENT && !game.isGameOver() && game.getOpponentId() != 4L) {
                if (game.getNudgeTimestamp() == null) {
                    Date gameUpdatedAt = game.getUpdatedAt();

                    if (gameUpdatedAt != null) {
                        // Elapsed time is whole hours by integer division, compared with the
                        // configured minimum divided by 60: a minimum of 90 gives 1.5, so 1 hour
                        // elapsed does not qualify and 2 hours do.
                        long timeSinceLastMove = (System.currentTimeMillis() - gameUpdatedAt.getTime()) / (3600 * 1000);
                        float minimumTimeForReminder = Config.getNudgeMinimumTime() / 60.0f;
                        if (timeSinceLastMove >= minimumTimeForReminder) {
                            shouldOfferNudge = true;
                        }
                    }
                }
            }
        }
        return shouldOfferNudge;
    }

    /**
     * True only when the reloaded game has a nudge timestamp and the earlier snapshot had none; a
     * null snapshot counts as none.
     */
    final boolean isGameNudgeable(Game updatedGame, Game previousGame) {
        Date previousNudgeTimestamp = (previousGame != null) ? previousGame.getNudgeTimestamp() : null;
        return (updatedGame.getNudgeTimestamp() != null) && (previousNudgeTimestamp == null);
    }

    /**
     * Indicates whether the provided game is a Solo Play branded game or not.
     *
     * @param game
     * @return true if the game is branded solo play, otherwise false.
     */
    private boolean isBrandedSoloPlayBypassCache(@NonNull Game game) {
        // Maps the create-type string and treats BrandedSoloPlay and FastBrandedSoloPlay as
        // branded; both true and false results are cached under the game id.
        boolean result;
        Game.CreateType createType = Game.CreateType.mapCreateType(game.getCreateTypeString());
        if (createType == Game.CreateType.BrandedSoloPlay || createType == Game.CreateType.FastBrandedSoloPlay) {
            result = true;
        } else {
            result = false;
        }

        mIsBrandedSoloPlayCache.put(game.getGameId(), result);
        return result;
    }

    @Override
    public boolean isBrandedSoloPlay(long gameId) {
        boolean result;

        // A cache miss loads the game; a missing game returns false and, since the exception comes
        // before caching, is looked up again next time.
        Boolean cachedResult = mIsBrandedSoloPlayCache.get(gameId);
        if (cachedResult != null) {
            result = cachedResult;
        } else {
            result = false;
            try {
                result = isBrandedSoloPlayBypassCache(getGame(gameId));
            } catch (GameNotFoundException e) {
                // Ignore
            }
        }
        return result;
    }

    @Override
    public boolean isBrandedSoloPlay(@NonNull Game game) {
        boolean result;

        // The passed game is only consulted on a miss, so a cached answer wins even if this game
        // object differs.
        Boolean cachedResult = mIsBrandedSoloPlayCache.get(game.getGameId());
        if (cachedResult != null) {
            result = cachedResult;
        } else {
            result = isBrandedSoloPlayBypassCache(game);
        }

        return result;
    }

    @Override
    public void setPreservedHiddenGames(ArrayList<Long> mPreservedHiddenGames) {
        // Keeps the caller's list, not a copy; later removals in applyPreservedStateForGame change
        // that list.
        if (mPreservedHiddenGameIds != mPreservedHiddenGames) {
            mPreservedHiddenGameIds = mPreservedHiddenGames;
        }
    }

    @Override
    public void setPreservedViewedResultGames(ArrayList<Long> mPreservedViewedResultGames) {
        if (mPreservedViewedResultGameIds != mPreservedViewedResultGames) {
            mPreservedViewedResultGameIds = mPreservedViewedResultGames;
        }
    }

    /**
     * Applies the preserved hidden and viewed state for the game
     * @param game
     */
    @Override
    public void applyPreservedStateForGame(Game game) {
        // Only games with a positive server id are considered. Each preserved flag is applied
        // once: after a successful update the id is removed, and after a failure it stays and is
        // tried again on the next sync.
        if (game != null) {
            long serverId = game.getServerId();

            if (serverId > 0) {
                // Set the game to hidden if it was preserved as hidden
                if (mPreservedHiddenGameIds != null && mPreservedHiddenGameIds.contains(serverId)) {
                    // The removal below passes a boxed Long so the list removes the id by value
                    // rather than treating it as an index.
                    try {
                        mLocalStorage.updateGameDisplayState(serverId, -1L, Game.DisplayState.HIDDEN, null, -1L, null, null);
                        // We can remove this gameId so it isn't checked again and unnecessarily update the game state
                        mPreservedHiddenGameIds.remove(Long.valueOf(serverId));
                    } catch (GameNotFoundException e) {
                        mExceptionLogger.caughtException(new GameNotFoundException("Game is not found to apply preserved hidden state for gameId: " + serverId + " with exception: " + e.getMessage()));
                    }
                }

                // Set the game to viewed if the user has viewed the newest state of the game
                if (mPreservedViewedResultGameIds != null && mPreservedViewedResultGameIds.contains(serverId)) {
                    try {
                        mLocalStorage.updateGameCurrentDisplayStateViewed(serverId, true);
                        // We can remove this gameId so it isn't checked again and unnecessarily update the game state
                        mPreservedViewedResultGameIds.remove(Long.valueOf(serverId));
                    } catch (GameNotFoundException e) {
                        mExceptionLogger.caughtException(new GameNotFoundException("Game is not found to apply preserved viwed state for gameId: " + serverId + " with exception: " + e.getMessage()));
                    }
                }
            }
        }
    }

    @Override
    public int getMaximumSupportedGameVersion() {
        try {
            // Maps app version codes, as JSON keys, to the highest game version they support. An
            // exact key wins; otherwise the greatest key not above the version code is used. With
            // keys 100 → 2 and 120 → 3, code 130 gives 3 and code 90 gives 0.
            JSONObject supportedGameVersions = WFApplication.getInstance().getSupportedGameVersions();
            int key = ApplicationUtils.getVersionCode(mApplication);
            // optString returns an empty string for a missing key, so the emptiness test is what
            // detects no exact match.
            String value = supportedGameVersions.optString(Integer.toString(key));

            // If there's an exact match, use it.
            if (value != null && !value.isEmpty()) {
                return Integer.parseInt(value);
            }

            // No exact match found, so get the greatest key less than or equal to versionCode
            Iterator<String> keys = supportedGameVersions.keys();
            String nearestKey = null;
            while (keys.hasNext()) {
                String currentKey = keys.next();
                // A non-numeric key or value throws NumberFormatException, which is logged and
                // yields 0.
                int curKeyInt = Integer.parseInt(currentKey);
                if (curKeyInt <= key) {
                    if (nearestKey == null || curKeyInt > Integer.parseInt(nearestKey)) {
                        nearestKey = currentKey;
                    }
                }
            }

            // Nearest key is greatest key less than or equal to versionCode
            String nearestValue = supportedGameVersions.optString(nearestKey);
            // With no key at or below the version code, nearestKey stays null and 0 is returned;
            // an empty value for the nearest key makes Integer.valueOf throw, which also gives 0.
            if (nearestKey != null && nearestValue != null) {
                return Integer.valueOf(nearestValue);
            }
        } catch (NumberFormatException e) {
            mExceptionLogger.caughtException(e);
        }

        // No match, current app version supports game version 0
        return 0;
    }

    @Override
    public int tileSwapPlusVersion() {
        return Config.getGameVersionTileSwapPlus();
    }

    /**
     * This method is to be overridden by subclasses that need to query for
     * any new badges/consumables in their Games listing.
     */
    public boolean shouldFetchBadgeData() {
        // Hook; false by default.
        return false;
    }

    static class GameCenterSyncException extends Exception
    {
      final GameCenter gameCenter;

      GameCenterSyncException(final GameCenter inGameCenter, final Throwable throwable)
      {
          super(throwable);
          gameCenter = inGameCenter;
      }

    }

    public static class GameCenterException extends Exception
    {
      public GameCenterException(final String message)
      {
        super(message);
      }
    }

    /**
     * The remote service's callback for an app-model callback: the service's result is mapped to
     * the app-model result and handed on; service errors are translated by SimpleRemoteServiceCallback.
     */
    private <R, A> IRemoteServiceCallback<R> remoteCallback(final AppModelCallback<A> callback, final Func1<R, A> mapper) {
        // Adapts a service callback to an app-model callback: onPostExecute does nothing and
        // onComplete runs the mapper on the raw result and forwards the mapped value, e.g.
        // submitMoveToServer maps the server move to its id and updateGameData maps everything to
        // null. A null app-model callback skips the mapper.
        return new SimpleRemoteServiceCallback<R, A>(mApplication, callback) {
            @Override
            public void onPostExecute(int remoteServiceCallId, R result) {
            }

            @Override
            public void onComplete(int remoteServiceCallId, R result) {
                if (mAppModelCallback != null) {
                    mAppModelCallback.onComplete(mapper.call(result));
                }
            }
        };
    }
}
