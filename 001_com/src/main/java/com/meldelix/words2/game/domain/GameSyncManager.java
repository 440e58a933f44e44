/*
 * Pulls game, move, chat and user changes from the remote service and applies them to local
 * storage, then tells game observers what changed. refreshState starts performSync, which sends
 * one serviceSync request with an anonymous callback. On success the callback runs
 * processSyncResult and then runPostSyncTasks on the executor scheduler. processSyncResult writes
 * the data in a transaction through persistSyncResult, applies server-sent settings and fires
 * events. runPostSyncTasks can then compare local turn states with the server's lists and resync
 * games marked out of sync. The flags syncInProgress, resyncingOutOfSyncGames, appBackgrounded and
 * reconciledSinceBackground are shared by these steps and by the APP_BACKGROUNDED handler, and
 * they decide whether a new sync, reconcile or inventory refresh may start.
 */
package com.meldelix.words2.game.domain;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.remoteservice.IRemoteService.PollType;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.SetUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.shortcut.W2ShortcutManager;
import com.meldelix.words2.syncservice.domain.SyncService.SyncServicePollType;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Actions;

/**
 * A single instance is shared, so the flags below are seen by every caller of refreshState. They
 * are plain booleans read and written from the caller's thread, the executor scheduler, the main
 * Looper retry and the callback threads.
 */
@Singleton
public class GameSyncManager implements EventBus.IEventHandler {

  static final String LOG_TAG = "GameSyncManager";

  /**
   * True from the point a sync request is issued until the result is processed or the final error
   * is reported. While it is set, new first attempts are dropped, but retries still pass.
   */
  boolean syncInProgress;

  // Set while out of sync games are being resynced; syncs are skipped in the meantime
  boolean resyncingOutOfSyncGames;

  /**
   * Set by the APP_BACKGROUNDED event and cleared by the first sync that processes a result
   * afterwards. That sync also refreshes inventory.
   */
  boolean appBackgrounded;
  // Whether games have been reconciled since the app was last backgrounded
  boolean reconciledSinceBackground;

  /**
   * Starts true so the first processed sync fetches the current user data. It is set back to true
   * only if that fetch fails, so a later sync tries again.
   */
  AtomicBoolean shouldRefreshUserData = new AtomicBoolean(true);

  Words2UserCenter userCenter;
  GameCenter gameCenter;
  ChatCenter chatCenter;
  InventoryManager inventoryManager;
  ClaimableManager claimableManager;
  ILocalStorage localStorage;
  Words2Application application;
  ZTrackManager trackManager;
  GameRepository gameRepository;
  EventBus eventBus;
  FeatureManager featureManager;
  ExceptionLogger exceptionLogger;
  ConfigManager configManager;
  BrandedSoloPlayManager brandedSoloPlayManager;
  NudgeManager nudgeManager;
  ReconcileGamesEOSConfig reconcileConfig;
  W2CustomTilesRepository customTilesRepository;
  GameListCache gameListCache;

  String applicationName;
  GameObservers gameObservers;
  GameNotificationManager gameNotificationManager;
  MoveManager moveManager;
  MoveRepository moveRepository;
  W2ShortcutManager shortcutManager;
  AchievementsRepository achievementsRepository;

  @Inject
  GameSyncManager(final Words2UserCenter userCenter,
                  final ChatCenter chatCenter,
                  final GameCenter gameCenter,
                  final ILocalStorage localStorage,
                  final Words2Application application,
                  final ZTrackManager trackManager,
                  final InventoryManager inventoryManager,
                  final GameRepository gameRepository,
                  final EventBus eventBus,
                  final FeatureManager featureManager,
                  final ClaimableManager claimableManager,
                  final ExceptionLogger exceptionLogger,
                  final @Named("application_name") String application_name,
                  final ConfigManager configManager,
                  final GameNotificationManager gameNotificationManager,
                  final MoveManager moveManager,
                  final GameObservers gameObservers,
                  final BrandedSoloPlayManager brandedSoloPlayManager,
                  final NudgeManager nudgeManager,
                  final MoveRepository moveRepository,
                  final ReconcileGamesEOSConfig reconcileConfig,
                  final W2ShortcutManager shortcutManager,
                  final AchievementsRepository achievementsRepository,
                  final W2CustomTilesRepository customTilesRepository,
                  final GameListCache gameListCache) {
    this.userCenter = userCenter;
    this.gameCenter = gameCenter;
    this.chatCenter = chatCenter;
    this.inventoryManager = inventoryManager;
    this.localStorage = localStorage;
    this.application = application;
    this.trackManager = trackManager;
    this.gameRepository = gameRepository;
    this.eventBus = eventBus;
    this.featureManager = featureManager;
    this.claimableManager = claimableManager;
    this.exceptionLogger = exceptionLogger;
    this.applicationName = application_name;
    this.configManager = configManager;
    this.gameNotificationManager = gameNotificationManager;
    this.moveManager = moveManager;
    this.gameObservers = gameObservers;
    this.brandedSoloPlayManager = brandedSoloPlayManager;
    this.nudgeManager = nudgeManager;
    this.moveRepository = moveRepository;
    this.reconcileConfig = reconcileConfig;
    this.shortcutManager = shortcutManager;
    this.achievementsRepository = achievementsRepository;
    this.customTilesRepository = customTilesRepository;
    this.gameListCache = gameListCache;

    // Registering here means onEventDispatched receives APP_BACKGROUNDED from construction onward,
    // so the background flags are kept current before any sync runs.
    this.eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
  }

  /**
   * Always begins with retry count zero, so a call made while another sync is in progress is
   * ignored rather than queued.
   */
  public void refreshState(SyncServicePollType pollType, Intent intent) throws UserNotFoundException {
    this.performSync(pollType, 0, intent);
  }

