package com.meldelix.wfframework.appmodel.game;

import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.sync.SyncService.SyncServicePollType;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Func0;

/**
 * Applies one sync result to local storage, sends notifications for background and push polls,
 * then notifies observers. Always clears the game center's refresh-in-progress flag when it
 * finishes, including when it throws.
 */
class SyncResultProcessor implements Func0<Observable<Boolean>>
{
  final RemoteServiceSyncResult syncResult;
  final SyncRefreshCallback parentCallback;

  SyncResultProcessor(SyncRefreshCallback callback, final RemoteServiceSyncResult result)
  {
    parentCallback = callback;
    syncResult = result;
  }

  @Override
  public Observable<Boolean> call()
  {
      final Set<Long> refreshGameIds = new HashSet<Long>();
      final Set<Long> refreshMoveIds = new HashSet<Long>();
      final Set<Long> refreshChatIds = new HashSet<Long>();
      final Set<Long> refreshUserIds = new HashSet<Long>();
      final LongSparseArray<GameOverReason> gameOverGameIds = new LongSparseArray<GameOverReason>();
      final Set<Long> matchMakeGameIds = new HashSet<Long>();
      final Set<Long> chatOnlyGameIds = new HashSet<Long>();
      final Set<Long> nudgeGameIds = new HashSet<Long>();

      try
      {
          // Storage is only touched when at least one of games, chats, moves or read markers came
          // back; user data, notifications and observers below run for every result.
          if (!ListUtils.isEmpty(syncResult.getGames()) ||
              !ListUtils.isEmpty(syncResult.getChatMessages()) ||
              !ListUtils.isEmpty(syncResult.getMoves()) ||
              !ListUtils.isEmpty(syncResult.getLastReadChatMessages()))
          {
              // A C2dmFail poll that still returned data is counted and schedules regular syncs.
              if (parentCallback.pollType == SyncService.SyncServicePollType.C2dmFail) {
                  parentCallback.gameCenter.mZTrackManager.ztCount("notification_android", "c2dm", "24h_no_delivery", null, null, null, null);
                  parentCallback.gameCenter.mSyncServiceManager.scheduleSync(parentCallback.mApplicationContext);
              }

              // Every write below runs in one storage transaction, and the sync checkpoints are
              // saved at its end, so checkpoints and data are stored together.
              parentCallback.gameCenter.mLocalStorage.performTransaction(new Runnable() {
                  @Override
                  public void run() {
                      // Each checkpoint starts at the value the request was sent with and only
                      // moves forward; a result with no newer items leaves it unchanged.
                      Date newSyncGameDate = parentCallback.lastSyncGameDate;
                      long newSyncChatMessageId = parentCallback.lastSyncChatMessageId;
                      Date newSyncReadChatsDate = parentCallback.lastSyncReadChatsDate;
                      long newSyncMoveId = parentCallback.lastSyncMoveId;
                      long currentlyViewed;

                      try {
                          currentlyViewed = parentCallback.gameCenter.getCurrentGameId();
                      } catch (GameNotFoundException ex) {
                          // -3 stands in when no game is open, so it never matches a real game id
                          // in the game-over display update.
                          currentlyViewed = -3L;
                      }

                      for (Game mGame : syncResult.getGames())
                      {
                          // An opponent user is created at most once per sync, even when several
                          // games share that opponent.
                          if (!refreshUserIds.contains(mGame.getOpponentId()))
                              parentCallback.gameCenter.createOpponentUserIfNecessary(mGame);
                          refreshUserIds.add(mGame.getOpponentId());

                          Game oldGame = null;
                          Game newGame = null;

                          try
                          {
                              oldGame = parentCallback.gameCenter.mLocalStorage.getGame(mGame.getGameId());

                              // A game leaving matchmaking gets its turn state from its creator:
                              // when the opponent created it, the opponent moves first.
                              if ((oldGame.getDisplayState() == Game.DisplayState.MATCHMAKING) && !mGame.isMatchMaking())
                              {
                                  parentCallback.gameCenter.mLocalStorage.updateGameDisplayState(
                                          mGame.getGameId(), mGame.getCreatedByUserId(),
                                          (mGame.getCreatedByUserId() == mGame.getOpponentId()) ? Game.DisplayState.MOVE_OPPONENT : Game.DisplayState.MOVE_USER,
                                          null, mGame.getOpponentId(), mGame.getOpponentName(), mGame.getGameData());
                                  refreshGameIds.add(mGame.getGameId());
                                  matchMakeGameIds.add(mGame.getGameId());
                              }

                              newGame = oldGame;
                              parentCallback.gameCenter.mLocalStorage.updateGameData(mGame.getGameId(), mGame.getIntermediateState(), mGame.getGameModeVersion(), mGame.getGameData());
                          } catch (GameNotFoundException e)
                          {
                              parentCallback.gameCenter.mLocalStorage.createGame(mGame);
                              oldGame = null;
                              newGame = mGame;
                              refreshGameIds.add(mGame.getGameId());
                          }
                          // A game that is not yet stored has oldGame null, which is passed to the
                          // nudge check, and its unviewed nudge count starts from zero, so the
                          // first nudge stores 1.
                          if (parentCallback.gameCenter.isGameNudgeable(mGame, oldGame) && newGame.isYourTurn())
                          {
                              nudgeGameIds.add(mGame.getGameId());
                              refreshGameIds.add(mGame.getGameId());

                              int numLastReceivedNudges = (oldGame == null) ? 0 : oldGame.getNumUnviewedNudges();
                              parentCallback.gameCenter.mLocalStorage.getGameStorage().updateNumUnviewedNudges(mGame.getGameId(), numLastReceivedNudges + 1);
                          }

                          // The game checkpoint keeps the latest creation date seen, starting from
                          // the stored one.
                          if ((newSyncGameDate == null) || newSyncGameDate.before(mGame.getCreatedAt()))
                          {
                              newSyncGameDate = mGame.getCreatedAt();
                          }

                          parentCallback.gameCenter.applyPreservedStateForGame(mGame);
                      }

                      // moves are handled in batches, one batch per game
                      Collections.sort(syncResult.getMoves(), Move.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);
                      // Moves are sorted by game and then by index, so each game's moves are
                      // contiguous and in order. A batch is handed over when the game id changes;
                      // the last batch is handled after the chat steps below.
                      List<Move> movesForGame = new ArrayList<Move>();
                      long gameId = -1;
                      for (Move mMove : syncResult.getMoves())
                      {
                          if (gameId == -1) {
                              movesForGame.add(mMove);
                              gameId = mMove.getGameId();
                          } else {
                              if (gameId != mMove.getGameId()) {
                                  GameOverReason result = parentCallback.gameCenter.handleIncomingMoves(movesForGame, false);
                                  if (result != null) {
                                      long processedGameId = movesForGame.get(0).getGameId();
                                      gameOverGameIds.put(processedGameId, result);
                                      parentCallback.gameCenter.updatingCurrentDisplayStateViewedIfNecessary(currentlyViewed, processedGameId);
                                  }
                                  // A batch of more than one move means play has gone past a first
                                  // move, so the game is dropped from the matchmaking set.
                                  if (movesForGame.size() > 1) {
                                      matchMakeGameIds.remove(movesForGame.get(0).getGameId());
                                  }
                                  movesForGame.clear();
                                  movesForGame.add(mMove);
                                  gameId = mMove.getGameId();
                              } else {
                                  movesForGame.add(mMove);
                              }
                          }

                          refreshMoveIds.add(mMove.getMoveId());
                          refreshGameIds.add(mMove.getGameId());
                          if (newSyncMoveId < mMove.getMoveId()) {
                              newSyncMoveId = mMove.getMoveId();
                          }
                      }
                    // Chat messages: Also update the unread counter
                    // also hold onto the set of games we got new chat messages for without "moves"
                    Set<Long> gamesWithUnreadChatMessages = new HashSet<Long>();
                    // Games using ZConv are skipped entirely; their chats are neither stored nor
                    // counted toward the chat checkpoint.
                    for (ChatMessage mChatMessage : syncResult.getChatMessages()) {
                        if (!WFApplication.getInstance().getConversationCenter().isGameUsingZConv(mChatMessage.getGameId())) {
                            if (!parentCallback.gameCenter.mLocalStorage.hasChatMessage(mChatMessage.getChatMessageId())) {
                                parentCallback.gameCenter.mLocalStorage.createChatMessage(mChatMessage, false);
                                refreshChatIds.add(mChatMessage.getChatMessageId());

                                // The game counts as chat-only when the chat is the first thing
                                // this sync added for it, meaning no game or move data for it came
                                // back, or when it is branded solo play.
                                if (refreshGameIds.add(mChatMessage.getGameId()) || parentCallback.gameCenter.isBrandedSoloPlay(mChatMessage.getGameId())) {
                                    chatOnlyGameIds.add(mChatMessage.getGameId());
                                }

                                gamesWithUnreadChatMessages.add(mChatMessage.getGameId());
                            }

                            // The chat checkpoint advances for every non-ZConv message, including
                            // ones already stored.
                            if (newSyncChatMessageId < mChatMessage.getChatMessageId()) {
                                newSyncChatMessageId = mChatMessage.getChatMessageId();
                            }
                        }
                    }
                    // a map of gameIDs to last chat message read IDs for that game
                    LongSparseArray<Long> latestReadChatsPerGame = syncResult.getLastReadChatMessages();

                    // if feature is active, mark unread messages as read up to the last read ID of their game
                    List<Integer> chatsToMarkAsRead = new ArrayList<Integer>();
                    List<ChatMessage> currentUnreadChatMessages = parentCallback.gameCenter.mLocalStorage.getAllUnreadChatMessages();
                    Set<Long> gamesWithReadChatMessages = new HashSet<Long>();
                    if (parentCallback.gameCenter.mFeatureManager.isActive("wwf_sync_chat")) {
                        for (ChatMessage mMessage : currentUnreadChatMessages) {
                            long chatGameId = mMessage.getGameId();
                            if (WFApplication.getInstance().getConversationCenter().isGameUsingZConv(mMessage.getGameId())) {
                                continue;
                            }
                            // get last read chat message ID for this game
                            long readChatId = latestReadChatsPerGame.get(chatGameId, 0L);
                            if (readChatId >= mMessage.getChatMessageId()) {
                                chatsToMarkAsRead.add(mMessage.getPrimaryKey());
                                gamesWithReadChatMessages.add(chatGameId);
                                // This adds the read marker id, not the id of the message marked
                                // read.
                                refreshChatIds.add(readChatId);
                            }

                        }
                        // The read-chats checkpoint only changes when the feature is active.
                        newSyncReadChatsDate = new Date();
                        parentCallback.gameCenter.mLocalStorage.markChatMessagesRead(chatsToMarkAsRead);
                    }

                      // Hands over the last game's batch, which the loop above never reaches.
                      if (movesForGame.size() > 0) {
                          GameOverReason result = parentCallback.gameCenter.handleIncomingMoves(movesForGame, false);
                          if (result != null) {
                              long processedGameId = movesForGame.get(0).getGameId();
                              gameOverGameIds.put(processedGameId, result);
                              parentCallback.gameCenter.updatingCurrentDisplayStateViewedIfNecessary(currentlyViewed, processedGameId);
                          }
                          if (movesForGame.size() > 1) {
                              matchMakeGameIds.remove(movesForGame.get(0).getGameId());
                          }
                      }

                      try
                      {
                          // Any failure to find the current user skips the unread counts and the
                          // checkpoint save, but the transaction still reports the result as
                          // committed.
                          parentCallback.gameCenter.mLocalStorage.markMessagesSentByUserAsRead(parentCallback.gameCenter.getUser().getUserId());
                          // update unread message count for any games we've received new messages or marked read chats for
                          parentCallback.gameCenter.mLocalStorage.updateUnreadMessageCount(gamesWithUnreadChatMessages);
                          parentCallback.gameCenter.mLocalStorage.updateUnreadMessageCount(gamesWithReadChatMessages);
                          parentCallback.gameCenter.mLocalStorage.updateCurrentUserRefreshState(newSyncGameDate, newSyncChatMessageId, newSyncReadChatsDate, newSyncMoveId);
                      } catch (UserNotFoundException e)
                      {
                          Log.e(GameCenter.LOG_TAG, "Error", e);
                      }
                      // Runs inside the transaction, after the checkpoints.
                      parentCallback.gameCenter.onSyncResultCommitted(syncResult);
                  }
              });
          }
          try
          {
              // update the current user with any updated data returned from the server
              parentCallback.gameCenter.mLocalStorage.updateCurrentUserFromSync(syncResult.getUser());
              parentCallback.gameCenter.storeServerProperties(syncResult.getUser());
          } catch (UserNotFoundException e)
          {
              Log.e(GameCenter.LOG_TAG, "Error", e);
          }

          List<LocalNotification> mLocalNotifications = null;

          if (syncResult.getLocalNotifications() != null) {
              mLocalNotifications = syncResult.getLocalNotifications();
          }

          // Only background and C2dm polls raise notifications; other polls update data silently.
          if (parentCallback.pollType == SyncService.SyncServicePollType.Background
                  || parentCallback.pollType == SyncService.SyncServicePollType.C2dm)
          {
              if (refreshGameIds.size() > 0)
              {
                  // A chat notification is sent only when every refreshed game is in the chat-only
                  // set. For example, 2 chat-only games out of 3 refreshed games falls through to
                  // the general notification.
                  boolean shouldNotifyChat = (chatOnlyGameIds.size() > 0 && (chatOnlyGameIds.size() == refreshGameIds.size()) && chatOnlyGameIds.containsAll(refreshGameIds)) ? true : false;

                  // A nudge notification likewise needs every refreshed game to be a nudge.
                  boolean shouldNotifyNudge = (nudgeGameIds.size() > 0
                        && (nudgeGameIds.size() == refreshGameIds.size())
                        && nudgeGameIds.containsAll(refreshGameIds)) ? true : false;

                  if (shouldNotifyChat) {
                      parentCallback.gameCenter.sendChatNotification(chatOnlyGameIds, parentCallback.intent);
                  } else if (shouldNotifyNudge) {
                      for (long mGameId : nudgeGameIds) {
                          try {
                              boolean isSet = parentCallback.gameCenter.generateLocalNudgeNotification(mGameId, parentCallback.intent);
                              if (isSet) {
                                  // Games are tried in set order until one notification is
                                  // actually set; a game that cannot be found moves on to the
                                  // next.
                                  break; //only set one notification per refresh
                              }
                          } catch (GameNotFoundException mGameError) {
                              mGameError.printStackTrace();
                          } catch (UserNotFoundException mUserError) {
                              mUserError.printStackTrace();
                          }
                      }
                  } else {
                      parentCallback.gameCenter.sendNotifications(refreshGameIds, parentCallback.intent);
                  }
              } else if ((mLocalNotifications != null) && (mLocalNotifications.size() > 0)) {
                  parentCallback.gameCenter.sendLocalNotifications(mLocalNotifications, parentCallback.intent);
              } else {
                  parentCallback.gameCenter.postMiscNotifications(parentCallback.intent);
              }
          }

          /* Update the experiment list */
          Config.updateExperimentsDAPI(parentCallback.mApplicationContext);

          parentCallback.gameCenter.mUserCenter.getCurrentUserData(null, ThreadMode.CurrentThread);

          LongSparseArray<Long> presenceResult = syncResult.getPresence();
          if (presenceResult != null && presenceResult.size() > 0) {
              parentCallback.gameCenter.mUserCenter.setLastOnlineTime(presenceResult);
          }

          // Now notify our observers
          synchronized (parentCallback.gameCenter.mObservers) {
              for (IGameCenterObserver mObserver : parentCallback.gameCenter.mObservers) {
                  // The final flag tells observers whether this result carried game types.
                  mObserver.onRefresh(refreshGameIds, refreshMoveIds, refreshChatIds, refreshUserIds, gameOverGameIds, matchMakeGameIds, syncResult.getGameTypes() != null);
              }
          }
          return Observable.just(true);
      } finally {
          parentCallback.gameCenter.mRefreshStateInProgress = false;
      }
  }
}