  private void performSync(final SyncServicePollType pollType, final int retryCount, final Intent intent) throws UserNotFoundException {
    // Only the first attempt is dropped here. Retries scheduled from onError come back with
    // retryCount 1 or 2 while syncInProgress is still true, and they must get through.
    if (this.syncInProgress && retryCount == 0) {
      return;
    }

    // Do not attempt to sync while we're resyncing out of sync games
    if (this.resyncingOutOfSyncGames) {
      return;
    }

    // Without a user there is nothing to sync. The flag is cleared here so a retry that finds no
    // user does not leave later syncs blocked.
    if (!this.userCenter.hasUser()) {
      this.syncInProgress = false;
      return;
    } else {
      this.syncInProgress = true;
    }

    this.gameObservers.notifyObserversRefreshStarted();

    // These cursors are read before the request and passed both to the server and to
    // persistSyncResult. The stored state then advances from the values this request was based on.
    final User user = this.userCenter.getUser();
    final Date lastSyncGameDate = user.getLastSyncGameDate();
    final long lastSyncChatMessageId = user.getLastSyncChatMessageId();
    final Date lastSyncReadChatsDate = user.getLastSyncReadChatsDate();
    final long lastSyncMoveId = user.getLastSyncMoveId();

    // Get all the opponents (app friends + opponents of non-hidden games)
    final Set<Long> userIds = new HashSet<>();
    // The set removes duplicates, so an opponent who is also an app friend is sent once.
    userIds.addAll(this.userCenter.getAllAppFriends());
    userIds.addAll(this.gameRepository.findNonHiddenGameOpponentIds());

    PollType tempPollType = null;

    // Assign poll type based on reason for sync
    if (lastSyncGameDate == null) {
      tempPollType = PollType.EmptyDB;
    } else {
      switch (pollType) {
        case C2dm:
          tempPollType = PollType.Timer;
          break;
        case Load:
          tempPollType = PollType.Load;
          break;
        case Force:
        case SSPoll:
        default:
          tempPollType = PollType.Game;
      }
    }

    final PollType remotePollType = tempPollType;

    // The callback holds the whole result pipeline. onPostExecute processes a successful result,
    // onError either retries or reports the error, and onComplete does nothing.
    SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> syncCallback = new SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void>(this.application, null) {
      @Override
      public final void onPostExecute(int handle, final RemoteServiceSyncResult result) {
        // The defer delays processSyncResult until subscription, and subscribeOn runs that
        // subscription on the executor scheduler, so the database work does not run on the
        // callback's thread. runPostSyncTasks runs only after processSyncResult has emitted.
        Observable.defer(() -> processSyncResult(lastSyncGameDate, lastSyncChatMessageId, lastSyncReadChatsDate,
                lastSyncMoveId, result, remotePollType, pollType, intent))
          .map(completed -> runPostSyncTasks(completed))
          .subscribeOn(W2Schedulers.executorScheduler())
          .subscribe(new Subscriber<Boolean>() {
            @Override
            public final void onCompleted() {
              // syncInProgress is cleared only after both processing and the post-sync tasks have
              // finished, so no new sync overlaps a reconcile started in runPostSyncTasks.
              GameSyncManager.this.syncInProgress = false;
            }

            @Override
            public final void onError(Throwable e) {
              Log.e(GameSyncManager.LOG_TAG, "Error during sync", e);
              // Any exception from processing or post-sync tasks ends up here. The flag is cleared
              // so a failed result does not block later syncs, and the error is logged wrapped as
              // a GameCenterSyncException.
              GameSyncManager.this.syncInProgress = false;
              GameSyncManager.this.exceptionLogger.caughtException(new GameCenter.GameCenterSyncException(e));
            }

            @Override
            public final void onNext(Boolean completed) {
            }
          });
      }

      // The flag passed in is ignored, and the method always returns true. Its job is to run
      // reconcile and resync after the sync data has been written.
      private Boolean runPostSyncTasks(Boolean completed) {
        boolean reconcileEnabled = GameSyncManager.this.reconcileConfig.reconcileEnabled || GameSyncManager.this.reconcileConfig.loggingEnabled;
        // Reconcile runs at most once per background cycle. It is skipped while the game list has
        // pending moves or game actions are in flight; reconciledSinceBackground then stays false,
        // so a later sync tries again.
        if (reconcileEnabled && !GameSyncManager.this.reconciledSinceBackground
                && !GameSyncManager.this.gameListCache.hasPendingMoves()
                && !GameSyncManager.this.moveManager.hasInFlightGameActions()) {
          // reconcileGames runs inside a storage transaction. The flag is set after it returns, so
          // it is also set when reconcile only logs and changes nothing.
          GameSyncManager.this.localStorage.performTransaction(() -> reconcileGames());
          GameSyncManager.this.reconciledSinceBackground = true;
        }

        // Resync is gated by the feature flag and only starts when at least one game is in the
        // OUT_OF_SYNC display state.
        if (GameSyncManager.this.featureManager.isActive("wf_resync_oos_games")) {
          SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void> resyncGamesCallback = new SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void>(GameSyncManager.this.application, null) {
            @Override
            public final void onPostExecute(int category, final RemoteServiceResyncResult result) {
              // The resync result is applied in one transaction, so deleting the old rows and
              // recreating them happen together.
              GameSyncManager.this.localStorage.performTransaction(() -> applyResyncResult(result));
            }

            // A null result leaves local data as it is. Otherwise every returned game is first
            // wiped locally, with its game row, moves, partial moves and chats, and then rebuilt
            // from the server copy.
            private void applyResyncResult(final RemoteServiceResyncResult result) {
              if (result != null) {
                final List<Game> games = result.getGames();

                // Clear out earlier game data
                int length = result.getGames().size();
                final List<Long> gameIds = new ArrayList<>();

                for (int i = 0; i < length; i++) {
                  // Only positive game ids are collected for deletion. A returned game with id
                  // zero or below is still created below, but its old local data is not cleared.
                  if (games.get(i).getGameId() > 0) {
                    gameIds.add(games.get(i).getGameId());
                  }
                }

                GameSyncManager.this.gameRepository.deleteGames(gameIds);
                GameSyncManager.this.moveRepository.deleteMovesFromGames(gameIds);
                GameSyncManager.this.moveRepository.deletePartialMovesFromGames(gameIds);
                GameSyncManager.this.chatCenter.deleteChatsFromGames(gameIds);

                final Set<Long> opponentIds = new HashSet<>();
                for (Game game : result.getGames()) {
                  // Each distinct opponent is synced once, even if several resynced games share
                  // that opponent.
                  if (!opponentIds.contains(game.getOpponentId())) {
                    GameSyncManager.this.gameCenter.syncOpponentUser(game);
                  }

                  opponentIds.add(game.getOpponentId());
                  GameSyncManager.this.gameRepository.createGame(game);
                }

                // Moves are sorted, then handed to handleIncomingMoves in batches of consecutive
                // moves with the same game id. For example, sorted moves for games 5, 5, 8 give a
                // batch of two for game 5 inside the loop and a batch of one for game 8 after it.
                Collections.sort(result.getMoves(), Move.comparator);
                List<Move> moves = new ArrayList<Move>();
                long currentMoveGameId = -1;

                for (Move move : result.getMoves()) {
                  if (currentMoveGameId == -1) {
                    moves.add(move);
                    currentMoveGameId = move.getGameId();
                  } else if (currentMoveGameId != move.getGameId()) {
                    GameSyncManager.this.moveManager.handleIncomingMoves(moves, false);
                    moves.clear();
                    moves.add(move);
                    currentMoveGameId = move.getGameId();
                  } else {
                    moves.add(move);
                  }
                }

                // The loop only flushes a batch when the game id changes, so the last batch is
                // handled here.
                if (moves.size() > 0) {
                  GameSyncManager.this.moveManager.handleIncomingMoves(moves, false);
                }

                for (ChatMessage chatMessage : result.getChatMessages()) {
                  // Chats of games handled by the conversation center are skipped, and a message
                  // already stored locally is not created again.
                  if (!WFApplication.getInstance().getConversationCenter().isGameUsingZConv(chatMessage.getGameId())) {
                    if (!GameSyncManager.this.localStorage.hasChatMessage(chatMessage.getChatMessageId())) {
                      GameSyncManager.this.chatCenter.createChatMessage(chatMessage, true);
                    }
                  }
                }
              }
            }

            @Override
            public final void onComplete(int handle, final RemoteServiceResyncResult result) {
              // Success and failure are only logged. Both paths clear resyncingOutOfSyncGames,
              // which lets performSync run again.
              GameSyncManager.this.trackManager.logEvent("state_info: active_games: oos",
                      "Description",
                    "Successfully resynced OOS games");
              GameSyncManager.this.resyncingOutOfSyncGames = false;
            }

            @Override
            public final void onError(int handle, final RemoteServiceErrorCode errorCode, final String message) {
              GameSyncManager.this.trackManager.logEvent("state_info: active_games: oos",
                      "Description",
                      "Unable to resynchronize OOS games:" + errorCode + " message: " + message);
              GameSyncManager.this.resyncingOutOfSyncGames = false;
            }
          };

          final List<Long> gameIds = GameSyncManager.this.gameRepository.getGameIds(GameDisplayState.OUT_OF_SYNC);
          if (gameIds != null && gameIds.size() > 0) {
            GameSyncManager.this.exceptionLogger.log(GameSyncManager.LOG_TAG, "Resyncing OOS Games: " + gameIds);
            // The flag is set before the request. From now until the callback's onComplete or
            // onError, every performSync call returns early.
            GameSyncManager.this.resyncingOutOfSyncGames = true;
            GameSyncManager.this.gameRepository.resyncGames(gameIds, resyncGamesCallback);
          }
        }

        return true;
      }

      // Collects the ids of changed games, moves, chat messages, opponents, game-over reasons, new
      // matches, branded and nudged games while persisting. It then uses them for notifications
      // and the observer refresh, and emits true.
      private Observable<Boolean> processSyncResult(final Date lastSyncGameDate,
                   final long lastSyncChatMessageId, final Date lastSyncReadChatsDate, final long lastSyncMoveId,
              final RemoteServiceSyncResult result, final PollType remotePollType,
              final SyncServicePollType pollType, final Intent intent) {
        final Set<Long> changedGameIds = new HashSet<>();
        final Set<Long> moveIds = new HashSet<>();
        final Set<Long> chatMessageIds = new HashSet<>();
        final Set<Long> opponentIds = new HashSet<>();
        final LongSparseArray<GameOverReason> gameOverReasons = new LongSparseArray<>();
        final Set<Long> newMatchGameIds = new HashSet<>();
        final Set<Long> brandedGameIds = new HashSet<>();
        final Set<Long> nudgedGameIds = new HashSet<>();

        // The transaction runs only when at least one of the four result lists has entries.
        // Otherwise all the collected sets stay empty, and observers are notified with empty sets.
        if (!ListUtils.isEmpty(result.getGames())
            || !ListUtils.isEmpty(result.getChatMessages())
            || !ListUtils.isEmpty(result.getMoves())
            || !ListUtils.isEmpty(result.getLastReadChatMessages())) {
          // A Timer poll comes from a C2dm request, so data found by it is counted under the
          // 24h_no_delivery tag.
          if (remotePollType == PollType.Timer) {
            // Track updates picked up by a timer poll
            GameSyncManager.this.trackManager.ztCount("notification_android",
                "c2dm", "24h_no_delivery", null, null, null, null);
          }

          GameSyncManager.this.localStorage.performTransaction(
              () -> persistSyncResult(lastSyncGameDate, lastSyncChatMessageId, lastSyncReadChatsDate,
                      lastSyncMoveId, result, opponentIds, changedGameIds, newMatchGameIds, nudgedGameIds,
                      gameOverReasons, moveIds, chatMessageIds, brandedGameIds));
        }

        try {
          // If the current user is not found, the exception skips all of the server property
          // handling below, but the rest of the method still runs.
          GameSyncManager.this.localStorage.updateCurrentUserFromSync(result.getUser());

          final User user = result.getUser();
          if (user.getServerProperties() != null) {
            final Map<String, Object> metaDatas = user.getServerProperties();
            // Each value is cast straight to its expected type and written to config only when
            // present, so an absent key leaves the old config value.
            final Long backgroundPollTimer = (Long) metaDatas.get("BackgroundPollTimer");
            final Long shortPollTimer = (Long) metaDatas.get("ShortPollTimer");
            final Long longPollTimer = (Long) metaDatas.get("LongPollTimer");
            final Date currentEulaDate = (Date) metaDatas.get("CurrentEulaDate");
            final String features = (String) metaDatas.get("features");
            final Long mergeLockedNotificationTimer = (Long) metaDatas.get("MergeLockedNotificationTimer");

            if (shortPollTimer != null) {
              GameSyncManager.this.configManager.setLong("ShortPollTimer", (long) shortPollTimer);
            }

            if (longPollTimer != null) {
              GameSyncManager.this.configManager.setLong("LongPollTimer", (long) longPollTimer);
            }

            if (backgroundPollTimer != null) {
              GameSyncManager.this.configManager.setLong("BackgroundPollTimer", (long) backgroundPollTimer);
            }

            if (currentEulaDate != null) {
              GameSyncManager.this.configManager.setLong("CurrentEulaDate", currentEulaDate.getTime());
            }

            if (mergeLockedNotificationTimer != null) {
              GameSyncManager.this.configManager.setLong("MergeLockedNotificationTimer", (long) mergeLockedNotificationTimer);
            }

            if (features != null) {
              // The empty-string case is kept apart because splitting an empty string in Java
              // gives one empty element. An empty string commits no features, and "a,b" commits a
              // and b.
              if (features.length() == 0) { // no features are enabled
                GameSyncManager.this.featureManager.commitFeatures(new ArrayList<String>());
              } else {
                GameSyncManager.this.featureManager.commitFeatures(Arrays.asList(features.split(",")));
              }
            }
          }
        } catch (UserNotFoundException exception) {
          Log.e(GameSyncManager.LOG_TAG, "Error", exception);
        }

        try {
          final User user = result.getUser();
          // The daily drip package name is dispatched only when the returned user is the current
          // user.
          if (user != null && user.getUserId() == userCenter.getUserId()) {
            GameSyncManager.this.eventBus.dispatchEvent(
                new ParametizedEvent<String>(Event.Type.DAILY_DRIP_PACKAGE_NAME_UPDATED,
                    result.getDailyDripPackageName()));
          }
        } catch (UserNotFoundException e) {
          Log.e(GameSyncManager.LOG_TAG, "Error", e);
        }

        // The xp goal is stored for the level after the current one. For example, level 4 with 120
        // xp to the next level stores a goal of 120 for level 5.
        if (result.getUser() != null && result.getUser().getLevel() >= 0 && result.getXpToNextLevel() > 0) {
            GameSyncManager.this.achievementsRepository.updateLevelXpGoal(result.getUser().getLevel() + 1, result.getXpToNextLevel());
        }

        List<CustomTilesetMetaDataDatabaseModel> customTilesetMetaDatas = result.getCustomTilesetMetaDatas();
        if (!ListUtils.isEmpty(customTilesetMetaDatas)) {
          customTilesRepository.persistMetaDatas(customTilesetMetaDatas);
        }

        // By operator precedence this is (EmptyDB and C2dm) or Timer or Game or SSPoll. For
        // example, a Load request on an existing database gets remote type Load with caller type
        // Load, so no notifications are shown.
        final boolean shouldShowNotifications = remotePollType == PollType.EmptyDB && pollType == SyncServicePollType.C2dm
            || remotePollType == PollType.Timer || remotePollType == PollType.Game
            || pollType == SyncServicePollType.SSPoll;
        if (shouldShowNotifications && intent != null) {
          if (GameSyncManager.this.shortcutManager.shouldCreateShortcut(intent)) {
            GameSyncManager.this.shortcutManager.createShortcut(context);
          }

          // If there is a change to a game, update the move notification since game
          // updated will lead to moves list being updated, unless it is a
          // branded solo play game
          if (changedGameIds.size() > 0) {
              // allBrandedGames holds only when the branded set equals the changed set. For
              // example, changed {1, 2} with branded {1, 2} routes to chat notifications, while
              // branded {1} falls through to the move notification update.
              boolean allBrandedGames =  (brandedGameIds.size() > 0) ? (brandedGameIds.size() == changedGameIds.size() &&
                      brandedGameIds.containsAll(changedGameIds)) : false;
            boolean allNudgeGames = (nudgedGameIds.size() > 0) ? (nudgedGameIds.size() == changedGameIds.size() &&
                    nudgedGameIds.containsAll(changedGameIds)) : false;

              if (allBrandedGames) {
                GameSyncManager.this.gameNotificationManager.handleChatNotifications(brandedGameIds, intent);
              } else {
                Words2Callbacks.updateMoveNotifications();
            }
          }
        }

        // compareAndSet lets only one sync issue the user data request. If the request fails, the
        // flag is set back to true and a later sync asks again.
        if (GameSyncManager.this.shouldRefreshUserData.compareAndSet(true, false)) {
          GameSyncManager.this.userCenter.getCurrentUserData(new AppModelCallback<UserData>() {
            @Override
            public void onError(AppModelErrorCode code, String errorMessage) {
              GameSyncManager.this.shouldRefreshUserData.set(true);
            }

            @Override
            public void onComplete(UserData result) {
              /* do nothing */
            }
          });
        }

        LongSparseArray<Long> presence = result.getPresence();
        if (presence != null && presence.size() > 0) {
          GameSyncManager.this.userCenter.setLastOnlineTime(presence);
        }

        List<ClaimableItem> claimableItems = result.getClaimableItems();
        // A missing or empty list is replaced with an empty list, so the claimable inventory is
        // always updated, even when nothing was returned.
        GameSyncManager.this.claimableManager.updateClaimableItemInventory(ListUtils.isEmpty(claimableItems) ? new ArrayList<>() : claimableItems);

        // The first processed sync after a background event refreshes inventory without waiting,
        // and errors are ignored. An expired temporary no-ads item forces a full refresh;
        // otherwise the refresh happens only if needed.
        if (GameSyncManager.this.appBackgrounded) {

            if(GameSyncManager.this.inventoryManager.isNoAdsTempExpired()){
                GameSyncManager.this.inventoryManager.refreshInventoryItems()
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(Actions.empty(), Actions.empty());
            }else{
                GameSyncManager.this.inventoryManager.updateInventoryIfNeeded()
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(Actions.empty(), Actions.empty());
            }

            GameSyncManager.this.appBackgrounded = false;
        }

        // These are the sets filled by persistSyncResult. They stay empty when the result had no
        // games, moves or chats.
        GameSyncManager.this.gameObservers.notifyObserversOnRefresh(
            changedGameIds,
            moveIds,
            chatMessageIds,
            opponentIds,
            gameOverReasons,
            newMatchGameIds
        );

        // Only Load and EmptyDB syncs announce the first update. Timer and Game polls do not.
        if (remotePollType == PollType.Load || remotePollType == PollType.EmptyDB) {
            // Signal that the first update has been received
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMES_SYNC_FIRST_UPDATE));
        }
        return Observable.just(true);
      }

      // The two cursor parameters are plain longs that the loops below raise, so only the final
      // maximum values are saved at the end. All the sets passed in are filled here for
      // processSyncResult to read afterwards.
      private void persistSyncResult(final Date lastSyncGameDate, long lastSyncChatMessageId, final Date lastSyncReadChatsDate,
                                     long lastSyncMoveId, final RemoteServiceSyncResult result, final Set<Long> opponentIds,
                                     final Set<Long> changedGameIds, final Set<Long> newMatchGameIds, final Set<Long> nudgedGameIds,
                                     final LongSparseArray<GameOverReason> gameOverReasons, final Set<Long> moveIds,
                                     final Set<Long> chatMessageIds, final Set<Long> brandedGameIds) {
        // If the current game cannot be found, the id keeps this initial value and is still passed
        // to updatingCurrentDisplayStateViewedIfNecessary below.
        long currentGameId = -3;
        try {
          currentGameId = GameSyncManager.this.gameCenter.getCurrentGameId();
        } catch (GameNotFoundException e) {
            // obtaining the 'current game', ie the game user was last looking at, isn't critical at this point.
        }

        Date latestGameCreatedAt = lastSyncGameDate;
        for(Game game : result.getGames()) {
          // As in the resync path, each distinct opponent's user record is synced only once per
          // result.
          if (!opponentIds.contains(game.getOpponentId())) {
            GameSyncManager.this.gameCenter.syncOpponentUser(game);
          }

          opponentIds.add(game.getOpponentId());
          Game existingGame = null;

          try {
            // getGame throws GameNotFoundException for an unknown id. The catch below then creates
            // the game and counts it as changed, with no existing copy to compare against.
            existingGame = GameSyncManager.this.gameRepository.getGame(game.getGameId());
            // if a matchmaking game got matched, update its display state and
            // track it as changed and as a new match.
            if (existingGame.getGameDisplayState() == GameDisplayState.MATCHMAKING && !game.isMatchMaking()) {
              GameSyncManager.this.gameRepository.updateGameDisplayState(
                      game.getGameId(), game.getCreatedByUserId(),
                      (game.getCreatedByUserId() == game.getOpponentId()) ? GameDisplayState.MOVE_OPPONENT : GameDisplayState.MOVE_USER, null,
                      game.getOpponentId(), game.getOpponentName(), game.getGameData());

              changedGameIds.add(game.getGameId());
              newMatchGameIds.add(game.getGameId());
            }

            // Known games always have their data refreshed. They are marked changed only on the
            // matchmaking-to-matched transition or by the nudge, move and chat checks below.
            GameSyncManager.this.gameRepository.updateGameData(game.getGameId(), game.getIntermediateState(), game.getGameModeVersion(), game.getGameData());
          } catch (GameNotFoundException gne) {
            GameSyncManager.this.gameRepository.createGame(game);
            changedGameIds.add(game.getGameId());
            existingGame = null;
          }

          // Check if this game has been nudged recently.
            // Only track it for moveNotifications if it is still my turn.
          final Game finalExistingGame = existingGame;
            // The turn is checked on the stored copy when one exists, and on the incoming game for
            // a newly created one. A new game therefore gets an unviewed nudge count of 1, and a
            // known game gets its stored count plus one.
            if (NudgeManager.isNewlyNudged(game, finalExistingGame) && (existingGame != null ? existingGame : game).isYourTurn()) {
              nudgedGameIds.add(game.getGameId());
              // make sure the changedGameIds is also updated so that the move notification
                // is updated to reflect the count.
            changedGameIds.add(game.getGameId());
            int numUnviewedNudges = (existingGame != null) ? (existingGame.getNumUnviewedNudges()) : 0;
              GameSyncManager.this.gameRepository.updateNumUnviewedNudges(game.getGameId(), numUnviewedNudges+1);
          }

          // This keeps the latest creation date among the previous cursor and the returned games.
          // It is saved as the new game sync cursor at the end.
          if (latestGameCreatedAt == null || latestGameCreatedAt.before(game.getCreatedAt())) {
            latestGameCreatedAt = game.getCreatedAt();
          }
        }

        // Moves are batched per run of equal game ids, as in the resync path. The final batch is
        // handled only after chat and read-state processing, further down.
        Collections.sort(result.getMoves(), Move.comparator);
        List<Move> moves = new ArrayList<Move>();
        long currentMoveGameId = -1;
        for (Move move : result.getMoves()) {
          if (currentMoveGameId == -1) {
            moves.add(move);
            currentMoveGameId = move.getGameId();
          } else if (currentMoveGameId != move.getGameId()) {
            GameOverReason gameOverReason =
                GameSyncManager.this.moveManager.handleIncomingMoves(moves, false);

            // A game-over reason is recorded under the batch's game id, and the current game id
            // found above is passed along with it.
            if (gameOverReason != null) {
              long gameId = moves.get(0).getGameId();
              gameOverReasons.put(gameId, gameOverReason);

              gameCenter.updatingCurrentDisplayStateViewedIfNecessary(currentGameId, gameId);
            }

            // If updating the state of the new game, it no longer needs to be progagated up via UI
            // notifications.
            if (moves.size() > 1){
              newMatchGameIds.remove(moves.get(0).getGameId());
            }
            moves.clear();
            moves.add(move);
            currentMoveGameId = move.getGameId();
          } else {
            moves.add(move);
          }

          moveIds.add(move.getMoveId());
          changedGameIds.add(move.getGameId());
          // The move cursor becomes the highest move id seen, and updateCurrentUserRefreshState
          // stores it.
          if (lastSyncMoveId < move.getMoveId()) {
            lastSyncMoveId = move.getMoveId();
          }
        }

        final Set<Long> gameIdsToUpdateUnreadMessageCount = new HashSet<>();
        for(ChatMessage chatMessage : result.getChatMessages()) {
          if (!WFApplication.getInstance().getConversationCenter().isGameUsingZConv(chatMessage.getGameId())) {
            if (!GameSyncManager.this.localStorage.hasChatMessage(chatMessage.getChatMessageId())) {
              // New chat messages are created here, with the flag false, inside the sync
              // transaction. Messages already stored are skipped but still advance the chat
              // cursor.
              GameSyncManager.this.chatCenter.createChatMessage(chatMessage, false);
              chatMessageIds.add(chatMessage.getChatMessageId());
              // if we have a chat messg, also trigger a move change.
              if (changedGameIds.add(chatMessage.getGameId()) || GameSyncManager.this.brandedSoloPlayManager.isBrandedSoloPlay(chatMessage.getGameId())) {
                brandedGameIds.add(chatMessage.getGameId());
              }
              gameIdsToUpdateUnreadMessageCount.add(chatMessage.getGameId());
            }

            if (lastSyncChatMessageId < chatMessage.getChatMessageId()) {
              lastSyncChatMessageId = chatMessage.getChatMessageId();
            }
          }
        }

        // Process the lastReadChatMessages taunts to see if we can
        // mark any new taunts from an older gameId in the chat message DB as read.
        final LongSparseArray<Long> lastReadChatMessages = result.getLastReadChatMessages();
        final List<Integer> primaryKeysToMarkRead = new ArrayList<>();
        long lastReadChatMessageId = 0;
        Date currentReadChatsDate = null;
        final List<ChatMessage> allUnreadChatMessages = GameSyncManager.this.chatCenter.getAllUnreadChatMessages();
        final Set<Long> gameIdsWithUnreadTuants = new HashSet<>();

        // With wwf_sync_chat active, every unread local message in a non-conversation-center game
        // is marked read when its id is at or below the server's last read id for that game. A
        // missing game counts as zero. For example, a last read id of 50 marks unread message 48
        // read and leaves 52 unread.
        if (GameSyncManager.this.featureManager.isActive("wwf_sync_chat")) {
          for (ChatMessage chatMessage : allUnreadChatMessages) {
            final long gameId = chatMessage.getGameId();

            if (!WFApplication.getInstance().getConversationCenter().isGameUsingZConv(chatMessage.getGameId())) {
              lastReadChatMessageId = lastReadChatMessages.get(gameId, Long.valueOf(0));
                  // if the lastReadTaunt id >= unreadTaunt id, then we should mark all the taunts up to lastReadtaunt id
                // as read
              if (lastReadChatMessageId >= chatMessage.getChatMessageId()) {
                primaryKeysToMarkRead.add(chatMessage.getPrimaryKey());
                gameIdsWithUnreadTuants.add(gameId); // update the taun counts
                      // Put the lastReadTauntId into the chatMessageIds so that the gameList UI can be updated
                chatMessageIds.add(lastReadChatMessageId);
              }
            }
          }

          // The read-chats cursor moves to now only when read state was synced. Otherwise the
          // previous date is saved back unchanged.
          currentReadChatsDate = new Date();
          GameSyncManager.this.chatCenter.markChatMessagesReadThroughPrimaryKeys(primaryKeysToMarkRead);
        } else {
          currentReadChatsDate = lastSyncReadChatsDate;
        }

        // Handle the last batch of moves, if any
        if (moves.size() > 0) {
          GameOverReason gameOverReason =
              GameSyncManager.this.moveManager.handleIncomingMoves(moves, false);

          if (gameOverReason != null) {
            long gameId = moves.get(0).getGameId();
            gameOverReasons.put(gameId, gameOverReason);

            gameCenter.updatingCurrentDisplayStateViewedIfNecessary(currentGameId, gameId);
          }

          // If updating the state of the new game, it no longer needs to be progagated up via UI
          // notifications.
          if (moves.size() > 1){
            newMatchGameIds.remove(moves.get(0).getGameId());
          }
        }

        try {
          // Messages sent by the current user are marked read first, and then the unread counts
          // are recomputed for games that got new chats or had chats marked read.
          GameSyncManager.this.chatCenter.markMessagesSentByUserAsRead(GameSyncManager.this.userCenter.getUser().getUserId());
          GameSyncManager.this.gameRepository.updateUnreadMessageCount(gameIdsToUpdateUnreadMessageCount);

          // Update the count for games whose chats were marked read
          GameSyncManager.this.gameRepository.updateUnreadMessageCount(gameIdsWithUnreadTuants);

          // All four sync cursors are saved together. A UserNotFoundException here skips saving
          // them, so the next request reuses the old values.
          GameSyncManager.this.localStorage.updateCurrentUserRefreshState(
              latestGameCreatedAt,
              lastSyncChatMessageId,
              currentReadChatsDate,
              lastSyncMoveId);
        } catch (UserNotFoundException e) {
          Log.e(GameSyncManager.LOG_TAG, "Error", e);
        }

        // The user id is compared as a string against hideGameTags. If it cannot be read, the
        // method returns early, so no games are hidden and GAMES_DB_UPDATED_AFTER_SYNC is not
        // dispatched.
        String myUserIdString;
        try {
          myUserIdString = String.valueOf(userCenter.getUserId());
        } catch(UserNotFoundException e) {
          GameSyncManager.this.exceptionLogger.caughtException(e);
          // without a user id no games can be hidden.
          return;
        }

        // hide any games that the server indicates should be hidden in the ui.
        List<Game> games = result.getGames();
        for (int i = 0, ie = games.size(); i < ie; ++i) {
          GameData gd = games.get(i).getGameData();
          if (gd.hideGameTags != null) {
            if (gd.hideGameTags.contains(myUserIdString)) {
              // local game hide.
              try {
                // A game the server tags for this user is hidden locally. A missing game is
                // logged, and the loop goes on to the next one.
                GameSyncManager.this.gameCenter.hideGame(games.get(i).getGameId(), false);
              } catch (GameNotFoundException ge) {
                GameSyncManager.this.exceptionLogger.caughtException(ge);
              }
            }
          }
        }

        // Dispatched at the end of the persist transaction body, after all games, moves, chats and
        // cursors have been written.
        GameSyncManager.this.eventBus.dispatchEvent(new Event(Event.Type.GAMES_DB_UPDATED_AFTER_SYNC));
      }

      @Override
      public final void onError(int handle, final RemoteServiceErrorCode errorCode, final String message) {
        // Only Force and Load syncs are retried, and only twice: retry counts 1 and 2 pass the
        // limit, and 3 does not. The delays grow by 5 seconds each time, so 5000 ms and then 10000
        // ms.
        final int newRetryCount = retryCount + 1;

        if ((pollType == SyncServicePollType.Force || pollType == SyncServicePollType.Load) && newRetryCount < 3) {
          // The callback thread may not have a running Looper, so the retry is posted to the main
          // Looper, which always runs.
          if (Looper.myLooper() == null) {
            Looper.prepare();
          }

          Handler handler = new Handler(Looper.getMainLooper());
          // The retry goes through performSyncSafely, because a Runnable cannot throw the checked
          // UserNotFoundException. syncInProgress stays true meanwhile, which is why the retry's
          // non-zero count must bypass the in-progress check.
          handler.postDelayed(() -> performSyncSafely(pollType, newRetryCount, intent), 5000L * newRetryCount);
        } else {
          try {
            Context context = GameSyncManager.this.application;

	          AppModelErrorCode appModelErrorCode = null;
	          String errorMessage = "";

	          // Each remote error code maps to an app model error code and a localized message.
	          // Only the no-connection message has the application name inserted. Any other code
	          // is reported as UnexpectedFailure.
	          if (errorCode == RemoteServiceErrorCode.NoConnection) {
		          appModelErrorCode = AppModelErrorCode.NoConnection;
		          errorMessage = String.format(context.getString(R.string.error_message_internet_connection_required_message), GameSyncManager.this.applicationName);
	          } else if (errorCode == RemoteServiceErrorCode.InternalServerError) {
		          appModelErrorCode = AppModelErrorCode.UnknownServerFailure;
		          errorMessage = context.getString(R.string.error_message_remote_service_command_unknown_server_error);
	          } else if (errorCode == RemoteServiceErrorCode.Timeout) {
		          appModelErrorCode = AppModelErrorCode.Timeout;
		          errorMessage = context.getString(R.string.error_message_remote_service_command_timeout);
	          } else if (errorCode == RemoteServiceErrorCode.UnauthorizedAccess) {
		          appModelErrorCode = AppModelErrorCode.UnauthorizedAccess;
		          errorMessage = context.getString(R.string.error_message_remote_service_command_access_unauthorized);
	          } else {
		          appModelErrorCode = AppModelErrorCode.UnexpectedFailure;
		          errorMessage = context.getString(R.string.error_message_remote_service_command_unknown_error);
	          }

	          GameSyncManager.this.gameObservers.notifyObserversOnRefreshError(appModelErrorCode, errorMessage);
          } finally {
            // The finally block clears the flag even if building the message or notifying
            // observers throws, so a failed sync never blocks later ones.
            GameSyncManager.this.syncInProgress = false;
          }
        }
      }

      @Override
      public final void onComplete(int handle, final RemoteServiceSyncResult result) {
      }
    };

    // Observers get an all-null refresh on a separate thread, so the request below is not held up
    // by observer work.
    new Thread(() -> notifyRefreshObservers()).start();

    // The request carries the cursors read above and the merged list of friend and opponent ids.
    // The outcome arrives only through syncCallback.
    this.gameRepository.serviceSync(lastSyncGameDate, lastSyncChatMessageId, lastSyncMoveId, remotePollType, new ArrayList<>(userIds), syncCallback);
    // The time is saved when the request is sent, not when it completes, so it is also recorded
    // for syncs that later fail.
    saveLastSyncTime();
  }

  /**
   * Passes null for every argument, unlike the refresh after a result, which always passes sets.
   */
  private void notifyRefreshObservers() {
    this.gameObservers.notifyObserversOnRefresh(
        null,
        null,
        null,
        null,
        null,
        null
      );
  }

  private void saveLastSyncTime() {
    this.configManager.setLong("LastSync", System.currentTimeMillis());
  }

  /**
   * Wraps performSync for the delayed retry, logging a missing user instead of throwing.
   */
  private void performSyncSafely(final SyncServicePollType pollType, final int retryCount, final Intent intent) {
    try {
        this.performSync(pollType, retryCount, intent);
    } catch (UserNotFoundException e) {
      Log.e(GameSyncManager.LOG_TAG, "Error", e);
    }
  }

  /**
   * Compares games stored locally as MOVE_USER with the server's your-turn ids, and games stored
   * as MOVE_OPPONENT with its their-turn ids. It runs inside the transaction opened by
   * runPostSyncTasks.
   */
  private void reconcileGames() {
    List<Long> unsureGameIds;
    List<Long> sureGameIds;

    unsureGameIds = this.gameRepository.getGameIds(GameDisplayState.MOVE_USER);
    sureGameIds = this.gameRepository.getGameIds(GameDisplayState.MOVE_OPPONENT);

    Set<Long> unsureGames = new HashSet<Long>(unsureGameIds);
    Set<Long> sureGames = new HashSet<Long>(sureGameIds);

    User user;
    try {
      user = this.localStorage.getUser();
      Set<Long> userGames = user.getYourTurnServerGameIds();
      Set<Long> oppGames = user.getTheirTurnServerGameIds();
      Set<Long> freezerGames = user.getServerGameIds();
      freezerGames.removeAll(userGames);
      freezerGames.removeAll(oppGames);

      reconcileGameSets(unsureGames, userGames, false, "your_turn");
      reconcileGameSets(sureGames, oppGames, false, "their_turn");
    } catch(UserNotFoundException unfe) {
      // A missing user is reported as a new exception, and no game is checked or marked.
      this.exceptionLogger.caughtException(new UserNotFoundException("Unable to find current user for sanitizing games"));
    }
  }

  /**
   * Equal sets end the check at once. Otherwise both differences are computed. For example,
   * clients {1, 2} and server {2, 3} give 3 as unexpected on the client and 1 as missing on the
   * server, and each set is logged and, when reconcile is enabled, marked out of sync.
   */
  private void reconcileGameSets(Set<Long> clients, Set<Long> server, boolean skipSafetyChecks, String section) {
    if (clients.equals(server)) {
      new StringBuilder("Reconcile was clear: ").append(section);
      return;
    }

    // There's a consensus issue, make the clients fix itself.
    // 1. Move unexpected games (on the server but not the clients) to OOS so it can be corrected.
    // Any games as matchmaking are skipped when marking.
    Set<Long> needClientFix = new HashSet<Long>(server);
    // A copy of the server set is made first, so removeAll never changes the caller's set.
    needClientFix.removeAll(clients);
    if (!SetUtils.isEmpty(needClientFix)) {
      if (this.reconcileConfig.loggingEnabled) {
        this.exceptionLogger.caughtException(new Exception("Reconcile games OOS: " + needClientFix + " reason: " + section));
      }

      if (this.reconcileConfig.reconcileEnabled) {
        // The reason string carries the section name, for example
        // unexpected_game_in_section_your_turn.
        markGamesOutOfSync(needClientFix, "unexpected_game_in_section_" + section);
      }
    }

    // 2. Move games on the clients but not the server to OOS as well.
    Set<Long> needServerUpdate = new HashSet<Long>(clients);
    needServerUpdate.removeAll(server);
    if (!SetUtils.isEmpty(needServerUpdate)) {
      if (this.reconcileConfig.loggingEnabled) {
        this.exceptionLogger.caughtException(new Exception("Reconcile games OOS: " + needServerUpdate + " reason: " + section));
      }

      if (reconcileConfig.reconcileEnabled) {
        markGamesOutOfSync(needServerUpdate, "expected_game_in_section_" + section);
      }
    }
  }

  /**
   * Ids of zero or below are skipped, and games still in matchmaking are never marked. A null game
   * is marked anyway. A GameNotFoundException is logged, and the loop goes on with the next id.
   */
  private void markGamesOutOfSync(Iterable<Long> gameIds, String reason) {
    for (Long gameId : gameIds) {
      try {
        if (gameId > 0) {
          Game game = this.gameCenter.getGame(gameId);
          if (game != null) {
            if (!game.isMatchMaking()) {
              this.gameCenter.markGameAsOutOfSync(gameId, reason);
            }
          } else {
            this.gameCenter.markGameAsOutOfSync(gameId, reason);
          }
        }
      } catch(GameNotFoundException gnfe) {
        this.exceptionLogger.caughtException(new GameNotFoundException("Unable to find game to mark as OOS " + gnfe.getMessage()));
      }
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    // Only APP_BACKGROUNDED is handled. It arms the inventory refresh for the next processed sync
    // and allows one more reconcile after returning from the background.
    switch (event.getEventType()) {
      case APP_BACKGROUNDED:
        this.appBackgrounded = true;
        this.reconciledSinceBackground = false;
        break;
      default:
        break;
    }
  }
}
